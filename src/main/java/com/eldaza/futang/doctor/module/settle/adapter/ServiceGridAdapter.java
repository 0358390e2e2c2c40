/*
 * Fills one grid cell per ServiceItemBean from a fixed layout. It loads item.icon through Glide
 * into the icon view and shows the name, order count and order amount.
 */
package com.eldaza.futang.doctor.module.settle.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.mine.entity.ServiceItemBean;

import java.util.List;

public class ServiceGridAdapter extends BaseQuickAdapter<ServiceItemBean, BaseViewHolder> {

    public ServiceGridAdapter(List<ServiceItemBean> data) {
        super(R.layout.view_settle_service_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ServiceItemBean item) {
        Glide.with(mContext).load(item.icon).into((ImageView) helper.getView(R.id.icon_iv));
        helper.setText(R.id.service_name_tv, item.name);
        // The count is numeric and goes through String.valueOf, while orderAmount is shown exactly
        // as given with no formatting.
        helper.setText(R.id.count_tv, String.valueOf(item.orderCount));
        helper.setText(R.id.amount_tv, item.orderAmount);
    }
}
