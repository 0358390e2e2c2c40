/*
 * Builds the screen where a doctor creates, edits or deletes a phone-consultation package, and
 * forwards each request to a presenter. A non-zero packageId extra switches the screen to edit
 * mode, which prefills the fields from intent extras and adds a delete action and a notice line.
 * Text watchers cache the trimmed price and time and keep the commit button enabled only while
 * both are non-empty. Range checks run when a field loses focus and again on commit. The presenter
 * answers through the view callbacks, which show a toast and close the screen, or show an error
 * dialog.
 */
package com.eldaza.futang.doctor.module.phone;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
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
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.mine.entity.ServicePackageBean;
import com.eldaza.futang.doctor.module.phone.bean.PhoneNoticesBean;
import com.eldaza.futang.doctor.module.phone.presenter.APhoneCreateEditPackagePresenter;
import com.eldaza.futang.doctor.module.phone.presenter.PhoneCreateEditPackageImpl;
import com.eldaza.futang.doctor.module.phone.view.IPhoneCreateEditPackageView;
import com.eldaza.futang.doctor.utils.CustomersUtil;
import com.eldaza.futang.doctor.utils.DoctorDialogUtils;
import com.eldaza.futang.doctor.utils.NoUnderlineSpan;

import java.util.HashMap;
import java.util.Map;

/**
 * The view side of the presenter pair: it owns the presenter, and presenter results come back in
 * through the IPhoneCreateEditPackageView methods below.
 */
public class PhoneCreateEditPackageActivity extends BchBaseActivity implements IPhoneCreateEditPackageView {
    @BindView(R.id.consultation_title)
    CommonTitleView consultationTitle;
    @BindView(R.id.edit_phone_package_price)
    EditText editPhonePackagePrice;
    @BindView(R.id.tv_phone_package_price_Tips)
    TextView tvPhonePackagePriceTips;
    @BindView(R.id.lin_error_price)
    LinearLayout linErrorPrice;
    @BindView(R.id.edit_phone_package_time)
    EditText editPhonePackageTime;
    @BindView(R.id.tv_phone_package_time_Tips)
    TextView tvPhonePackageTimeTips;
    @BindView(R.id.lin_error_time)
    LinearLayout linErrorTime;
    @BindView(R.id.edit_phone_package_explain)
    EditText editPhonePackageExplain;
    @BindView(R.id.tv_package_explain_num)
    TextView tvPackageExplainNum;
    @BindView(R.id.tv_phone_package_commit)
    TextView tvPhonePackageCommit;
    @BindView(R.id.lin_noti)
    LinearLayout linNoti;
    @BindView(R.id.tv_noti)
    TextView tvNoti;
    private APhoneCreateEditPackagePresenter mAPhoneCreateEditPackagePresenter;
    /**
     * Cached trimmed copies of the price and time fields. The watchers and focus listeners keep
     * them current, and the two range checks read only these copies, never the fields.
     */
    private String mPhonePackagePrice = "";
    private String mPhonePackageTime = "";
    private String mPhoneDoctorDemand = "";
    /**
     * Zero means create mode; any positive id means edit mode and is sent back as packageId on
     * commit.
     */
    private int mPhonePackageId = 0;
    private int mPhoneOnlyHisUser = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_create_edit_package);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        // The presenter must be attached before any request below, because queryNotices can be
        // called in edit mode within this same method.
        mAPhoneCreateEditPackagePresenter = new PhoneCreateEditPackageImpl();
        mAPhoneCreateEditPackagePresenter.attach(this);
        mAPhoneCreateEditPackagePresenter.onCreate(null);
        mPhonePackageId = getIntent().getIntExtra("packageId", 0);
        mPhoneOnlyHisUser = getIntent().getIntExtra("onlyHisUser", 0);
        // These may be null when the extras are absent. That is harmless, since TextUtils.isEmpty
        // treats null as empty and the watchers overwrite the values on the first edit.
        mPhonePackagePrice = getIntent().getStringExtra("packagePrice");
        mPhonePackageTime = getIntent().getStringExtra("packageTimes");
        mPhoneDoctorDemand = getIntent().getStringExtra("doctorDemand");
        if (mPhonePackageId > 0) {
            consultationTitle.mMiddleTextTv.setText("修改电话问诊套餐");
            consultationTitle.mRightTextTv.setVisibility(View.VISIBLE);
            consultationTitle.mRightTextTv.setText("删除");
            consultationTitle.mRightTextTv.setTextColor(getResources().getColor(R.color.red));
            consultationTitle.mRightTextTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DoctorDialogUtils.showOkAndCancelDialog(PhoneCreateEditPackageActivity.this,
                            "取消",
                            "确认删除",
                            "删除后，患者将无法使用该套餐向您发起电话问诊，已使" +
                                    "用该套餐发起问诊的用户不受影响", new BchMaterialDialog.BchSingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog) {
                                    mAPhoneCreateEditPackagePresenter.removeServicePhonePackage(mPhonePackageId);
                                }
                            });
                }
            });
            // The fields are prefilled before the text watchers are attached, so no watcher fires
            // here. That is why the commit button is enabled by hand just below.
            editPhonePackagePrice.setText(mPhonePackagePrice);
            // Puts the cursor after the prefilled price, e.g. at index 3 for "120".
            editPhonePackagePrice.setSelection(editPhonePackagePrice.getText().toString().length());
            editPhonePackageTime.setText(mPhonePackageTime);
            editPhonePackageExplain.setText(mPhoneDoctorDemand);
            tvPhonePackageCommit.setSelected(true);
            tvPhonePackageCommit.setEnabled(true);
            linNoti.setVisibility(View.VISIBLE);
            // The notice is fetched only when editing; its text arrives later through
            // setPhoneNoticesBean.
            Map<String, String> map = new HashMap<String, String>();
            map.put("queryKey", "doctor_package_role");
            mAPhoneCreateEditPackagePresenter.queryNotices(map);
        } else {
            consultationTitle.mRightTextTv.setVisibility(View.GONE);
            consultationTitle.mMiddleTextTv.setText("添加电话问诊套餐");
            linNoti.setVisibility(View.GONE);
        }
        // Any focus change hides the price error and restores the normal colour. Only losing focus
        // re-runs the range check, so an error appears after the user leaves the field.
        editPhonePackagePrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                linErrorPrice.setVisibility(View.GONE);
                editPhonePackagePrice.setTextColor(getResources().getColor(R.color.text_color));
                editPhonePackagePrice.setSelected(false);
                mPhonePackagePrice = editPhonePackagePrice.getText().toString().trim();
                if (!hasFocus) {
                    mPriceEditTextChangeListener();
                }
            }
        });
        editPhonePackagePrice.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each watcher updates its own cached value and tests it against the other field's
                // cached value. Clearing either field disables commit, e.g. price "80" with empty
                // time leaves it disabled.
                mPhonePackagePrice = s.toString().trim();
                if (TextUtils.isEmpty(mPhonePackagePrice) || TextUtils.isEmpty(mPhonePackageTime)) {
                    tvPhonePackageCommit.setSelected(false);
                    tvPhonePackageCommit.setEnabled(false);
                } else {
                    tvPhonePackageCommit.setSelected(true);
                    tvPhonePackageCommit.setEnabled(true);
                }
            }
        });
        editPhonePackageTime.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                linErrorTime.setVisibility(View.GONE);
                editPhonePackageTime.setTextColor(getResources().getColor(R.color.text_color));
                editPhonePackageTime.setSelected(false);
                mPhonePackageTime = editPhonePackageTime.getText().toString().trim();
                if (!hasFocus) {
                    mTimeEditTextChangeListener();
                }
            }
        });
        editPhonePackageTime.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mPhonePackageTime = s.toString().trim();
                if (TextUtils.isEmpty(mPhonePackagePrice) || TextUtils.isEmpty(mPhonePackageTime)) {
                    tvPhonePackageCommit.setSelected(false);
                    tvPhonePackageCommit.setEnabled(false);
                } else {
                    tvPhonePackageCommit.setSelected(true);
                    tvPhonePackageCommit.setEnabled(true);
                }
            }
        });
        // Shows the current character count of the explanation, e.g. "12" after twelve characters.
        editPhonePackageExplain.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tvPackageExplainNum.setText(s.toString().length() + "");
            }
        });
    }

    /**
     * Returns true only for a whole number of minutes from 2 to 100, e.g. "2" and "100" pass while
     * "1" and "101" show the matching error. An empty value returns false without showing any
     * error.
     */
    private boolean mTimeEditTextChangeListener() {
        if (!TextUtils.isEmpty(mPhonePackageTime)) {
            // Integer.parseInt accepts only digits with an optional sign, so the value must be a
            // plain integer string.
            if (Integer.parseInt(mPhonePackageTime) < 2) {
                linErrorTime.setVisibility(View.VISIBLE);
                editPhonePackageTime.setTextColor(getResources().getColor(R.color.color_cEF695D));
                tvPhonePackageTimeTips.setText("最小可输入2分钟");
                editPhonePackageTime.setSelected(true);
                return false;
            } else if (Integer.parseInt(mPhonePackageTime) > 100) {
                linErrorTime.setVisibility(View.VISIBLE);
                editPhonePackageTime.setTextColor(getResources().getColor(R.color.color_cEF695D));
                tvPhonePackageTimeTips.setText("最大可输入100分钟");
                editPhonePackageTime.setSelected(true);
                return false;
            } else {
                linErrorTime.setVisibility(View.GONE);
                editPhonePackageTime.setTextColor(getResources().getColor(R.color.text_color));
                editPhonePackageTime.setSelected(false);
                return true;
            }
        }
        return false;
    }

    /**
     * Same pattern as the time check, for prices from 60 to 1000 inclusive, compared as doubles,
     * so "59.99" fails and "60.0" passes. It also returns false with no error shown when the value
     * is empty.
     */
    private boolean mPriceEditTextChangeListener() {
        if (!TextUtils.isEmpty(mPhonePackagePrice)) {
            if (Double.parseDouble(mPhonePackagePrice) < Double.parseDouble("60")) {
                linErrorPrice.setVisibility(View.VISIBLE);
                editPhonePackagePrice.setTextColor(getResources().getColor(R.color.color_cEF695D));
                tvPhonePackagePriceTips.setText("最小可输入60元");
                editPhonePackagePrice.setSelected(true);
                return false;
            } else if (Double.parseDouble(mPhonePackagePrice) > Double.parseDouble("1000")) {
                linErrorPrice.setVisibility(View.VISIBLE);
                editPhonePackagePrice.setTextColor(getResources().getColor(R.color.color_cEF695D));
                tvPhonePackagePriceTips.setText("最大可输入1000元");
                editPhonePackagePrice.setSelected(true);
                return false;
            } else {
                linErrorPrice.setVisibility(View.GONE);
                editPhonePackagePrice.setTextColor(getResources().getColor(R.color.text_color));
                editPhonePackagePrice.setSelected(false);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onStartLoading() {
        showLoading(this, "");
    }


    @Override
    public void onStopLoading() {
        stopLoading();
    }

    /**
     * Left empty: this screen takes its starting values from the intent instead.
     */
    @Override
    public void setServicePackageBean(ServicePackageBean mServicePackageBean) {

    }

    /**
     * A successful save, and a successful delete below, both close the screen.
     */
    @Override
    public void createServicePhonePackageSuccess() {
        ToastUtils.show("电话问诊套餐添加成功");
        finish();
    }

    @Override
    public void createServicePhonePackageError(String errMsg) {
        DoctorDialogUtils.showErrorDialog(this, errMsg, new BchMaterialDialog.BchSingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void removeServicePhonePackageError(String errMsg) {
        DoctorDialogUtils.showErrorDialog(this, errMsg, new BchMaterialDialog.BchSingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog) {
                dialog.dismiss();
            }
        });
    }


    @Override
    public void removeServicePhonePackageSuccess() {
        ToastUtils.show("删除成功");
        finish();
    }

    @Override
    public void setPhoneNoticesBean(PhoneNoticesBean phoneNoticesBean) {
        if (phoneNoticesBean != null) {
            // The appended bracketed suffix gives setPhoneNoti the "(" and ")" it uses to place
            // the tappable region.
            setPhoneNoti(phoneNoticesBean.getContent() + "(请联系平台客服)");
        }
    }


    /**
     * Reads both fields again so the checks see the current text. Because && short-circuits, an
     * invalid time stops the price check, and only the time error is shown.
     */
    @OnClick(R.id.tv_phone_package_commit)
    public void onViewClicked() {
        mPhonePackageTime = editPhonePackageTime.getText().toString().trim();
        mPhonePackagePrice = editPhonePackagePrice.getText().toString().trim();
        if (mTimeEditTextChangeListener()
                && mPriceEditTextChangeListener()) {
            Map map = new HashMap<>();
            // Converts the price to an integer count of hundredths, rounding half up, e.g. 60.5 →
            // 6050 and 12.345 → 1234.5 → 1235.
            int price = (int) Math.round(Double.parseDouble(mPhonePackagePrice) * 100);
            map.put("doctorid", CommonSharePreference.getUserId());
            map.put("serviceId", "9");
            map.put("packagePrice", price + "");
            map.put("packageTimes", mPhonePackageTime);
            map.put("doctorDemand", editPhonePackageExplain.getText().toString().trim());
            // Edit sends the create map plus the id of the package it changes.
            if (mPhonePackageId > 0) {
                map.put("packageId", mPhonePackageId + "");
                mAPhoneCreateEditPackagePresenter.changeServicePhonePackage(map);
            } else {
                mAPhoneCreateEditPackagePresenter.createServicePhonePackage(map);
            }
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Turns the notice into a span-styled text in which the bracketed part is tappable and
     * coloured. If either bracket is missing, the text is shown plain; an empty content gives an
     * empty view.
     */
    private void setPhoneNoti(String content) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(content)) {
            builder.append(content);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Sets the tap highlight to white so pressing the link does not leave a
                    // coloured block behind.
                    if (widget instanceof TextView) {
                        ((TextView) widget).setHighlightColor(Color.WHITE);
                    }
                    CustomersUtil.getInstance(getActivity()).getServiceInfo((BchBaseActivity) getActivity(), 9, tvNoti);
                }
            };
            // indexOf finds the first bracket pair in the whole text, including any brackets in
            // the notice content itself.
            int span1 = content.indexOf("(");
            int span2 = content.indexOf(")");
            if (span1 != -1 && span2 != -1) {
                // The click and no-underline spans end just before ")", while the colour span also
                // covers it. For "AB(xy)", click covers "(xy" (indices 2–5) and colour covers
                // "(xy)" (2–6).
                builder.setSpan(clickableSpan, span1, span2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new NoUnderlineSpan(), span1, span2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#3956ED"));
                builder.setSpan(colorSpan, span1, span2 + 1, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        tvNoti.setText(builder);
        // A ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
        tvNoti.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call itself.
     */
    private void call(String phoneNum) {
        if (getActivity() == null) return;

        Intent phoneIntent = new Intent("android.intent.action.DIAL");
        phoneIntent.setData(Uri.parse("tel:" + phoneNum));
        getActivity().startActivity(phoneIntent);
    }
}
