/*
 * Adapts a list of visit-date groups to a grouped recycler view: each group is a PatientNewBean
 * whose orders are its child rows. Every group has a header showing its date and order count, a
 * child row per order with avatar, name, age, gender, info, time and department, and a footer
 * repeating the date. mType chooses the header styling, where 1 gives a black count and any other
 * value gives a tinted title background with another count colour. Subclasses can override the
 * footer methods to change or drop the footer.
 */
package com.eldaza.futang.doctor.module.patient.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.DbDataTransformer;
import com.eldaza.futang.doctor.module.patient.entity.OrdersBean;
import com.eldaza.futang.doctor.module.patient.entity.PatientNewBean;
import com.eldaza.futang.doctor.module.patient.holder.BaseViewHolder;

import java.util.List;

/**
 * 分组数据适配器
 *
 */
public class GroupedListAdapter extends GroupedRecyclerViewAdapter {
    /**
     * Kept by reference, so a caller that refills this same list and notifies the adapter sees the
     * new groups.
     */
    private List<PatientNewBean> mGroups;
    private int mType;

    public GroupedListAdapter(Context context, List<PatientNewBean> groups, int type) {
        super(context);
        mGroups = groups;
        mType = type;
    }

    @Override
    public int getGroupCount() {
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose orders are null counts as having no children, so it shows only its header
        // and footer.
        List<OrdersBean> ordersBeans = mGroups.get(groupPosition).getOrders();
        return null == ordersBeans ? 0 : ordersBeans.size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return true;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.view_patient_new_item;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return R.layout.adapter_footer;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.view_patient_new_child_item;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        PatientNewBean bean = mGroups.get(groupPosition);
        holder.setText(R.id.tv_date, bean.getVisitDate());
        // As in getChildrenCount, null orders count as zero. The count is the number of orders
        // in the group.
        holder.setText(R.id.tv_num, "" + getChildrenCount(groupPosition));
        // Type 1 changes only the count colour; other types also set the title background.
        if (1 == mType) {
            holder.setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.color_black));
        } else {
            holder.setBackgroundColor(R.id.rel_title, Color.parseColor("#FFF0E5"));
            holder.setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.surver_new_color));
        }
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
        holder.setText(R.id.tv_footer, mGroups.get(groupPosition).getVisitDate());
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // Only reached for child positions below getChildrenCount, so orders is non-null here.
        OrdersBean ordersBean = mGroups.get(groupPosition).getOrders().get(childPosition);
        ImageView icon = holder.get(R.id.ivHeader);
        // Falls back to the default patient avatar when the image cannot be loaded.
        Glide.with(mContext).load(ordersBean.getPatAvatar()).error(R.mipmap.ic_patient_default_avatar).into(icon);
        holder.setText(R.id.tvDisplayName, ordersBean.getPatName());
        holder.setText(R.id.tvAge, ordersBean.getPatAge());
        holder.setText(R.id.tvSex, DbDataTransformer.getGender(ordersBean.getPatGender()));
        holder.setText(R.id.tvContent, ordersBean.getInfo());
        holder.setText(R.id.tvTime, ordersBean.getVisitTime());
        holder.setText(R.id.tvStatusName, ordersBean.getDeptName());
    }

}
