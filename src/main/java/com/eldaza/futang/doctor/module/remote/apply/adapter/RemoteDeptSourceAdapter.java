/*
 * Lists doctors' remote consultation sources: avatar, doctor name, title with hospital, specialty,
 * and an action button whose text and colours depend on whether places remain. The caller's list
 * is held by reference and drives the row count. Each bind sets the text, background and text
 * colour in both the available and full cases, so a recycled row does not keep the other case's
 * look. Only the action button reports taps, passing the row position to the listener set through
 * setOnItemClickListener.
 */
package com.eldaza.futang.doctor.module.remote.apply.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CircleImageView;
import com.eldaza.futang.doctor.module.remote.apply.bean.DeptSourceBean;
import com.eldaza.futang.doctor.utils.GlideUtils;

import java.util.List;

public class RemoteDeptSourceAdapter extends RecyclerView.Adapter<RemoteDeptSourceAdapter.ViewHolder> {
    private List<DeptSourceBean> mApplyList;
    private Context mContext;
    public RemoteDeptSourceAdapter(List<DeptSourceBean> applyList,Context context) {
        this.mApplyList = applyList;
        this.mContext = context;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_remote_dept_source, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        DeptSourceBean deptSourceBean = mApplyList.get(position);
        // A null entry is skipped entirely, so a recycled row keeps its previous contents and
        // button handler.
        if(deptSourceBean != null){
            //头像
            String headUrl = deptSourceBean.getDoctorAvatarUrl();
            GlideUtils.loadDoctorImage(mContext, headUrl, holder.imvRemoteSourceHeader);

            // A non-empty title gets two spaces before the hospital name: title "T" and hospital
            // "H" read "T  H", and an empty or null title gives just "H".
            String hosProfTitel ;
            if(TextUtils.isEmpty(deptSourceBean.getHospProfTitle())){
                hosProfTitel = "";
            }else {
                hosProfTitel = deptSourceBean.getHospProfTitle()+"  ";
            }
            holder.tvRemoteSourceHosName.setText(hosProfTitel+deptSourceBean.getHospName());
            holder.tvRemoteSourceDocName.setText(deptSourceBean.getDoctorName());
            // The specialty is prefixed with 擅长： (good at), and an empty or null value shows 暂无
            // (none yet) after the prefix.
            holder.tvRemoteSourceDocGoodAt.setText(TextUtils.isEmpty(deptSourceBean.getGoodat()) ? "擅长：暂无" : "擅长："+deptSourceBean.getGoodat() );

            // Remaining places are max minus current. With max 10 and current 7, 3 remain and the
            // row gets the enabled 申请会诊 (apply for consultation) style. With current 10 the
            // difference is 0, and a current above max goes negative; both give the greyed 约满
            // (fully booked) style.
            if(deptSourceBean.getMaxNum()-deptSourceBean.getCurrentNum() > 0){
                holder.tvRemoteSourceAccept.setText("申请会诊");
                holder.rlRemoteSource.setBackground(mContext.getResources().getDrawable(R.drawable.shape_corner16_f1f4ff));
                holder.tvRemoteSourceAccept.setBackground(mContext.getResources().getDrawable(R.drawable.shape_reg_order_enable_bg));
                holder.tvRemoteSourceAccept.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
            }else{
                holder.tvRemoteSourceAccept.setText("约满");
                holder.rlRemoteSource.setBackground(mContext.getResources().getDrawable(R.drawable.shape_corner16_f8f9fb));
                holder.tvRemoteSourceAccept.setBackground(mContext.getResources().getDrawable(R.drawable.shape_reg_order_enable_false_bg));
                holder.tvRemoteSourceAccept.setTextColor(mContext.getResources().getColor(R.color.color_default_content_text));
            }
            // The handler is attached in both branches, so a tap on a full row still reaches the
            // listener; any blocking of full rows is left to the listener.
            holder.tvRemoteSourceAccept.setOnClickListener(new View.OnClickListener() {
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

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_remote_source)
        RelativeLayout rlRemoteSource;
        @BindView(R.id.imv_remote_source_header)
        CircleImageView imvRemoteSourceHeader;
        @BindView(R.id.tv_remote_source_doc_name)
        TextView tvRemoteSourceDocName;
        @BindView(R.id.tv_remote_source_hos_name)
        TextView tvRemoteSourceHosName;
        @BindView(R.id.tv_remote_source_doc_good_at)
        TextView tvRemoteSourceDocGoodAt;
        @BindView(R.id.tv_remote_source_accept)
        TextView tvRemoteSourceAccept;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
