/*
 * Supplies the loading and tap behaviour that NineGridlayout calls back into, using the parent's
 * mContext both for Glide and for starting the activity.
 */
package com.eldaza.futang.doctor.utils;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.main.entity.PicsBean;
import com.eldaza.futang.doctor.module.photo.PhotoViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The nine-picture grid of a post: thumbnails load with Glide, and a tap opens the full pictures
 * in PhotoViewActivity at the tapped one.
 */
public class NineGridTestLayout extends NineGridlayout {

    public NineGridTestLayout(Context context) {
        super(context);
    }

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onClickImage(int i, String url, List<PicsBean> list) {
        // Every bean's URL is copied in list order, so the tapped index i also points at the same
        // picture in imgList; the extras keys "position" and "imgList" are what PhotoViewActivity
        // is handed.
        ArrayList<String> imgList = new ArrayList<>();
        for (PicsBean bean : list) {
            imgList.add(bean.getUrl());
        }
        Intent intent = new Intent(mContext, PhotoViewActivity.class);
        intent.putExtra("position", i);
        intent.putStringArrayListExtra("imgList", imgList);
        mContext.startActivity(intent);
    }

    @Override
    protected boolean displayOneImage(ImageView imageView, String url, int parentWidth) {
        // A single picture is loaded exactly like a grid cell, and the method answers true in
        // every case.
        displayImage(imageView, url);
        return true;
    }

    @Override
    protected void displayImage(ImageView imageView, String url) {
        Glide.with(mContext).load(url).placeholder(R.drawable.image_default).error(R.drawable.image_error_default).into(imageView);
    }
}
