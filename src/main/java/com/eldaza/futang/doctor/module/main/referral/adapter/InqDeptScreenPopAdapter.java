/*
 * Renders one entry of the parent-level filter list in a popup. Unlike the child list, it shows
 * selection by changing the lin_background color rather than by an icon. State comes from
 * InqStandardScreenBean.isSelected, which the caller sets before a refresh.
 */
package com.eldaza.futang.doctor.module.main.referral.adapter;

import android.content.Context;
import android.text.TextPaint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.main.referral.bean.InqStandardScreenBean;

import java.util.List;

public class InqDeptScreenPopAdapter extends BaseQuickAdapter<InqStandardScreenBean, BaseViewHolder> {
    private Context mActivity;

    public InqDeptScreenPopAdapter(Context mContext, List<InqStandardScreenBean> mData) {
        super(R.layout.view_pop_screen_item, mData);
        this.mActivity = mContext;
    }

    @Override
    protected void convert(final BaseViewHolder helper, InqStandardScreenBean item) {

        if (item != null) {
            helper.setText(R.id.title, item.content);
            TextView title = (TextView) helper.getView(R.id.title);
            // The paint belongs to the TextView, so turning fake bold on or off here changes how
            // this title draws.
            TextPaint tp = title.getPaint();
            // A selected entry gets the highlight text color, a white background, bold and 16sp
            // text. Other entries get all four reset, because rows are recycled.
            if (item.isSelected()) {
                helper.setTextColor(R.id.title, mActivity.getResources().getColor(R.color.c3955EE));
                helper.getView(R.id.lin_background).setBackgroundColor(mActivity.getResources().getColor(R.color.white));
                tp.setFakeBoldText(true);
                title.setTextSize(16);
            } else {
                helper.setTextColor(R.id.title, mActivity.getResources().getColor(R.color.color_default_title_text));
                helper.getView(R.id.lin_background).setBackgroundColor(mActivity.getResources().getColor(R.color.cEEEEEE));
                tp.setFakeBoldText(false);
                title.setTextSize(14);
            }
        }
    }
}
