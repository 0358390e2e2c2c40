/*
 * Loads the details of one order by its id and passes them to the view. `onCreate` must run first
 * to store the activity and API service that `getDetail` uses.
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
import com.eldaza.futang.doctor.module.order.entity.OrderDetailBean;

import io.reactivex.disposables.Disposable;

public class NotiInfoPresenterImpl extends ANotiInfoPresenter
{

    private BchBaseActivity activity;
    private CommonApiService mCommonApiService;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        activity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void getDetail(String orderId)
    {
        // An empty order id shows a toast and sends no request.
        if (TextUtils.isEmpty(orderId))
        {
            ToastUtils.show("未获取到订单号");
            return;
        }
        // The request carries the stored user id together with the order id. Lifecycle binding is
        // composed before the threading transformer here, which is the reverse of the other
        // presenters.
        mCommonApiService.getOrderDetail(CommonSharePreference.getUserId(), orderId)
                .compose(activity.bindToLifecycle())
                .compose(activity.setThread())
                .subscribe(new DefaultRxObserver<BasicResponse<OrderDetailBean>>()
                {
                    @Override
                    public void onSubscribe(Disposable d)
                    {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BasicResponse<OrderDetailBean> response)
                    {
                        // The view is updated only when the response has data and the view is
                        // still attached. Otherwise a successful response has no visible effect.
                        if (response.getData() != null && mView != null)
                        {
                            mView.setData(response.getData());
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<OrderDetailBean> response)
                    {
                        super.onBadServer(response);
                        // The completion handler is empty, so this call changes nothing; only the
                        // toast that follows is visible.
                        onComplete();
                        ToastUtils.show(response.getMsg());
                    }

                    @Override
                    public void onComplete()
                    {

                    }
                });
    }
}
