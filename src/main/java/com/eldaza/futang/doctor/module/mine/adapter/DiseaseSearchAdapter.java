/*
 * Shows disease search results in a RecyclerView, one row per disease with its department name and
 * disease name. Callers replace the whole list with addAll or empty it with clear, and both redraw
 * every row. Tapping a row passes its position, disease id and name to the listener set with
 * setOnDiseaseItemClickListener, if one is set.
 */
package com.eldaza.futang.doctor.module.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.mine.AdeptAddActivity;
import com.eldaza.futang.doctor.module.mine.entity.DeptDiseaseBean;

import java.util.ArrayList;
import java.util.List;

public class DiseaseSearchAdapter extends RecyclerView.Adapter<DiseaseSearchAdapter.ViewHolder> {
    private Context mContext;

    /**
     * While this is null, taps on rows do nothing.
     */
    private AdeptAddActivity.OnDiseaseItemClickListener mOnDiseaseItemClickListener;

    public void setOnDiseaseItemClickListener(AdeptAddActivity.OnDiseaseItemClickListener onDiseaseItemClickListener) {
        mOnDiseaseItemClickListener = onDiseaseItemClickListener;
    }

    /**
     * The adapter owns this list: addAll adds the caller's entries to it and does not keep the
     * caller's list.
     */
    private List<DeptDiseaseBean.DiseasesBean> mDataList;

    public DiseaseSearchAdapter(Context context) {
        this.mContext = context;
        this.mDataList = new ArrayList<>();
    }

    /**
     * The old entries are cleared first, so an empty list gives an empty view. A null list throws,
     * because ArrayList.addAll rejects null.
     */
    public void addAll(List<DeptDiseaseBean.DiseasesBean> data) {
        mDataList.clear();
        mDataList.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_dept_disease_search_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        DeptDiseaseBean.DiseasesBean disease = mDataList.get(position);
        holder.mItemDeptNameTv.setText(disease.getDeptName());
        holder.mItemDiseaseNameTv.setText(disease.getName());

        // The handler is set on every bind because a recycled row still holds the handler of its
        // last item. It reports the position and disease captured at this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDiseaseItemClickListener != null) {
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
        @BindView(R.id.item_dept_name_tv)
        TextView mItemDeptNameTv;
        @BindView(R.id.item_disease_name_tv)
        TextView mItemDiseaseNameTv;

        ViewHolder(View view) {
            super(view);
            // This fills the two annotated fields through the generated binding, which throws if
            // the row layout lacks either id.
            ButterKnife.bind(this, view);
        }
    }
}
