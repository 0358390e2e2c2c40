/*
 * Shows a list of selectable types. Each row inflates item_select_type_list_view, and its name
 * text is filled from the bean.
 */
package com.eldaza.futang.doctor.module.template.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.template.bean.SelectTypeListBean;

import java.util.List;

public class SelectTypeListAdapter extends BaseQuickAdapter<SelectTypeListBean, BaseViewHolder> {
  public SelectTypeListAdapter(List<SelectTypeListBean> data) {
    super(R.layout.item_select_type_list_view, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, SelectTypeListBean item) {
    // BaseQuickAdapter calls this for each bound row. Setting the text every time overwrites any
    // leftover text in a recycled row.
    helper.setText(R.id.tv_select_type_name,item.getSelectName());
  }
}
