/*
 * Renders the confirm-prescribing list with one row per SelectAllBean group. Each row is labelled
 * by the group's split type and holds a nested list of that group's drugs. convert first picks the
 * label. It then either fills the nested RecyclerView with a fresh ConfirmPrescribingChildAdapter
 * over the drugs, or hides it and toggles the title block when there are none.
 */
package com.eldaza.futang.doctor.module.facingeachother.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.facingeachother.bean.SelectAllBean;

public class ConfirmPrescribingAdapter extends BaseQuickAdapter<SelectAllBean, BaseViewHolder> {

    private Context mContext;

    public ConfirmPrescribingAdapter(Context context) {
        super(R.layout.item_confirm_prescribing_view);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectAllBean item) {

        // Split type 2 is labelled as nutrition products ("营养品"). Every other value, including
        // unexpected ones, falls back to drugs ("药品").
        if (item.getSplitType() == 2) {
            helper.setText(R.id.tv_select_type_name, "营养品");
        } else {
            helper.setText(R.id.tv_select_type_name, "药品");
        }

        RecyclerView recyclerViewChild = helper.getView(R.id.recyclerView_child);
        // Null and empty drug lists take the same else branch. Rows are recycled, so both branches
        // set the title and nested list visibility explicitly rather than relying on the previous
        // state.
        if (item.getDrugs() != null && item.getDrugs().size() > 0) {
            helper.setGone(R.id.lin_title, true);
            recyclerViewChild.setVisibility(View.VISIBLE);
            // A new child adapter and layout manager are attached on every bind, so the nested
            // rows only ever show the current group's drugs.
            ConfirmPrescribingChildAdapter mAdapter = new ConfirmPrescribingChildAdapter();
            recyclerViewChild.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerViewChild.setAdapter(mAdapter);
            mAdapter.replaceData(item.getDrugs());
        } else {
            helper.setGone(R.id.lin_title, false);
            recyclerViewChild.setVisibility(View.GONE);
        }

    }


}
