/*
 * Lists provinces returned by SsxModelImpl.getSsx in a pull-to-refresh list. Tapping a row opens
 * CitySelectActivity with that province's id and name. Every onResume starts a pull-down refresh,
 * which replaces the whole list. The activity registers with the default EventBus in initViews and
 * unregisters in onDestroy; a SettleBaseBean posted in between closes it.
 */
package com.eldaza.futang.doctor.module.settle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.entity.SsxFirstBean;
import cn.zq.mobile.common.model.ISsxModel;
import cn.zq.mobile.common.model.SsxModelImpl;
import cn.zq.mobile.common.widget.DefaultItemDecoration;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshBase;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.module.settle.entity.SettleBaseBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProvinceSelectActivity extends BchBaseActivity {
    @BindView(R.id.city_ptrrrv)
    PullToRefreshRecycleView mContentPtrrv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_select);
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
        // EventBus throws if the same subscriber registers twice, so initViews must run only once
        // per instance; onDestroy holds the matching unregister.
        EventBus.getDefault().register(this);
        mContentPtrrv.setPullLoadEnabled(false);
        mContentPtrrv.setScrollLoadEnabled(false);
        mContentPtrrv.setHasMoreData(false);
        RecyclerView mRecyclerView = mContentPtrrv.getRefreshableView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);
        mContentPtrrv.setCurLastUpdatedLabel();
        mRecyclerView.addItemDecoration(new DefaultItemDecoration(this, 1, R.color.color_default_divider, 1));
        // A final local rather than a field, so the refresh listener below can capture it.
        final ProvinceAdapter mAdapter = new ProvinceAdapter(R.layout.view_bank_selector_item);
        mRecyclerView.setAdapter(mAdapter);

        mContentPtrrv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // The model is built anew on every refresh. If getSsx throws, the trace is printed
                // and the old rows stay in place.
                ISsxModel ssxModel = new SsxModelImpl(ProvinceSelectActivity.this);
                try {
                    List<SsxFirstBean> provinceBeans = ssxModel.getSsx();
                    mAdapter.replaceData(provinceBeans);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // These run whether or not loading succeeded, so the refresh gesture always ends
                // and the time label moves on.
                mContentPtrrv.setCurLastUpdatedLabel();
                mContentPtrrv.onPullDownRefreshComplete();
                mContentPtrrv.onPullUpRefreshComplete();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

            }
        });
    }

    /**
     * Runs on the main thread for any posted SettleBaseBean; the event's content is ignored, only
     * its arrival closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRetire(SettleBaseBean bean) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    static class ProvinceAdapter extends BaseQuickAdapter<SsxFirstBean, BaseViewHolder> {
        public ProvinceAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, final SsxFirstBean item) {
            helper.setText(R.id.text1, item.getName());
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mContext is the adapter's context. The next screen must read these exact
                    // extra keys to receive the chosen province.
                    Intent intent = new Intent(mContext, CitySelectActivity.class);
                    intent.putExtra("mProvinceId", item.getId());
                    intent.putExtra("mProvinceName", item.getName());
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
