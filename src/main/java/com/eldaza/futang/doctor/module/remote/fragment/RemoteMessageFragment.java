/*
 * Shows a paged list of remote consultation orders for one order type and reloads it whenever a
 * message event arrives. As in the other order lists, initViews connects the adapter, the
 * presenter and the refresh layout. The shared pageNumber, set before every loadData call, decides
 * in setData whether new rows replace the list or extend it. The fragment registers with the Rong
 * EventBus when its view is created and unregisters when the view is destroyed, so message events
 * are handled only while the views are bound. Tapping a row passes that order's id, hosp type and
 * doctor name on to ActivityJumpUtils.
 */
package com.eldaza.futang.doctor.module.remote.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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

import io.rong.eventbus.EventBus;
import io.rong.imkit.model.Event;

import java.util.ArrayList;
import java.util.List;

/**
 * 远程会诊订单列表，收到新消息时刷新
 */
public class RemoteMessageFragment extends BaseFragment implements IRemoteOrderListView {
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
	 * Handle returned by ButterKnife.bind; onDestroyView releases it.
	 */
	private Unbinder unbinder;//解除绑定用
	private int pageNumber = 1;
	private List<RemoteOrderListBean> mRemoteOrderListBeans = new ArrayList<>();
	/**
	 * Bound to the main looper, so delayed reloads run on the UI thread, where the list and the
	 * views are changed.
	 */
	private Handler mHandler = new Handler(Looper.getMainLooper());

	public static RemoteMessageFragment newInstance(int orderType) {
		Bundle bundle = new Bundle();
		bundle.putInt(ORDER_FRAGMENT_STATUS_ID, orderType);
		RemoteMessageFragment orderListFragment = new RemoteMessageFragment();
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
		// The default 2 applies only when the arguments lack the key.
		mOrderType = bundle.getInt(ORDER_FRAGMENT_STATUS_ID, 2);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_remote_order_apply, container, false);
		unbinder = ButterKnife.bind(this, view);
		// Registered here and unregistered in onDestroyView, so event handling follows the view's
		// lifecycle rather than the fragment's.
		EventBus.getDefault().register(this);
		initViews();
		return view;
	}

	public void initViews() {
		mRemoterOrderApplyAdapter = new RemoterOrderApplyAdapter(getActivity(), mRemoteOrderListBeans);
		mContentPtrrv.setLayoutManager(new LinearLayoutManager(getActivity()));
		mContentPtrrv.setAdapter(mRemoterOrderApplyAdapter);
		mARemoterOrderListPresenter = new RemoteOrderListPresenterImpl();
		mARemoterOrderListPresenter.attach(this);
		mARemoterOrderListPresenter.onCreate(null);
		mRemoterOrderApplyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				RemoteOrderListBean remoteOrderListBean = mRemoteOrderListBeans.get(position);
				// The three leading arguments come from the tapped row; the trailing 1 is passed
				// as given.
				ActivityJumpUtils.openRemoteLaunchRongActivity(getActivity(),remoteOrderListBean.getOrderId(),
						remoteOrderListBean.getHospType(),remoteOrderListBean.getDoctorName(), 1);
			}
		});
		mRefreshLayout.setOnRefreshListener(refreshLayout -> {
			pageNumber = 1;
			mARemoterOrderListPresenter.loadData(pageNumber, mOrderType);
		});
		mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
			// Next page; because pageNumber is no longer 1, setData appends its rows.
			pageNumber++;
			mARemoterOrderListPresenter.loadData(pageNumber, mOrderType);
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Skips the load if onResume runs before initViews has created the presenter.
		if (mARemoterOrderListPresenter != null) {
			pageNumber = 1;
			mARemoterOrderListPresenter.loadData(pageNumber, mOrderType);
		}
	}

	@Override
	public void setData(List<RemoteOrderListBean> parserBean) {
		if (parserBean != null) {
			// A reload with page 1 replaces everything: after scrolling to page 3, a
			// message-triggered reload drops all three pages and shows only the fresh first page.
			if (1 == pageNumber) {
				mRemoteOrderListBeans.clear();
			}
			mRemoteOrderListBeans.addAll(parserBean);
			mRemoterOrderApplyAdapter.notifyDataSetChanged();
		}

		// This runs even for a null result; an empty list shows the placeholder and hides the
		// refresh layout.
		if (mRemoteOrderListBeans.size() > 0) {
			llOrderListNone.setVisibility(View.GONE);
			mRefreshLayout.setVisibility(View.VISIBLE);
		} else {
			llOrderListNone.setVisibility(View.VISIBLE);
			mRefreshLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void setOnStopRefresh() {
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
	public void onDestroyView() {
		super.onDestroyView();
		// Releases the bound views, and unregistering stops message events from reaching a
		// fragment that no longer has views.
		unbinder.unbind();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Called on the main thread for each received message. It resets pageNumber to 1 and
	 * reloads the list after 200 ms.
	 */
	public void onEventMainThread(final Event.OnReceiveMessageEvent event) {
		try {
			if (mHandler != null) {
				// Each event posts its own runnable, so three messages within 200 ms lead to three
				// separate page-1 loads.
				mHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						// Guards against events that fire before initViews has created the
						// presenter.
						if (mARemoterOrderListPresenter != null) {
							pageNumber = 1;
							mARemoterOrderListPresenter.loadData(pageNumber, mOrderType);
						}
					}
				}, 200);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
