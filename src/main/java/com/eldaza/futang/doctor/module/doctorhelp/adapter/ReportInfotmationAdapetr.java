/*
 * Binds each input's name and a tick drawn from its required value into rows. A tap proposes the
 * flipped value to one listener; the adapter changes nothing, so the tick moves only after the
 * bean's required value is set and the adapter notified.
 */
package com.eldaza.futang.doctor.module.doctorhelp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.doctorhelp.bean.ReportInfotmationBean;

import java.util.List;

/**
 * The inputs of the check-in form, each with a "required" tick. A tap reports the row and the
 * required value it asks for (1 required, 0 optional).
 */
public class ReportInfotmationAdapetr extends RecyclerView.Adapter<ReportInfotmationAdapetr.ViewHolder> {
    private Context mContext;
    private List<ReportInfotmationBean.InputsBean> mList;
    private OnItemClickListener onItemClickListener;

    public ReportInfotmationAdapetr(Context context, List<ReportInfotmationBean.InputsBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_report_information, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Final, so the click listener reads this row's bean when tapped.
        final ReportInfotmationBean.InputsBean bean = mList.get(position);
        holder.mTvName.setText(bean.getName());
        // Only required 1 is ticked; any other value shows the empty box.
        holder.mIvRequired.setImageResource(bean.getRequired() == 1 ? R.drawable.ic_dialog_selected : R.drawable.ic_dialog_un_selected);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Read at tap time, not bind time: a row holding 1 reports 0, any other value
                    // reports 1.
                    onItemClickListener.onClick(position, bean.getRequired() == 1 ? 0 : 1);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnItemClickListener {
        void onClick(int position, int type);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvName;
        ImageView mIvRequired;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_input_name);
            mIvRequired = itemView.findViewById(R.id.iv_input_required);
        }
    }
}
