/*
 * Manages the doctor's signature image for the sign screen. `doUploadSignature` runs in two
 * stages: it first asks the server for an upload token, then uploads the local file with the Qiniu
 * `UploadManager`. On success it stores the resulting URL under "doctor_signature_url", the same
 * key `getSignature` writes, so the latest URL from either path is left there. `getSignature`
 * fetches the saved signature and caches its URL and id, and `onCreate` must run before either
 * method.
 */
package com.eldaza.futang.doctor.module.mine.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import cn.zq.mobile.common.log.CommonLog;
import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.mine.entity.SignatureBean;
import com.eldaza.futang.doctor.module.mine.entity.SignatureToken;
import com.eldaza.futang.doctor.module.mine.view.ISignView;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public class SignPresenterImpl extends ASignPresenter {

    private BchBaseActivity mActivity;
    private CommonApiService mCommonApiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance()
                .getService(CommonApiService.class);
    }

    @Override
    public void doUploadSignature(final String path) {
        // An empty path returns at once, before any loading indicator is shown.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        mCommonApiService.signatureToken(CommonSharePreference.getUserId())
                .compose(mActivity.<BasicResponse<SignatureToken>>setThread())
                .compose(mActivity.<BasicResponse<SignatureToken>>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<SignatureToken>>() {

                    // Left empty so the loading indicator stays visible across the upload; the
                    // upload callback is what stops it.
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (null != mView) {
                            ((ISignView) mView).onStartLoading();
                        }
                    }

                    @Override
                    public void onSuccess(BasicResponse<SignatureToken> response) {
                        // The token response supplies the upload key, the token and the domain
                        // used later to build the public URL.
                        final SignatureToken st = response.getData();
                        // create the option of upload.
                        Configuration config = new Configuration.Builder().build();
                        // create the upload manager.
                        UploadManager uploadManager = new UploadManager(config);
                        // upload the file.
                        uploadManager.put(path, st.key, st.token, new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject res) {
                                CommonLog.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                                // `info.isOK()` decides the outcome; the view is updated and
                                // loading stopped only if the view is still attached.
                                if (info.isOK()) {
                                    CommonLog.i("qiniu", "Upload Success");
                                    if (null != mView) {
                                        String uri = "http://" + st.domain + "/" + key;
                                        CommonLog.e("uri----", uri);
                                        CommonSharePreference.set("doctor_signature_url", uri);
                                        ((ISignView) mView).onUploadSuccess();
                                        ((ISignView) mView).onStopLoading();
                                    }
                                } else {
                                    CommonLog.i("qiniu", "Upload Fail");
                                    // On failure, loading is hidden and a toast is shown; the URL
                                    // preference is left unchanged.
                                    if (null != mView) {
                                        ((ISignView) mView).onStopLoading();
                                        ToastUtils.show("上传失败");
                                    }
                                }
                            }
                        }, new UploadOptions(null, null, false, new UpProgressHandler() {
                            @Override
                            public void progress(String key, double percent) {
                                CommonLog.i("qiniu", key + ": " + percent);
                            }
                        }, null));
                    }

                    @Override
                    public void onBadServer(BasicResponse<SignatureToken> response) {
                        // A bad token response ends the flow: loading is stopped, the server
                        // message is shown, and no upload starts.
                        super.onBadServer(response);
                        if (null != mView) {
                            ((ISignView) mView).onStopLoading();
                            ToastUtils.show(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void getSignature() {
        mCommonApiService.signature(CommonSharePreference.getUserId())
                .compose(mActivity.<BasicResponse<SignatureBean>>setThread())
                .compose(mActivity.<BasicResponse<SignatureBean>>bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<SignatureBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (null != mView){
                            ((ISignView)mView).onStartLoading();
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<SignatureBean> response) {
                        super.onBadServer(response);
                        if (null != mView){
                            ToastUtils.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onSuccess(BasicResponse<SignatureBean> response) {
                        SignatureBean data = response.getData();
                        // The URL and id are cached before the view check, so preferences update
                        // even when the view is gone.
                        CommonSharePreference.set("doctor_signature_url", data.signUrl);
                        CommonSharePreference.set("doctor_signature_id", data.id);
                        if (null != mView){
                            ((ISignView)mView).setData(data);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Stopping loading here pairs with the `onStartLoading` call in
                        // `onSubscribe`.
                        if (null != mView){
                            ((ISignView)mView).onStopLoading();
                        }
                    }
                });
    }
}
