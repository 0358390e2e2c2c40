/*
 * Binds a patient row showing avatar, name, gender with age, disease name, create time and a
 * status text. Two protected hooks, status and onRowClick, let subclasses change the status text
 * and the tap action. Both reuse the same layout and binding. MessageReportListAdapter overrides
 * both hooks, while PatientReportEndAdapter keeps the defaults.
 */
package com.eldaza.futang.doctor.module.report.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.DbDataTransformer;
import com.eldaza.futang.doctor.module.report.bean.PatientReportBean;
import com.eldaza.futang.doctor.utils.GlideUtils;

import java.util.List;

/**
 * Rows of new check-in applications: patient, diseases, apply time and status; a tap is
 * reported to the listener.
 */
public class PatientReportAdapter extends RecyclerView.Adapter<PatientReportAdapter.ViewHolder> {
    /**
     * Protected so subclasses such as MessageReportListAdapter can start activities with it.
     */
    protected Context mContext;
    /**
     * Private, so subclasses get beans only through the hook arguments.
     */
    private List<PatientReportBean> mList;
    private OnItemClickListener onItemClickListener;

    public PatientReportAdapter(Context context, List<PatientReportBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_patient_report, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final PatientReportBean bean = mList.get(position);
        GlideUtils.loadUserImage(mContext, bean.getAvatar(), holder.ivHeader);
        holder.tvName.setText(bean.getPatName());
        // The gender label from DbDataTransformer and the age are joined with a single space.
        holder.tvInfo.setText(DbDataTransformer.getGender(bean.getPatGender()) + " " + bean.getPatAge());
        // TextUtils.isEmpty treats null and "" alike, so both show "无".
        holder.tvDisease.setText(TextUtils.isEmpty(bean.getDiseaseName()) ? "无" : bean.getDiseaseName());
        holder.tvTime.setText(bean.getCreateTime());
        // Routed through the overridable hook instead of reading the status label directly.
        holder.tvStatus.setText(status(bean));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegates so a subclass can replace the tap behavior; bean and position are the
                // values captured at bind time.
                onRowClick(bean, position);
            }
        });
    }

    /** The row's status text. */
    protected CharSequence status(PatientReportBean bean) {
        // Default for the base and end lists; MessageReportListAdapter returns the last message
        // instead.
        return bean.getStatusLabel();
    }

    /** A tapped row: reported to the listener. */
    protected void onRowClick(PatientReportBean bean, int position) {
        // Without a listener, a tap in the base behavior does nothing; the type sent is always 1.
        if (onItemClickListener != null) {
            onItemClickListener.onClick(position, 1);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields an empty adapter.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivHeader;
        TextView tvName;
        TextView tvInfo;
        TextView tvDisease;
        TextView tvTime;
        TextView tvStatus;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivHeader = itemView.findViewById(R.id.iv_header);
            tvName = itemView.findViewById(R.id.tv_pat_name);
            tvInfo = itemView.findViewById(R.id.tv_pat_info);
            tvDisease = itemView.findViewById(R.id.tv_disease);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvStatus = itemView.findViewById(R.id.tv_status);
        }
    }

    public interface OnItemClickListener {
        void onClick(int position, int type);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
