/*
 * Draws one date tab in the registration source date strip, showing weekday and date text. The
 * checked tab is marked with the highlight color and the v_line indicator. The checked state comes
 * from RegSourceDate.isChecked, so the caller changes the flags and then refreshes.
 */
package com.eldaza.futang.doctor.module.main.referral.adapter;

import android.content.Context;
import android.text.TextPaint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.main.referral.bean.RegSourceDate;

import java.util.List;

public class RegSourceDateAdapter extends BaseQuickAdapter<RegSourceDate, BaseViewHolder> {

    private Context mContext;

    public RegSourceDateAdapter(Context mContext, List<RegSourceDate> mData) {
        super(R.layout.item_reg_source_date, mData);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, RegSourceDate item) {
        TextView tv_reg_date_month = viewHolder.getView(R.id.tv_reg_date_month);
        TextPaint tp = tv_reg_date_month.getPaint();
        // Bold is set first, and the branch below then sets the final state: true when checked,
        // false otherwise.
        tp.setFakeBoldText(true);
        if (item.isChecked()) {
            viewHolder.setTextColor(R.id.tv_reg_date_week, mContext.getResources().getColor(R.color.c3955EE));
            viewHolder.setTextColor(R.id.tv_reg_date_month, mContext.getResources().getColor(R.color.c3955EE));
            viewHolder.setVisible(R.id.v_line, true);
            tp.setFakeBoldText(true);
        } else {
            // In an unchecked tab, the week and month text use two different default color
            // resources.
            viewHolder.setTextColor(R.id.tv_reg_date_week, mContext.getResources().getColor(R.color.color_default_content_text));
            viewHolder.setTextColor(R.id.tv_reg_date_month, mContext.getResources().getColor(R.color.color_default_title_sub_text));
            // setVisible(false) makes the view INVISIBLE, so the indicator keeps its space and the
            // tab layout does not shift.
            viewHolder.setVisible(R.id.v_line, false);
            tp.setFakeBoldText(false);
        }
        viewHolder.setText(R.id.tv_reg_date_week, item.wekStr)
                .setText(R.id.tv_reg_date_month, item.dateStr);

    }
}
