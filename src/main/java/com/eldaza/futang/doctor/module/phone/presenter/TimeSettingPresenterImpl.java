/*
 * Loads and saves appointment call times for one order, and loads phone notices, reporting results
 * to an ITimeSettingView. checkAndInitIntent reads the order id from the launching Intent, and
 * both time requests stop with a toast when that id is empty. onCreate stores the host activity
 * and API service, whose transformers every request composes before subscribing a
 * DefaultRxObserver that shows loading on subscribe and hides it when the request ends.
 */
package com.eldaza.futang.doctor.module.phone.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.conversation.entity.TimeSettingBean;
import com.eldaza.futang.doctor.module.phone.bean.PhoneNoticesBean;
import com.eldaza.futang.doctor.module.phone.view.ITimeSettingView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimeSettingPresenterImpl extends ATimeSettingPresenter {


    /**
     * Host activity whose setThread and bindToLifecycle transformers wrap each request; null until
     * onCreate.
     */
    private BchBaseActivity mActivity;

    private CommonApiService mCommonApiService;

    /**
     * Order the times belong to, read from the "orderId" intent extra; stays null when the extra
     * is absent.
     */
    private String mOrderId;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);

    }

    /**
     * A null intent is rejected without calling the superclass, so mOrderId stays unset; otherwise
     * the extra is read before the superclass decides the result.
     */
    @Override
    public boolean checkAndInitIntent(Intent intent) {
        if(intent == null){
            return false;
        }else{
            mOrderId = intent.getStringExtra("orderId");
            return super.checkAndInitIntent(intent);
        }
    }

    @Override
    public void queryAptTimes() {
        // Guards against a missing order id: a toast is shown and no request or loading indicator
        // follows.
        if(TextUtils.isEmpty(mOrderId)){
            ToastUtils.show("未获取到订单信息");
            return ;
        }
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("doctorid", CommonSharePreference.getUserId());
        mapParams.put("orderId", mOrderId);
        // Sends the user id and order id; the returned list of TimeSettingBean is handed to the
        // view.
        mCommonApiService.queryAptTimes(mapParams)
                .compose(mActivity.<BasicResponse<List<TimeSettingBean>>>setThread())
                .compose(mActivity.<BasicResponse<List<TimeSettingBean>>>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<TimeSettingBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if(mView != null) {
                            ((ITimeSettingView) mView).onStartLoading("加载中...");
                        }
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<TimeSettingBean>> bean) {
                        // The list goes to the view as returned, even when it is empty.
                        if(mView != null) {
                            ((ITimeSettingView) mView).serTimeSettingLists(bean.getData());
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<TimeSettingBean>> bean) {
                        super.onBadServer(bean);
                        // On a server-reported failure the message is only shown as a toast; the
                        // view receives no list.
                        ToastUtils.show(bean.getMsg());
                    }

                    @Override
                    public void onComplete() {

                        // Hides the loading indicator shown in onSubscribe.
                        if(mView != null) {
                            ((ITimeSettingView) mView).onStopLoading();
                        }
                    }
                });
    }

    /**
     * Books the given time for the current order; time is sent unchanged as "appointTime", so its
     * format is whatever the server accepts.
     */
    @Override
    public void aptCallTime(String time) {
        if(TextUtils.isEmpty(mOrderId)){
            ToastUtils.show("未获取到订单信息");
            return ;
        }
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("doctorid", CommonSharePreference.getUserId());
        mapParams.put("orderId", mOrderId);
        mapParams.put("appointTime", time);
        mCommonApiService.aptCallTime(mapParams)
                .compose(mActivity.<BasicResponse>setThread())
                .compose(mActivity.<BasicResponse>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if(mView != null) {
                            ((ITimeSettingView) mView).onStartLoading("加载中...");
                        }
                    }

                    @Override
                    public void onSuccess(BasicResponse bean) {
                        if(mView != null) {
                            ((ITimeSettingView) mView).aptCallTimeSuccess();
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse bean) {
                        super.onBadServer(bean);
                        // Unlike queryAptTimes, a server-reported failure is passed to the view,
                        // so the view chooses how to show it.
                        if(mView != null) {
                            ((ITimeSettingView) mView).aptCallTimeError(bean.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {

                        if(mView != null) {
                            ((ITimeSettingView) mView).onStopLoading();
                        }
                    }
                });
    }

    /**
     * Fetches notices using the caller's map as given; unlike the two time requests it does not
     * need or check mOrderId.
     */
    @Override
    public void queryNotices(Map<String, String> mapParams) {
        mCommonApiService.queryNotices(mapParams)
                .compose(mActivity.<BasicResponse<PhoneNoticesBean>>setThread())
                .compose(mActivity.<BasicResponse<PhoneNoticesBean>>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<PhoneNoticesBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if(mView != null) {
                            ((ITimeSettingView) mView).onStartLoading("加载中。。。");
                        }
                    }

                    @Override
                    public void onSuccess(BasicResponse<PhoneNoticesBean> basicResponse) {
                        // Loading is hidden directly before the notices are handed over, so the
                        // view already sees the indicator gone when it receives the data.
                        onComplete();
                        if (mView != null) {
                            ((ITimeSettingView) mView).setPhoneNoticesBean(basicResponse.getData());
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<PhoneNoticesBean> basicResponse) {
                        super.onBadServer(basicResponse);
                        ToastUtils.show(basicResponse.getMsg());
                        // After the toast, loading is stopped here explicitly, as on the success
                        // path.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if(mView != null) {
                            ((ITimeSettingView) mView).onStopLoading();
                        }
                    }
                });
    }
}
