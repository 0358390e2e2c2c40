/*
 * Presenter for a doctor's article screen that loads a paged article list, sends dynamics and
 * articles, and queries one article through CommonApiService, reporting to the view in mView.
 * onCreate must run before the other methods, because it creates the article list, takes the
 * BchBaseActivity from the view and obtains the service. Every request uses the activity's
 * setThread and bindToLifecycle transformers and a DefaultRxObserver subclass. Article pages build
 * up in mItemBeanList, and for type 1 the first page gets a made-up instructions entry placed
 * ahead of the server articles.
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
import com.eldaza.futang.doctor.module.main.entity.DynamicBean;
import com.eldaza.futang.doctor.module.main.entity.HealthAeticleBean;
import com.eldaza.futang.doctor.module.main.view.IHealthADView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class HealthADPresenterImpl extends AHealthADPresenter {

	private static final String TAG = "HealthNumberPresenterImpl";

	/**
	 * Set when an article request starts and cleared in its onComplete; article calls made in the
	 * meantime are dropped.
	 */
	private boolean isLoading = false;
	private BchBaseActivity mActivity;
	private int pageSize = 10;
	private int pageNumber = 1;
	private List<HealthAeticleBean> mItemBeanList;

	private CommonApiService mCommonApiService;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		mItemBeanList = new ArrayList<>();
		mActivity = (BchBaseActivity) mView.getActivity();
		mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
	}

	@Override
	public void loadAeticleData(final boolean isLoadMore, int doctorid, final int mType) {
		// Unlike the send methods, this load does not check for a stored user id; the list is
		// requested by doctorid.
		if (isLoading) {
			return;
		}
		isLoading = true;

		if (!isLoadMore) {
			pageNumber = 1;
		} else {
			pageNumber += 1;
		}
		mCommonApiService.getQueryArticleList(String.valueOf(doctorid),pageNumber,pageSize)
				.compose(mActivity.<BasicResponse<List<HealthAeticleBean>>>setThread())
				.compose(mActivity.<BasicResponse<List<HealthAeticleBean>>>bindToLifecycle())
				.subscribe(new DefaultRxObserver<BasicResponse<List<HealthAeticleBean>>>() {
					@Override
					public void onSubscribe(Disposable d) {
						super.onSubscribe(d);
						isLoading = true;
					}

					@Override
					public void onSuccess(BasicResponse<List<HealthAeticleBean>> response) {

						if (mView != null) {
							List<HealthAeticleBean> data = response.getData();
							if (data != null) {
								// The full-page rule from member paging applies here too: 10
								// results keep load-more on, fewer turn it off.
								if (data.size() >= pageSize) {
									mView.setLoadMore(true);
								} else {
									mView.setLoadMore(false);
								}
								if (!isLoadMore) {
									mItemBeanList.clear();
								}
								mItemBeanList.addAll(data);
								// pageNumber is read when the response arrives, and the isLoading
								// guard keeps it equal to the page requested. A type 1 refresh
								// with 4 articles gives the view 5 entries with this one first;
								// with 0 articles the view still gets one entry, so no placeholder
								// appears. Load-more pages, with pageNumber above 1, get no entry.
								if (mType==1 && pageNumber==1){
									// Pin the usage-instructions entry at the top of the first page
									HealthAeticleBean bean =new HealthAeticleBean();
									// Its id is the literal "explain" rather than an id from the
									// server.
									bean.setArticleId("explain");
									bean.setPublishUrl("");
									bean.setPublish(9);
									bean.setArticleTitle("患教文章操作说明");
									bean.setLikeNum(1);
									bean.setReadNum(1);
									bean.setUpdateTime("");
									mItemBeanList.add(0,bean);
									mView.setData(mItemBeanList);
									mView.hidePlaceholder();
								}else{
									if (mItemBeanList.size() > 0) {
										mView.setData(mItemBeanList);
										mView.hidePlaceholder();
									} else {
										// The placeholder appears only for types other than 1, or
										// for later pages, when nothing has been collected.
										Drawable drawable = mActivity.getResources().getDrawable(R.mipmap.default_ic_onther);
										mView.showPlaceholder(drawable, "当前无内容");
									}
								}
							}
						}
					}

					@Override
					public void onComplete() {
						// Clearing isLoading here is what allows the next page request.
						mView.loadFinish();
						mView.updateLoadTime();
						isLoading = false;
					}
				});

	}

	@Override
	public void sendDynamic(int contentId, String content, int havePic, int picNum) {
		if (!TextUtils.isEmpty(CommonSharePreference.getUserId())) {
			// Integer.valueOf needs the stored user id to be numeric text, or it throws
			// NumberFormatException.
			mCommonApiService.sendDynamic(Integer.valueOf(CommonSharePreference.getUserId()), contentId, content, havePic, picNum)
					.compose(mActivity.<BasicResponse<DynamicBean>>setThread())
					.compose(mActivity.<BasicResponse<DynamicBean>>bindToLifecycle())
					.subscribe(new DefaultRxObserver<BasicResponse<DynamicBean>>() {
						@Override
						public void onSubscribe(Disposable d) {
							super.onSubscribe(d);
							if (mView != null) {
								mView.onStartLoading();
							}
						}

						@Override
						public void onSuccess(BasicResponse<DynamicBean> response) {
							if (mView != null) {
								// The view receives the DynamicBean returned by the server.
								mView.sendDynamicSuccess(response.getData());
							}
						}

						@Override
						public void onBadServer(BasicResponse<DynamicBean> response) {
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
	public void sendAeticlet(String contentId, final int type) {
		if (!TextUtils.isEmpty(CommonSharePreference.getUserId())) {
			mCommonApiService.sendAeticlet(Integer.valueOf(CommonSharePreference.getUserId()), contentId,type)
					.compose(mActivity.<BasicResponse>setThread())
					.compose(mActivity.<BasicResponse>bindToLifecycle())
					.subscribe(new DefaultRxObserver<BasicResponse>() {
						@Override
						public void onSubscribe(Disposable d) {
							super.onSubscribe(d);
							if (mView != null) {
								mView.onStartLoading();
							}
						}

						@Override
						public void onSuccess(BasicResponse response) {
							if (mView != null) {
								// The type passed in is echoed back to the view rather than read
								// from the response.
								mView.sendAeticleSuccess(type);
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
	public void queryArticle(String articleId) {

		if (!TextUtils.isEmpty(CommonSharePreference.getUserId())) {
			// This query shows no loading indicator; onSubscribe only calls the base observer and
			// onComplete does nothing.
			mCommonApiService.queryArticle(Integer.valueOf(CommonSharePreference.getUserId()), articleId)
					.compose(mActivity.<BasicResponse<HealthAeticleBean>>setThread())
					.compose(mActivity.<BasicResponse<HealthAeticleBean>>bindToLifecycle())
					.subscribe(new DefaultRxObserver<BasicResponse<HealthAeticleBean>>() {
						@Override
						public void onSubscribe(Disposable d) {
							super.onSubscribe(d);
						}

						@Override
						public void onSuccess(BasicResponse<HealthAeticleBean> response) {
							if (mView != null) {
								mView.queryAeticleSuccess(response.getData());
							}
						}

						@Override
						public void onBadServer(BasicResponse<HealthAeticleBean> response) {
							super.onBadServer(response);
							// Because onComplete is empty, this error path shows nothing to the
							// user.
							onComplete();
						}

						@Override
						public void onComplete() {
						}
					});
		}
	}

}
