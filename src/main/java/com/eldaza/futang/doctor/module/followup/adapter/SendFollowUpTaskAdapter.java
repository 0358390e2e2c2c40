/*
 * Renders one row per follow-up task from a DefaultFollowUpTaskInfoBean task list. Each row shows
 * the execution time text, a heading numbered from the row's adapter position, and a nested
 * vertical list whose rows SendTaskProjectAdapter binds from the task's taskItemList.
 */
package com.eldaza.futang.doctor.module.followup.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.followup.bean.DefaultFollowUpTaskInfoBean;
import com.eldaza.futang.doctor.utils.StringUtil;

import java.util.List;

public class SendFollowUpTaskAdapter extends BaseQuickAdapter<DefaultFollowUpTaskInfoBean.TaskListDTO, BaseViewHolder> {
    private Context mContext;

    public SendFollowUpTaskAdapter(Context context, List<DefaultFollowUpTaskInfoBean.TaskListDTO> remoteOrderListBeans) {
        super(R.layout.view_send_follow_up_task_item, remoteOrderListBeans);
        mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, DefaultFollowUpTaskInfoBean.TaskListDTO item) {

        helper.setText(R.id.tv_execution_time, item.executionTimeCn);


        RecyclerView recycler_send_task_project = helper.getView(R.id.recycler_send_task_project);
        // When taskItemList is null, the nested list is cleared, so a recycled row does not keep its
        // earlier items.
        if (item.taskItemList != null) {
            // A new LinearLayoutManager and a new adapter are created on every bind, so the nested
            // list always reflects the current item's taskItemList.
            recycler_send_task_project.setLayoutManager(new LinearLayoutManager(mContext));
            List<DefaultFollowUpTaskInfoBean.TaskListDTO.TaskItemListDTO> taskItemList = item.taskItemList;
            recycler_send_task_project.setAdapter(new SendTaskProjectAdapter(mContext, taskItemList));
        } else {
            recycler_send_task_project.setAdapter(null);
        }

        // The number comes from the adapter position plus one, passed to StringUtil.cvt with true.
        // The first row passes cvt(1, true), so the count follows list order and not any field of
        // the item.
        helper.setText(R.id.tv_frequency_task, "第" + StringUtil.cvt(helper.getAdapterPosition() + 1, true) + "次任务");//设置第几次任务


    }


}
