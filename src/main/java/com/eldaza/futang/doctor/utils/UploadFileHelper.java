/*
 * Uploads local audio files to Qiniu cloud storage in two steps. loadGetQiNiuToken requests upload
 * credentials from the server through CommonApiService, on the activity's thread and lifecycle
 * transformers. For type 1 it passes the first path and the first credential entry to
 * UploadFilePut. UploadFilePut runs UploadManager.put on a new thread and reports progress, the
 * resulting URL or a failure through UploadListener. The static uploadManager is created only in
 * getInstance, so getInstance must have run before any upload starts.
 */
package com.eldaza.futang.doctor.utils;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.followup.bean.GetQiniuTokenBean;
import com.eldaza.futang.doctor.module.followup.bean.QiniuListBean;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 七牛云文件上传
 */
public class UploadFileHelper {

    /**
     * Shared by all uploads and read from the background thread in UploadFilePut.
     */
    private static UploadManager uploadManager;  //七牛云上传对象
    private static UploadFileHelper sInstance;

    /**
     * On the first call this creates the shared UploadManager, then lazily creates the singleton
     * with a double-checked lock on the class.
     */
    public static UploadFileHelper getInstance() {
        if (uploadManager == null) {
            uploadManager = new UploadManager();
        }
        if (sInstance == null) {
            synchronized (UploadFileHelper.class) {
                if (sInstance == null) {
                    sInstance = new UploadFileHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * 获取七牛云token
     * 1录音
     */
    public static void loadGetQiNiuToken(BchBaseActivity activity,
                                         List<String> path,
                                         int type,
                                         UploadListener uploadListener) {

        // The request always sends type "0". audioCount, the number of local paths, is added only
        // when the caller's type is 1.
        CommonApiService apiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
        Map<String, String> params = new HashMap<>();
        params.put("type", "0");
        if (type == 1) {
            params.put("audioCount", String.valueOf(path.size()));
        }
        // setThread and bindToLifecycle come from the activity, so threading and unsubscription
        // follow that activity's lifecycle.
        apiService.getQiniuToken(params)
                .compose(activity.setThread())//线程管理
                .compose(activity.bindToLifecycle())//生命周期
                .subscribe(new DefaultRxObserver<BasicResponse<GetQiniuTokenBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BasicResponse<GetQiniuTokenBean> response) {

                        // A response with null data reports onUploadFail.
                        if (response.getData() != null) {

                            onComplete();
                            GetQiniuTokenBean getQiniuTokenBean = response.getData();
                            // Any type other than 1 reports onUploadFail even after a successful
                            // credential response.
                            if (type == 1) {
                                if (getQiniuTokenBean.audios != null) {
                                    // The upload starts only when the server returned exactly as
                                    // many audio entries as paths, and at least one. Otherwise
                                    // onUploadFail is reported.
                                    if (path.size() == getQiniuTokenBean.audios.size() && path.size() > 0 && getQiniuTokenBean.audios.size() > 0) {
                                        // Only index 0 of both lists is uploaded. For example,
                                        // with two paths and two audio entries, path.get(0) goes
                                        // up with audios.get(0), and nothing is done for the
                                        // second path here.
                                        String path1 = path.get(0);
                                        QiniuListBean qiniuListBean = getQiniuTokenBean.audios.get(0);
                                        //上传语音
                                        UploadFilePut(path1, qiniuListBean.resdomain, qiniuListBean.qiniuKey, qiniuListBean.qiniuToken, qiniuListBean.qiniuId, uploadListener);

                                    } else {
                                        if (uploadListener != null) uploadListener.onUploadFail(new Error("上传失败"));
                                    }
                                } else {
                                    if (uploadListener != null) uploadListener.onUploadFail(new Error("上传失败"));
                                }
                            } else {
                                if (uploadListener != null) uploadListener.onUploadFail(new Error("上传失败"));
                            }
                        } else {
                            if (uploadListener != null) uploadListener.onUploadFail(new Error("上传失败"));
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<GetQiniuTokenBean> response) {
                        super.onBadServer(response);
                        ToastUtils.show(response.getMsg());
                        onComplete();
                        if (uploadListener != null) uploadListener.onUploadFail(new Error("上传失败"));
                    }


                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * 文件上传
     *
     * @param filePath       文件路径  local
     * @param resdomain      七牛云图片服务器host
     * @param key            文件名称  qiniu
     * @param token          上传凭证
     * @param qiniuId        七牛云 id
     * @param uploadListener 回调
     */
    private static void UploadFilePut(String filePath, String resdomain, String key, String token, String qiniuId, UploadListener uploadListener) {
        // Each call starts its own thread, so calls made close together upload at the same time
        // through the one shared uploadManager.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The options passed to put supply only the progress handler; every other option
                // is null or false. The key given to complete is the one used to build the URL.
                uploadManager.put(filePath, key, token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo respInfo, JSONObject jsonData) {
                        if (uploadListener != null) {
                            if (respInfo.isOK()) {
                                String url = "http://" + resdomain + "/" + key;
                                uploadListener.onUploadSuccess(url, qiniuId);
                            } else {
                                // The upload library's error text is appended straight after the
                                // fixed failure message, with no separator.
                                uploadListener.onUploadFail(new Error("上传失败" + respInfo.error));
                            }
                        }
                    }
                }, new UploadOptions(null, null, false, new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {
                        if (uploadListener != null) {

                            uploadListener.progress(key, percent);
                        }


                    }
                }, null));
            }
        }).start();
    }


    /**
     * The callback contract for both steps. onUploadSuccess gets the built URL and the
     * credential's qiniuId. onUploadFail gets an Error whose message starts with 上传失败. progress
     * passes on the key and the percent value exactly as the upload library reports them.
     */
    public interface UploadListener {

        void onUploadSuccess(String url, String qiNiuId);
        void onUploadFail(Error e);
        void progress(String key,double percent);
    }
}
