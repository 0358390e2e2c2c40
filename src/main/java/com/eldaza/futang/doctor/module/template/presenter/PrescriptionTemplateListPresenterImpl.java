/*
 * Drives the prescription template list screen with three requests: load templates filtered by
 * type and keywords, delete one template, and load the options for creating a template. Each
 * request starts from the stored doctor id, returns silently when that id is empty, and goes
 * through the activity's thread and lifecycle transformers. Observers show loading when subscribed
 * and hide it through their own onComplete after success or a server error; server errors are
 * toasted. onCreate must run first, since it sets the activity and the API service used by every
 * request. Deletion reports the list position back so the view can drop that row.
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
import com.eldaza.futang.doctor.module.template.view.IPrescriptionTemplateListView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrescriptionTemplateListPresenterImpl extends APrescriptionTemplateListPresenter {

    private CommonApiService mCommonApiService;

    private BchBaseActivity mActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The cast requires the view's activity to be a BchBaseActivity; any other activity throws
        // ClassCastException.
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void loadData(int channelType, String keywords) {

        if(TextUtils.isEmpty(CommonSharePreference.getUserId())) return;
        // The map is raw, so key and value types are not checked here.
        Map map = new HashMap<>();
        map.put("doctorid", CommonSharePreference.getUserId());
        // String concatenation sends channelType as a decimal string, so 1 becomes "1".
        map.put("templateType",""+channelType);
        // keywords is put into the map as given, including null or empty.
        map.put("keywords",keywords);
        // 执行请求
        mCommonApiService.queryPrescriptionTemplateLists(map)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<PrescriptionTemplateListBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.onStartLoading();
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<PrescriptionTemplateListBean>> res) {
                        // If the view is gone or the server sends null data, the list is left
                        // unchanged and only loading is stopped.
                        if (mView != null){
                            if (res.getData() != null){
                                onComplete();
                                mView.setData(res.getData());
                            }
                        }
                        onComplete();
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<PrescriptionTemplateListBean>> res) {
                        super.onBadServer(res);
                        // The base handling runs first, then the server's message appears as a
                        // toast.
                        ToastUtils.show(res.getMsg());
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        mView.onStopLoading();
                    }
                });
    }

    /**
     * 删除处方模板
     */
    @Override
    public void deletePrescTemplate(int ctrlType, int templateId , int position) {
        if(TextUtils.isEmpty(CommonSharePreference.getUserId())) return;
        Map<String, String> map = new HashMap<>();
            // Deletion goes through the same editPrescTemplate endpoint as saving; ctrlType picks
            // the action, and no contentData is sent.
            map.put("doctorid", CommonSharePreference.getUserId());
            map.put("ctrlType",String.valueOf(ctrlType));
        // A templateId of 0 is left out of the request; any other value goes as its decimal
        // string.
        if (templateId != 0){
            map.put("templateId",String.valueOf(templateId));
        }
            mCommonApiService.editPrescTemplate(map)
                    .compose(mActivity.setThread())
                    .compose(mActivity.bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            mView.onStartLoading();
                        }

                        @Override
                        public void onSuccess(BasicResponse response) {
                            // The row index given by the caller is passed straight back, so the
                            // view can remove that row once the server confirms.
                            mView.setDeletePresTemplateSuccess(position);
                            onComplete();
                        }

                        @Override
                        public void onBadServer(BasicResponse response) {
                            super.onBadServer(response);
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
    public void loadTemplateCreateEntrance() {
        if(TextUtils.isEmpty(CommonSharePreference.getUserId())) return;
        Map<String, String> map = new HashMap<>();
        // Unlike the detail presenter's version, only the doctor id is sent; no templateType goes
        // with this request.
        map.put("doctorid", CommonSharePreference.getUserId());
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
                        // The options list is handed to the view as received, then loading is
                        // hidden.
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
