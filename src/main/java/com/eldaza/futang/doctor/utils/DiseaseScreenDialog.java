/*
 * Builds a full-height dialog anchored to the bottom of the screen that lets the user pick a
 * disease from two lists: groups on the left and the selected group's items on the right. The left
 * list is the caller's own list, and its selection flags are changed in place; the right list is
 * backed by mDiseaseAllBeanList, which is cleared and refilled so that its adapter keeps the same
 * reference. build() must run before show() or setChildList(). Tapping a group either fills the
 * right list from that group's data or, when its key-value list is empty, asks the caller through
 * OnItemChildListener to load items and hand them back through setChildList(). Tapping a
 * right-hand item reports its id and content and dismisses the dialog, and every dismissal resets
 * isShowing and notifies OnDismissClickListener.
 */
package com.eldaza.futang.doctor.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.followup.adapter.InqDiseaseListAdapter;
import com.eldaza.futang.doctor.module.followup.bean.InqMyDiseaseCollectBean;
import com.eldaza.futang.doctor.module.main.referral.adapter.InqDeptScreenChildPopAdapter;
import com.eldaza.futang.doctor.module.main.referral.bean.InqCollectKeyValueBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的疾病筛选对话框：左侧疾病分组，右侧子项列表。
 */
public class DiseaseScreenDialog {
    private Context context;
    private boolean isShowing = false;
    private Dialog dialog;
    private RecyclerView mRecyclerView;
    private RecyclerView mRecyclerViewRight;
    private InqDeptScreenChildPopAdapter standardScreenChildPopAdapter;
    /**
     * Backing list of the right adapter; only cleared and refilled, never reassigned, so
     * notifyDataSetChanged sees the new items.
     */
    private List<InqCollectKeyValueBean> mDiseaseAllBeanList = new ArrayList<>();
    /**
     * -100 means no group is selected; any real position is 0 or greater.
     */
    private int mDiseasePosition = -100;
    /**
     * The caller's list: selection flags set here remain visible to the caller after the dialog
     * closes.
     */
    private List<InqMyDiseaseCollectBean> mMyDiseaseCollectList;

    public DiseaseScreenDialog(Context context, List<InqMyDiseaseCollectBean> mDiseaseBeanList) {
        this.context = context;
        this.mMyDiseaseCollectList = mDiseaseBeanList;
    }

    /**
     * Creates the dialog, both adapters and all listeners; show() dereferences the dialog and so
     * depends on this having run.
     */
    public DiseaseScreenDialog build() {
        dialog = new Dialog(context, R.style.Screen_Dialog_Style);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_dialog_screen_laytout, null);
        ImageView close = (ImageView) view.findViewById(R.id.image_cancle);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_left);
        mRecyclerViewRight = (RecyclerView) view.findViewById(R.id.recyclerView_right);
        mDiseaseListAdapter = new InqDiseaseListAdapter(context, mMyDiseaseCollectList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mDiseaseListAdapter);
        // Restores an earlier selection. The loop does not break, so if several groups are
        // flagged, the last one decides the right list. getDiseaseValueBean is preferred over
        // getmCollectKeyValueBean.
        for (int i = 0; i < mMyDiseaseCollectList.size(); i++) {
            if (mMyDiseaseCollectList.get(i).isSelected()) {
                mDiseasePosition = i;
                mDiseaseAllBeanList.clear();
                if (mMyDiseaseCollectList.get(i).getDiseaseValueBean() != null) {
                    mDiseaseAllBeanList.addAll(mMyDiseaseCollectList.get(i).getDiseaseValueBean());
                } else if (mMyDiseaseCollectList.get(i).getmCollectKeyValueBean() != null) {
                    mDiseaseAllBeanList.addAll(mMyDiseaseCollectList.get(i).getmCollectKeyValueBean());
                }
            }
        }

        standardScreenChildPopAdapter = new InqDeptScreenChildPopAdapter(context, mDiseaseAllBeanList);
        mRecyclerViewRight.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerViewRight.setAdapter(standardScreenChildPopAdapter);
        standardScreenChildPopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onItemClickListener != null) {
                    // position indexes mDiseaseAllBeanList, the same list the right adapter shows.
                    onItemClickListener.onItemClickClick(mDiseaseAllBeanList.get(position).id, mDiseaseAllBeanList.get(position).content);
                }
                // Dismissing tells onDismissClickListener, through the dialog's dismiss listener.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        mDiseaseListAdapter.setOnItemClickListener(new InqDiseaseListAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, int childId, int type) {
                // Type 1 is a tap on a group row and toggles its selection; any other type only
                // forwards childId to the caller.
                if (1 == type) {
                    // Tapping the selected group again clears its flag and resets to -100, but the
                    // right list below is still rebuilt from that group.
                    if (mDiseasePosition == position) {
                        mMyDiseaseCollectList.get(position).setSelected(false);
                        mDiseasePosition = -100;
                    } else {
                        // Clears every group flag and every nested key-value flag, so at most one
                        // group and none of its items stay selected.
                        for (int i = 0; i < mMyDiseaseCollectList.size(); i++) {
                            mMyDiseaseCollectList.get(i).setSelected(false);
                            if (mMyDiseaseCollectList.get(i).getmCollectKeyValueBean() != null) {
                                for (int j = 0; j < mMyDiseaseCollectList.get(i).getmCollectKeyValueBean().size(); j++) {
                                    mMyDiseaseCollectList.get(i).getmCollectKeyValueBean().get(j).setSelected(false);
                                }
                            }
                        }
                        mMyDiseaseCollectList.get(position).setSelected(true);
                        mDiseasePosition = position;
                    }
                    mDiseaseListAdapter.notifyDataSetChanged();
                    // Cleared before both branches, so a group with neither usable list leaves the
                    // right side empty.
                    mDiseaseAllBeanList.clear();
                    if (mMyDiseaseCollectList.get(position).getDiseaseValueBean() != null && mMyDiseaseCollectList.get(position).getDiseaseValueBean().size() > 0) {
                        mDiseaseAllBeanList.addAll(mMyDiseaseCollectList.get(position).getDiseaseValueBean());
                        for (int i = 0; i < mDiseaseAllBeanList.size(); i++) {
                            // Resets the item flags on the group's own objects, so earlier picks
                            // are not shown as selected when the group is opened again.
                            mDiseaseAllBeanList.get(i).setSelected(false);
                        }
                        if (standardScreenChildPopAdapter != null) {
                            standardScreenChildPopAdapter.notifyDataSetChanged();
                        }
                    } else if (mMyDiseaseCollectList.get(position).getmCollectKeyValueBean() != null && mMyDiseaseCollectList.get(position).getmCollectKeyValueBean().size() == 0) {
                        // 子项为空时交给外部加载
                        if (onItemChildListener != null) {
                            // Only a non-null but empty key-value list asks the caller; a null
                            // list requests nothing.
                            onItemChildListener.onItemChild(mMyDiseaseCollectList.get(position).id);
                        }

                    }
                    // A department with sub-departments leaves the right list empty: they unfold
                    // in the left list, and picking one loads its diseases through setChildList().
                    if (standardScreenChildPopAdapter != null) {
                        standardScreenChildPopAdapter.notifyDataSetChanged();
                    }

                } else {
                    if (onItemChildListener != null) {
                        // childId comes from the left adapter, and the caller is expected to
                        // answer through setChildList().
                        onItemChildListener.onItemChild(childId);
                    }

                }


            }
        });


        dialog.setContentView(view);
        // Touching outside the dialog does not close it, but the back key does, through
        // setCancelable(true).
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        if (dialog != null) {
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Runs on every dismissal, whether from the close icon, an item pick or the
                    // back key, so isShowing cannot stay true after the dialog closes.
                    isShowing = false;
                    if (onDismissClickListener != null) {
                        onDismissClickListener.onDismissClick();
                    }
                }
            });
        }
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        // The width is the full display width, and together with MATCH_PARENT height and BOTTOM
        // gravity the dialog fills the screen from the bottom.
        wl.width = (window.getWindowManager().getDefaultDisplay().getWidth());
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        return this;
    }

    private InqDiseaseListAdapter mDiseaseListAdapter;

    /**
     * Ignored before build(), when the adapter is still null, and for a null list; otherwise it
     * replaces the right list's contents in place.
     */
    public void setChildList(List<InqCollectKeyValueBean> list) {
        if (list != null && standardScreenChildPopAdapter != null) {
            mDiseaseAllBeanList.clear();
            mDiseaseAllBeanList.addAll(list);
            standardScreenChildPopAdapter.notifyDataSetChanged();
        }
    }

    public void show() {
        // Throws if build() has not run, since dialog is only created there.
        dialog.show();
        isShowing = true;
    }

    /**
     * Tracked by hand: set in show() and cleared in the dismiss listener.
     */
    public boolean isShowing() {
        return isShowing;
    }

    public void setOnDismissClickListener(OnDismissClickListener onDismissClickListener) {
        this.onDismissClickListener = onDismissClickListener;
    }

    private OnDismissClickListener onDismissClickListener;

    public interface OnDismissClickListener {
        void onDismissClick();
    }

    public interface OnItemClickListener {
        /**
         * Receives the id and content of the tapped right-hand item.
         */
        void onItemClickClick(int id, String discipline);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;


    public interface OnItemChildListener {
        /**
         * id is the tapped group's id for an empty group, or the childId from the left adapter for
         * other taps.
         */
        void onItemChild(int id);
    }

    public void setOnItemChildListener(OnItemChildListener onItemChildListener) {
        this.onItemChildListener = onItemChildListener;
    }

    private OnItemChildListener onItemChildListener;

}
