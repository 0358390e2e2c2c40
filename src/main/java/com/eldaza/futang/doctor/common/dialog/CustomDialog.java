package com.eldaza.futang.doctor.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.eldaza.futang.doctor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog over a layout: the views of the given ids are handed out by getViews() in the same
 * order, and a click on any of them goes to the OnCustomDialogItemClickListener.
 */
public class CustomDialog extends Dialog implements View.OnClickListener {

    private final List<View> mViews = new ArrayList<>();
    private final boolean mIsDismiss;
    private OnCustomDialogItemClickListener mListener;

    /**
     * @param animationResId  window animation style, 0 for none
     * @param isDismiss       close the dialog after any listened view is clicked
     * @param isOutSideTouch  a touch outside the dialog closes it
     * @param gravity         where the dialog sits; Gravity.BOTTOM makes it as wide as the screen
     */
    public CustomDialog(Context context, int layoutResID, int[] listenedItems, int animationResId,
                        boolean isDismiss, boolean isOutSideTouch, int gravity) {
        this(context, layoutResID, listenedItems, animationResId, isDismiss, isOutSideTouch, true, gravity);
    }

    /**
     * @param isCancelable the back key closes the dialog
     */
    public CustomDialog(Context context, int layoutResID, int[] listenedItems, int animationResId,
                        boolean isDismiss, boolean isOutSideTouch, boolean isCancelable, int gravity) {
        super(context, R.style.CustomDialog);
        mIsDismiss = isDismiss;
        setContentView(layoutResID);
        setCancelable(isCancelable);
        setCanceledOnTouchOutside(isOutSideTouch);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(gravity);
            if (animationResId != 0) {
                window.setWindowAnimations(animationResId);
            }
            if (gravity == Gravity.BOTTOM) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(params);
            }
        }
        if (listenedItems != null) {
            for (int id : listenedItems) {
                View view = findViewById(id);
                if (view != null) {
                    view.setOnClickListener(this);
                }
                mViews.add(view);
            }
        }
    }

    /**
     * The listened views, in the order of the ids given.
     */
    public List<View> getViews() {
        return mViews;
    }

    public void setOnDialogItemClickListener(OnCustomDialogItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View view) {
        if (mIsDismiss) {
            dismiss();
        }
        if (mListener != null) {
            mListener.OnCustomDialogItemClick(this, view);
        }
    }

    public interface OnCustomDialogItemClickListener {
        void OnCustomDialogItemClick(CustomDialog dialog, View view);
    }
}
