/*
 * Binds each task item into one of four layout sections, chosen by its taskType and by whether
 * getContentEntity produced the matching decoded content. Type 1 fills the care text, and type 3
 * fills the visit mode, inspection, summary and risk texts. Type 2 fills a nested article list
 * through MyPlanArticleAdapter, and type 4 fills a reminder text plus a nested goods list through
 * MyPlanDrugsAdapter. The item decodes its content from taskContent itself on first use, so the
 * first bind of each item pays the JSON parsing cost.
 */
package com.eldaza.futang.doctor.module.followup.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.followup.bean.DefaultFollowUpTaskInfoBean;
import com.eldaza.futang.doctor.module.followup.bean.MyPlanGoodInfoBean;

import java.util.ArrayList;
import java.util.List;

public class SendTaskProjectAdapter extends BaseQuickAdapter<DefaultFollowUpTaskInfoBean.TaskListDTO.TaskItemListDTO, BaseViewHolder> {
    private Context mContext;

    public SendTaskProjectAdapter(Context context, List<DefaultFollowUpTaskInfoBean.TaskListDTO.TaskItemListDTO> remoteOrderListBeans) {
        super(R.layout.view_send_follow_up_task_project_item, remoteOrderListBeans);
        mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, DefaultFollowUpTaskInfoBean.TaskListDTO.TaskItemListDTO item) {


        // The taskType test comes first because getContentEntity fills only the field that matches
        // the item's own taskType. A type 1 item, for example, always has null notice, articleList
        // and reminder.
        if (1 == item.taskType && item.getContentEntity().enjoin != null) {//注意事项
            // Each branch sets all four sections with exactly one visible, so a recycled row shows
            // no leftover section. If no branch matches, all four sections are hidden.
            helper.setGone(R.id.lin_task_type_care, true);
            helper.setGone(R.id.lin_task_type_article, false);
            helper.setGone(R.id.lin_task_type_visit, false);
            helper.setGone(R.id.lin_task_type_reminder, false);

            TextView tv_task_type_care = helper.getView(R.id.tv_task_type_care);
            // The care section shows only the summary of the decoded EditTaskTypeCareBean.
            tv_task_type_care.setText(item.getContentEntity().enjoin.getSummary());

        } else if (3 == item.taskType && item.getContentEntity().notice != null) {//就诊通知

            helper.setGone(R.id.lin_task_type_care, false);
            helper.setGone(R.id.lin_task_type_article, false);
            helper.setGone(R.id.lin_task_type_visit, true);
            helper.setGone(R.id.lin_task_type_reminder, false);

            TextView tv_task_type_visit_task = helper.getView(R.id.tv_task_type_visit_task);
            TextView tv_task_type_visit_explain = helper.getView(R.id.tv_task_type_visit_explain);
            TextView tv_task_type_visit_risk = helper.getView(R.id.tv_task_type_visit_risk);

            // The visit mode is set through helper.setText, while the other three texts go to
            // views fetched first. All four values come from the same EditTaskTypeVisitBean.
            helper.setText(R.id.tv_task_type_visit_mode, item.getContentEntity().notice.typeCn);
            tv_task_type_visit_task.setText(item.getContentEntity().notice.getInspect());
            tv_task_type_visit_explain.setText(item.getContentEntity().notice.getSummary());
            tv_task_type_visit_risk.setText(item.getContentEntity().notice.getRisk());

        } else if (2 == item.taskType && item.getContentEntity().articleList != null) {//文章

            helper.setGone(R.id.lin_task_type_care, false);
            helper.setGone(R.id.lin_task_type_article, true);
            helper.setGone(R.id.lin_task_type_visit, false);
            helper.setGone(R.id.lin_task_type_reminder, false);

            RecyclerView recycler_send_task_type_article = helper.getView(R.id.recycler_send_task_type_article);
            // A new layout manager and MyPlanArticleAdapter are built on every bind, so a recycled
            // row shows only this item's articles.
            recycler_send_task_type_article.setLayoutManager(new LinearLayoutManager(mContext));

            MyPlanArticleAdapter myPlanArticleAdapter = new MyPlanArticleAdapter(mContext, item.getContentEntity().articleList, 0);
            recycler_send_task_type_article.setAdapter(myPlanArticleAdapter);

        } else if (4 == item.taskType && item.getContentEntity().reminder != null) {//用药提醒

            helper.setGone(R.id.lin_task_type_care, false);
            helper.setGone(R.id.lin_task_type_article, false);
            helper.setGone(R.id.lin_task_type_visit, false);
            helper.setGone(R.id.lin_task_type_reminder, true);

            helper.setText(R.id.tv_task_type_reminder_tips, item.getContentEntity().reminder.medicalRemind);

            // Drugs and health products are merged into one list, drugs first: 2 drugs and 1
            // health product give 3 rows, with the health product last. Either source list may be
            // null and is then skipped.
            List<MyPlanGoodInfoBean> datas = new ArrayList<>();
            if (item.getContentEntity().reminder.drug != null) {
                datas.addAll(item.getContentEntity().reminder.drug);
            }
            if (item.getContentEntity().reminder.health_product != null) {
                datas.addAll(item.getContentEntity().reminder.health_product);
            }

            RecyclerView recycler_send_task_type_reminder = helper.getView(R.id.recycler_send_task_type_reminder);

            // With no goods at all, the nested list is hidden rather than left showing a recycled
            // row's earlier adapter, while the reminder text still shows.
            if (datas.size() > 0) {
                recycler_send_task_type_reminder.setVisibility(View.VISIBLE);
                recycler_send_task_type_reminder.setLayoutManager(new LinearLayoutManager(mContext));
                MyPlanDrugsAdapter myPlanDrugsAdapter = new MyPlanDrugsAdapter(mContext, datas);
                recycler_send_task_type_reminder.setAdapter(myPlanDrugsAdapter);
            } else {
                recycler_send_task_type_reminder.setVisibility(View.GONE);
            }

        } else {

            helper.setGone(R.id.lin_task_type_care, false);
            helper.setGone(R.id.lin_task_type_article, false);
            helper.setGone(R.id.lin_task_type_visit, false);
            helper.setGone(R.id.lin_task_type_reminder, false);

        }


    }


}
