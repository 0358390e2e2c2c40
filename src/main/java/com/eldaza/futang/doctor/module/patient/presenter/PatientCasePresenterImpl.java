/*
 * Backs the collected-patients list: loadData pages through the current doctor's collected
 * patients and keeps the accumulated rows, loadSearchData fetches filter options, and
 * getHosVisitNextPage resolves the next page for a medical-card code. All three use the API
 * service and host activity cached by onCreate, so onCreate must run after the view is attached
 * and before any request. The paging state (page number, in-flight flag and row list) lives in the
 * presenter and is shared across loadData calls.
 */
package com.eldaza.futang.doctor.module.patient.presenter;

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
import com.eldaza.futang.doctor.module.conversation.entity.PatFilterBean;
import com.eldaza.futang.doctor.module.patient.entity.CollectPatientBean;
import com.eldaza.futang.doctor.module.patient.entity.NextPageBean;
import com.eldaza.futang.doctor.module.patient.view.IPatientCaseView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PatientCasePresenterImpl extends APatientCasePresenter {

    private CommonApiService mCommonApiService;
    private BchBaseActivity mActivity;
    /**
     * Rows loaded so far: cleared on refresh, extended on load-more, and passed to the view as
     * this same list instance.
     */
    private List<CollectPatientBean> mItemBeanList = new ArrayList<>();

    /**
     * The page size sent to the server, also used as the threshold for deciding whether another
     * page may exist.
     */
    private int pageSize = 10;
    private int pageNumber = 1;
    /**
     * Set when a page request starts and cleared only in onComplete; while it is set, further
     * loadData calls are ignored.
     */
    private boolean isLoading = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
        mActivity = (BchBaseActivity) mView.getActivity();
    }

    @Override
    public void loadData(final boolean isLoadMore, int patTypes) {
        // Returns early when no user id is stored, since that id is parsed as the request's doctor
        // id, and also while a page is already loading.
        if (TextUtils.isEmpty(CommonSharePreference.getUserId()) || isLoading) {
            return;
        }
        isLoading = true;
        // A refresh restarts at page 1, while load-more advances the page (for example from 2 to
        // 3) before the request is built.
        if (!isLoadMore) {
            pageNumber = 1;
        } else
            pageNumber = pageNumber + 1;


        // Integer.parseInt throws NumberFormatException if the stored user id is not numeric.
        mCommonApiService.collectPatientsV2(Integer.parseInt(CommonSharePreference.getUserId()),patTypes, String.valueOf(pageNumber), String.valueOf(pageSize))
                .compose(mActivity.<BasicResponse<List<CollectPatientBean>>>setThread())
                .compose(mActivity.<BasicResponse<List<CollectPatientBean>>>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<CollectPatientBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        isLoading = true;
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<CollectPatientBean>> listBasicResponse) {
                        if (mView != null) {
                            List<CollectPatientBean> orderDrugBeans = listBasicResponse.getData();
                            if (orderDrugBeans != null) {

                                // A full page (10 or more rows) enables load-more; a shorter page,
                                // such as 7 rows, marks the end of the list.
                                if (orderDrugBeans.size() >= pageSize) {
                                    mView.setLoadMore(true);
                                } else mView.setLoadMore(false);

                                // Clearing inside the success handler keeps the old rows on screen
                                // until the refreshed page arrives.
                                if (!isLoadMore) mItemBeanList.clear();

                                mItemBeanList.addAll(orderDrugBeans);


                                // With no rows in total, the placeholder image is shown with empty
                                // text; otherwise the list is shown and the placeholder hidden.
                                if (mItemBeanList.size() > 0) {
                                    mView.setData(mItemBeanList);
                                    mView.hidePlaceholder();
                                } else {
                                    Drawable drawableTop = mActivity.getResources().getDrawable(R.mipmap.default_ic_no_patient);
                                    mView.showPlaceholder(drawableTop, "");
                                }
                            }
                        }
                    }


                    // Ends the refresh or load-more state in the view and releases the in-flight
                    // flag, so the next page can be requested.
                    @Override
                    public void onComplete() {
                        mView.loadFinish();
                        mView.updateLoadTime();
                        isLoading = false;
                    }
                });
    }

    @Override
    public void loadSearchData(String content) {

        mCommonApiService.patCollectFilter(CommonSharePreference.getUserId())
                .compose(mActivity.<BasicResponse<PatFilterBean>>bindToLifecycle())
                .compose(mActivity.<BasicResponse<PatFilterBean>>setThread())
                .subscribe(
                        new DefaultRxObserver<BasicResponse<PatFilterBean>>() {
                            @Override
                            public void onSuccess(BasicResponse<PatFilterBean> basicResponse) {
                                if (mView != null) {
                                    PatFilterBean patFilterBean = basicResponse.getData();
                                    if (mView != null) {
                                        mView.setSearchData(patFilterBean);
                                    }
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        }
                );
    }

    @Override
    public void getHosVisitNextPage(String hospPMedcardCode) {
        mCommonApiService.getHosVisitNextPage(CommonSharePreference.getUserId(), hospPMedcardCode)
                .compose(mActivity.<BasicResponse<NextPageBean>>setThread())
                .compose(mActivity.<BasicResponse<NextPageBean>>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<NextPageBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.onStartLoading();
                        }
                    }

                    @Override
                    public void onSuccess(BasicResponse<NextPageBean> nextPageBeanBasicResponse) {
                        if (mView != null) {
                            onComplete();
                            mView.setNextPage(nextPageBeanBasicResponse.getData());
                        }

                    }

                    @Override
                    public void onBadServer(BasicResponse<NextPageBean> response) {
                        // A server failure shows the server's message and stops loading without
                        // calling setNextPage.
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
