/*
 * Fetches the logged-in doctor's departments with their diseases from the common API and flattens
 * the disease lists of all departments into one list for the edit-title view. onCreate must run
 * before getDeptDiseases, since it sets the activity, the API service and the list that results
 * are gathered into. The request is skipped when no user id is stored and goes through the
 * activity's thread and lifecycle transformers. Only the success path reports to the view.
 */
package com.eldaza.futang.doctor.module.template.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.mine.entity.DeptDiseaseBean;
import com.eldaza.futang.doctor.module.template.view.IPresTempEditTitleView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PresTempEditTitlePresenterImpl extends APresTempEditTitlePresenter {
    private BchBaseActivity mActivity;
    private CommonApiService mCommonApiService;
    // 所有科室的疾病列表
    private List<DeptDiseaseBean.DiseasesBean> mAllSearchDataList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The cast requires the view's activity to be a BchBaseActivity; any other activity throws
        // ClassCastException here.
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
        mAllSearchDataList = new ArrayList<>();
    }

    // 获取科室疾病列表
    @Override
    public void getDeptDiseases() {
        // Returning on an empty id also keeps Integer.parseInt below from throwing on an empty
        // string.
        if (TextUtils.isEmpty(CommonSharePreference.getUserId())) return;
        mCommonApiService.deptDiseases(Integer.parseInt(CommonSharePreference.getUserId()))
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<DeptDiseaseBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<DeptDiseaseBean>> res) {
                        List<DeptDiseaseBean> list = res.getData();
                        DeptDiseaseBean data;
                        for (int i = 0; i < list.size(); i++) {
                            data = list.get(i);
                            // Departments with a null or empty disease list add nothing;
                            // departments with 2, none and 3 diseases give 5 entries, in
                            // department order.
                            if (data.getDiseases() != null && !data.getDiseases().isEmpty()) {
                                mAllSearchDataList.addAll(data.getDiseases());
                            }
                        }
                        mView.setDeptDiseaseLists(mAllSearchDataList);
                    }

                    // Left empty: this request shows no loading state, so there is none to clear.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
