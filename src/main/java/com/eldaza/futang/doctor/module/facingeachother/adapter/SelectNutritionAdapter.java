/*
 * Binds chosen nutrition products the way SelectDrugsAdapter binds drugs, but with only name, "¥"
 * price and quantity. The remove and add icons are registered as child clicks, so the hosting
 * screen changes the quantity and refreshes through the adapter's child-click listener.
 */
package com.eldaza.futang.doctor.module.facingeachother.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.facingeachother.bean.SelectDrugsBean;

public class SelectNutritionAdapter extends BaseQuickAdapter<SelectDrugsBean, BaseViewHolder> {


    public SelectNutritionAdapter() {
        super(R.layout.item_select_nutrition_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectDrugsBean item) {
        helper.setText(R.id.tv_select_nutrition_goods_name, item.getName())
                .setText(R.id.tv_select_nutrition_goods_price, "¥" + item.getPrice())
                .setText(R.id.tv_select_nutrition_goods_num, "" + item.getQuantity());

        helper.addOnClickListener(R.id.image_select_nutrition_goods_remove);
        helper.addOnClickListener(R.id.image_select_nutrition_goods_add);

    }


}
