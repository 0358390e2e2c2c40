/*
 * Shows a confirmation screen for an appointment order described by a PlusOrderSubmitBean from the
 * Intent, collects the patient's name and phone, and sends them with the bean's regToken to the
 * presenter. initViews fills the doctor and visit fields from the bean and wires both inputs to
 * submitBtnStatus, which decides whether a tap may submit. It then attaches the presenter and
 * loads a rule article into the WebView through ProtocolHelper. The presenter reports back through
 * the loading hooks and putAptOrderError.
 */
package com.eldaza.futang.doctor.module.main.referralplus;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.retrofit.util.ToastUtils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.weight.CircleImageView;
import com.eldaza.futang.doctor.module.main.referralplus.bean.PlusOrderSubmitBean;
import com.eldaza.futang.doctor.module.main.referralplus.presenter.APlusOrderConfirmPresenter;
import com.eldaza.futang.doctor.module.main.referralplus.presenter.PlusOrderConfirmPresenterImpl;
import com.eldaza.futang.doctor.module.main.referralplus.view.IPlusOrderConfirmView;
import com.eldaza.futang.doctor.utils.Article;
import com.eldaza.futang.doctor.utils.DateUtils;
import com.eldaza.futang.doctor.utils.DoctorDialogUtils;
import com.eldaza.futang.doctor.utils.GlideUtils;
import com.eldaza.futang.doctor.utils.ProtocolHelper;

public class PlusOrderConfirmActivity extends BchBaseActivity implements IPlusOrderConfirmView {
    @BindView(R.id.imv_plus_order_doc_header)
    CircleImageView imvPlusOrderDocHeader;
    @BindView(R.id.tv_plus_order_doc_name)
    TextView tvPlusOrderDocName;
    @BindView(R.id.tv_plus_order_doc_title)
    TextView tvPlusOrderDocTitle;
    @BindView(R.id.tv_plus_order_hos_name)
    TextView tvPlusOrderHosName;
    @BindView(R.id.tv_plus_order_dept_name)
    TextView tvPlusOrderDeptName;
    @BindView(R.id.tv_plus_order_visit_date)
    TextView tvPlusOrderVisitDate;
    @BindView(R.id.tv_plus_order_visit_spec_fee)
    TextView tvPlusOrderVisitSpecFee;
    @BindView(R.id.ed_plus_order_pat_name)
    EditText edPlusOrderPatName;
    @BindView(R.id.ed_plus_order_pat_phone)
    EditText edPlusOrderPatPhone;
    @BindView(R.id.tv_plus_order_rule)
    WebView tvPlusOrderRule;
    @BindView(R.id.tv_plus_order)
    TextView tvPlusOrder;

    private PlusOrderSubmitBean mPlusOrderSubmitBean;
    private APlusOrderConfirmPresenter mAPlusOrderConfirmPresenter;

    /**
     * Set only by submitBtnStatus and false at start, so taps do nothing until edits have made
     * both inputs valid.
     */
    private boolean canSubmit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plus_reg_order_confirm);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        // Without the bean there is nothing to show or submit, so the screen closes and returns
        // before the presenter is created or any field of the bean is read.
        mPlusOrderSubmitBean = (PlusOrderSubmitBean) getIntent().getSerializableExtra("PlusOrderSubmitBean");
        if (mPlusOrderSubmitBean == null) {
            this.finish();
            return;
        }
        GlideUtils.loadDoctorImage(this, mPlusOrderSubmitBean.doctorAvatarUrl, imvPlusOrderDocHeader);
        tvPlusOrderDocName.setText(mPlusOrderSubmitBean.doctorName);
        tvPlusOrderDocTitle.setText(mPlusOrderSubmitBean.doctorProfess);
        tvPlusOrderHosName.setText(mPlusOrderSubmitBean.hospName);
        tvPlusOrderDeptName.setText(mPlusOrderSubmitBean.hospDeptName);
        // Joins the formatted date, weekday and period with single spaces; a null weekday or
        // period would appear as the text null.
        tvPlusOrderVisitDate.setText(DateUtils.formatDateStr(mPlusOrderSubmitBean.aptDate) + " " + mPlusOrderSubmitBean.dayOfWeek + " " + mPlusOrderSubmitBean.aptPeriod);
        // The yuan sign is prefixed to regFee as given, with no rounding or formatting, so a fee
        // of 5 shows as ¥5.
        tvPlusOrderVisitSpecFee.setText("¥"+mPlusOrderSubmitBean.regFee);


        // Both watchers re-run the validation after each change, so the button state follows the
        // current text of both fields.
        edPlusOrderPatName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                submitBtnStatus();
            }
        });
        edPlusOrderPatPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                submitBtnStatus();
            }
        });

        // attach hands the presenter this view before onCreate(null) and before any request, so
        // its callbacks have a target.
        mAPlusOrderConfirmPresenter = new PlusOrderConfirmPresenterImpl();
        mAPlusOrderConfirmPresenter.attach(this);
        mAPlusOrderConfirmPresenter.onCreate(null);

        tvPlusOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnClickListener makes the view clickable, and submitBtnStatus has not run
                // before the first edit, so this flag is what blocks early taps.
                if (canSubmit) {
                    String patName = edPlusOrderPatName.getText().toString().trim();
                    String phone = edPlusOrderPatPhone.getText().toString().trim();
                    // Both fields are read and trimmed again at tap time; the presenter takes the
                    // phone before the patient name.
                    mAPlusOrderConfirmPresenter.putAptOrder(mPlusOrderSubmitBean.regToken,phone,patName);
                }
            }
        });

        WebSettings settings = tvPlusOrderRule.getSettings();

        settings.setBlockNetworkImage(false);//查看所有的图片
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Pins text at 100 percent so the rule text is not scaled by the system font size setting.
        settings.setTextZoom(100);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // tipCallback is a field set when the activity is constructed, so it is already non-null
        // when load runs here.
        ProtocolHelper.getInstance().load(this, ProtocolHelper.ProtocoConstEnum.BEIER_REG_SOURCE_TIP, tipCallback);
    }

    /**
     * Only a success with a non-null article changes the WebView, and needCache is ignored; a
     * failure just shows its message as a toast and leaves the rule area empty.
     */
    ProtocolHelper.OnProtocolCallback tipCallback = new ProtocolHelper.OnProtocolCallback() {

        @Override
        public void onSuccess(boolean needCache, Article article) {
            if (article != null) {
                // loadDataWithBaseURL takes the content as-is in UTF-8, so percent signs, hash
                // marks and non-ASCII text are not read as URL escapes.
                tvPlusOrderRule.loadDataWithBaseURL(null, article.content, "text/html", "UTF-8", null);
            }
        }

        @Override
        public void onError(String message) {
            ToastUtils.show(message);
        }

    };

    /**
     * Enables submission only when the trimmed name is non-empty and the trimmed phone has 11
     * characters starting with 1: " 12345678901 " passes after trimming, while "1234567890" (10
     * characters) and "22345678901" fail. The selected and clickable states follow canSubmit.
     */
    private void submitBtnStatus() {
        String patName = edPlusOrderPatName.getText().toString().trim();
        String patPhone = edPlusOrderPatPhone.getText().toString().trim();


        if (TextUtils.isEmpty(patName) ||
                TextUtils.isEmpty(patPhone) ||
                patPhone.length() != 11 ||
                !patPhone.startsWith("1")) {
            canSubmit = false;
            tvPlusOrder.setSelected(false);
            tvPlusOrder.setClickable(false);
        } else {
            canSubmit = true;
            tvPlusOrder.setSelected(true);
            tvPlusOrder.setClickable(true);
        }
    }

    /**
     * Loading hooks map onto the base activity's showLoading and stopLoading.
     */
    @Override
    public void onStartLoading() {
        showLoading();
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }

    /**
     * Lets the presenter reach this screen as an Activity.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Order failures show the presenter's message in a tip dialog, and the screen stays open so
     * the user can tap again.
     */
    @Override
    public void putAptOrderError(String error) {
        DoctorDialogUtils.showTipsDialog(this, error);
    }
}
