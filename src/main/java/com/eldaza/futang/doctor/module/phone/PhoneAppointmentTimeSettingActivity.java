/*
 * Lets the doctor pick a call-appointment time from days that each hold time buckets, then submit
 * it. initViews sets the cancel and done title buttons and creates the time-setting presenter from
 * the launching intent. It also requests the slots and a notice text, and binds a RecyclerView
 * adapter that shares mTimeSettingList. The presenter answers through serTimeSettingLists,
 * setPhoneNoticesBean, and aptCallTimeSuccess or aptCallTimeError. Tapping a free bucket makes it
 * the single selection and records its time and label; "完成" confirms that choice in a dialog and
 * sends the time to the presenter.
 */
package com.eldaza.futang.doctor.module.phone;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.afollestad.materialdialogs.MaterialDialog;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.conversation.adapter.TimeSettingAdapter;
import com.eldaza.futang.doctor.module.conversation.entity.TimeSettingBean;
import com.eldaza.futang.doctor.module.phone.bean.PhoneNoticesBean;
import com.eldaza.futang.doctor.module.phone.presenter.ATimeSettingPresenter;
import com.eldaza.futang.doctor.module.phone.presenter.TimeSettingPresenterImpl;
import com.eldaza.futang.doctor.module.phone.view.ITimeSettingView;
import com.eldaza.futang.doctor.utils.DoctorDialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhoneAppointmentTimeSettingActivity extends BchBaseActivity implements ITimeSettingView {

    @BindView(R.id.time_setting_title_view)
    CommonTitleView timeSettingTitleView;
    @BindView(R.id.tv_time_noti)
    TextView tvTimeNoti;
    @BindView(R.id.time_setting_rv)
    RecyclerView timeSettingRv;
    @BindView(R.id.tv_time_setting_past)
    TextView tvTimeSettingPast;
    /**
     * Shared by reference with TimeSettingAdapter. It is cleared and refilled in place, never
     * reassigned, so the adapter sees each update after notifyDataSetChanged.
     */
    private List<TimeSettingBean> mTimeSettingList = new ArrayList<>();
    private TimeSettingAdapter mTimeSettingAdapter;
    //预约时间
    private String mAppointTime = "";
    //预约时间显示文字
    private String mAppointlabel = "";
    //上次设置的预约时间
    private String aptTimeBefore = "";
    /**
     * Created in initViews; callbacks that use it check for null.
     */
    private ATimeSettingPresenter mATimeSettingPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_time_setting);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        // Both title buttons end in finish(), which this class overrides to play its exit
        // animation.
        timeSettingTitleView.mLeftTextTv.setText("取消");
        timeSettingTitleView.mLeftTextTv.setVisibility(View.VISIBLE);
        timeSettingTitleView.mLeftTextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        timeSettingTitleView.mRightTextTv.setText("完成");
        timeSettingTitleView.mRightTextTv.setVisibility(View.VISIBLE);
        timeSettingTitleView.mRightTextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //预约问诊
                if (!TextUtils.isEmpty(mAppointlabel)) {
                    String s1;
                    String s2;
                    // A non-empty aptTimeBefore means a time was set before. The dialog then words
                    // the action as a change instead of a new booking, and its first note differs.
                    if (!TextUtils.isEmpty(aptTimeBefore)) {
                        s1 = "确定修改为" + mAppointlabel + "为该患者拨打电话吗？";
                        // The phone number comes from stored preferences under "callRealPhoneNo"
                        // and is empty text when nothing is stored.
                        s2 = "1、未避免患者漏接，建议您提前与患者沟通好通话时间。\n" + "2、请注意使用" + CommonSharePreference.get("callRealPhoneNo", "") + "手机号接听平台来电\n" + "3、对方无法查看您的真实手机号码，请放心拨打";
                    } else {
                        s1 = "确定预约" + mAppointlabel + "为该患者拨打电话吗？";
                        s2 = "1、预约时间确定后，将发送给患者，时间可以更改。\n" + "2、请注意使用" + CommonSharePreference.get("callRealPhoneNo", "") + "手机号接听平台来电\n" + "3、对方无法查看您的真实手机号码，请放心拨打";
                    }
                    DoctorDialogUtils.showAllWidgetDialog(s1, s2, PhoneAppointmentTimeSettingActivity.this, "取消", "确定", new BchMaterialDialog.BchSingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog) {
                            dialog.dismiss();
                        }
                    }, new BchMaterialDialog.BchSingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog) {
                            if (null != mATimeSettingPresenter) {
                                // Sends the bucket's appointTime, not its label; the outcome
                                // returns through aptCallTimeSuccess or aptCallTimeError.
                                mATimeSettingPresenter.aptCallTime(mAppointTime);
                            }
                        }
                    });
                } else {
                    ToastUtils.show("请选择预约时间");
                }
            }
        });

        //业务层
        mATimeSettingPresenter = new TimeSettingPresenterImpl();
        mATimeSettingPresenter.attach(this);
        // Gives the launching intent to the presenter before any query is issued.
        mATimeSettingPresenter.checkAndInitIntent(getIntent());
        mATimeSettingPresenter.onCreate(null);
        //获取预约时间
        mATimeSettingPresenter.queryAptTimes();
        //提示信息
        Map<String, String> param = new HashMap<>();
        param.put("queryKey", "doctor_notice_1");
        param.put("doctorId", CommonSharePreference.getUserId());
        mATimeSettingPresenter.queryNotices(param);
        // The adapter is made after the queries are sent. serTimeSettingLists tolerates a null
        // adapter, and because the list is shared, rows loaded early still appear once this
        // adapter is set.
        mTimeSettingAdapter = new TimeSettingAdapter(this, mTimeSettingList);
        timeSettingRv.setLayoutManager(new LinearLayoutManager(this));
        timeSettingRv.setAdapter(mTimeSettingAdapter);
        mTimeSettingAdapter.setOnItemClickListener(new TimeSettingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, int childPosition) {
                //点击处理
                TimeSettingBean timeSettingBean = mTimeSettingList.get(position);
                // A day without buckets, or a child index past the bucket list, makes the tap do
                // nothing.
                if (null != timeSettingBean.getAptBuckets() && timeSettingBean.getAptBuckets().size() > childPosition) {

                    TimeSettingBean.AptBucketsBean item = timeSettingBean.getAptBuckets().get(childPosition);
                    //判断是否被约
                    if (item.getAppointed() == 1) {
                        ToastUtils.show(item.getAlertMsg());

                    } else {
                        //置空
                        for (int j = 0; j < mTimeSettingList.size(); j++) {
                            TimeSettingBean timeSettingBean1 = mTimeSettingList.get(j);
                            if (null != timeSettingBean1.getAptBuckets()) {
                                for (int k = 0; k < timeSettingBean1.getAptBuckets().size(); k++) {
                                    timeSettingBean1.getAptBuckets().get(k).setSelect(false);
                                }
                            }
                        }
                        // Reads the same day as timeSettingBean above, so this repeated bounds
                        // check passes whenever the outer one did.
                        TimeSettingBean timeSettingBean1 = mTimeSettingList.get(position);
                        if (null != timeSettingBean1.getAptBuckets() && timeSettingBean1.getAptBuckets().size() > childPosition) {

                            timeSettingBean1.getAptBuckets().get(childPosition).setSelect(true);

                            mAppointTime = timeSettingBean1.getAptBuckets().get(childPosition).getAppointTime();
                            mAppointlabel = timeSettingBean1.getAptBuckets().get(childPosition).getLabel();
                        }
                        mTimeSettingAdapter.notifyDataSetChanged();
                    }

                }
            }
        });
    }

    @Override
    public void onStartLoading(String progressTip) {
        showLoading(PhoneAppointmentTimeSettingActivity.this, progressTip);
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }

    @Override
    public void serTimeSettingLists(List<TimeSettingBean> timeSettingBeans) {

        // Drops the previous rows and the chosen time and label before filling. Any reload, such
        // as the one after a failed booking, therefore forces a new pick before "完成" proceeds.
        this.mTimeSettingList.clear();
        this.mAppointlabel = "";
        this.mAppointTime = "";
        if (null != timeSettingBeans) {
            this.mTimeSettingList.addAll(timeSettingBeans);
            if (mTimeSettingAdapter != null) {
                mTimeSettingAdapter.notifyDataSetChanged();
            }
            StringBuilder s = new StringBuilder();
            s.append("您上次设置的预约时间是");
            if (mTimeSettingList.size() > 0) {
                // The previous appointment is read from the first day's entry only. For an empty
                // list, aptTimeBefore and the hint view keep their earlier state.
                aptTimeBefore = mTimeSettingList.get(0).getAptTimeBefore();
                if (!TextUtils.isEmpty(aptTimeBefore)) {
                    s.append(aptTimeBefore);
                    this.tvTimeSettingPast.setVisibility(View.VISIBLE);
                    this.tvTimeSettingPast.setText(s.toString());
                } else {
                    this.tvTimeSettingPast.setVisibility(View.GONE);
                }
            }
        } else if (mTimeSettingAdapter != null) {
            mTimeSettingAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void aptCallTimeSuccess() {
        ToastUtils.show("预约成功");
        finish();
    }

    @Override
    public void aptCallTimeError(String msg) {
        // Dismissing the error reloads the slots. Through serTimeSettingLists this refreshes
        // availability and clears the selection.
        DoctorDialogUtils.showErrorDialog(this, msg, new BchMaterialDialog.BchSingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog) {
                dialog.dismiss();
                if (null != mATimeSettingPresenter) {
                    mATimeSettingPresenter.queryAptTimes();
                }
            }
        });
    }

    @Override
    public void setPhoneNoticesBean(PhoneNoticesBean data) {
        if (null != data) {
            this.tvTimeNoti.setText(data.getContent());
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every finish, including cancel and a successful booking, and replaces the
        // default exit transition with the bottom_silent and anim_bottom_out animations.
        overridePendingTransition(R.anim.bottom_silent, R.anim.anim_bottom_out);
    }

    @Override
    public Activity getActivity() {
        return PhoneAppointmentTimeSettingActivity.this;
    }
}
