/*
 * Loads the home screen strings and the function icons from CommonApiService and passes each list
 * to the view. onCreate must run first, because it sets the activity and the service that both
 * requests use. Both requests are composed with the activity's setThread and bindToLifecycle
 * transformers. The home strings are also written as JSON to CommonSharePreference under
 * "app_default_strings", so the last received copy stays stored. A server-side failure in either
 * request shows the server's message as a toast.
 */
package com.eldaza.futang.doctor.module.main.presenter;

import android.os.Bundle;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.main.entity.FunctionIconsBean;
import com.eldaza.futang.doctor.module.main.entity.HomeStringBean;
import com.eldaza.futang.doctor.module.main.view.IHomeFunctionView;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFunctionPresenterImpl extends AHomeFunctionPresenter {
    private static final String TAG = "HomeFunctionPresenterImpl";
    private CommonApiService mCommonApiService;
    private BchBaseActivity mActivity;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Requests the strings with the fixed argument "1".
     */
    @Override
    public void loadData() {
        mCommonApiService.getHomeString("1").compose(mActivity.setThread()).compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<HomeStringBean>>>() {

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<HomeStringBean>> listBasicResponse) {
                        if (mView != null) {
                            List<HomeStringBean> string = listBasicResponse.getData();
                            // The list is saved before the view is updated, so the stored copy is
                            // refreshed on every success. A null list is stored as the JSON text
                            // null.
                            CommonSharePreference.set("app_default_strings", new Gson().toJson(string));
                            if (mView != null) {
                                mView.setData(string);
                            }
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<HomeStringBean>> responseBeanBasicResponse) {
                        super.onBadServer(responseBeanBasicResponse);
                        if (mView != null) {

                            ToastUtils.show( responseBeanBasicResponse.getMsg());
                        }
                    }

                });
    }

    /**
     * Builds the query from the stored user id as doctorid and a fixed clientType of "2".
     */
    @Override
    public void queryIcons() {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("doctorid", CommonSharePreference.getUserId());
        queryMap.put("clientType", "2");
        mCommonApiService.queryIcons(queryMap).compose(mActivity.setThread()).compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<FunctionIconsBean>>>() {

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<FunctionIconsBean>> listBasicResponse) {
                        if (mView != null) {
                            // The icon list reaches the view exactly as returned and, unlike the
                            // home strings, is not saved.
                            List<FunctionIconsBean> icons = listBasicResponse.getData();
                            if (mView != null) {
                                mView.setFunctionIconsBeans(icons);
                            }
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<FunctionIconsBean>> responseBeanBasicResponse) {
                        super.onBadServer(responseBeanBasicResponse);

                        if (mView != null) {
                            ToastUtils.show( responseBeanBasicResponse.getMsg());
                        }
                    }

                });
    }

}
