/*
 * Renders the prescription-template list, one row per PrescriptionTemplateListBean, in one of two
 * modes fixed at construction. Selection mode shows only a "use" button, and management mode shows
 * edit and delete. Each row builds its own nested PresTempListChildAdapter to list the template's
 * drugs. When there are more than two drugs, the list collapses to the first two unless the bean's
 * viewStatus flag is set. Reading the expanded state from the bean keeps it stable across view
 * recycling. Touches on the nested list are passed on to the row itself.
 */
package com.eldaza.futang.doctor.module.template.adapter;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.template.bean.PrescriptionTemplateListBean;

import java.util.List;

public class PresTempListAdapter extends BaseQuickAdapter<PrescriptionTemplateListBean, BaseViewHolder> {

    /**
     * Chosen at construction and never changed, so switching modes needs a new adapter.
     */
    private boolean isUse;
    public PresTempListAdapter( List<PrescriptionTemplateListBean> mPrescriptionTemplateListBeans,boolean isSelectUse) {
        super(R.layout.item_pres_template_view,mPrescriptionTemplateListBeans);
        this.isUse = isSelectUse;
    }

    @Override
    protected void convert(final BaseViewHolder viewHolder, final PrescriptionTemplateListBean item) {
        viewHolder.setText(R.id.tv_pres_name,item.getTemplateName());
        if(isUse){
            viewHolder.setGone(R.id.tv_pres_use,true)
                    .setGone(R.id.tv_pres_edit,false)
                    .setGone(R.id.tv_pres_delete,false);
            viewHolder.addOnClickListener(R.id.tv_pres_use);
        }else{
            viewHolder.setGone(R.id.tv_pres_use,false)
                    .setGone(R.id.tv_pres_edit,true)
                    .setGone(R.id.tv_pres_delete,true);
            viewHolder.addOnClickListener(R.id.tv_pres_edit)
                    .addOnClickListener(R.id.tv_pres_delete);
        }

        // When drugs is null, the nested list is cleared and the expand toggle and the count are hidden.
        if(item.getDrugs() != null){
            RecyclerView drugsRecycler = viewHolder.getView(R.id.pres_drugs_recycler);
            // A fresh child adapter and layout manager are created on every bind, replacing
            // whatever the recycled holder had.
            PresTempListChildAdapter presTempListChildAdapter = new PresTempListChildAdapter();
            drugsRecycler.setLayoutManager(new LinearLayoutManager(mContext));
            drugsRecycler.setAdapter(presTempListChildAdapter);
            // For example, 5 drugs while collapsed shows subList(0,2), the first two drugs, with
            // the label "展开". Expanded shows all five with "收起". With 2 or fewer drugs the toggle
            // and count are hidden and every drug is listed. The toggle click is registered only
            // when it is visible.
            if(item.getDrugs().size() > 2) {
                viewHolder.setGone(R.id.lin_pres_recycler_status,true);
                viewHolder.setGone(R.id.tv_pres_num,true);
                if(item.isViewStatus()){
                    presTempListChildAdapter.replaceData(item.getDrugs());
                    viewHolder.setText(R.id.tv_pres_recycler_status,"收起");
                }else{
                    presTempListChildAdapter.replaceData(item.getDrugs().subList(0,2));
                    viewHolder.setText(R.id.tv_pres_recycler_status,"展开");
                }
                viewHolder.addOnClickListener(R.id.lin_pres_recycler_status);
            }else{
                viewHolder.setGone(R.id.lin_pres_recycler_status,false);
                viewHolder.setGone(R.id.tv_pres_num,false);
                presTempListChildAdapter.replaceData(item.getDrugs());
            }

            // Set in both branches even when hidden; for example, 5 drugs gives "共5种药".
            viewHolder.setText(R.id.tv_pres_num,"共"+item.getDrugs().size()+"种药");

            //子列表的触摸事件交给整个条目处理
            try {
                // Forwarding the event to the row's itemView and returning its result lets a touch
                // on the nested list act on the whole row.
                drugsRecycler.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return viewHolder.itemView.onTouchEvent(event);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            viewHolder.setGone(R.id.lin_pres_recycler_status,false)
                    .setGone(R.id.tv_pres_num,false);
            RecyclerView drugsRecycler = viewHolder.getView(R.id.pres_drugs_recycler);
            drugsRecycler.setAdapter(null);
        }
    }
}
