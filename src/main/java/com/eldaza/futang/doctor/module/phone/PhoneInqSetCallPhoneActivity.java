/*
 * Lets the doctor change the phone number used to answer consultation calls. The input is
 * prefilled from the "phone" intent extra. A text watcher enables the commit button only while the
 * input has text. On click, the trimmed number must be non-empty and 11 characters long before
 * changeInqPhoneStatus sends a type "4" setServiceLimit request through PhoneSettingPresenterImpl.
 * Success shows a toast and closes the screen, and errors show a dismiss-only dialog. The other
 * IPhoneSettingView callbacks are empty because this screen never queries or opens the service.
 */
package com.eldaza.futang.doctor.module.phone;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.afollestad.materialdialogs.MaterialDialog;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.module.phone.bean.NewServiceInfoBean;
import com.eldaza.futang.doctor.module.phone.presenter.APhoneSettingPresenter;
import com.eldaza.futang.doctor.module.phone.presenter.PhoneSettingPresenterImpl;
import com.eldaza.futang.doctor.module.phone.view.IPhoneSettingView;
import com.eldaza.futang.doctor.utils.DoctorDialogUtils;

import java.util.HashMap;
import java.util.Map;

public class PhoneInqSetCallPhoneActivity extends BchBaseActivity implements IPhoneSettingView {

    @BindView(R.id.edit_call_phone)
    EditText editCallPhone;
    @BindView(R.id.tv_call_phone_commit)
    TextView tvCallPhoneCommit;


    private APhoneSettingPresenter mAPhoneSettingPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_set_call_phone);
        ButterKnife.bind(this);
        initViews();
    }


    @Override
    public void initViews() {
        // A missing extra leaves the input empty. The cursor is placed at the trimmed length,
        // which never exceeds the full text length.
        editCallPhone.setText(getIntent().getStringExtra("phone"));
        editCallPhone.setSelection(editCallPhone.getText().toString().trim().length());
        // The watcher is added only after the prefill, so the button starts disabled even when a
        // number is prefilled, and the first edit enables it.
        tvCallPhoneCommit.setSelected(false);
        tvCallPhoneCommit.setEnabled(false);

        mAPhoneSettingPresenter = new PhoneSettingPresenterImpl();
        mAPhoneSettingPresenter.attach(this);
        mAPhoneSettingPresenter.onCreate(null);

        editCallPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This checks the untrimmed text, so spaces alone enable the button; the trim in
                // the click handler catches that case.
                if (!TextUtils.isEmpty(s.toString())) {
                    tvCallPhoneCommit.setSelected(true);
                    tvCallPhoneCommit.setEnabled(true);
                } else {
                    tvCallPhoneCommit.setSelected(false);
                    tvCallPhoneCommit.setEnabled(false);
                }

            }
        });

        tvCallPhoneCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = editCallPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                // Only the length is checked: a 10-character entry such as "1381234567" is
                // rejected, and any 11 characters pass.
                if (phone.length() != 11) {
                    ToastUtils.show("请填写正确的手机号");
                    return;
                }

                changeInqPhoneStatus(phone);
            }
        });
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
    public void setServiceLimitSuccess(int flag) {
        // flag is not used here; this screen always sends 0.
        ToastUtils.show("设置成功");
        finish();
    }

    @Override
    public void setError(String error) {
        DoctorDialogUtils.showErrorDialog(this, error, new BchMaterialDialog.BchSingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void setOpenPhoneServiceSuccess() {

    }

    @Override
    public void setServicePackageBean(NewServiceInfoBean mServicePackageBean) {

    }



    /**
     * 设置接听电话
     */
    private void changeInqPhoneStatus(String phone) {

        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("doctorid", CommonSharePreference.getUserId());
        // type "4" with realPhone sets the answering number for service "9". The flag argument 0
        // matters nowhere, because this activity's success callback ignores it.
        stringStringMap.put("type", "4");
        stringStringMap.put("serviceId", "9");
        stringStringMap.put("realPhone", phone);

        mAPhoneSettingPresenter.setServiceLimit(stringStringMap, 0);

    }


    @Override
    public Activity getActivity() {
        return this;
    }


}
