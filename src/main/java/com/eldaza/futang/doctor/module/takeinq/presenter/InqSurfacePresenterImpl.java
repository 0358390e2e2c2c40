/*
 * Implements the surface-inquiry presenter by posting parameter maps through CommonApiService and
 * relaying results to the attached InqSurfaceView. onCreate must run before either request, since
 * it captures the activity and the service that both calls use. Each request starts loading when
 * subscribed and then delivers either data or a success signal. Loading stops on completion, or
 * after a bad server response shows its message.
 */
package com.eldaza.futang.doctor.module.takeinq.presenter;

import android.os.Bundle;

import cn.zq.mobile.common.appbase.BaseActivity;
import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.takeinq.bean.InqSurfaceBean;
import com.eldaza.futang.doctor.module.takeinq.view.InqSurfaceView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InqSurfacePresenterImpl extends AInqSurfacePresenter {

    private CommonApiService mCommonApiService;
    private BaseActivity mActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The view's activity is cast to BaseActivity because its setThread and bindToLifecycle
        // transformers wrap every request below.
        mActivity = (BaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void listQFormInqs(String orderId, String queryName) {
        Map<String, String> map = new HashMap<>();
        // The stored user id goes out as doctorid with each request, alongside the order id the
        // caller passes.
        map.put("doctorid", CommonSharePreference.getUserId());
        map.put("orderId", orderId);
        map.put("queryName", queryName);
        // setThread is applied before bindToLifecycle. Every observer callback checks mView first,
        // because the view may be detached by the time a response arrives.
        mCommonApiService.listQFormInqs(map).compose(mActivity.<BasicResponse<List<InqSurfaceBean>>>setThread()).
                compose(mActivity.<BasicResponse<List<InqSurfaceBean>>>bindToLifecycle()).subscribe
                (new DefaultRxObserver<BasicResponse<List<InqSurfaceBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.onStartLoading();
                        }
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<InqSurfaceBean>> response) {
                        if (mView != null) {
                            // The response's data list goes straight to the view; this presenter
                            // neither filters it nor handles a null list.
                            mView.setData(response.getData());
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<InqSurfaceBean>> response) {
                        super.onBadServer(response);
                        ToastUtils.show(response.getMsg());
                        // onComplete is called by hand here so the loading state started in
                        // onSubscribe is cleared after the server message is shown.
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

    @Override
    public void sendQFormInq(String orderId, String qFormInqIds) {

        Map<String, String> map = new HashMap<>();
        map.put("doctorid", CommonSharePreference.getUserId());
        map.put("orderId", orderId);
        // qFormInqIds is sent as one string value, so how several ids are combined is left to the
        // caller.
        map.put("qFormInqIds", qFormInqIds);
        mCommonApiService.sendQFormInq(map).compose(mActivity.<BasicResponse>setThread()).
                compose(mActivity.<BasicResponse>bindToLifecycle()).subscribe
                (new DefaultRxObserver<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.onStartLoading();
                        }
                    }

                    @Override
                    public void onSuccess(BasicResponse response) {
                        if (mView != null) {
                            // setSuccess carries no payload; the view learns only that the send
                            // went through.
                            mView.setSuccess();
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse response) {
                        super.onBadServer(response);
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
