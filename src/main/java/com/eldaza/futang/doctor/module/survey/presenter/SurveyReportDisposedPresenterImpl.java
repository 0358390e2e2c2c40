/*
 * Presenter for a survey-report order screen whose order id comes from the launching intent.
 * checkAndInitIntent stores the id, and onCreate takes the host activity, the API service and a
 * CommonPresenter from the attached view. loadData fetches the order info. loadRecipeHp fetches a
 * list and splits it by type into two view callbacks; both requests wrap the work in
 * onStartLoading and onStopLoading. loadRecipe and loadHealthProduct ask CommonPresenter for a
 * base web URL, append fixed query parameters and the order id, then open the result in
 * WebActivity. onCreate must run before any load method, because every load method uses the fields
 * it sets.
 */
package com.eldaza.futang.doctor.module.survey.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.zq.mobile.common.log.CommonLog;
import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.intf.OnWebUrlCallBackListener;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.common.presenter.CommonPresenter;
import com.eldaza.futang.doctor.common.presenter.CommonPresenterImpl;
import com.eldaza.futang.doctor.module.order.entity.RefuseBean;
import com.eldaza.futang.doctor.module.survey.entity.RecipeBean;
import com.eldaza.futang.doctor.module.survey.entity.SROrderInfoBean;
import com.eldaza.futang.doctor.module.web.WebActivity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SurveyReportDisposedPresenterImpl extends ASurveyReportDisposedPresenter{
    /**
     * Set only in checkAndInitIntent and null when the extra is absent. loadRecipe and
     * loadHealthProduct check for an empty id, but loadData and loadRecipeHp send it as it is.
     */
    private String orderId;
    private BchBaseActivity mActivity;
    private CommonApiService mCommonApiService;
    /**
     * Created in onCreate with the activity; it supplies the base web URL for the two web-page
     * loads.
     */
    private CommonPresenter mCommonPresenter;
    private static final String TAG = "SRDisposePImpl";
    private List<RefuseBean> mRefuseBeanList = new ArrayList<>();

    public SurveyReportDisposedPresenterImpl() {
    }

    @Override
    public boolean checkAndInitIntent(Intent intent) {
        // Read before delegating to the superclass, so orderId is set whatever the super check
        // returns.
        orderId = intent.getStringExtra("KEY_SURVEY_REPORT_ORDER_ID");
        return super.checkAndInitIntent(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Needs mView attached before onCreate. The cast fails if the view's activity is not a
        // BchBaseActivity, and every request below uses that activity's transformers.
        mActivity = (BchBaseActivity) this.mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
        mCommonPresenter = new CommonPresenterImpl(mActivity);
    }

    @Override
    public void loadData() {
        // Requests order info for the current user and orderId. The chain passes through the
        // activity's setThread and bindToLifecycle transformers before subscribing, the same
        // pattern every request in these presenters follows.
        mCommonApiService.SROrderInfo(CommonSharePreference.getUserId(),String.valueOf(1),orderId)
                .compose(mActivity.<BasicResponse<SROrderInfoBean>>setThread())
                .compose(mActivity.<BasicResponse<SROrderInfoBean>>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<SROrderInfoBean>>(){

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // mView is checked in each callback because the view may be detached by
                        // the time the response arrives.
                        if(mView != null){
                            mView.onStartLoading();
                        }
                    }

                    @Override
                    public void onSuccess(BasicResponse<SROrderInfoBean> response) {
                        if(mView != null){
                            mView.setData(response.getData());
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<SROrderInfoBean> response) {
                        super.onBadServer(response);
                        ToastUtils.show(response.getMsg());
                        // Calls onComplete directly so the loading indicator started in
                        // onSubscribe is also stopped on the bad-server path.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if(mView != null){
                            mView.onStopLoading();
                        }
                    }
                });
    }

    @Override
    public void loadRecipeHp(int type) {
        // The int type is sent as a string with orderId; onSuccess still sorts the returned items
        // by their own type field rather than by this argument.
        mCommonApiService.SRRecipes(String.valueOf(3),orderId,String.valueOf(type))
                .compose(mActivity.<BasicResponse<List<RecipeBean>>>setThread())
                .compose(mActivity.<BasicResponse<List<RecipeBean>>>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<RecipeBean>>>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if(mView != null){
                            mView.onStartLoading();
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<RecipeBean>> response) {
                        super.onBadServer(response);
                        // Stops loading before showing the server message, the reverse of
                        // loadData's order; both paths end in the same state.
                        onComplete();
                        ToastUtils.show(response.getMsg());
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<RecipeBean>> response) {

                        List<RecipeBean> recipeBeanList = response.getData();
                        List<RecipeBean> recipeList = new ArrayList<>();
                        List<RecipeBean> hpList = new ArrayList<>();
                        // type 1: recipe, type 2: health product
                        for(RecipeBean rb : recipeBeanList){
                            // Items whose type is neither 1 nor 2 go into neither list and are
                            // dropped. For example, three items of types 1, 2 and 5 give one
                            // recipe and one health product.
                            if(rb.type == 1){
                                recipeList.add(rb);
                            }else if(rb.type == 2){
                                hpList.add(rb);
                            }
                        }
                        if(mView != null){
                            // Both lists are delivered even when empty, health products first and
                            // recipes second.
                            mView.onReloadHps(hpList);
                            mView.onReloadRecipes(recipeList);
                        }

                    }

                    @Override
                    public void onComplete() {
                        if(mView != null){
                            mView.onStopLoading();
                        }
                    }
                });
    }
    
    @Override
    public void loadRecipe() {
        // Asks CommonPresenter for a base URL and opens the page only inside the callback, so
        // nothing happens until the URL arrives.
        mCommonPresenter.loadWebUrl(String.valueOf(3), CommonSharePreference.getUserId(), 3, orderId, new OnWebUrlCallBackListener() {
            @Override
            public void url(String url) {
                // The order id is checked only when the URL arrives; if it is null or empty, a
                // toast is shown and no page opens.
                if(TextUtils.isEmpty(orderId)){
                    ToastUtils.show("未获取到订单号");
                    return;
                }
                StringBuilder mStringBuilder = new StringBuilder();
                Intent intent = new Intent(mActivity, WebActivity.class);
                // Assumes url already carries a query string, because the parameters are appended
                // with '&'. For example, base "…?a=b" with orderId 42 becomes
                // "…?a=b&source=3&status=2&serviceType=3&orderId=42".
                mStringBuilder.append(url);
                mStringBuilder.append("&source=");
                mStringBuilder.append(3);
                mStringBuilder.append("&status=");
                mStringBuilder.append(2);
                mStringBuilder.append("&serviceType=");
                mStringBuilder.append(3);
                mStringBuilder.append("&orderId=");
                mStringBuilder.append(orderId);
                CommonLog.i(TAG,"URL is "+mStringBuilder.toString());
                // WebActivity receives the full URL under the web_url extra.
                intent.putExtra("web_url", mStringBuilder.toString());
                mActivity.startActivity(intent);
            }
        });
    }

    @Override
    public void loadHealthProduct() {
        // Same flow as loadRecipe; only the first argument to loadWebUrl differs, and the appended
        // query parameters are identical.
        mCommonPresenter.loadWebUrl(String.valueOf(7), CommonSharePreference.getUserId(), 3, orderId, new OnWebUrlCallBackListener() {
            @Override
            public void url(String url) {
                if(TextUtils.isEmpty(orderId)){
                    ToastUtils.show("未获取到订单号");
                    return;
                }
                StringBuilder mStringBuilder = new StringBuilder();
                Intent intent = new Intent(mActivity, WebActivity.class);
                mStringBuilder.append(url);
                mStringBuilder.append("&source=");
                mStringBuilder.append(3);
                mStringBuilder.append("&status=");
                mStringBuilder.append(2);
                mStringBuilder.append("&serviceType=");
                mStringBuilder.append(3);
                mStringBuilder.append("&orderId=");
                mStringBuilder.append(orderId);
                CommonLog.i(TAG,"URL is "+mStringBuilder.toString());
                intent.putExtra("web_url", mStringBuilder.toString());
                mActivity.startActivity(intent);
            }
        });
    }
    
}
