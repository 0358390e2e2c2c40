/*
 * Binds a list of PresMessageDrugBean rows into the view_pres_message_item layout.
 * BaseQuickAdapter calls convert once for each row it shows, passing that row's holder. Each row
 * shows the drug name, an optional specification and a quantity.
 */
package com.eldaza.futang.doctor.module.report.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.report.bean.PresMessageDrugBean;

import java.util.List;

public class OneKeyContinuationPresMessageAdapter extends BaseQuickAdapter<PresMessageDrugBean, BaseViewHolder> {

    private Context mContext;

    public OneKeyContinuationPresMessageAdapter(Context context, List<PresMessageDrugBean> remoteOrderListBeans) {
        super(R.layout.view_pres_message_item, remoteOrderListBeans);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PresMessageDrugBean item) {
        helper.setText(R.id.tv_drug_name, item.name);
        // Both branches set the spec view's visibility, because a recycled holder keeps whatever
        // the previous item left. A null or empty specification hides the view, and any other
        // value shows it with the text.
        if (TextUtils.isEmpty(item.specification)) {
            helper.setGone(R.id.tv_spec, false);
        } else {
            helper.setText(R.id.tv_spec, item.specification);
            helper.setGone(R.id.tv_spec,  true);
        }
        // The count comes from initQuantity, not quantity, with an x in front, so an initQuantity
        // of 3 shows as x3.
        helper.setText(R.id.tv_drug_count, "x" + item.initQuantity);
    }
}
