/*
 * Loads one page of a patient group's members for the signed-in doctor and passes it to the view.
 * onCreate must run first. It takes the hosting BchBaseActivity from mView and gets the
 * CommonApiService from RetrofitHelper, and getGroupInfoDateList needs both. Each request goes
 * through the activity's setThread and bindToLifecycle transformers. An anonymous
 * DefaultRxObserver then hands the list to the view, sets the no-more-data flag and stops the
 * refresh indicator through its own onComplete.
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
import com.eldaza.futang.doctor.module.main.entity.GroupInfoBean;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PatientGroupListPresenterImpl extends APatientGroupListPresenter {

    private BchBaseActivity mActivity;
    private List<GroupInfoBean> mItemBeanList;
    private boolean isLoading = false;
    /**
     * Sent as "pagesize" and also used as the threshold for the no-more-data flag, so the server
     * page size and the end-of-list test always agree.
     */
    private int pageSize = 10;
    private int pageNumber = 1;
    private CommonApiService mCommonApiService;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        mItemBeanList = new ArrayList<>();
        // The cast assumes the view's activity is a BchBaseActivity, because setThread and
        // bindToLifecycle are taken from it.
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);

    }

    /**
     * The pageNumber parameter shadows the field of the same name. The doctor id is read from
     * CommonSharePreference on every call, and the page and size go out as strings while the group
     * id stays an int.
     */
    @Override
    public void getGroupInfoDateList(int pageNumber,int mGroupId) {
        Map<String, String> map = new HashMap<>();
        map.put("doctorid", CommonSharePreference.getUserId());
        map.put("page", String.valueOf(pageNumber));
        map.put("pagesize", String.valueOf(pageSize));
        mCommonApiService.loadGroupMember(
                CommonSharePreference.getUserId(), String.valueOf(pageNumber), String.valueOf(pageSize), mGroupId)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<GroupInfoBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<GroupInfoBean>> basicResponse) {
                        if (mView != null) {
                            if (basicResponse.getData() != null) {
                                // The refresh indicator is stopped here before the list is set. If
                                // getData is null, nothing is shown and this method does not stop
                                // the indicator.
                                onComplete();
                                mView.setDataList(basicResponse.getData());
                                // With pageSize 10, a page of 7 items sets no-more-data to true. A
                                // page of exactly 10 sets it to false, so one more page is
                                // requested even if that page comes back empty.
                                if(basicResponse.getData().size()<pageSize){
                                    mView.setNoMoreData(true);
                                }else {
                                    mView.setNoMoreData(false);
                                }

                            }
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<GroupInfoBean>> basicResponse) {
                        super.onBadServer(basicResponse);
                        // The server's message is shown as a toast, then onComplete stops the
                        // refresh just as the success path does.
                        ToastUtils.show(basicResponse.getMsg());
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        // The view can be detached by the time the response arrives, so every view
                        // call is guarded.
                        if (mView != null) {
                            mView.setOnStopRefresh();
                        }
                    }
                });
    }

}
