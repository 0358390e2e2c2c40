/*
 * Binds each chosen plan good to a view_my_select_product_item row showing name, a ¥-prefixed
 * price and spec, joined by spaces.
 */
package com.eldaza.futang.doctor.module.followup.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.followup.bean.MyPlanGoodInfoBean;

import java.util.List;

public class MySelectProductPlanAdapter extends BaseQuickAdapter<MyPlanGoodInfoBean, BaseViewHolder> {
    private Context mContext;

    public MySelectProductPlanAdapter(Context context, List<MyPlanGoodInfoBean> remoteOrderListBeans) {
        super(R.layout.view_my_select_product_item, remoteOrderListBeans);
        mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyPlanGoodInfoBean item) {
        helper.setText(R.id.tv_select_type_name,item.name+" ¥"+item.price +" "+item.spec);

        // Only registers image_delete as a child-click target. The removal itself happens in
        // whatever item-child click listener the owning screen sets on this adapter, and that
        // listener receives the row position.
        helper.addOnClickListener(R.id.image_delete);
    }
}
