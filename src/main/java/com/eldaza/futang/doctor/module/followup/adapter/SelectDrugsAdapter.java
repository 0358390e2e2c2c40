/*
 * Binds selectable drug rows with the name, a unit-price line prefixed "单价：¥", a spec line
 * prefixed "规格：" and a selected or unselected icon taken from the item's isSelect field.
 */
package com.eldaza.futang.doctor.module.followup.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.followup.bean.MyPlanGoodInfoBean;

import java.util.List;

public class SelectDrugsAdapter extends BaseQuickAdapter<MyPlanGoodInfoBean, BaseViewHolder> {
    private Context mContext;

    public SelectDrugsAdapter(Context context, List<MyPlanGoodInfoBean> groupListBeans) {
        super(R.layout.view_drugs_select_item, groupListBeans);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPlanGoodInfoBean item) {
        helper.setText(R.id.tv_drug_title, item.name);
        // String concatenation turns a null price or spec into the text "null" rather than
        // failing.
        helper.setText(R.id.tv_drugs_price, "单价：¥"+item.price);
        helper.setText(R.id.tv_drugs_spec, "规格："+item.spec);
        ImageView image_select = helper.getView(R.id.image_select);

        // No child click is registered, so toggling isSelect and refreshing the list must come
        // from the item-click listener.
        if (item.isSelect){
            image_select.setBackgroundResource(R.drawable.ic_dialog_selected);
        }else {
            image_select.setBackgroundResource(R.drawable.ic_dialog_un_selected);
        }

    }
}
