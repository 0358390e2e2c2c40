/*
 * Base presenter that holds a view between attach and detach and mirrors lifecycle callbacks, with
 * only onCreate required. mView is null before attach and after detach.
 */
package cn.zq.mobile.common.appbase.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import cn.zq.mobile.common.appbase.view.IBaseView;

public abstract class ABasePresenter<V extends IBaseView> {
    protected V mView;

    /**
     * Uses the main looper, so posted work runs on the main thread whichever thread created the
     * presenter.
     */
    protected Handler mMainHandler = new Handler(Looper.getMainLooper());

    public void attach(V view) {
        mView = view;
    }

    public void detach() {
        mView = null;
    }

    public abstract void onCreate(Bundle savedInstanceState);

    public void onResume() {}

    public void onPause() {}

    public void onDestroy() {}

    public boolean checkAndInitIntent(Intent intent){
        return false;
    }
}
