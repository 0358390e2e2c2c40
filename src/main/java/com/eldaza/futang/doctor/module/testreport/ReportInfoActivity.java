/*
 * Shows the details of one report that the caller passes in the launching Intent. onCreate sets
 * the layout, binds the views with ButterKnife and then calls initViews, which needs the bound
 * views and so must run after binding. initViews reads a serialized QiluReports under
 * "ChooseReportInfo" and an int "hospId". It fills the header text views and the age row from
 * them, and hands reportItems to ReportInfoAdapter on a vertical RecyclerView.
 */
package com.eldaza.futang.doctor.module.testreport;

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
import com.eldaza.futang.doctor.module.testreport.adapter.ReportInfoAdapter;
import com.eldaza.futang.doctor.module.testreport.bean.QiluReports;

public class ReportInfoActivity extends BchBaseActivity {

    ReportInfoAdapter mReportInfoAdapter;
    QiluReports reportInfo;
    private int mHospId;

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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_info);
        // Binding has to come before initViews, because initViews writes to every @BindView field.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        // The caller must supply a QiluReports under this key, because its fields are read below
        // with no null check.
        reportInfo = (QiluReports) getIntent().getSerializableExtra("ChooseReportInfo");
        // A missing id defaults to -1, which falls into the else branch like any value other than
        // 1.
        mHospId = getIntent().getIntExtra("hospId", -1);
        if(1 == mHospId){
            tvReportInfoHosName.setText("北京儿童医院");
        }else{
            tvReportInfoHosName.setText("山东大学附属儿童医院");
        }
        tvReportInfoPatName.setText(reportInfo.patName);
        // TextUtils.isEmpty is true for both null and "", so the age row is shown only when there
        // is actual age text.
        if(!TextUtils.isEmpty(reportInfo.age)){
            linAge.setVisibility(View.VISIBLE);
            tvReportInfoPatAge.setText(reportInfo.age);
        }else {
            linAge.setVisibility(View.GONE);
        }
        tvReportInfoName.setText(reportInfo.projectName);
        tvReportInfoDate.setText(reportInfo.reportTime);
        mReportInfoAdapter = new ReportInfoAdapter(reportInfo.reportItems);
        rcvReportInfo.setLayoutManager(new LinearLayoutManager(this));//这里用线性显示 类似于listview
        rcvReportInfo.setAdapter(mReportInfoAdapter);
    }
}
