/*
 * Builds one group per visit record, with a label line and a nested list of order rows. Those rows
 * are inflated into a LinearLayout inside the group instead of a nested RecyclerView. Tapping an
 * order row puts that order into an Intent and opens OutpatientDepartmentDetailActivity.
 */
package com.eldaza.futang.doctor.module.report.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.patient.record.VisitingRecordBean;
import com.eldaza.futang.doctor.module.report.OutpatientDepartmentDetailActivity;
import com.eldaza.futang.doctor.module.report.presenter.AMedicalRecordskPresenter;

import java.util.List;

/**
 * Visit history of the patient tab: one group per record (type "1" visit 就诊, "2" inquiry 问诊, and
 * its date) with its orders; an order opens OutpatientDepartmentDetailActivity.
 */
public class MedicalRecordAdapter extends RecyclerView.Adapter<MedicalRecordAdapter.ViewHolder> {
    private List<VisitingRecordBean> mList;
    private Activity mActivity;
    private AMedicalRecordskPresenter mPresenter;

    public MedicalRecordAdapter(List<VisitingRecordBean> list, Activity activity, AMedicalRecordskPresenter presenter) {
        this.mList = list;
        this.mActivity = activity;
        this.mPresenter = presenter;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_medical_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        VisitingRecordBean bean = mList.get(position);
        // Only type "1" gets the 就诊 label; any other value, including null, gets 问诊. For example,
        // type "2" gives "问诊 " followed by the visit date.
        holder.tvDate.setText(("1".equals(bean.getType()) ? "就诊 " : "问诊 ") + bean.getVisitDate());
        // The holder is recycled, so without clearing it, the order rows of a previously shown
        // record would stay and the new rows would be appended after them.
        holder.linOrders.removeAllViews();
        // A record with null orders shows just its label line, and the container stays empty after
        // the clear above.
        if (bean.getOrders() == null) {
            return;
        }
        // final so the click listener below can capture this exact order object.
        for (final VisitingRecordBean.OrdersBean order : bean.getOrders()) {
            // Inflated against linOrders for its layout params but not attached, because addView
            // at the end of the loop attaches it.
            View row = LayoutInflater.from(mActivity).inflate(R.layout.item_medical_record_order, holder.linOrders, false);
            ((TextView) row.findViewById(R.id.tv_dept_name)).setText(order.getDeptName());
            ((TextView) row.findViewById(R.id.tv_doctor_name)).setText(order.getDoctorName());
            ((TextView) row.findViewById(R.id.tv_info)).setText(order.getInfo());
            ((TextView) row.findViewById(R.id.tv_visit_time)).setText(order.getVisitTime());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, OutpatientDepartmentDetailActivity.class);
                    // putExtra only accepts an object that is Serializable or Parcelable, so
                    // OrdersBean must remain one of them.
                    intent.putExtra("bean", order);
                    mActivity.startActivity(intent);
                }
            });
            holder.linOrders.addView(row);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no groups.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDate;
        LinearLayout linOrders;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tv_date);
            linOrders = itemView.findViewById(R.id.lin_orders);
        }
    }
}
