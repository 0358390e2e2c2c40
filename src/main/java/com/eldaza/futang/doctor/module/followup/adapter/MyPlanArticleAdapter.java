/*
 * Lists the articles of a plan by title and, when built with a non-zero deleteType, shows a delete
 * icon whose clicks reach the base adapter's child-click listener.
 */
package com.eldaza.futang.doctor.module.followup.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.main.entity.HealthAeticleBean;

import java.util.List;

/**
 * 计划文章列表适配器
 */
public class MyPlanArticleAdapter extends BaseQuickAdapter<HealthAeticleBean, BaseViewHolder> {

    private Context mContext;
    private int deleteType;//0：不可删除 其他：可以删除

    public MyPlanArticleAdapter(Context context, List<HealthAeticleBean> remoteOrderListBeans, int deleteType) {
        super(R.layout.aeticle_list_my_plan_item, remoteOrderListBeans);
        this.mContext = context;
        this.deleteType = deleteType;
    }

    @Override
    protected void convert(BaseViewHolder helper, HealthAeticleBean item) {
        helper.setText(R.id.tv_title, item.getArticleTitle());

        // deleteType is fixed at construction, so every row shares the same mode.
        if (deleteType == 0) {
            //不可删除
            helper.setGone(R.id.image_delete, false);
        } else {
            //可以删除
            helper.setGone(R.id.image_delete, true);
            // The click is registered only in deletable mode, while in mode 0 the icon is hidden
            // and gets no listener.
            helper.addOnClickListener(R.id.image_delete);
        }
    }
}
