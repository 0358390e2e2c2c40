/*
 * Fetches a doctor's health header and a paged list of health content from CommonApiService,
 * records a user's operation on one content item, and passes the results to the view. Each request
 * uses the Retrofit service obtained in onCreate and is composed through the hosting activity's
 * setThread and bindToLifecycle transformers before subscribing. onCreate must run before any
 * other method, since it sets the activity, the service and the list they all use. List paging
 * keeps pageNumber and the accumulated mItemBeanList between calls, so load-more pages append to
 * earlier results while a refresh replaces them.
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
import com.eldaza.futang.doctor.module.main.entity.HealthHeaderBean;
import com.eldaza.futang.doctor.module.main.entity.HealthNumberLIstBean;
import com.eldaza.futang.doctor.module.main.view.IHealthNumberView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class HealthNumberPresenterImpl extends AHealthNumberPresenter {
    private static final String TAG = "HealthNumberPresenterImpl";

    private BchBaseActivity mActivity;
    private CommonApiService mCommonApiService;
    private boolean isLoading = false;

    private List<HealthNumberLIstBean> mItemBeanList;
    private int pageSize = 10;
    private int pageNumber = 1;

    /**
     * The view's activity must be a BchBaseActivity, because the cast throws ClassCastException
     * otherwise.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        mItemBeanList = new ArrayList<>();
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    /**
     * Requests the header for the stored user id. On success the payload is passed to the view
     * unchanged, even if it is null. A server-side failure shows its message as a toast.
     */
    @Override
    public void loadHeaderData() {
        mCommonApiService.getHealthHeader(CommonSharePreference.getUserId())
                .compose(mActivity.setThread()).compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<HealthHeaderBean>>() {

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSuccess(BasicResponse<HealthHeaderBean> responseBeanBasicResponse) {
                        if (mView != null) {
                            mView.getHeaderSuccess(responseBeanBasicResponse.getData());
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<HealthHeaderBean> responseBeanBasicResponse) {
                        super.onBadServer(responseBeanBasicResponse);
                        if (mView != null) {
                            ToastUtils.show(responseBeanBasicResponse.getMsg());
                        }
                    }

                });
    }

    /**
     * While isLoading is true, further calls are ignored, so only one page request runs at a time.
     * Only onComplete clears the flag again.
     */
    @Override
    public void loadListData(final boolean isLoadMore, int doctorid, String contentType) {
        if (!isLoading) {
            isLoading = true;

            // A refresh restarts at page 1, and a load-more moves on from the last requested page.
            // For example, after pages 1 and 2 the next load-more asks for page 3.
            if (!isLoadMore) {
                pageNumber = 1;
            } else {
                pageNumber++;
            }

            mCommonApiService.getHealthContent(String.valueOf(doctorid), pageNumber, pageSize, contentType)
                    .compose(mActivity.setThread()).compose(mActivity.bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse<List<HealthNumberLIstBean>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            isLoading = true;
                        }

                        @Override
                        public void onSuccess(BasicResponse<List<HealthNumberLIstBean>> listBasicResponse) {
                            if (mView != null) {
                                List<HealthNumberLIstBean> info = listBasicResponse.getData();

                                // A null payload leaves the list, the placeholder and the
                                // load-more state as they were.
                                if (info == null) {
                                    return;
                                }

                                // A full page means more may follow. With pageSize 10, a page of
                                // 10 items keeps load-more enabled, while a page of 7 turns it
                                // off.
                                if (info.size() >= pageSize) {
                                    mView.setLoadMore(true);
                                } else {
                                    mView.setLoadMore(false);
                                }

                                // A refresh drops earlier pages before appending, so the view
                                // shows only page 1. A load-more keeps the earlier pages and adds
                                // to them.
                                if (!isLoadMore) {
                                    mItemBeanList.clear();
                                }
                                mItemBeanList.addAll(info);
                                // If nothing has accumulated, for example a refresh returning zero
                                // items, the view shows the placeholder image and message instead
                                // of data.
                                if (mItemBeanList.size() > 0) {
                                    mView.setData(mItemBeanList);
                                    mView.hidePlaceholder();

                                } else {
                                    Drawable drawable = mActivity.getResources().getDrawable(R.mipmap.default_ic_onther);
                                    mView.showPlaceholder(drawable, "当前暂无内容");
                                }
                            }
                        }

                        // Tells the view that loading has finished and updates its load time. It
                        // then releases the isLoading guard so the next page request can run.
                        @Override
                        public void onComplete() {
                            mView.loadFinish();
                            mView.updateLoadTime();
                            isLoading = false;
                        }

                    });
        }
    }

    /**
     * Runs only when a user id is stored, and that id must parse as an integer because
     * Integer.valueOf throws otherwise. Success shows the server message and notifies the view. A
     * server-side failure also shows its message as a toast.
     */
    @Override
    public void setOperationContent(int contentId, String operation) {
        if (!TextUtils.isEmpty(CommonSharePreference.getUserId())) {
            mCommonApiService.setOperationContent(Integer.valueOf(CommonSharePreference.getUserId()),
                    contentId, operation).compose(mActivity.setThread()).compose(mActivity.bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                        }

                        @Override
                        public void onSuccess(BasicResponse response) {

                            if (mView != null) {
                                ToastUtils.show(response.getMsg());
                                mView.setSuccess();
                            }
                        }

                        @Override
                        public void onBadServer(BasicResponse response) {
                            super.onBadServer(response);
                            ToastUtils.show(response.getMsg());
                            onComplete();
                        }

                    });
        }

    }
}
