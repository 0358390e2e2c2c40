/*
 * Shows each day's date text in one item and reports the tapped position. The list is read live,
 * so to move the highlight the caller changes the select flags on the shared list and notifies.
 */
package com.eldaza.futang.doctor.module.patient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.patient.entity.PatientListDateBean;

import java.util.List;

/**
 * The horizontal strip of visit days in PatientListActivity. The day whose select flag is set is
 * highlighted; a tap reports the position and the activity moves the flag.
 */
public class PatientDateListAdapter extends RecyclerView.Adapter<PatientDateListAdapter.ViewHolder> {
    private List<PatientListDateBean> mDateList;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public PatientDateListAdapter(List<PatientListDateBean> dateList, Context context) {
        mDateList = dateList;
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_patient_date_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        PatientListDateBean bean = mDateList.get(position);
        holder.tvDate.setText(bean.getDate());
        // Selected state and text colour are both set on every bind, highlighted or not. This way
        // a recycled view never keeps the previous day's look.
        holder.tvDate.setSelected(bean.isSelect());
        // Resources.getColor(int) resolves the colour resource without a theme.
        holder.tvDate.setTextColor(mContext.getResources().getColor(bean.isSelect()
                ? R.color.surver_new_color : R.color.color_normal_text_black));
        // The listener captures this bind's position; the adapter itself never changes any flag.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDateList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Holds the single date TextView, found once per inflated item.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDate;

        ViewHolder(View view) {
            super(view);
            tvDate = view.findViewById(R.id.tv_patient_date);
        }
    }
}
