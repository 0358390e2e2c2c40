/*
 * Searches the doctor's selectable diseases by a name keyword and hands the full result list to
 * the view. onCreate must run first to set the activity used for the thread and lifecycle
 * transformers and to obtain the API service. There is no paging and no loading or refresh state:
 * a failed response only shows a toast.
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
import com.eldaza.futang.doctor.module.followup.bean.SelectDiseaseBean;
import com.eldaza.futang.doctor.module.main.entity.GroupInfoBean;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectDiseaseListPresenterImpl extends ASelectDiseaseListPresenter {

    private BchBaseActivity mActivity;
    private List<GroupInfoBean> mItemBeanList;
    private boolean isLoading = false;
    private int pageSize = 10;
    private int pageNumber = 1;
    private CommonApiService mCommonApiService;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        mItemBeanList = new ArrayList<>();
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);


    }

    @Override
    public void getDiseaseList(String keyWord) {
        Map<String, String> map = new HashMap<>();
        map.put("doctorid", CommonSharePreference.getUserId());
        map.put("nameLikeKey", keyWord);
        mCommonApiService.getSelectDiseasesList(
                map)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<SelectDiseaseBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<SelectDiseaseBean>> basicResponse) {
                        if (mView != null) {
                            if (basicResponse.getData() != null) {
                                // onComplete is empty in this observer, so this call has no
                                // visible effect. Only setDataList changes the view.
                                onComplete();
                                mView.setDataList(basicResponse.getData());

                            }
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<SelectDiseaseBean>> basicResponse) {
                        super.onBadServer(basicResponse);
                        // The server message is the only feedback on failure, because the
                        // onComplete that follows does nothing.
                        ToastUtils.show(basicResponse.getMsg());
                        onComplete();
                    }

                    // Left empty, so this search never touches a refresh or loading indicator.
                    @Override
                    public void onComplete() {
                    }
                });
    }

}
