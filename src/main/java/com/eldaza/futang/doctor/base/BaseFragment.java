/*
 * Gives fragments a loading dialog that closes itself after a set time. onCreate takes the host
 * activity as both mContext and mActivity, builds a 10-second timer and the LoadingView, and
 * showBaseLoading and stopBaseLoading then show or dismiss that dialog while starting or
 * cancelling the timer. When the timer runs out, its onFinish calls stopBaseLoading, so a dialog
 * nobody stops still closes. Before onCreate, mLoading and the timer are null and both calls do
 * nothing.
 */
package com.eldaza.futang.doctor.base;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.fragment.app.Fragment;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.order.LoadingView;

public class BaseFragment extends Fragment {

    private LoadingView mLoading;
    private ShowCountDownTimer myCountDownTimer;
    protected Context mContext;
    public BchBaseActivity mActivity;
    public void showBaseLoading() {
        try {
            // Because of the not-showing check, a second call while the dialog is up leaves the
            // running timer alone. Errors from the dialog or its window are printed, not thrown.
            if (mLoading != null && !mLoading.isShowing() && myCountDownTimer != null) {
                // No dialog is shown while the host activity is finishing.
                if (mActivity.isFinishing()) {
                    return;
                }
                mLoading.getWindow().setDimAmount(0f);
                mLoading.show();
                myCountDownTimer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void stopBaseLoading() {
        try {
            if (mLoading != null && mLoading.isShowing() && myCountDownTimer != null) {
                if (mActivity.isFinishing()) {
                    mLoading.dismiss();
                    myCountDownTimer.cancel();
                    return;
                }
                mLoading.dismiss();
                myCountDownTimer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException unless the host extends BchBaseActivity.
        mContext = mActivity = (BchBaseActivity) getActivity();
        // 10000 ms with 1000 ms ticks. onTick is empty, so the only effect is onFinish ten seconds
        // after start.
        myCountDownTimer = new ShowCountDownTimer(10000, 1000);
        this.mLoading = new LoadingView(this.mContext, R.style.loadIng);
    }
    public void onRefreshData() {

    }
    private class ShowCountDownTimer extends CountDownTimer {

        public ShowCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            try {
                stopBaseLoading();
            } catch (Exception e) {
            }
        }
    }
}
