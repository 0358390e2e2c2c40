/*
 * Shows a paged list of remote consultation orders for one order type, with RemoterOrderEndAdapter
 * rendering the rows. initViews first creates and attaches the presenter. It then hands the
 * adapter a list the fragment owns and wires row taps and the refresh layout's refresh and
 * load-more handlers. The shared pageNumber is set before each loadData call and read in setData
 * to choose between replacing and appending rows. Every resume starts again from page 1.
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

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BaseFragment;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.module.remote.adapter.RemoterOrderEndAdapter;
import com.eldaza.futang.doctor.module.remote.bean.RemoteOrderListBean;
import com.eldaza.futang.doctor.module.remote.presenter.ARemoterOrderListPresenter;
import com.eldaza.futang.doctor.module.remote.presenter.RemoteOrderListPresenterImpl;
import com.eldaza.futang.doctor.module.remote.view.IRemoteOrderListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 远程会诊 已完成
 */
public class RemoteOrderEndFragment extends BaseFragment implements IRemoteOrderListView {
	public static final String ORDER_FRAGMENT_STATUS_ID = "ORDER_FRAGMENT_STATUS_ID";
	@BindView(R.id.ll_order_list_none)
	LinearLayout llOrderListNone;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout mRefreshLayout;
	@BindView(R.id.recyclerview)
	RecyclerView mContentPtrrv;
	private int mOrderType;
	private RemoterOrderEndAdapter mRemoterOrderEndAdapter;
	private int pageNumber = 1;
	/**
	 * Handed to RemoterOrderEndAdapter and only changed in place, so the adapter keeps reading the
	 * same rows; taps look up order ids here by position.
	 */
	private List<RemoteOrderListBean> mRemoteOrderListBeanList = new ArrayList<>();
	private ARemoterOrderListPresenter mARemoterOrderListPresenter;

	public static RemoteOrderEndFragment newInstance(int orderType) {
		Bundle bundle = new Bundle();
		bundle.putInt(ORDER_FRAGMENT_STATUS_ID, orderType);
		RemoteOrderEndFragment orderListFragment = new RemoteOrderEndFragment();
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
		// The default 3 applies only when the arguments lack the key.
		mOrderType = bundle.getInt(ORDER_FRAGMENT_STATUS_ID, 3);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_remote_order_apply, container, false);
		ButterKnife.bind(this, view);
		initViews();
		return view;
	}

	public void initViews() {
		mARemoterOrderListPresenter = new RemoteOrderListPresenterImpl();
		mARemoterOrderListPresenter.attach(this);
		// onResume calls loadData without a null check, so it depends on this setup having run in
		// onCreateView first.
		mARemoterOrderListPresenter.onCreate(null);
		mRemoterOrderEndAdapter = new RemoterOrderEndAdapter(mRemoteOrderListBeanList, getActivity());
		mContentPtrrv.setLayoutManager(new LinearLayoutManager(getActivity()));
		mContentPtrrv.setAdapter(mRemoterOrderEndAdapter);
		// The adapter's own listener reports only the row position, which is used to look up the
		// order id in the shared list.
		mRemoterOrderEndAdapter.setOnItemClickListener(new RemoterOrderEndAdapter.OnItemClickListener() {
			@Override
			public void onClick(int position) {
				ActivityJumpUtils.openRemoteOrderEndInfoActivity(getActivity(), mRemoteOrderListBeanList.get(position).getOrderId());
			}
		});
		mRefreshLayout.setOnRefreshListener(refreshLayout -> {
			pageNumber = 1;
			mARemoterOrderListPresenter.loadData(pageNumber, mOrderType);
		});
		mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
			// Requests the following page; after page 1 this asks for page 2, and setData appends
			// it.
			pageNumber++;
			mARemoterOrderListPresenter.loadData(pageNumber, mOrderType);
		});
	}


	@Override
	public void onResume() {
		super.onResume();
		// Setting pageNumber back to 1 before loading makes setData replace the rows rather than
		// append them.
		pageNumber = 1;
		mARemoterOrderListPresenter.loadData(pageNumber, mOrderType);
	}

	@Override
	public void setData(List<RemoteOrderListBean> parserBean) {
		if (parserBean != null) {
			// Page 1 clears the list. Ten rows on page 1 plus ten on page 2 give 20 rows, and a
			// refresh then leaves just the new first page.
			if (1 == pageNumber) {
				mRemoteOrderListBeanList.clear();
			}
			mRemoteOrderListBeanList.addAll(parserBean);

			mRemoterOrderEndAdapter.notifyDataSetChanged();
		}

		// A null result still reaches this check; zero rows hide the refresh layout and show the
		// placeholder.
		if (mRemoteOrderListBeanList.size() > 0) {
			mRefreshLayout.setVisibility(View.VISIBLE);
			llOrderListNone.setVisibility(View.GONE);
		} else {
			mRefreshLayout.setVisibility(View.GONE);
			llOrderListNone.setVisibility(View.VISIBLE);
		}
	}


	@Override
	public void setOnStopRefresh() {
		// Stops both the refresh and the load-more animations; the check skips calls made while no
		// view is bound.
		if (mRefreshLayout != null) {
			mRefreshLayout.finishLoadMore();
			mRefreshLayout.finishRefresh();
		}
	}

	@Override
	public void setNoMoreData(boolean noMoreData) {
		// A true flag keeps the no-more state until a later call passes false.
		if (noMoreData) {
			mRefreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
		} else {
			mRefreshLayout.resetNoMoreData();//清除加载没有更多数据状态
		}
	}

}
