/*
 * Fills each live-list row from a LiveListBean through BaseQuickAdapter, which inflates
 * item_live_list_view for every item and calls convert with a holder and the bean for that
 * position.
 */
package com.eldaza.futang.doctor.module.main.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.main.entity.LiveListBean;
import com.eldaza.futang.doctor.utils.GlideUtils;

import java.util.List;

public class LiveListItemAdapter extends BaseQuickAdapter<LiveListBean, BaseViewHolder> {

    private Context mContext;

    public LiveListItemAdapter(Context context, List<LiveListBean> remoteOrderListBeans) {
        super(R.layout.item_live_list_view, remoteOrderListBeans);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveListBean item) {
        // The cover image is loaded through GlideUtils with the stored context and the fixed
        // arguments 5 and 1; the title and start time are set as plain text.
        GlideUtils.loadRoundCornersImage(mContext, item.getLiveImg(), (ImageView) helper.getView(R.id.image_live_image_url), 5, 1);
        helper.setText(R.id.tv_live_title, item.getTitle());
        helper.setText(R.id.tv_live_time, item.getStartTime());
    }
}
