/*
 * Base RxJava observer for BasicResponse streams: onNext sends code 0 to the abstract onSuccess,
 * and any other code to an EventBus ServerResponse post plus onBadServer. onError turns the
 * throwable into a BasicResponse and also ends in onBadServer. onBadServer disposes the
 * subscription saved in onSubscribe and calls onComplete, so subclasses that override these should
 * call super.
 */
package com.eldaza.futang.doctor.common.obserable;

import android.os.Handler;
import android.os.Looper;

import cn.zq.mobile.common.log.CommonLog;
import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.SystemException;
import cn.zq.mobile.common.retrofit.net.SystemExceptionHandler;

import com.eldaza.futang.doctor.receiver.ServerResponse;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述： 自定义RxJava数据监听器
 */
public abstract class DefaultRxObserver<T extends BasicResponse> implements Observer<T> {

    private static final String TAG = "DefaultRxObserver";
    private Disposable mDisposable;
    protected Handler mActivityHandler;

    {
        // Main-looper handler that subclasses can use to post work to the UI thread.
        mActivityHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onSubscribe(Disposable d) {
        mDisposable = d;
    }

    @Override
    public void onError(Throwable e) {
        SystemException exception;
        if (e instanceof SystemException) {
            exception = (SystemException) e;
        } else {
            // Errors that are not a SystemException are mapped first; if the mapping returns null,
            // the response keeps its default code and message.
            exception = SystemExceptionHandler.handleException(e);
        }
        T response = (T) new BasicResponse();
        if (exception != null) {
            response.setCode(exception.code);
            response.setMsg(exception.message);
        }
        onBadServer(response);
        onComplete();
    }

    public void onBadServer(T response) {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        onComplete();
    }


    private Gson mGson = new Gson();

    @Override
    public void onNext(T response) {
        //打印返回结果
        CommonLog.i(TAG, mGson.toJson(response));
        // Only code 0 counts as success, and onBadServer is not called for it.
        if (response.getCode() == 0) {//处理成功
            onSuccess(response);
        } else {//服务器处理失败
            EventBus.getDefault().post(new ServerResponse(response.getCode(), response.getMsg()));
            onBadServer(response);
        }
    }

    public abstract void onSuccess(T response);
}
