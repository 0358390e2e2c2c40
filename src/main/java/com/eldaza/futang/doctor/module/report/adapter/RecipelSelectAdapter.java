/*
 * Fills each row of a layout chosen by the caller with an InqPrecsEntranceBean's title, so that
 * layout must contain a tv_content TextView.
 */
package com.eldaza.futang.doctor.module.report.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.conversation.entity.InqPrecsEntranceBean;

public class RecipelSelectAdapter extends BaseQuickAdapter<InqPrecsEntranceBean, BaseViewHolder> {
    public RecipelSelectAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final InqPrecsEntranceBean item) {
        helper.setText(R.id.tv_content, item.title);
    }
}
