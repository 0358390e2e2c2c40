/*
 * The activity fills departments through addAll and may preselect a row with setSelected; each
 * bind reads a department's name and selectNum and compares its position with mSelected. A tap
 * stores the new position, redraws all rows and passes the department id as a string, with the
 * position, to the listener.
 */
package com.eldaza.futang.doctor.module.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.mine.AdeptAddActivity;
import com.eldaza.futang.doctor.module.mine.entity.DeptDiseaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Left column of AdeptAddActivity: one row per department with the number of diseases ticked in
 * it. The selected row is highlighted, and a tap selects it and reports it to the listener.
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Owned by the adapter: addAll copies the given items in, so later changes to the caller's
     * list are not seen until addAll runs again.
     */
    private List<DeptDiseaseBean> mDataList = new ArrayList<>();
    /**
     * -1 means no row is highlighted; the value is never range-checked, so a position past the
     * list simply matches no row.
     */
    private int mSelected = -1;
    private AdeptAddActivity.OnMenuItemClickListener mOnMenuItemClickListener;

    public MenuAdapter(Context context) {
        mContext = context;
    }

    public void setOnMenuItemClickListener(AdeptAddActivity.OnMenuItemClickListener onMenuItemClickListener) {
        mOnMenuItemClickListener = onMenuItemClickListener;
    }

    public void addAll(List<DeptDiseaseBean> data) {
        mDataList.clear();
        mDataList.addAll(data);
        // Redrawing every row also refreshes each selectNum badge after the activity changes
        // counts.
        notifyDataSetChanged();
    }

    public void setSelected(int position) {
        mSelected = position;
        // Only the position is stored, so a full redraw is what clears the highlight on the old
        // row and sets it on the new one.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_adept_menu_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final DeptDiseaseBean bean = mDataList.get(position);
        holder.mMenuNameTv.setText(bean.getDeptName());
        // The count shows only once something in the department is ticked.
        holder.mMenuNumTv.setText(String.valueOf(bean.getSelectNum()));
        holder.mMenuNumTv.setVisibility(bean.getSelectNum() > 0 ? View.VISIBLE : View.GONE);
        // Selection is tracked by position, not by department, so replacing the list through
        // addAll keeps the same index highlighted.
        holder.itemView.setSelected(position == mSelected);
        holder.mMenuNameTv.setTextColor(mContext.getResources().getColor(position == mSelected
                ? R.color.colorAccent : R.color.color_normal_text_black));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time; the list changes only in addAll, which
                // redraws every row and rebinds these listeners.
                setSelected(position);
                if (mOnMenuItemClickListener != null) {
                    // deptId is already a String, so String.valueOf returns it unchanged, or the
                    // text "null" when it is null.
                    mOnMenuItemClickListener.onClick(String.valueOf(bean.getDeptId()), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mMenuNameTv;
        TextView mMenuNumTv;

        ViewHolder(View view) {
            super(view);
            mMenuNameTv = view.findViewById(R.id.adept_menu_name_tv);
            mMenuNumTv = view.findViewById(R.id.adept_menu_num_tv);
        }
    }
}
