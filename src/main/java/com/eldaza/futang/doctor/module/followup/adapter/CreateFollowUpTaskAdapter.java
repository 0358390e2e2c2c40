/*
 * Binds each follow-up task into a row that shows its ordinal label and execution time and holds a
 * nested, non-scrolling list of the task's items built with CreateTaskProjectAdapter. Clicks on
 * the row's own time, project and delete views reach the host through the base adapter's
 * child-click listener. Clicks inside the nested list are turned into numeric codes and passed,
 * with the row position and the item position, to the listener given to
 * setOnItemChildClickListener. Delete icons on nested items open a confirmation dialog, and its
 * callback removes an entry from the task's own item list and then refreshes the nested adapter.
 */
package com.eldaza.futang.doctor.module.followup.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.module.followup.bean.DefaultFollowUpTaskInfoBean;
import com.eldaza.futang.doctor.utils.DoctorDialogUtils;
import com.eldaza.futang.doctor.utils.StringUtil;

import java.util.List;

/**
 * 创建任务列表适配器
 */
public class CreateFollowUpTaskAdapter extends BaseQuickAdapter<DefaultFollowUpTaskInfoBean.TaskListDTO, BaseViewHolder> {

    /**
     * Used to build the nested layout manager and adapter and to show the delete confirmation
     * dialogs.
     */
    private Context mContext;
    /**
     * Receives nested-item clicks; it is null until setOnItemChildClickListener is called, and
     * each of the four forwarding cases checks for null, so clicks before then are dropped.
     */
    private OnItemChildClickListener onItemChildClickListener;

    public CreateFollowUpTaskAdapter(Context context, List<DefaultFollowUpTaskInfoBean.TaskListDTO> remoteOrderListBeans) {
        super(R.layout.view_create_follow_up_task_item, remoteOrderListBeans);
        this.mContext = context;

    }

    /**
     * Runs on every bind, including rebinds of recycled holders, so visibility is set in both
     * branches rather than left over from a previous row.
     */
    @Override
    protected void convert(BaseViewHolder helper, DefaultFollowUpTaskInfoBean.TaskListDTO item) {
        // These three ids are reported through the base adapter's own child-click listener, not
        // through the interface declared in this class.
        helper.addOnClickListener(R.id.lin_execution_time);
        helper.addOnClickListener(R.id.lin_follow_up_task_project);
        helper.addOnClickListener(R.id.tv_delete_task);

        TextView tv_delete_task = helper.getView(R.id.tv_delete_task);
        // The first task gets no delete button, so it cannot be removed from its row; the else
        // branch restores the button because a recycled holder may last have shown position 0.
        if (helper.getAdapterPosition() == 0) {
            tv_delete_task.setVisibility(View.GONE);
        } else {
            tv_delete_task.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_execution_time, item.executionTimeCn);

        RecyclerView recyclerTaskProject = helper.getView(R.id.recycler_task_project);
        // This is the bean's own list reference, not a copy, so removals made in the delete
        // dialogs below change the task data itself.
        List<DefaultFollowUpTaskInfoBean.TaskListDTO.TaskItemListDTO> doctorTaskItemList = item.taskItemList;
        // A null list hides the nested area, while an empty list keeps it visible with no rows.
        if (doctorTaskItemList != null) {
            recyclerTaskProject.setVisibility(View.VISIBLE);
            // A new layout manager and nested adapter are created on every bind; returning false
            // from canScrollVertically leaves vertical drags to the outer list.
            LinearLayoutManager layout = new LinearLayoutManager(mContext) {
                @Override
                public boolean canScrollVertically() {
                    //禁止recyclerview滑动
                    return false;
                }
            };

            recyclerTaskProject.setLayoutManager(layout);
            CreateTaskProjectAdapter createTaskProjectAdapter = new CreateTaskProjectAdapter(mContext, doctorTaskItemList, helper.getAdapterPosition());
            recyclerTaskProject.setAdapter(createTaskProjectAdapter);

            //任务项点击事件
            createTaskProjectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Codes sent to the listener are 1001 for visit mode, 1002 for article, 1003
                    // for drugs and 1004 for products. helper.getAdapterPosition() is read at
                    // click time, so it gives the row's current position rather than its position
                    // at bind time. The delete icons are handled here and are not forwarded.
                    switch (view.getId()) {
                        case R.id.lin_task_type_visit_mode://随访方式
                            if (onItemChildClickListener != null) {
                                onItemChildClickListener.onItemChildClick(1001, helper.getAdapterPosition(), position);

                            }
                            break;

                        case R.id.lin_add_products://产品
                            if (onItemChildClickListener != null) {
                                onItemChildClickListener.onItemChildClick(1004, helper.getAdapterPosition(), position);
                            }
                            break;

                        case R.id.lin_add_drugs://药品
                            if (onItemChildClickListener != null) {
                                onItemChildClickListener.onItemChildClick(1003, helper.getAdapterPosition(), position);
                            }
                            break;

                        case R.id.lin_add_article://文章
                            if (onItemChildClickListener != null) {
                                onItemChildClickListener.onItemChildClick(1002, helper.getAdapterPosition(), position);
                            }
                            break;

                        case R.id.iamge_delete_task_type_care://任务项-关怀-删除
                            // The click position is captured for the dialog callback; the scan
                            // only checks whether any entry has taskType 1, and when one does, the
                            // entry at the captured position is the one removed.
                            DoctorDialogUtils.showOkAndCancelDialog(mContext, "否", "是", "是否删除该任务项目？", new BchMaterialDialog.BchSingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog) {
                                    boolean isHasCare = false;
                                    for (int i = 0; i < doctorTaskItemList.size(); i++) {
                                        if (1 == doctorTaskItemList.get(i).taskType) {
                                            isHasCare = true;
                                            break;//有的话退出循环
                                        }
                                    }
                                    //如果有，则移除
                                    if (isHasCare) {
                                        doctorTaskItemList.remove(position);
                                    }
                                    // The nested adapter is refreshed even when nothing was
                                    // removed.
                                    createTaskProjectAdapter.replaceData(doctorTaskItemList);
                                }
                            });

                            break;

                        // Same flow as the care case, but the scan looks for taskType 3.
                        case R.id.iamge_delete_task_type_visit://任务项-随访-删除
                            DoctorDialogUtils.showOkAndCancelDialog(mContext, "否", "是", "是否删除该任务项目？", new BchMaterialDialog.BchSingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog) {
                                    boolean isHasCare = false;
                                    for (int i = 0; i < doctorTaskItemList.size(); i++) {
                                        if (3 == doctorTaskItemList.get(i).taskType) {
                                            isHasCare = true;
                                            break;//有的话退出循环
                                        }
                                    }
                                    //如果有，则移除
                                    if (isHasCare) {
                                        doctorTaskItemList.remove(position);
                                    }
                                    createTaskProjectAdapter.replaceData(doctorTaskItemList);
                                }
                            });
                            break;

                        // Same flow as the care case, but the scan looks for taskType 2.
                        case R.id.iamge_delete_task_type_article://任务项-文章-删除
                            DoctorDialogUtils.showOkAndCancelDialog(mContext, "否", "是", "是否删除该任务项目？", new BchMaterialDialog.BchSingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog) {
                                    boolean isHasCare = false;
                                    for (int i = 0; i < doctorTaskItemList.size(); i++) {
                                        if (2 == doctorTaskItemList.get(i).taskType) {
                                            isHasCare = true;
                                            break;//有的话退出循环
                                        }
                                    }
                                    //如果有，则移除
                                    if (isHasCare) {
                                        doctorTaskItemList.remove(position);
                                    }
                                    createTaskProjectAdapter.replaceData(doctorTaskItemList);
                                }
                            });
                            break;

                        // Same flow as the care case, but the scan looks for taskType 4.
                        case R.id.iamge_delete_task_type_medication_reminder://任务项-用药-删除
                            DoctorDialogUtils.showOkAndCancelDialog(mContext, "否", "是", "是否删除该任务项目？", new BchMaterialDialog.BchSingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog) {
                                    boolean isHasCare = false;
                                    for (int i = 0; i < doctorTaskItemList.size(); i++) {
                                        if (4 == doctorTaskItemList.get(i).taskType) {
                                            isHasCare = true;
                                            break;//有的话退出循环
                                        }
                                    }
                                    //如果有，则移除
                                    if (isHasCare) {
                                        doctorTaskItemList.remove(position);
                                    }
                                    createTaskProjectAdapter.replaceData(doctorTaskItemList);
                                }
                            });
                            break;


                    }

                }
            });

        } else {
            recyclerTaskProject.setVisibility(View.GONE);
        }


        // The label uses the 1-based row number passed through StringUtil.cvt; the third row has
        // adapter position 2 and passes 3.
        helper.setText(R.id.tv_frequency_task, "第" + StringUtil.cvt(helper.getAdapterPosition() + 1, true) + "次任务");


    }


    /**
     * Overloads the base adapter's setOnItemChildClickListener by parameter type, while the base
     * listener still receives clicks on the row's own views.
     */
    public void setOnItemChildClickListener(OnItemChildClickListener onItemClickListener) {
        onItemChildClickListener = onItemClickListener;
    }

    /**
     * resId carries one of the codes 1001 to 1004 from the nested click handler, not a view id.
     */
    public interface OnItemChildClickListener {
        /**
         * 点击事件
         *
         * @param resId              点击类型
         * @param parentPosition     父类的位置
         * @param childViewAdapterPosition 子类的index
         */
        void onItemChildClick(int resId, int parentPosition, int childViewAdapterPosition);
    }

}
