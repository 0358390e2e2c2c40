/*
 * Feeds a RecyclerView with one row per GroupInfoBean, showing the avatar, name, age and gender,
 * plus either a single-line label flow or a text line. The label content depends first on tag
 * verification and then on subInfoShowType; setData handles every case except a patient that still
 * needs verification. A tap opens a Flutter page when the constructor's cisId is positive, and the
 * native PatientDetailActivity otherwise. A long press is passed to an optional listener with the
 * row position. The list is kept by reference, and a main-looper Handler defers the ellipsis
 * check.
 */
package com.eldaza.futang.doctor.module.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.DbDataTransformer;
import com.eldaza.futang.doctor.common.weight.CircleImageView;
import com.eldaza.futang.doctor.common.weight.MyCollectDetailFlowLayout;
import com.eldaza.futang.doctor.module.conversation.entity.CollectKeyValueBean;
import com.eldaza.futang.doctor.module.main.entity.GroupInfoBean;
import com.eldaza.futang.doctor.module.report.PatientDetailActivity;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupInfoListAdapter extends RecyclerView.Adapter<GroupInfoListAdapter.ViewHolder> {

    private Context mContext;
    private List<GroupInfoBean> mApplyList;
    /**
     * Posts the delayed ellipsis checks onto the main thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Optional, and may stay null. A long press is then ignored by this adapter.
     */
    private OnItemLongClickListener onItemLongClickListener;
    /**
     * Chooses where a tap goes. Above zero opens the Flutter page with this id, while zero or
     * below opens the native detail screen.
     */
    private int cisId;
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivHeader)
        CircleImageView ivHeader;
        @BindView(R.id.tvPatName)
        TextView tvPatName;
        @BindView(R.id.tvAge)
        TextView tvAge;
        @BindView(R.id.tvSex)
        TextView tvSex;
        @BindView(R.id.case_item_label_fl)
        MyCollectDetailFlowLayout mCaseItemLabelFl;
        @BindView(R.id.lin_tags_ellipsis)
        LinearLayout linTagsEllipsis;
        @BindView(R.id.tv_degree)
        TextView mTvDegree;
        @BindView(R.id.lin_Flow)
        LinearLayout mLinFlow;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public GroupInfoListAdapter(List<GroupInfoBean> mApplyList, Context mContext,int cisId) {
        this.mApplyList = mApplyList;
        this.mContext = mContext;
        this.cisId = cisId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.view_group_info_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        // A null entry returns before anything is bound or any listener is set.
        final GroupInfoBean bean = mApplyList.get(position);
        if (bean == null) {
            return;
        }
        // Falls back to the default patient avatar if loading fails.
        Glide.with(mContext)
                .load(bean.getPatAvatar())
                .error(R.mipmap.ic_patient_default_avatar)
                .into(holder.ivHeader);
        holder.tvPatName.setText(bean.getPatName());
        holder.tvAge.setText(bean.getPatAge());
        holder.tvSex.setText(DbDataTransformer.getGender(bean.getPatGender()));
        // Shared by both paths. The verification path seeds it with its own label first, and
        // setData only appends to it.
        List<CollectKeyValueBean> diseaseLabelsData = new ArrayList<>();
        //标签和疾病标签数据先核验数据
        if (1 == bean.getTagVerifyEnable()) {
            if (bean.getVerified() == 0) {
                CollectKeyValueBean value = new CollectKeyValueBean(7, "未核验");
                diseaseLabelsData.add(0, value);
                holder.mLinFlow.setVisibility(View.VISIBLE);
                holder.mTvDegree.setVisibility(View.GONE);
                // Unlike setData, a subInfoShowType other than 1 here does not switch to the text
                // line. It only leaves the labels out.
                if(1 == bean.getSubInfoShowType()){
                    if (bean.getDiseaseLabels() != null) {
                        for (String diseaseLabel : bean.getDiseaseLabels()) {
                            CollectKeyValueBean collectKeyValueBean = new CollectKeyValueBean(2, diseaseLabel);
                            diseaseLabelsData.add(collectKeyValueBean);
                        }
                    }
                    if (bean.getCustomLabels() != null) {
                        for (String cutomTag : bean.getCustomLabels()) {
                            CollectKeyValueBean collectKeyValueBean = new CollectKeyValueBean(3, cutomTag);
                            diseaseLabelsData.add(collectKeyValueBean);
                        }
                    }
                }
                holder.mCaseItemLabelFl.setMaxLine(1);
                holder.mCaseItemLabelFl.setFlowLayout(R.layout.view_case_item_tv, diseaseLabelsData);

                // Same deferred check as in setData. After 200 ms, more than one line shows the
                // ellipsis marker, and otherwise it becomes INVISIBLE so its space is kept.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (holder.mCaseItemLabelFl.getLines() > 1) {
                            holder.linTagsEllipsis.setVisibility(View.VISIBLE);
                        } else {
                            holder.linTagsEllipsis.setVisibility(View.INVISIBLE);
                        }
                    }
                }, 200);
            } else {
                // Verified patients fall back to the normal layout choice.
                setData(bean,diseaseLabelsData,holder);
            }
        }else {
            // Verification is off, so subInfoShowType alone decides what shows.
            setData(bean,diseaseLabelsData,holder);
        }


        // Replaced on every bind, so the captured bean matches the row currently shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean == null) {
                    return;
                }
                // For example, cisId 12 opens the Flutter page with patId and "12" as a string.
                // cisId 0 goes to the native screen with status 0.
                if(cisId > 0){
                    HashMap<String,Object> paramters = new HashMap<>();
                    paramters.put("patId",bean.getPatId());
                    paramters.put("cisId", String.valueOf(cisId));
                    FlutterBoost.instance().open(new FlutterBoostRouteOptions.Builder()
                            .pageName("flutter_page_chronic_disease_patient_home")
                            .arguments(paramters)
                            .build());

                }else {
                    //单纯的跳转native 详情
                    Intent intent = new Intent(mContext, PatientDetailActivity.class);
                    intent.putExtra("patId", bean.getPatId());
                    intent.putExtra("status", 0);
                    mContext.startActivity(intent);
                }
            }
        });

        // Reports the position captured at bind time, only when a listener is set. Returning false
        // leaves the long press unconsumed.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (bean != null && GroupInfoListAdapter.this.onItemLongClickListener != null) {
                    GroupInfoListAdapter.this.onItemLongClickListener.onClick(position);
                }
                return false;
            }
        });
    }


    @Override
    public int getItemCount() {
        return mApplyList.size();
    }
    /**
     * Receives the adapter position of a long-pressed row.
     */
    public interface OnItemLongClickListener {
        void onClick(int position);
    }

    /**
     * Pass null to stop receiving long presses.
     */
    public void setOnItemLongClickListener(OnItemLongClickListener onItemClickListener) {
        this.onItemLongClickListener = onItemClickListener;
    }

    // Shows either the label flow or the text info, depending on the sub info show type
    private void setData(GroupInfoBean bean,List<CollectKeyValueBean> diseaseLabelsData ,ViewHolder holder){
        // subInfoShowType 1 appends disease labels as type 2 and then custom labels as type 3
        // after anything already in the list. Any other value hides the flow and shows txtInfo in
        // the patient text color.
        if(1 == bean.getSubInfoShowType()){
            holder.mLinFlow.setVisibility(View.VISIBLE);
            holder.mTvDegree.setVisibility(View.GONE);
            if (bean.getDiseaseLabels() != null) {
                for (String diseaseLabel : bean.getDiseaseLabels()) {
                    CollectKeyValueBean collectKeyValueBean = new CollectKeyValueBean(2, diseaseLabel);
                    diseaseLabelsData.add(collectKeyValueBean);
                }
            }
            if (bean.getCustomLabels() != null) {
                for (String cutomTag : bean.getCustomLabels()) {
                    CollectKeyValueBean collectKeyValueBean = new CollectKeyValueBean(3, cutomTag);
                    diseaseLabelsData.add(collectKeyValueBean);
                }
            }
        }else {
            holder.mLinFlow.setVisibility(View.GONE);
            holder.mTvDegree.setVisibility(View.VISIBLE);
            holder.mTvDegree.setText(bean.getTxtInfo());
            holder.mTvDegree.setTextColor(mContext.getResources().getColor(R.color.patient_text_color));
        }

        // Runs on both branches, so the flow is given the list even when it is hidden behind the
        // text line.
        holder.mCaseItemLabelFl.setMaxLine(1);
        holder.mCaseItemLabelFl.setFlowLayout(R.layout.view_case_item_tv, diseaseLabelsData);


        // The line count is read 200 ms after setFlowLayout. More than one line shows the ellipsis
        // marker, and otherwise it is made INVISIBLE.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (holder.mCaseItemLabelFl.getLines() > 1) {
                    holder.linTagsEllipsis.setVisibility(View.VISIBLE);
                } else {
                    holder.linTagsEllipsis.setVisibility(View.INVISIBLE);
                }
            }
        }, 200);

    }
}
