/*
 * Fills one editable drug row of a prescription for each SelectDrugsBean. The row shows name,
 * quantity, dosage and usage text, along with a price and stock styling. The minus, plus and
 * delete controls are registered as child clicks, so the owner's item-child click listener handles
 * them. Stock status then decides whether the row offers the quantity stepper or the delete
 * action.
 */
package com.eldaza.futang.doctor.module.template.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.facingeachother.bean.SelectDrugsBean;

import java.util.List;

public class PresEditDrugsAdapter extends BaseQuickAdapter<SelectDrugsBean, BaseViewHolder> {
    public PresEditDrugsAdapter(List<SelectDrugsBean> data) {
        super(R.layout.item_pres_edit_drugs_view, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, SelectDrugsBean item) {
        // The quantity is concatenated with "" so it is set as text; passing the bare int would be
        // read as a string resource id. Empty or null spec and advice fall back to "无".
        helper.setText(R.id.tv_pres_drugs_edit_goods_name, item.getName())
                .setText(R.id.tv_pres_drug_edit_oods_num, item.getQuantity() + "")
                .setText(R.id.tv_pres_drug_edit_oods_days, item.getTakeDays())
                .setText(R.id.tv_pres_drug_edit_oods_mode, item.getTakeMode())
                .setText(R.id.tv_pres_drug_edit_oods_specifications, TextUtils.isEmpty(item.getSpec()) ? "无" : item.getSpec())
                .setText(R.id.tv_pres_drug_edit_oods_medical_advice, !TextUtils.isEmpty(item.getAdvice()) ? item.getAdvice() : "无")
                .setText(R.id.tv_pres_drug_edit_oods_consumption, item.getDosage())
                .setText(R.id.tv_pres_drug_edit_oods_frequency, item.getTakeFrequency());

        // Each registered id reaches the adapter's item-child click listener with this row's
        // position, and the listener tells the three apart by the id.
        helper.addOnClickListener(R.id.image_pres_drug_edit_oods_remove);
        helper.addOnClickListener(R.id.image_pres_drug_edit_oods_add);
        helper.addOnClickListener(R.id.tv_drug_edit_delete);

        TextView tv_pres_drug_edit_oods_price = helper.getView(R.id.tv_pres_drug_edit_oods_price);
        // An empty price clears the view's text.
        if (!TextUtils.isEmpty(item.getPrice())) {
            tv_pres_drug_edit_oods_price.setText("¥" + item.getPrice());
        } else {
            tv_pres_drug_edit_oods_price.setText("");
        }


        // Status 0 shows the out-of-stock label and the delete button, hides the quantity stepper
        // and greys the price. Any other status does the reverse. Both branches set every view
        // because recycled holders keep the last row's state.
        if (item.getStatus() == 0) {
            //无货
            helper.setGone(R.id.tv_drug_edit_status, true);//无货
            helper.setGone(R.id.tv_drug_edit_delete, true);//删除
            helper.setGone(R.id.lin_drug_edit_sum_operation, false);//修改数量
            tv_pres_drug_edit_oods_price.setTextColor(mContext.getResources().getColor(R.color.color_c999999));

        } else {
            //有货
            helper.setGone(R.id.tv_drug_edit_status, false);//无货
            helper.setGone(R.id.tv_drug_edit_delete, false);//删除
            helper.setGone(R.id.lin_drug_edit_sum_operation, true);//修改数量
            tv_pres_drug_edit_oods_price.setTextColor(mContext.getResources().getColor(R.color.cF85849));
        }
    }
}
