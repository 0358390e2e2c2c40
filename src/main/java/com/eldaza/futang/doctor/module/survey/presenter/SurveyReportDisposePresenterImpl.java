/*
 * Drives a screen for one survey-report order, whose ID comes from the launching Intent.
 * checkAndInitIntent stores that ID, and onCreate sets up the activity, the API service and the
 * shared presenter. Every later method depends on those fields, so both must run before any load
 * or action call. Each request is threaded and bound to the lifecycle through the host activity,
 * and an observer shows and hides the view's loading state. A draft result saved locally for each
 * order is merged into the loaded order info and deleted once the order is disposed or abandoned.
 * Recipe and health-product actions fetch a base URL through the shared presenter, add query
 * parameters and open it in WebActivity.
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

import com.eldaza.futang.doctor.app.BchBaseApplication;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.intf.OnWebUrlCallBackListener;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.common.presenter.CommonPresenter;
import com.eldaza.futang.doctor.common.presenter.CommonPresenterImpl;
import com.eldaza.futang.doctor.db.entity.SurveyReport;
import com.eldaza.futang.doctor.db.gen.SurveyReportDao;
import com.eldaza.futang.doctor.module.conversation.entity.OrderChatInfoBean;
import com.eldaza.futang.doctor.module.order.refuse.RefuseActivity;
import com.eldaza.futang.doctor.module.survey.entity.RecipeBean;
import com.eldaza.futang.doctor.module.survey.entity.RecipeCountBean;
import com.eldaza.futang.doctor.module.survey.entity.SROrderInfoBean;
import com.eldaza.futang.doctor.module.survey.view.ISROrderDisposeView;
import com.eldaza.futang.doctor.module.web.WebActivity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SurveyReportDisposePresenterImpl extends ASurveyReportDisposePresenter {

    /**
     * Log tag used when printing the web URLs that are built.
     */
    private static final String TAG = "SRDisposePImpl";
    /**
     * Taken from the view in onCreate. It supplies the threading and lifecycle transformers and
     * starts or finishes activities, so every network method needs onCreate to have run first.
     */
    private BchBaseActivity mActivity;
    private CommonApiService mCommonApiService;
    /**
     * Every request and every local draft query is keyed on this value; it stays null when the
     * Intent has no such extra.
     */
    private String orderId;
    /**
     * Used only to fetch base web URLs for the recipe and health-food pages.
     */
    private CommonPresenter mCommonPresenter;

    @Override
    public boolean checkAndInitIntent(Intent intent) {
        // Stored before delegating. When the extra is missing, orderId is null; only
        // loadRefuseReason and the web-url callbacks test it for emptiness, and the other calls
        // send it as is.
        orderId = intent.getStringExtra("KEY_SURVEY_REPORT_ORDER_ID");
        return super.checkAndInitIntent(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The cast requires the view's activity to be a BchBaseActivity, because setThread and
        // bindToLifecycle come from that class.
        mActivity = (BchBaseActivity)mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
        mCommonPresenter = new CommonPresenterImpl(mActivity);
    }

    @Override
    public void loadData() {
        // Requests the order info with the current user ID, the fixed value "1" and the order ID,
        // then merges in the local draft before the view gets the data.
        mCommonApiService
                .SROrderInfo(CommonSharePreference.getUserId(), String.valueOf(1), orderId)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<SROrderInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.onStartLoading();
                        }
                    }

                    @Override
                    public void onSuccess(BasicResponse<SROrderInfoBean> sROrderInfoBeanBasicResponse) {
                        SROrderInfoBean data = sROrderInfoBeanBasicResponse.getData();
                        // When a draft row exists for this order, its result replaces the server's
                        // disposeResult. Text saved earlier through saveDisposeResult therefore
                        // reappears when the screen is reopened.
                        SurveyReport report = queryDisposeResult();
                        if (report != null) {
                            data.disposeResult = report.result;
                        }
                        if (mView != null) {
                            mView.setData(data);
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<SROrderInfoBean> o) {
                        super.onBadServer(o);
                        ToastUtils.show(o.getMsg());
                        // Called directly so the loading indicator is hidden after a server-side
                        // failure as well.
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
    public void loadRefuseReason() {
        // Stops before any request when no order ID was passed in, showing a toast instead.
        if (TextUtils.isEmpty(orderId)) {
            ToastUtils.show("未获取到订单信息");
            return;
        }
        mCommonApiService.getOrderChatInfo(orderId,CommonSharePreference.getUserId())
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<OrderChatInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.onStartLoading();
                        }
                    }

                    @Override
                    public void onSuccess(BasicResponse<OrderChatInfoBean> orderChatInfoBeanBasicResponse) {
                        OrderChatInfoBean data = orderChatInfoBeanBasicResponse.getData();
                        // Both counts come from the chat-info response and decide whether a
                        // refusal may start.
                        int healthProductCount = data.getHealthProductCount();
                        int recipeCount = data.getRecipeCount();
                        if (mView != null) {
                            // A refusal opens only when both counts are zero or below. For
                            // example, recipeCount 1 with healthProductCount 0 shows the blocking
                            // toast instead of opening RefuseActivity.
                            if (healthProductCount <= 0 && recipeCount <= 0) {
                                Intent i = new Intent(mActivity, RefuseActivity.class);
                                // Passes fixed type and status values along with the order ID. The
                                // guard above means orderId is non-empty at this point.
                                i.putExtra("type", 3);
                                i.putExtra("orderId", String.valueOf(orderId));
                                i.putExtra("orderStatus", 6);
                                mActivity.startActivity(i);
                            } else {
                                ToastUtils.show("已向患者开出营养品或处方，无法进行退诊");
                            }
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse o) {
                        super.onBadServer(o);
                        // Same failure handling as elsewhere: hide the loading state, then show
                        // the server message.
                        onComplete();
                        ToastUtils.show(o.getMsg());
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
    public void quitOrder(String quitInfo) {
        // String.valueOf turns a null quitInfo into the text "null" before it is sent.
        mCommonApiService
                .SRQuitOrder(CommonSharePreference.getUserId(), orderId, String.valueOf(quitInfo))
                .compose(mActivity.bindToLifecycle())
                .compose(mActivity.setThread())
                .subscribe(new DefaultRxObserver<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.onStartLoading();
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse o) {
                        super.onBadServer(o);
                        ToastUtils.show(o.getMsg());
                        onComplete();
                    }

                    @Override
                    public void onSuccess(BasicResponse basicResponse) {
                        // On success the host activity is closed after a confirmation toast.
                        if (mActivity != null) {
                            ToastUtils.show("操作成功");
                            mActivity.finish();
                        }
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
    public void startRecipe(int recipeCount) {
        // The recipe count picks which page is requested: a positive count uses "3" as the first
        // argument, and zero or a negative count uses "4". Both branches pass 3 and the order ID.
        if (recipeCount > 0) {
            mCommonPresenter.loadWebUrl(String.valueOf(3), CommonSharePreference.getUserId(), 3, orderId,
                    new OnWebUrlCallBackListener() {
                @Override
                public void url(String url) {
                    // The order ID is checked only after the URL arrives, inside the callback, so
                    // the URL request is still made when the ID is empty.
                    if (TextUtils.isEmpty(orderId)) {
                        ToastUtils.show("未获取到订单号");
                        return;
                    }
                    Intent intent = new Intent(mActivity, WebActivity.class);
                    StringBuilder urlBuilder = new StringBuilder();
                    // Parameters are joined straight after the returned URL with '&'. A returned
                    // URL X becomes X&source=3&orderId=ID&serviceType=3.
                    urlBuilder.append(url)
                            .append("&source=")
                            .append(3)
                            .append("&orderId=")
                            .append(orderId)
                            .append("&serviceType=")
                            .append(3);
                    CommonLog.i(TAG,"URL is " + urlBuilder.toString());
                    intent.putExtra("web_url", urlBuilder.toString());
                    mActivity.startActivity(intent);
                }
            });
        } else {
            mCommonPresenter.loadWebUrl(String.valueOf(4), CommonSharePreference.getUserId(), 3, orderId,
                    new OnWebUrlCallBackListener() {
                        @Override
                        public void url(String url) {
                            if (TextUtils.isEmpty(orderId)) {
                                ToastUtils.show("未获取到订单号");
                                return;
                            }
                            Intent intent = new Intent(mActivity, WebActivity.class);
                            StringBuilder urlBuilder = new StringBuilder();
                            // Same as the other branch but without the source parameter, giving
                            // X&orderId=ID&serviceType=3.
                            urlBuilder.append(url)
                                    .append("&orderId=")
                                    .append(orderId)
                                    .append("&serviceType=")
                                    .append(3);
                            intent.putExtra("web_url", urlBuilder.toString());
                            CommonLog.i(TAG,urlBuilder.toString());
                            mActivity.startActivity(intent);
                        }
                    });
        }
    }

    @Override
    public void startHealthFood() {
        // Requests the page with "6" as the first argument, then builds on the returned URL as the
        // callback shows.
        mCommonPresenter.loadWebUrl(String.valueOf(6), CommonSharePreference.getUserId(), 3, orderId,
                new OnWebUrlCallBackListener() {
                    @Override
                    public void url(String url) {
                        if (TextUtils.isEmpty(orderId)) {
                            ToastUtils.show("未获取到订单号");
                            return;
                        }
                        Intent intent = new Intent(mActivity, WebActivity.class);
                        // Unlike the recipe pages, the query starts with '?' and adds the doctor
                        // ID. A returned URL X becomes X?doctorId=U&orderId=ID&serviceType=3.
                        StringBuilder urlBuilder = new StringBuilder(url);
                        urlBuilder.append("?doctorId=")
                                .append(CommonSharePreference.getUserId())
                                .append("&orderId=")
                                .append(orderId)
                                .append("&serviceType=")
                                .append(3);
                        CommonLog.i(TAG,"URL is " + urlBuilder.toString());
                        intent.putExtra("web_url", urlBuilder.toString());
                        mActivity.startActivity(intent);
                    }
                });
    }

    @Override
    public void disposed(String describe) {
        // Submits the disposal text for this order.
        mCommonApiService
                .SRDisposeOrder(CommonSharePreference.getUserId(), orderId, describe)
                .compose(mActivity.bindToLifecycle())
                .compose(mActivity.setThread())
                .subscribe(new DefaultRxObserver<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.onStartLoading();
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse o) {
                        super.onBadServer(o);
                        onComplete();
                        ToastUtils.show(o.getMsg());
                    }

                    @Override
                    public void onSuccess(BasicResponse basicResponse) {
                        ToastUtils.show("操作成功");
                        // The local draft is deleted before the activity closes, so a reopened
                        // order does not show text that was already submitted.
                        clearDisposeResult();
                        if (null != mActivity) {
                            mActivity.finish();
                        }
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
    public void abandon() {
        // Abandons the order for the current user.
        mCommonApiService
                .SRAbandonOrder(CommonSharePreference.getUserId(), orderId)
                .compose(mActivity.bindToLifecycle())
                .compose(mActivity.setThread())
                .subscribe(new DefaultRxObserver<BasicResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.onStartLoading();
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse o) {
                        super.onBadServer(o);
                        onComplete();
                        ToastUtils.show(o.getMsg());
                    }

                    @Override
                    public void onSuccess(BasicResponse basicResponse) {
                        ToastUtils.show("操作成功");
                        // Clears the draft and tells the view through clearSuccess; unlike
                        // disposed, the activity stays open.
                        clearDisposeResult();
                        mView.clearSuccess();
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
    public void loadRecipeHpCount(final int type) {
        // Chains two requests. It fetches the counts first; then type 1 opens the recipe page
        // using the recipe count, and any other type opens the health-food page, where the count
        // is not used.
        mCommonApiService
                .SRRecipesCount(orderId)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<RecipeCountBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.onStartLoading();
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<RecipeCountBean> o) {
                        super.onBadServer(o);
                        onComplete();
                        ToastUtils.show(o.getMsg());
                    }

                    @Override
                    public void onSuccess(BasicResponse<RecipeCountBean> sROrderInfoBeanBasicResponse) {
                        RecipeCountBean countBean = sROrderInfoBeanBasicResponse.getData();
                        int recipe = countBean.recipe;
                        // Only the recipe count is read here; the count bean is used just to pick
                        // the recipe branch.
                        if (type == 1) {
                            startRecipe(recipe);
                        } else {
                            startHealthFood();
                        }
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
    public void loadRecipeHp(int status) {
        // Loads the order's items with the fixed value "3", the order ID and the requested status,
        // then splits them by item type.
        mCommonApiService
                .SRRecipes(String.valueOf(3), orderId, String.valueOf(status))
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<RecipeBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.onStartLoading();
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<RecipeBean>> o) {
                        super.onBadServer(o);
                        onComplete();
                        ToastUtils.show(o.getMsg());
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<RecipeBean>> listBasicResponse) {
                        List<RecipeBean> data = listBasicResponse.getData();
                        List<RecipeBean> recipes = new ArrayList<>();
                        List<RecipeBean> hps = new ArrayList<>();
                        // type 1 is a recipe, type 2 a health product
                        for (RecipeBean bean : data) {
                            // Items whose type is neither 1 nor 2 go into neither list and are
                            // dropped.
                            if (bean.type == 1) {
                                recipes.add(bean);
                            } else if (bean.type == 2) {
                                hps.add(bean);
                            }
                        }
                        if (mView != null) {
                            // Health products are delivered before recipes, each as a fresh list
                            // built from this response.
                            mView.onReloadHps(hps);
                            mView.onReloadRecipes(recipes);
                        }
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
    public void saveDisposeResult(String result) {
        // A null or empty result returns early, so an existing draft is kept rather than
        // overwritten or removed.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        try {
            SurveyReportDao surveyReportDao = BchBaseApplication.getInstances().getDaoSession().getSurveyReportDao();
            // At most one draft row is expected per order ID; unique() gives null when none
            // matches.
            SurveyReport report = surveyReportDao.queryBuilder().where(SurveyReportDao.Properties.OrderId.eq(orderId)).unique();
            // Upsert: an existing row has its result replaced, otherwise a new row is created for
            // this order.
            if (report != null) {
                report.setResult(result);
                surveyReportDao.update(report);
            } else {
                surveyReportDao.insert(new SurveyReport(orderId,result));
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void clearDisposeResult() {
        // Deletes this order's draft row if one exists; when there is none, nothing happens.
        try {
            SurveyReportDao surveyReportDao = BchBaseApplication.getInstances().getDaoSession().getSurveyReportDao();
            SurveyReport report = surveyReportDao.queryBuilder().where(SurveyReportDao.Properties.OrderId.eq(orderId)).unique();
            if (report != null) {
                surveyReportDao.delete(report);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public SurveyReport queryDisposeResult() {
        try {
            SurveyReportDao surveyReportDao = BchBaseApplication.getInstances().getDaoSession().getSurveyReportDao();
            return surveyReportDao.queryBuilder().where(SurveyReportDao.Properties.OrderId.eq(orderId)).unique();
        } catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }
}
