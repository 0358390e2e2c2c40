/*
 * Binds a selectable list of health articles showing the title, the update time and a checkbox
 * icon whose image follows the item's isSelect flag.
 */
package com.eldaza.futang.doctor.module.followup.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.main.entity.HealthAeticleBean;

import java.util.List;

/**
 * 文章列表
 */
public class SelectArticleAdapter extends BaseQuickAdapter<HealthAeticleBean, BaseViewHolder> {
    private Context mContext;

    public SelectArticleAdapter(Context context, List<HealthAeticleBean> remoteOrderListBeans) {
        super(R.layout.aeticle_list_select_item, remoteOrderListBeans);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HealthAeticleBean item) {
        helper.setText(R.id.tv_title, item.getArticleTitle());
        helper.setText(R.id.tv_time, item.getUpdateTime());

        ImageView image_select = helper.getView(R.id.image_select);

        // The icon reflects the stored flag only. Toggling it is left to whoever handles the
        // image_select child click and then refreshes the adapter.
        if (item.isSelect()){
            image_select.setBackgroundResource(R.drawable.ic_dialog_selected);
        }else {
            image_select.setBackgroundResource(R.drawable.ic_dialog_un_selected);
        }

        // Only the icon is a child-click target, so taps elsewhere on the row go to the item-click
        // listener.
        helper.addOnClickListener(R.id.image_select);

    }
}
