/*
 * Binds each patient row of a group list: name, age, gender, a selection icon and either a
 * single-line strip of tags or a plain text line. convert fills the fixed fields and decides
 * whether the row is unverified; if so it builds the tag list itself, otherwise it hands the same
 * empty list and views to setData. Both paths load the tags into a flow layout capped at one line,
 * then post a check to the main-thread handler that shows an ellipsis marker when the tags needed
 * more than one line.
 */
package com.eldaza.futang.doctor.module.followup.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.DbDataTransformer;
import com.eldaza.futang.doctor.common.weight.MyCollectDetailFlowLayout;
import com.eldaza.futang.doctor.module.conversation.entity.CollectKeyValueBean;
import com.eldaza.futang.doctor.module.main.entity.GroupInfoBean;
import com.eldaza.futang.doctor.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 患者分组列表适配器
 */
public class PatientGroupListAdapter extends BaseQuickAdapter<GroupInfoBean, BaseViewHolder> {

    private Context mContext;
    /**
     * Bound to the main looper so the delayed line-count checks posted from convert and setData
     * run on the UI thread, where touching the views is allowed.
     */
    private Handler mHandler;

    public PatientGroupListAdapter(Context context, List<GroupInfoBean> remoteOrderListBeans) {
        super(R.layout.view_group_patient_list_item, remoteOrderListBeans);
        mContext = context;
        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupInfoBean item) {

        // The name goes through StringUtil.limitText with a limit of 4, and the gender code goes
        // through DbDataTransformer.getGender before display.
        helper.setText(R.id.tvPatName, StringUtil.limitText(item.getPatName(), 4));
        helper.setText(R.id.tvAge, item.getPatAge());
        helper.setText(R.id.tvSex, DbDataTransformer.getGender(item.getPatGender()));
        LinearLayout mLinFlow = helper.getView(R.id.lin_Flow);
        TextView mTvDegree = helper.getView(R.id.tv_degree);
        MyCollectDetailFlowLayout mCaseItemLabelFl = helper.getView(R.id.case_item_label_fl);
        LinearLayout linTagsEllipsis = helper.getView(R.id.lin_tags_ellipsis);

        if (item.isSelect()) {
            helper.setBackgroundRes(R.id.image_select, R.drawable.ic_dialog_selected);
        } else {
            helper.setBackgroundRes(R.id.image_select, R.drawable.ic_dialog_un_selected);
        }

        // Registers lin_select as a child-click target, so taps on the selection area reach the
        // child-click listener rather than the row's item-click listener.
        helper.addOnClickListener(R.id.lin_select);
        // A new list is built on every bind, so tags from a recycled row never carry over.
        List<CollectKeyValueBean> list = new ArrayList<>();
        // The unverified branch needs both the verify switch equal to 1 and verified equal to 0.
        // Example: with showType 1, disease labels ["A"] and custom labels ["B"], the list becomes
        // [type 7 "未核验", type 2 "A", type 3 "B"].
        if (1 == item.getTagVerifyEnable() && item.getVerified() == 0) {//标签核验开关
            list.add(0, new CollectKeyValueBean(7, "未核验"));
            mLinFlow.setVisibility(View.VISIBLE);
            mTvDegree.setVisibility(View.GONE);

            // The flow layout was already made visible above, so when showType is not 1 the row
            // shows only the unverified tag and the text line stays hidden.
            if (item.getSubInfoShowType() == 1) {
                //使用标签
                if (item.getDiseaseLabels() != null) {
                    for (String str : item.getDiseaseLabels()) {
                        list.add(new CollectKeyValueBean(2, str));
                    }
                }
                if (item.getCustomLabels() != null) {
                    for (String str : item.getCustomLabels()) {
                        list.add(new CollectKeyValueBean(3, str));
                    }
                }
            }

            mCaseItemLabelFl.setMaxLine(1);
            mCaseItemLabelFl.setFlowLayout(R.layout.view_case_item_tv, list);

            // The line count is read 200 ms later rather than right after setFlowLayout. The
            // runnable holds this row's views, so it reads whatever the flow layout holds at that
            // moment.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mCaseItemLabelFl.getLines() > 1) {
                        linTagsEllipsis.setVisibility(View.VISIBLE);
                    } else {
                        linTagsEllipsis.setVisibility(View.INVISIBLE);
                    }
                }
            }, 200);

        } else {
            // Verified rows, or rows with the verify switch off, go through setData with the
            // still-empty list.
            setData(item, list, mLinFlow, mTvDegree, mCaseItemLabelFl, linTagsEllipsis);
        }


    }

    /**
     * Chooses between the tag strip (showType 1) and the text line (any other value), then loads
     * the flow layout and schedules the same delayed ellipsis check as convert.
     */
    private void setData(GroupInfoBean item, List<CollectKeyValueBean> list, LinearLayout mLinFlow, TextView mTvDegree, MyCollectDetailFlowLayout mCaseItemLabelFl, LinearLayout linTagsEllipsis) {
        //等级展示逻辑 根据变量 subInfoShowType 展示 隐藏 两个控件
        if (item.getSubInfoShowType() == 1) {
            //使用标签
            mLinFlow.setVisibility(View.VISIBLE);
            mTvDegree.setVisibility(View.GONE);
            if (item.getDiseaseLabels() != null) {
                for (String str : item.getDiseaseLabels()) {
                    list.add(new CollectKeyValueBean(2, str));
                }
            }
            if (item.getCustomLabels() != null) {
                for (String str : item.getCustomLabels()) {
                    list.add(new CollectKeyValueBean(3, str));
                }
            }
        } else {
            //不使用标签
            mLinFlow.setVisibility(View.GONE);
            // In this branch nothing is added to the list, and the degree view shows txtInfo in
            // the patient text color.
            mTvDegree.setVisibility(View.VISIBLE);
            mTvDegree.setText(item.getTxtInfo());
            mTvDegree.setTextColor(mContext.getResources().getColor(R.color.patient_text_color));
        }

        // This runs for both branches. In the text branch the list is empty, so the hidden flow
        // layout is cleared of any tags left from a recycled row.
        mCaseItemLabelFl.setMaxLine(1);
        mCaseItemLabelFl.setFlowLayout(R.layout.view_case_item_tv, list);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mCaseItemLabelFl.getLines() > 1) {
                    linTagsEllipsis.setVisibility(View.VISIBLE);
                } else {
                    linTagsEllipsis.setVisibility(View.INVISIBLE);
                }
            }
        }, 200);
    }
}
