/*
 * Presenter for a doctor-group screen that sends group requests through CommonApiService and
 * passes the results to the view held in mView. onCreate must run first, because it creates the
 * member list, casts the view's activity to BchBaseActivity and obtains the service that every
 * request method uses. Each request is composed with the activity's setThread and bindToLifecycle
 * transformers and handled by a DefaultRxObserver subclass, which in most calls shows and hides
 * the view's loading indicator. Member loading is paged and gathers the pages in mItemBeanList,
 * while creating a group, assigning a patient to groups and fetching group lists pass their
 * results straight to the view.
 */
package com.eldaza.futang.doctor.module.main.presenter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.doctorhelp.bean.GroupsBean;
import com.eldaza.futang.doctor.module.main.entity.GroupInfoBean;
import com.eldaza.futang.doctor.module.main.view.IGroupInfoView;
import com.eldaza.futang.doctor.module.report.bean.PatDoctorGroupBean;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class GroupInfoPresenterImpl extends AGroupInfoPresenter {

	/**
	 * Set when a member request starts and cleared only in that request's onComplete, so a second
	 * member call made while one is in flight is dropped.
	 */
	private boolean isLoading = false;
	private BchBaseActivity mActivity;
	/**
	 * Fixed page size of 10, sent to the server and also used to decide whether load-more stays
	 * enabled.
	 */
	private int pageSize = 10;
	/**
	 * One-based page index, reset to 1 on refresh and advanced by one on each load-more call
	 * before the request goes out.
	 */
	private int pageNumber = 1;
	/**
	 * Members from every page loaded so far; it is cleared on refresh, so the view always receives
	 * the full list rather than one page.
	 */
	private List<GroupInfoBean> mItemBeanList;

	private CommonApiService mCommonApiService;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		mItemBeanList = new ArrayList<>();
		// The view's activity must be a BchBaseActivity or this cast throws ClassCastException;
		// that activity supplies the thread and lifecycle transformers.
		mActivity = (BchBaseActivity) mView.getActivity();
		mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
	}

	@Override
	public void getGroupInfoDateList(final boolean isLoadMore, int groupId) {

		// Without a stored user id nothing is requested and the paging state is left unchanged.
		if (TextUtils.isEmpty(CommonSharePreference.getUserId())) {
			return;
		}
		if (isLoading) {
			return;
		}
		isLoading = true;

		// After pages 1 and 2 have loaded, a load-more call asks for page 3, while a refresh asks
		// for page 1 again.
		if (!isLoadMore) {
			pageNumber = 1;
		} else {
			pageNumber += 1;
		}
		mCommonApiService.loadGroupMember(CommonSharePreference.getUserId(), String.valueOf(pageNumber),String.valueOf(pageSize),groupId)
				.compose(mActivity.<BasicResponse<List<GroupInfoBean>>>setThread())
				.compose(mActivity.<BasicResponse<List<GroupInfoBean>>>bindToLifecycle())
				.subscribe(new DefaultRxObserver<BasicResponse<List<GroupInfoBean>>>() {
					@Override
					public void onSubscribe(Disposable d) {
						super.onSubscribe(d);
						isLoading = true;
					}

					@Override
					public void onSuccess(BasicResponse<List<GroupInfoBean>> response) {

						if (mView != null) {
							List<GroupInfoBean> data = response.getData();
							if (data != null) {
								// A full page means more may exist: with pageSize 10, a page of 10
								// enables load-more and a page of 7 disables it. An exactly full
								// last page leaves it on, and the next call returns an empty page
								// that turns it off.
								if (data.size() >= pageSize) {
									mView.setLoadMore(true);
								} else {
									mView.setLoadMore(false);
								}
								// isLoadMore is captured from the call, so a refresh response
								// replaces the old list and a load-more response appends to it.
								if (!isLoadMore) {
									mItemBeanList.clear();
								}
								mItemBeanList.addAll(data);
								if (mItemBeanList.size() > 0) {
									mView.setDataList(mItemBeanList);
									mView.hidePlaceholder();
								} else {
									Drawable drawable = mActivity.getResources().getDrawable(R.mipmap.default_ic_no_patient);
									mView.showPlaceholder(drawable, "");
								}
							}
						}
					}

					@Override
					public void onComplete() {
						// isLoading is reset only here, so the next page can be requested only
						// after this stream completes.
						mView.loadFinish();
						mView.updateLoadTime();
						isLoading = false;
					}
				});

	}

	@Override
	public void addGroupData(String name, int canCheckIn) {
		if (!TextUtils.isEmpty(CommonSharePreference.getUserId())) {
			// The user id is parsed as an int, so it must be numeric text or parseInt throws
			// NumberFormatException.
			mCommonApiService.createGroup(Integer.parseInt(CommonSharePreference.getUserId()), name, canCheckIn)
					.compose(mActivity.<BasicResponse>setThread())
					.compose(mActivity.<BasicResponse>bindToLifecycle())
					.subscribe(new DefaultRxObserver<BasicResponse>() {
						@Override
						public void onSubscribe(Disposable d) {
							super.onSubscribe(d);
							mView.onStartLoading("保存中。。。");
						}

						@Override
						public void onSuccess(BasicResponse response) {
							if (mView != null) {
								mView.onAddGroupSuccess();
							}
						}

						@Override
						public void onBadServer(BasicResponse response) {
							super.onBadServer(response);
							// This error path calls onComplete itself to hide the loading
							// indicator before it shows the server message.
							onComplete();
							ToastUtils.show(response.getMsg());
						}

						@Override
						public void onComplete() {
							if (mView != null) {
								mView.onStopLoading();
							}
						}
					});
		}
	}

	@Override
	public void setPatGroup(int patId, List<String> groups, int historyPat) {
		// Join the selected groups into a comma-separated list
		StringBuilder sb = new StringBuilder("");
		// For ["3","7"] the loop builds "3,7"; a single group gets no comma, and an empty list
		// sends an empty string.
		for (int i = 0; i < groups.size(); i++) {
			sb.append(groups.get(i));
			if (i != groups.size() - 1) {
				sb.append(",");
			}
		}

		// Nothing is sent until onCreate has created the service.
		if (mCommonApiService != null) {
			mCommonApiService.setPatGroupsV2(CommonSharePreference.getUserId(),patId, sb.toString(), historyPat)
					.compose(mActivity.<BasicResponse>setThread())
					.compose(mActivity.<BasicResponse>bindToLifecycle())
					.subscribe(new DefaultRxObserver<BasicResponse>() {
						@Override
						public void onSubscribe(Disposable d) {
							super.onSubscribe(d);
							if (mView != null) {
								mView.onStartLoading("保存中。。。");
							}
						}

						@Override
						public void onSuccess(BasicResponse response) {

							if (mView != null) {
								ToastUtils.show("修改成功");
								// After the toast, the indicator text is set to the server message
								// and the view is told grouping succeeded; onComplete later stops
								// the indicator.
								mView.onStartLoading(response.getMsg());
								mView.setPatGroupingSuccess();
							}
						}

						@Override
						public void onBadServer(BasicResponse response) {
							super.onBadServer(response);
							ToastUtils.show(response.getMsg());
							onComplete();
						}

						@Override
						public void onComplete() {
							if (mView != null) {
								mView.onStopLoading();
							}
						}
					});
		}
	}


	@Override
	public void loadGroupList() {
		if (!TextUtils.isEmpty(CommonSharePreference.getUserId())) {
			// Like createGroup, this call needs a numeric user id.
			mCommonApiService.loadGroupsData(Integer.parseInt(CommonSharePreference.getUserId()))
					.compose(mActivity.<BasicResponse<List<GroupsBean>>>setThread())
					.compose(mActivity.<BasicResponse<List<GroupsBean>>>bindToLifecycle())
					.subscribe(new DefaultRxObserver<BasicResponse<List<GroupsBean>>>() {
						@Override
						public void onSubscribe(Disposable d) {
							super.onSubscribe(d);
							mView.onStartLoading("加载中。。。");
						}

						@Override
						public void onSuccess(BasicResponse<List<GroupsBean>> response) {
							if (mView != null) {
								// The group list goes to the view as received, without the null
								// check used for member pages.
								mView.onGetGroupListSuccess(response.getData());
							}
						}

						@Override
						public void onBadServer(BasicResponse<List<GroupsBean>> response) {
							super.onBadServer(response);
							onComplete();
							ToastUtils.show(response.getMsg());
						}

						@Override
						public void onComplete() {
							if (mView != null) {
								mView.onStopLoading();
							}
						}
					});
		}
	}

	@Override
	public void loadPatGroupingData(int patId) {
		if (mCommonApiService != null) {
			// This call passes the user id as a string without first checking that one is stored.
			mCommonApiService.getNewDoctorGroupsPatInfo(CommonSharePreference.getUserId(),patId)
					.compose(mActivity.<BasicResponse<List<PatDoctorGroupBean>>>setThread())
					.compose(mActivity.<BasicResponse<List<PatDoctorGroupBean>>>bindToLifecycle())
					.subscribe(new DefaultRxObserver<BasicResponse<List<PatDoctorGroupBean>>>() {
						@Override
						public void onSubscribe(Disposable d) {
							super.onSubscribe(d);
							if (mView != null) {
								mView.onStartLoading("加载中。。。");
							}
						}

						@Override
						public void onSuccess(BasicResponse<List<PatDoctorGroupBean>> response) {
							if (mView != null) {
								mView.setPatDoctorGroupData(response.getData());
							}
						}

						@Override
						public void onBadServer(BasicResponse<List<PatDoctorGroupBean>> response) {
							super.onBadServer(response);
							ToastUtils.show(response.getMsg());
							onComplete();
						}

						@Override
						public void onComplete() {
							if (mView != null) {
								mView.onStopLoading();
							}
						}
					});
		}
	}
}
