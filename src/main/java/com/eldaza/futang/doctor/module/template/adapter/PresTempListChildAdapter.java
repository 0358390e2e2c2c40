/*
 * Shows the name of each drug in a template's nested drug list and styles it by stock status.
 * Status 0 shows the out-of-stock label and greys the name. The constructor takes no list, so rows
 * arrive through replaceData.
 */
package com.eldaza.futang.doctor.module.template.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.facingeachother.bean.SelectDrugsBean;

public class PresTempListChildAdapter extends BaseQuickAdapter<SelectDrugsBean, BaseViewHolder> {

    public PresTempListChildAdapter() {
        super(R.layout.item_pres_temp_child_view);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, SelectDrugsBean selectDrugsBean) {
        viewHolder.setText(R.id.tv_pres_drug_name,selectDrugsBean.getName());
        // Both branches set the label and the name color, because a recycled holder otherwise
        // keeps the previous drug's styling.
        if(selectDrugsBean.getStatus() == 0) {
            //无货
            viewHolder.setGone(R.id.tv_pres_drugs_status,true);//无货
            viewHolder.setTextColor(R.id.tv_pres_drug_name, mContext.getResources().getColor(R.color.color_c999999));
        }else{
            //有货
            viewHolder.setGone(R.id.tv_pres_drugs_status,false);//无货
            viewHolder.setTextColor(R.id.tv_pres_drug_name, mContext.getResources().getColor(R.color.color_c666666));
        }
    }
}
