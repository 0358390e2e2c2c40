/*
 * Loads the signed-in doctor's consulting patients page by page, along with the list's filter
 * options, and pushes the results to the view. The instance keeps the accumulated rows, the
 * current page number and a loading flag across calls. Because of that flag, any getDateList call
 * made while another is in flight returns without doing anything. onCreate must run before either
 * fetch, since it creates the row list and caches the activity and the API service. Both fetches
 * do nothing when no user id is stored.
 */
package com.eldaza.futang.doctor.module.main.presenter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.main.entity.ConsultingPatientsBean;
import com.eldaza.futang.doctor.module.main.entity.PatientSereenBean;
import com.eldaza.futang.doctor.module.main.view.IConsutingPatientsView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ConsultingPatientsPresenterImpl extends AConsultingPatientsPresenter {

    /**
     * Blocks overlapping list requests. It is set before the request is built and cleared only in
     * onComplete.
     */
    private boolean isLoading = false;
    /**
     * Number of rows requested per page. A returned page of this size is taken as a sign that more
     * pages may exist.
     */
    private int pageSize = 10;
    /**
     * One-based page index. A fresh load resets it to 1, and each load-more increments it.
     */
    private int pageNumber = 1;
    /**
     * All rows shown so far. A fresh load replaces them, and a load-more appends the new page to
     * them.
     */
    private List<ConsultingPatientsBean.PatientsBean> mItemBeanList;
    private BchBaseActivity mActivity;
    private CommonApiService mCommonApiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mItemBeanList = new ArrayList<>();
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void getDateList(final boolean isLoadMore,
                            int inqTimeType, int patCheckinStatus, int patCollectStatus, int orderType) {
        // The stored user id is converted with Integer.valueOf for the request, so no request is
        // sent without one.
        if (!TextUtils.isEmpty(CommonSharePreference.getUserId())) {
            if (isLoading) {
                //如果isLoading是true，就return
                return;
            } else {
                isLoading = true;
            }

            // The page is advanced before the response arrives. For example, two fresh loads
            // followed by one load-more request pages 1, 1 and 2.
            if (!isLoadMore) {
                pageNumber = 1;
            } else {
                pageNumber++;
            }

            mCommonApiService.loadInqPatientsData(Integer.valueOf(CommonSharePreference.getUserId()),
                    String.valueOf(pageNumber), String.valueOf(pageSize),inqTimeType,
                    patCheckinStatus,patCollectStatus,orderType)
                    .compose(mActivity.<BasicResponse<ConsultingPatientsBean>>setThread())
                    .compose(mActivity.<BasicResponse<ConsultingPatientsBean>>bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse<ConsultingPatientsBean>>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            isLoading = true;
                        }

                        @Override
                        public void onSuccess(BasicResponse<ConsultingPatientsBean> basicResponse) {
                            if (mView != null) {
                                ConsultingPatientsBean consultingPatientsBean = basicResponse.getData();
                                if (consultingPatientsBean != null) {
                                    // The total comes from the response and is shown as a string,
                                    // independent of how many rows are held locally.
                                    mView.setDataAllListNum(consultingPatientsBean.getTotalNum()+"");
                                    List<ConsultingPatientsBean.PatientsBean> patients = consultingPatientsBean.getPatients();
                                    if (patients != null) {
                                        // With pageSize 10, a page of 10 rows keeps load-more on
                                        // and a page of 7 turns it off. A total that is an exact
                                        // multiple of 10 therefore leaves load-more on until an
                                        // empty page comes back.
                                        if (patients.size() >= pageSize) {
                                            mView.setLoadMore(true);
                                        } else {
                                            mView.setLoadMore(false);
                                        }
                                        if (!isLoadMore) {
                                            mItemBeanList.clear();
                                        }
                                        mItemBeanList.addAll(patients);
                                        // When both the held list and the new page are empty, the
                                        // no-patient placeholder is shown with empty text instead
                                        // of the list.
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
                        }

                        @Override
                        public void onComplete() {
                            // isLoading is reset only in this callback, so the next getDateList
                            // call goes ahead only after this callback has run, following the
                            // view's loadFinish and updateLoadTime calls.
                            mView.loadFinish();
                            mView.updateLoadTime();
                            isLoading = false;
                        }
                    });
        }
    }

    @Override
    public void getScreenList() {
        if (!TextUtils.isEmpty(CommonSharePreference.getUserId())) {

            mCommonApiService.loadScreenData(Integer.valueOf(CommonSharePreference.getUserId()))
                    .compose(mActivity.<BasicResponse<PatientSereenBean>>setThread())
                    .compose(mActivity.<BasicResponse<PatientSereenBean>>bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse<PatientSereenBean>>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);

                        }

                        @Override
                        public void onSuccess(BasicResponse<PatientSereenBean> basicResponse) {
                            if (mView != null) {
                                PatientSereenBean bean = basicResponse.getData();
                                // The filter data is passed to the view exactly as received, even
                                // when the data field is null.
                                mView.setScreenDataList(bean);
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }


}
