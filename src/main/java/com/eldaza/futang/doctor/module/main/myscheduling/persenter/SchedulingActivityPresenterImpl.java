/*
 * Runs the scheduling screen's three network calls through CommonApiService and reports the
 * results to ISchedulingView. onCreate must run first, because it stores the hosting activity,
 * whose transformers every request composes, and fetches the service. Each request shows loading
 * when subscribed and hides it in onComplete. A bad-server response also stops loading and shows
 * the server message as a toast.
 */
package com.eldaza.futang.doctor.module.main.myscheduling.persenter;

import android.os.Bundle;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.main.myscheduling.bean.SchedulingListBean;
import com.eldaza.futang.doctor.module.main.myscheduling.bean.TypeBean;
import com.eldaza.futang.doctor.module.main.myscheduling.view.ISchedulingView;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SchedulingActivityPresenterImpl extends ASchedulingPresenter {
    /**
     * Set in onCreate and null before that, so a load or save call made first would fail.
     */
    private BchBaseActivity mActivity;

    private CommonApiService mCommonApiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Cast to BchBaseActivity because setThread and bindToLifecycle come from that class, so
        // the view's activity must be one.
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }


    @Override
    public void loadData() {
        // The schedule is fetched for the user id stored in shared preferences, and the result
        // goes to setData unchanged, with no null or empty check on the list.
        mCommonApiService.getScheduilingList(CommonSharePreference.getUserId()).compose(mActivity.setThread()).compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<SchedulingListBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Loading starts when the request is subscribed, before any response
                        // arrives.
                        mView.onStartLoading();
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<SchedulingListBean>> t) {
                        List<SchedulingListBean> list = t.getData();
                        mView.setData(list);

                    }

                    @Override
                    public void onBadServer(BasicResponse<List<SchedulingListBean>> t) {
                        super.onBadServer(t);
                        // onComplete is called directly so the loading indicator is hidden on this
                        // path too, before the message is shown as a toast.
                        onComplete();
                        ToastUtils.show(t.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        mView.onStopLoading();
                    }
                });
    }

    @Override
    public void loadTypeData() {
        // Same flow as loadData but without a user id; the type list goes to setTypeData.
        mCommonApiService.getTypeList().compose(mActivity.setThread()).compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<TypeBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.onStartLoading();
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<TypeBean>> t) {
                        List<TypeBean> list = t.getData();
                        mView.setTypeData(list);

                    }

                    @Override
                    public void onBadServer(BasicResponse<List<TypeBean>> t) {
                        super.onBadServer(t);
                        onComplete();
                        ToastUtils.show(t.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        mView.onStopLoading();
                    }
                });
    }

    @Override
    public void saveData(String data) {
        // Sends data as given, with no format check here, together with the stored user id.
        mCommonApiService.saveScheduilingList(CommonSharePreference.getUserId(), data).compose(mActivity.setThread()).compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.onStartLoading();
                    }

                    @Override
                    public void onSuccess(BasicResponse t) {

                        // On success the server's message is shown as a toast before the view is
                        // told through Success.
                        ToastUtils.show(t.getMsg());
                        mView.Success();

                    }

                    @Override
                    public void onComplete() {
                        mView.onStopLoading();
                    }

                    @Override
                    public void onBadServer(BasicResponse t) {
                        super.onBadServer(t);
                        // As in the loaders, loading is stopped directly before the failure
                        // message is shown as a toast.
                        onComplete();
                        ToastUtils.show(t.getMsg());
                    }
                });
    }
}
