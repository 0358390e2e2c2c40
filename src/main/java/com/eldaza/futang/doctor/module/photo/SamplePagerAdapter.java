package com.eldaza.futang.doctor.module.photo;

import android.content.Context;

/**
 * Pages image URLs, one zoomable PhotoView each.
 */
public class SamplePagerAdapter extends ImagePagerAdapter<String> {

    public SamplePagerAdapter(Context context) {
        super(context);
    }

    @Override
    protected String url(String item) {
        return item;
    }
}
