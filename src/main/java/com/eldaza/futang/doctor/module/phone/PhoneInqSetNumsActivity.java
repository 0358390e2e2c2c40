/*
 * Lets the user set a limit on phone-consultation requests and submit it. On start the screen
 * shows the limit passed in the intent, with 0 shown as unlimited. It then loads a configured
 * maximum to build the picker choices 1..N plus an unlimited entry with id 0, falling back to
 * 1..50. It also loads a notice whose bracketed part opens customer service. Picking a value
 * updates mMaxNum and the row label; commit sends mMaxNum through the presenter, whose success
 * callback toasts and closes the screen, while errors show a dialog.
 */
package com.eldaza.futang.doctor.module.phone;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.mine.entity.TimeBean;
import com.eldaza.futang.doctor.module.mine.weight.MineItemView;
import com.eldaza.futang.doctor.module.phone.bean.NewServiceInfoBean;
import com.eldaza.futang.doctor.module.phone.presenter.APhoneSettingPresenter;
import com.eldaza.futang.doctor.module.phone.presenter.PhoneSettingPresenterImpl;
import com.eldaza.futang.doctor.module.phone.view.IPhoneSettingView;
import com.eldaza.futang.doctor.utils.CustomersUtil;
import com.eldaza.futang.doctor.utils.DefineStringHelper;
import com.eldaza.futang.doctor.utils.DoctorDialogUtils;
import com.eldaza.futang.doctor.utils.NoUnderlineSpan;
import com.eldaza.futang.doctor.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 设置电话问诊申请人数
 */
public class PhoneInqSetNumsActivity extends BchBaseActivity implements IPhoneSettingView {

    @BindView(R.id.mine_phone_nums)
    MineItemView minePhoneNums;
    @BindView(R.id.consultation_title)
    CommonTitleView consultationTitle;
    @BindView(R.id.tv_noti)
    TextView tvNoti;
    @BindView(R.id.tv_set_nums_commit)
    TextView tvSetNumsCommit;
    /**
     * Current selection sent on commit; 0 stands for unlimited, matching the id of the unlimited
     * picker entry.
     */
    private int mMaxNum= 0;

    //最大数量集合
    private List<TimeBean> typeList = new ArrayList<>();
    /**
     * Rebuilt on every tap of the row; kept as a field so the custom confirm and cancel buttons
     * can reach the picker.
     */
    private OptionsPickerView mDateOptions;
    /**
     * Implementation is attached to this view, which receives its results through the
     * IPhoneSettingView methods below.
     */
    private APhoneSettingPresenter mAPhoneSettingPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_set_nums);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        // A missing extra yields 0, so the row starts as unlimited.
        mMaxNum =  getIntent().getIntExtra("maxSubmitNum", 0);

        minePhoneNums.mMineItemRightTv.setVisibility(View.VISIBLE);
        minePhoneNums.mMineItemRightTv.setTextColor(getResources().getColor(R.color.text_color));
        if(mMaxNum == 0){
            minePhoneNums.mMineItemRightTv.setText("不限");
        }else{
            minePhoneNums.mMineItemRightTv.setText(String.valueOf(mMaxNum));
        }

        mAPhoneSettingPresenter = new PhoneSettingPresenterImpl();
        mAPhoneSettingPresenter.attach(this);
        mAPhoneSettingPresenter.onCreate(null);

        // Cleared before filling so a repeated initViews does not append a second set of choices.
        typeList.clear();
        DefineStringHelper.getInstance().loadDefineString(this, DefineStringHelper.Keys.KEY_APP_PHONE_MAX_COUNT, new DefineStringHelper.OnDefineStringCallback() {
            @Override
            public void onSuccess(boolean hasUrl, String url) {
                try {
                    if (TextUtils.isEmpty(url)) {
                        setData();
                        return;
                    }
                    // A non-numeric value falls back to setData. A value that
                    // passes the check but fails to parse as int throws here and falls back to
                    // setData.
                    if (StringUtil.isNumeric(url)) {
                        // For example "5" produces ids 1..5, and the unlimited entry added after
                        // the loop makes six choices in all.
                        for (int i = 1; i <= Integer.parseInt(url); i++) {
                            TimeBean bean = new TimeBean();
                            bean.setId(i);
                            bean.setTitle(String.valueOf(i));
                            typeList.add(bean);
                        }
                        // Unlimited is appended last, which the initial selection in showDialog
                        // relies on.
                        TimeBean bean = new TimeBean();
                        bean.setId(0);
                        bean.setTitle("不限");
                        typeList.add(bean);
                    } else {
                        setData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    setData();
                }
            }

            @Override
            public void onError(String message) {
                // A failed load still leaves the default 1..50 choices.
                setData();
            }
        });

        DefineStringHelper.getInstance().loadDefineString(PhoneInqSetNumsActivity.this, DefineStringHelper.Keys.KEY_APP_PHONE_MAX_ROLE, new DefineStringHelper.OnDefineStringCallback() {
            @Override
            public void onSuccess(boolean hasUrl, String url) {
                try {
                   // The configured text gets a bracketed suffix so setPhoneNoti can find the
                   // parentheses and make that part clickable.
                   StringBuffer sb =new StringBuffer();
                   sb.append(url);
                   sb.append("(请联系平台客服)");
                   setPhoneNoti(sb.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // On failure the notice is left unset.
            @Override
            public void onError(String message) {
            }
        });

        minePhoneNums.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows whatever typeList holds at the time of the tap; an empty list gives a
                // picker with no choices.
                showDialog(typeList);
            }
        });

        tvSetNumsCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the value last picked, or the intent value if nothing was picked.
                changeInqNumsStatus(mMaxNum);
            }
        });
    }

    /**
     * Default choices when no usable maximum is configured: ids 1..50, then unlimited with id 0,
     * 51 entries in all.
     */
    private void setData() {
        for (int i = 1; i <= 50; i++) {
            TimeBean bean = new TimeBean();
            bean.setId(i);
            bean.setTitle(String.valueOf(i));
            typeList.add(bean);
        }
        TimeBean bean = new TimeBean();
        bean.setId(0);
        bean.setTitle("不限");
        typeList.add(bean);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onStartLoading() {
        showLoading(this, "");
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }

    @Override
    public void setServicePackageBean(NewServiceInfoBean servicePackageBean) {

    }
    //开通电话问诊服务成功
    @Override
    public void setOpenPhoneServiceSuccess() {

    }

    /**
     * The maxNum argument is not used; success only confirms and closes the screen.
     */
    @Override
    public void setServiceLimitSuccess(int maxNum) {
        ToastUtils.show("提交成功");
        finish();
    }

    @Override
    public void setError(String error) {
        // The dialog only dismisses itself; the screen stays open so the user can retry.
        DoctorDialogUtils.showErrorDialog(PhoneInqSetNumsActivity.this, error, new BchMaterialDialog.BchSingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Builds the request for the presenter; maxNum is sent as a string, so unlimited goes out as
     * "0". serviceId 9 is the same service id passed when the notice link is tapped.
     */
    private void changeInqNumsStatus(int maxNum) {
        Map map = new HashMap();
        map.put("doctorid", CommonSharePreference.getUserId());
        map.put("type", "2");
        map.put("serviceId", "9");
        map.put("maxNum", "" + maxNum);

        mAPhoneSettingPresenter.setServiceLimit(map,0);
    }

    /**
     * Copies the titles into a string list for the wheel, keeping positions aligned so a wheel
     * index maps straight back to typeList.
     */
    private void showDialog(final List<TimeBean> typeList) {
        List<String> chooseList = new ArrayList<>();
        for (int i = 0; i < typeList.size(); i++) {
            chooseList.add(typeList.get(i).getTitle());
        }
        mDateOptions = new OptionsPickerBuilder(PhoneInqSetNumsActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Guards against an index outside the list, such as when the list is empty.
                if (options1 < 0 || options1 >= typeList.size()) {
                    return;
                }
                // The id, not the index, is stored: picking "不限" sets mMaxNum to 0.
                mMaxNum = typeList.get(options1).getId();
                minePhoneNums.mMineItemRightTv.setText(typeList.get(options1).getTitle());
            }
        }).setTitleBgColor(R.color.white)
                .setLayoutRes(R.layout.view_date_bottom_selector, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvSubmit = v.findViewById(R.id.sure_tv);
                        TextView tv_cancel = v.findViewById(R.id.cancel_tv);
                        TextView tv_title = v.findViewById(R.id.title_tv);
                        tv_title.setText("接诊人数");
                        tv_title.setTextSize(18);
                        tvSubmit.setTextColor(Color.parseColor("#FF0085D0"));
                        tv_cancel.setTextColor(Color.parseColor("#FF0085D0"));
                        tv_title.setTextColor(Color.parseColor("#808080"));
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the current wheel position to the
                                // OnOptionsSelectListener above, so the selection only changes on
                                // confirm; cancel just closes.
                                mDateOptions.returnData();
                                mDateOptions.dismiss();
                            }
                        });

                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mDateOptions.dismiss();
                            }
                        });
                    }
                }).build();
        mDateOptions.setPicker(chooseList);

        // Counts 1..N sit at positions 0..N-1 and unlimited last; a zero or negative limit is unlimited.
        if(mMaxNum <= 0){
            // With the default 51 entries this selects index 50, the unlimited entry.
            mDateOptions.setSelectOptions(typeList.size() - 1);
        }else{
            // For example a limit of 3 selects index 2, whose title is "3".
            mDateOptions.setSelectOptions(mMaxNum - 1);
        }

        mDateOptions.show(true);
    }

    private void setPhoneNoti(String noti) {
        SpannableStringBuilder  builder = new SpannableStringBuilder();
        // An empty or null notice leaves the text view empty, but the movement method is still
        // set.
        if (!TextUtils.isEmpty(noti)) {
            builder.append(noti);
            ClickableSpan calledSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (widget instanceof TextView) {
                        ((TextView) widget).setHighlightColor(Color.WHITE);
                    }

                    // Tapping the link asks for customer-service info for service 9, anchored to
                    // the notice view.
                    CustomersUtil.getInstance(getActivity()).getServiceInfo( (BchBaseActivity) getActivity(), 9, tvNoti);
                }
            };
            // Uses the first "(" and the first ")", so a bracket inside the configured text would
            // move the link.
            int calledStart = noti.indexOf("(");
            int calledEnd = noti.indexOf(")");
            if (calledStart != -1 && calledEnd != -1) {
                // The click and no-underline spans stop before ")", while the color span adds one
                // to include it; for "abc(xy)" the link covers "(xy" and the color covers "(xy)".
                builder.setSpan(calledSpan, calledStart, calledEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new NoUnderlineSpan(), calledStart, calledEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#3956ED")), calledStart, calledEnd + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        tvNoti.setText(builder);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        tvNoti.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
