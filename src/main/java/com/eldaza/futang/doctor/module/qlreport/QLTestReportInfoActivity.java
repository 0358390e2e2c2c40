/*
 * Shows one lab test report in detail. onCreate reads the report id, hospital id, user id and card
 * code from the launching Intent. initViews then builds a presenter, attaches this activity as its
 * IQLReportInfoView and asks it to query the report with those four values. When a
 * QLTestReportListBean arrives through setQLTestReportListBean, the header text views are filled
 * and the result rows go into the RecyclerView through a QLTestReportChildAdapter. The loading
 * callbacks map straight onto the base activity's showLoading and stopLoading.
 */
package com.eldaza.futang.doctor.module.qlreport;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.module.qlreport.adapter.QLTestReportChildAdapter;
import com.eldaza.futang.doctor.module.qlreport.bean.QLTestReportListBean;
import com.eldaza.futang.doctor.module.qlreport.presenter.AQLReportInfoPresenter;
import com.eldaza.futang.doctor.module.qlreport.presenter.AQLReportInfoPresenterImpl;
import com.eldaza.futang.doctor.module.qlreport.view.IQLReportInfoView;

public class QLTestReportInfoActivity extends BchBaseActivity implements IQLReportInfoView {

    @BindView(R.id.tv_report_info_hos_name)
    TextView tvReportInfoHosName;
    @BindView(R.id.tv_report_info_pat_name)
    TextView tvReportInfoPatName;
    @BindView(R.id.tv_report_info_pat_age)
    TextView tvReportInfoPatAge;
    @BindView(R.id.lin_age)
    LinearLayout linAge;
    @BindView(R.id.tv_report_info_name)
    TextView tvReportInfoName;
    @BindView(R.id.tv_report_info_date)
    TextView tvReportInfoDate;
    @BindView(R.id.rcv_report_info)
    RecyclerView rcvReportInfo;

    /**
     * Query keys taken from the Intent. When an extra is absent, id falls back to 0 and mHospId to
     * -1, while userid and medcardCode are null.
     */
    private int id = 0;
    private int mHospId;
    QLTestReportChildAdapter mQLTestReportChildAdapter;
    private AQLReportInfoPresenter mAQLReportInfoPresenter;
    private String userid;
    private String medcardCode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_info);
        // Binding must follow setContentView, since the bound views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        id = getIntent().getIntExtra("id", 0);
        mHospId = getIntent().getIntExtra("hospId", -1);
        userid = getIntent().getStringExtra("userid");
        medcardCode = getIntent().getStringExtra("medcardCode");
        initViews();

    }

    @Override
    public void initViews() {
        mAQLReportInfoPresenter = new AQLReportInfoPresenterImpl();
        // The view is attached before queryLisReportInfo runs, so the presenter already holds this
        // activity when the query starts.
        mAQLReportInfoPresenter.attach(this);
        mAQLReportInfoPresenter.onCreate(null);
        mAQLReportInfoPresenter.queryLisReportInfo(id,mHospId,userid,medcardCode);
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
    public void setQLTestReportListBean(QLTestReportListBean qlTestReportListBean) {
        // The hospital-name view gets a fixed string that does not depend on the bean.
        tvReportInfoHosName.setText("示例诊疗中心");
        tvReportInfoPatName.setText(qlTestReportListBean.patName);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the whole age row
        // instead of showing an empty value.
        if (!TextUtils.isEmpty(qlTestReportListBean.patAge)) {
            linAge.setVisibility(View.VISIBLE);
            tvReportInfoPatAge.setText(qlTestReportListBean.patAge);
        } else {
            linAge.setVisibility(View.GONE);
        }
        tvReportInfoName.setText(qlTestReportListBean.projectName);
        tvReportInfoDate.setText(qlTestReportListBean.reportTime);

        // A fresh adapter and layout manager are set on each call, so a second delivered bean
        // replaces the earlier result rows rather than adding to them.
        mQLTestReportChildAdapter = new QLTestReportChildAdapter(qlTestReportListBean.resultList);
        rcvReportInfo.setLayoutManager(new LinearLayoutManager(this));
        rcvReportInfo.setAdapter(mQLTestReportChildAdapter);
    }


    @Override
    public Activity getActivity() {
        return this;
    }
}
