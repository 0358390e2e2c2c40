/*
 * Builds a full-width dialog at the bottom of the screen with two lists. The left list shows the
 * caller's department beans; the right list shows mChildList, which is refilled from whichever
 * department is selected. Each list keeps its selection to one item by clearing every flag before
 * setting the tapped one. A final pick goes through choose, which fires the item callback and then
 * dismisses; every dismissal resets the showing flag and fires the dismiss callback. Callers
 * construct it, call build, then show; listeners can be set at any time, since they are read only
 * when events occur.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.main.referral.adapter.InqDeptScreenChildPopAdapter;
import com.eldaza.futang.doctor.module.main.referral.adapter.InqDeptScreenPopAdapter;
import com.eldaza.futang.doctor.module.main.referral.bean.InqCollectKeyValueBean;
import com.eldaza.futang.doctor.module.main.referral.bean.InqStandardScreenBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的科室筛选对话框：左侧科室，右侧其下属科室。选中下属科室（或没有下属科室的科室）即回调并关闭。
 */
public class ScreenDeptDialog {
    private Context context;
    /**
     * True from show until the next dismissal.
     */
    private boolean isShowing = false;
    private Dialog dialog;
    private InqDeptScreenPopAdapter mDeptAdapter;
    private InqDeptScreenChildPopAdapter mChildAdapter;
    /**
     * Owned by the caller; the selection flags are written into these beans.
     */
    private List<InqStandardScreenBean> mDeptList;
    /**
     * The right list's own list, cleared and refilled from the selected department.
     */
    private List<InqCollectKeyValueBean> mChildList = new ArrayList<>();

    public ScreenDeptDialog(Context context, List<InqStandardScreenBean> deptList) {
        this.context = context;
        this.mDeptList = deptList;
    }

    /**
     * Must run before show(), because every view and adapter is created here.
     */
    public ScreenDeptDialog build() {
        dialog = new Dialog(context, R.style.Screen_Dialog_Style);
        View view = LayoutInflater.from(context).inflate(R.layout.view_dialog_screen_laytout, null);
        view.findViewById(R.id.image_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        RecyclerView left = (RecyclerView) view.findViewById(R.id.recyclerView_left);
        RecyclerView right = (RecyclerView) view.findViewById(R.id.recyclerView_right);

        // Restores the right list for a department that is already marked selected; if several are
        // marked, each call clears the list first, so the last one wins.
        for (InqStandardScreenBean dept : mDeptList) {
            if (dept.isSelected()) {
                fillChildren(dept);
            }
        }
        mDeptAdapter = new InqDeptScreenPopAdapter(context, mDeptList);
        left.setLayoutManager(new LinearLayoutManager(context));
        left.setAdapter(mDeptAdapter);
        mDeptAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every department first keeps at most one selected, so the highlight
                // moves instead of piling up.
                for (InqStandardScreenBean dept : mDeptList) {
                    dept.setSelected(false);
                }
                InqStandardScreenBean dept = mDeptList.get(position);
                dept.setSelected(true);
                mDeptAdapter.notifyDataSetChanged();
                // mChildAdapter already exists by the time of a click, because build creates it
                // further down, before the dialog can be shown.
                fillChildren(dept);
                mChildAdapter.notifyDataSetChanged();
                // A department without sub-departments is itself the choice.
                if (mChildList.isEmpty()) {
                    choose(dept.id, dept.content);
                }
            }
        });

        // The adapter gets the same list object that fillChildren clears and refills, so
        // notifyDataSetChanged alone is enough to show a new department's children.
        mChildAdapter = new InqDeptScreenChildPopAdapter(context, mChildList);
        right.setLayoutManager(new LinearLayoutManager(context));
        right.setAdapter(mChildAdapter);
        mChildAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the children now listed are reset; flags written under a previously
                // selected department are left as they are.
                for (InqCollectKeyValueBean child : mChildList) {
                    child.isSelected = false;
                }
                InqCollectKeyValueBean child = mChildList.get(position);
                child.isSelected = true;
                mChildAdapter.notifyDataSetChanged();
                choose(child.id, child.content);
            }
        });

        dialog.setContentView(view);
        // Only the close icon or the back key closes the dialog. Touches outside it do nothing.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isShowing = false;
                if (onDismissClickListener != null) {
                    onDismissClickListener.onDismissClick();
                }
            }
        });
        // Bottom gravity, the AnimBottom window animation and match-parent width and height give a
        // sheet anchored to the bottom edge that fills the screen.
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        return this;
    }

    /**
     * A null child list leaves mChildList empty, and the left-list click then treats the
     * department itself as the choice.
     */
    private void fillChildren(InqStandardScreenBean dept) {
        mChildList.clear();
        if (dept.getCollectChildBeans() != null) {
            mChildList.addAll(dept.getCollectChildBeans());
        }
    }

    /**
     * The item callback runs before dismiss, and dismiss then triggers the dismiss listener, so a
     * pick fires both callbacks in that order.
     */
    private void choose(int deptId, String name) {
        if (onItemClickListener != null) {
            onItemClickListener.onClick(deptId, name);
        }
        dialog.dismiss();
    }

    public void show() {
        dialog.show();
        // Cleared only by the dismiss listener.
        isShowing = true;
    }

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

    /**
     * deptId and screenStr carry the id and content of the chosen bean, either a sub-department or
     * a department without sub-departments.
     */
    public interface OnItemClickListener {
        void onClick(int deptId, String screenStr);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;
}
