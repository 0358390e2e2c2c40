/*
 * Feeds a RecyclerView with one row per PatientsBean in the list given to the constructor.
 * onCreateViewHolder inflates a row and ButterKnife binds its views. onBindViewHolder fills in the
 * avatar, name, age with gender and identity text, then either a single-line label flow or a grey
 * placeholder message, and makes a tap open PatientDetailActivity for that patient. The list is
 * kept by reference, so the caller changes it and then notifies the adapter. A main-looper Handler
 * defers the check that decides whether the label ellipsis marker shows.
 */
package com.eldaza.futang.doctor.module.main.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.eldaza.futang.doctor.module.main.entity.ConsultingPatientsBean;
import com.eldaza.futang.doctor.module.report.PatientDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class ConsultingPatientsListAdapter extends RecyclerView.Adapter<ConsultingPatientsListAdapter.ViewHolder> {

    /**
     * Used to inflate rows, load avatars, resolve colors and start the detail activity.
     */
    private Context mContext;
    private List<ConsultingPatientsBean.PatientsBean> mApplyList;
    /**
     * Runs the delayed ellipsis checks on the main thread, where the holder's views may be
     * touched.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Field names and ids must match the lookups in the binding class. ButterKnife.bind fills them
     * in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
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


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public ConsultingPatientsListAdapter(List<ConsultingPatientsBean.PatientsBean> mApplyList, Context mContext) {
        this.mApplyList = mApplyList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.view_consulting_patients_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        // A null entry returns early without touching the holder.
        final ConsultingPatientsBean.PatientsBean bean = mApplyList.get(position);
        if (bean == null) {
            return;
        }

        Glide.with(mContext)
                .load(bean.getAvatar())
                .into(holder.ivHeader);
        holder.tvPatName.setText(bean.getPtName());
        // The text is the age, a space, then the gender text mapped by DbDataTransformer. For
        // example, age 45 gives "45 " followed by the mapped gender.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(bean.getAge());
        stringBuffer.append(" ");
        stringBuffer.append(DbDataTransformer.getGender(bean.getGender()));
        holder.tvPatContent.setText(stringBuffer.toString());


        if (bean.getCollectFlag() == 0) {
            holder.icCollect.setVisibility(View.GONE);
        } else {
            holder.icCollect.setVisibility(View.GONE);
        }
        //患者标语
        holder.tvReport.setText(bean.getPatIdentity());

        // showLabels 0 hides the label row and shows the placeholder message in grey instead. Any
        // other value builds the label list.
        if (bean.getShowLabels() == 0) {
            holder.mLinFlow.setVisibility(View.GONE);
            holder.mTvDegree.setVisibility(View.VISIBLE);
            holder.mTvDegree.setText(bean.getShowNullLabelsMsg());
            holder.mTvDegree.setTextColor(mContext.getResources().getColor(R.color.color_c999999));
        } else {
            //展示标签（疾病标签，标签库标签）
            List<CollectKeyValueBean> diseaseLabelsData = new ArrayList<>();

            if (bean.getDiseaseLabels() != null) {
                for (String diseaseLabel : bean.getDiseaseLabels()) {
                    CollectKeyValueBean collectKeyValueBean = new CollectKeyValueBean(2, diseaseLabel);
                    diseaseLabelsData.add(collectKeyValueBean);
                }
            }
            if (bean.getCutomTags() != null) {
                for (String cutomTag : bean.getCutomTags()) {
                    CollectKeyValueBean collectKeyValueBean = new CollectKeyValueBean(3, cutomTag);
                    diseaseLabelsData.add(collectKeyValueBean);
                }
            }
            if (bean.getGroupLabels() != null) {
                for (String groupLabel : bean.getGroupLabels()) {
                    CollectKeyValueBean collectKeyValueBean = new CollectKeyValueBean(4, groupLabel);
                    diseaseLabelsData.add(collectKeyValueBean);
                }
            }
            holder.mLinFlow.setVisibility(View.VISIBLE);
            holder.mTvDegree.setVisibility(View.GONE);
            // The line cap is set before the items are handed over.
            holder.mCaseItemLabelFl.setMaxLine(1);
            holder.mCaseItemLabelFl.setFlowLayout(R.layout.view_case_item_tv, diseaseLabelsData);

            // getLines is read 200 ms later rather than right after setFlowLayout. More than one
            // line shows the ellipsis marker. Otherwise the marker becomes INVISIBLE, which keeps
            // its space so the row does not shift.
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

        // The listener captures this bind's bean, so it is replaced on every bind and follows
        // recycled rows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean == null) {
                    return;
                }
                {
                    //单纯的跳转native 详情
                    Intent intent = new Intent(mContext, PatientDetailActivity.class);
                    // The detail screen receives the patient id under "patId" and a fixed status
                    // of 0.
                    intent.putExtra("patId", bean.getPatId());
                    intent.putExtra("status", 0);
                    mContext.startActivity(intent);
                }

            }
        });
    }


    @Override
    public int getItemCount() {
        // Calls size on the list passed to the constructor, so that list must not be null.
        return mApplyList.size();
    }

}
