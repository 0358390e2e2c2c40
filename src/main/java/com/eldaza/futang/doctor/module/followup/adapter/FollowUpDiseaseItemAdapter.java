/*
 * Lists the selected diseases by name, each with a delete icon whose clicks are reported through
 * the base adapter's child-click listener for the host to handle.
 */
package com.eldaza.futang.doctor.module.followup.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.followup.bean.SelectDiseaseBean;

import java.util.List;

public class FollowUpDiseaseItemAdapter extends BaseQuickAdapter<SelectDiseaseBean, BaseViewHolder> {

    private Context mContext;

    public FollowUpDiseaseItemAdapter(Context context, List<SelectDiseaseBean> remoteOrderListBeans) {
        super(R.layout.view_follow_up_disease_item, remoteOrderListBeans);
        this.mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, SelectDiseaseBean item) {
        // Registered on every bind; the host receives the row position with the click.
        helper.addOnClickListener(R.id.image_delete);
        helper.setText(R.id.tv_title, item.getName());
    }
}
