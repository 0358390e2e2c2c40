/*
 * Loads the doctor's patient groups, optionally with their members, and passes them to the view.
 * It drives the view's loading indicator: the indicator starts when the request subscribes and
 * stops when the stream completes or a server error arrives. `onCreate` must run before
 * `loadGroupData`, because the request uses the activity and API service stored there.
 */
package com.eldaza.futang.doctor.module.main.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.main.entity.PatientGroupMemberBean;

import io.reactivex.disposables.Disposable;

public class PatientPresenterImpl extends APatientPresenter {
    private static final String TAG = "StudioPresenterImpl";

    private BchBaseActivity mActivity;
    private CommonApiService mCommonApiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }


    /**
     * 只加载群聊数据,并刷新群聊页面
     */
    @Override
    public void loadGroupData(int containMember) {
        String userId = CommonSharePreference.getUserId();
        // Without a stored user id the method returns at once, and the loading indicator is never
        // started.
        if (TextUtils.isEmpty(userId))
            return;
        // `containMember` is passed to the API unchanged, and the user id is read from preferences
        // again and parsed to an int.
        mCommonApiService.loadGroupMemberData(Integer.parseInt(CommonSharePreference.getUserId()), containMember)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<PatientGroupMemberBean>>() {


                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Starts the loading indicator as soon as the subscription begins, before
                        // any response arrives.
                        mView.onStartLoading();
                    }

                    @Override
                    public void onSuccess(BasicResponse<PatientGroupMemberBean> response) {
                        if (mView != null) {
                            mView.setGroupListData(response.getData());
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<PatientGroupMemberBean> response) {
                        super.onBadServer(response);
                        // Stops the loading indicator before the error toast, so a server error
                        // does not leave it running.
                        onComplete();
                        ToastUtils.show(response.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        mView.onStopLoading();
                    }
                });

    }
}
