/*
 * Shows one category of news as a list. The host passes the category in the news_type argument,
 * and onCreate reads it. Each time the view is created, a new presenter is attached to this
 * fragment and asked to load that category. The presenter calls back through the list-view methods
 * below to add items, show or hide the placeholder, set the load-more state and end refreshing.
 * Each callback checks the list view for null, because unbinding clears it.
 */
package com.eldaza.futang.doctor.module.news;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.zq.mobile.common.adapter.SmartRecyclerAdapter;
import cn.zq.mobile.common.appbase.view.IBaseListView;
import cn.zq.mobile.common.widget.DefaultItemDecoration;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshBase;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.news.adapter.NewsListAdapter;
import com.eldaza.futang.doctor.module.news.entity.NewsItemBean;
import com.eldaza.futang.doctor.module.news.presenter.ANewsFragmentPresenter;
import com.eldaza.futang.doctor.module.news.presenter.NewsFragmentPresenterImpl;

import java.util.List;

public class NewsFragment extends Fragment implements IBaseListView<NewsItemBean> {

    private static final String TAG = "NewsFragment";

    @BindView(R.id.news_list_ptrv)
    PullToRefreshRecycleView mContentPtrrv;

    /**
     * Null when the fragment has no arguments; empty when the arguments lack news_type.
     */
    private String mNewsType;

    private NewsListAdapter mAdapter;

    /**
     * Set in onCreateView and used in onDestroyView to release the bound list view.
     */
    private Unbinder unbinder;

    public NewsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if(args != null) {
            mNewsType = args.getString("news_type","");
            Log.i(TAG, "onCreate: " + mNewsType);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews();

        return view;
    }

    private void initViews() {

        // A new presenter is created on every onCreateView, so recreating the view starts a fresh
        // load. The presenter is not kept in a field.
        final ANewsFragmentPresenter fragmentPresenter = new NewsFragmentPresenterImpl();
        fragmentPresenter.attach(this);
        fragmentPresenter.onCreate(null);

        // Pull-up and scroll loading start off; setLoadMore turns scroll loading on once the
        // presenter reports more data.
        mContentPtrrv.setPullLoadEnabled(false);
        mContentPtrrv.setHasMoreData(false);
        mContentPtrrv.setScrollLoadEnabled(false);

        RecyclerView refreshableView = mContentPtrrv.getRefreshableView();
        refreshableView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshableView.setItemAnimator(new DefaultItemAnimator());
        // A fixed size tells RecyclerView that item changes do not resize the list itself, so it
        // can skip relaying out the whole view.
        refreshableView.setHasFixedSize(true);
        mContentPtrrv.setCurLastUpdatedLabel();

        mContentPtrrv.setScrollLoadEnabled(false);
        mContentPtrrv.setPullLoadEnabled(false);
        // The refresh listener methods below are empty, so any refresh event they receive starts
        // no load; loading is started only through the presenter.
        mContentPtrrv.setPullRefreshEnabled(false);
        //设置分隔线
        refreshableView.addItemDecoration(new DefaultItemDecoration(getActivity(),
                LinearLayoutManager.VERTICAL,
                R.color.color_default_background,
                2));
        mAdapter = new NewsListAdapter(getActivity());
        // The NewsListAdapter is wrapped for display, but setData adds items to mAdapter itself.
        refreshableView.setAdapter(new SmartRecyclerAdapter(mAdapter));
        mContentPtrrv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

            }
        });

        // Loading must start after mAdapter is assigned, because setData ignores data while
        // mAdapter is null.
        fragmentPresenter.loadNewsData(false,mNewsType);


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears mContentPtrrv, after which the presenter callbacks below do nothing.
        unbinder.unbind();
    }

    @Override
    public void setData(List<NewsItemBean> data) {
        if(mAdapter != null) {
            mAdapter.addAll(data);
        }
    }

    @Override
    public void updateLoadTime() {

        if(mContentPtrrv != null) {
            mContentPtrrv.setCurLastUpdatedLabel();
        }
    }

    @Override
    public void showPlaceholder(Drawable bgDrawable, String text) {
        if(mContentPtrrv != null) {
            mContentPtrrv.showPlaceholder(bgDrawable,text);
        }
    }

    @Override
    public void hidePlaceholder() {
        if(mContentPtrrv != null) {
            mContentPtrrv.hidePlaceholder();
        }

    }

    @Override
    public void setLoadMore(boolean hasMore) {
        if(mContentPtrrv != null) {
            mContentPtrrv.setHasMoreData(hasMore);
            mContentPtrrv.setScrollLoadEnabled(hasMore);
        }
    }

    @Override
    public void loadFinish() {
        if(mContentPtrrv != null) {
            mContentPtrrv.onPullDownRefreshComplete();
            mContentPtrrv.onPullUpRefreshComplete();
        }
    }

}
