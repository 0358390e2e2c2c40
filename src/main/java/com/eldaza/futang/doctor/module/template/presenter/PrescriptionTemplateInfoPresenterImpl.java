/*
 * Sends three requests for one prescription template screen: save a template, fetch one template's
 * detail, and fetch the options for creating a template of a given type. Each builds a string map
 * keyed by the stored doctor id and returns without a request when that id is empty. The call then
 * runs through the activity's thread and lifecycle transformers. Each observer shows loading on
 * subscribe, calls its own onComplete after success or a server error to hide it, and passes the
 * data on or toasts the server message. onCreate must run before any request, as it sets the
 * activity and the API service.
 */
package com.eldaza.futang.doctor.module.template.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.template.bean.PrescriptionTemplateListBean;
import com.eldaza.futang.doctor.module.template.bean.TemplateCreateEntranceBean;
import com.eldaza.futang.doctor.module.template.view.IPrescriptionTemplateInfoView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrescriptionTemplateInfoPresenterImpl extends APrescriptionTemplateInfoPresenter{
    private CommonApiService mCommonApiService;

    private BchBaseActivity mActivity;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The cast requires the view's activity to be a BchBaseActivity; any other activity throws
        // ClassCastException.
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    /**
     * 修改处方模板请求
     * @param ctrlType  操作类型
     * @param templateId  模板ID
     * @param contentData  模板内容
     */
    @Override
    public void editPrescTemplate(int ctrlType,int templateId, String contentData) {
        // With no stored doctor id nothing is sent and the view gets no callback, not even
        // loading.
        if(TextUtils.isEmpty(CommonSharePreference.getUserId())) return;
        Map<String, String> map = new HashMap<>();
            map.put("doctorid", CommonSharePreference.getUserId());
            map.put("ctrlType",String.valueOf(ctrlType));
        // A templateId of 0 is left out of the map; any other value, such as 12, is sent as the
        // string "12".
        if (templateId != 0){
            map.put("templateId",String.valueOf(templateId));
        }
            map.put("contentData",contentData);
            mCommonApiService.editPrescTemplate(map)
                    .compose(mActivity.setThread())
                    .compose(mActivity.bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            // Loading starts as soon as the subscription is made, before any
                            // response arrives.
                            mView.onStartLoading();
                        }

                        @Override
                        public void onSuccess(BasicResponse response) {
                            mView.setEditPresTempSuccess();
                            // onComplete is called directly so loading is hidden right after the
                            // view learns of the save.
                            onComplete();
                        }

                        @Override
                        public void onBadServer(BasicResponse response) {
                            super.onBadServer(response);
                            // The base handling runs first, then the server's message is shown as
                            // a toast.
                            ToastUtils.show(response.getMsg());
                            onComplete();
                        }

                        @Override
                        public void onComplete() {
                            mView.onStopLoading();
                        }
                    });
    }

    @Override
    public void getPrescTemplateInfo(int templateId) {
        if(TextUtils.isEmpty(CommonSharePreference.getUserId())) return;
        Map<String, String> map = new HashMap<>();
        map.put("doctorid", CommonSharePreference.getUserId());
        // As in editPrescTemplate, an id of 0 is omitted so the request carries no templateId.
        if (templateId != 0){
            map.put("templateId",String.valueOf(templateId));
        }
        // 执行请求
        mCommonApiService.queryTemplateInfo(map)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<PrescriptionTemplateListBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.onStartLoading();
                    }

                    @Override
                    public void onSuccess(BasicResponse<PrescriptionTemplateListBean> res) {
                        // The response data is passed to the view as received, without checks.
                        mView.setPresTempInfo(res.getData());
                        onComplete();

                    }

                    @Override
                    public void onBadServer(BasicResponse<PrescriptionTemplateListBean> res) {
                        super.onBadServer(res);
                        ToastUtils.show(res.getMsg());
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        mView.onStopLoading();
                    }
                });
    }

    @Override
    public void loadTemplateCreateEntrance(int templateType) {
        if(TextUtils.isEmpty(CommonSharePreference.getUserId())) return;
        Map<String, String> map = new HashMap<>();
        map.put("doctorid", CommonSharePreference.getUserId());
        // The type is sent as its decimal string, so 2 becomes "2".
        map.put("templateType",String.valueOf(templateType));
        mCommonApiService.loadTemplateCreateEntrance(map)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<TemplateCreateEntranceBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.onStartLoading();
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<TemplateCreateEntranceBean>> res) {
                        // The list is handed over unchanged; the view must accept whatever the
                        // server returns.
                        mView.onReceivedTemplateCreateEntrance(res.getData());
                        onComplete();
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<TemplateCreateEntranceBean>> res) {
                        super.onBadServer(res);
                        ToastUtils.show(res.getMsg());
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        mView.onStopLoading();
                    }
                });
    }
}
