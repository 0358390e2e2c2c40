/*
 * The activity loads a department's diseases with addAll; each bind picks either the locked look,
 * for diseases whose data flag selected is non-zero, or the editable look driven by the local
 * ismSelected flag. Taps only forward position, disease id and name to the listener; this adapter
 * never changes ismSelected, so the tick changes only when that flag is updated elsewhere and the
 * list is redrawn.
 */
package com.eldaza.futang.doctor.module.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.mine.AdeptAddActivity;
import com.eldaza.futang.doctor.module.mine.entity.DeptDiseaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Right column of AdeptAddActivity: the diseases of the open department with a tick box. Diseases
 * the doctor already has (selected != 0) show as added and greyed.
 */
public class MenuItemAdapter extends RecyclerView.Adapter<MenuItemAdapter.ViewHolder> {
    private Context mContext;
    /**
     * addAll copies references, so these are the same DiseasesBean objects the caller holds, and
     * flag changes made on them show after a redraw.
     */
    private List<DeptDiseaseBean.DiseasesBean> mDataList = new ArrayList<>();
    private AdeptAddActivity.OnDiseaseItemClickListener mOnDiseaseItemClickListener;

    public MenuItemAdapter(Context context) {
        mContext = context;
    }

    public void setOnDiseaseItemClickListener(AdeptAddActivity.OnDiseaseItemClickListener onDiseaseItemClickListener) {
        mOnDiseaseItemClickListener = onDiseaseItemClickListener;
    }

    public void addAll(List<DeptDiseaseBean.DiseasesBean> data) {
        mDataList.clear();
        mDataList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_adept_disease_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final DeptDiseaseBean.DiseasesBean disease = mDataList.get(position);
        holder.mDiseaseNameTv.setText(disease.getName());
        // Example: selected = 1 gives grey text, a checked box and a disabled icon whatever
        // ismSelected holds; selected = 0 gives black text and a tick that follows ismSelected.
        if (disease.getSelected() != 0) {
            holder.mDiseaseNameTv.setTextColor(mContext.getResources().getColor(R.color.color_c999999));
            holder.mDiseaseCheckIv.setImageResource(R.mipmap.ic_checkbox_checked);
            // Only the icon is disabled; the row's click listener still fires, so the listener
            // also receives taps on already added diseases.
            holder.mDiseaseCheckIv.setEnabled(false);
        } else {
            // Colour and enabled state are reset in this branch because a recycled holder may
            // still carry the locked look of another row.
            holder.mDiseaseNameTv.setTextColor(mContext.getResources().getColor(R.color.color_normal_text_black));
            holder.mDiseaseCheckIv.setImageResource(disease.ismSelected() ? R.mipmap.ic_checkbox_checked : R.mipmap.ic_checkbox_unchecked);
            holder.mDiseaseCheckIv.setEnabled(true);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDiseaseItemClickListener != null) {
                    // The position is the index in this adapter's list for the open department,
                    // not an index across departments.
                    mOnDiseaseItemClickListener.onClick(position, disease.getDiseaseId(), disease.getName());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mDiseaseNameTv;
        ImageView mDiseaseCheckIv;

        ViewHolder(View view) {
            super(view);
            mDiseaseNameTv = view.findViewById(R.id.adept_disease_name_tv);
            mDiseaseCheckIv = view.findViewById(R.id.adept_disease_check_iv);
        }
    }
}
