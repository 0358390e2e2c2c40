/*
 * Presenter behind IPatientRecordView that loads data for one patient and converts it for the
 * view. Visit history fills a reused list and switches between the list and a placeholder.
 * Prescription results are flattened into a single drug list. Order recipes are filtered down to
 * type 1, and the chat-record URL is passed to a caller-supplied listener. onCreate must run after
 * attach, because it takes the activity from mView and creates the API service that every request
 * uses.
 */
package com.eldaza.futang.doctor.module.patient.record;

import android.os.Bundle;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.entity.CommWebUrlBean;
import com.eldaza.futang.doctor.common.intf.OnWebUrlCallBackListener;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.patient.entity.PatientRecipelBean;
import com.eldaza.futang.doctor.module.patient.entity.PatientRecipelDrugBean;
import com.eldaza.futang.doctor.module.patient.record.view.IPatientRecordView;
import com.eldaza.futang.doctor.module.survey.entity.RecipeBean;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PatientRecordPresenterImpl extends APatientRecordPresenter {
    private boolean isLoading = false;
    private CommonApiService mCommonApiService;
    /**
     * Reused across visit-history loads; it is cleared and refilled on each success, so the view
     * always gets the same list instance.
     */
    private List<VisitingRecordBean> mItemBeanList;
    private BchBaseActivity mActivity;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        //实例化
        mItemBeanList=new ArrayList<>();
        // The hosting activity must be a BchBaseActivity, since its setThread, bindToLifecycle,
        // loading dialog and resources are all used below.
        mActivity = (BchBaseActivity)mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void getDateList(String mcid){
        // mcid identifies the patient's medical card; the current user id is sent with it.
        mCommonApiService.getMedHistory(mcid,CommonSharePreference.getUserId())
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<VisitingRecordBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        isLoading = true;
                    }


                    @Override
                    public void onSuccess(BasicResponse<List<VisitingRecordBean>> listBasicResponse) {
                        // Unlike the failure path, this callback and onComplete call mView without
                        // a null check, so the view is expected to be attached while the request
                        // is bound to the activity lifecycle.
                        List<VisitingRecordBean> itemBeanList = listBasicResponse.getData();
                        mView.setLoadMore(false);
                        mItemBeanList.clear();
                        // A null data field counts as an empty history.
                        if (itemBeanList != null)
                            mItemBeanList.addAll(itemBeanList);
                        // With 0 rows the cleared list is not pushed to the view; the placeholder
                        // with the default patient image is shown instead.
                        if(mItemBeanList.size()>0){
                            mView.setData(mItemBeanList);
                            mView.hidePlaceholder();
                        }else{
                            mView.showPlaceholder(mActivity.getResources().getDrawable(R.drawable.default_order_patient),"没有数据");
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<VisitingRecordBean>> listBasicResponse) {
                        // Shows the server message and the same empty-state placeholder used for
                        // an empty success.
                        ToastUtils.show(listBasicResponse.getMsg());
                        if (mView != null)
                            mView.showPlaceholder(mActivity.getResources().getDrawable(R.drawable.default_order_patient),"没有数据");
                    }
                    @Override
                    public void onComplete() {
                        // Completes the pull-to-refresh gesture and stamps the update time.
                        mView.loadFinish();
                        mView.updateLoadTime();
                        isLoading = false;
                    }
                });
    }

    @Override
    public void getPtRxInfo(Map<String, String> map) {
        // The map is passed to the endpoint as given, so the caller decides which query fields are
        // sent.
        mCommonApiService.getPtRxInfo(map)
                .compose(mActivity.bindToLifecycle())
                .compose(mActivity.setThread())
                .subscribe(new DefaultRxObserver<BasicResponse<List<PatientRecipelBean>>>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null)
                            mView.onStartLoading();
                    }
                    @Override
                    public void onSuccess(BasicResponse<List<PatientRecipelBean>> listBasicResponse) {

                        // Nothing reaches the view when data is null, so the view keeps its
                        // previous drugs.
                        if(mView!=null&&listBasicResponse.getData()!=null){
                            List<PatientRecipelDrugBean> dataList = new ArrayList<>();
                            // Flattens every recipe's drug list into one list in server order; for
                            // example, recipes with 2 and 3 drugs yield 5 entries, and a recipe
                            // with a null drug list adds none.
                            for(int i=0;i<listBasicResponse.getData().size();i++){
                                PatientRecipelBean patientRecipelBean = listBasicResponse.getData().get(i);
                                if(patientRecipelBean.getDrug()!=null){
                                    for(int j=0;j<patientRecipelBean.getDrug().size();j++){
                                        dataList.add(patientRecipelBean.getDrug().get(j));
                                    }
                                }
                            }
                            mView.ontRecipelDrugs(dataList);
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<PatientRecipelBean>> listBasicResponse) {
                        super.onBadServer(listBasicResponse);
                        // Calls the parent handler first, then onComplete to stop the loading
                        // indicator, then toasts the server message.
                        onComplete();
                        ToastUtils.show(listBasicResponse.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null)
                            mView.onStopLoading();
                    }
                });
    }

    @Override
    public void loadChatRecordUrl(String loginMobile,String orderId, final OnWebUrlCallBackListener onCallBackListener) {
        // Uses the activity's own loading dialog and not the view's onStartLoading, so it works
        // even when only the listener cares about the result.
        mCommonApiService.chatRecord(loginMobile,orderId)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<CommWebUrlBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if(mActivity!=null)
                            mActivity.showLoading(mActivity,"正在获取信息...");
                    }

                    @Override
                    public void onSuccess(BasicResponse<CommWebUrlBean> commWebUrlBeanBasicResponse) {
                        // The listener is called only when both it and the response data are
                        // non-null; otherwise the URL is dropped silently.
                        if (onCallBackListener != null) {
                            CommWebUrlBean data = commWebUrlBeanBasicResponse.getData();
                            if (data != null)
                                onCallBackListener.url(data.url);
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<CommWebUrlBean> commWebUrlBeanBasicResponse) {
                        super.onBadServer(commWebUrlBeanBasicResponse);
                        ToastUtils.show(commWebUrlBeanBasicResponse.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        // The loading dialog is closed here; the failure path only calls the
                        // parent handler and shows a toast.
                        if(mActivity!=null)
                            mActivity.stopLoading();
                    }
                });
    }

    @Override
    public void getPtRxInfoRecipes(String orderId) {
        // The first and third arguments are sent as the strings "3" and "1"; orderId selects the
        // order.
        mCommonApiService.INRecipes(String.valueOf(3),orderId,String.valueOf(1))
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<RecipeBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView!=null){
                            mView.onStartLoading();
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<RecipeBean>> listBasicResponse) {
                        super.onBadServer(listBasicResponse);
                        // Runs onComplete so the loading indicator stops before the server message
                        // is toasted.
                        onComplete();
                        ToastUtils.show(listBasicResponse.getMsg());

                    }

                    @Override
                    public void onSuccess(BasicResponse<List<RecipeBean>> listBasicResponse) {
                        List<RecipeBean> recipeBeans = listBasicResponse.getData();
                        List<RecipeBean> recipeBeans1 = new ArrayList<>();
                        // A null data list produces an empty result, and the view is still called
                        // with it.
                        if (recipeBeans != null)
                        for (RecipeBean recipeBean : recipeBeans){
                            // Keeps only recipes whose type is 1; for example, types [1, 2, 1]
                            // give a 2-item list.
                            if (recipeBean.type==1){
                                recipeBeans1.add(recipeBean);
                            }
                        }

                        if (mView!=null){
                            mView.onReloadRecipes(recipeBeans1);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mView!=null){
                            mView.onStopLoading();
                        }
                    }
                });
    }
}
