/*
 * Binds the left-hand list of hospital departments, showing each by name and highlighting the one
 * whose isSelected flag is set.
 */
package com.eldaza.futang.doctor.module.main.referralplus.adapter;

import android.content.Context;
import android.text.TextPaint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.main.referralplus.bean.PlusHospDeptBean;

import java.util.List;

public class InqDeptLeftAdapter extends BaseQuickAdapter<PlusHospDeptBean, BaseViewHolder> {

    private Context mActivity;

    public InqDeptLeftAdapter(Context activity, List<PlusHospDeptBean> data) {
        super(R.layout.view_pop_screen_item, data);
        mActivity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder helper, PlusHospDeptBean item) {
        // A null item is skipped, and its row keeps whatever it showed last.
        if (item != null) {
            helper.setText(R.id.title, item.hospDeptName);
            TextView tv = helper.getView(R.id.title);
            TextPaint paint = tv.getPaint();
            // Both branches set colour, background, bold and size, because row views are reused
            // and a row once bound as selected must be fully reset when bound as unselected.
            // Selected rows get a white background, bold text and size 16; the others get the
            // cEEEEEE background and size 14.
            if (item.isSelected) {
                helper.setTextColor(R.id.title, mActivity.getResources().getColor(R.color.c3955EE));
                helper.getView(R.id.lin_background).setBackgroundColor(mActivity.getResources().getColor(R.color.white));
                paint.setFakeBoldText(true);
                tv.setTextSize(16);
            } else {
                helper.setTextColor(R.id.title, mActivity.getResources().getColor(R.color.color_default_title_text));
                helper.getView(R.id.lin_background).setBackgroundColor(mActivity.getResources().getColor(R.color.cEEEEEE));
                paint.setFakeBoldText(false);
                tv.setTextSize(14);
            }
        }
    }
}
