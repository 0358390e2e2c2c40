/*
 * Lists plan goods as one-line rows in the drugs_list_my_plan_item layout. The task adapter gives
 * it a reminder's drugs followed by its health products. Each row's tv_title is name, price and
 * spec joined by single spaces, with no currency sign before the price.
 */
package com.eldaza.futang.doctor.module.followup.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.followup.bean.MyPlanGoodInfoBean;

import java.util.List;

public class MyPlanDrugsAdapter extends BaseQuickAdapter<MyPlanGoodInfoBean, BaseViewHolder> {
    private Context mContext;

    public MyPlanDrugsAdapter(Context context, List<MyPlanGoodInfoBean> remoteOrderListBeans) {
        super(R.layout.drugs_list_my_plan_item, remoteOrderListBeans);
        mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyPlanGoodInfoBean item) {
        helper.setText(R.id.tv_title,item.name+" " +item.price+" "+item.spec);
    }
}
