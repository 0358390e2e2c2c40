/*
 * Lists the doctor's prescription templates and acts on them. initViews reads the mode and the
 * prescription's drugs from the intent, then wires the title bar, the list clicks and the
 * presenter. onResume loads the list, and setData replaces it and toggles the empty view. Create
 * taps ask the presenter for the allowed entrances and open the editor, and deletes reload the
 * list. In select mode, usePresTemp checks a template's drugs, merges them into the prescription,
 * posts the result on EventBus and closes the screen.
 */
package com.eldaza.futang.doctor.module.template;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zq.mobile.common.storage.CommonSharePreference;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.common.dialog.CustomDialog;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.facingeachother.adapter.SelectDrugsListAdapter;
import com.eldaza.futang.doctor.module.facingeachother.bean.SelectDrugsBean;
import com.eldaza.futang.doctor.module.template.adapter.PresTempListAdapter;
import com.eldaza.futang.doctor.module.template.adapter.TemplateCreateEntranceAdapter;
import com.eldaza.futang.doctor.module.template.bean.PrescriptionTemplateListBean;
import com.eldaza.futang.doctor.module.template.bean.TemplateCreateEntranceBean;
import com.eldaza.futang.doctor.module.template.event.UsePresTempDrugsEvent;
import com.eldaza.futang.doctor.module.template.presenter.APrescriptionTemplateListPresenter;
import com.eldaza.futang.doctor.module.template.presenter.PrescriptionTemplateListPresenterImpl;
import com.eldaza.futang.doctor.module.template.view.IPrescriptionTemplateListView;
import com.eldaza.futang.doctor.utils.DefineStringHelper;
import com.eldaza.futang.doctor.utils.DoctorDialogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 处方模板列表: the doctor's templates, with create, search, view, edit and delete. Opened with
 * isSelectUse true (from a prescription), a row's "use" merges its drugs into the prescription
 * passed in "drugs" and posts UsePresTempDrugsEvent.
 */
public class PrescriptionTemplateListActivity extends BchBaseActivity implements IPrescriptionTemplateListView {

    @BindView(R.id.template_list_title_view)
    CommonTitleView mTemplateListTitleView;
    @BindView(R.id.recyclerview)
    RecyclerView mContentPtrrv;
    @BindView(R.id.relative_have_data)
    RelativeLayout mRelativeHaveData;
    @BindView(R.id.lin_no_data)
    LinearLayout mLinNoData;

    /**
     * The adapter holds templates itself, so the list is changed in place and never reassigned.
     */
    private PresTempListAdapter mPresTempListAdapter;
    private final List<PrescriptionTemplateListBean> templates = new ArrayList<>();
    private APrescriptionTemplateListPresenter presenter;
    /**
     * Set only from the intent; it decides whether row taps open details, and it is passed on to
     * the adapter and the search screen.
     */
    private boolean isSelectUse = false;
    private int templateType = 0;
    /**
     * JSON list of the current prescription's drugs; getStringExtra replaces this default and may
     * leave it null.
     */
    private String drugs = "";
    private Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prescription_template_list);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads after coming back from the edit, detail or search screen.
        presenter.loadData(templateType, "");
    }

    @Override
    public void initViews() {
        // All three extras are read once here; a missing drugs extra leaves drugs null, which
        // usePresTemp treats like empty.
        isSelectUse = getIntent().getBooleanExtra("isSelectUse", false);
        templateType = getIntent().getIntExtra("templateType", 0);
        drugs = getIntent().getStringExtra("drugs");
        mTemplateListTitleView.mMiddleTextTv.setText("处方模板");
        mTemplateListTitleView.mBackIv.setOnClickListener(v -> finish());
        mTemplateListTitleView.mRightIv.setVisibility(View.VISIBLE);
        mTemplateListTitleView.mRightIv.setBackgroundResource(R.mipmap.ic_search);
        // The search screen gets the same mode, type and drugs so it can apply the same use rules.
        mTemplateListTitleView.mRightIv.setOnClickListener(v ->
                ActivityJumpUtils.openPresTempSearchActivity(this, isSelectUse, templateType, drugs));

        mPresTempListAdapter = new PresTempListAdapter(templates, isSelectUse);
        mContentPtrrv.setLayoutManager(new LinearLayoutManager(this));
        mContentPtrrv.setAdapter(mPresTempListAdapter);
        mPresTempListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // In select mode a row tap does nothing; only the child buttons act.
            if (!isSelectUse) {
                ActivityJumpUtils.openPrescriptionTemplateInfoActivity(this, templates.get(position).getTemplateId());
            }
        });
        mPresTempListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            PrescriptionTemplateListBean bean = templates.get(position);
            switch (view.getId()) {
                // Flips the bean's view status and redraws all rows so the adapter shows the
                // change.
                case R.id.lin_pres_recycler_status:
                    bean.setViewStatus(!bean.isViewStatus());
                    mPresTempListAdapter.notifyDataSetChanged();
                    break;
                case R.id.tv_pres_use:
                    usePresTemp(bean);
                    break;
                case R.id.tv_pres_edit:
                    ActivityJumpUtils.openPrescriptionTemplateEditActivity(this, bean.getTemplateId(), bean.getTemplateType());
                    break;
                // Deletion asks first with No and Yes buttons; only Yes sends the request.
                case R.id.tv_pres_delete:
                    DoctorDialogUtils.showOkAndCancelDialog(getActivity(), "否", "是", "是否删除该模版？",
                            new BchMaterialDialog.BchSingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog) {
                                    // Looks the template up again by the position captured when
                                    // the dialog opened, so the list must not change while the
                                    // dialog is up.
                                    presenter.deletePrescTemplate(3, templates.get(position).getTemplateId(), position);
                                }
                            });
                    break;
            }
        });

        presenter = new PrescriptionTemplateListPresenterImpl();
        presenter.attach(this);
        // Created last in initViews, which onCreate runs, so the presenter exists before onResume
        // calls loadData.
        presenter.onCreate(null);
    }

    @OnClick({R.id.tv_create_pres_temp, R.id.tv_new_add_pres_temp})
    public void onClick(View view) {
        // Both create buttons ask which kinds of template this doctor may create.
        presenter.loadTemplateCreateEntrance();
    }

    @Override
    public void onStartLoading() {
        showLoading();
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }

    @Override
    public void onReceivedTemplateCreateEntrance(List<TemplateCreateEntranceBean> createEntrances) {
        // No entrance means nothing to create, so the tap does nothing.
        if (createEntrances == null || createEntrances.isEmpty()) {
            return;
        }
        // With one entrance the choice is skipped: the editor opens with template id 0 and that
        // entry's code as the type.
        if (createEntrances.size() == 1) {
            ActivityJumpUtils.openPrescriptionTemplateEditActivity(this, 0, createEntrances.get(0).getIntegerCode());
            return;
        }
        // Two or more entrances are offered in a bottom dialog; the list is taken below as the
        // first view from getViews().
        CustomDialog dialog = new CustomDialog(getActivity(), R.layout.view_select_template_create_entrance,
                new int[]{R.id.recycler_create_entrance, R.id.tv_cancel}, 0, false, false, Gravity.BOTTOM);
        dialog.show();
        RecyclerView recyclerView = (RecyclerView) dialog.getViews().get(0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        TemplateCreateEntranceAdapter adapter = new TemplateCreateEntranceAdapter(createEntrances);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            // The dialog is dismissed first, then the editor opens with the tapped entrance's
            // code.
            dialog.dismiss();
            ActivityJumpUtils.openPrescriptionTemplateEditActivity(this, 0, createEntrances.get(position).getIntegerCode());
        });
        dialog.setOnDialogItemClickListener((d, view) -> {
            if (view.getId() == R.id.tv_cancel) {
                d.dismiss();
            }
        });
    }

    @Override
    public void setData(List<PrescriptionTemplateListBean> beans) {
        // A null result is ignored and the old rows stay; an empty list shows the no-data view
        // instead of the list.
        if (beans != null) {
            templates.clear();
            templates.addAll(beans);
            mPresTempListAdapter.notifyDataSetChanged();
            mRelativeHaveData.setVisibility(templates.isEmpty() ? View.GONE : View.VISIBLE);
            mLinNoData.setVisibility(templates.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setDeletePresTemplateSuccess(int position) {
        // The deleted position is not used; the whole list is reloaded with an empty keyword.
        presenter.loadData(templateType, "");
    }

    /**
     * Same rules as the search screen: drugs with status 0 are left out, a template holding Qilu
     * drugs is refused outside organization types 1 and 2, and drugs already in the prescription
     * (same code) are confirmed in a dialog before they are replaced.
     */
    private void usePresTemp(PrescriptionTemplateListBean template) {
        // A template without a drug list cannot be used, and the tap is ignored.
        if (template.getDrugs() == null) {
            return;
        }
        if (CollectionUtils.exists(template.getDrugs(), SelectDrugsBean::isQiLuMedicine)) {
            // Organization type is read from shared preferences and is 0 when never stored, which
            // counts as refused.
            int userType = CommonSharePreference.get("doctor_organization_type", 0);
            if (userType != 1 && userType != 2) {
                // The refusal text is fetched by key and shown only if it is non-empty; on error
                // nothing is shown. Either way the method returns below without merging.
                DefineStringHelper.getInstance().loadDefineString(this, "ft_templ_drug_failure_msg", new DefineStringHelper.OnDefineStringCallback() {
                    @Override
                    public void onSuccess(boolean isOnline, String defineValue) {
                        if (!TextUtils.isEmpty(defineValue)) {
                            DoctorDialogUtils.showOkDialog(PrescriptionTemplateListActivity.this, defineValue, dialog -> {
                            });
                        }
                    }

                    @Override
                    public void onError(String msg) {
                    }
                });
                return;
            }
        }
        List<SelectDrugsBean> useDrugs = new ArrayList<>();
        for (SelectDrugsBean drug : template.getDrugs()) {
            // Status 0 drugs are dropped: for example, template drugs B (status 1) and C (status
            // 0) give useDrugs [B].
            if (drug.getStatus() != 0) {
                useDrugs.add(drug);
            }
        }
        // With no prescription to merge into, the tap ends here and nothing is posted.
        if (TextUtils.isEmpty(drugs)) {
            return;
        }
        List<SelectDrugsBean> presDrugs = gson.fromJson(drugs, new TypeToken<List<SelectDrugsBean>>() {
        }.getType());
        List<SelectDrugsBean> repeatList = new ArrayList<>();
        // Compares every prescription drug with every usable template drug by code; if the
        // prescription holds the same code twice, the template drug is added to repeatList twice.
        for (SelectDrugsBean presDrug : presDrugs) {
            for (SelectDrugsBean useDrug : useDrugs) {
                if (presDrug.getCode().equals(useDrug.getCode())) {
                    repeatList.add(useDrug);
                }
            }
        }
        // With no overlap, the template drugs are appended: prescription [A] plus [B] posts [A, B]
        // with the template's type, and then the screen closes.
        if (repeatList.isEmpty()) {
            presDrugs.addAll(useDrugs);
            EventBus.getDefault().post(new UsePresTempDrugsEvent(presDrugs, template.getTemplateType()));
            finish();
            return;
        }
        // With an overlap, the repeated drugs are listed in a centered dialog where the doctor can
        // cancel or continue.
        CustomDialog dialog = new CustomDialog(getActivity(), R.layout.view_select_pres_temp_drugs_source,
                new int[]{R.id.recycler_select_drugs, R.id.tv_cancel, R.id.tv_continue_to_use}, 0, false, false, false, Gravity.CENTER);
        dialog.show();
        RecyclerView recyclerView = (RecyclerView) dialog.getViews().get(0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new SelectDrugsListAdapter(repeatList));
        dialog.setOnDialogItemClickListener((d, view) -> {
            if (view.getId() == R.id.tv_continue_to_use) {
                // removeAll drops the prescription entries that equal a repeated template drug
                // under SelectDrugsBean.equals, and then every usable template drug is appended.
                // For prescription [A, B] and usable template drugs [B, C], the result holds A
                // plus the template's B and C when equals matches the two B entries.
                presDrugs.removeAll(repeatList);
                presDrugs.addAll(useDrugs);
                EventBus.getDefault().post(new UsePresTempDrugsEvent(presDrugs, template.getTemplateType()));
                d.dismiss();
                finish();
            } else if (view.getId() == R.id.tv_cancel) {
                // Cancel only closes the dialog; the prescription and this screen stay as they
                // were.
                d.dismiss();
            }
        });
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
