/*
 * Binds each referral hospital as a row showing its name and its logo, loaded as a rounded image
 * through GlideUtils.
 */
package com.eldaza.futang.doctor.module.main.referralplus.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.main.referralplus.bean.RegReferralHospitalBean;
import com.eldaza.futang.doctor.utils.GlideUtils;

import java.util.List;

public class RegPlusHospAdapter extends BaseQuickAdapter<RegReferralHospitalBean, BaseViewHolder> {

    private Context mContext;

    public RegPlusHospAdapter(Context context, List<RegReferralHospitalBean> data) {
        super(R.layout.item_reg_hosp_plus, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RegReferralHospitalBean re) {
        // The logo is loaded again on each bind, so a recycled row shows its own hospital's logo.
        GlideUtils.loadRoundImage(mContext, re.logoUrl, (ImageView) helper.getView(R.id.imv_reg_hos_plus_img));
        helper.setText(R.id.tv_reg_hos_plus_name, re.hospName);
    }

}
