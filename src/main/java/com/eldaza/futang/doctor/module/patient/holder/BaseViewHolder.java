/*
 * RecyclerView row holder that caches child views by id and offers chained setters for text,
 * colour, size, images, background and visibility. Each setter fetches its view through get, which
 * searches the row once and then serves it from the SparseArray, and returns this so calls can be
 * chained. getBinding instead returns the data-binding object attached to the row view, if any.
 */
package com.eldaza.futang.doctor.module.patient.holder;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Views indexed with their IDs
     */
    private SparseArray<View> mViews;

    public BaseViewHolder(View itemView) {
        super(itemView);
        this.mViews = new SparseArray<>();
    }

    /**
     * 获取item_view绑定的binding，可通过该方法获取视图相关类
     *
     * @param <T> viewDataBinding
     * @return binding
     */
    public <T extends ViewDataBinding> T getBinding() {
        return DataBindingUtil.getBinding(itemView);
    }

    /**
     * 通过view的id获取对应的控件，如果没有则加入mViews中
     *
     * @param viewId viewId
     * @param <T>    view
     * @return view
     */
    public <T extends View> T get(int viewId) {
        // A miss runs findViewById and stores the result even when it is null. A stored null reads
        // back as a miss, though, so an id absent from the row is searched again on every call.
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong widget type throws ClassCastException at
        // the caller's assignment. The setters below fail the same way for an id of another view
        // kind.
        return (T) view;
    }

    /**
     * 设置TextView文本.
     */
    public BaseViewHolder setText(int viewId, String value) {
        TextView view = get(viewId);
        view.setText(value);
        return this;
    }

    /**
     * This overload takes a string resource id, so a plain number passed here is looked up as a
     * resource, not displayed.
     */
    public BaseViewHolder setText(int viewId, int strId) {
        TextView view = get(viewId);
        view.setText(strId);
        return this;
    }

    /**
     * 设置TextView颜色.
     */
    public BaseViewHolder setTextColor(int viewId, int textColor) {
        TextView view = get(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public BaseViewHolder setTextSize(int viewId, int textSize) {
        TextView view = get(viewId);
        // The int is widened to float, and TextView reads it in scaled pixels (sp).
        view.setTextSize(textSize);
        return this;
    }

    /**
     * 设置ImageView图片.
     */
    public BaseViewHolder setImageResource(int viewId, int imageResId) {
        ImageView view = get(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    /**
     * 设置ImageView Bitmap.
     */
    public BaseViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView view = get(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    /**
     * 设置ImageView Drawable.
     */
    public BaseViewHolder setImageDrawable(int viewId, Drawable drawable) {
        ImageView view = get(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    /**
     * 设置背景颜色.
     */
    public BaseViewHolder setBackgroundColor(int viewId, int color) {
        View view = get(viewId);
        view.setBackgroundColor(color);
        return this;
    }


    /**
     * 设置背景图片.
     */
    public BaseViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        View view = get(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    /**
     * 设置View是否可见.
     */
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        View view = get(viewId);
        // false uses GONE, so the view also gives up its layout space; use the int overload for
        // INVISIBLE.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 设置View显示状态.
     */
    public BaseViewHolder setVisible(int viewId, int visibility) {
        View view = get(viewId);
        view.setVisibility(visibility);
        return this;
    }

}
