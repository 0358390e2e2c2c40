/*
 * Renders one option of a child-level filter list in a popup and styles the title by the item's
 * selected flag. Selection state lives in each InqCollectKeyValueBean, so a caller changes the
 * beans and then refreshes the adapter to restyle the rows.
 */
package com.eldaza.futang.doctor.module.main.referral.adapter;

import android.content.Context;
import android.text.TextPaint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.main.referral.bean.InqCollectKeyValueBean;

import java.util.List;

public class InqDeptScreenChildPopAdapter extends BaseQuickAdapter<InqCollectKeyValueBean, BaseViewHolder> {
    /**
     * Used only to resolve color resources in convert.
     */
    private Context mActivity;

    public InqDeptScreenChildPopAdapter(Context mContext, List<InqCollectKeyValueBean> mData) {
        super(R.layout.view_standard_child_item, mData);
        this.mActivity = mContext;
    }

    @Override
    protected void convert(final BaseViewHolder helper, InqCollectKeyValueBean item) {
        if (item != null) {
            helper.setText(R.id.title, item.content);
            TextView title = (TextView) helper.getView(R.id.title);
            TextPaint tp = title.getPaint();
            // Both branches set color, bold, size and the check icon, because a recycled row keeps
            // its earlier styling unless every property is reset.
            if (item.isSelected()) {
                title.setTextColor(mActivity.getResources().getColor(R.color.c3955EE));
                tp.setFakeBoldText(true);
                // The single int argument to setTextSize is in scaled pixels, so text is 16sp when
                // selected and 14sp otherwise.
                title.setTextSize(16);
                helper.setVisible(R.id.imv_selected, true);
            } else {
                title.setTextColor(mActivity.getResources().getColor(R.color.color_default_title_text));
                tp.setFakeBoldText(false);
                title.setTextSize(14);
                helper.setVisible(R.id.imv_selected, false);
            }
        }
    }
}
