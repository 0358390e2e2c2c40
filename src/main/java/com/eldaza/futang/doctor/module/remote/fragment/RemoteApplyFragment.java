/*
 * Shows a paged list of remote consultation orders for one order type, which is passed in the
 * fragment's arguments. onCreateView binds the views, and initViews then connects an adapter over
 * a list the fragment owns, a presenter, item clicks and the pull-to-refresh and load-more
 * handlers. Every load sends the shared pageNumber and the order type to the presenter. setData
 * reads the same pageNumber to decide whether incoming rows replace the list or extend it, so
 * pageNumber must be set before each loadData call. The list reloads from page 1 on resume and
 * whenever the fragment becomes visible to the user.
 */
package com.eldaza.futang.doctor.module.remote.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BaseFragment;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.module.remote.adapter.RemoterOrderApplyAdapter;
import com.eldaza.futang.doctor.module.remote.bean.RemoteOrderListBean;
import com.eldaza.futang.doctor.module.remote.presenter.ARemoterOrderListPresenter;
import com.eldaza.futang.doctor.module.remote.presenter.RemoteOrderListPresenterImpl;
import com.eldaza.futang.doctor.module.remote.view.IRemoteOrderListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 远程会诊订单列表
 */
public class RemoteApplyFragment extends BaseFragment implements IRemoteOrderListView {
	/**
	 * Bundle key for the order type; newInstance writes it and onCreate reads it.
	 */
	public static final String ORDER_FRAGMENT_STATUS_ID = "ORDER_FRAGMENT_STATUS_ID";
	@BindView(R.id.ll_order_list_none)
	LinearLayout llOrderListNone;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout mRefreshLayout;
	@BindView(R.id.recyclerview)
	RecyclerView mContentPtrrv;
	private RemoterOrderApplyAdapter mRemoterOrderApplyAdapter;
	private ARemoterOrderListPresenter mARemoterOrderListPresenter;
	private int mOrderType;
	/**
	 * Page last requested; while it is 1, the next setData replaces the list instead of appending
	 * to it.
	 */
	private int pageNumber = 1;
	/**
	 * The adapter shares this list by reference, so it is only changed in place and never
	 * reassigned; item clicks index into it by adapter position.
	 */
	private List<RemoteOrderListBean> mRemoteOrderListBeans = new ArrayList<>();

	public static RemoteApplyFragment newInstance(int orderType) {
		Bundle bundle = new Bundle();
		bundle.putInt(ORDER_FRAGMENT_STATUS_ID, orderType);
		RemoteApplyFragment orderListFragment = new RemoteApplyFragment();
		orderListFragment.setArguments(bundle);
		return orderListFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle == null) {
			getActivity().finish();
		}
		// The default 1 applies only when the arguments lack the key.
		mOrderType = bundle.getInt(ORDER_FRAGMENT_STATUS_ID, 1);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_remote_order_apply, container, false);
		ButterKnife.bind(this, view);
		// Runs after ButterKnife.bind because it uses the bound RecyclerView and
		// SmartRefreshLayout.
		initViews();
		return view;
	}

	public void initViews() {
		mRemoterOrderApplyAdapter = new RemoterOrderApplyAdapter(getActivity(), mRemoteOrderListBeans);
		mContentPtrrv.setLayoutManager(new LinearLayoutManager(getActivity()));
		mContentPtrrv.setAdapter(mRemoterOrderApplyAdapter);
		mARemoterOrderListPresenter = new RemoteOrderListPresenterImpl();
		// Attaches this fragment as the view before any refresh, resume or visibility handler can
		// call loadData.
		mARemoterOrderListPresenter.attach(this);
		mARemoterOrderListPresenter.onCreate(null);
		mRemoterOrderApplyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				ActivityJumpUtils.openRemoteOrderApplyInfoActivity(getActivity(), mRemoteOrderListBeans.get(position).getOrderId());
			}
		});
		mRefreshLayout.setOnRefreshListener(refreshLayout -> {
			pageNumber = 1;
			mARemoterOrderListPresenter.loadData(pageNumber, mOrderType);
		});
		mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
			// Asks for the next page; after page 1 it requests page 2, and setData appends those
			// rows.
			pageNumber++;
			mARemoterOrderListPresenter.loadData(pageNumber, mOrderType);
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// The presenter only exists once initViews has run, so a resume without a created view
		// skips the load.
		if (mARemoterOrderListPresenter != null) {
			pageNumber = 1;
			mARemoterOrderListPresenter.loadData(pageNumber, mOrderType);
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Visibility hints can arrive before onCreateView, while the presenter is still null, so
		// the reload runs only once it exists.
		if (isVisibleToUser) {
			if (mARemoterOrderListPresenter != null) {
				pageNumber = 1;
				mARemoterOrderListPresenter.loadData(pageNumber, mOrderType);
			}
		}
	}

	@Override
	public void setOnStopRefresh() {
		// Ends whichever spinner is running, refresh or load-more; the check covers calls made
		// while no view is bound.
		if (mRefreshLayout != null) {
			mRefreshLayout.finishLoadMore();
			mRefreshLayout.finishRefresh();
		}
	}

	@Override
	public void setNoMoreData(boolean noMoreData) {
		if (noMoreData) {
			mRefreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
		} else {
			mRefreshLayout.resetNoMoreData();//清除加载没有更多数据状态
		}
	}

	@Override
	public void setData(List<RemoteOrderListBean> parserBean) {
		if (parserBean != null) {
			// With pageNumber 1 the old rows are dropped. A 10-row first page followed by a 10-row
			// second page leaves 20 rows, while a refresh leaves only the new page.
			if (1 == pageNumber) {
				mRemoteOrderListBeans.clear();
			}
			mRemoteOrderListBeans.addAll(parserBean);
			mRemoterOrderApplyAdapter.notifyDataSetChanged();
		}
		// This runs even for a null result, which keeps the old rows; with zero rows the empty
		// placeholder replaces the refresh layout.
		if (mRemoteOrderListBeans.size() > 0) {
			llOrderListNone.setVisibility(View.GONE);
			mRefreshLayout.setVisibility(View.VISIBLE);
		} else {
			llOrderListNone.setVisibility(View.VISIBLE);
			mRefreshLayout.setVisibility(View.GONE);
		}
	}


}
