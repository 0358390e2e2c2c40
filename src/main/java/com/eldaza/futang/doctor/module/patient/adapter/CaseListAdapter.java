/*
 * Shows a list of collected patients, each row with an avatar, name, age and gender, an identity
 * line, and either a single-line strip of tags or a grey message when there are none. Rows are
 * bound straight from the caller's list, which is held by reference. The tag strip is capped at
 * one line, and a runnable posted to a main-thread handler checks 200 ms later whether the tags
 * needed more than one line, to show or hide an ellipsis marker. Row taps pass the bound position
 * to an optional listener.
 */
package com.eldaza.futang.doctor.module.patient.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.eldaza.futang.doctor.module.patient.entity.CollectPatientBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏视图适配器
 */

public class CaseListAdapter extends RecyclerView.Adapter<CaseListAdapter.ViewHolder> {
    /**
     * Held by reference and not copied, so the caller must notify the adapter after changing it;
     * it must not be null because getItemCount reads its size.
     */
    private List<CollectPatientBean> mCaseList;
    private Context mContext;
    /**
     * Handler on the main looper, so the delayed tag check touches views on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Receives the adapter position of a tapped row; the caller looks the patient up in its own
     * list.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener onItemClickListener;

    public CaseListAdapter(List<CollectPatientBean> caseList, Context context)
    {
        mCaseList = caseList;
        mContext = context;
    }

    @NonNull
    @Override
    public CaseListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.view_consulting_patients_item,parent,false);
        return new CaseListAdapter.ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull final CaseListAdapter.ViewHolder holder, final int position) {
        // A null entry leaves the row as the recycled view last showed it, with no click listener
        // reset.
        CollectPatientBean patientBean = mCaseList.get(position);

        if (patientBean != null)
        {
            Glide.with(mContext)
                    .load(patientBean.getAvatar())
                    .into(holder.ivHeader);

            holder.tvPatName.setText(patientBean.getPtName());
            // Builds "age gender", for example an age of 30 with a gender code that maps to a
            // label gives "30 " followed by that label.
            StringBuffer buffer = new StringBuffer();
            buffer.append(patientBean.getAge()+" ");
            buffer.append(DbDataTransformer.getGender(patientBean.getGender())+"");
            holder.tvPatContent.setText(buffer.toString());

            if (patientBean.getCollectFlag() == 0) {
                holder.icCollect.setVisibility(View.GONE);
            } else {
                holder.icCollect.setVisibility(View.GONE);
            }

            // The leading space separates the identity value from text beside it in the row.
            holder.tvReport.setText(" " + patientBean.getPatIdentity());

            // A flag of 0 hides the tag strip and shows the bean's no-label message in grey; any
            // other value shows the tags.
            if (patientBean.getShowLabels() == 0) {//无标签
                holder.mLinFlow.setVisibility(View.GONE);
                holder.mTvDegree.setVisibility(View.VISIBLE);
                holder.mTvDegree.setText(patientBean.getShowNullLabelsMsg());
                holder.mTvDegree.setTextColor(mContext.getResources().getColor(R.color.color_c999999));

            } else {//有标签
                // Tags are added in a fixed order: diseases first, then custom tags, then group
                // labels, each marked with its own type code for the flow layout.
                List<CollectKeyValueBean> collectKeyValueBeans = new ArrayList<>();
                for (String disease : patientBean.getDiseases()) {
                    collectKeyValueBeans.add(new CollectKeyValueBean(2, disease));
                }
                if (patientBean.getCutomTags() != null) {
                    for (String custom : patientBean.getCutomTags()) {
                        collectKeyValueBeans.add(new CollectKeyValueBean(3, custom));
                    }
                }
                if (patientBean.getGroupLabels() != null) {
                    for (String group : patientBean.getGroupLabels()) {
                        collectKeyValueBeans.add(new CollectKeyValueBean(4, group));
                    }
                }
                holder.mLinFlow.setVisibility(View.VISIBLE);
                holder.mTvDegree.setVisibility(View.GONE);

                // The strip is limited to one line before it is filled, so any overflow is counted
                // in getLines rather than drawn.
                holder.mCaseItemLabelFl.setMaxLine(1);
                holder.mCaseItemLabelFl.setFlowLayout(R.layout.view_case_item_tv,collectKeyValueBeans);
                //延时后读取标签行数
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // More than one line means some tags did not fit, so the ellipsis marker
                        // is shown; otherwise it is made INVISIBLE, which keeps its space in the
                        // row.
                        if (holder.mCaseItemLabelFl.getLines()  > 1) {
                            holder.linTagsEllipsis.setVisibility(View.VISIBLE);
                        } else {
                            holder.linTagsEllipsis.setVisibility(View.INVISIBLE);
                        }
                    }
                },200);
            }

            // The listener is read on each tap, so setting it after binding still works; the
            // position passed is the one captured when this row was bound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null)
                    {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mCaseList.size();
    }

    /**
     * Holds the row views; ButterKnife fills the annotated fields from the inflated row in the
     * constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.ivHeader)
        CircleImageView ivHeader;
        @BindView(R.id.tvPatName)
        TextView tvPatName;
        @BindView(R.id.tv_patContent)
        TextView tvPatContent;
        @BindView(R.id.ic_Collect)
        ImageView icCollect;
        @BindView(R.id.tv_Report)
        TextView tvReport;
        @BindView(R.id.case_item_label_fl)
        MyCollectDetailFlowLayout mCaseItemLabelFl;
        @BindView(R.id.lin_tags_ellipsis)
        LinearLayout linTagsEllipsis;
        @BindView(R.id.tv_degree)
        TextView mTvDegree;
        @BindView(R.id.lin_Flow)
        LinearLayout mLinFlow;


        ViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Passing null stops click forwarding, because the row handler checks for null.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener)
    {
        this.onItemClickListener = onItemClickListener;
    }
}
