/*
 * Renders each ImitateOrderBean as a row showing the patient's avatar, name, gender with age, and
 * dieases text. Each row exposes a go_prescribing button. The list given to the constructor backs
 * the adapter, and the stored context is used for avatar loading.
 */
package com.eldaza.futang.doctor.module.prescribing.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.DbDataTransformer;
import com.eldaza.futang.doctor.common.weight.CircleImageView;
import com.eldaza.futang.doctor.module.prescribing.bean.ImitateOrderBean;
import com.eldaza.futang.doctor.utils.GlideUtils;

import java.util.List;

public class ImitateOrderAdapter extends BaseQuickAdapter<ImitateOrderBean, BaseViewHolder> {

    private Context mContext;

    public ImitateOrderAdapter(Context context,List<ImitateOrderBean> remoteOrderListBeans) {
        super(R.layout.item_imitate_order_view,remoteOrderListBeans);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ImitateOrderBean item) {
        // Registers go_prescribing as a child view whose taps BaseQuickAdapter reports through its
        // child click listener. The host must set that listener for the button to do anything.
        helper.addOnClickListener(R.id.go_prescribing);
        // 患者头像
        GlideUtils.loadUserImage(mContext, item.patAvatarUrl, (CircleImageView) helper.getView(R.id.patAvatarUrl));
        // The gender int is turned into text by DbDataTransformer.getGender and joined to the age
        // string with one space between them.
        helper.setText(R.id.patName, item.patName)
                .setText(R.id.pat_info, DbDataTransformer.getGender(item.patGender)+" "+item.patAge)
                .setText(R.id.dieases, item.dieases);
    }
}
