/*
 * Loads the settlement account summary and the user's bank cards for ISettleView. onCreate caches
 * the hosting BchBaseActivity and the API service, and both loads depend on them. loadData passes
 * the summary to the view and ends its refresh state in onComplete. loadBankCards wraps its query
 * in a loading message. The bank card path follows the same steps as
 * BankCardPresenterImpl.doLoadBankCards, but it reports to ISettleView.
 */
package com.eldaza.futang.doctor.module.settle.presenter;

import android.os.Bundle;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.mine.entity.SettleAccountBean;
import com.eldaza.futang.doctor.module.mine.view.ISettleView;
import com.eldaza.futang.doctor.module.settle.entity.BankCardBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SettlePresenterImpl extends ASettlePresenter {
    private CommonApiService mCommonApiService;
    private BchBaseActivity mActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The cast throws unless the view's activity is a BchBaseActivity.
        mActivity = (BchBaseActivity) mView.getActivity();

        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void loadData() {
        // If onCreate has not set the service, the call does nothing and no refresh callback
        // reaches the view.
        if(mCommonApiService!=null)
        mCommonApiService.settleAccount(CommonSharePreference.getUserId(),String.valueOf(0))
                .compose(mActivity.<BasicResponse<SettleAccountBean>>setThread())
                .compose(mActivity.<BasicResponse<SettleAccountBean>>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<SettleAccountBean>>(){
                    @Override
                    public void onSuccess(BasicResponse<SettleAccountBean> response) {


                        if(mView!=null){

                            // The data, which may be null, goes straight to setData; server errors
                            // have no override here and get DefaultRxObserver's handling.
                            SettleAccountBean mBeanList = response.getData();

                            mView.setData(mBeanList);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Ends the refresh state and records the update time, whether or not data
                        // arrived.
                        if(mView!=null){
                            mView.loadFinish();

                            mView.updateLoadTime();
                        }
                    }
                });
    }

    @Override
    public void loadBankCards() {
        // This relies on onCreate having set both the service and the activity.
        mCommonApiService.queryBankCards(CommonSharePreference.getUserId())
                .compose(mActivity.<BasicResponse<List<BankCardBean>>>setThread())
                .compose(mActivity.<BasicResponse<List<BankCardBean>>>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<BankCardBean>>>(){
                    @Override
                    public void onSubscribe(Disposable e) {
                        super.onSubscribe(e);
                        // The loading message appears as soon as the request subscribes.
                        if(mView!=null)
                            mView.onStartLoading("正在加载数据...");
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<BankCardBean>> response) {
                        // The list is passed to the view as returned, with no null check.
                        if(mView!=null)
                            mView.onQueryCardSuccess(response.getData());

                    }

                    @Override
                    public void onBadServer(BasicResponse<List<BankCardBean>> response) {
                        super.onBadServer(response);
                        // A server error shows its message as a toast, and the view's card list is
                        // left unchanged.
                        ToastUtils.show(response.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        // Hides the loading message started in onSubscribe.
                        if(mView!=null)
                            mView.onStopLoading();
                    }
                });
    }
}
