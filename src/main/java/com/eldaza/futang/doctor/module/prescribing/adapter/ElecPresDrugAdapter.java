/*
 * Binds each prescribed drug to one row of item_elec_pres_drug, showing its Name, its Count after
 * an "x", and its Instructions after a fixed usage label.
 */
package com.eldaza.futang.doctor.module.prescribing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.prescribing.bean.ElecPresRecipeDrugBean;

public class ElecPresDrugAdapter extends BaseQuickAdapter<ElecPresRecipeDrugBean, BaseViewHolder> {
    public ElecPresDrugAdapter(){
        super(R.layout.item_elec_pres_drug);
    }
    @Override
    protected void convert(BaseViewHolder helper, ElecPresRecipeDrugBean item) {
        helper.setText(R.id.tv_drug_name,item.Name);
        // Count 3 is shown as "x3"; Count 0 is shown as "x0".
        helper.setText(R.id.tv_drug_num,"x"+item.Count);
        helper.setText(R.id.tv_drug_instructions,"用法用量: "+item.Instructions);
    }
}
