/*
 * Fetches the agreement article through the common API and hands its data to the view. onCreate
 * must run first, because it caches the hosting activity and the Retrofit service that
 * getAgreement needs for the request, its threading and its lifecycle binding.
 */
package com.eldaza.futang.doctor.module.main.presenter;

import android.os.Bundle;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.main.view.IAgreementView;
import com.eldaza.futang.doctor.utils.Article;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class AgreementPresenterImpl extends AAgreementPresenter{
    private BchBaseActivity mActivity;
    private CommonApiService mCommonApiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);

    }


    @Override
    public void getAgreement() {
        // The request asks for the article with code D003 at hospital id 0 and requests only its
        // content field.
        Map<String,String> map=new HashMap<>();
        map.put("articalCode","D003");
        map.put("hospId", String.valueOf(0));
        map.put("optionFields","content");
        // The activity's setThread and bindToLifecycle transformers are applied before
        // subscribing, which ties the request to that activity.
        mCommonApiService.getInfoByCode(map)
                .compose(mActivity.<BasicResponse<Article>>setThread())
                .compose(mActivity.<BasicResponse<Article>>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<Article>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }
                    @Override
                    public void onSuccess(BasicResponse<Article> basicResponse) {
                        // The null check skips delivery when no view is attached.
                        if (mView != null) {
                            mView.setAgreement(basicResponse.getData());
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<Article> basicResponse) {
                        super.onBadServer(basicResponse);
                        // After the superclass handling, the view is told that the agreement could
                        // not be loaded.
                        mView.getAgreementError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

}
