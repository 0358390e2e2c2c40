/*
 * Binds one patient's service packages as rows of package name, price and valid date. A tap on a
 * row sends its position to the listener. The caller then looks up the PricesBean in its own list.
 */
package com.eldaza.futang.doctor.module.report.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.report.bean.PatientServiceBean;

import java.util.List;

/**
 * The service packages of one patient with their prices for this patient; a tap reports the row.
 */
public class ServicePriceAdapter extends RecyclerView.Adapter<ServicePriceAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Held as given; a null list means no rows.
     */
    private List<PatientServiceBean.PricesBean> mList;
    private OnItemClickListener onItemClickListener;

    public ServicePriceAdapter(Context context, List<PatientServiceBean.PricesBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_service_price, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        PatientServiceBean.PricesBean bean = mList.get(position);
        holder.tvName.setText(bean.getPackageName());
        // The price is shown as the bean provides it, with no formatting or currency added here.
        holder.tvPrice.setText(bean.getPrice());
        holder.tvValidDate.setText(bean.getValidDate());
        // The whole row takes the tap, and the listener is re-set on each bind so it carries this
        // bind's position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Only the position is sent; nothing happens when no listener is registered.
                    onItemClickListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvPrice;
        TextView tvValidDate;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_package_name);
            tvPrice = itemView.findViewById(R.id.tv_package_price);
            tvValidDate = itemView.findViewById(R.id.tv_valid_date);
        }
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
