/*
 * Binds the left column of a product picker, with one category name per row. The name is colored
 * patient_new_color when the item's isSelect is set and patient_text_color otherwise.
 */
package com.eldaza.futang.doctor.module.followup.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;

import java.util.List;

public class SelectProductLeftAdapter  extends BaseQuickAdapter<MyPlanSelectProductBean, BaseViewHolder> {
    private Context mContext;

    public SelectProductLeftAdapter(Context context, List<MyPlanSelectProductBean> groupListBeans) {
        super(R.layout.product_left_select_item, groupListBeans);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPlanSelectProductBean item) {
        helper.setText(R.id.tv_product_left_name, item.cateName);
        TextView tv_product_left_name = helper.getView(R.id.tv_product_left_name);
        // Both branches set a color so that a recycled row never keeps the previous row's
        // highlight. Changing which category is selected, and refreshing, is left to the caller.
        if (item.isSelect){
            tv_product_left_name.setTextColor(mContext.getResources().getColor(R.color.patient_new_color));
        }else {
            tv_product_left_name.setTextColor(mContext.getResources().getColor(R.color.patient_text_color));
        }

    }
}
