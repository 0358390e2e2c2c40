/*
 * Binds each patient bean to one row of the view_select_pat_item layout. The row shows name,
 * gender and age on one line and the ID-card number on another. It then shows either the labelled
 * medical card number or a registration prompt when that number is empty.
 */
package com.eldaza.futang.doctor.module.main.referral.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.main.referral.bean.ReferralPatInfoBean;

import java.util.List;

public class SelectPatItemAdapter extends BaseQuickAdapter<ReferralPatInfoBean, BaseViewHolder> {
    private Context mActivity;

    public SelectPatItemAdapter(Context context, List<ReferralPatInfoBean> beanList) {
        super(R.layout.view_select_pat_item, beanList);
        this.mActivity = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, ReferralPatInfoBean item) {
        // A null item sets no text at all for the row.
        if (item != null) {
            // The three values are joined with single spaces. An age of 30 therefore ends the line
            // with " 30", and any null value is printed as "null" by string concatenation.
            helper.setText(R.id.tv_pat_name, item.getPatName() + " "
                    + item.getGender() + " " + item.getAge())
                    .setText(R.id.tv_pat_idCardId, "身份证号：" + item.getIdCardId());
            // TextUtils.isEmpty treats null and "" alike, so both show the registration prompt.
            if (!TextUtils.isEmpty(item.getMedCardNo())) {
                helper.setText(R.id.tv_pat_medCardId, "二维码号：" + item.getMedCardNo());
            } else {
                helper.setText(R.id.tv_pat_medCardId, "注册二维码");
            }
        }
    }

}
