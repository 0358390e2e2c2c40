/*
 * Binds the right-hand list of one department's sub-departments by name, highlighting the entry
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

public class InqDeptRightAdapter extends BaseQuickAdapter<PlusHospDeptBean.SubDeptsDTO, BaseViewHolder> {

    private Context mActivity;

    public InqDeptRightAdapter(Context activity, List<PlusHospDeptBean.SubDeptsDTO> data) {
        super(R.layout.view_standard_child_item, data);

        this.mActivity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder helper, PlusHospDeptBean.SubDeptsDTO item) {
        // A null item leaves the row as it was last bound.
        if (item != null) {
            helper.setText(R.id.title, item.hospDeptName);
            TextView tv = helper.getView(R.id.title);
            TextPaint paint = tv.getPaint();
            // Selection shows as colour, bold text, size 16 and the imv_selected marker. The else
            // branch undoes each of these, so a reused row keeps no stale highlight.
            if (item.isSelected) {
                tv.setTextColor(mActivity.getResources().getColor(R.color.c3955EE));
                paint.setFakeBoldText(true);
                tv.setTextSize(16);
                helper.setVisible(R.id.imv_selected, true);
            } else {
                tv.setTextColor(mActivity.getResources().getColor(R.color.color_default_title_text));
                paint.setFakeBoldText(false);
                tv.setTextSize(14);
                helper.setVisible(R.id.imv_selected, false);
            }

        }
    }
}
