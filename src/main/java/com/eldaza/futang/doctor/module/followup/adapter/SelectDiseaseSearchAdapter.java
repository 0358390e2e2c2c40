/*
 * Binds disease search results as single-line rows showing each SelectDiseaseBean's name. The
 * adapter adds no click targets of its own, so selection relies on the base adapter's item-click
 * listener.
 */
package com.eldaza.futang.doctor.module.followup.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.followup.bean.SelectDiseaseBean;

import java.util.List;

public class SelectDiseaseSearchAdapter extends BaseQuickAdapter<SelectDiseaseBean, BaseViewHolder> {
    private Context mContext;

    public SelectDiseaseSearchAdapter(Context context, List<SelectDiseaseBean> remoteOrderListBeans) {
        super(R.layout.view_dept_disease_search_item, remoteOrderListBeans);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectDiseaseBean item) {
        // The name is the only field bound. mContext is stored but not read in this class.
        helper.setText(R.id.item_dept_name_tv, item.getName());

    }
}
