/*
 * Shows a confirmation screen for booking a remote consultation with the doctor passed in the
 * "DoctorAptInfoBean" intent extra. The user picks an hour and a ten-minute slot, and the order is
 * then submitted through the presenter. initViews reads the bean and finishes if it is absent;
 * otherwise it fills the doctor card, builds the time picker, then attaches and starts the
 * presenter. The confirm click reads the time from tvRemoteOrderSelectTime, which only the picker
 * callback writes. Results arrive through the IRemoteConfirmView callbacks, which open payment,
 * show a toast or show an error dialog, and then finish the activity.
 */
package com.eldaza.futang.doctor.module.remote.apply;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.common.weight.CircleImageView;
import com.eldaza.futang.doctor.module.remote.apply.bean.DoctorAptInfoBean;
import com.eldaza.futang.doctor.module.remote.apply.bean.RemoteConfirmResultBean;
import com.eldaza.futang.doctor.module.remote.apply.persenter.ARemoteConfirmPresenter;
import com.eldaza.futang.doctor.module.remote.apply.persenter.RemoteConfirmPresenterImpl;
import com.eldaza.futang.doctor.module.remote.apply.view.IRemoteConfirmView;
import com.eldaza.futang.doctor.utils.DateUtils;
import com.eldaza.futang.doctor.utils.DoctorDialogUtils;
import com.eldaza.futang.doctor.utils.GlideUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RemoteOrderConfirmActivity extends BchBaseActivity implements IRemoteConfirmView {
    /**
     * Created in initViews only after the bean check passes, so it stays null when the activity
     * finishes early for a missing bean.
     */
    private ARemoteConfirmPresenter mARemoteConfirmPresenter;

    /**
     * Read from the intent in initViews; every later use assumes it is non-null, which holds
     * because initViews returns early otherwise.
     */
    DoctorAptInfoBean mDoctorAptInfoBean;
    @BindView(R.id.imv_remote_order_doc_header)
    CircleImageView imvRemoteOrderDocHeader;
    @BindView(R.id.ll_remote_order_horizontal)
    LinearLayout llRemoteOrderHorizontal;
    @BindView(R.id.tv_remote_order_doc_name_horizontal)
    TextView tvRemoteOrderDocNameHorizontal;
    @BindView(R.id.tv_remote_order_doc_title_horizontal)
    TextView tvRemoteOrderDocTitleHorizontal;
    @BindView(R.id.ll_remote_order_doc_vertical)
    LinearLayout llRemoteOrderVertical;
    @BindView(R.id.tv_remote_order_doc_name_vertical)
    TextView tvRemoteOrderDocNameVertical;
    @BindView(R.id.tv_remote_order_doc_title_vertical)
    TextView tvRemoteOrderDocTitleVertical;
    @BindView(R.id.tv_remote_order_hos_name)
    TextView tvRemoteOrderHosName;
    @BindView(R.id.tv_remote_order_dept_name)
    TextView tvRemoteOrderDeptName;
    @BindView(R.id.tv_remote_order_time)
    TextView tvRemoteOrderDeptTime;
    @BindView(R.id.tv_remote_order_select_time)
    TextView tvRemoteOrderSelectTime;
    @BindView(R.id.tv_remote_order_amount)
    TextView tvRemoteOrderDeptAmount;
    @BindView(R.id.edit_remote_remark)
    EditText editRemoteRemark;
    @BindView(R.id.tv_remote_order_confirm)
    TextView tvRemoteOrderConfirm;
    /**
     * Built by showDialog; onClick checks it for null before showing, so a tap before the picker
     * exists does nothing.
     */
    private OptionsPickerView mDateOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_order_confirm);
        ButterKnife.bind(this);
        // Must follow binding, because initViews writes to the bound views.
        initViews();
    }

    @Override
    public void initViews() {
        // A missing extra, or one stored under a different key, yields null and the screen closes
        // at once.
        mDoctorAptInfoBean = (DoctorAptInfoBean) getIntent().getSerializableExtra("DoctorAptInfoBean");
        if (mDoctorAptInfoBean == null) {
            finish();
            return;
        }
        GlideUtils.loadDoctorImage(RemoteOrderConfirmActivity.this, mDoctorAptInfoBean.getDoctorAvatarUrl(), imvRemoteOrderDocHeader);
        // Names of 1 to 6 characters use the horizontal layout; null, empty or 7+ character names
        // use the vertical one. For example, a 2-character name goes horizontal and an 8-character
        // name goes vertical.
        if (!TextUtils.isEmpty(mDoctorAptInfoBean.getDoctorName()) && mDoctorAptInfoBean.getDoctorName().length() <= 6) {
            llRemoteOrderHorizontal.setVisibility(View.VISIBLE);
            llRemoteOrderVertical.setVisibility(View.GONE);
            tvRemoteOrderDocNameHorizontal.setText(mDoctorAptInfoBean.getDoctorName());
            tvRemoteOrderDocTitleHorizontal.setText(mDoctorAptInfoBean.getHospProfTitle());
        } else {
            llRemoteOrderHorizontal.setVisibility(View.GONE);
            llRemoteOrderVertical.setVisibility(View.VISIBLE);
            tvRemoteOrderDocNameVertical.setText(mDoctorAptInfoBean.getDoctorName());
            tvRemoteOrderDocTitleVertical.setText(mDoctorAptInfoBean.getHospProfTitle());
        }
        tvRemoteOrderHosName.setText(mDoctorAptInfoBean.getShortName());
        tvRemoteOrderDeptName.setText(mDoctorAptInfoBean.getHospDeptName());
        tvRemoteOrderDeptTime.setText(DateUtils.formatDateStr(mDoctorAptInfoBean.getAptDateLabel()));
        // Appends the yuan sign to the amount, so an amount of 50 shows as "50元".
        tvRemoteOrderDeptAmount.setText(mDoctorAptInfoBean.getAmount() + "元");

        showDialog();
        mARemoteConfirmPresenter = new RemoteConfirmPresenterImpl();
        mARemoteConfirmPresenter.attach(this);
        // The activity is attached as the view before onCreate, so the presenter's callbacks have
        // a target.
        mARemoteConfirmPresenter.onCreate(null);

        // The confirm button is enabled from the start; the empty-time check happens in onClick
        // instead.
        tvRemoteOrderConfirm.setSelected(true);
        tvRemoteOrderConfirm.setClickable(true);
    }

    @OnClick({R.id.tv_remote_order_select_time, R.id.tv_remote_order_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_remote_order_select_time:
                if (mDateOptions != null) {
                    mDateOptions.show(true);
                }
                break;
            case R.id.tv_remote_order_confirm:
                // Only the picker callback writes this text, so an empty value means no valid time
                // has been accepted yet.
                String selectedTime = tvRemoteOrderSelectTime.getText().toString().trim();
                if (TextUtils.isEmpty(selectedTime)) {
                    ToastUtils.show("请选择时间");
                    break;
                }
                String remark = editRemoteRemark.getText().toString().trim();
                // Every value put here is a String: the current user id, the doctor id converted
                // with "" +, the picked time passed through formatHourStr, and the trimmed remark
                // (possibly empty).
                Map map = new HashMap<>();
                map.put("doctorid", CommonSharePreference.getUserId());
                map.put("assistDoctorId", "" + mDoctorAptInfoBean.getDoctorId());
                map.put("aptTime", DateUtils.formatHourStr(selectedTime));
                map.put("remark", remark);
                mARemoteConfirmPresenter.createAssistOrder(map);
                break;
        }
    }

    private void showDialog() {
        // Hours 8 through 23 give 16 entries, one for each picker row of the first column.
        List<String> mTimeList = new ArrayList<>();
        for (int i = 8; i <= 23; i++) {
            mTimeList.add(String.valueOf(i));
        }

        List<String> mBranchList = new ArrayList<>();
        // i + "0" yields "00", "10", up to "50", giving six ten-minute steps.
        for (int i = 0; i <= 5; i++) {
            mBranchList.add(i + "0");
        }

        mDateOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Picker indices map straight into the two lists; options1 = 2 and option2 = 3
                // give "10" + ":" + "30" = "10:30". The third index is unused because no third
                // list is set.
                String dateStr = mTimeList.get(options1) + ":" + mBranchList.get(option2);
                // Only a comparison result of 3 writes the time and closes the picker; any other
                // result shows a toast and leaves the picker open for another choice.
                if (DateUtils.getTimeNowCompareSize(dateStr) == 3) {
                    tvRemoteOrderSelectTime.setText(dateStr);
                    mDateOptions.dismiss();
                } else {
                    ToastUtils.show("所选时间已过期，请重新选择");
                }
            }
        }).setTitleBgColor(R.color.white).setLayoutRes(R.layout.view_date_bottom_selector, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // The custom layout supplies its own buttons, so the confirm and cancel actions
                // must be wired here by hand.
                final TextView sureTv = (TextView) v.findViewById(R.id.sure_tv);
                final TextView cancelTv = (TextView) v.findViewById(R.id.cancel_tv);
                final TextView titleTv = (TextView) v.findViewById(R.id.title_tv);
                final TextView tvColon = (TextView) v.findViewById(R.id.tv_colon);
                tvColon.setVisibility(View.VISIBLE);
                titleTv.setText("选择时间");
                titleTv.setTextSize(18);
                sureTv.setTextColor(Color.parseColor("#FF0085D0"));
                cancelTv.setTextColor(Color.parseColor("#FF0085D0"));
                titleTv.setTextColor(Color.parseColor("#808080"));

                sureTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData delivers the current wheel positions to onOptionsSelect
                        // above, which decides whether to dismiss.
                        mDateOptions.returnData();
                    }
                });

                cancelTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDateOptions.dismiss();
                    }
                });
            }
        }).build();
        // Sets the hour and minute columns as independent lists; null leaves out a third column.
        mDateOptions.setNPicker(mTimeList, mBranchList, null);
    }


    @Override
    public void onStartLoading() {
        // Rebuilds the picker and replaces mDateOptions; a time already shown in
        // tvRemoteOrderSelectTime is kept.
        showDialog();
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }

    @Override
    public void setRemoterConfirmResultSuccess(RemoteConfirmResultBean remoterConfirmResultBean) {
        if (remoterConfirmResultBean != null) {
            // needPay 1 opens the payment screen with the order id; any other value only shows a
            // toast. Both branches finish, but a null result leaves the screen open.
            if (remoterConfirmResultBean.getNeedPay() == 1) {
                // 需要支付
                ActivityJumpUtils.openRemotePayActivity(RemoteOrderConfirmActivity.this, remoterConfirmResultBean.getOrderId(), 1);
            } else {
                ToastUtils.show("提交成功");
            }
            finish();
        }
    }

    @Override
    public void setRemoterConfirmResultError(String error) {
        // Shows the error text, and the screen closes only when the dialog button is pressed.
        DoctorDialogUtils.showOkDialog(this, error, new BchMaterialDialog.BchSingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog) {
                finish();
            }
        });
    }


    @Override
    public Activity getActivity() {
        return this;
    }

}
