/*
 * Lists InqMyDiseaseCollectBean groups and colours each row by its selected flag. Only a selected
 * group that has sub-items nests a child list, built from that group's key-value beans. Taps on a
 * group and on a child go to one listener with a type code. A child tap also updates the
 * children's selected flags in place. Selection state therefore lives in the beans, which the
 * caller owns and must refresh with notify calls.
 */
package com.eldaza.futang.doctor.module.followup.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.followup.bean.InqMyDiseaseCollectBean;
import com.eldaza.futang.doctor.module.main.referral.adapter.InqDeptScreenChildPopAdapter;
import com.eldaza.futang.doctor.module.main.referral.bean.InqCollectKeyValueBean;

import java.util.List;

/**
 * Left list of the disease screen dialog. A selected department group unfolds its
 * sub-departments; a tap on a group reports type 1, a tap on a sub-department type 2 with its id.
 */
public class InqDiseaseListAdapter extends RecyclerView.Adapter<InqDiseaseListAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Held by reference, not copied. Changes the caller makes to the list or its beans appear on
     * the next bind.
     */
    private List<InqMyDiseaseCollectBean> mList;
    private OnItemClickListener onItemClickListener;

    public InqDiseaseListAdapter(Context context, List<InqMyDiseaseCollectBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_inq_disease_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final InqMyDiseaseCollectBean bean = mList.get(position);
        holder.title.setText(bean.content);
        // The selected group gets accent text on a white background and the others default text on
        // grey, so the selected group stands out.
        if (bean.isSelected()) {
            holder.title.setTextColor(mContext.getResources().getColor(R.color.c3955EE));
            holder.linBackground.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.title.setTextColor(mContext.getResources().getColor(R.color.color_default_title_text));
            holder.linBackground.setBackgroundColor(mContext.getResources().getColor(R.color.cEEEEEE));
        }
        holder.linBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Sends the group's id. This listener changes no selection here, so the caller
                    // must update isSelected and notify for the highlight and child list to move.
                    onItemClickListener.onClick(position, bean.id, 1);
                }
            }
        });
        // Sub-items come only from mCollectKeyValueBean. This adapter never reads
        // diseaseValueBean.
        final List<InqCollectKeyValueBean> children = bean.getmCollectKeyValueBean();
        if (bean.isSelected() && children != null && children.size() > 0) {
            // A new child adapter is made each time a selected row binds, so child selection
            // survives only through the flags in the InqCollectKeyValueBean list it receives.
            final InqDeptScreenChildPopAdapter childAdapter = new InqDeptScreenChildPopAdapter(mContext, children);
            holder.recyclerViewChild.setLayoutManager(new LinearLayoutManager(mContext));
            holder.recyclerViewChild.setAdapter(childAdapter);
            childAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int childPosition) {
                    // Selects only the tapped child and clears the rest. For example, tapping
                    // child 2 of 4 leaves the flags false, false, true, false.
                    for (int i = 0; i < children.size(); i++) {
                        children.get(i).setSelected(i == childPosition);
                    }
                    // Redraws the children so the new flags show before the listener runs.
                    childAdapter.notifyDataSetChanged();
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(position, children.get(childPosition).id, 2);
                    }
                }
            });
            holder.recyclerViewChild.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so an unselected or childless group takes no height, and
            // a recycled row does not keep an earlier group's child list on screen.
            holder.recyclerViewChild.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View linBackground;
        TextView title;
        RecyclerView recyclerViewChild;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            linBackground = itemView.findViewById(R.id.lin_background);
            title = itemView.findViewById(R.id.title);
            recyclerViewChild = itemView.findViewById(R.id.recyclerView_child);
        }
    }

    public interface OnItemClickListener {
        /**
         * childId is the group's id when type is 1, and the tapped child's id when type is 2.
         */
        void onClick(int position, int childId, int type);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
