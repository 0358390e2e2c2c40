/*
 * Lists the cities of one province and reports the one the user taps. The province id and name
 * come from intent extras. Each pull-down refresh, including the one started on every resume,
 * reads the province tree from SsxModelImpl, finds the province whose id matches and gives its
 * sub-list to CityAdapter. A tap posts a CityTransBean with the city id and a "province city"
 * name, then an empty SettleBaseBean, on the default EventBus, and then finishes the activity.
 */
package com.eldaza.futang.doctor.module.settle;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.entity.SsxFirstBean;
import cn.zq.mobile.common.entity.SsxSecondBean;
import cn.zq.mobile.common.model.ISsxModel;
import cn.zq.mobile.common.model.SsxModelImpl;
import cn.zq.mobile.common.widget.DefaultItemDecoration;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshBase;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.module.settle.entity.CityTransBean;
import com.eldaza.futang.doctor.module.settle.entity.SettleBaseBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CitySelectActivity extends BchBaseActivity {
    @BindView(R.id.city_ptrrrv)
    PullToRefreshRecycleView mContentPtrrv;

    private String mProvinceId;
    /**
     * Static so the static CityAdapter can read it when building names; every instance shares it,
     * and it holds whatever the latest initViews stored.
     */
    private static String mProvinceName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_select2);
        // Binding must follow setContentView, since it looks up city_ptrrrv in the inflated
        // layout; initViews then relies on mContentPtrrv being set.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mContentPtrrv != null) {
            // Starts a refresh from code each time the screen comes to the front, so the list is
            // filled by the same listener as a manual pull.
            mContentPtrrv.doPullRefreshing(true, 200);
        }
    }

    @Override
    public void initViews() {
        mProvinceId = getIntent().getStringExtra("mProvinceId");
        mProvinceName = getIntent().getStringExtra("mProvinceName");

        // The whole city list arrives in one load, so pull-up and scroll loading are off and no
        // further page is announced.
        mContentPtrrv.setPullLoadEnabled(false);
        mContentPtrrv.setScrollLoadEnabled(false);
        mContentPtrrv.setHasMoreData(false);
        RecyclerView recyclerView = mContentPtrrv.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        mContentPtrrv.setCurLastUpdatedLabel();
        recyclerView.addItemDecoration(new DefaultItemDecoration(this,
                1, R.color.color_default_divider, 1));
        final CityAdapter mAdapter = new CityAdapter(R.layout.view_bank_selector_item);
        recyclerView.setAdapter(mAdapter);
        mContentPtrrv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                ISsxModel mSsxModel = new SsxModelImpl(CitySelectActivity.this);
                try {
                    List<SsxFirstBean> ssxFirstBeanList = mSsxModel.getSsx();
                    // Scans every province; with no id match the adapter keeps its earlier
                    // contents, and with several matches the last one wins.
                    for (int i = 0; i < ssxFirstBeanList.size(); i++) {
                        SsxFirstBean ssxFirstBean = ssxFirstBeanList.get(i);
                        if (ssxFirstBean.getId().equals(mProvinceId)) {
                            List<SsxSecondBean> ssxSecondBeans = ssxFirstBean.getSub();
                            mAdapter.replaceData(ssxSecondBeans);
                        }
                    }
                } catch (Exception e) {
                    // Any failure, such as a province with a null id, is only logged; the
                    // completion calls below still run, so the refresh indicator stops.
                    e.printStackTrace();
                }

                mContentPtrrv.setCurLastUpdatedLabel();
                mContentPtrrv.onPullDownRefreshComplete();
                mContentPtrrv.onPullUpRefreshComplete();
            }

            // Left empty because the list is loaded in one pass and pull-up loading is switched
            // off above.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
            }
        });
    }

    static class CityAdapter extends BaseQuickAdapter<SsxSecondBean, BaseViewHolder> {

        public CityAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, final SsxSecondBean item) {
            helper.setText(R.id.text1, item.getName());
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    CityTransBean bean = new CityTransBean();
                    bean.id = item.id;
                    // For example, province "Guangdong" and city "Shenzhen" give "Guangdong
                    // Shenzhen".
                    bean.name = mProvinceName+" "+item.getName();
                    EventBus.getDefault().post(bean);

                    SettleBaseBean mBean = new SettleBaseBean();
                    EventBus.getDefault().post(mBean);
                    ((Activity) mContext).finish();
                }
            });
        }
    }
}
