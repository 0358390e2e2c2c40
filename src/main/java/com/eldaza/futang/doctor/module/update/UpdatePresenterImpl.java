/*
 * Asks the server whether a newer app build exists, has the view show the result, then downloads,
 * verifies and installs the package. onCreate must run first, since it caches the host activity
 * and the Retrofit service that both check methods use. A successful check stores its response in
 * mCheckAndroidUpdateBean, and downloadAndInstall reads the file name, URL and expected MD5 from
 * it. Download callbacks may arrive off the main thread, so their view calls are posted through a
 * main-looper Handler. The isDownloading flag stops a second download from starting while one is
 * running.
 */
package com.eldaza.futang.doctor.module.update;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import cn.zq.mobile.common.appinfo.AppInfoUtil;
import cn.zq.mobile.common.log.CommonLog;
import cn.zq.mobile.common.okhttp.OkHttpUtil;
import cn.zq.mobile.common.okhttp.file.listener.ProgressListener;
import cn.zq.mobile.common.otherutil.PathUtils;
import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonMainSharePreference;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class UpdatePresenterImpl extends AUpdatePresenter {
    /**
     * Host activity, used for the Rx thread and lifecycle transformers, for building the install
     * intent and for finishing the screen after install.
     */
    private BchBaseActivity mActivity;

    /**
     * Bound to the main looper so runnables posted from the download callbacks reach the view on
     * the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private CommonApiService mCommonApiService;

    /**
     * Response from the last successful check; downloadAndInstall relies on it having been set by
     * an earlier check.
     */
    private CheckAndroidUpdateBean mCheckAndroidUpdateBean;

    /**
     * Set when a download starts; cleared when the file cannot be created, when the request fails,
     * and in the finally block after a response.
     */
    private boolean isDownloading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The cast requires the view's activity to be a BchBaseActivity; any other activity type
        // throws ClassCastException here.
        mActivity = (BchBaseActivity) mView.getActivity();
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    public void checkForUpdate() {
        // Final so the observer can compare it with the server's versionCode once the response
        // arrives.
        final int versionCode = AppInfoUtil.getAppVersionCode(mActivity);
        Map<String, String> param = new HashMap<>();
        param.put("versionCode", String.valueOf(versionCode));
        param.put("channel", "ftd");
        param.put("deviceModel",AppInfoUtil.getDeviceModel());
        param.put("deviceVendor", AppInfoUtil.getDeviceManufacturer());
        mCommonApiService.doCheckUpdate(param)
                .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<CheckAndroidUpdateBean>>() {


                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onSuccess(BasicResponse<CheckAndroidUpdateBean> t) {
                        // onComplete is empty in this observer, so this call has no effect here;
                        // the same pattern in checkSettingForUpdate hides the loading indicator.
                        onComplete();
                        CheckAndroidUpdateBean bean = t.getData();
                        mCheckAndroidUpdateBean = bean;
                        // An update is offered only when the server's versionCode is strictly
                        // greater; e.g. installed 12 and server 12 gives currentNew, while server
                        // 13 goes on to the result checks.
                        if (mView != null) {
                            //检查是否有新版本   bean.versionCode是新版本  versionCode是当前版本号
                            if (versionCode >= bean.versionCode){
                                mView.currentNew();
                            }else {
                                //检查到新版本
                                if (mCheckAndroidUpdateBean.result == 2) {
                                    // A forced update (result 2) always shows the dialog; the text
                                    // is "新版本:" and the version name, then "版本内容:" and the update
                                    // log, each part ending in a newline.
                                    String updateContent = "新版本:"+bean.versionName+"\n版本内容:\n" + bean.updateLog + "\n";
                                    mView.showCheckResultDialog(bean.result, updateContent,bean.marketSupport,bean.versionName);
                                    //强制更新：显示版本更新弹窗
                                }else if (mCheckAndroidUpdateBean.result == 1) {
                                    // For a normal update (result 1), a stored preference equal to
                                    // the server's version name reports currentNew; e.g. stored
                                    // "2.1" with server "2.1" shows no dialog, while stored "2.0"
                                    // or an empty value does. With any result other than 1 or 2,
                                    // nothing is shown.
                                    if (!TextUtils.isEmpty(CommonMainSharePreference.getIsUpdateDialog())){//不是空
                                        if (CommonMainSharePreference.getIsUpdateDialog().equals(bean.versionName)){
                                            //已是最新
                                            mView.currentNew();
                                        }else {
                                            String updateContent = "新版本:"+bean.versionName+"\n版本内容:\n" + bean.updateLog + "\n";
                                            mView.showCheckResultDialog(bean.result,updateContent,bean.marketSupport,bean.versionName);
                                        }
                                    }else {//是空
                                        String updateContent = "新版本:"+bean.versionName+"\n版本内容:\n" + bean.updateLog + "\n";
                                        mView.showCheckResultDialog(bean.result,updateContent,bean.marketSupport,bean.versionName);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<CheckAndroidUpdateBean> response) {
                        super.onBadServer(response);
                        if (mView != null) {
                            // The server message goes to the view and is also toasted;
                            // checkSettingForUpdate only forwards it.
                            mView.onCheckException(response.getMsg());
                            ToastUtils.show(response.getMsg());
                        }
                        onComplete();
                    }

                    // Left empty because this check starts no loading indicator, so there is
                    // nothing to stop.
                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void checkSettingForUpdate() {
        // Same request as checkForUpdate, with a different channel value and a loading indicator
        // shown while it runs.
        final int versionCode = AppInfoUtil.getAppVersionCode(mActivity);
        Map<String, String> param = new HashMap<>();
        param.put("versionCode", String.valueOf(versionCode));
        param.put("channel", "bch");
        param.put("deviceModel",AppInfoUtil.getDeviceModel());
        param.put("deviceVendor", AppInfoUtil.getDeviceManufacturer());
        mCommonApiService.doCheckUpdate(param)
                 .compose(mActivity.setThread())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<CheckAndroidUpdateBean>>(){

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The indicator starts at subscription, before any response arrives.
                        if (mView != null) {
                            mView.onStartLoading();
                        }
                    }

                    @Override
                    public void onSuccess(BasicResponse<CheckAndroidUpdateBean> t) {
                        // Here onComplete hides the loading indicator, so it is gone before a
                        // dialog appears.
                        onComplete();
                        CheckAndroidUpdateBean bean = t.getData();
                        mCheckAndroidUpdateBean = bean;
                        // Unlike checkForUpdate, every newer version shows the dialog whatever its
                        // result value, and the stored preference is not read.
                        if (mView != null) {
                            //检查是否有新版本   bean.versionCode是新版本  versionCode是当前版本号
                            if (versionCode >= bean.versionCode){
                                mView.currentNew();
                            }else {
                                //检查到新版本，显示版本更新弹窗
                                String updateContent = "新版本:"+bean.versionName+"\n版本内容:\n" + bean.updateLog + "\n";
                                mView.showCheckResultDialog(bean.result, updateContent,bean.marketSupport,bean.versionName);
                            }
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<CheckAndroidUpdateBean> response) {
                        super.onBadServer(response);
                        if (mView != null) {
                            mView.onCheckException(response.getMsg());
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
    public void downloadAndInstall() {
        if (isDownloading) {//如果正在下载，就不重复下载了
            return;
        }
        // Set before any file work so a second call returns at once.
        isDownloading = true;
        File apkPath = PathUtils.getInstance().getApkPath();
        if (!apkPath.exists()) {
            apkPath.mkdirs();
        }
        // The name joins version name, version code and current milliseconds; e.g. version "2.1"
        // and code 15 give "app-release-v2.1-15-" followed by the millisecond count and ".apk".
        String apkName = "app-release-v"+mCheckAndroidUpdateBean.versionName+"-"+ mCheckAndroidUpdateBean.versionCode +"-" + System.currentTimeMillis() + ".apk";
        final File apk = new File(apkPath + File.separator + apkName);
        // A file already present under this name is installed directly, without downloading.
        if (apk.exists()) {
            //如果已经下载过
            install(apk);
            return;
        }
        try {
            apk.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // createNewFile errors are only printed, so this check is what catches them: it clears the
        // flag and reports the error to the view.
        if (!apk.exists()) {
            isDownloading = false;
            if (mView != null) {
                mView.onCheckException("下载出错");
            }
            return;
        }
        if (mView != null) {
            mView.showDownLoadingDialog();
        }

        // Progress and the final Callback come from OkHttpUtil; view updates made from the
        // Callback go through mHandler.
        OkHttpUtil.downloadFile(mCheckAndroidUpdateBean.downUrl, new ProgressListener() {
            @Override
            public void onProgress(long currentBytes, long contentLength, boolean done) {
                if (mView != null){
                    // Percentage of bytes received, truncated toward zero; e.g. 1536 of 4096 bytes
                    // gives 37.5, reported as 37.
                    int percent = (int) ((double) currentBytes / contentLength * 100d);
                    CommonLog.i("当前的下载进度：", percent + "");
                    if (mView != null) {
                        mView.onProgress(percent);
                    }
                }

            }
        }, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                CommonLog.i("updateonFailure", Thread.currentThread().getName());
                // Cleared before posting, so a retry can start as soon as the failure is known.
                isDownloading = false;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mView != null) {
                            ToastUtils.show("下载出错");
                            mView.stopDownLoadingDialog();
                            mView.onCheckException("下载出错");
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                CommonLog.i("updateonResponse", Thread.currentThread().getName());
                // Declared outside the try so the finally block can close whichever streams were
                // opened.
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    // The digest is fed the same chunks written to the file, so the checksum
                    // covers exactly those bytes without reading the file back.
                    MessageDigest digest = MessageDigest.getInstance("MD5");
                    // A non-successful status becomes an IOException, which the catch below
                    // reports like any other download error.
                    if (!response.isSuccessful()) {
                        throw new IOException("http " + response.code());
                    }
                    is = response.body().byteStream();
                    fos = new FileOutputStream(apk);
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        digest.update(buf, 0, len);
                    }
                    fos.flush();
                    String expectedMd5 = mCheckAndroidUpdateBean.md5;
                    // Checked only when the server sent an MD5; the expected value is trimmed and
                    // compared case-insensitively with the lowercase hex digest.
                    if (!TextUtils.isEmpty(expectedMd5)
                            && !expectedMd5.trim().equalsIgnoreCase(toHex(digest.digest()))) {
                        // Closed and nulled before the delete, so the finally block does not close
                        // it again.
                        fos.close();
                        fos = null;
                        apk.delete();
                        throw new IOException("md5 mismatch");
                    }
                    // 下载完成，去安装
                    install(apk);

                } catch (Exception e) {
                    e.printStackTrace();
                    // Errors here, including a checksum mismatch or a failure inside install, are
                    // shown on the main thread as a toast and an error callback.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mView != null) {
                                ToastUtils.show("下载出错");
                                mView.stopDownLoadingDialog();
                                mView.onCheckException("下载出错");
                            }
                        }
                    });
                } finally {
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Runs after success and failure alike, so the flag is cleared and the dialog
                    // dismissed in both cases; after an error the dismiss is posted twice.
                    isDownloading = false;
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mView != null) {
                                mView.stopDownLoadingDialog();
                            }
                        }
                    });
                }
            }
        });
    }
    /**
     * Converts a digest to lowercase hex, two characters per byte, so a 16-byte MD5 gives 32
     * characters.
     */
    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 0xff makes the byte unsigned before formatting; e.g. byte -1 becomes
            // 255 and prints as "ff", and byte 10 prints as "0a".
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * 下载好后执行安装操作
     */
    public void install(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From API 24 a file URI cannot be passed to another app, so a content URI from the
        // FileProvider registered under the package name plus ".FileProvider" is used, with read
        // access granted on it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".FileProvider", file);
            mActivity.grantUriPermission(mActivity.getPackageName(), apkUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            // Earlier releases take a plain file URI.
            intent.setDataAndType(Uri.fromFile(file),
                    "application/vnd.android.package-archive");
        }
        mActivity.startActivity(intent);
        // Half a second after the installer is launched, the host activity is finished on the main
        // thread.
        if (mHandler != null) {
            //销毁当前的activity
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mActivity != null)
                        mActivity.finish();
                }
            }, 500);
        }

    }
}
