/*
 * Shows the dosing details of each SingleRecipesDTO in a plain RecyclerView adapter, one row per
 * entry of the list passed in. Each row has the name, spec, course length, frequency, mode, dosage
 * and advice. onCreateViewHolder inflates item_drag_info, and the Holder looks up its seven
 * TextViews once, so binding only copies fields across. The caller's list is held by reference,
 * not copied, so the row count follows that list's current size.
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

public class DragInfoAdapter extends RecyclerView.Adapter<DragInfoAdapter.Holder> {
    private List<PrescriptionHistoryInfoBean.SingleRecipesDTO> infoList;

    public DragInfoAdapter(List<PrescriptionHistoryInfoBean.SingleRecipesDTO> infoList) {
        this.infoList = infoList;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drag_info, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PrescriptionHistoryInfoBean.SingleRecipesDTO recipesDTO = infoList.get(position);
        holder.nameTv.setText(recipesDTO.getName()); // 商品名称
        holder.normTv.setText(recipesDTO.getSpec());// 规格
        // Concatenating with "" turns the course length into a string, so setText receives text
        // whatever type getTakeDays returns.
        holder.daysTv.setText(recipesDTO.getTakeDays() + "");// 疗程
        holder.rateTv.setText(recipesDTO.getTakeFrequency());// 频率
        holder.waysTv.setText(recipesDTO.getTakeMode());// 方式
        holder.countTv.setText(recipesDTO.getDosage());// 用量
        holder.noteTv.setText(recipesDTO.getAdvice());// 医嘱
    }

    @Override
    public int getItemCount() {
        return infoList.size();
    }

    /**
     * Caches the row's TextViews, found by id when the row is inflated, so onBindViewHolder does
     * no view lookups.
     */
    static class Holder extends RecyclerView.ViewHolder {
        TextView nameTv, normTv, daysTv, rateTv, waysTv, countTv, noteTv;

        public Holder(@NonNull View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.nameTv);
            normTv = itemView.findViewById(R.id.normTv);
            daysTv = itemView.findViewById(R.id.daysTv);
            rateTv = itemView.findViewById(R.id.rateTv);
            waysTv = itemView.findViewById(R.id.waysTv);
            countTv = itemView.findViewById(R.id.countTv);
            noteTv = itemView.findViewById(R.id.noteTv);
        }
    }
}
