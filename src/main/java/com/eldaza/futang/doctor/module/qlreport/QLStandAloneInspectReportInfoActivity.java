/*
 * Shows the details of one stand-alone inspection report passed in by intent and lets the user
 * request its PDF. initViews attaches an AQLReportInfoPresenterImpl and reads the
 * QLInspectReportListBean and a user id from the intent. It then fills six TextViews from the bean
 * and wires the PDF button to the presenter. The presenter drives the loading indicator through
 * onStartLoading and onStopLoading.
 */
package com.eldaza.futang.doctor.module.qlreport;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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

public class QLStandAloneInspectReportInfoActivity extends BchBaseActivity implements IQLReportInfoView {

    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_uniqueId)
    TextView tvUniqueId;
    @BindView(R.id.tv_systemName)
    TextView tvSystemName;
    @BindView(R.id.tv_projectType)
    TextView tvProjectType;
    @BindView(R.id.tv_projectName)
    TextView tvProjectName;
    @BindView(R.id.tv_reportTime)
    TextView tvReportTime;
    @BindView(R.id.tv_pdf_open)
    TextView tv_pdf_open;
    private QLInspectReportListBean qlInspectReportListBean;
    private AQLReportInfoPresenter mAQLReportInfoPresenter;
    /**
     * Starts empty but is overwritten in initViews by the userid extra, which is null when the
     * extra is absent.
     */
    private  String userid="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stand_alone_inspect_report_info);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        // Attached before the extra check, so the PDF click listener always has a presenter;
        // onCreate receives null rather than the saved state.
        mAQLReportInfoPresenter = new AQLReportInfoPresenterImpl();
        mAQLReportInfoPresenter.attach(this);
        mAQLReportInfoPresenter.onCreate(null);

        Intent intent = getIntent();
        qlInspectReportListBean = (QLInspectReportListBean) intent.getSerializableExtra("qlInspectReportListBean");
        userid=getIntent().getStringExtra("userid");
        // A missing report extra closes the screen before any view is filled or the PDF button
        // wired.
        if (qlInspectReportListBean == null) {
            finish();
            return;
        }
        tvId.setText(qlInspectReportListBean.id);
        tvUniqueId.setText(qlInspectReportListBean.uniqueId);
        tvSystemName.setText(qlInspectReportListBean.systemName);
        tvProjectType.setText(qlInspectReportListBean.projectType);
        tvProjectName.setText(qlInspectReportListBean.projectName);
        tvReportTime.setText(qlInspectReportListBean.reportTime);

        // Unlike the online screen's image button, this one is wired unconditionally; the
        // presenter receives userid and the bean's reportInfoCode as they stand at click time.
        tv_pdf_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAQLReportInfoPresenter.queryPDFReportInfo(userid,qlInspectReportListBean.reportInfoCode);
            }
        });

    }

    /**
     * Required by IQLReportInfoView; test report data is ignored here.
     */
    @Override
    public void setQLTestReportListBean(QLTestReportListBean qlTestReportListBean) {

    }

    /**
     * These presenter callbacks are mapped onto the base activity's loading indicator.
     */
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
