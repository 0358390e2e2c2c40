/*
 * Shows a list of hospitals as rows of logo, name and grade, and reports which row was tapped. The
 * caller's list is held, not copied, so its current size drives getItemCount. Rows are inflated in
 * onCreateViewHolder and their views are found by the holder's bind call. onBindViewHolder then
 * fills each row from its item, and its click handler forwards the row position to whatever
 * listener was set.
 */
package com.eldaza.futang.doctor.module.remote.apply.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.main.referral.bean.RegHospital;
import com.eldaza.futang.doctor.utils.GlideUtils;

import java.util.List;

public class ConsultationHospitalListAdapter extends RecyclerView.Adapter<ConsultationHospitalListAdapter.ViewHolder> {
    private List<RegHospital> mApplyList;
    private Context mContext;
    public ConsultationHospitalListAdapter(List<RegHospital> applyList,Context context) {
        this.mApplyList = applyList;
        this.mContext = context;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_remote_hospital, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        RegHospital applyBean = mApplyList.get(position);
        // A null entry is skipped, so a recycled holder keeps what it last displayed and its
        // previous click handler.
        if(applyBean != null){
            GlideUtils.loadRoundImage(mContext, applyBean.getLogoUrl(), holder.ivHeader);
            holder.tv_remote_hos_name.setText(applyBean.getHospName());
            holder.tv_hosp_grade.setText(applyBean.getMedlevelTitle());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The position passed is the one captured when the row was bound; with no
                        // listener set the tap is ignored.
                        onItemClickListener.onClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mApplyList.size();
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imv_remote_hos_img)
        ImageView ivHeader;
        @BindView(R.id.tv_remote_hos_name)
        TextView tv_remote_hos_name;
        @BindView(R.id.tv_hosp_grade)
        TextView tv_hosp_grade;


        ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView by id, so a missing or mistyped view throws
            // here, when the row is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
