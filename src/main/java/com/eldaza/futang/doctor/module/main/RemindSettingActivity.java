/*
 * Lets a doctor view and change two reminders: type 1 drives the accept-timeout row and type 2 the
 * consultation-end row. On start, loadTimeSet fetches both current choices for the stored user ID
 * and fills the rows. Tapping a row calls loadTimeSetType with that row's type, which loads the
 * options into timeBeanList and opens a one-column picker in showDialog. Confirming the picker
 * calls setTimeType with the chosen ID, which saves it and updates the row from local values.
 * Every request goes through the lifecycle binding and the thread transformer, and shows a loading
 * dialog until onComplete.
 */
package com.eldaza.futang.doctor.module.main;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.mine.entity.LoadTimeBean;
import com.eldaza.futang.doctor.module.mine.entity.TimeBean;
import com.eldaza.futang.doctor.module.order.LoadingView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 提醒设置
 */
public class RemindSettingActivity extends BchBaseActivity {


    @BindView(R.id.lin_attendance_timeout)
    LinearLayout linAttendanceTimeout;
    @BindView(R.id.tv_attendance_timeout)
    TextView tvAttendanceTimeout;
    @BindView(R.id.tv_timeout_content)
    TextView tvTimeoutContent;
    @BindView(R.id.lin_end_consultation)
    LinearLayout linEndConsultation;
    @BindView(R.id.tv_end_consultation)
    TextView tvEndConsultation;
    @BindView(R.id.tv_end_content)
    TextView tvEndContent;

    /**
     * Created in initViews before the click listeners are attached, so it is set whenever a
     * request runs.
     */
    private CommonApiService mCommonApiService;
    /**
     * The current picker, rebuilt on every showDialog call; its own confirm and cancel buttons
     * refer to it.
     */
    private OptionsPickerView mDateOptions;
    /**
     * Options of the most recently loaded type. The picker maps the selected index back into this
     * list to get the ID and title to save.
     */
    private List<TimeBean> timeBeanList = new ArrayList<>();
    /**
     * Dialog used by the option-list and save requests; the initial load uses showLoading and
     * stopLoading instead.
     */
    private LoadingView loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_setting);

        // Built before initViews because a request started there may show it as soon as it
        // subscribes.
        loading = new LoadingView(this, R.style.CustomDialog);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);

        loadTimeSet();
        linAttendanceTimeout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadTimeSetType(1);
            }
        });


        linEndConsultation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadTimeSetType(2);
            }
        });
    }

    /**
     * 获取提醒设置时间
     */
    private void loadTimeSet() {
        // With no stored user ID, no request is made and the rows keep their layout defaults. A
        // stored ID that is not a decimal integer makes Integer.valueOf throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(CommonSharePreference.getUserId())) {
            mCommonApiService.loadTimeSet(Integer.valueOf(CommonSharePreference.getUserId()))
                    .compose(this.<BasicResponse<LoadTimeBean>>bindToLifecycle())
                    .compose(this.<BasicResponse<LoadTimeBean>>setThread())
                    .subscribe(new DefaultRxObserver<BasicResponse<LoadTimeBean>>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            showLoading(RemindSettingActivity.this, "加载中...");
                        }

                        @Override
                        public void onBadServer(BasicResponse<LoadTimeBean> response) {
                            super.onBadServer(response);
                            // After the base handling, onComplete is called directly so the
                            // loading indicator also stops on a bad server answer.
                            onComplete();
                        }

                        @Override
                        public void onSuccess(BasicResponse<LoadTimeBean> response) {
                            // Each half of the answer is applied only if present, so a missing
                            // acceptTime or finishTime leaves that row unchanged. ID 0 means
                            // nothing is set: the row turns grey and shows the not-set text. Any
                            // other ID shows its title in black inside the reminder sentence, e.g.
                            // title T gives "距离接诊超时还剩T再提醒一次".
                            if (response.getData().getAcceptTime() != null) {
                                LoadTimeBean.AcceptTimeBean acceptTime = response.getData().getAcceptTime();
                                tvAttendanceTimeout.setText(acceptTime.getTitle());
                                if (acceptTime.getId() == 0) {
                                    tvTimeoutContent.setText("暂未设置超时前提醒时间");
                                    tvAttendanceTimeout.setTextColor(getResources().getColor(R.color.color_c999999));
                                } else {
                                    tvTimeoutContent.setText("距离接诊超时还剩" + acceptTime.getTitle() + "再提醒一次");
                                    tvAttendanceTimeout.setTextColor(getResources().getColor(R.color.black));
                                }
                            }


                            if (response.getData().getFinishTime() != null) {
                                LoadTimeBean.FinishTimeBean finishTime = response.getData().getFinishTime();
                                tvEndConsultation.setText(finishTime.getTitle());
                                if (finishTime.getId() == 0) {
                                    tvEndContent.setText("暂未设置结束前提醒时间");
                                    tvEndConsultation.setTextColor(getResources().getColor(R.color.color_c999999));
                                } else {
                                    tvEndContent.setText("距离问诊结束还剩" + finishTime.getTitle() + "再提醒一次");
                                    tvEndConsultation.setTextColor(getResources().getColor(R.color.black));
                                }
                            }
                        }

                        @Override
                        public void onComplete() {
                            // Runs both on normal completion and from onBadServer; it ends the
                            // indicator started in onSubscribe.
                            stopLoading();
                        }
                    });
        }
    }


    /**
     * 提醒设置类型列表
     */
    private void loadTimeSetType(final int type) {
        // The type goes to the server unchanged and later to showDialog, so the chosen option is
        // saved for the row that was tapped.
        mCommonApiService.loadTimeSetType(type)
                .compose(this.bindToLifecycle())
                .compose(this.setThread())
                .subscribe(new DefaultRxObserver<BasicResponse<List<TimeBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        loading.show();
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<TimeBean>> response) {
                        super.onBadServer(response);
                        onComplete();
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<TimeBean>> response) {
                        // The list is replaced rather than appended to, so picker positions match
                        // only the most recently loaded type.
                        timeBeanList.clear();
                        timeBeanList.addAll(response.getData());
                        showDialog(response.getData(), type);


                    }

                    @Override
                    public void onComplete() {
                        loading.dismiss();
                    }
                });
    }


    /**
     * 设置时间类型
     */
    private void setTimeType(final int type, final int categoryId, final String title) {
        // categoryId is the chosen option's ID and title is its label. On success the row is
        // updated from these local values, not from the server answer. Without a stored user ID
        // nothing is sent.
        if (!TextUtils.isEmpty(CommonSharePreference.getUserId())) {
            mCommonApiService.setTimeSetType(Integer.valueOf(CommonSharePreference.getUserId()), type, categoryId)
                    .compose(this.bindToLifecycle())
                    .compose(this.setThread())
                    .subscribe(new DefaultRxObserver<BasicResponse>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            loading.show();
                        }

                        @Override
                        public void onBadServer(BasicResponse response) {
                            super.onBadServer(response);
                            onComplete();
                        }

                        @Override
                        public void onSuccess(BasicResponse response) {
                            // The server message is shown before the row changes, whatever it
                            // says.
                            ToastUtils.show(response.getMsg());
                            // Type 1 updates the timeout row and type 2 the end row; any other
                            // type only shows the toast. For example, type 1 with categoryId 0
                            // shows "未设置" in grey, while type 2 with a nonzero ID shows the title
                            // in black.
                            if (type == 1) {
                                if (categoryId == 0){
                                    tvTimeoutContent.setText("暂未设置超时前提醒时间");
                                    tvAttendanceTimeout.setText("未设置");
                                    tvAttendanceTimeout.setTextColor(getResources().getColor(R.color.color_c999999));
                                }else {
                                    tvTimeoutContent.setText("距离接诊超时还剩" + title + "再提醒一次");
                                    tvAttendanceTimeout.setText(title);
                                    tvAttendanceTimeout.setTextColor(getResources().getColor(R.color.black));
                                }

                            } else if (type == 2) {
                                if (categoryId == 0){
                                    tvEndContent.setText("暂未设置结束前提醒时间");
                                    tvEndConsultation.setText("未设置");
                                    tvEndConsultation.setTextColor(getResources().getColor(R.color.color_c999999));

                                }else {
                                    tvEndContent.setText("距离问诊结束还剩" + title + "再提醒一次");
                                    tvEndConsultation.setText(title);
                                    tvEndConsultation.setTextColor(getResources().getColor(R.color.black));
                                }

                            }
                        }

                        @Override
                        public void onComplete() {
                            loading.dismiss();
                        }
                    });
        }
    }


    /**
     * 提醒时间选择器
     */
    private void showDialog(final List<TimeBean> typeList, final int type) {
        // The picker shows titles only; the IDs stay in timeBeanList and are matched by position.
        List<String> options2Items = new ArrayList<>();
        for (int i = 0; i < typeList.size(); i++) {
            options2Items.add(typeList.get(i).getTitle());
        }

        mDateOptions = new OptionsPickerBuilder(RemindSettingActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                 // options1 is the index in the single column, so it picks the same position in
                 // timeBeanList. That list was filled from the same data as typeList just before
                 // this dialog was built.
                 setTimeType(type, timeBeanList.get(options1).getId(),timeBeanList.get(options1).getTitle());
            }
        }).setTitleBgColor(R.color.white).setLayoutRes(R.layout.view_date_bottom_selector, new CustomListener() {
            @Override
            public void customLayout(View v) {

                // These header views come from the custom layout, so confirm and cancel are wired
                // by hand here.
                TextView sureTv = v.findViewById(R.id.sure_tv);
                TextView cancelTv = v.findViewById(R.id.cancel_tv);
                TextView titleTv = v.findViewById(R.id.title_tv);
                titleTv.setText("请选择提醒时间");
                titleTv.setTextSize(18);
                sureTv.setTextColor(Color.parseColor("#FF0085D0"));
                cancelTv.setTextColor(Color.parseColor("#FF0085D0"));
                titleTv.setTextColor(Color.parseColor("#808080"));


                sureTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData passes the current selection to the listener above, which
                        // starts the save; dismiss then closes the picker.
                        mDateOptions.returnData();
                        mDateOptions.dismiss();
                    }
                });

                cancelTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mDateOptions.dismiss();

                    }
                });

            }
        }).build();
        // Only one list is given, so the picker has a single column and options2 and options3 are
        // unused.
        mDateOptions.setPicker(options2Items);
        // 弹出单个的view
         mDateOptions.show(true);
    }
}
