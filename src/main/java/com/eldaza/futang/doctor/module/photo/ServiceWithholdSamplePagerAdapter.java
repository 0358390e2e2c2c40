package com.eldaza.futang.doctor.module.photo;

import android.content.Context;

import com.eldaza.futang.doctor.module.mine.entity.QueryIdCardImageBean;

/**
 * Pages the ID-card images of the withholding authorization, one zoomable PhotoView each.
 */
public class ServiceWithholdSamplePagerAdapter extends ImagePagerAdapter<QueryIdCardImageBean> {

    public ServiceWithholdSamplePagerAdapter(Context context) {
        super(context);
    }

    @Override
    protected String url(QueryIdCardImageBean item) {
        return item.getPicurl();
    }
}
