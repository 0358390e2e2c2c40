/*
 * Lists referral history for one hospital in a pull-to-refresh list with a total-count label. Each
 * pull-down refresh calls the presenter's getRefOrders(hospId), and onResume requests such a
 * refresh every time the screen returns. The activity implements the IReferralHistoryView
 * callbacks: setReferralHistoryList replaces the contents of the list shared with the adapter,
 * while the loading, placeholder, update-time and loadFinish callbacks drive the refresh widget.
 * Pull-up and scroll loading are turned off, so the data changes only through pull-down refresh.
 */
package com.eldaza.futang.doctor.module.main.referral;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.adapter.SmartRecyclerAdapter;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshBase;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.module.main.referral.adapter.HistoryReferralListAdapter;
import com.eldaza.futang.doctor.module.main.referral.bean.ReferralHistoryBean;
import com.eldaza.futang.doctor.module.main.referral.bean.WxMedQrCodeBean;
import com.eldaza.futang.doctor.module.main.referral.presenter.AReferralHistoryPresenter;
import com.eldaza.futang.doctor.module.main.referral.presenter.AReferralHistoryPresenterImpl;
import com.eldaza.futang.doctor.module.main.referral.view.IReferralHistoryView;

import java.util.ArrayList;
import java.util.List;

public class ReferralHistoryActivity extends BchBaseActivity implements IReferralHistoryView {
    @BindView(R.id.history_referral_RecyclerView)
    PullToRefreshRecycleView mContentPtrrv;
    @BindView(R.id.tv_all_history_num)
    TextView tvAllHistoryNum;
    private AReferralHistoryPresenter mAReferralHistoryPresenter;
    private HistoryReferralListAdapter mHistoryReferralListAdapter;
    private List<ReferralHistoryBean> mReferralHistoryBeans = new ArrayList<>();

    /**
     * Hospital whose referrals are fetched; set from the "hospId" extra in initViews, 2 when the
     * extra is absent.
     */
    int hospId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referral_history);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {

        hospId = getIntent().getIntExtra("hospId", 2);

        mAReferralHistoryPresenter = new AReferralHistoryPresenterImpl();
        mAReferralHistoryPresenter.attach(this);
        mAReferralHistoryPresenter.onCreate(null);

        // Only pull-down refresh stays on; with pull-up and scroll loading off and no more data
        // flagged, the list never asks for a further page.
        mContentPtrrv.setPullLoadEnabled(false);
        mContentPtrrv.setHasMoreData(false);
        mContentPtrrv.setScrollLoadEnabled(false);

        RecyclerView referralHistoryRecyclerView = mContentPtrrv.getRefreshableView();
        referralHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        referralHistoryRecyclerView.setItemAnimator(new DefaultItemAnimator());
        referralHistoryRecyclerView.setHasFixedSize(true);
        mContentPtrrv.setCurLastUpdatedLabel();
        // The adapter gets mReferralHistoryBeans itself, so setReferralHistoryList must change
        // that list in place, not replace it, for the adapter to see new rows.
        mHistoryReferralListAdapter = new HistoryReferralListAdapter(this, mReferralHistoryBeans);
        // The RecyclerView holds the SmartRecyclerAdapter wrapper, while setReferralHistoryList
        // notifies the inner HistoryReferralListAdapter.
        SmartRecyclerAdapter smartRecyclerAdapter = new SmartRecyclerAdapter(mHistoryReferralListAdapter);
        referralHistoryRecyclerView.setAdapter(smartRecyclerAdapter);


        mContentPtrrv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                //下拉刷新数据
                if (mAReferralHistoryPresenter != null) {
                    mAReferralHistoryPresenter.getRefOrders(hospId);
                }
            }

            // Pull-up only ends the refresh animation; no further page is loaded.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                loadFinish();
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mContentPtrrv != null) {
            // Requests a pull-down refresh on every resume, first visit included, so returning to
            // this screen reloads the history; 500 is passed as the delay argument.
            mContentPtrrv.doPullRefreshing(true, 500);

        }
    }

    @Override
    public void onStartLoading() {
        showLoading(this, "加载中。。。");
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }


    @Override
    public void setReferralHistoryList(List<ReferralHistoryBean> referralHistoryBeanList) {

        // Cleared first, so a null list leaves the backing list empty; the count text is
        // rewritten in either case.
        mReferralHistoryBeans.clear();
        if (referralHistoryBeanList != null) {
            mReferralHistoryBeans.addAll(referralHistoryBeanList);
        }
        if (mHistoryReferralListAdapter != null) {
            mHistoryReferralListAdapter.notifyDataSetChanged();
            // The count is read from the backing list after the copy, so three beans give
            // "共3条转诊记录"; like the notify, it is skipped while the adapter does not exist yet.
            tvAllHistoryNum.setText("共" + mReferralHistoryBeans.size() + "条转诊记录");
        }
    }

    @Override
    public void updateLoadTime() {
        if (mContentPtrrv != null) {
            mContentPtrrv.setCurLastUpdatedLabel();
        }
    }

    @Override
    public void showPlaceholder(Drawable drawable, String content) {
        if (mContentPtrrv != null) {
            mContentPtrrv.showPlaceholder(drawable, content);
        }
    }

    @Override
    public void hidePlaceholder() {
        if (mContentPtrrv != null) {
            mContentPtrrv.hidePlaceholder();
        }
    }

    /**
     * Completes both pull directions, so the widget leaves its refreshing state whichever one was
     * active; onPullUpToRefresh calls this directly.
     */
    @Override
    public void loadFinish() {
        if (mContentPtrrv != null) {
            mContentPtrrv.onPullDownRefreshComplete();
            mContentPtrrv.onPullUpRefreshComplete();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void setWxMedQrCodeBean(WxMedQrCodeBean wxMedQrCodeBean) {

    }

}
