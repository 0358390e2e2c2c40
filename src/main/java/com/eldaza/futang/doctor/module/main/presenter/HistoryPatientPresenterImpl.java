/*
 * Loads paged lists of a doctor's past patients in one group from CommonApiService and feeds the
 * accumulated list to the view. onCreate sets up the service, the activity and the list, and must
 * run before getDateList. Each call picks a page from the shared pageNumber and requests pageSize
 * entries for the stored user id. On success it either replaces or extends mItemBeanList, then
 * shows the list or an empty placeholder. The isLoading flag keeps at most one request running,
 * from when getDateList sets it until onComplete clears it.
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
import com.eldaza.futang.doctor.module.main.entity.GroupInfoBean;
import com.eldaza.futang.doctor.module.main.entity.HistoryPatientBean;
import com.eldaza.futang.doctor.module.main.view.IHistoryPatientView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class HistoryPatientPresenterImpl extends AHistoryPatientPresenter {

    private BchBaseActivity mActivity;
    private CommonApiService mCommonApiService;
    private boolean isLoading = false;
    private List<GroupInfoBean> mItemBeanList;
    private int pageSize = 10;
    private int pageNumber = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mItemBeanList = new ArrayList<>();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
        mActivity = (BchBaseActivity) mView.getActivity();
    }

    /**
     * Does nothing when no user id is stored or while a previous page is still loading. The stored
     * id must parse as an integer for Integer.valueOf to succeed.
     */
    @Override
    public void getDateList(final boolean isLoadMore, int groupId) {
        if (!TextUtils.isEmpty(CommonSharePreference.getUserId()) && !isLoading) {
            isLoading = true;

            // A refresh restarts at page 1, and a load-more increments the page. For example,
            // after page 1 the next load-more asks for page 2.
            if (!isLoadMore) {
                pageNumber = 1;
            } else {
                pageNumber++;
            }

            mCommonApiService.historyGroupMember(Integer.valueOf(CommonSharePreference.getUserId()),
                    pageNumber, pageSize, groupId)
                    .compose(mActivity.setThread()).compose(mActivity.bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse<HistoryPatientBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            isLoading = true;
                        }

                        @Override
                        public void onSuccess(BasicResponse<HistoryPatientBean> listBasicResponse) {

                            if (mView != null) {

                                HistoryPatientBean info = listBasicResponse.getData();
                                // A null payload and a null patient list both return early,
                                // leaving the list and the load-more state unchanged.
                                if (info == null) {
                                    return;
                                }

                                List<GroupInfoBean> patInfoList = info
                                        .getPatInfoList();


                                if (patInfoList == null) {
                                    return;
                                }

                                // With pageSize 10, receiving 10 patients keeps load-more
                                // available, and receiving 4 disables it.
                                if (patInfoList.size() >= pageSize) {
                                    mView.setLoadMore(true);
                                } else {
                                    mView.setLoadMore(false);
                                }

                                // A refresh clears the earlier pages first, so only the new page
                                // remains. A load-more appends to what is already there.
                                if (!isLoadMore) {
                                    mItemBeanList.clear();
                                }
                                mItemBeanList.addAll(patInfoList);


                                // When nothing has accumulated, the placeholder shows the
                                // no-patient image with an empty message.
                                if (mItemBeanList.size() > 0) {
                                    mView.setDataList(mItemBeanList);
                                    mView.hidePlaceholder();

                                } else {
                                    Drawable drawable = mActivity.getResources().getDrawable(R.mipmap.default_ic_no_patient);
                                    mView.showPlaceholder(drawable, "");
                                }
                            }
                        }

                        // Tells the view that loading has finished and clears isLoading. Until
                        // this runs, further getDateList calls are dropped.
                        @Override
                        public void onComplete() {
                            mView.loadFinish();
                            mView.updateLoadTime();
                            isLoading = false;
                        }

                    });
        }
    }
}
