/*
 * Keeps its own list of items, replaced as a whole by addAll, and builds a new PhotoView for each
 * page when the ViewPager asks. Each page's view is itself the page key, so isViewFromObject
 * compares by identity and destroyItem removes that view. Subclasses supply only the URL of an
 * item.
 */
package com.eldaza.futang.doctor.module.photo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.zq.mobile.common.widget.photoview.PhotoView;

import com.bumptech.glide.Glide;
import com.eldaza.futang.doctor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages images, one zoomable PhotoView each, loaded from the URL each item names.
 */
public abstract class ImagePagerAdapter<T> extends PagerAdapter {

    /**
     * A private copy, so later changes to the list passed to addAll do not affect the pages.
     */
    private List<T> mDataList = new ArrayList<>();

    private Context mContext;

    protected ImagePagerAdapter(Context context) {
        super();
        mContext = context;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(mContext);
        // Lets the user zoom up to ten times.
        photoView.setMaximumScale(10);
        Glide.with(container.getContext()).load(url(mDataList.get(position)))
                .placeholder(R.drawable.image_default).error(R.drawable.image_error_default).into(photoView);
        // The page fills the pager in both directions.
        container.addView(photoView, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /** The URL of an item's image. */
    protected abstract String url(T item);

    /**
     * Replaces the pages rather than appending; null or empty input leaves zero pages.
     */
    public void addAll(List<T> dataList) {
        mDataList.clear();
        if (dataList != null && !dataList.isEmpty()) {
            mDataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }
}
