/*
 * Loads and saves the group list for the grouping screen through CommonApiService, keyed by the
 * stored user id; onCreate must run first to set the activity and the service. loadData passes the
 * server's list to setData. saveData sends the whole grouping as one content string and calls
 * saveSuccess when the server accepts it. Both methods are skipped silently when no user id is
 * stored, and both show a loading message that onComplete stops.
 */
package com.eldaza.futang.doctor.module.doctorhelp.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.doctorhelp.bean.GroupsBean;
import com.eldaza.futang.doctor.module.doctorhelp.view.IGroupingView;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class GroupingPresenterImpl extends AGroupingPresenter {
    private CommonApiService mCommonApiService;
    private BchBaseActivity mActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void loadData() {
        if(!TextUtils.isEmpty(CommonSharePreference.getUserId())) {
            // The stored user id must be a decimal integer string for Integer.parseInt; the
            // returned list is passed to setData unchanged.
            mCommonApiService.loadGroupsData(Integer.parseInt(CommonSharePreference.getUserId())).compose(mActivity.setThread()).compose(mActivity.bindToLifecycle()).subscribe(new DefaultRxObserver<BasicResponse<List<GroupsBean>>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    super.onSubscribe(d);
                    mView.onStartLoading("加载中。。。");
                }

                @Override
                public void onSuccess(BasicResponse<List<GroupsBean>> t) {
                    if (mView != null) {
                        mView.setData(t.getData());
                    }
                }

                @Override
                public void onBadServer(BasicResponse<List<GroupsBean>> t) {
                    super.onBadServer(t);
                    onComplete();
                    ToastUtils.show(t.getMsg());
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

    /*
    *
    * 保存分组
    *
    * @param content 分组
    * */
    @Override
    public void saveData(String content) {
        // content is sent unchanged in a single request, so the caller must build the complete
        // grouping string; this class neither checks nor splits it.
        if(!TextUtils.isEmpty(CommonSharePreference.getUserId())) {
            mCommonApiService.saveGroupsData(Integer.parseInt(CommonSharePreference.getUserId()), content).compose(mActivity.setThread()).compose(mActivity.bindToLifecycle()).subscribe(new DefaultRxObserver<BasicResponse>() {
                @Override
                public void onSubscribe(Disposable d) {
                    super.onSubscribe(d);
                    mView.onStartLoading("保存中。。。");
                }

                @Override
                public void onSuccess(BasicResponse t) {
                    // A fixed success text is shown instead of the server's message, unlike the
                    // create, update and delete paths in EditGroupPresenterImpl.
                    ToastUtils.show("保存成功");
                    // saveSuccess here and onStopLoading below are called without an mView null
                    // check, so the view must stay attached until this save finishes.
                    mView.saveSuccess();
                }

                @Override
                public void onComplete() {
                    mView.onStopLoading();
                }

                @Override
                public void onBadServer(BasicResponse t) {
                    super.onBadServer(t);
                    // Calling onComplete here stops the loading message when the server rejects
                    // the save.
                    onComplete();
                    ToastUtils.show(t.getMsg());
                }
            });
        }
    }
}
