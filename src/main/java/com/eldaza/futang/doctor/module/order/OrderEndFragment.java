/*
 * Shows a doctor's finished orders in a pull-to-refresh list, with a filter bar of four tabs: all,
 * disease, time and status. The disease, time and status popups each toggle isSelected flags on
 * their own option list, and their confirm button writes the chosen values into fields such as
 * mDiseaseIds, mTimeIds and mStatus. Each confirm then starts a pull refresh. The refresh listener
 * passes those fields to the presenter's loadHistoryData, so a filter takes effect only through
 * that refresh. The presenter reports back through the view callbacks: setOrderCondition and
 * setAdeptData fill the option lists, and setData fills the order list.
 */
package com.eldaza.futang.doctor.module.order;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zq.mobile.common.adapter.SmartRecyclerAdapter;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.widget.DefaultItemDecoration;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshBase;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CustomPopWindow;
import com.eldaza.futang.doctor.module.conversation.entity.CollectKeyValueBean;
import com.eldaza.futang.doctor.module.mine.entity.AdeptBean;
import com.eldaza.futang.doctor.module.order.adapter.OrderApplyHistoryListAdapter;
import com.eldaza.futang.doctor.module.order.entity.OrderConditionBean;
import com.eldaza.futang.doctor.module.order.entity.OrderItemBean;
import com.eldaza.futang.doctor.module.order.presenter.AOrderInqListPresenter;
import com.eldaza.futang.doctor.module.order.presenter.OrderInqListPresenterImpl;
import com.eldaza.futang.doctor.module.order.view.IOrderInqListView;
import com.eldaza.futang.doctor.module.report.adapter.DiseasePopAdapter;
import com.eldaza.futang.doctor.utils.StringUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the list view interface so the presenter can push rows, filter options, placeholder
 * state and paging flags into this fragment.
 */
public class OrderEndFragment extends Fragment implements IOrderInqListView {
	
	/**
	 * The pull-to-refresh wrapper around the RecyclerView; every reload of the list goes through
	 * its doPullRefreshing call.
	 */
	@BindView(R.id.advisory_list_ptrv)
	PullToRefreshRecycleView mContentPtrrv;
	@BindView(R.id.lin_all)
	LinearLayout mLinAll;
	@BindView(R.id.tv_all)
	TextView mTvAll;
	@BindView(R.id.image_all)
	ImageView mImageAll;
	@BindView(R.id.lin_disease)
	LinearLayout mLinDisease;
	@BindView(R.id.tv_disease)
	TextView mTvDisease;
	@BindView(R.id.image_disease)
	ImageView mImageDisease;
	@BindView(R.id.lin_time)
	LinearLayout mLinTime;
	@BindView(R.id.tv_time)
	TextView mTvTime;
	@BindView(R.id.image_time)
	ImageView mImageTime;
	@BindView(R.id.lin_status)
	LinearLayout mLinStatus;
	@BindView(R.id.tv_status)
	TextView mTvStatus;
	@BindView(R.id.image_status)
	ImageView mImageStatus;
	
	/**
	 * Created in initViews, after the refresh listener that uses it is registered; the first
	 * refresh comes from onResume, by which point it has been assigned.
	 */
	private AOrderInqListPresenter mAOrderApplyPresenter;
	/**
	 * Built over mDataList itself, so setData must change that list in place rather than replace
	 * it.
	 */
	private OrderApplyHistoryListAdapter mAdapter;
	/**
	 * Comma-separated ids of the confirmed diseases; empty means no disease filter. Rebuilt only
	 * by the disease popup's confirm button and the "all" tab.
	 */
	private String mDiseaseIds = "";
	private String mDiseaseNames = "";
	/**
	 * Id of the confirmed time option, or 0 when none is chosen; setOrderCondition drops options
	 * whose id is 0, so 0 never matches a real option.
	 */
	private int mTimeIds = 0;
	/**
	 * Label of the confirmed time option; the time popup matches labels against this text to
	 * restore its selection.
	 */
	private String mTimeNames = "";
	private String mStatusNames = "";
	/**
	 * JSON array of status ids sent to the presenter; initViews replaces this "[0]" before any
	 * load can run.
	 */
	private String mStatus = "[0]";
	/**
	 * Scratch list that is serialized into mStatus; it is shared by initViews, the "all" tab and
	 * the status confirm button, and each of them clears it before refilling it.
	 */
	final List<Integer> statusList = new ArrayList<>();
	/**
	 * Disease options built from the presenter's adept data; their isSelected flags hold the
	 * popup's unconfirmed choices.
	 */
	private List<CollectKeyValueBean> mAdeptBeanList = new ArrayList<>();
	final List<CollectKeyValueBean> mTimeBeanList = new ArrayList<>();
	final List<CollectKeyValueBean> mStatusBeanList = new ArrayList<>();
	/**
	 * Backing list of the order adapter; only setData writes to it.
	 */
	private List<OrderItemBean> mDataList = new ArrayList<>();
	/**
	 * JSON array of the service id filter; nothing in this class changes it.
	 */
	private String mServiceId = "[1]";
	final Gson gson = new Gson();
	
	/**
	 * Returns a fragment with an empty arguments bundle; no arguments are read back anywhere in
	 * this class.
	 */
	public static OrderEndFragment newInstance() {
		Bundle args = new Bundle();
		OrderEndFragment fragment = new OrderEndFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// ButterKnife binding must come before initViews, because initViews uses the bound views.
		View view = inflater.inflate(R.layout.fragment_order_end, container, false);
		ButterKnife.bind(this, view);
		initViews();
		return view;
	}


	/**
	 * Sets up the list and the default status filter, registers the refresh listener, then creates
	 * the presenter and requests the filter options and disease data. Loading the orders
	 * themselves is left to onResume.
	 */
	public void initViews(){
		// Loading more is switched off at first; setLoadMore turns it on when the presenter
		// reports further pages.
		mContentPtrrv.setPullLoadEnabled(false);
		mContentPtrrv.setHasMoreData(false);
		mContentPtrrv.setScrollLoadEnabled(false);
		RecyclerView mRecyclerView = mContentPtrrv.getRefreshableView();
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		mRecyclerView.setItemAnimator(new DefaultItemAnimator());
		mRecyclerView.setHasFixedSize(true);
		mContentPtrrv.setCurLastUpdatedLabel();
		mRecyclerView.addItemDecoration(new DefaultItemDecoration(getActivity(),
				LinearLayoutManager.VERTICAL, R.color.color_default_divider, 1));
		mAdapter = new OrderApplyHistoryListAdapter(mDataList,getActivity());
		// The order adapter is wrapped in SmartRecyclerAdapter before it is set, so the
		// RecyclerView talks to the wrapper, not to mAdapter directly.
		mRecyclerView.setAdapter(new SmartRecyclerAdapter(mAdapter));
		statusList.clear();
		statusList.add(7);
		statusList.add(8);
		statusList.add(9);
		statusList.add(10);
		// Gson writes the list as "[7,8,9,10]", which is the default status filter; the "all" tab
		// and an empty status confirm rebuild the same value.
		mStatus = gson.toJson(statusList);
		mTvAll.setSelected(true);
		mContentPtrrv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
				// A pull down reloads (false) and a pull up loads more (true); both read the
				// filter fields at the moment of the pull, so changing a field and then refreshing
				// is enough to apply it.
				mAOrderApplyPresenter.loadHistoryData(false, mServiceId,mStatus,mDiseaseIds,mTimeIds,3);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
				mAOrderApplyPresenter.loadHistoryData(true, mServiceId,mStatus,mDiseaseIds,mTimeIds,3);
			}
		});
		mAOrderApplyPresenter = new OrderInqListPresenterImpl();
		mAOrderApplyPresenter.attach(this);
		mAOrderApplyPresenter.onCreate(null);
		mAOrderApplyPresenter.loadOrderCondition(2);
		mAOrderApplyPresenter.loadDiseaseData();
		// Starts with the "all" tab bold and selected, matching the state the "all" click handler
		// restores.
		mTvAll.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mContentPtrrv != null){
			// Reloads every time the fragment resumes, so the list reflects the current filters
			// after returning from another screen.
			mContentPtrrv.doPullRefreshing(true, 500);
		}
	}

	@OnClick({R.id.lin_all,R.id.lin_disease,R.id.lin_status,R.id.lin_time})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.lin_all:
				mTvAll.setSelected(true);
				mTvAll.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
				mTvDisease.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
				mTvTime.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
				mTvStatus.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
				// Resetting the fields matters, not just the labels: the next refresh reads
				// mDiseaseIds, mTimeIds and mStatus directly.
				mDiseaseIds = "";
				mDiseaseNames = "";
				mTvDisease.setText("疾病");
				mTvDisease.setSelected(false);
				mTimeIds = 0;
				mTimeNames = "";
				mTvTime.setText("时间");
				mTvTime.setSelected(false);
				mStatusNames = "";
				mTvStatus.setText("状态");
				mTvStatus.setSelected(false);
				statusList.clear();
				statusList.add(7);
				statusList.add(8);
				statusList.add(9);
				statusList.add(10);
				mStatus = gson.toJson(statusList);
				if (null != mContentPtrrv) {
					mContentPtrrv.doPullRefreshing(true, 500);
				}
				break;
			case R.id.lin_disease:
				// The disease popup opens only once setAdeptData has delivered at least one
				// disease; with an empty list a toast is shown instead.
				if (mAdeptBeanList.size() > 0) {
					mTvAll.setSelected(false);
					mTvAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
					mTvDisease.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
					mImageDisease.setBackgroundResource(R.mipmap.ic_arrow_top);
					initDiseasePopuwindow();
				}else{
					ToastUtils.show("您尚未设置擅长疾病");
				}
				
				break;
			case R.id.lin_status:
				mTvAll.setSelected(false);
				mTvAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
				mTvStatus.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
				mImageStatus.setBackgroundResource(R.mipmap.ic_arrow_top);
				initStatusPopuwindow();
				break;
			case R.id.lin_time:
				mTvAll.setSelected(false);
				mTvAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
				mTvTime.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
				initTimePopuwindow();
				mImageTime.setBackgroundResource(R.mipmap.ic_arrow_top);
				break;
			default:
				break;
		}
	}

	/**
	 * Builds a fresh multi-select popup on each open. Item taps only flip flags, clear only unsets
	 * flags, and confirm turns the selected flags into mDiseaseIds and mDiseaseNames and then
	 * reloads.
	 */
	private void initDiseasePopuwindow() {
		final View contentview = LayoutInflater.from(getActivity()).inflate(R.layout.view_pop_report_disease, null);
		RecyclerView diseaseRecyclerView = contentview.findViewById(R.id.disease_RecyclerView);
		TextView clearTv = contentview.findViewById(R.id.clear_tv);
		TextView sureTv = contentview.findViewById(R.id.sure_tv);
		LinearLayout dismissLayout = contentview.findViewById(R.id.dissmiss);

		diseaseRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
		// Before opening, selection is rebuilt from the confirmed mDiseaseIds by matching each
		// whole comma-separated id. This drops toggles left over from a popup closed without confirming.
		for (int i = 0; i < mAdeptBeanList.size(); i++) {
			if (!TextUtils.isEmpty(mDiseaseIds)) {
				if (("," + mDiseaseIds + ",").contains("," + mAdeptBeanList.get(i).id + ",")) {
					mAdeptBeanList.get(i).isSelected = true;
				} else {
					mAdeptBeanList.get(i).isSelected = false;
				}
			} else {
				mAdeptBeanList.get(i).isSelected = false;
			}
		}
		final DiseasePopAdapter diseasePopAdapter = new DiseasePopAdapter(getActivity(), mAdeptBeanList);
		diseasePopAdapter.setOnItemClickListener(new DiseasePopAdapter.OnItemClickListener() {
			@Override
			public void onClick(int position,int type) {
				// Toggles just the tapped item, so several diseases can be selected at once,
				// unlike the single-choice time and status popups.
				if (mAdeptBeanList.get(position).isSelected) {
					mAdeptBeanList.get(position).isSelected = false;
				} else {
					mAdeptBeanList.get(position).isSelected = true;
				}
				diseasePopAdapter.notifyDataSetChanged();
			}
		});
		diseaseRecyclerView.setAdapter(diseasePopAdapter);
		final CustomPopWindow mCustomDiseasePopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
				.setView(contentview)
				.setFocusable(true)
				.size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
				.setOutsideTouchable(false).enableOutsideTouchableDissmiss(true)
				.setOnDissmissListener(new PopupWindow.OnDismissListener() {
					@Override
					public void onDismiss() {
						if (TextUtils.isEmpty(mDiseaseIds)) {
							for (int i = 0; i < mAdeptBeanList.size(); i++) {
								mAdeptBeanList.get(i).isSelected = false;
							}
							diseasePopAdapter.notifyDataSetChanged();
						}
						mImageDisease.setBackgroundResource(R.mipmap.ic_arrow_down);
						if (TextUtils.isEmpty(mDiseaseNames)) {
							mTvDisease.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
						} else {
							mTvDisease.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
						}
					}
				})
				.create();

		dismissLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (null != mCustomDiseasePopWindow) {
					mCustomDiseasePopWindow.dissmiss();
				}
			}
		});

		sureTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Walks the options in list order. For example, with ids 3, 5 and 9 where 3 and 9
				// are selected, sb becomes "3,9" before StringUtil.stringSuString is applied.
				StringBuilder sb = new StringBuilder("");
				StringBuilder names = new StringBuilder("");
				for (int i = 0; i < mAdeptBeanList.size(); i++) {
					if (mAdeptBeanList.get(i).isSelected) {
						sb.append(mAdeptBeanList.get(i).id);
						// Names are joined with no separator, so two selected labels appear run
						// together in the tab text.
						names.append(mAdeptBeanList.get(i).content);
						if (i != mAdeptBeanList.size() - 1) {
							sb.append(",");
						}
					}
				}
				mDiseaseIds = StringUtil.stringSuString(sb.toString());
				mDiseaseNames = names.toString();
				if (TextUtils.isEmpty(mDiseaseNames)) {
					mTvDisease.setText("疾病");
					mTvDisease.setSelected(false);
				} else {
					mTvDisease.setText(mDiseaseNames);
					mTvDisease.setSelected(true);
				}
				// The popup is dismissed before the refresh, so the dismiss listener sees the
				// newly confirmed mDiseaseNames when it picks the tab's weight.
				mCustomDiseasePopWindow.dissmiss();
				if (null != mContentPtrrv) {
					mContentPtrrv.doPullRefreshing(true, 500);
				}
			}
		});

		clearTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clear only unsets flags in the popup; the confirmed filter stays until confirm
				// is pressed or the popup is reopened.
				for (int i = 0; i < mAdeptBeanList.size(); i++) {
					mAdeptBeanList.get(i).isSelected = false;
				}
				diseasePopAdapter.notifyDataSetChanged();
			}
		});
		mCustomDiseasePopWindow.show(mLinDisease, 50, 0);
	}

	/**
	 * 弹窗
	 */
	private void initTimePopuwindow() {
		final View contentview = LayoutInflater.from(getActivity()).inflate(R.layout.view_pop_patient_his_status, null);
		RecyclerView statusRecyclerView = contentview.findViewById(R.id.status_RecyclerView);
		LinearLayout dismissLayout = contentview.findViewById(R.id.dissmiss);
		TextView clearTv = contentview.findViewById(R.id.clear_tv);
		TextView sureTv = contentview.findViewById(R.id.sure_tv);
		clearTv.setVisibility(View.VISIBLE);
		sureTv.setVisibility(View.VISIBLE);
		statusRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
		for (int i = 0; i < mTimeBeanList.size(); i++) {
			if (!TextUtils.isEmpty(mTimeNames)) {
				// Selection is restored by checking whether the confirmed label contains each
				// option's label, since only the label is kept, not the id.
				if (mTimeNames.contains(mTimeBeanList.get(i).content+ "")) {
					mTimeBeanList.get(i).isSelected = true;
				} else {
					mTimeBeanList.get(i).isSelected = false;
				}
			} else {
				mTimeBeanList.get(i).isSelected = false;
			}
		}
		final DiseasePopAdapter mTimePopAdapter = new DiseasePopAdapter(getActivity(), mTimeBeanList);
		statusRecyclerView.setAdapter(mTimePopAdapter);
		final CustomPopWindow mCustomTimePopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
				.setView(contentview)
				.setFocusable(true)
				.size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
				.setOutsideTouchable(false).enableOutsideTouchableDissmiss(true)
				.setOnDissmissListener(new PopupWindow.OnDismissListener() {
					@Override
					public void onDismiss() {
						mImageTime.setBackgroundResource(R.mipmap.ic_arrow_down);
						if (TextUtils.isEmpty(mTimeNames)) {
							mTvTime.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
							mTvTime.setSelected(false);
						} else {
							mTvTime.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
							mTvTime.setSelected(true);
						}
					}
				})
				.create();
		dismissLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (null != mCustomTimePopWindow) {
					// Tapping the dim area sets the tab text to normal weight; the dismiss listener
					// then restores bold if a time filter is confirmed.
					mTvTime.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
					mCustomTimePopWindow.dissmiss();
				}
			}
		});
		mTimePopAdapter.setOnItemClickListener(new DiseasePopAdapter.OnItemClickListener() {
			@Override
			public void onClick(int position,int type) {
				// Clears every flag before setting the tapped one, so at most one time option is
				// ever selected.
				for (int i = 0; i < mTimeBeanList.size(); i++) {
					mTimeBeanList.get(i).isSelected = false;
				}
				mTimeBeanList.get(position).isSelected = true;
				mTimePopAdapter.notifyDataSetChanged();
			}
		});
		clearTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				for (int i = 0; i < mTimeBeanList.size(); i++) {
					mTimeBeanList.get(i).isSelected = false;
				}
				mTimePopAdapter.notifyDataSetChanged();
			}
		});

		sureTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reset first so that an empty selection confirms "no time filter" (id 0, the "时间"
				// label), not the previous choice.
				mTimeNames="";
				mTimeIds=0;
				for (int i = 0; i < mTimeBeanList.size(); i++) {
					if (mTimeBeanList.get(i).isSelected) {
						mTimeNames=mTimeBeanList.get(i).content;
						mTimeIds=mTimeBeanList.get(i).id;
					}
				}
				if (TextUtils.isEmpty(mTimeNames)){
					mTvTime.setText("时间");
					mTvTime.setSelected(false);
				}else{
					mTvTime.setText(mTimeNames);
					mTvTime.setSelected(true);
				}
				mCustomTimePopWindow.dissmiss();
				if (null != mContentPtrrv) {
					mContentPtrrv.doPullRefreshing(true, 500);
				}
			}
		});
		mCustomTimePopWindow.show(mLinTime, 50, 0);
	}

	/**
	 * 弹窗
	 */
	private void initStatusPopuwindow() {
		final View contentview = LayoutInflater.from(getActivity()).inflate(R.layout.view_pop_patient_his_status, null);
		RecyclerView statusRecyclerView = contentview.findViewById(R.id.status_RecyclerView);
		LinearLayout dismissLayout = contentview.findViewById(R.id.dissmiss);
		TextView clearTv = contentview.findViewById(R.id.clear_tv);
		TextView sureTv = contentview.findViewById(R.id.sure_tv);
		clearTv.setVisibility(View.VISIBLE);
		sureTv.setVisibility(View.VISIBLE);
		statusRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
		for (int i=0;i<mStatusBeanList.size();i++){
			if (!TextUtils.isEmpty(mStatusNames)) {
				// As with time, the selection is rebuilt by matching the confirmed label text,
				// because no status id is kept apart from mStatus.
				if (mStatusNames.contains(mStatusBeanList.get(i).content + "")) {
					mStatusBeanList.get(i).isSelected = true;
				} else {
					mStatusBeanList.get(i).isSelected = false;
				}
			}else{
				mStatusBeanList.get(i).isSelected = false;
			}
		}
		final DiseasePopAdapter mStatusPopAdapter = new DiseasePopAdapter(getActivity(), mStatusBeanList);
		statusRecyclerView.setAdapter(mStatusPopAdapter);
		final CustomPopWindow mCustomStatusPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
				.setView(contentview)
				.setFocusable(true)
				.size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
				.setOutsideTouchable(false)
				.enableOutsideTouchableDissmiss(true)
				.setOnDissmissListener(new PopupWindow.OnDismissListener() {
					@Override
					public void onDismiss() {
						if (TextUtils.isEmpty(mStatusNames)) {
							mTvStatus.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
							mTvStatus.setSelected(false);
						} else {
							mTvStatus.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
							mTvStatus.setSelected(true);
						}
						mImageStatus.setBackgroundResource(R.mipmap.ic_arrow_down);
					}
				})
				.create();

		dismissLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (null != mCustomStatusPopWindow) {
					// Set to normal here; the dismiss listener that runs next sets the final
					// weight from mStatusNames.
					mTvStatus.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
					mCustomStatusPopWindow.dissmiss();
				}
			}
		});
		mStatusPopAdapter.setOnItemClickListener(new DiseasePopAdapter.OnItemClickListener() {
			@Override
			public void onClick(int position,int type) {
				for (int i = 0; i < mStatusBeanList.size(); i++) {
					mStatusBeanList.get(i).isSelected = false;
				}
				mStatusBeanList.get(position).isSelected = true;
				mStatusPopAdapter.notifyDataSetChanged();
			}
		});
		clearTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				for (int i = 0; i < mStatusBeanList.size(); i++) {
					mStatusBeanList.get(i).isSelected = false;
				}
				mStatusPopAdapter.notifyDataSetChanged();
			}
		});

		sureTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The shared statusList is cleared before refilling; without this the ids from the
				// default list or from an earlier confirm would stay in the filter.
				statusList.clear();
				mStatusNames = "";
				mStatus="[0]";
				for (int i = 0; i < mStatusBeanList.size(); i++) {
					if (mStatusBeanList.get(i).isSelected) {
						mStatusNames = mStatusBeanList.get(i).content;
						statusList.add(mStatusBeanList.get(i).id);
					}
				}
				// With no status selected the filter widens to the default four ids. For example,
				// selecting id 8 gives "[8]", while selecting nothing gives "[7,8,9,10]".
				if (statusList.size() == 0) {
					statusList.add(7);
					statusList.add(8);
					statusList.add(9);
					statusList.add(10);
				}
				mStatus = gson.toJson(statusList);
				if (TextUtils.isEmpty(mStatusNames)) {
					mTvStatus.setText("状态");
					mTvStatus.setSelected(false);
				} else {
					mTvStatus.setText(mStatusNames);
					mTvStatus.setSelected(true);
				}
				mCustomStatusPopWindow.dissmiss();
				if (null != mContentPtrrv) {
					mContentPtrrv.doPullRefreshing(true, 500);
				}
			}
		});
		mCustomStatusPopWindow.show(mLinStatus, 50, 0);
	}

	/**
	 * Copies the presenter's rows into the adapter's own list; null clears the list instead of
	 * failing.
	 */
	@Override
	public void setData(List<OrderItemBean> data) {
		mDataList.clear();
		if (data!=null){
			mDataList.addAll(data);
		}
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void setOrderCondition(OrderConditionBean data) {
		if (data!=null){
			if (data.getTimes()!=null){
				mTimeBeanList.clear();
				for (OrderConditionBean.StatusBean temp : data.getTimes()) {
					// Time options with id 0 are left out, which keeps 0 free to mean "no time
					// filter" in mTimeIds.
					if (temp.getId()!=0){
						CollectKeyValueBean collectBean = new CollectKeyValueBean(temp.getId(), temp.getLabel());
						mTimeBeanList.add(collectBean);
					}
				}
			}
			if (data.getOrderStatus()!=null){
				mStatusBeanList.clear();
				for (OrderConditionBean.StatusBean temp : data.getOrderStatus()) {
					CollectKeyValueBean collectBean = new CollectKeyValueBean(temp.getId(), temp.getLabel());
					// Status options with id 6 are dropped from the popup, so that status can
					// never be chosen as a filter here.
					if (temp.getId()!=6){
						mStatusBeanList.add(collectBean);
					}
				}
			}
		}
	}

	@Override
	public void setAdeptData(List<AdeptBean> data) {
		mAdeptBeanList.clear();
		if (data!=null){
			for(int i = 0;i<data.size();i++){
				mAdeptBeanList.add(new CollectKeyValueBean(data.get(i).diseaseId,data.get(i).name));
			}
		}
	}

	@Override
	public void updateLoadTime() {
		if (mContentPtrrv!=null){
			mContentPtrrv.setCurLastUpdatedLabel();
		}
	}

	@Override
	public void showPlaceholder(Drawable drawable, String message) {
		if (mContentPtrrv!=null){
			mContentPtrrv.showPlaceholder(drawable,"当前无已完成问诊");
		}
	}

	@Override
	public void hidePlaceholder() {
		if (mContentPtrrv!=null){
			mContentPtrrv.hidePlaceholder();
		}
	}

	@Override
	public void setLoadMore(boolean isLoadMore) {
		if (mContentPtrrv!=null){
			mContentPtrrv.setHasMoreData(isLoadMore);
			mContentPtrrv.setScrollLoadEnabled(isLoadMore);
		}
	}

	@Override
	public void loadFinish() {
		if (mContentPtrrv!=null){
			mContentPtrrv.onPullDownRefreshComplete();
			mContentPtrrv.onPullUpRefreshComplete();
		}
	}

	@Override
	public void acceptSuccess() {
		
	}

	@Override
	public void refuseSuccess() {
		
	}
	
	
}
