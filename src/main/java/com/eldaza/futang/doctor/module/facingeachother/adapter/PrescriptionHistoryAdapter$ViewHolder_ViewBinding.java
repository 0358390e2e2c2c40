/*
 * Connects a PrescriptionHistoryAdapter.ViewHolder to its row views for ButterKnife. The
 * constructor looks up each annotated id in the row and assigns the view to the matching holder
 * field, and unbind clears those fields again. Utils.findRequiredViewAsType throws if an id is
 * missing or has the wrong view type. The layout, the holder's @BindView ids and these lookups
 * must therefore stay in step.
 */
package com.eldaza.futang.doctor.module.facingeachother.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class PrescriptionHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PrescriptionHistoryAdapter.ViewHolder target;

  public PrescriptionHistoryAdapter$ViewHolder_ViewBinding(PrescriptionHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field description only feeds the exception message raised when the view cannot be
    // found or cast.
    target.tvPrescriPatName = Utils.findRequiredViewAsType(source, R.id.tv_prescri_pat_name, "field 'tvPrescriPatName'", TextView.class);
    target.tvPrescriPatSex = Utils.findRequiredViewAsType(source, R.id.tv_prescri_pat_sex, "field 'tvPrescriPatSex'", TextView.class);
    target.tvPrescriPatAge = Utils.findRequiredViewAsType(source, R.id.tv_prescri_pat_age, "field 'tvPrescriPatAge'", TextView.class);
    target.tvGoodsTypeName = Utils.findRequiredViewAsType(source, R.id.tv_goods_type_name, "field 'tvGoodsTypeName'", TextView.class);
    target.tvGoodsAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_all_price, "field 'tvGoodsAllPrice'", TextView.class);
    target.recyclerPrescriGoods = Utils.findRequiredViewAsType(source, R.id.recycler_prescri_goods, "field 'recyclerPrescriGoods'", RecyclerView.class);
    // dateTv is bound to tv_prescri_pat_time, an id not named after the field.
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.tv_prescri_pat_time, "field 'dateTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PrescriptionHistoryAdapter.ViewHolder target = this.target;
    // unbind may run only once: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrescriPatName = null;
    target.tvPrescriPatSex = null;
    target.tvPrescriPatAge = null;
    target.tvGoodsTypeName = null;
    target.tvGoodsAllPrice = null;
    target.recyclerPrescriGoods = null;
    target.dateTv = null;
  }
}
