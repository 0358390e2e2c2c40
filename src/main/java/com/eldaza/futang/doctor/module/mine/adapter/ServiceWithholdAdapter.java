/*
 * getView reuses a recycled row when one is offered, finds its image view and asks Glide to fill
 * it either with the add tile or with the bean's picurl. mSelectImageId is fixed at construction,
 * so which id marks the tile cannot change for this adapter's lifetime.
 */
package com.eldaza.futang.doctor.module.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.mine.entity.QueryIdCardImageBean;

import java.util.ArrayList;

/**
 * Grid of the ID-card photos in ServiceWithholdActivity. The item whose id is the placeholder id is
 * the "add picture" tile; every other item shows its picurl.
 */
public class ServiceWithholdAdapter extends BaseAdapter {

    private ArrayList<QueryIdCardImageBean> mImageList;
    private Context mContext;
    /**
     * Compared with each bean's id in getView; every item with exactly this id draws the add tile.
     */
    private int mSelectImageId;

    /**
     * The list is kept, not copied, so the activity's changes show after notifyDataSetChanged.
     */
    public ServiceWithholdAdapter(ArrayList<QueryIdCardImageBean> imageList, Context context, int selectImageId) {
        mImageList = imageList;
        mContext = context;
        mSelectImageId = selectImageId;
    }

    @Override
    public int getCount() {
        return mImageList.size();
    }

    @Override
    public QueryIdCardImageBean getItem(int position) {
        return mImageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.view_service_withhold_item, parent, false);
        }
        // No view holder is kept, so this lookup runs on every call even when the row is recycled.
        ImageView image = convertView.findViewById(R.id.whit_hold_image_iv);
        QueryIdCardImageBean bean = mImageList.get(position);
        // Example with selectImageId -1: a bean with id -1 shows image_tianjia, a bean with id 12
        // loads its picurl.
        if (mSelectImageId == bean.getId()) {
            // Glide.with(mContext) ties the request to that context's lifecycle, and loading into
            // a reused view replaces any request still pending on it.
            Glide.with(mContext)
                    .load(R.drawable.image_tianjia)
                    .into(image);
        } else {
            Glide.with(mContext)
                    .load(bean.getPicurl())
                    .placeholder(R.drawable.image_default80)
                    .error(R.drawable.image_default80)
                    .into(image);
        }
        return convertView;
    }
}
