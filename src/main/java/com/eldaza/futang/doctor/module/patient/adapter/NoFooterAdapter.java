/*
 * Shows the same headers and order rows as GroupedListAdapter but without footers: hasFooter
 * returns false for each group, with an empty footer bind and a footer layout of 0.
 */
package com.eldaza.futang.doctor.module.patient.adapter;

import android.content.Context;

import com.eldaza.futang.doctor.module.patient.entity.PatientNewBean;
import com.eldaza.futang.doctor.module.patient.holder.BaseViewHolder;

import java.util.List;

/**
 * 分组数据适配器
 *
 */
public class NoFooterAdapter extends GroupedListAdapter {
    public NoFooterAdapter(Context context, List<PatientNewBean> groups, int type) {
        super(context, groups, type);
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }
}
