/*
 * Lists the nutrition items of a prescription history entry, one row per SingleRecipesDTO, showing
 * name, quantity and price. The caller's list is held by reference, so getItemCount follows its
 * current size. Holder finds the three TextViews once per inflated row, and onBindViewHolder only
 * formats and copies values.
 */
package com.eldaza.futang.doctor.module.facingeachother.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.facingeachother.bean.PrescriptionHistoryInfoBean;

import java.util.List;

public class NourishmentInfoAdapter extends RecyclerView.Adapter<NourishmentInfoAdapter.Holder> {
    private List<PrescriptionHistoryInfoBean.SingleRecipesDTO> infoList;

    public NourishmentInfoAdapter(List<PrescriptionHistoryInfoBean.SingleRecipesDTO> infoList) {
        this.infoList = infoList;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nourishment_info, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PrescriptionHistoryInfoBean.SingleRecipesDTO recipesDTO = infoList.get(position);
        holder.nameTv.setText(recipesDTO.getName()); // 商品名称
        // Quantity is shown with an "x" prefix, e.g. 2 becomes "x2".
        holder.countTv.setText("x" + recipesDTO.getQuantity()); // 数量
        // The price string is parsed as a double and formatted to two decimals, e.g. "12.5"
        // becomes "¥12.50". getPrice must hold a numeric string, since Double.valueOf throws
        // otherwise. String.format without a Locale uses the device default, so the decimal
        // separator follows device settings.
        holder.priceTv.setText("¥" +  String.format("%.2f", Double.valueOf(recipesDTO.getPrice())));// 价格
    }

    @Override
    public int getItemCount() {
        return infoList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView nameTv, priceTv, countTv;

        public Holder(@NonNull View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.nameTv);
            priceTv = itemView.findViewById(R.id.priceTv);
            countTv = itemView.findViewById(R.id.countTv);
        }
    }
}
