/*
 * Shows only each article's articleTitle in item_follow_up_plan_info_task_article rows. The task
 * adapter sets the click listener that opens the article.
 */
package com.eldaza.futang.doctor.module.followup.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.main.entity.HealthAeticleBean;

import java.util.List;

public class PatientFollowUpPlanInfoTaskArticleAdapter extends BaseQuickAdapter<HealthAeticleBean, BaseViewHolder> {

    public PatientFollowUpPlanInfoTaskArticleAdapter(List<HealthAeticleBean> data) {
        super(R.layout.item_follow_up_plan_info_task_article, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HealthAeticleBean item) {
        helper.setText(R.id.articleTitleTv, item.articleTitle);

    }
}
