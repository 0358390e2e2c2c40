/*
 * Final confirmation screen for a drafted prescription: it lists the drafted items, polls the
 * patient-side process until the medication user's details appear, and sends the prescription once
 * checks pass. Server calls go through the attached presenter, which answers through the view
 * callbacks here. Sending first checks the signature, then branches on whether any item has split
 * type 3 and on the process bean's patient name, id and notice counters. A three-second
 * CountDownTimer is the poll delay: each finish queries the process again, and the result decides
 * whether the timer restarts.
 */
package com.eldaza.futang.doctor.module.facingeachother;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.afollestad.materialdialogs.MaterialDialog;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.DbDataTransformer;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.module.facingeachother.adapter.ConfirmPrescribingAdapter;
import com.eldaza.futang.doctor.module.facingeachother.bean.QueryFacedDoctorProcessBean;
import com.eldaza.futang.doctor.module.facingeachother.bean.QueryPatientCardInfoBean;
import com.eldaza.futang.doctor.module.facingeachother.bean.SelectAllBean;
import com.eldaza.futang.doctor.module.facingeachother.persenter.AConfirmPrescribingPresenter;
import com.eldaza.futang.doctor.module.facingeachother.persenter.ConfirmPrescribingPresenterImpl;
import com.eldaza.futang.doctor.module.facingeachother.view.IConfirmPrescribingView;
import com.eldaza.futang.doctor.module.mine.SignWriteActivity;
import com.eldaza.futang.doctor.module.order.FinishActivityManager;
import com.eldaza.futang.doctor.utils.DoctorDialogUtils;
import com.eldaza.futang.doctor.utils.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfirmPrescribingActivity extends BchBaseActivity implements IConfirmPrescribingView {
    @BindView(R.id.tv_confirm_user_info_patient_name)
    TextView mTvUserInfoPatientName;
    @BindView(R.id.confirmPrescribing_recycler)
    RecyclerView confirmPrescribingRecycler;

    private AConfirmPrescribingPresenter mAConfirmPrescribingPresenter;
    private ConfirmPrescribingAdapter mConfirmPrescribingAdapter;

    /**
     * Draft being confirmed; read from the "DraftId" extra in initViews and sent with the item
     * query, order creation and every status update.
     */
    private String mDraftId = "";
    /**
     * Set true once any loaded item has split type 3 and never cleared by a later list without
     * such items; it selects the card-checking branch when sending.
     */
    private boolean isHaveHospDrug = false;

    /**
     * Latest process result; only non-null results are stored, so once set it stays non-null.
     */
    private QueryFacedDoctorProcessBean mQueryFacedDoctorProcessBean;


    /**
     * One-shot timer used only as the delay between process polls; set to null in onDestroy.
     */
    private ShowConfirmPrescribingCountDownTimer myCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitty_confirm_prescribing);
        ButterKnife.bind(this);
        initViews();

    }

    @Override
    public void initViews() {
        // A missing extra leaves mDraftId null rather than the empty default.
        mDraftId = getIntent().getStringExtra("DraftId");
        // 3000 ms total with 1000 ms ticks; ticks do nothing, so only the 3 s wait before onFinish
        // matters.
        myCountDownTimer = new ShowConfirmPrescribingCountDownTimer(3 * 1000, 1 * 1000);
        mAConfirmPrescribingPresenter = new ConfirmPrescribingPresenterImpl();
        mAConfirmPrescribingPresenter.attach(this);
        mAConfirmPrescribingPresenter.onCreate(null);

        // Loads the draft's items for getGoodsSuccess; the process query below is the first poll,
        // and its result decides whether the timer runs.
        mAConfirmPrescribingPresenter.querylistPresc(mDraftId);

        mAConfirmPrescribingPresenter.queryFacedDoctorProcess();
        mConfirmPrescribingAdapter = new ConfirmPrescribingAdapter(this);
        confirmPrescribingRecycler.setLayoutManager(new LinearLayoutManager(this));
        confirmPrescribingRecycler.setAdapter(mConfirmPrescribingAdapter);

    }

    /**
     * Send only asks the presenter to check the signature; the dialogs and order creation follow
     * from checkSignatureSuccess and checkSignatureError. Finish reports result code 10001 to the
     * caller.
     */
    @OnClick({R.id.tv_send_prescribing, R.id.tv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_prescribing:
                mAConfirmPrescribingPresenter.checkSignature();

                break;
            case R.id.tv_finish:
                setResult(10001);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onStartLoading() {
        showLoading();
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }

    /**
     * Stops scanning at the first item with split type 3, then shows the whole list; for split
     * types [1, 3, 2] the flag turns true at index 1. A null list changes neither the flag nor the
     * adapter.
     */
    @Override
    public void getGoodsSuccess(List<SelectAllBean> selectAllBeanList) {
        if (selectAllBeanList != null) {
            for (int i = 0; i < selectAllBeanList.size(); i++) {
                if (selectAllBeanList.get(i).getSplitType() == 3) {
                    isHaveHospDrug = true;
                    break;
                }
            }
            mConfirmPrescribingAdapter.replaceData(selectAllBeanList);
        }
    }

    /**
     * Offers two ways out after a failed send: one callback posts a status update with ctrlType 4
     * for this draft, which closeGoodSuccess handles by closing this screen and the pharmacy-type
     * screen; the other retries order creation for the same draft.
     */
    @Override
    public void createGoodOrderError() {
        DoctorDialogUtils.showOkAndCancelDialog(ConfirmPrescribingActivity.this, "返回首页",
                "重新发送",
                "处方发送失败，请重新发送",
                new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog) {
                        // Same request shape as showGiveBindCardMsg: role type 2, the signed-in
                        // user id, the control type and the draft id.
                        Map<String, String> map = new HashMap<>();
                        map.put("roleType", "2");
                        map.put("roleId", CommonSharePreference.getUserId());
                        map.put("ctrlType", String.valueOf(4));
                        map.put("draftId", mDraftId);
                        mAConfirmPrescribingPresenter.updateGoodsOrderStatus(map, 4);
                    }
                },
                new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog) {
                        mAConfirmPrescribingPresenter.createFacedOrder(mDraftId);

                    }
                });

    }

    /**
     * ctrlType 4 closes this screen and SelectPharmacyTypeActivity; any other value, such as the
     * reminder types 5 and 6 from showGiveBindCardMsg, shows a toast and re-queries the process so
     * the notice counters read by checkSignatureSuccess refresh.
     */
    @Override
    public void closeGoodSuccess(int ctrlType) {
        if (ctrlType == 4) {
            FinishActivityManager.getManager().finishActivity(SelectPharmacyTypeActivity.class);
            this.finish();
        } else {
            ToastUtils.show("提醒已发布");
            mAConfirmPrescribingPresenter.queryFacedDoctorProcess();
        }
    }

    /**
     * Each poll result stops the pending countdown, then either shows the patient summary and
     * leaves polling off, or shows a waiting message and restarts the 3 s countdown. If the name
     * is empty on three polls and filled on the fourth, queries run about every 3 s until the
     * fourth. A null result changes nothing and does not restart the timer.
     */
    @Override
    public void setQueryFacedDoctorProcessBean(QueryFacedDoctorProcessBean queryFacedDoctorProcessBean) {
        if (queryFacedDoctorProcessBean != null) {
            mQueryFacedDoctorProcessBean = queryFacedDoctorProcessBean;
            if (myCountDownTimer != null) {
                myCountDownTimer.cancel();
            }
            if (!TextUtils.isEmpty(mQueryFacedDoctorProcessBean.getPatName())) {
                //组装用药人信息
                String mPatName = StringUtil.limitText(mQueryFacedDoctorProcessBean.getPatName(), 6) + " ";
                String mPatGender = DbDataTransformer.getGender(mQueryFacedDoctorProcessBean.getPatGender()) + " ";
                String mPatAge = mQueryFacedDoctorProcessBean.getPatAge();
                mTvUserInfoPatientName.setText(mPatName + mPatGender + mPatAge);
            } else {
                mTvUserInfoPatientName.setText("用药人正在填写信息...");
                if (myCountDownTimer != null) {
                    myCountDownTimer.start();
                }
            }
        }
    }

    /**
     * Cancelling before start resets the countdown to the full 3 s, so a failing query keeps being
     * retried every 3 s.
     */
    @Override
    public void setQueryFacedDoctorProcessError() {
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer.start();
        }
    }

    /**
     * Does nothing until a process result is stored. With a split-type-3 item: a named patient
     * with a positive id triggers a card query answered in queryPatientCardInfoSuccess; a named
     * patient without an id gets the card reminder (ctrlType 6), an unnamed one the details
     * reminder (ctrlType 5). Without such items, a named patient gets a confirm dialog that
     * creates the order, an unnamed one an error dialog.
     */
    @Override
    public void checkSignatureSuccess() {
        if (mQueryFacedDoctorProcessBean != null) {
            if (isHaveHospDrug) {
                //处方包含院内药品
                if (!TextUtils.isEmpty(mQueryFacedDoctorProcessBean.getPatName())) {
                    if (mQueryFacedDoctorProcessBean.getPatId() > 0) {
                        mAConfirmPrescribingPresenter.queryPatientInfo(mQueryFacedDoctorProcessBean.getPatId());
                    } else {
                        // A positive counter means a reminder was already sent, so only a tip is
                        // shown and no second reminder is offered.
                        if (mQueryFacedDoctorProcessBean.bindCardNoticed > 0) {
                            //已经发送过提醒
                            DoctorDialogUtils.showTipsDialog(ConfirmPrescribingActivity.this,
                                    "该用药人没有示例医疗中心就诊卡，无法开具院内药品，" +
                                            "已经提醒用药人添加就诊卡，请等待添加就诊卡成功再发送处方。");
                        } else {
                            showGiveBindCardMsg("该用药人没有示例医疗中心就诊卡，无法开具该院药品，请提醒用药人添加就诊卡", 6);
                        }
                    }
                } else {
                    // Same rule as above, using the details-reminder counter.
                    if (mQueryFacedDoctorProcessBean.bindPatNoticed > 0) {
                        //用药人信息未提交，
                        DoctorDialogUtils.showTipsDialog(ConfirmPrescribingActivity.this, "用药人信息未提交，如果用药人没有示例医疗中心就诊卡，无法开具该院药品，" +
                                "已经提醒用药人添加就诊卡，请等待添加就诊卡成功后再发送处方。");
                    } else {
                        showGiveBindCardMsg("用药人信息未提交，如果用药人没有示例医疗中心就诊卡，无法开具该院药品，请提醒用药人添加就诊卡", 5);
                    }
                }

            } else {
                //处方不包含院内药品
                if (!TextUtils.isEmpty(mQueryFacedDoctorProcessBean.getPatName())) {
                    DoctorDialogUtils.showAllWidgetDialog("确定给患者发送处方？",
                            "请核对所开的药品或营养品信息无误",
                            ConfirmPrescribingActivity.this, "取消", "确定",
                            new BchMaterialDialog.BchSingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog) {
                                    dialog.dismiss();
                                }
                            },
                            new BchMaterialDialog.BchSingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog) {
                                    mAConfirmPrescribingPresenter.createFacedOrder(mDraftId);
                                }
                            }
                    );
                } else {
                    //用户信息未填写
                    DoctorDialogUtils.showErrorDialog(ConfirmPrescribingActivity.this, "请联系患者尽快补充用药人信息");
                }

            }
        }
    }

    /**
     * Shows msg with cancel and remind actions; reminding posts a status update with the given
     * ctrlType for this draft, after which closeGoodSuccess re-queries the process so the matching
     * notice counter can block a repeat reminder. Called with 5 when patient details are missing
     * and 6 when the card is missing.
     */
    private void showGiveBindCardMsg(String msg, int ctrlType) {
        //加载提示信息
        DoctorDialogUtils.showOkAndCancelDialog(getActivity(), "取消", "去提醒",
                msg,
                new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog) {
                        dialog.dismiss();
                    }
                },
                new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog) {
                        Map<String, String> map = new HashMap<>();
                        map.put("roleType", "2");
                        map.put("roleId", CommonSharePreference.getUserId());
                        map.put("ctrlType", String.valueOf(ctrlType));
                        map.put("draftId", mDraftId);
                        mAConfirmPrescribingPresenter.updateGoodsOrderStatus(map, ctrlType);
                    }
                });
    }

    /**
     * Only one callback is passed; it closes the dialog and opens SignWriteActivity for a
     * handwritten signature. Nothing here retries the send afterwards, so it must be tapped again.
     */
    @Override
    public void checkSignatureError() {
        //获取签名失败，提示去添加
        DoctorDialogUtils.showOkAndCancelDialog(getActivity(), "取消", "去补充",
                "尊敬的医生您好，根据互联网诊疗规范，需要补充手写签名后，才能开具处方",
                new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog) {
                        dialog.dismiss();
                        startActivity(new Intent(getActivity(), SignWriteActivity.class));
                    }
                });
    }

    /**
     * A positive medCardId means the patient has a card, so the same confirm-and-create dialog as
     * the non-hospital branch is shown; otherwise the no-card handling from checkSignatureSuccess
     * repeats, choosing tip or ctrlType 6 reminder by bindCardNoticed. A null result does nothing.
     */
    @Override
    public void queryPatientCardInfoSuccess(QueryPatientCardInfoBean queryPatientCardInfoBean) {
        if (queryPatientCardInfoBean != null) {
            if (queryPatientCardInfoBean.medCardId > 0) {
                DoctorDialogUtils.showAllWidgetDialog("确定给患者发送处方？",
                        "请核对所开的药品或营养品信息无误",
                        ConfirmPrescribingActivity.this, "取消", "确定",
                        new BchMaterialDialog.BchSingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog) {
                                dialog.dismiss();
                            }
                        },
                        new BchMaterialDialog.BchSingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog) {
                                mAConfirmPrescribingPresenter.createFacedOrder(mDraftId);
                            }
                        }
                );
            } else {
                if (mQueryFacedDoctorProcessBean.bindCardNoticed > 0) {
                    DoctorDialogUtils.showTipsDialog(ConfirmPrescribingActivity.this,
                            "该用药人没有示例医疗中心就诊卡，无法开具院内药品，" +
                                    "已经提醒用药人添加就诊卡，请等待添加就诊卡成功再发送处方。");
                } else {
                    //提醒患者去绑定就诊卡
                    showGiveBindCardMsg("该用药人没有示例医疗中心就诊卡，无法开具该院药品，请提醒用药人添加就诊卡", 6);
                }
            }
        }
    }

    /**
     * Closes SelectPharmacyTypeActivity through FinishActivityManager as well as this screen, the
     * same exit as ctrlType 4 in closeGoodSuccess but with a success toast.
     */
    @Override
    public void createGoodOrderSuccess
            () {
        ToastUtils.show("开方成功");
        FinishActivityManager.getManager().finishActivity(SelectPharmacyTypeActivity.class);
        this.finish();
    }

    /**
     * Context for the dialogs and for the signature screen intent.
     */
    @Override
    public Activity getActivity() {
        return ConfirmPrescribingActivity.this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops polling while the screen is not in front. onResume restarts it while the patient
        // name is still empty or not yet known; a later process query result or error also restarts it.
        try {
            if (myCountDownTimer != null) {
                myCountDownTimer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (myCountDownTimer != null && (mQueryFacedDoctorProcessBean == null
                || TextUtils.isEmpty(mQueryFacedDoctorProcessBean.getPatName()))) {
            // Cancelling first resets a running countdown to the full 3 s instead of leaving an
            // earlier one in progress.
            myCountDownTimer.cancel();
            myCountDownTimer.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps onFinish from querying after the screen is gone, and clearing
        // the timer keeps late query results from starting it again.
        try {
            if (myCountDownTimer != null) {
                myCountDownTimer.cancel();
                myCountDownTimer = null;
            }
            mAConfirmPrescribingPresenter.detach();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Poll delay rather than a visible countdown: onTick is empty and onFinish issues the next
     * process query, whose result or error in the callbacks above decides whether start is called
     * again.
     */
    private class ShowConfirmPrescribingCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call to {@link #start()}
         *                          until the countdown is done and {@link #onFinish()} is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public ShowConfirmPrescribingCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            try {
                if (mAConfirmPrescribingPresenter != null) {
                    mAConfirmPrescribingPresenter.queryFacedDoctorProcess();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
