/*
 * Creates or edits a prescription template, which is a name plus a list of drugs. initViews reads
 * presId (0 means a new template), templateType and optional initial medicines, then attaches the
 * presenter and, for an existing template, requests its data, which setPresTempInfo loads. Drugs
 * are added and edited on Flutter pages opened through FlutterBoost, and their results come back
 * in onFlutterPageBackWithData. Renaming goes through the title activity, whose result
 * onActivityResult applies. Save turns the name and drugs into JSON, Base64-encodes it and sends
 * it to editPrescTemplate, and setEditPresTempSuccess closes the screen.
 */
package com.eldaza.futang.doctor.module.template;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.safe.Base64;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.GsonUtils;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.flutter.FlutterBackEventReceiver;
import com.eldaza.futang.doctor.module.facingeachother.bean.SelectDrugsBean;
import com.eldaza.futang.doctor.module.template.adapter.PresEditDrugsAdapter;
import com.eldaza.futang.doctor.module.template.bean.PrescriptionTemplateListBean;
import com.eldaza.futang.doctor.module.template.bean.TemplateCreateEntranceBean;
import com.eldaza.futang.doctor.module.template.presenter.APrescriptionTemplateInfoPresenter;
import com.eldaza.futang.doctor.module.template.presenter.PrescriptionTemplateInfoPresenterImpl;
import com.eldaza.futang.doctor.module.template.view.IPrescriptionTemplateInfoView;
import com.eldaza.futang.doctor.utils.DoctorDialogUtils;
import com.eldaza.futang.doctor.utils.UIUtils;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PrescriptionTemplateEditActivity extends BchBaseActivity implements
    IPrescriptionTemplateInfoView, FlutterBackEventReceiver {
    @BindView(R.id.commonTitleView)
    CommonTitleView mTemplateListTitleView;
    @BindView(R.id.tv_pres_temp_name)
    TextView mTvPresTempName;
    @BindView(R.id.pres_temp_drugs_recyclerView)
    RecyclerView mPresTempDrugsRecyclerView;
    @BindView(R.id.lin_add_drugs)
    LinearLayout mLinAddDrugs;
    PresEditDrugsAdapter mPresEditDrugsAdapter;
    private APrescriptionTemplateInfoPresenter presenter;
    /**
     * 0 marks a new template; it selects the save mode, whether existing data is loaded and the
     * wording of the discard dialog.
     */
    private int mPresId = 0;
    /**
     * Defaults to 1 and is mapped to a medicine source when drugs are added.
     */
    private int templateType = 1;
    /**
     * The adapter holds this same instance, so every change mutates it in place and then notifies
     * the adapter.
     */
    List<SelectDrugsBean> drugs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prescription_template_edit);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        mPresId = getIntent().getIntExtra("presId", 0);
        templateType = getIntent().getIntExtra("templateType", 1);
        Serializable serializableExtra = getIntent().getSerializableExtra("medicines");
        if (serializableExtra != null) {
            // The extra is expected to be an ArrayList; its elements are added without a type
            // check.
            List list = (ArrayList) serializableExtra;
            drugs.addAll(list);
        }

        presenter = new PrescriptionTemplateInfoPresenterImpl();
        presenter.attach(this);
        presenter.onCreate(null);
        mTemplateListTitleView.mRightTextTv.setVisibility(View.VISIBLE);
        mTemplateListTitleView.mRightTextTv.setText("保存");
        // Save checks first for a non-blank name, then for at least one drug, and shows a toast
        // for whichever check fails first.
        mTemplateListTitleView.mRightTextTv.setOnClickListener(v -> {
            if (mTvPresTempName.getText().toString().trim().isEmpty()) {
                ToastUtils.show("请输入模版名称");
            } else if (drugs.size() == 0) {
                ToastUtils.show("请添加药品");
            } else {
                PrescriptionTemplateListBean prescriptionTemplateListBean = new PrescriptionTemplateListBean();
                prescriptionTemplateListBean.setDrugs(drugs);
                prescriptionTemplateListBean.setTemplateName(mTvPresTempName.getText().toString().trim());
                String json = GsonUtils.toJson(prescriptionTemplateListBean);
                Logger.json(json);
                // Mode 1 creates a template and mode 2 updates the one with mPresId. The payload
                // is the JSON encoded in the platform default charset, then Base64.
                if (mPresId == 0) {
                    presenter.editPrescTemplate(1, mPresId, Base64.encode(json.getBytes()));
                } else {
                    presenter.editPrescTemplate(2, mPresId, Base64.encode(json.getBytes()));
                }
            }
        });
        // The back icon runs the same discard confirmation as the system back button.
        mTemplateListTitleView.mBackIv.setOnClickListener(v -> {
            savePresTemp();
        });
        mPresEditDrugsAdapter = new PresEditDrugsAdapter(drugs);
        mPresTempDrugsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mPresTempDrugsRecyclerView.setAdapter(mPresEditDrugsAdapter);
        mPresEditDrugsAdapter.setOnItemClickListener((adapter, view, i) -> {
            SelectDrugsBean data = drugs.get(i);
            // Drugs with status 0 cannot be edited; only a toast is shown.
            if (data.getStatus() == 0) {
                ToastUtils.show("该药品已停用");
                return;
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("medicineInfo", data.toMap());
            params.put("medicineSource", data.getDrugSource());
            params.put("isEditMode", true);
            params.put("isPrescriptionTemplateMode", true);
            FlutterBoost.instance().open(
                    new FlutterBoostRouteOptions.Builder()
                            .pageName("flutter_medicine_usage_add")
                            .arguments(params)
                            .build()
            );
        });
        mPresEditDrugsAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            SelectDrugsBean drugsBean = drugs.get(i);
            int quantity = drugsBean.getQuantity();
            switch (view.getId()) {
                // Increments with no upper bound.
                case R.id.image_pres_drug_edit_oods_add:
                    drugsBean.setQuantity(quantity + 1);
                    mPresEditDrugsAdapter.notifyDataSetChanged();
                    break;
                case R.id.image_pres_drug_edit_oods_remove:
                    if (!UIUtils.NoDoubleClickUtils.isDoubleClick()) {
                        // At quantity 1 a decrement becomes a delete confirmation instead of
                        // reaching 0. The drug is removed only if the user confirms, and the
                        // refresh below redraws the unchanged list in the meantime.
                        if (quantity == 1) {
                            DoctorDialogUtils.showOkAndCancelDialog(getActivity(), "取消", "确定", "确定要删除该药品？", new BchMaterialDialog.BchSingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog) {
                                    // Removes the object rather than its position, so the removal
                                    // stays correct even if the list shifted while the dialog was
                                    // open.
                                    drugs.remove(drugsBean);
                                    mPresEditDrugsAdapter.notifyDataSetChanged();
                                }
                            });
                        } else {
                            // For example, a quantity of 3 becomes 2.
                            quantity--;
                            drugsBean.setQuantity(quantity);
                        }
                        mPresEditDrugsAdapter.notifyDataSetChanged();
                    }
                    break;
                case R.id.tv_drug_edit_delete:
                    if (!UIUtils.NoDoubleClickUtils.isDoubleClick()) {
                        DoctorDialogUtils.showOkAndCancelDialog(getActivity(), "取消", "确定", "确定要删除该药品？", new BchMaterialDialog.BchSingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog) {
                                drugs.remove(drugsBean);
                                mPresEditDrugsAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                    break;
            }
        });
        if (mPresId != 0) {
            presenter.getPrescTemplateInfo(mPresId);
        }
    }

    @OnClick({R.id.lin_add_drugs, R.id.tv_pres_temp_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_add_drugs:
                HashMap<String, Object> params = new HashMap<>();
                // Maps templateType to a medicine source: 1 gives 1, 2 gives 2, 3 gives 1001, and
                // any other value gives -1.
                int medicineSource = -1;
                if (templateType == 1) {
                    medicineSource = 1;
                } else if (templateType == 2) {
                    medicineSource = 2;
                } else if (templateType == 3) {
                    medicineSource = 1001;
                }
                params.put("medicineSource", medicineSource);
                List<String> selectedMedicineIds = new ArrayList<>();
                // Sends the codes of the drugs already in the template to the picker.
                for (SelectDrugsBean selectedMedicine : drugs) {
                    selectedMedicineIds.add(selectedMedicine.getCode());
                }
                params.put("selectedMedicineIds", selectedMedicineIds);
                params.put("isPrescriptionTemplateMode", true);
                FlutterBoost.instance().open(
                        new FlutterBoostRouteOptions.Builder()
                                .pageName("flutter_mixed_medicines_choose")
                                .arguments(params)
                                .build()
                );
                break;
            case R.id.tv_pres_temp_name://重命名
                // Opens the title editor with the current trimmed name; the new name is applied in
                // onActivityResult.
                ActivityJumpUtils.openPresTemplateEditTitleActivity(this, mTvPresTempName.getText().toString().trim());
                break;
        }
    }

    /**
     * Back never finishes directly; the screen closes only when the user confirms the discard
     * dialog.
     */
    @Override
    public void onBackPressed() {
        savePresTemp();
    }

    private void savePresTemp() {
        if (mPresId == 0) {
            DoctorDialogUtils.showOkAndCancelDialog(getActivity(), "否", "是", "是否放弃新建处方模版？", dialog -> {
                finish();
            });
        } else {
            DoctorDialogUtils.showOkAndCancelDialog(getActivity(), "否", "是", "是否放弃处方模版的编辑？", dialog -> {
                finish();
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs request code 10088 and a non-empty title; resultCode is not checked, and an empty
        // title keeps the current name.
        if (requestCode == 10088 && data != null && !TextUtils.isEmpty(data.getStringExtra("setTitleString"))) {
            String name = data.getStringExtra("setTitleString");
            mTvPresTempName.setText(name);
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
     * A null bean is ignored. Otherwise the current drugs, including any passed in the "medicines"
     * extra, are replaced by the loaded ones.
     */
    @Override
    public void setPresTempInfo(PrescriptionTemplateListBean prescriptionTemplateListBean) {
        if (prescriptionTemplateListBean != null) {
            mTvPresTempName.setText(prescriptionTemplateListBean.getTemplateName());
            drugs.clear();
            if (prescriptionTemplateListBean.getDrugs() != null) {
                drugs.addAll(prescriptionTemplateListBean.getDrugs());
                mPresEditDrugsAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setEditPresTempSuccess() {
        ToastUtils.show("模板保存成功");
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }


    @Override
    public void onReceivedTemplateCreateEntrance(List<TemplateCreateEntranceBean> list) {

    }

    @Override
    public void onFlutterPageBackWithData(HashMap<String, Object> flutterResult) {
        // An edited drug takes precedence when both keys are present. It is matched to the list
        // with SelectDrugsBean.equals, and if nothing matches the method returns without
        // refreshing.
        if (flutterResult.get("editedDrugInfo") != null) {
            HashMap editedDrugInfo = (HashMap) flutterResult.get("editedDrugInfo");
            SelectDrugsBean selectDrugsBean = new SelectDrugsBean(editedDrugInfo);
            SelectDrugsBean findDrugsBean = null;
            for (SelectDrugsBean bean : drugs) {
                if (bean.equals(selectDrugsBean)) {
                    findDrugsBean = bean;
                    break;
                }
            }
            if (findDrugsBean == null) {
                return;
            }
            int index = drugs.indexOf(findDrugsBean);
            // Removing and re-inserting at the same index keeps the order: a drug at index 2 of 4
            // stays at index 2.
            drugs.remove(index);
            drugs.add(index, selectDrugsBean);
        } else if (flutterResult.get("addedDrugInfo") != null) {
            HashMap addedDrugInfo = (HashMap) flutterResult.get("addedDrugInfo");
            SelectDrugsBean selectDrugsBean = new SelectDrugsBean(addedDrugInfo);
            // Newly added drugs go to the top of the list.
            drugs.add(0, selectDrugsBean);
        }
        mPresEditDrugsAdapter.notifyDataSetChanged();
    }
}
