/*
 * Queries the user's bank cards, and adds, changes or deletes one card through the shared API
 * service, reporting progress and results to IBankCardView. onCreate must run before either call,
 * because it caches the service and the BchBaseActivity used for threading and lifecycle binding.
 * Both requests show a loading message when they subscribe and hide it in onComplete, and server
 * errors appear as toasts. The card operation is sent as a flat string map built from a
 * BankCardBean, and its operate code selects add, change or delete.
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
import com.eldaza.futang.doctor.module.settle.entity.BankCardBean;
import com.eldaza.futang.doctor.module.settle.view.IBankCardView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BankCardPresenterImpl extends ABankCardPresenter{
    private CommonApiService mSettleApiService;
    private BchBaseActivity mActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The cast throws unless the view's activity is a BchBaseActivity.
        mActivity = (BchBaseActivity) mView.getActivity();

        mSettleApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void doLoadBankCards() {

        // Cards are looked up by the user id held in shared preferences.
        mSettleApiService.queryBankCards(CommonSharePreference.getUserId())
                .compose(mActivity.<BasicResponse<List<BankCardBean>>>setThread())
                .compose(mActivity.<BasicResponse<List<BankCardBean>>>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<BankCardBean>>>(){
                    @Override
                    public void onSubscribe(Disposable e) {
                        super.onSubscribe(e);
                        // The loading message appears as soon as the request subscribes, before
                        // any response arrives.
                        if(mView!=null)
                            mView.onStartLoading("正在加载数据...");
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<BankCardBean>> response) {
                        // The data goes to the view as returned; a null list is passed through
                        // without a check.
                        if(mView!=null)
                            mView.onQueryCardSuccess(response.getData());

                    }

                    @Override
                    public void onBadServer(BasicResponse<List<BankCardBean>> response) {
                        super.onBadServer(response);
                        // A server error shows its message as a toast, and the card list in the
                        // view is left as it was.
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

    @Override
    public void operateBankCard(final int operate,BankCardBean info) {
        // Every value is sent as a string; String.valueOf turns a null field into the text "null"
        // rather than leaving the key out.
        Map<String,String> map = new HashMap<>();
        map.put("doctorid",CommonSharePreference.getUserId());
        map.put("operate",String.valueOf(operate));
        // info must be non-null, since its fields are read directly; the id is sent for every
        // operate code, for example 0 on a bean whose id was never set.
        map.put("id",String.valueOf(info.id));
        map.put("bankId",String.valueOf(info.bankId));
        map.put("cardNo",String.valueOf(info.cardNo));
        map.put("idCard",String.valueOf(info.idCard));
        map.put("cardHolder",String.valueOf(info.cardHolder));
        map.put("subBankInfo",String.valueOf(info.subBankInfo));
        map.put("location",String.valueOf(info.location));
        mSettleApiService.doBankCards(map)
                .compose(mActivity.<BasicResponse>setThread())
                .compose(mActivity.<BasicResponse>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse>(){
                    @Override
                    public void onSubscribe(Disposable e) {
                        super.onSubscribe(e);
                        String s="";
                        // The operate code picks the loading text; any value other than 1, 2 or 3
                        // shows an empty message.
                        if(1==operate){
                            s="正在新增银行卡信息...";
                        }else if(2==operate){
                            s="正在修改银行卡信息...";
                        }else if(3==operate){
                            s="正在删除银行卡信息...";
                        }
                        if(mView!=null)
                            mView.onStartLoading(s);
                    }

                    @Override
                    public void onSuccess(BasicResponse response) {
                        // The view receives the operate code back, so it can tell which action
                        // succeeded.
                        if(mView!=null)
                            mView.onResultSuccess(operate);
                    }

                    @Override
                    public void onBadServer(BasicResponse response) {
                        super.onBadServer(response);
                        // A server error shows its message as a toast, and no success callback
                        // follows.
                        ToastUtils.show(response.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        // Hides the loading message, whichever operation was run.
                        if(mView!=null)
                            mView.onStopLoading();
                    }
                });
    }
}
