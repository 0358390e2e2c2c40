/*
 * Shows each TemplateCreateEntranceBean's title as one row of a plain selection list. Clicks are
 * left to the adapter's item click listener, since no child clicks are registered.
 */
package com.eldaza.futang.doctor.module.template.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.template.bean.TemplateCreateEntranceBean;

import java.util.List;

public class TemplateCreateEntranceAdapter extends BaseQuickAdapter<TemplateCreateEntranceBean, BaseViewHolder> {
    public TemplateCreateEntranceAdapter(List<TemplateCreateEntranceBean> data) {
        super(R.layout.item_select_type_list_view, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, TemplateCreateEntranceBean pair) {
        // Reads the bean's public title field directly.
        viewHolder.setText(R.id.tv_select_type_name,pair.title);
    }
}
