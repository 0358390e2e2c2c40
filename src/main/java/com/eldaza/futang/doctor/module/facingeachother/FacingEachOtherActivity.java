/*
 * Runs the doctor's side of a face-to-face prescribing session. It shows the doctor's name, title,
 * department and avatar from intent extras, then asks the presenter for the session status and
 * switches the screen between a QR code, a scanned notice and the patient's details. When a status
 * arrives in setQueryFacedDoctorProcessBean, the activity either requests a QR code once or
 * restarts a 3-second timer whose onFinish calls queryFacedDoctorProcess again, and query errors
 * also restart it. The confirm button and the back confirmation both call updateFacedStatus with a
 * control type kept in mCtrlType, and updateFacedSuccess reads that value to decide where to go
 * before finishing.
 */
package com.eldaza.futang.doctor.module.facingeachother;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zq.mobile.common.device.ScreenUtil;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.DbDataTransformer;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.common.weight.CircleImageView;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.common.weight.ZXingUtils;
import com.eldaza.futang.doctor.module.facingeachother.bean.FacingEachOtherBean;
import com.eldaza.futang.doctor.module.facingeachother.bean.QueryFacedDoctorProcessBean;
import com.eldaza.futang.doctor.module.facingeachother.persenter.AFaceEachOtherPresenter;
import com.eldaza.futang.doctor.module.facingeachother.persenter.FaceEachOtherPresenterImpl;
import com.eldaza.futang.doctor.module.facingeachother.view.IFaceEachOtherView;
import com.eldaza.futang.doctor.utils.DoctorDialogUtils;

import java.util.HashMap;
import java.util.Map;

public class FacingEachOtherActivity extends BchBaseActivity implements IFaceEachOtherView {

    @BindView(R.id.commonTitleView)
    CommonTitleView commonTitleView;
    @BindView(R.id.doctor_facing_each_other_avatar_iv)
    CircleImageView mDoctorFacingEachOtherAvatar;
    @BindView(R.id.doctor_facing_each_other_name)
    TextView mDoctorFacingEachOtherName;
    @BindView(R.id.doctor_facing_each_other_dept_name)
    TextView mDoctorFacingEachOtherDeptName;
    @BindView(R.id.image_doctor_facing_each_other_code)
    ImageView mDoctorFacingEachOtherCode;
    @BindView(R.id.lin_doctor_facing_each_other_code)
    LinearLayout mLinDoctorFacingEachOtherCode;
    @BindView(R.id.lin_user_phone_status)
    LinearLayout mLinUserPhoneStatus;
    @BindView(R.id.tv_user_info_phone)
    TextView mTvUserInfoPhone;
    @BindView(R.id.lin_user_info_status)
    LinearLayout mLinUserInfoStatus;
    @BindView(R.id.tv_user_info_patient_phone)
    TextView mTvUserInfoPatientPhone;
    @BindView(R.id.tv_user_info_patient_name)
    TextView mTvUserInfoPatientName;
    @BindView(R.id.tv_user_info_patient_sex)
    TextView mTvUserInfoPatientSex;
    @BindView(R.id.tv_user_info_patient_age)
    TextView mTvUserInfoPatientAge;
    @BindView(R.id.tv_confirm_prescribing)
    TextView mTvConfirmPrescribing;

    private AFaceEachOtherPresenter mAFaceEachOtherPresenter;

    /**
     * Holds the latest status from the presenter and stays null until the first reply arrives;
     * while it is null, back finishes directly and the confirm button does nothing.
     */
    private QueryFacedDoctorProcessBean mQueryFacedDoctorProcessBean;
    /**
     * This single timer is shared by every path, and each start in this class comes right after a
     * cancel, so at most one countdown is pending.
     */
    private FacingEachOtherActivity.ShowCountDownTimer myCountDownTimer;

    /**
     * Set once a QR code reply arrives, so a later status 0 only restarts polling instead of
     * requesting another code.
     */
    private boolean mFacedPrescQrCode = false;
    /**
     * 2:去开方/确认开方 4:放弃开方
     */
    private int mCtrlType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitty_facing_each_other);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        String dept = intent.getStringExtra("deptName");
        String avatar = intent.getStringExtra("doctorAvatar");
        final String doctorName = intent.getStringExtra("doctorName");
        String proTitle = intent.getStringExtra("proTitle");
        mDoctorFacingEachOtherName.setText(doctorName);
        // A missing extra is concatenated as the text null.
        mDoctorFacingEachOtherDeptName.setText(proTitle + " " + dept);
        Glide.with(this).load(avatar).error(R.mipmap.ic_default_avatar).into(mDoctorFacingEachOtherAvatar);
        commonTitleView.mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFinishActivity();
            }
        });
        // Runs 3000 ms with 1000 ms ticks, but only onFinish does work, so each poll fires 3
        // seconds after the timer starts.
        myCountDownTimer = new FacingEachOtherActivity.ShowCountDownTimer(3000, 1000);
        mAFaceEachOtherPresenter = new FaceEachOtherPresenterImpl();
        mAFaceEachOtherPresenter.attach(this);
        mAFaceEachOtherPresenter.onCreate(null);
        // This is the first status query; later ones come from the timer's onFinish.
        mAFaceEachOtherPresenter.queryFacedDoctorProcess();


        commonTitleView.mRightTextTv.setText("开方记录");
        commonTitleView.mRightTextTv.setTextSize(18);
        commonTitleView.mRightTextTv.setTextColor(getResources().getColor(R.color.patient_new_color));
        commonTitleView.mRightTextTv.setVisibility(View.VISIBLE);
        commonTitleView.mRightTextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityJumpUtils.openPrescriptionHistoryActivity(FacingEachOtherActivity.this);
            }
        });
    }

    @Override
    public void onBackPressed() {
        onFinishActivity();
    }

    /**
     * Leaves at once when no status is known or the status is 0 (waiting for a scan). For any
     * other status it shows a dialog whose callback sends ctrlType 4, and the screen stays open
     * until updateFacedSuccess finishes it.
     */
    private void onFinishActivity() {
        if (mQueryFacedDoctorProcessBean != null) {
            //不等于待扫码
            if (mQueryFacedDoctorProcessBean.getStatus() != 0) {
                DoctorDialogUtils.showOkAndCancelDialog(this, "否", "是", "是否要放弃开方？",
                        new BchMaterialDialog.BchSingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog) {
                                mCtrlType = 4;
                                // Same fields as the confirm request except patId.
                                final Map<String, String> map = new HashMap<>();
                                map.put("roleType", "2");
                                map.put("roleId", CommonSharePreference.getUserId());
                                map.put("ctrlType", String.valueOf(mCtrlType));
                                map.put("draftId", mQueryFacedDoctorProcessBean.getDraftId());
                                mAFaceEachOtherPresenter.updateFacedStatus(map);
                            }
                        });
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void setQueryFacedDoctorProcessBean(QueryFacedDoctorProcessBean bean) {
        // Cancelling first keeps the shared timer from running twice when a reply lands
        // mid-countdown.
        myCountDownTimer.cancel();
        // A null bean leaves the timer stopped, so polling halts until onResume or an error
        // callback starts it again.
        if (bean != null) {
            mQueryFacedDoctorProcessBean = bean;
            // Example: the first reply with status 0 requests a QR code; once that code has
            // arrived mFacedPrescQrCode is true, so the next status 0 takes the else branch and
            // just restarts the timer.
            if(bean.getStatus() == 0 && ! mFacedPrescQrCode){
                mAFaceEachOtherPresenter.genFacedPrescQrCode(1);
            }else{
                setViewStatusCountDownTimer();
            }
            setViewVisibility();
        }
    }

    @Override
    public void setFacingEachOtherBean(FacingEachOtherBean bean) {
        // A null bean leaves the timer cancelled, which stops the polling loop.
        myCountDownTimer.cancel();
        if (bean != null) {
            mFacedPrescQrCode = true;
            if(!TextUtils.isEmpty(bean.getQrCode())){
                // The QR image is requested at 200 dp, converted to pixels for this screen.
                Bitmap bitmap = ZXingUtils.createQRImage(bean.getQrCode(), ScreenUtil.dip2px(this, 200));
                mDoctorFacingEachOtherCode.setImageBitmap(bitmap);
            }
            // Restarting the timer here resumes polling, so the next status query follows 3
            // seconds after the code is shown.
            myCountDownTimer.start();
        }
    }

    private class ShowCountDownTimer extends CountDownTimer {
        public ShowCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);

        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {

            // An exception from the query is printed rather than propagated out of the timer
            // callback.
            try {
                if (mAFaceEachOtherPresenter != null) {
                    mAFaceEachOtherPresenter.queryFacedDoctorProcess();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 按状态开启或停止计时器
     */
    private void setViewStatusCountDownTimer() {
        // Statuses 0 and 1 keep polling and status 3 stops it. Any other status leaves the timer
        // as the caller left it, and setQueryFacedDoctorProcessBean has already cancelled it.
        if (mQueryFacedDoctorProcessBean != null) {
            if (mQueryFacedDoctorProcessBean.getStatus() == 0) {
                myCountDownTimer.start();
            } else if (mQueryFacedDoctorProcessBean.getStatus() == 1) {
                myCountDownTimer.start();
            } else if (mQueryFacedDoctorProcessBean.getStatus() == 3) {
                myCountDownTimer.cancel();
            }
        }
    }

    @Override
    public void setQueryFacedDoctorProcessError() {
        // After a failed query the timer restarts, so the query is retried every 3 seconds.
        myCountDownTimer.cancel();
        myCountDownTimer.start();
    }

    @Override
    public void updateFacedSuccess() {
        // Only a confirmed prescription (ctrlType 2) moves on to choosing a pharmacy with the
        // draft id; an abandon (4) just closes the screen.
        if (mCtrlType == 2 && mQueryFacedDoctorProcessBean != null) {
            ActivityJumpUtils.openSelectPharmacyTypeActivity(getActivity(), mQueryFacedDoctorProcessBean.getDraftId());
        }
        finish();
    }

    /**
     * 设置视图可见性
     */
    private void setViewVisibility() {
        // Each handled status shows exactly one of the QR block, the scanned notice and the
        // patient block; other status values leave the views as they were.
        if (mQueryFacedDoctorProcessBean != null) {
            if (mQueryFacedDoctorProcessBean.getStatus() == 0) {
                //待扫码状态,显示二维码
                mDoctorFacingEachOtherCode.setVisibility(View.VISIBLE);
                mLinUserPhoneStatus.setVisibility(View.GONE);
                mLinUserInfoStatus.setVisibility(View.GONE);
                mLinDoctorFacingEachOtherCode.setVisibility(View.VISIBLE);
                mTvConfirmPrescribing.setVisibility(View.GONE);
            } else if (mQueryFacedDoctorProcessBean.getStatus() == 1) {
                //已扫码状态,显示扫码结果

                mDoctorFacingEachOtherCode.setVisibility(View.GONE);
                mLinUserPhoneStatus.setVisibility(View.VISIBLE);
                mLinUserInfoStatus.setVisibility(View.GONE);
                mLinDoctorFacingEachOtherCode.setVisibility(View.GONE);
                mTvConfirmPrescribing.setVisibility(View.VISIBLE);
                mTvConfirmPrescribing.setText("先去开方");
                mTvUserInfoPhone.setText("患者" + mQueryFacedDoctorProcessBean.getPhone() + "已扫码成功");
            } else if (mQueryFacedDoctorProcessBean.getStatus() == 3) {
                //开处方状态,显示患者信息
                mDoctorFacingEachOtherCode.setVisibility(View.GONE);
                mLinUserPhoneStatus.setVisibility(View.GONE);
                mLinUserInfoStatus.setVisibility(View.VISIBLE);
                mLinDoctorFacingEachOtherCode.setVisibility(View.GONE);
                mTvConfirmPrescribing.setVisibility(View.VISIBLE);
                mTvConfirmPrescribing.setText("确认开方");
                mTvUserInfoPatientPhone.setText("手机号：" + mQueryFacedDoctorProcessBean.getPhone());
                mTvUserInfoPatientName.setText("姓名：" + mQueryFacedDoctorProcessBean.getPatName());
                mTvUserInfoPatientSex.setText("性别：" + DbDataTransformer.getGender(mQueryFacedDoctorProcessBean.getPatGender()));
                mTvUserInfoPatientAge.setText("年龄：" + mQueryFacedDoctorProcessBean.getPatAge());
            }
        }
    }

    @OnClick({R.id.tv_confirm_prescribing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm_prescribing:
                // A known status is needed to supply the draft and patient ids; without it the
                // click is ignored.
                if (mQueryFacedDoctorProcessBean != null && mAFaceEachOtherPresenter != null) {
                    //设置开方
                    mCtrlType = 2;
                    final Map<String, String> map = new HashMap<>();
                    map.put("roleType", "2");
                    map.put("roleId", CommonSharePreference.getUserId());
                    map.put("ctrlType", String.valueOf(mCtrlType));
                    // Unlike the abandon request, this one also sends the patient id.
                    map.put("patId", String.valueOf(mQueryFacedDoctorProcessBean.getPatId()));
                    map.put("draftId", mQueryFacedDoctorProcessBean.getDraftId());
                    mAFaceEachOtherPresenter.updateFacedStatus(map);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts polling whenever the screen returns, regardless of the last known status.
        try {
            if (myCountDownTimer != null) {
                myCountDownTimer.cancel();
                myCountDownTimer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling on pause stops status queries while the screen is not in the foreground.
        try {
            if (myCountDownTimer != null) {
                myCountDownTimer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps a pending onFinish from querying after the activity is destroyed.
        try {
            if (myCountDownTimer != null) {
                myCountDownTimer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onStartLoading() {

    }

    @Override
    public void onStopLoading() {

    }
}
