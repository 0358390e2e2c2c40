/*
 * Loads one prescription template through the presenter and shows it read-only. initViews, run
 * from onCreate, reads the template id, wires the title bar and drug list, and creates the
 * presenter. onResume then asks for the template, and setPresTempInfo fills in the name and swaps
 * the drug list in place. The loading callbacks show and hide the base activity's progress.
 */
package com.eldaza.futang.doctor.module.template;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.facingeachother.bean.SelectDrugsBean;
import com.eldaza.futang.doctor.module.template.adapter.PresInfoDrugsAdapter;
import com.eldaza.futang.doctor.module.template.bean.PrescriptionTemplateListBean;
import com.eldaza.futang.doctor.module.template.bean.TemplateCreateEntranceBean;
import com.eldaza.futang.doctor.module.template.presenter.APrescriptionTemplateInfoPresenter;
import com.eldaza.futang.doctor.module.template.presenter.PrescriptionTemplateInfoPresenterImpl;
import com.eldaza.futang.doctor.module.template.view.IPrescriptionTemplateInfoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 处方模板详情: name and drugs of the template in extra "presId", read-only; "编辑" opens the editor.
 */
public class PrescriptionTemplateInfoActivity extends BchBaseActivity implements IPrescriptionTemplateInfoView {

    @BindView(R.id.commonTitleView)
    CommonTitleView commonTitleView;
    @BindView(R.id.tv_pres_temp_name)
    TextView mTvPresTempName;
    @BindView(R.id.pres_temp_drugs_recycler)
    RecyclerView mPresTempDrugsRecyclerView;

    private APrescriptionTemplateInfoPresenter presenter;
    private PresInfoDrugsAdapter mPresInfoDrugsAdapter;
    /**
     * Shared with the adapter, so it must be changed in place and never replaced.
     */
    private final List<SelectDrugsBean> drugs = new ArrayList<>();
    private int mPresId;
    /**
     * Starts at 1 and is overwritten by each loaded template, so an edit tap before the first load
     * opens the editor with type 1.
     */
    private int templateType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prescription_template_info);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads after coming back from the editor.
        presenter.getPrescTemplateInfo(mPresId);
    }

    @Override
    public void initViews() {
        // Defaults to 0 when the extra is absent; that id is still sent to the presenter.
        mPresId = getIntent().getIntExtra("presId", 0);
        commonTitleView.mMiddleTextTv.setText("模板详情");
        commonTitleView.mBackIv.setOnClickListener(v -> finish());
        commonTitleView.mRightTextTv.setText("编辑");
        commonTitleView.mRightTextTv.setVisibility(View.VISIBLE);
        // The lambda reads templateType when tapped, so it uses the latest loaded type.
        commonTitleView.mRightTextTv.setOnClickListener(v ->
                ActivityJumpUtils.openPrescriptionTemplateEditActivity(this, mPresId, templateType));
        mPresInfoDrugsAdapter = new PresInfoDrugsAdapter(drugs);
        mPresTempDrugsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mPresTempDrugsRecyclerView.setAdapter(mPresInfoDrugsAdapter);

        // Created here, inside onCreate, so it exists by the time onResume calls it.
        presenter = new PrescriptionTemplateInfoPresenterImpl();
        presenter.attach(this);
        presenter.onCreate(null);
    }

    @Override
    public void setPresTempInfo(PrescriptionTemplateListBean bean) {
        // A null result leaves the last shown template on screen.
        if (bean != null) {
            templateType = bean.getTemplateType();
            mTvPresTempName.setText(bean.getTemplateName());
            // Cleared before refilling so a reload does not duplicate rows; a template without
            // drugs shows an empty list.
            drugs.clear();
            if (bean.getDrugs() != null) {
                drugs.addAll(bean.getDrugs());
            }
            mPresInfoDrugsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * This screen neither creates nor saves templates, so these callbacks do nothing.
     */
    @Override
    public void onReceivedTemplateCreateEntrance(List<TemplateCreateEntranceBean> createEntrances) {
    }

    @Override
    public void setEditPresTempSuccess() {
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
    public Activity getActivity() {
        return this;
    }
}
