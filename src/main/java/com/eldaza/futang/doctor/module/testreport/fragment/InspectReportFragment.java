/*
 * Shows one patient's imaging reports for a date range. The factory packs card ids, hospital id
 * and dates into arguments; onCreateView binds views, registers for EventBus and runs initView,
 * which reads them back, attaches a presenter and queries unless the hospital id is 1. The
 * presenter answers through IReportView callbacks, and getInspectReports either shows the
 * empty-state panel or refills the list shared by the adapter and the row-click handler. A
 * date-range event can trigger a fresh query, and a separately loaded article fills the tip above
 * the list.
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
import com.eldaza.futang.doctor.module.testreport.adapter.ReportInspectAdapter;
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

public class InspectReportFragment extends BaseFragment implements IReportView {


    @BindView(R.id.tv_report_list_tip)
    TextView tvReportListCardTip;
    @BindView(R.id.rcv_report_list)
    RecyclerView rcvReportList;
    @BindView(R.id.ll_reg_source_none)
    LinearLayout llRegSourceNone;
    @BindView(R.id.tv_reg_source_no_tip)
    TextView tvRegSourceNoTip;

    private String medCardId;
    private String eMedCardNo;
    private String patUserId;
    private String startDate;
    private String endDate;
    private int hospId;
    AReportPresenter mAReportPresenter;
    ReportInspectAdapter mReportAdapter;
    /**
     * The adapter is built over this list and the click handler indexes it by position, so results
     * are copied into it in place rather than assigning a new list.
     */
    private List<InspectReportBean> mInspectReportBean = new ArrayList<>();

    /**
     * Puts every value into the argument Bundle so it survives fragment re-creation; hospId is
     * read back with a default of 0 if absent.
     */
    public static InspectReportFragment newInstance(String medCardId, String eMedCardNo, String patUserId, int hospId, String startDate, String endDate) {
        Bundle args = new Bundle();
        args.putString("medCardId", medCardId);
        args.putString("eMedCardNo", eMedCardNo);
        args.putString("patUserId", patUserId);
        args.putInt("hospId", hospId);
        args.putString("startDate", startDate);
        args.putString("endDate", endDate);
        InspectReportFragment fragment = new InspectReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_test, container, false);
        // Views must be bound before initView, which touches them immediately.
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so each view lifetime holds one
        // registration.
        EventBus.getDefault().register(this);
        initView();
        return view;
    }

    private void initView(){
        Bundle arguments = getArguments();
        medCardId = arguments.getString("medCardId");
        eMedCardNo = arguments.getString("eMedCardNo");
        patUserId = arguments.getString("patUserId");
        hospId = arguments.getInt("hospId", 0);
        startDate = arguments.getString("startDate");
        endDate = arguments.getString("endDate");

        mAReportPresenter = new AReportPresenterImpl();
        mAReportPresenter.attach(this);
        mAReportPresenter.onCreate(null);

        // For hospital id 1 no query is made: the empty-state panel replaces the list with a fixed
        // not-supported message.
        if (1 == hospId) {
            llRegSourceNone.setVisibility(View.VISIBLE);
            rcvReportList.setVisibility(View.GONE);
            tvRegSourceNoTip.setText("暂不支持北京儿童医院检查报告查询");
        } else {
            mAReportPresenter.queryPacsReports(medCardId, eMedCardNo, patUserId, hospId, startDate, endDate);
        }

        // The tip is shown only when an article with non-empty content arrives; a missing article,
        // empty content or an error all hide it.
        ProtocolHelper.OnProtocolCallback protocolCallback = new ProtocolHelper.OnProtocolCallback() {
            @Override
            public void onSuccess(boolean hasArticle, Article article) {
                if (article != null && !TextUtils.isEmpty(article.content)) {
                    tvReportListCardTip.setVisibility(View.VISIBLE);
                    tvReportListCardTip.setText(article.content);
                } else {
                    tvReportListCardTip.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String message) {
                tvReportListCardTip.setVisibility(View.GONE);
            }
        };
        // The tip article key depends only on whether the hospital id is 1; getActivity() must be
        // a BchBaseActivity or the cast fails.
        if (1 == hospId) {
            ProtocolHelper.getInstance().load((BchBaseActivity) getActivity(), ProtocolHelper.ProtocoConstEnum.BEIER_INSPECT_REPORT_TIP, protocolCallback);
        } else {
            ProtocolHelper.getInstance().load((BchBaseActivity)getActivity(), ProtocolHelper.ProtocoConstEnum.QILU_INSPECT_REPORT_TIP, protocolCallback);
        }
        mReportAdapter = new ReportInspectAdapter(mInspectReportBean);
        rcvReportList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvReportList.setAdapter(mReportAdapter);

        mReportAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActivityJumpUtils.openInspectReportInfo(getActivity(), mInspectReportBean.get(position),hospId);
            }
        });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportDataSelectEvent(ReportDataSelectEvent event) {
        // Both dates must be non-empty or the event is ignored. The new range is stored for any
        // hospital, but a query runs only when the hospital id is 2; for other ids the event just
        // updates the stored range.
        if (event != null && !TextUtils.isEmpty(event.startData) && !TextUtils.isEmpty(event.endData)) {
            startDate = event.startData;
            endDate = event.endData;
            if (2 == hospId) {
                mAReportPresenter.queryPacsReports(medCardId, eMedCardNo, patUserId, hospId, startDate, endDate);
            }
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

    }

    @Override
    public void getInspectReports(List<InspectReportBean> result,int hosId) {
        initRecycleView(result,hosId);
    }
    private void initRecycleView(List<InspectReportBean> result,int hosId) {
        // A null result returns early and leaves whatever panel or list is already showing.
        if (result == null) {
            return;
        }
        // An empty result hides the list and names the current range in the message, e.g. start A
        // and end B read as no reports found from A to B; old rows stay in the list, just hidden.
        if (result.size() == 0) {
            llRegSourceNone.setVisibility(View.VISIBLE);
            rcvReportList.setVisibility(View.GONE);
            tvRegSourceNoTip.setText("未查到" + startDate + "至" + endDate + "的检查报告，可调整时段重新查询");
        } else {
            llRegSourceNone.setVisibility(View.GONE);
            rcvReportList.setVisibility(View.VISIBLE);
            // Clearing and refilling keeps the list object the adapter and click handler use;
            // notifyDataSetChanged then redraws every row.
            mInspectReportBean.clear();
            mInspectReportBean.addAll(result);
            mReportAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
