/*
 * Binds home-screen function tiles into a BaseQuickAdapter list, writing each HomeFunctionBean's
 * title and service count into the item layout.
 */
package com.eldaza.futang.doctor.module.main.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.main.entity.HomeFunctionBean;

import java.util.List;

/**
 * 首页功能属性 adapter
 */
public class HomeFunctionAdapter extends BaseQuickAdapter<HomeFunctionBean, BaseViewHolder> {

    private Context mContext;

    public HomeFunctionAdapter(Context context, List<HomeFunctionBean> remoteOrderListBeans) {
        super(R.layout.item_home_function_view, remoteOrderListBeans);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeFunctionBean item) {
        // The count is always written as text but shown only when it is above zero; for example, 3
        // shows "3", while 0 keeps the badge hidden.
        helper.setText(R.id.tv_service_title, item.serviceTitle)
                .setText(R.id.tv_service_num, String.valueOf(item.serviceNum))
                .setVisible(R.id.tv_service_num, item.serviceNum > 0);
    }
}
