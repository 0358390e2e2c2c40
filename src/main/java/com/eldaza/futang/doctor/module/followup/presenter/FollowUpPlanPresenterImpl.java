/*
 * Loads the current doctor's follow-up plans one page at a time and tells the view whether more
 * pages may follow. getFollowUpPlanList sends the page index with a page size of 10 and scene code
 * 1, then hands the list to the view. It compares the list's length with the page size to set the
 * no-more-data flag. onCreate must run first to set the activity and service.
 */
package com.eldaza.futang.doctor.module.followup.presenter;

import android.os.Bundle;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.followup.bean.MyFollowUpPlanBean;
import com.eldaza.futang.doctor.module.followup.view.IFollowUpPlanListView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FollowUpPlanPresenterImpl extends AFollowUpPlanListPresenter {

    private BchBaseActivity mActivity;
    private CommonApiService mCommonApiService;
    /**
     * Sent as pagesize and also used as the threshold for spotting the last page, so changing it
     * affects both.
     */
    private int pageSize = 10;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void getFollowUpPlanList(int pageIndex) {
        Map<String, String> map = new HashMap<>();
        map.put("doctorid", CommonSharePreference.getUserId());
        map.put("page", String.valueOf(pageIndex));
        map.put("pagesize", String.valueOf(pageSize));
        // sceneCode is always 1 for this list.
        map.put("sceneCode", String.valueOf(1));

        mCommonApiService.getFollowUpPlanList(map)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<MyFollowUpPlanBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<MyFollowUpPlanBean>> res) {
                        // A null list is ignored, leaving both the data and the no-more-data flag
                        // unchanged; an empty list is passed on and marks the end.
                        if (mView != null && res.getData() != null) {
                            onComplete();
                            mView.setDataList(res.getData());
                            // A short page means the last page. With pageSize 10, a page of 7
                            // items sets no more data, while exactly 10 items leaves loading
                            // enabled even if no further page exists.
                            if (res.getData().size() < pageSize) {
                                mView.setNoMoreData(true);
                            } else {
                                mView.setNoMoreData(false);
                            }
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<MyFollowUpPlanBean>> res) {
                        super.onBadServer(res);
                        ToastUtils.show(res.getMsg());
                        // The refresh indicator is stopped after the error toast, so the list does
                        // not keep refreshing.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        // Only ends the refresh state; this list starts no separate loading
                        // indicator on subscribe.
                        if (mView != null) mView.setOnStopRefresh();
                    }
                });
    }
}
