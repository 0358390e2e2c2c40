/*
 * Lists remote consultation orders with a plain RecyclerView adapter over a list the caller
 * supplies, a Butter Knife–bound ViewHolder and one optional click callback. onCreateViewHolder
 * inflates item_remote_order_end_view, and the ViewHolder binds its fields in its constructor.
 * onBindViewHolder copies the bean's doctor, hospital, status, last message and time into those
 * fields and hooks the row click. The caller registers through setOnItemClickListener and receives
 * only the adapter position.
 */
package com.eldaza.futang.doctor.module.remote.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CircleImageView;
import com.eldaza.futang.doctor.module.remote.bean.RemoteOrderListBean;
import com.eldaza.futang.doctor.utils.GlideUtils;

import java.util.List;

public class RemoterOrderEndAdapter extends RecyclerView.Adapter<RemoterOrderEndAdapter.ViewHolder> {

    /**
     * Stored as given, not copied. The item count and binding both read this same list, so a
     * caller that changes it must notify this adapter.
     */
    private List<RemoteOrderListBean> mApplyList;
    private Context mContext;


    //初始化
    public RemoterOrderEndAdapter(List<RemoteOrderListBean> applyList, Context context) {
        mApplyList = applyList;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row is not attached here. RecyclerView attaches it
        // when it lays the row out.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_remote_order_end_view, null);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final ViewHolder remoterOrderViewHolder, final int position) {
        //根据位置获取数据
        RemoteOrderListBean bean = mApplyList.get(position);

        // A null entry is skipped entirely, which leaves whatever the recycled holder last showed,
        // and its old click listener, in place.
        if (bean != null) {
            //设置内容
            GlideUtils.loadDoctorImage(mContext, bean.getDoctorAvatarUrl(), remoterOrderViewHolder.ivHeader);
            remoterOrderViewHolder.tvOrderDoctorName.setText(bean.getDoctorName());
            remoterOrderViewHolder.tvOrderDoctorUniProfTitle.setText(bean.getHospProfTitle() + " " + bean.getHospDeptName());
            remoterOrderViewHolder.tvOrderDoctorHospName.setText(bean.getHospName());
            remoterOrderViewHolder.tvOrderStatus.setText(bean.getInqStatusLabel());
            // The content line shows only for a non-empty last message and is hidden otherwise, so
            // a recycled row never keeps stale text visible.
            if (!TextUtils.isEmpty(bean.getLastMsgLabel())) {
                remoterOrderViewHolder.tvOrderContent.setText(bean.getLastMsgLabel());
                remoterOrderViewHolder.tvOrderContent.setVisibility(View.VISIBLE);
            } else {
                remoterOrderViewHolder.tvOrderContent.setVisibility(View.GONE);
            }

            remoterOrderViewHolder.tvOrderTime.setText(bean.getTimeLabel());
            //点击item
            remoterOrderViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(position);
                    }
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        return mApplyList.size();
    }

    //创建ViewHolder  继承RecyclerView.ViewHolder   Viewholder中的内容有自己定（类似于listview中的convertView）
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_order_doctor_avatar)
        CircleImageView ivHeader;
        @BindView(R.id.tv_order_doctor_name)
        TextView tvOrderDoctorName;//医生名字
        @BindView(R.id.tv_order_doctor_uniProfTitle)
        TextView tvOrderDoctorUniProfTitle;//职位

        @BindView(R.id.tv_order_Time)
        TextView tvOrderTime;
        @BindView(R.id.tv_order_Status)
        TextView tvOrderStatus;//状态
        @BindView(R.id.tv_order_doctor_hospName)
        TextView tvOrderDoctorHospName;//医院
        @BindView(R.id.tv_order_Content)
        TextView tvOrderContent;

        /**
         * Binding in the constructor means every field is set before the first onBindViewHolder
         * call.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /*添加点击事件*/
    private OnItemClickListener onItemClickListener;

    /*点击事件接口*/
    public interface OnItemClickListener {
        void onClick(int position);
    }

    /*对外方法*/
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
