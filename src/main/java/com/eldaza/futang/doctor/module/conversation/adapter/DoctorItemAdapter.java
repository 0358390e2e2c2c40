/*
 * Shows a selectable list of doctors, each row with an avatar, a name, an optional department and
 * a selection mark, and filters the list by name. addAll fills a full list and a visible list with
 * the same item objects. onSearchChanged rebuilds only the visible list from the full one, and
 * getItemCount and binding read the visible list. A row click flips the item's selected flag,
 * redraws the row and reports the position, doctor id and new state to the listener. Because both
 * lists share objects, a selection made while filtered stays set when the filter is cleared.
 */
package com.eldaza.futang.doctor.module.conversation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.log.CommonLog;

import com.bumptech.glide.Glide;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CircleImageView;
import com.eldaza.futang.doctor.module.conversation.DoctorSelectActivity;
import com.eldaza.futang.doctor.module.doctor.bean.NewDoctorItem;

import java.util.ArrayList;
import java.util.List;

public class DoctorItemAdapter extends RecyclerView.Adapter<DoctorItemAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Rows currently displayed; after a search this is a subset of mAllDoctorList.
     */
    private List<NewDoctorItem> mDoctorList;
    /**
     * Every doctor from the last addAll, used as the source for each search.
     */
    private List<NewDoctorItem> mAllDoctorList;
    private DoctorSelectActivity.OnDoctorSelectedListener mOnDoctorSelectedListener;
    /**
     * When true, rows hide the department line; the flag is read at bind time only.
     */
    private boolean isDelete;

    public DoctorItemAdapter(Context context) {
        mContext = context;
        mDoctorList = new ArrayList<>();
        mAllDoctorList = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_doctor_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        //设置自定义数据
        final NewDoctorItem bean = mDoctorList.get(i);
        Glide.with(mContext).load(bean.doctorAvatarUrl).into(viewHolder.mDoctorAvatarIv);
        viewHolder.mDoctorNameTv.setText(bean.doctorName);

        //删除时，科室不显示
        viewHolder.mDoctorDeptTv.setVisibility(View.GONE);
        if (!isDelete) {
            viewHolder.mDoctorDeptTv.setVisibility(View.VISIBLE);
            viewHolder.mDoctorDeptTv.setText(bean.uniDeptName);
        }

        // The image view's selected state drives its drawable, so it must be set both ways on
        // every bind or recycled rows would keep an old mark.
        if (bean.selected) {
            viewHolder.mDoctorSelectedIv.setSelected(true);
        } else {
            viewHolder.mDoctorSelectedIv.setSelected(false);
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag lives on the shared item, so it is the single source of truth for both
                // the filtered and the full list.
                bean.selected = !bean.selected;
                // Redrawing this row rebinds it, which updates the selection mark from the flipped
                // flag.
                notifyItemChanged(i);
                if (mOnDoctorSelectedListener != null) {
                    mOnDoctorSelectedListener.onSelected(i, String.valueOf(bean.doctorId), bean.selected);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDoctorList.size();
    }

    /**
     * Replaces both lists with the given items, and an empty list empties the adapter. The list
     * itself is not kept, only its elements.
     */
    public void addAll(List<NewDoctorItem> list) {
        mDoctorList.clear();
        mAllDoctorList.clear();

        for (int i = 0; i < list.size(); i++) {
            NewDoctorItem item = list.get(i);
            mDoctorList.add(item);
        }
        // Copying after the loop makes the full list start identical to the visible one, so no
        // filter is active after loading.
        mAllDoctorList.addAll(mDoctorList);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.doctor_selected_iv)
        ImageView mDoctorSelectedIv;
        @BindView(R.id.doctor_avatar_iv)
        CircleImageView mDoctorAvatarIv;
        @BindView(R.id.doctor_name_tv)
        TextView mDoctorNameTv;
        @BindView(R.id.doctor_dept_tv)
        TextView mDoctorDeptTv;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Matching is a case-sensitive substring test on doctorName. For example, "Li" keeps "Li Ming"
     * but not "li ming". Null or empty input restores the full list.
     */
    public synchronized void onSearchChanged(String content) {
        CommonLog.i("onSearchChanged", content);
        if (TextUtils.isEmpty(content)) {
            mDoctorList.clear();
            mDoctorList.addAll(mAllDoctorList);
            notifyDataSetChanged();
            return;
        }
        List<NewDoctorItem> list = new ArrayList<>();
        for (int i = 0; i < mAllDoctorList.size(); i++) {
            NewDoctorItem item = mAllDoctorList.get(i);
            // Null entries in the full list are skipped rather than matched.
            if (item != null) {
                if (item.doctorName.contains(content)) {
                    list.add(item);
                }
            }
        }
        mDoctorList.clear();
        mDoctorList.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnDoctorSelectedListener(DoctorSelectActivity.OnDoctorSelectedListener onDoctorSelectedListener) {
        mOnDoctorSelectedListener = onDoctorSelectedListener;
    }

    /**
     * Only stores the flag. Rows change on their next bind, so call it before addAll or before a
     * refresh.
     */
    public void setDelete(boolean delete) {
        isDelete = delete;
    }
}
