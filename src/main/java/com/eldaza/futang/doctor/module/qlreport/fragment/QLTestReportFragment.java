/*
 * Shows a patient's lab test report list for one card and date range. newInstance packs the query
 * values into arguments, and onCreateView binds the views, registers with EventBus and calls
 * initView. initView reads them back, queries through the presenter for every hospId, and loads a
 * tip chosen by hospId. Results arrive in getQLTestReports and refill the mReportsList list that
 * the adapter shows. Each valid ReportDataSelectEvent re-queries. onDestroyView unregisters from
 * EventBus and tears the presenter down.
 */
package com.eldaza.futang.doctor.module.qlreport.fragment;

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
import com.eldaza.futang.doctor.module.qlreport.adapter.QLReportTestListAdapter;
import com.eldaza.futang.doctor.module.qlreport.bean.QLInspectReportListBean;
import com.eldaza.futang.doctor.module.qlreport.bean.QLTestReportListBean;
import com.eldaza.futang.doctor.module.qlreport.presenter.AQLReportListPresenter;
import com.eldaza.futang.doctor.module.qlreport.presenter.AQLReportListPresenterImpl;
import com.eldaza.futang.doctor.module.qlreport.view.IQLReportListView;
import com.eldaza.futang.doctor.module.testreport.event.ReportDataSelectEvent;
import com.eldaza.futang.doctor.utils.Article;
import com.eldaza.futang.doctor.utils.ProtocolHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:检验报告列表
 */
public class QLTestReportFragment extends BaseFragment implements IQLReportListView {

    /**
     * The views are assigned by the binding class during ButterKnife.bind in onCreateView, so they
     * are null before that call.
     */
    @BindView(R.id.tv_report_list_tip)
    TextView tvReportListCardTip;
    @BindView(R.id.rcv_report_list)
    RecyclerView rcvReportList;
    @BindView(R.id.ll_reg_source_none)
    LinearLayout llRegSourceNone;
    @BindView(R.id.tv_reg_source_no_tip)
    TextView tvRegSourceNoTip;

    QLReportTestListAdapter mReportAdapter;
    AQLReportListPresenter mAReportPresenter;
    /**
     * Backing list shared with the adapter; it is refilled in place, and click positions index
     * into it.
     */
    private List<QLTestReportListBean> mReportsList = new ArrayList<>();
    private String mcid;
    /**
     * Passed unchanged into every queryQLLisReports call; defaults to 2 when the argument is
     * absent.
     */
    private int sourceType;
    private String startDate;
    private String endDate;
    private String medCardId;
    private String patUserId;
    /**
     * hospId only selects the tip key here. The query runs for every value.
     */
    private int hospId;

    /**
     * Keys written here must match the keys read in initView.
     */
    public static QLTestReportFragment newInstance(int sourceType, String mcid, String medCardId, String patUserId, int hospId, String startDate, String endDate) {

        Bundle bundle = new Bundle();
        bundle.putInt("sourceType", sourceType);
        bundle.putString("mcid", mcid);
        bundle.putString("medCardId", medCardId);
        bundle.putString("patUserId", patUserId);
        bundle.putInt("hospId", hospId);
        bundle.putString("startDate", startDate);
        bundle.putString("endDate", endDate);
        QLTestReportFragment fragment = new QLTestReportFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_report_test, container, false);
        ButterKnife.bind(this, inflate);
        // Paired with the unregister in onDestroyView, so date events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
        // initView must follow bind because it configures the bound views.
        initView();
        return inflate;
    }

    private void initView() {

        Bundle bundle = getArguments();
        mcid = bundle.getString("mcid");
        medCardId = bundle.getString("medCardId");
        // Missing arguments give sourceType 2 and hospId 0.
        sourceType = bundle.getInt("sourceType", 2);
        patUserId = bundle.getString("patUserId");
        hospId = bundle.getInt("hospId", 0);
        startDate = bundle.getString("startDate");
        endDate = bundle.getString("endDate");
        mAReportPresenter = new AQLReportListPresenterImpl();
        mAReportPresenter.attach(this);
        mAReportPresenter.onCreate(null);
        // Unlike the inspection list, this query is sent unconditionally. The adapter is created
        // only after this call.
        mAReportPresenter.queryQLLisReports(sourceType, mcid, medCardId, patUserId, hospId, startDate, endDate);
        mReportAdapter = new QLReportTestListAdapter(mReportsList);
        rcvReportList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvReportList.setAdapter(mReportAdapter);
        mReportAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                //跳转
                ActivityJumpUtils.openQLTestReportInfo(getActivity(), mReportsList.get(position).id, hospId, patUserId, mcid);
            }

        });

        // Shows the loaded article content above the list, and hides the tip on error, a null
        // article or empty content.
        ProtocolHelper.OnProtocolCallback protocolCallback = new ProtocolHelper.OnProtocolCallback() {
            @Override
            public void onSuccess(boolean isHtml5, Article article) {
                //并没有取到数据
                if (article == null || TextUtils.isEmpty(article.content)) {
                    tvReportListCardTip.setVisibility(View.GONE);
                } else {
                    tvReportListCardTip.setVisibility(View.VISIBLE);
                    tvReportListCardTip.setText(article.content);
                }
            }

            @Override
            public void onError(String msg) {
                tvReportListCardTip.setVisibility(View.GONE);
            }
        };
        // hospId 1 uses BEIER_REPORT_TIP and every other value uses QILU_REPORT_TIP. The cast
        // requires the host activity to be a BchBaseActivity.
        if (1 == hospId) {

            ProtocolHelper.getInstance().load(((BchBaseActivity) getActivity()), ProtocolHelper.ProtocoConstEnum.BEIER_REPORT_TIP, protocolCallback);

        } else {
            ProtocolHelper.getInstance().load(((BchBaseActivity) getActivity()), ProtocolHelper.ProtocoConstEnum.QILU_REPORT_TIP, protocolCallback);
        }
    }

    /**
     * Runs on the main thread. Events that are null or have an empty start or end date are
     * ignored. Otherwise the new dates are stored and the query is repeated with the same card,
     * source and hospital values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportDataSelectEvent(ReportDataSelectEvent reportDataSelectEvent) {
        if (reportDataSelectEvent != null && !TextUtils.isEmpty(reportDataSelectEvent.startData) && !TextUtils.isEmpty(reportDataSelectEvent.endData)) {
            startDate = reportDataSelectEvent.startData;
            endDate = reportDataSelectEvent.endData;
            mAReportPresenter.queryQLLisReports(sourceType, mcid, medCardId, patUserId, hospId, startDate, endDate);
        }
    }

    /**
     * A null result changes nothing. An empty list hides the recycler and shows the empty panel
     * with the current dates, leaving mReportsList as it was. A non-empty list replaces the
     * contents and notifies the adapter.
     */
    private void initRecycleView(List<QLTestReportListBean> bean) {

        if (bean != null) {
            if (bean.size() == 0) {
                llRegSourceNone.setVisibility(View.VISIBLE);
                rcvReportList.setVisibility(View.GONE);
                tvRegSourceNoTip.setText("未查到" + startDate + "至" + endDate + "的检验报告，可调整时段重新查询");
            } else {
                llRegSourceNone.setVisibility(View.GONE);
                rcvReportList.setVisibility(View.VISIBLE);
                mReportsList.clear();
                mReportsList.addAll(bean);
                mReportAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Both loading callbacks map directly onto BaseFragment's loading indicator.
     */
    @Override
    public void onStartLoading() {

        showBaseLoading();
    }

    @Override
    public void onStopLoading() {

        stopBaseLoading();
    }

    @Override
    public void getQLTestReports(List<QLTestReportListBean> bean) {

        initRecycleView(bean);
    }

    /**
     * Inspection results are not used here; the method only completes the shared view interface.
     */
    @Override
    public void getQLInspectReports(List<QLInspectReportListBean> bean) {

    }

    /**
     * Unregisters from EventBus, then runs the presenter's onDestroy and detach and drops the
     * reference. The null check keeps a repeated call from failing.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (mAReportPresenter != null) {
            mAReportPresenter.onDestroy();
            mAReportPresenter.detach();
            mAReportPresenter = null;
        }
    }
}
