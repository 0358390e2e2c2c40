/*
 * Shows the details of one online inspection report passed in by intent and lets the user open its
 * images. onCreate inflates the layout, binds the views, then calls initViews. initViews builds
 * and attaches an AQLReportInfoPresenterImpl, reads the QLInspectReportListBean extra and copies
 * its text fields into the views. The image button appears only when the bean has an imageId, and
 * tapping it asks the presenter for the film. The presenter drives the loading indicator through
 * onStartLoading and onStopLoading.
 */
package com.eldaza.futang.doctor.module.qlreport;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.module.qlreport.bean.QLInspectReportListBean;
import com.eldaza.futang.doctor.module.qlreport.bean.QLTestReportListBean;
import com.eldaza.futang.doctor.module.qlreport.presenter.AQLReportInfoPresenter;
import com.eldaza.futang.doctor.module.qlreport.presenter.AQLReportInfoPresenterImpl;
import com.eldaza.futang.doctor.module.qlreport.view.IQLReportInfoView;

public class QLOnlineInspectReportInfoActivity extends BchBaseActivity implements IQLReportInfoView {
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_sourceName)
    TextView tv_sourceName;
    @BindView(R.id.tv_deptName)
    TextView tv_deptName;
    @BindView(R.id.tv_reportTime)
    TextView tv_reportTime;
    @BindView(R.id.tv_examineBody)
    TextView tv_examineBody;
    @BindView(R.id.tv_objectives)
    TextView tv_objectives;
    @BindView(R.id.tv_subjectives)
    TextView tv_subjectives;
    @BindView(R.id.tv_inspectMethod)
    TextView tv_inspectMethod;
    @BindView(R.id.tv_open_image)
    TextView tv_open_image;
    private QLInspectReportListBean qlInspectReportListBean;
    private AQLReportInfoPresenter mAQLReportInfoPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_inspect_report_info);
        // Binding must run after setContentView so the TextViews exist before initViews writes to
        // them.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        // The presenter is attached before the extra is checked, so the image click listener below
        // always has a presenter to call; its onCreate gets a null bundle, not savedInstanceState.
        mAQLReportInfoPresenter = new AQLReportInfoPresenterImpl();
        mAQLReportInfoPresenter.attach(this);
        mAQLReportInfoPresenter.onCreate(null);

        Intent intent = getIntent();
        qlInspectReportListBean = (QLInspectReportListBean) intent.getSerializableExtra("qlInspectReportListBean");
        // Without the serialized extra there is nothing to show, so the screen closes and returns
        // before any view is touched.
        if (qlInspectReportListBean == null) {
            finish();
            return;
        }
        tvId.setText(qlInspectReportListBean.id);
        tv_sourceName.setText(qlInspectReportListBean.sourceName);
        tv_deptName.setText(qlInspectReportListBean.deptName);
        tv_reportTime.setText(qlInspectReportListBean.reportTime);
        tv_examineBody.setText(qlInspectReportListBean.examineBody);
        tv_objectives.setText(qlInspectReportListBean.objectives);
        tv_subjectives.setText(qlInspectReportListBean.subjectives);
        tv_inspectMethod.setText(qlInspectReportListBean.inspectMethod);
        // A null or empty imageId hides the image button, so no film query can be sent without an
        // id.
        if (!TextUtils.isEmpty(qlInspectReportListBean.imageId)){
            tv_open_image.setVisibility(View.VISIBLE);
            tv_open_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //影像查看，按 originalExamCode 查看
                    mAQLReportInfoPresenter.userQueryFilm("originalExamCode", qlInspectReportListBean.imageId);
                }
            });
        }else {
            tv_open_image.setVisibility(View.GONE);
        }
    }

    /**
     * Required by IQLReportInfoView; this screen has no use for a test report and ignores it.
     */
    @Override
    public void setQLTestReportListBean(QLTestReportListBean qlTestReportListBean) {

    }

    /**
     * Called by the presenter around its requests to show and hide the base activity's loading
     * indicator.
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
     * Gives the presenter this activity as its context.
     */
    @Override
    public Activity getActivity() {
        return this;
    }
}
