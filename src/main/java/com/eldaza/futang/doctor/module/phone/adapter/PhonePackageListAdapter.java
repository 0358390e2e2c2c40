/*
 * Shows service packages in a RecyclerView, one row per list entry, with the package title in each
 * row. Tapping a row opens the package create/edit screen for that package. The adapter keeps the
 * caller's list reference, so getItemCount and onBindViewHolder read its current contents, and
 * changes appear only after a notify call.
 */
package com.eldaza.futang.doctor.module.phone.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.mine.entity.ServicePackageBean;
import com.eldaza.futang.doctor.module.phone.PhoneCreateEditPackageActivity;

import java.util.List;

/**
 * 套餐列表适配器
 */

public class PhonePackageListAdapter extends RecyclerView.Adapter<PhonePackageListAdapter.ViewHolder> {
    private List<ServicePackageBean.ServicesBean.PackagesBean> mPackagesBeans;
    private Context mContext;

    public PhonePackageListAdapter(List<ServicePackageBean.ServicesBean.PackagesBean> packagesBeans, Context context) {
        this.mPackagesBeans = packagesBeans;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the RecyclerView's layout params
        // without adding it, since the RecyclerView attaches rows itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_phone_package_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The bean is final so the listener below can capture it. Every bind replaces the
        // listener, so a recycled row opens the package it now shows.
        final ServicePackageBean.ServicesBean.PackagesBean packagesBean = mPackagesBeans.get(position);
        holder.tv_package_title.setText(packagesBean.title);

        // 设置条目的点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 跳转到套餐编辑
                Intent intent = new Intent(mContext, PhoneCreateEditPackageActivity.class);
                // The package is handed over as separate extras, one key per field, rather than as
                // the bean.
                intent.putExtra("packageId", packagesBean.id);
                intent.putExtra("packagePrice", packagesBean.price);
                intent.putExtra("packageTimes", packagesBean.packageTimes);
                intent.putExtra("doctorDemand", packagesBean.doctorDemand);
                intent.putExtra("onlyHisUser", packagesBean.onlyHisUser);
                // The intent sets no new-task flag, so mContext is expected to be a context that
                // can start activities directly.
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list would throw here, so callers pass a list, possibly empty.
        return mPackagesBeans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_package_title)
        TextView tv_package_title;
        @BindView(R.id.tv_package_status)
        TextView tv_package_status;
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
