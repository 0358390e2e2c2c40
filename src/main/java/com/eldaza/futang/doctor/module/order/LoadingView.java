/*
 * Builds its content in code rather than from a layout: a FrameLayout holding one centred
 * ImageView. It ties that image's frame animation to the dialog's visibility, starting it in
 * onStart and stopping it in onStop. onCreate must run before either hook, since both read the
 * image view it creates.
 */
package com.eldaza.futang.doctor.module.order;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.eldaza.futang.doctor.R;

/**
 * The loading dialog: an animated loading image in the middle of the screen.
 */
public class LoadingView extends Dialog {

    private ImageView mLoadingIv;

    public LoadingView(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(getContext());
        mLoadingIv = new ImageView(getContext());
        mLoadingIv.setImageResource(R.drawable.loading_not_tran_animation);
        root.addView(mLoadingIv, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        // Only touches outside the dialog are blocked from dismissing it; the back key still
        // cancels it unless setCancelable(false) is also called.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Drawable drawable = mLoadingIv.getDrawable();
        // The instanceof check lets the drawable resource also be a still image; only an
        // AnimationDrawable has frames to start or stop.
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }

    @Override
    protected void onStop() {
        Drawable drawable = mLoadingIv.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).stop();
        }
        super.onStop();
    }
}
