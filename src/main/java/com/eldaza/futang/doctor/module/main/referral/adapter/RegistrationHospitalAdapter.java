/*
 * A plain RecyclerView adapter for the hospital picker. Each row shows a hospital logo and name
 * from a RegHospital, and tapping the row reports its index through OnItemClickListener. Views are
 * bound by ButterKnife in ViewHolder, whose generated binding class fills ivHeader and
 * tv_reg_hos_name. The list is held by reference, so a caller that changes it must notify the
 * adapter.
 */
package com.eldaza.futang.doctor.module.main.referral.adapter;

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

public class RegistrationHospitalAdapter extends RecyclerView.Adapter<RegistrationHospitalAdapter.ViewHolder>  {

    /**
     * getItemCount and onBindViewHolder read this list directly.
     */
    private List<RegHospital> mApplyList;
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public RegistrationHospitalAdapter(List<RegHospital> mApplyList, Context mContext) {
        this.mApplyList = mApplyList;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建ViewHolder，返回每一项的布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_registration_hospital, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RegistrationHospitalAdapter.ViewHolder holder, final int position) {
        //将数据绑定到布局
        RegHospital bean = mApplyList.get(position);
        // A null bean leaves the recycled row's old logo, text and click listener in place.
        if (bean != null){
            GlideUtils.loadRoundImage(mContext, bean.getLogoUrl(), holder.ivHeader);
            holder.tv_reg_hos_name.setText(bean.getHospName());
            // A new listener is set on each bind, and it reports the position captured at bind
            // time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The listener is checked when the tap happens, so one set after rows are
                        // bound is still used.
                        onItemClickListener.onClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        //返回列表数目
        return mApplyList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The fields are package-private because the generated binding class assigns them
         * directly.
         */
        @BindView(R.id.imv_reg_hos_img)
        ImageView ivHeader;
        @BindView(R.id.tv_reg_hos_name)
        TextView tv_reg_hos_name;
        ViewHolder(View itemView) {
            super(itemView);
            // Called after super so that itemView is already set; it fills the annotated fields
            // through the generated binding.
            ButterKnife.bind(this,itemView);
        }
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public interface OnItemClickListener {
        void onClick(int position);
    }
}
