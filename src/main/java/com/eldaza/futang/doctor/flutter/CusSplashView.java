/*
 * A full-screen white FrameLayout with a 300 by 300 ImageView centred in it, which can fade itself
 * out.
 */
package com.eldaza.futang.doctor.flutter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

class CusSplashView extends FrameLayout {

    public CusSplashView(Context context) {
        super(context);
        this.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.setBackgroundColor(Color.WHITE);
        ImageView imageView = new ImageView(context);
        // After addView the child holds FrameLayout.LayoutParams, so the cast below succeeds.
        this.addView(imageView);

        //调整imageView布局
        LayoutParams layoutParams = (LayoutParams) imageView.getLayoutParams();
        // LayoutParams sizes are in pixels, so the image is 300 px square whatever the screen
        // density.
        layoutParams.width = 300;
        layoutParams.height = 300;
        layoutParams.gravity = Gravity.CENTER;
        imageView.setLayoutParams(layoutParams);
    }

    /**
     * 执行当前布局消失动画
     *
     * @param onTransitionComplete 启动动画后立即执行的业务回调
     */
    public void startDismissAnimation(Runnable onTransitionComplete) {
        //使用透明度变化，显示 1.0 开始完全不透明，0.0 完全透明
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0f);
        alphaAnimation.setDuration(600);
        this.startAnimation(alphaAnimation);
        // The callback runs immediately, while the 600 ms fade is still playing, not when the fade
        // ends.
        onTransitionComplete.run();
    }
}
