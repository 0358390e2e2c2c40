/*
 * Shows one patient's lab test reports for a date range. It fetches them through AReportPresenter
 * and renders them with ReportAdapter. newInstance packs the patient identifiers, hospital id and
 * dates into arguments. onCreateView binds the views and registers with EventBus, then initView
 * reads the arguments, starts the first query and loads a tip text through ProtocolHelper. Results
 * return through the IReportView callbacks into initRecycleView, which either fills the shared
 * list or shows an empty-range message, and a ReportDataSelectEvent replaces the date range and
 * runs the same query again.
 */
package com.eldaza.futang.doctor.module.testreport.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BaseFragment;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.module.testreport.adapter.ReportAdapter;
import com.eldaza.futang.doctor.module.testreport.bean.InspectReportBean;
import com.eldaza.futang.doctor.module.testreport.bean.QiluReports;
import com.eldaza.futang.doctor.module.testreport.event.ReportDataSelectEvent;
import com.eldaza.futang.doctor.module.testreport.presenter.AReportPresenter;
import com.eldaza.futang.doctor.module.testreport.presenter.AReportPresenterImpl;
import com.eldaza.futang.doctor.module.testreport.view.IReportView;
import com.eldaza.futang.doctor.utils.Article;
import com.eldaza.futang.doctor.utils.ProtocolHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TestReportFragment extends BaseFragment implements IReportView {
    @BindView(R.id.tv_report_list_tip)
    TextView tvReportListCardTip;
    @BindView(R.id.rcv_report_list)
    RecyclerView rcvReportList;
    @BindView(R.id.ll_reg_source_none)
    LinearLayout llRegSourceNone;
    @BindView(R.id.tv_reg_source_no_tip)
    TextView tvRegSourceNoTip;
    /**
     * Chooses which identifier the presenter sends: 1 sends mcid and any other value sends
     * medCardId. It becomes 2 only when the argument is absent.
     */
    private int sourceType;
    private String mcid;
    private String medCardId;
    AReportPresenter mAReportPresenter;
    ReportAdapter mReportAdapter;
    /**
     * The adapter was built over this same list instance, so the list is refilled in place and the
     * click handler reads the rows the adapter renders.
     */
    private List<QiluReports> mReportsList = new ArrayList<>();
    private String patUserId;
    private int hospId;
    /**
     * Holds the current query range. It starts from the arguments, is overwritten by each valid
     * ReportDataSelectEvent, and also feeds the empty-result tip.
     */
    private String startDate;
    private String endDate;

    /**
     * TestReportFragment
     *
     * @param mcid      健康卡号
     * @param medCardId 就诊卡号
     */
    public static TestReportFragment newInstance(int sourceType, String mcid, String medCardId, String patUserId, int hospId, String startDate, String endDate) {
        // These keys must match the ones read back in initView.
        Bundle args = new Bundle();
        args.putInt("sourceType", sourceType);
        args.putString("mcid", mcid);
        args.putString("medCardId", medCardId);
        args.putString("patUserId", patUserId);
        args.putInt("hospId", hospId);
        args.putString("startDate", startDate);
        args.putString("endDate", endDate);
        TestReportFragment fragment = new TestReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_test, container, false);
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so each view lifetime has one
        // registration; EventBus rejects a second register of the same subscriber.
        EventBus.getDefault().register(this);
        initView();
        return view;
    }

    private void initView() {
        // Relies on the fragment having been created through newInstance; with no arguments this
        // Bundle is null and the next line throws.
        Bundle arguments = getArguments();
        mcid = arguments.getString("mcid");
        medCardId = arguments.getString("medCardId");
        sourceType = arguments.getInt("sourceType", 2);
        patUserId = arguments.getString("patUserId");
        hospId = arguments.getInt("hospId", 0);
        startDate = arguments.getString("startDate");
        endDate = arguments.getString("endDate");
        mAReportPresenter = new AReportPresenterImpl();
        // The view is attached before onCreate because the presenter's onCreate reads
        // mView.getActivity() to get its activity and API service.
        mAReportPresenter.attach(this);
        mAReportPresenter.onCreate(null);
        mAReportPresenter.queryLisReports(sourceType, mcid, medCardId, patUserId, hospId, startDate, endDate);
        mReportAdapter = new ReportAdapter(mReportsList);
        rcvReportList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvReportList.setAdapter(mReportAdapter);
        mReportAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mReportsList, the list the adapter renders, so the clicked
                // report is passed to the detail screen together with hospId.
                ActivityJumpUtils.openReportInfo(getActivity(), mReportsList.get(position), hospId);
            }
        });
        ProtocolHelper.OnProtocolCallback protocolCallback = new ProtocolHelper.OnProtocolCallback() {
            @Override
            public void onSuccess(boolean isExist, Article article) {
                // The tip is shown only when an article with a non-empty body came back;
                // otherwise, and on error, the tip view is hidden.
                if (article != null && !TextUtils.isEmpty(article.content)) {
                    tvReportListCardTip.setVisibility(View.VISIBLE);
                    tvReportListCardTip.setText(article.content);
                } else {
                    tvReportListCardTip.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String errMsg) {
                tvReportListCardTip.setVisibility(View.GONE);
            }
        };
        // hospId 1 loads the BEIER_REPORT_TIP text and every other value loads QILU_REPORT_TIP.
        // The host activity must be a BchBaseActivity or the cast throws.
        if (1 == hospId) {
            ProtocolHelper.getInstance().load((BchBaseActivity) getActivity(), ProtocolHelper.ProtocoConstEnum.BEIER_REPORT_TIP, protocolCallback);
        } else {
            ProtocolHelper.getInstance().load((BchBaseActivity) getActivity(), ProtocolHelper.ProtocoConstEnum.QILU_REPORT_TIP, protocolCallback);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportDataSelectEvent(ReportDataSelectEvent reportDataSelectEvent) {
        // Events missing either date are ignored, which leaves the previous range and list
        // untouched.
        if (reportDataSelectEvent == null || TextUtils.isEmpty(reportDataSelectEvent.startData) || TextUtils.isEmpty(reportDataSelectEvent.endData)) {
            return;
        }
        startDate = reportDataSelectEvent.startData;
        endDate = reportDataSelectEvent.endData;
        mAReportPresenter.queryLisReports(sourceType, mcid, medCardId, patUserId, hospId, startDate, endDate);
    }

    private void initRecycleView(List<QiluReports> body, int hospId) {
        // A null body, such as success data that is null, leaves the current views as they are.
        if (body == null) {
            return;
        }
        if (body.size() == 0) {
            llRegSourceNone.setVisibility(View.VISIBLE);
            rcvReportList.setVisibility(View.GONE);
            // The message embeds the current startDate and endDate, so it names the range that
            // returned nothing.
            tvRegSourceNoTip.setText("未查到" + startDate + "至" + endDate + "的检验报告，可调整时段重新查询");
        } else {
            llRegSourceNone.setVisibility(View.GONE);
            rcvReportList.setVisibility(View.VISIBLE);
            // The list is cleared and refilled rather than reassigned because the adapter holds
            // this instance; notifyDataSetChanged then redraws every row.
            mReportsList.clear();
            mReportsList.addAll(body);
            mReportAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStartLoading() {
        showBaseLoading();
    }

    @Override
    public void onStopLoading() {
        stopBaseLoading();
    }

    @Override
    public void getTestReports(List<QiluReports> result, int hospId) {
        initRecycleView(result, hospId);
    }

    /**
     * Does nothing: this fragment only issues queryLisReports, so inspection results are not shown
     * here.
     */
    @Override
    public void getInspectReports(List<InspectReportBean> result, int hospId) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
