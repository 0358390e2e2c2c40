/*
 * Lets the user pick a bank from a list fetched by CommonApiService.queryBank, and hands the pick
 * back as an activity result. Every onResume starts a pull-down refresh that runs the request.
 * onSuccess either replaces the rows or shows an empty-data placeholder. onComplete stops the
 * spinner and updates the time label. Tapping a row sets RESULT_OK with bankId and bankName and
 * finishes, so a caller gets the pick only if it started this screen for a result.
 */
package com.eldaza.futang.doctor.module.settle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.log.CommonLog;
import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.widget.DefaultItemDecoration;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshBase;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.settle.entity.BankBean;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SelectBankActivity extends BchBaseActivity {
    @BindView(R.id.bank_ptrrrv)
    PullToRefreshRecycleView mContentPtrrv;
    /**
     * Holds a copy of the last response. It is used here only to test for emptiness, because the
     * adapter receives the response list directly.
     */
    private List<BankBean> mDataList = new ArrayList<>();
    private CommonApiService mSettleApiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_bank);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mContentPtrrv != null) {
            mContentPtrrv.doPullRefreshing(true,200);
        }
    }

    @Override
    public void initViews() {
        // Fetched before the listener is set, so any refresh can use it.
        mSettleApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
        mContentPtrrv.setPullLoadEnabled(false);
        mContentPtrrv.setScrollLoadEnabled(false);
        mContentPtrrv.setHasMoreData(false);
        RecyclerView mRecyclerView = mContentPtrrv.getRefreshableView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);
        mContentPtrrv.setCurLastUpdatedLabel();
        mRecyclerView.addItemDecoration(new DefaultItemDecoration(this, 1, R.color.color_default_divider, 1));
        final BankAdapter mAdapter = new BankAdapter(R.layout.view_bank_selector_item);
        mRecyclerView.setAdapter(mAdapter);

        mContentPtrrv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                CommonLog.i("mContentPtrrv", "onPullDownToRefresh");

                // bindToLifecycle is applied before setThread, which ties the request to this
                // activity's lifecycle.
                mSettleApiService.queryBank()
                        .compose(SelectBankActivity.this.<BasicResponse<List<BankBean>>>bindToLifecycle())
                        .compose(SelectBankActivity.this.<BasicResponse<List<BankBean>>>setThread())
                        .subscribe(new DefaultRxObserver<BasicResponse<List<BankBean>>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                super.onSubscribe(d);
                            }

                            @Override
                            public void onSuccess(BasicResponse<List<BankBean>> response) {
                                List<BankBean> temp = response.getData();
                                // Clearing first keeps only this response: after two refreshes of
                                // 5 banks, the copy holds 5 entries, not 10.
                                mDataList.clear();
                                mDataList.addAll(temp);
                                // When the response is empty, the placeholder "暂无数据" ("no data
                                // yet") is shown and the adapter keeps whatever rows it showed
                                // before.
                                if (mDataList.size() == 0) {
                                    mContentPtrrv.showPlaceholder(null, "暂无数据");
                                } else {
                                    mAdapter.replaceData(temp);
                                    // This calls the activity's own null-checked wrapper, not the
                                    // widget method directly.
                                    hidePlaceholder();
                                }
                            }

                            @Override
                            public void onComplete() {
                                // Ends both refresh directions, then stamps the last-update label.
                                SelectBankActivity.this.loadFinish();
                                SelectBankActivity.this.updateLoadTime();//更新加载时间
                            }

                        });

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                CommonLog.i("mContentPtrrv", "onPullUpToRefresh");
            }
        });
    }

    public void updateLoadTime() {
        if (mContentPtrrv != null) {
            mContentPtrrv.setCurLastUpdatedLabel();
        }
    }

    public void showPlaceholder(Drawable placeholder, String holderText) {
        if (mContentPtrrv != null) {
            mContentPtrrv.showPlaceholder(placeholder, holderText);
        }
    }

    public void hidePlaceholder() {
        if (mContentPtrrv != null) {
            mContentPtrrv.hidePlaceholder();
        }
    }

    /**
     * Unlike MyIncomeActivity, this toggles pull loading rather than scroll loading together with
     * the has-more flag.
     */
    public void setLoadMore(boolean hasMore) {
        if (mContentPtrrv != null) {
            mContentPtrrv.setHasMoreData(hasMore);
            mContentPtrrv.setPullLoadEnabled(hasMore);
        }
    }


    public void loadFinish() {
        if (mContentPtrrv != null) {
            mContentPtrrv.onPullDownRefreshComplete();
            mContentPtrrv.onPullUpRefreshComplete();
        }
    }

    static class BankAdapter extends BaseQuickAdapter<BankBean, BaseViewHolder> {
        public BankAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * The cast to Activity holds because mContext comes from the RecyclerView, which sits in
         * this activity's layout. Finishing right after setResult delivers bankId and bankName to
         * the caller.
         */
        @Override
        protected void convert(BaseViewHolder helper, final BankBean item) {
            helper.setText(R.id.text1, item.bankName);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("bankId", item.id);
                    intent.putExtra("bankName", item.bankName);
                    ((Activity) mContext).setResult(RESULT_OK, intent);
                    ((Activity) mContext).finish();
                }
            });
        }
    }
}
