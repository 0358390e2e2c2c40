/*
 * Shows a pull-to-refresh list of HealthNumberLIstBean items and acts as the view for an
 * AHealthNumberPresenter. onCreateView binds views, registers on the default EventBus and wires
 * presenter, adapter and refresh listener; pulling asks the presenter to load data for the stored
 * user id and the "value" argument. The presenter answers through setData, setLoadMore, loadFinish
 * and the placeholder methods, which update the shared list and the refresh widget. Becoming
 * visible, resuming and a successful item operation each start a pull-down refresh, while
 * HealthEvent messages decide whether pull-down is allowed.
 */
package com.eldaza.futang.doctor.module.main.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.zq.mobile.common.adapter.SmartRecyclerAdapter;
import cn.zq.mobile.common.log.CommonLog;
import cn.zq.mobile.common.storage.CommonSharePreference;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshBase;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.main.adapter.HealthNumberAdapter;
import com.eldaza.futang.doctor.module.main.entity.HealthHeaderBean;
import com.eldaza.futang.doctor.module.main.entity.HealthNumberLIstBean;
import com.eldaza.futang.doctor.module.main.event.RefreshEvent;
import com.eldaza.futang.doctor.module.main.presenter.AHealthNumberPresenter;
import com.eldaza.futang.doctor.module.main.presenter.HealthNumberPresenterImpl;
import com.eldaza.futang.doctor.module.main.view.IHealthNumberView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HealthAllFragment extends Fragment implements IHealthNumberView {


    /**
     * Shared by reference with the adapter; setData changes it in place instead of replacing it,
     * so the adapter keeps seeing the same list object.
     */
    private List<HealthNumberLIstBean> mHealthNumberLIstBeans = new ArrayList<>();
    private HealthNumberAdapter mHealthNumberAdapter;
    @BindView(R.id.health_RecycleView)
    PullToRefreshRecycleView mContentPtrrv;
    private AHealthNumberPresenter mAHealthNumberPresenter;

    /**
     * The string given to newInstance, read in initView and sent with every load request.
     */
    private String value;
    private Unbinder unbinder;

    /**
     * 设置参数
     */

    public static HealthAllFragment newInstance(String viewString) {
        // Arguments go into a Bundle so Android restores them when it re-creates the fragment;
        // initView reads them back under the same "value" key.
        HealthAllFragment healthAllFragment = new HealthAllFragment();
        Bundle bundle = new Bundle();
        bundle.putString("value", viewString);
        healthAllFragment.setArguments(bundle);
        return healthAllFragment;

    }

    //在create中创建Fragment的view对象
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_health_all, container, false);

        unbinder = ButterKnife.bind(this, view);


        // Registration is per view and is matched by the unregister in onDestroyView; EventBus
        // throws if the same instance registers twice without unregistering.
        EventBus.getDefault().register(this);
        //在这里view中对组件进行初始化
        initView();
        return view;

    }

    //组件初始化
    private void initView() {

        // Precondition: the fragment must come from newInstance, otherwise getArguments() returns
        // null here and this line throws.
        value = getArguments().getString("value");

        mAHealthNumberPresenter = new HealthNumberPresenterImpl();
        mAHealthNumberPresenter.attach(HealthAllFragment.this);

        mAHealthNumberPresenter.onCreate(null);
        // Pull-up and scroll loading start switched off; setLoadMore turns them on only when the
        // presenter reports more data.
        mContentPtrrv.setPullLoadEnabled(false);
        mContentPtrrv.setHasMoreData(false);
        mContentPtrrv.setScrollLoadEnabled(false);
        RecyclerView mRecyclerView = mContentPtrrv.getRefreshableView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);
        mContentPtrrv.setCurLastUpdatedLabel();
        mHealthNumberAdapter = new HealthNumberAdapter(getActivity(), mHealthNumberLIstBeans);
        mHealthNumberAdapter.setHasStableIds(true);
        SmartRecyclerAdapter adapter = new SmartRecyclerAdapter(mHealthNumberAdapter);
        mRecyclerView.setAdapter(adapter);

        mHealthNumberAdapter.setOnItemClickListener(new HealthNumberAdapter.OnItemClickListener() {
            @Override
            public void onClick(int id, String operation) {
                mAHealthNumberPresenter.setOperationContent(id, operation);
            }
        });

        mContentPtrrv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull-down passes false and pull-up passes true as the first argument; no request
                // is made without a stored user id, and a non-numeric stored id makes
                // Integer.valueOf throw NumberFormatException.
                if (!TextUtils.isEmpty(CommonSharePreference.getUserId())) {
                    mAHealthNumberPresenter.loadListData(false, Integer.valueOf(CommonSharePreference.getUserId()), value);
                }

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                if (!TextUtils.isEmpty(CommonSharePreference.getUserId())) {
                    mAHealthNumberPresenter.loadListData(true, Integer.valueOf(CommonSharePreference.getUserId()), value);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bleEventBus(HealthEvent event) {
        // Pull-down follows the connected flag of each HealthEvent, and the handler runs on the
        // main thread because it touches the view.
        mContentPtrrv.setPullRefreshEnabled(event.connected);
    }

    //当前Fragment对于用户可见或者不可见的时候自动回调
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        CommonLog.e("TAG", "++++++++++++++++++isVisibleToUser+++++++++" + value + isVisibleToUser);
        // This callback can arrive before onCreateView, while mContentPtrrv is still null, so the
        // refresh only starts once the view exists.
        if (isVisibleToUser) {
            if (null != mContentPtrrv) {
                mContentPtrrv.doPullRefreshing(true, 200);
            }
        }
    }

    //Fragment恢复到前台时自动回调
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so becoming visible and resuming together can start two refreshes.
        if (null != mContentPtrrv) {
            mContentPtrrv.doPullRefreshing(true, 200);
        }
        CommonLog.e("TAG", "++++++++++++++++++onResume+++++++++" + value);
    }

    /**
     * Only pull-down is toggled here; pull-up is governed by setLoadMore.
     */
    public void setEnable(boolean able) {
        if (null != mContentPtrrv) {
            mContentPtrrv.setFocusable(true);
            mContentPtrrv.setFocusableInTouchMode(true);
            mContentPtrrv.setPullRefreshEnabled(able);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets mContentPtrrv to null, which is why every later presenter callback checks
        // it before use.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void setData(List<HealthNumberLIstBean> healthNumberLIstBeans) {
        // Results that arrive after onDestroyView, or before initView has set up the adapter, are
        // dropped.
        if (null == mHealthNumberAdapter || null == mContentPtrrv) {
            return;
        }
        // The list is cleared before the copy, so a null or empty result empties it: five rows
        // followed by an empty response leaves zero rows.
        mHealthNumberLIstBeans.clear();
        if (null != healthNumberLIstBeans && healthNumberLIstBeans.size() > 0)
            mHealthNumberLIstBeans.addAll(healthNumberLIstBeans);
        mHealthNumberAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateLoadTime() {
        if (null != mContentPtrrv)
            mContentPtrrv.setCurLastUpdatedLabel();
    }

    @Override
    public void showPlaceholder(Drawable drawable, String msg) {
        if (null != mContentPtrrv)
            mContentPtrrv.showPlaceholder(drawable, "当前暂无内容");
    }

    @Override
    public void hidePlaceholder() {
        if (null != mContentPtrrv)
            mContentPtrrv.hidePlaceholder();
    }

    @Override
    public void setLoadMore(boolean isHasMore) {
        if (null != mContentPtrrv) {
            // Both flags follow isHasMore, so loading at the bottom only runs while more pages
            // exist.
            mContentPtrrv.setHasMoreData(isHasMore);
            mContentPtrrv.setScrollLoadEnabled(isHasMore);
        }
    }

    @Override
    public void loadFinish() {
        if (null != mContentPtrrv) {
            // Both directions are completed because this method is not told which pull started the
            // load.
            mContentPtrrv.onPullDownRefreshComplete();
            mContentPtrrv.onPullUpRefreshComplete();
        }
    }

    @Override
    public void setSuccess() {
          /*操作成功后要刷新*/
        EventBus.getDefault().post(new RefreshEvent());
        if (null != mContentPtrrv)
            mContentPtrrv.doPullRefreshing(true, 200);
    }

    @Override
    public void getHeaderSuccess(HealthHeaderBean healthHeaderBean) {

    }
}
