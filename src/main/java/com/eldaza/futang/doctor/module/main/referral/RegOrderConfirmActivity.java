/*
 * Shows a registration-order confirmation screen for the RegOrderSubmit passed in the launching
 * intent, and hands the finished order to a presenter. On start it reads the order, sets the
 * title, and for hosId 1 or 2 loads a notice (shown in a dialog) and a tip (shown in the inline
 * WebView) through ProtocolHelper. It then fills in either doctor or specialty details. The user
 * picks a patient in a child activity; the returned patient, and for hosId 1 a chosen pay type,
 * are written into the shared orderSubmit and gate the submit button. Presenter callbacks report
 * loading state, pay-type options and the submit result, which opens a result screen.
 */
package com.eldaza.futang.doctor.module.main.referral;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.util.ToastUtils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.common.dialog.CustomDialog;
import com.eldaza.futang.doctor.common.weight.CircleImageView;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.main.referral.bean.ReferralPatInfoBean;
import com.eldaza.futang.doctor.module.main.referral.bean.RegOrderSubmit;
import com.eldaza.futang.doctor.module.main.referral.bean.SubmitRegOrderResult;
import com.eldaza.futang.doctor.module.main.referral.bean.UserPayTypeOption;
import com.eldaza.futang.doctor.module.main.referral.presenter.ARegOrderConfirmPresenter;
import com.eldaza.futang.doctor.module.main.referral.presenter.RegOrderConfirmPresenterImpl;
import com.eldaza.futang.doctor.module.main.referral.view.IRegOrderConfirmView;
import com.eldaza.futang.doctor.utils.Article;
import com.eldaza.futang.doctor.utils.DateUtils;
import com.eldaza.futang.doctor.utils.GlideUtils;
import com.eldaza.futang.doctor.utils.ProtocolHelper;

/**
 * 预约信息
 */
public class RegOrderConfirmActivity extends BchBaseActivity implements IRegOrderConfirmView {
    @BindView(R.id.ctv_registration_title)
    CommonTitleView commonTitleView;
    @BindView(R.id.tv_reg_order_dept_name)
    TextView tvRegOrderDeptName;
    @BindView(R.id.tv_reg_order_doc_name)
    TextView tvRegOrderDocName;
    @BindView(R.id.tv_reg_order_doc_title)
    TextView tvRegOrderDocTitle;
    @BindView(R.id.tv_reg_order_doc_name_big)
    TextView tvRegOrderDocNameBig;
    @BindView(R.id.tv_reg_order_doc_title_big)
    TextView tvRegOrderDocTitleBig;
    @BindView(R.id.tv_reg_order_hos_name)
    TextView tvRegOrderHosName;
    @BindView(R.id.tv_reg_order_visit_date)
    TextView tvRegOrderVisitDate;
    @BindView(R.id.tv_reg_order_visit_time)
    TextView tvRegOrderVisitTime;
    /**
     * Despite its prefix this is a WebView; it renders the HTML tip text that tipCallback
     * receives.
     */
    @BindView(R.id.tv_reg_order_rule)
    WebView tvRegOrderRule;
    @BindView(R.id.tv_reg_order)
    TextView tvRegOrder;
    @BindView(R.id.tv_reg_order_visit_spec_fee)
    TextView tvRegOrderVisitSpecFee;
    @BindView(R.id.ll_reg_order_doc)
    LinearLayout llRegOrderDoc;
    @BindView(R.id.ll_reg_order_doc_big)
    LinearLayout llRegOrderDocBig;
    @BindView(R.id.ll_reg_order_visit_time)
    LinearLayout llRegOrderVisitTime;
    @BindView(R.id.ll_reg_order_visit_spec_fee)
    LinearLayout llRegOrderVisitSpecFee;
    @BindView(R.id.tv_reg_order_person)
    TextView tvRegOrderPerson;
    @BindView(R.id.tv_reg_order_med_card_id)
    TextView tvRegOrderMedCardId;
    @BindView(R.id.rl_reg_order_card_id)
    RelativeLayout rlRegOrderCardId;
    @BindView(R.id.imv_reg_order_doc_header)
    CircleImageView imvRegOrderDocHeader;
    @BindView(R.id.tv_reg_order_person_identity)
    TextView tvRegOrderPersonIdentity;
    @BindView(R.id.rl_reg_order_person_identity)
    RelativeLayout rlRegOrderPersonIdentity;
    @BindView(R.id.tv_person_identity)
    TextView tvPersonIdentity;
    @BindView(R.id.ll_reg_order_visit_date)
    LinearLayout llRegOrderVisitDate;

    /**
     * Created and attached in initPresenter; every network request from this screen goes through
     * it.
     */
    private ARegOrderConfirmPresenter mARegOrderConfirmPresenter;
    /**
     * The order being confirmed, read from the intent; patient ids and pay type chosen later are
     * written into it, so the submit call sends those values.
     */
    RegOrderSubmit orderSubmit;
    /**
     * Last patient returned by the picker; null until one is chosen, and sent back to the picker
     * so it can show the current choice.
     */
    private ReferralPatInfoBean mReferralPatInfoBeanResult = null;
    /**
     * Built on the first identity click and reused afterwards.
     */
    private CustomDialog mChoosePersonIdentityDialog;
    /**
     * Latest non-null pay-type option from the presenter; stored only.
     */
    UserPayTypeOption userPayTypeOption;
    /**
     * Set only by submitBtnStatus; the submit click does nothing while it is false.
     */
    boolean canSubmit = false;//是否可以提交

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run after setContentView so the bound views exist, and before
        // initViews, which uses them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_order_info);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        // A missing or wrong-keyed extra yields null; without the early return every later step
        // would dereference a null order.
        orderSubmit = (RegOrderSubmit) getIntent().getSerializableExtra("RegSubmitOrderInfo");
        if(orderSubmit==null){
            finish();
            return;
        }
        String text = "预约信息 - 转诊";
        // Indices 7 to 9 cover the last two characters, "转诊", so only that word is coloured;
        // EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text inserted at either edge.
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#55D56E")), 7, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Only type 3 gets the coloured referral title; any other type shows the plain "普通" title.
        if(orderSubmit.getType() == 3){
            commonTitleView.mMiddleTextTv.setText(style);
        }else {
            commonTitleView.mMiddleTextTv.setText("预约信息 - 普通");
        }

        // Rule WebView setup: images load on any network, DOM storage is on, and text zoom is
        // fixed at 100 so system font scaling does not resize the tip.
        WebSettings mWebSettings = tvRegOrderRule.getSettings();
        mWebSettings.setBlockNetworkImage(false);  //允许不是wifi状态图片自动加载
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDomStorageEnabled(true);   //添加本地缓存功能
        mWebSettings.setTextZoom(100); //防止文字放大或缩小
        if (android.os.Build.VERSION.SDK_INT >= 21) {  //兼容不安全的内容和Mixed Content。
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // Starts the async notice load; its dialog appears whenever protocolCallback succeeds.
        initRegistrationView();
        initPresenter();
        // An empty or null specCode means a doctor booking; otherwise the specialty name stands in
        // for the doctor.
        if(TextUtils.isEmpty(orderSubmit.specCode)){
            initView();
        }else {
            initSpecView();
        }

        // For a hosId other than 1 or 2 the label keeps its layout text and no tip loads.
        if(orderSubmit.hosId == 2 ){
            tvPersonIdentity.setText("就诊卡号");
            ProtocolHelper.getInstance().load(this, ProtocolHelper.ProtocoConstEnum.QILU_REG_RICH_TIP,tipCallback);
        }else if(orderSubmit.hosId==1){
            tvPersonIdentity.setText("二维码号");
            ProtocolHelper.getInstance().load(this, ProtocolHelper.ProtocoConstEnum.BEIER_REG_TIP,tipCallback);
        }

    }

    /**
     * Picks the notice article for hosId 2 or 1; other hospitals get no notice dialog.
     */
    void initRegistrationView() {
        if(orderSubmit.hosId == 2){
            ProtocolHelper.getInstance().load(this, ProtocolHelper.ProtocoConstEnum.QILU_REG_NOTICE,protocolCallback);
        }else if(orderSubmit.hosId==1){
            ProtocolHelper.getInstance().load(this, ProtocolHelper.ProtocoConstEnum.BEIER_REG_NOTICE,protocolCallback);
        }
    }



    /**
     * Renders the tip article HTML inline; a null article leaves the WebView as it was, and a
     * failure only shows a toast.
     */
    ProtocolHelper.OnProtocolCallback tipCallback = new ProtocolHelper.OnProtocolCallback() {
        @Override
        public void onSuccess(boolean hasUrl, Article article) {
            if (article != null) {
                tvRegOrderRule.loadData(article.content, "text/html; charset=UTF-8", null);
            }
        }

        @Override
        public void onError(String errorMsg) {
            ToastUtils.show(errorMsg);
        }
    };
    /**
     * Shows the notice article in a dialog; a null article shows nothing, and a failure shows a
     * toast.
     */
    ProtocolHelper.OnProtocolCallback protocolCallback = new ProtocolHelper.OnProtocolCallback() {
        @Override
        public void onSuccess(boolean hasUrl, Article article) {
            if (article != null) {
                showRegistrationProDialog(article);
            }
        }

        @Override
        public void onError(String errorMsg) {
            ToastUtils.show(errorMsg);
        }
    };

    /**
     * Builds a centred notice dialog and fills it with the article title and HTML body; the
     * confirm button only dismisses it.
     */
    void showRegistrationProDialog(Article article) {
        final CustomDialog dialog = new CustomDialog(this, R.layout.dialog_registration_agreement,
                new int[]{R.id.title, R.id.content, R.id.confirm},
                R.style.AnimAdver, false, false, false, Gravity.CENTER);

        dialog.show();
        // getViews() follows the order of the id array: 0 is the title, 1 the content WebView, 2
        // the confirm button, so these casts depend on that order.
        TextView title = (TextView) dialog.getViews().get(0);
        WebView content = (WebView) dialog.getViews().get(1);
        WebSettings mWebSettings = content.getSettings();
        mWebSettings.setBlockNetworkImage(false);  //允许不是wifi状态图片自动加载
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDomStorageEnabled(true);   //添加本地缓存功能
        mWebSettings.setTextZoom(100); //防止文字放大或缩小
        if (android.os.Build.VERSION.SDK_INT >= 21) {  //兼容不安全的内容和Mixed Content。
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        TextView btn = (TextView) dialog.getViews().get(2);
        title.setText(article.title);
        // The encoding argument is null because the MIME string already declares UTF-8.
        content.loadData(article.content, "text/html; charset=UTF-8", null);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * attach must come before onCreate so the presenter has its view before it starts.
     */
    private void initPresenter() {
        mARegOrderConfirmPresenter = new RegOrderConfirmPresenterImpl();
        mARegOrderConfirmPresenter.attach(this);
        mARegOrderConfirmPresenter.onCreate(null);
    }

    /**
     * Fills the doctor layout: a non-empty name of at most 6 characters uses the compact row, and
     * anything else uses the big row, e.g. a 7-character name, or an empty one, goes to the big
     * row.
     */
    void initView() {
        GlideUtils.loadDoctorImage(this, orderSubmit.doctorAvatarUrl, imvRegOrderDocHeader);
        if(!TextUtils.isEmpty(orderSubmit.doctorName) && orderSubmit.doctorName.length()<=6) {
            llRegOrderDoc.setVisibility(View.VISIBLE);
            llRegOrderDocBig.setVisibility(View.GONE);
            tvRegOrderDocName.setText(orderSubmit.doctorName);
            tvRegOrderDocTitle.setText(orderSubmit.doctorTitle);
        }else {
            llRegOrderDoc.setVisibility(View.GONE);
            llRegOrderDocBig.setVisibility(View.VISIBLE);
            tvRegOrderDocNameBig.setText(orderSubmit.doctorName);
            tvRegOrderDocTitleBig.setText(orderSubmit.doctorTitle);
        }

        tvRegOrderHosName.setText(orderSubmit.hosName);
        tvRegOrderDeptName.setText(orderSubmit.hospDeptName);
        // Not guarded here, unlike initSpecView: visitDate is passed to the formatter even when
        // empty.
        tvRegOrderVisitDate.setText(DateUtils.getRegConfirmDate(orderSubmit.visitDate) + " " + orderSubmit.scheduleName);

        // hosId 1 shows the fee row with a "¥" prefix, e.g. feeValueTitle "50" becomes "¥50", and
        // hides the visit-time row; any other hospital shows visit time instead.
        if (1 == orderSubmit.hosId) {
            llRegOrderVisitSpecFee.setVisibility(View.VISIBLE);
            tvRegOrderVisitSpecFee.setText("¥" + orderSubmit.feeValueTitle);
            llRegOrderVisitTime.setVisibility(View.GONE);
        } else {
            llRegOrderVisitSpecFee.setVisibility(View.GONE);
            llRegOrderVisitTime.setVisibility(View.VISIBLE);
            tvRegOrderVisitTime.setText(orderSubmit.visitTimeShow);
        }

    }

    /**
     * Same layout as initView, but shows the specialty name and hides the title view in whichever
     * row is used.
     */
    void initSpecView(){
        GlideUtils.loadDoctorImage(this, orderSubmit.doctorAvatarUrl, imvRegOrderDocHeader);
        if(!TextUtils.isEmpty(orderSubmit.specName) && orderSubmit.specName.length()<=6) {
            llRegOrderDoc.setVisibility(View.VISIBLE);
            llRegOrderDocBig.setVisibility(View.GONE);
            tvRegOrderDocName.setText(orderSubmit.specName);
            tvRegOrderDocTitle.setVisibility(View.GONE);
        }else {
            llRegOrderDoc.setVisibility(View.GONE);
            llRegOrderDocBig.setVisibility(View.VISIBLE);
            tvRegOrderDocNameBig.setText(orderSubmit.specName);
            tvRegOrderDocTitleBig.setVisibility(View.GONE);
        }


        tvRegOrderHosName.setText(orderSubmit.hosName);
        tvRegOrderDeptName.setText(orderSubmit.hospDeptName);
        // With an empty visitDate the date view keeps its layout text and scheduleName is not
        // shown.
        if(!TextUtils.isEmpty(orderSubmit.visitDate)) tvRegOrderVisitDate.setText(DateUtils.getRegConfirmDate(orderSubmit.visitDate) + " " + orderSubmit.scheduleName);

        if(1 == orderSubmit.hosId){
            llRegOrderVisitSpecFee.setVisibility(View.VISIBLE);
            tvRegOrderVisitSpecFee.setText("¥" + orderSubmit.feeValueTitle);
            llRegOrderVisitTime.setVisibility(View.GONE);
        }else {
            llRegOrderVisitSpecFee.setVisibility(View.GONE);
            llRegOrderVisitTime.setVisibility(View.VISIBLE);
            tvRegOrderVisitTime.setText(orderSubmit.visitTimeShow);
        }

    }

    /**
     * Called by the presenter around its requests to show and hide the loading indicator.
     */
    @Override
    public void onStartLoading() {
        showLoading(this, "加载中。。。");
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }

    /**
     * A null payload is replaced by an empty result, so the result screen still receives the code
     * and message; hospital, department and doctor ids come from the local order. finish() means
     * Back from the result screen does not return here.
     */
    @Override
    public void setRegOrderResult(BasicResponse<SubmitRegOrderResult> result) {
        SubmitRegOrderResult submitRegOrderResult;
        if(result.getData() == null) submitRegOrderResult = new SubmitRegOrderResult();
        else submitRegOrderResult = result.getData();

        submitRegOrderResult.setResultCode(result.getCode());
        submitRegOrderResult.setHospitalId(orderSubmit.hosId);
        submitRegOrderResult.setDeptId(orderSubmit.hospDeptCode);
        submitRegOrderResult.setDoctorId(orderSubmit.doctorId);
        submitRegOrderResult.setResultMsg(result.getMsg());
        ActivityJumpUtils.openRegOrderResult(this, submitRegOrderResult);
        finish();
    }

    @OnClick({R.id.rl_reg_order_person, R.id.tv_reg_order, R.id.rl_reg_order_person_identity})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both pickers use request code 10000, so onActivityResult handles them the same way;
            // a hosId other than 1 or 2 opens nothing.
            case R.id.rl_reg_order_person:
                if (2 == orderSubmit.hosId) {
                    Intent intent = new Intent(this, QiLuCodeShowDialogActivity.class);
                    intent.putExtra("mReferralPatInfoBeanResult", mReferralPatInfoBeanResult);
                    startActivityForResult(intent, 10000);
                } else if (1 == orderSubmit.hosId) {
                    Intent intent = new Intent(this, BeiErSelectPatActivity.class);
                    intent.putExtra("mReferralPatInfoBeanResult", mReferralPatInfoBeanResult);
                    startActivityForResult(intent, 10000);
                }
                break;
            case R.id.tv_reg_order:
                // hosId 2 submits the order directly; hosId 1 calls lockAptReg with the user, reg
                // token, med card, a fixed 0 and the chosen pay type.
                if(canSubmit){
                    if (orderSubmit.hosId == 2) {
                        mARegOrderConfirmPresenter.submitRegOrder(orderSubmit);
                    } else if (1 == orderSubmit.hosId) {
                        mARegOrderConfirmPresenter.lockAptReg(orderSubmit.getUserid(), orderSubmit.regToken, orderSubmit.getMedCardId(), 0, orderSubmit.getUserPayType());
                    }
                }
                break;
            case R.id.rl_reg_order_person_identity:
                chooseRegOrderPersonIdentity();
                break;
        }
    }

    /**
     * 判断预约按钮状态
     */
    private void submitBtnStatus(){
        // Only the trimmed patient name decides the state, so choosing a pay type cannot enable
        // submit without a patient.
        if(TextUtils.isEmpty(tvRegOrderPerson.getText().toString().trim())){
            canSubmit = false;
            // selected drives the button's look and clickable its touch handling; both change
            // together with canSubmit.
            tvRegOrder.setSelected(false);
            tvRegOrder.setClickable(false);
        }else{
            canSubmit = true;
            tvRegOrder.setSelected(true);
            tvRegOrder.setClickable(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result of 10001 from request 10000 is used; any other code, including a cancel,
        // keeps the current selection.
        if (requestCode == 10000 && resultCode == 10001) {
            if (data.getSerializableExtra("mReferralPatInfoBeanResult") != null) {
                mReferralPatInfoBeanResult = (ReferralPatInfoBean) data.getSerializableExtra("mReferralPatInfoBeanResult");
                if (mReferralPatInfoBeanResult != null) {
                    rlRegOrderCardId.setVisibility(View.VISIBLE);
                    tvRegOrderPerson.setText(mReferralPatInfoBeanResult.getPatName());
                    // With no card number the text switches to "注册二维码" and the identity label is
                    // hidden.
                    if (!TextUtils.isEmpty(mReferralPatInfoBeanResult.getMedCardNo())) {
                        tvRegOrderMedCardId.setText(mReferralPatInfoBeanResult.getMedCardNo());
                        tvPersonIdentity.setVisibility(View.VISIBLE);
                    } else {
                        tvRegOrderMedCardId.setText("注册二维码");
                        tvPersonIdentity.setVisibility(View.GONE);
                    }
                    // Writes the picked patient's ids into the order so a later submit sends them.
                    orderSubmit.setMedCardId(mReferralPatInfoBeanResult.getMedcardId());
                    orderSubmit.setUserid(mReferralPatInfoBeanResult.getUserid());
                    submitBtnStatus();
                    // hosId 1 then asks for pay-type options; the answer arrives in
                    // setUserPayTypeOptionResult.
                    if (1 == orderSubmit.hosId) {
                        mARegOrderConfirmPresenter.getUserPayTypeOption(mReferralPatInfoBeanResult.getUserid(), orderSubmit.regToken, mReferralPatInfoBeanResult.getMedcardId());
                    }
                }
            }
        }
    }

    /**
     * A null result is ignored; showOptions equal to 1 shows the identity row, and any other value
     * hides it.
     */
    @Override
    public void setUserPayTypeOptionResult(UserPayTypeOption result) {
        if (result != null) {
            userPayTypeOption = result;
            if (result.getShowOptions() == 1) {
                rlRegOrderPersonIdentity.setVisibility(View.VISIBLE);
            } else
                rlRegOrderPersonIdentity.setVisibility(View.GONE);
            submitBtnStatus();
        }
    }

    /**
     * Bottom-anchored identity picker; it is shown only if not already showing, and its item
     * listener is set again on every call.
     */
    void chooseRegOrderPersonIdentity() {
        if (mChoosePersonIdentityDialog == null)
            mChoosePersonIdentityDialog = new CustomDialog(this, R.layout.view_select_reg_order_person_identity,
                    new int[]{
                            R.id.imv_cancel,
                            R.id.tv_choose_person_identity_medicare,
                            R.id.tv_choose_person_identity_medicare_yd,
                            R.id.tv_choose_person_identity_medicare_none
                    }, 0, true, true, Gravity.BOTTOM);
        if (mChoosePersonIdentityDialog != null && !mChoosePersonIdentityDialog.isShowing())
            mChoosePersonIdentityDialog.show();
        if (mChoosePersonIdentityDialog != null) {
            mChoosePersonIdentityDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
                @Override
                public void OnCustomDialogItemClick(CustomDialog dialog, View view) {
                    // Each option sets the label and a userPayType of 1, 2 or 3, which lockAptReg
                    // later sends; the cancel icon only dismisses.
                    switch (view.getId()) {
                        case R.id.imv_cancel:
                            mChoosePersonIdentityDialog.dismiss();
                            break;
                        case R.id.tv_choose_person_identity_medicare:
                            tvRegOrderPersonIdentity.setText("北京市医保用户");
                            orderSubmit.setUserPayType(1);
                            mChoosePersonIdentityDialog.dismiss();
                            submitBtnStatus();
                            break;
                        case R.id.tv_choose_person_identity_medicare_yd:
                            tvRegOrderPersonIdentity.setText("异地医保用户");
                            orderSubmit.setUserPayType(2);
                            mChoosePersonIdentityDialog.dismiss();
                            submitBtnStatus();
                            break;
                        case R.id.tv_choose_person_identity_medicare_none:
                            tvRegOrderPersonIdentity.setText("非医保用户");
                            orderSubmit.setUserPayType(3);
                            mChoosePersonIdentityDialog.dismiss();
                            submitBtnStatus();
                            break;
                    }
                }
            });
        }
    }

    /**
     * Gives the presenter this activity as its context.
     */
    @Override
    public Activity getActivity() {
        return this;
    }
}
