/*
 * Shows the home notification list in a pull-to-refresh RecyclerView and routes a tapped item to a
 * native detail screen, a Flutter page or a URL action. onCreateView binds the views, creates the
 * presenter and wires pull gestures to loadHomeNotiData. Results come back through the
 * IHomeNotiView callbacks, which refill the shared list and settle the refresh widget. Tapping an
 * unread item first asks the presenter to mark it read; the item is kept in a field so that
 * sysNoticeStatusSuccess can open it afterwards. The view callbacks check the refresh view for
 * null because unbinding in onDestroyView clears it.
 */
package com.eldaza.futang.doctor.module.main.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.zq.mobile.common.adapter.SmartRecyclerAdapter;
import cn.zq.mobile.common.widget.DefaultItemDecoration;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshBase;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.action.AppUrlParser;
import com.eldaza.futang.doctor.module.main.HomeNotiInfoActivity;
import com.eldaza.futang.doctor.module.main.adapter.NewHomeNotiAdapter;
import com.eldaza.futang.doctor.module.main.entity.HomeNewNotiBean;
import com.eldaza.futang.doctor.module.main.presenter.AHomeNotiPresenter;
import com.eldaza.futang.doctor.module.main.presenter.HomeNotiPresenterImpl;
import com.eldaza.futang.doctor.module.main.view.IHomeNotiView;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class HomeNotiFragment extends Fragment implements IHomeNotiView {
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;
    @BindView(R.id.home_recy_noti)
    PullToRefreshRecycleView mContentPtrrv;

    /**
     * The instance handed to the adapter is never replaced; setHomeNotiData clears and refills
     * this same list.
     */
    private List<HomeNewNotiBean> mAppNotiListBean = new ArrayList<>();
    private NewHomeNotiAdapter mNewHomeNotiAdapter;
    private AHomeNotiPresenter mAHomeNotiPresenter;
    /**
     * Item from the last tap. It outlives the click handler because sysNoticeStatusSuccess takes
     * no argument and opens whatever is stored here.
     */
    private HomeNewNotiBean mHomeNewNotiBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_noti, container, false);
        // Binding must come before initView, which dereferences mContentPtrrv straight away.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // A new presenter is made on every onCreateView and gets this fragment as its view before
        // onCreate runs with no saved state.
        mAHomeNotiPresenter = new HomeNotiPresenterImpl();
        mAHomeNotiPresenter.attach(this);
        mAHomeNotiPresenter.onCreate(null);

        // Loading more starts switched off; setLoadMore turns scroll loading on once a result
        // reports more data.
        mContentPtrrv.setPullLoadEnabled(false);
        mContentPtrrv.setHasMoreData(false);
        mContentPtrrv.setScrollLoadEnabled(false);
        RecyclerView refreshableViewRv = mContentPtrrv.getRefreshableView();
        refreshableViewRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshableViewRv.setItemAnimator(new DefaultItemAnimator());
        refreshableViewRv.setHasFixedSize(true);
        mContentPtrrv.setCurLastUpdatedLabel();
        refreshableViewRv.addItemDecoration(new DefaultItemDecoration(getActivity(),
                1, R.color.color_default_divider, 1));

        mNewHomeNotiAdapter = new NewHomeNotiAdapter(getActivity(), mAppNotiListBean);
        refreshableViewRv.setAdapter(new SmartRecyclerAdapter(mNewHomeNotiAdapter));
        // Pull-down calls loadHomeNotiData(false) and pull-up calls it with true; the flag goes
        // straight to the presenter.
        mContentPtrrv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                mAHomeNotiPresenter.loadHomeNotiData(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                mAHomeNotiPresenter.loadHomeNotiData(true);
            }
        });

        mNewHomeNotiAdapter.setOnItemClickListener(new NewHomeNotiAdapter.OnItemClickListener() {
            @Override
            public void onClick(int pos) {
                // Only an empty list is guarded against; pos is used as the adapter reports it.
                if (mAppNotiListBean.size() > 0) {
                    mHomeNewNotiBean = mAppNotiListBean.get(pos);
                    // Read status 1 opens the item at once. Any other value, for example 0, sends
                    // setHomeNotiRead(id, noticeType) and leaves the opening to
                    // sysNoticeStatusSuccess.
                    if(mHomeNewNotiBean.getReadStatus() == 1){
                        doMsgClickedAction(mHomeNewNotiBean);
                    }else{
                        if(mAHomeNotiPresenter != null){
                            mAHomeNotiPresenter.setHomeNotiRead(mHomeNewNotiBean.getId(), mHomeNewNotiBean.getNoticeType());
                        }
                    }
                }
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        //加载公告数据
        if(mContentPtrrv != null)   mContentPtrrv.doPullRefreshing(true, 500);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Through HomeNotiFragment_ViewBinding this sets mContentPtrrv to null; a second unbind
        // throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void setHomeNotiData(List<HomeNewNotiBean> newHomeNotiBean) {
        // A null adapter means initView has not run, and the data is dropped. newHomeNotiBean must
        // not be null, because ArrayList.addAll throws on a null collection.
        if (mNewHomeNotiAdapter != null) {
            mAppNotiListBean.clear();
            mAppNotiListBean.addAll(newHomeNotiBean);
            mNewHomeNotiAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateLoadTime() {
        if(mContentPtrrv != null) mContentPtrrv.setCurLastUpdatedLabel();
    }

    @Override
    public void showPlaceholder(Drawable drawable, String text) {
        // The text argument is not used; the drawable is shown with a fixed message.
        if(mContentPtrrv != null) mContentPtrrv.showPlaceholder(drawable, "当前无通知");
    }

    @Override
    public void hidePlaceholder() {
        if(mContentPtrrv != null) mContentPtrrv.hidePlaceholder();
    }

    @Override
    public void setLoadMore(boolean hasProjects) {
        // Both flags take the same value, so scroll-to-bottom loading is on exactly when more data
        // is reported.
        if(mContentPtrrv != null){
            mContentPtrrv.setHasMoreData(hasProjects);
            mContentPtrrv.setScrollLoadEnabled(hasProjects);
        }
    }

    @Override
    public void loadFinish() {
        if(mContentPtrrv != null){
            // Both directions are completed because this callback does not say which load has
            // finished.
            mContentPtrrv.onPullDownRefreshComplete();
            mContentPtrrv.onPullUpRefreshComplete();
        }
    }

    @Override
    public void sysNoticeStatusSuccess() {
        // Opens the item stored at tap time; if none was stored, doMsgClickedAction returns at its
        // null check.
        doMsgClickedAction(mHomeNewNotiBean);
    }

    /*
     * 消息点击事件
     * */
    private void doMsgClickedAction(HomeNewNotiBean msg) {
        // Covers sysNoticeStatusSuccess arriving before any item was tapped.
        if (msg == null) {
            return;
        }
        // Dispatches on the service id: 9 starts HomeNotiInfoActivity, 27 opens a Flutter page,
        // and every other value hands contentUrl to AppUrlParser.
        if (msg.getServiceId() == 9) {
            Intent noticeIntent = new Intent(getActivity(), HomeNotiInfoActivity.class);
            noticeIntent.putExtra("title", msg.getTitle());
            // The subtitle is what the detail screen receives as "content".
            noticeIntent.putExtra("content",msg.getSubTitle());
            noticeIntent.putExtra("contentUrl", msg.getContentUrl());
            noticeIntent.putExtra("serviceOrderId", msg.getServiceOrderId());
            // Throws NullPointerException if the fragment is no longer attached to an activity
            // when the tap is handled.
            Objects.requireNonNull(getActivity()).startActivity(noticeIntent);
        } else if (msg.getServiceId() == 27) {
            HashMap<String, Object> params = new HashMap<>();
            // The whole item goes to the Flutter page as a map under the single key "msg".
            params.put("msg", msg.toMap());
            FlutterBoostRouteOptions options =
                    new FlutterBoostRouteOptions.Builder()
                            .pageName("flutter_register_message_detail")
                            .arguments(params)
                            .build();
            FlutterBoost.instance().open(options);
        } else {
            AppUrlParser.doAction(getActivity(), msg.getContentUrl());
        }
    }


}
