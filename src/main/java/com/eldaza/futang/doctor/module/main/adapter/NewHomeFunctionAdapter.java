/*
 * Renders FunctionBean items as home function tiles through BaseQuickAdapter, setting each tile's
 * title, background icon, an extra marker and a numeric badge.
 */
package com.eldaza.futang.doctor.module.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.main.entity.FunctionBean;

public class NewHomeFunctionAdapter extends BaseQuickAdapter<FunctionBean, BaseViewHolder> {

    public NewHomeFunctionAdapter() {
        super(R.layout.item_home_function_list_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, FunctionBean item) {
        // setText returns the holder, so the background resource is set in the same chain from the
        // bean's icon id.
        helper.setText(R.id.tv_home_function, item.getTitle()).setBackgroundRes(R.id.image_home_function, item.getIcon());

        // Visibility is set in both branches because recycled tiles keep the state of their
        // previous item; only id 8 shows image_apply.
        if (item.getId() == 8) {
            helper.setVisible(R.id.image_apply,true);
        } else {
            helper.setVisible(R.id.image_apply, false);
        }

        // A badge of 0 hides the counter; any other value, negative included, is shown as its
        // decimal text.
        if (item.getBadge() == 0) {
            helper.setVisible(R.id.tv_badge, false);
        } else {
            helper.setText(R.id.tv_badge, item.getBadge() + "");
            helper.setVisible(R.id.tv_badge, true);
        }
    }
}
