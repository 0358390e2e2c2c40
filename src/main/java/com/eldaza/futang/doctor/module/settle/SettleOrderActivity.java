/*
 * Shows one settlement service's orders: a header with the month's amount, finished count and
 * refund count sits above a pull-to-refresh list of SettleOrderBean rows. initViews builds the
 * list and adapter and routes pull gestures to the presenter's loadOrderList. It then creates the
 * presenter, attaches this activity, hands it the launching Intent and calls onCreate(null). The
 * presenter reports back through the ISettleOrderView methods, which fill the adapter and header
 * and drive the refresh widget's state. Tapping the header image fetches an article through
 * ProtocolHelper and opens it in HomeWebActivity, falling back to a fixed page when that fetch
 * fails.
 */
package com.eldaza.futang.doctor.module.settle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.device.ScreenUtil;
import cn.zq.mobile.common.log.CommonLog;
import cn.zq.mobile.common.widget.DefaultItemDecoration;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshBase;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.settle.adapter.OrderAdapter;
import com.eldaza.futang.doctor.module.settle.entity.AccumulationBean;
import com.eldaza.futang.doctor.module.settle.entity.SettleOrderBean;
import com.eldaza.futang.doctor.module.settle.presenter.ASettleOrderPresenter;
import com.eldaza.futang.doctor.module.settle.presenter.SettleOrderPresenterImpl;
import com.eldaza.futang.doctor.module.settle.view.ISettleOrderView;
import com.eldaza.futang.doctor.module.web.HomeWebActivity;
import com.eldaza.futang.doctor.utils.Article;
import com.eldaza.futang.doctor.utils.ProtocolHelper;

import java.util.List;

public class SettleOrderActivity extends BchBaseActivity implements ISettleOrderView {
    @BindView(R.id.order_ctv)
    CommonTitleView mTitleView;

    @BindView(R.id.order_ptrv)
    PullToRefreshRecycleView mContentPtrrv;

    @BindView(R.id.single_month_date_tv)
    TextView mSingleMonthDateTv;

    @BindView(R.id.single_month_amount_tv)
    TextView mSingleMonthAmountTv;

    @BindView(R.id.single_month_count_tv)
    TextView mSingleMonthCountTv;

    @BindView(R.id.refund_count_tv)
    TextView mRefundCountTv;
    @BindView(R.id.relative)
    RelativeLayout mRelative;

    private OrderAdapter mAdapter;
    private ASettleOrderPresenter mASettleOrderPresenter;
    private String mContentUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settle_order2);
        // Binding has to follow setContentView and precede initViews, which uses the bound views
        // at once.
        ButterKnife.bind(this);

        initViews();
    }


    @Override
    public void initViews() {
        //refreshMode
        mContentPtrrv.setPullLoadEnabled(false);
        mContentPtrrv.setScrollLoadEnabled(false);
        // Pull-up and scroll loading start off; setLoadMore enables pull-up only when the
        // presenter reports more orders.
        mContentPtrrv.setHasMoreData(false);

        RecyclerView mRecycleView = mContentPtrrv.getRefreshableView();
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setItemAnimator(new DefaultItemAnimator());
        mRecycleView.setHasFixedSize(true);

        mContentPtrrv.setCurLastUpdatedLabel();

        // Unlike the accumulation list, the colour here is the default background, and the last
        // argument is ScreenUtil.dip2px(this, 6) instead of a plain 1.
        DefaultItemDecoration itemDecoration = new DefaultItemDecoration(this, 1, R.color.color_default_background, ScreenUtil.dip2px(this, 6));
        mRecycleView.addItemDecoration(itemDecoration);

        mAdapter = new OrderAdapter(R.layout.view_single_month_settle_item);

        // No header view is added to this adapter; the summary goes into the separately bound text
        // views instead.
        mAdapter.setHeaderFooterEmpty(false, false);
        mRecycleView.setAdapter(mAdapter);

        mContentPtrrv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                CommonLog.i("mContentPtrrv", "onPullDownToRefresh");
                // The listener exists before the presenter is created below, hence the null
                // checks; a pull-down asks for loadOrderList(false) and a pull-up for
                // loadOrderList(true).
                if (mASettleOrderPresenter != null) {
                    mASettleOrderPresenter.loadOrderList(false);
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                CommonLog.i("mContentPtrrv", "onPullUpToRefresh");
                if (mASettleOrderPresenter != null) {
                    mASettleOrderPresenter.loadOrderList(true);
                }
            }
        });

        //数据初始化
        mASettleOrderPresenter = new SettleOrderPresenterImpl();
        mASettleOrderPresenter.attach(this);
        // The launching Intent is handed over before onCreate(null), so whatever the presenter
        // takes from it is in place when onCreate runs.
        mASettleOrderPresenter.checkAndInitIntent(getIntent());
        mASettleOrderPresenter.onCreate(null);



    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mContentPtrrv != null) {
            // Every resume, the first included, starts a pull-down refresh, so the orders reload
            // whenever the screen comes back.
            mContentPtrrv.doPullRefreshing(true, 500);
        }
    }

    @Override
    public void setData(List<SettleOrderBean> entityList) {
        if (mAdapter != null) {
            // replaceData swaps in the whole list, so each call must carry every order that should
            // show.
            mAdapter.replaceData(entityList);
        }
    }

    @Override
    public void setHeaderData(AccumulationBean accumulation) {

        // A null bean returns before anything changes, mRelative's visibility included.
        if (accumulation == null) {
            return;
        }
        // The title bar's middle text shows the service name.
        mTitleView.mMiddleTextTv.setText(accumulation.serviceName);
        String dateStr = "";
        // For the current month the label names only the month, so month 3 gives 本月 (3月)待结算金额 (元).
        // Otherwise it shows both year and month, so year Y and month 3 give Y 年 3 月收入金额 (元).
        if (accumulation.currentMonth) {
            dateStr = "本月 ("+accumulation.month+"月)待结算金额 (元)";
        } else {
            dateStr = accumulation.year+" 年 "+accumulation.month+" 月收入金额 (元)";
        }

        // The summary block is made visible only once a non-null bean has arrived.
        mRelative.setVisibility(View.VISIBLE);

        mSingleMonthDateTv.setText(dateStr);
        mSingleMonthAmountTv.setText(accumulation.amount);
        // The counts are joined to an empty string so that setText receives text; an int would be
        // read as a resource id.
        mSingleMonthCountTv.setText(""+accumulation.finishCount);

        mRefundCountTv.setText(""+accumulation.refundCount);
        // The listener is set again on each setHeaderData call, and each call replaces the
        // previous one, so only one handler is active.
        settleGeaderImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nothing opens until ProtocolHelper calls back, with either onSuccess or onError.
                ProtocolHelper.getInstance().load(SettleOrderActivity.this, "U013", 0, new ProtocolHelper.OnProtocolCallback() {
                    @Override
                    public void onSuccess(boolean isConvert, Article article) {
                        // A null article opens nothing.
                        if (article != null) {
                            Intent intent = new Intent(SettleOrderActivity.this, HomeWebActivity.class);

                            // contentUrl is preferred; when it is empty, the article's content
                            // goes under web_url instead, so HomeWebActivity gets either a URL or
                            // the content string under the same key.
                            if (TextUtils.isEmpty(article.contentUrl)) {
                                intent.putExtra("web_url", article.content);
                            } else {
                                intent.putExtra("web_url", article.contentUrl);
                            }

                            intent.putExtra("title", article.title);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // When the lookup fails, a fixed page and a fixed title are opened
                        // instead, so a failed lookup still leads to a page.
                        Intent intent = new Intent(SettleOrderActivity.this, HomeWebActivity.class);
                        intent.putExtra("web_url","https://settle.example/data/agreement/index.php?id=17");
                        intent.putExtra("title", "说明");
                        startActivity(intent);
                    }
                });
            }
        });
    }

    @Override
    public void updateLoadTime() {
        if (mContentPtrrv != null) {
            mContentPtrrv.setCurLastUpdatedLabel();
        }
    }

    @Override
    public void showPlaceholder(Drawable icon, String message) {
        if (mContentPtrrv != null) {
            mContentPtrrv.showPlaceholder(icon, message);
        }
    }

    @Override
    public void hidePlaceholder() {
        if (mContentPtrrv != null) {
            mContentPtrrv.hidePlaceholder();
        }
    }

    @Override
    public void setLoadMore(boolean hasMore) {
        if (mContentPtrrv != null) {
            mContentPtrrv.setHasMoreData(hasMore);
            // Pull-up loading is enabled only while hasMore is true.
            mContentPtrrv.setPullLoadEnabled(hasMore);
        }
    }

    @Override
    public void loadFinish() {
        if (mContentPtrrv != null) {
            // Both states are completed because the caller does not say which kind of load
            // finished.
            mContentPtrrv.onPullDownRefreshComplete();
            mContentPtrrv.onPullUpRefreshComplete();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Bound like the fields above even though it is declared last; setHeaderData attaches the
     * click handler to it.
     */
    @BindView(R.id.settle_header_image)
    ImageView settleGeaderImage;

}
