/*
 * Shows a plain list of SelectDrugsBean names, one text row each. The list passed to the
 * constructor is used as the adapter's initial data.
 */
package com.eldaza.futang.doctor.module.facingeachother.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.facingeachother.bean.SelectDrugsBean;

import java.util.List;

public class SelectDrugsListAdapter extends BaseQuickAdapter<SelectDrugsBean, BaseViewHolder> {


    public SelectDrugsListAdapter(List<SelectDrugsBean> data) {
        super(R.layout.item_select_drugs_list_view, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, SelectDrugsBean item) {
        viewHolder.setText(R.id.tv_select_drug_name, item.getName());
    }
}
