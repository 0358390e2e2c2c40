/*
 * Shows a list of ImagesBean entries as rounded-corner thumbnails, one per row of
 * view_image_bean_item. The list is passed to the base adapter in the constructor, and the context
 * stored there is reused for each image load.
 */
package com.eldaza.futang.doctor.module.prescribing.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.prescribing.bean.ImagesBean;
import com.eldaza.futang.doctor.utils.GlideUtils;

import java.util.List;

public class ImageBeanAdapter extends BaseQuickAdapter<ImagesBean, BaseViewHolder> {
    private Context mActivity;

    public ImageBeanAdapter(Context mContext, List<ImagesBean> mData){
        super(R.layout.view_image_bean_item,mData);
        this.mActivity = mContext;
    }
    @Override
    protected void convert(final BaseViewHolder helper, ImagesBean item) {
        // Null entries are skipped, so a recycled row keeps whatever image it showed before.
        if (item == null){
            return;
        }
        ImageView imageView = helper.getView(R.id.image_select);
        // The image is loaded through GlideUtils with the stored context, and the two numbers are
        // passed through unchanged.
        GlideUtils.loadRoundCornersImage(mActivity,item.getImageUrl(),imageView,10,2);
    }
}
