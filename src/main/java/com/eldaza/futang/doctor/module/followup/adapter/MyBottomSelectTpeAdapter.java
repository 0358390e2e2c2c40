/*
 * Lists the entries of a bottom selection sheet and shows only each entry's value text, without
 * registering any click handling here.
 */
package com.eldaza.futang.doctor.module.followup.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.followup.bean.BottomSelectTypeBean;

import java.util.List;

public class MyBottomSelectTpeAdapter extends BaseQuickAdapter<BottomSelectTypeBean, BaseViewHolder> {

    private Context mContext;

    public MyBottomSelectTpeAdapter(Context context, List<BottomSelectTypeBean> remoteOrderListBeans) {
        super(R.layout.view_bottom_select_type_item, remoteOrderListBeans);
        this.mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, BottomSelectTypeBean item) {
        // The value text is the only field of the bean that is shown.
        helper.setText(R.id.tv_bottom_select_type_name, item.getValue());
    }
}
