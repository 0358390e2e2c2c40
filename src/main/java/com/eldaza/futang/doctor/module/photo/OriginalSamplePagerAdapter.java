package com.eldaza.futang.doctor.module.photo;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.zq.mobile.common.log.CommonLog;
import cn.zq.mobile.common.otherutil.FileUtil;
import cn.zq.mobile.common.widget.photoview.PhotoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.order.entity.ImagesBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the pages of a photo pager, one inflated view per ImagesBean, each holding a zoomable
 * PhotoView, a loading animation and a "view original" button. instantiateItem picks what to load
 * by the original file size: up to 500 KB the original URL is loaded directly, and above that the
 * large image URL is loaded first and the button loads the original through loadImage. Every Glide
 * listener stops and hides the animation when its request ends, success or failure. Data comes
 * only through addAll, which replaces the list and tells the pager to refresh.
 */
public class OriginalSamplePagerAdapter extends PagerAdapter {

    /**
     * Backing list of page entries; getCount and instantiateItem read it, and only addAll changes
     * it.
     */
    private List<ImagesBean> mDataList = new ArrayList<>();

    private Context mContext;

    public OriginalSamplePagerAdapter(Context context) {
        super();
        mContext = context;

    }


    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key returned by instantiateItem is the page view itself, so a plain identity
        // check matches them.
        return view == object;
    }


    @Override
    public View instantiateItem(final ViewGroup container, final int position) {
        // Inflated without a parent; the layout params come from the addView call at the end of
        // this method.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_original_image_item, null);
        final PhotoView photoView = (PhotoView) view.findViewById(R.id.photoView);
        final TextView tvSeeOriginal = (TextView) view.findViewById(R.id.tvSeeOriginal);
        final ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
        imageView.setImageResource(R.drawable.loading_not_tran_animation);
        // The cast only works if the loading drawable resource is an animation list.
        final AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
        // Lets the user zoom in up to ten times.
        photoView.setMaximumScale(10);
        imageView.setVisibility(View.VISIBLE);
        animationDrawable.start();
        final ImagesBean imageBean = mDataList.get(position);
        // A null entry starts no request, so its page keeps the running animation and the button's
        // layout default.
        if (imageBean != null) {
            CommonLog.e("TAG", "+++++++++++++getOriginalFileSize++++++++++++" + imageBean.getOriginalFileSize() / 1024 + "+++++position++++++++" + position);
            // large originals show a preview first, with a button to load the original
            if (imageBean.getOriginalFileSize() / 1024 > 500) {
                // The size is compared in whole kilobytes after integer division: 512,000 bytes
                // gives 500 and loads the original directly, while 513,024 bytes gives 501 and
                // takes this preview path.
                RequestBuilder<Drawable> requestBuilder = Glide.with(container.getContext()).load(imageBean.getLargeImageUrl())
                        .placeholder(R.drawable.image_default).error(R.drawable.image_error_default);
                requestBuilder
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                animationDrawable.stop();
                                imageView.setVisibility(View.GONE);
                                // Returning false lets Glide still put the error drawable into the
                                // PhotoView.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                animationDrawable.stop();
                                imageView.setVisibility(View.GONE);
                                // Returning false lets Glide set the loaded drawable into the
                                // PhotoView as usual.
                                return false;
                            }
                        })
                        .into(photoView);
                tvSeeOriginal.setVisibility(View.VISIBLE);
                // The label carries the original file size as formatted by
                // FileUtil.convertFileSize.
                tvSeeOriginal.setText("查看原图(" + FileUtil.convertFileSize(imageBean.getOriginalFileSize()) + ")");
                tvSeeOriginal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imageView.setVisibility(View.VISIBLE);
                        animationDrawable.start();
                        // The animation is restarted before the original is requested, and
                        // loadImage stops and hides it again when the request ends.
                        loadImage(tvSeeOriginal, container, imageBean, animationDrawable, imageView, photoView);
                    }
                });
            } else {
                RequestBuilder<Drawable> requestBuilder = Glide.with(container.getContext()).load(imageBean.getOriginalImageUrl())
                        .placeholder(R.drawable.image_default).error(R.drawable.image_error_default);
                requestBuilder
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                animationDrawable.stop();
                                imageView.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                animationDrawable.stop();
                                imageView.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(photoView);
                // Hidden here so small images, already shown at full size, never offer the
                // original button.
                tvSeeOriginal.setVisibility(View.GONE);
            }

        }
        container.addView(view, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, so removing it detaches exactly that
        // page.
        container.removeView((View) object);
    }


    /**
     * Replaces every entry. A null or empty list leaves no pages.
     */
    public void addAll(List<ImagesBean> dataList) {
        mDataList.clear();
        if (dataList != null && !dataList.isEmpty()) {
            mDataList.addAll(dataList);
        }
        // Without this call the pager would keep its old page count after the list changes.
        notifyDataSetChanged();
    }

    private void loadImage(final TextView tvSeeOriginal, ViewGroup container, ImagesBean imageBean, final
    AnimationDrawable animationDrawable, final ImageView imageView, PhotoView photoView) {
        // The button stays visible with a loading label until the request finishes.
        tvSeeOriginal.setText("加载中。。。");
        RequestBuilder<Drawable> requestBuilder = Glide.with(container.getContext()).load(imageBean.getOriginalImageUrl())
                .error(R.drawable.image_error_default);
        requestBuilder
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        animationDrawable.stop();
                        imageView.setVisibility(View.GONE);
                        // The button is hidden on failure too, so a failed original shows the
                        // error drawable with no retry.
                        tvSeeOriginal.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        animationDrawable.stop();
                        imageView.setVisibility(View.GONE);
                        tvSeeOriginal.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(photoView);
    }

}
