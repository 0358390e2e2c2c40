/*
 * Builds a custom dialog around one inflated layout and a MaterialDialog builder, set up through
 * chained calls. getInstance makes a new object and stores it in a static field, create inflates
 * the layout and makes the builder, the setters show and fill parts of that layout, and show
 * builds and displays the dialog. Calls must follow that order, because the view fields stay null
 * until create runs. Most chained methods return the static field rather than this. The nested
 * bean and adapter types back the item list, keep a selected flag on each item and report the
 * selected positions.
 */
package com.eldaza.futang.doctor.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zq.mobile.common.device.ScreenUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;

import java.util.ArrayList;
import java.util.List;

public class BchMaterialDialogNew {
    /**
     * Holds the object that getInstance made last. The dismiss listener in show sets it back to
     * null only while it still points to the object whose dialog closed.
     */
    private static BchMaterialDialogNew sBchMaterialDialog;

    private MaterialDialog.Builder mBuilder;
    private MaterialDialog mMaterialDialog;
    private TextView mTitleTv, mSureTv, mDismissTv, mContentTv;
    private LinearLayout mBottomLl;
    private View mHorizontalView, mVerticalView, mView;
    private RecyclerView mRecyclerView;
    private LinearLayout mContentLl;
    private EditText mInputView;
    private Context mContext;

    private BchMaterialDialogNew() {

    }

    /**
     * 获取组合对话框实例
     *
     * @return
     */
    public static BchMaterialDialogNew getInstance() {
        // Each call makes a new object and overwrites the static field. Any earlier object keeps
        // its own views, but chained calls on it now return the new one.
        sBchMaterialDialog = new BchMaterialDialogNew();
        return sBchMaterialDialog;
    }

    /**
     * Clears the dialog left from any earlier create, so a later show builds from this layout.
     */
    public BchMaterialDialogNew create(Context context) {
        mBuilder = null;
        mMaterialDialog = null;
        this.mContext = context;

        // Inflates with no parent because the view is later given to the builder as its custom
        // view, which attaches it.
        mView = LayoutInflater.from(context).inflate(R.layout.view_bch_common_dialog, null);
        mTitleTv = mView.findViewById(R.id.comm_dialog_title_tv);
        mSureTv = mView.findViewById(R.id.comm_dialog_sure_tv);
        mDismissTv = mView.findViewById(R.id.comm_dialog_dismiss_tv);
        mContentTv = mView.findViewById(R.id.comm_dialog_content_tv);
        mContentLl = mView.findViewById(R.id.comm_dialog_content_ll);
        mBottomLl = mView.findViewById(R.id.comm_dialog_bottom_ll);
        mHorizontalView = mView.findViewById(R.id.comm_dialog_horizontal_divider);
        mVerticalView = mView.findViewById(R.id.comm_dialog_vertical_divider);
        mRecyclerView = mView.findViewById(R.id.comm_dialog_items_rv);
        mInputView = mView.findViewById(R.id.comm_dialog_et);

        //取消按钮效果一致
        mDismissTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMaterialDialog != null && mMaterialDialog.isShowing()) {
                    mMaterialDialog.dismiss();
                }
            }
        });

        // The false argument keeps the custom layout out of a scroll wrapper, so the list and
        // content areas handle their own scrolling.
        mBuilder = new MaterialDialog.Builder(context)
                .customView(mView, false);
        return sBchMaterialDialog;
    }


    public BchMaterialDialogNew title(String title) {
        // The title view is made visible even when title is null, and it then shows empty text.
        mTitleTv.setVisibility(View.VISIBLE);
        if (title == null) {
            title = "";
        }

        if (mTitleTv != null) {
            mTitleTv.setText(title);
        }

        return sBchMaterialDialog;
    }

    public BchMaterialDialogNew content(String content) {
        // As with title, null content is shown as an empty but visible text view.
        mContentTv.setVisibility(View.VISIBLE);
        if (content == null) {
            content = "";
        }

        if (mContentTv != null) {
            mContentTv.setText(content);
        }

        return sBchMaterialDialog;
    }

    public BchMaterialDialogNew contentColor(int color) {
        mContentTv.setTextColor(color);
        return sBchMaterialDialog;
    }

    public BchMaterialDialogNew input() {
        mInputView.setVisibility(View.VISIBLE);
        return sBchMaterialDialog;
    }

    public EditText getInputView() {
        return mInputView;
    }

    public String getInputContent() {
        if (mInputView == null) return "";
        return mInputView.getText().toString().trim();
    }

    /**
     * The vertical divider appears only once both buttons are visible, and whichever text call
     * comes second turns it on. For example, negativeText then positiveText shows it at the second
     * call, while positiveText alone leaves it hidden.
     */
    public BchMaterialDialogNew positiveText(String content) {
        mSureTv.setVisibility(View.VISIBLE);
        mSureTv.setText(content);
        if (mDismissTv.getVisibility() == View.VISIBLE) {
            mVerticalView.setVisibility(View.VISIBLE);
        }
        return sBchMaterialDialog;
    }

    /**
     * 取消按钮文案
     *
     * @param content
     * @return
     */
    public BchMaterialDialogNew negativeText(String content) {
        mDismissTv.setVisibility(View.VISIBLE);
        mDismissTv.setText(content);
        if (mSureTv.getVisibility() == View.VISIBLE) {
            mVerticalView.setVisibility(View.VISIBLE);
        }
        return sBchMaterialDialog;
    }

    /**
     * 确认按钮文案颜色
     *
     * @param color
     * @return
     */
    public BchMaterialDialogNew positiveColor(int color) {
        if (mSureTv != null) {
            mSureTv.setTextColor(color);
        }
        return sBchMaterialDialog;
    }

    public BchMaterialDialogNew negativeColor(int color) {
        if (mDismissTv != null) {
            mDismissTv.setTextColor(color);
        }
        return sBchMaterialDialog;
    }

    /**
     * The callback gets the dialog field as it is at click time, so it receives the built dialog
     * once show has run. The click does not dismiss the dialog, so the callback must do that
     * itself.
     */
    public BchMaterialDialogNew onPositive(final BchSingleButtonCallback onClickListener) {
        mSureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null && mSureTv != null) {
                    onClickListener.onClick(mMaterialDialog);
                }
            }
        });
        return sBchMaterialDialog;
    }

    /**
     * Replaces the default dismiss listener from create, so after this call the negative button
     * closes the dialog only if the callback does.
     */
    public BchMaterialDialogNew onNegative(final BchSingleButtonCallback onClickListener) {
        mDismissTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null && mDismissTv != null) {
                    onClickListener.onClick(mMaterialDialog);
                }
            }
        });
        return sBchMaterialDialog;
    }


    /**
     * 设置点击对话框外部是否可取消
     *
     * @param cancelable
     * @return
     */
    public BchMaterialDialogNew setCanceledOnTouchOutside(boolean cancelable) {
        // Goes to the builder, so it takes effect only when it is called before show.
        mBuilder.canceledOnTouchOutside(cancelable);
        return sBchMaterialDialog;
    }

    /**
     * Gives the button row a 20 dp top margin and appends the view to the content container.
     * Calling it again adds another view below the first.
     */
    public BchMaterialDialogNew setView(View view) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBottomLl.getLayoutParams();
        layoutParams.topMargin = ScreenUtil.dip2px(mContext, 20);
        mContentLl.setVisibility(View.VISIBLE);
        mContentLl.addView(view);
        return sBchMaterialDialog;
    }

    public BchMaterialDialogNew setView(int resId) {
        // Because there is no parent, the layout parameters on the resource's root element are not
        // applied.
        View customView = LayoutInflater.from(mContext).inflate(resId, null);
        setView(customView);
        return sBchMaterialDialog;
    }

    /**
     * A null adapter leaves the list hidden and untouched. Unlike the other items overload, this
     * one keeps the list's layout height.
     */
    public BchMaterialDialogNew items(RecyclerView.Adapter adapter) {
        if (adapter != null) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(adapter);
        }
        return sBchMaterialDialog;
    }

    /**
     * A null adapter returns early, so no listener is set and the list stays hidden.
     */
    public BchMaterialDialogNew items(DefaultDialogRvAdapter adapter,
                                      OnItemSelectedListener onItemSelectedListener) {
        if (adapter == null) {
            return this;
        }
        if (onItemSelectedListener != null) {
            adapter.setOnItemSelectedListener(onItemSelectedListener);
        }

        mRecyclerView.setVisibility(View.VISIBLE);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
        // The height is 50 dp per item, capped at 200 dp for more than four items. For example, 3
        // items give 150 dp, 0 items give 0 and 6 items give 200 dp with scrolling.
        if (adapter.getItemCount() > 4) {
            layoutParams.height = ScreenUtil.dip2px(mContext, 200);
        } else {
            layoutParams.height = ScreenUtil.dip2px(mContext, adapter.getItemCount() * 50);
        }
        mRecyclerView.setLayoutParams(layoutParams);
        return sBchMaterialDialog;
    }
    /**
     * Does the same as items(adapter, listener), but sets the list height to a fixed 280 dp.
     */
    public BchMaterialDialogNew itemsConversation(DefaultDialogRvAdapter adapter,
                                      OnItemSelectedListener onItemSelectedListener) {
        if (adapter == null) {
            return this;
        }
        if (onItemSelectedListener != null) {
            adapter.setOnItemSelectedListener(onItemSelectedListener);
        }

        mRecyclerView.setVisibility(View.VISIBLE);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
        if (adapter.getItemCount() > 4) {
            layoutParams.height = ScreenUtil.dip2px(mContext, 280);
        } else {
            layoutParams.height = ScreenUtil.dip2px(mContext, 280);
        }
        mRecyclerView.setLayoutParams(layoutParams);
        return sBchMaterialDialog;
    }
    /**
     * 显示弹窗
     */
    public void show() {
        // Without create the builder is null and nothing is shown. Each call builds a new dialog
        // from the same builder and stores it for the button listeners.
        if (mBuilder != null) {
            mMaterialDialog = mBuilder
                    .build();
            mMaterialDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Clears the static field only if no later getInstance has replaced this
                    // object, so a newer dialog's reference is kept.
                    if (sBchMaterialDialog == BchMaterialDialogNew.this) {
                        sBchMaterialDialog = null;
                    }
                }
            });
            mMaterialDialog.show();
        }

    }

    /**
     * Holds one list row: an optional id, the text shown and the selected flag that chooseItems
     * reads.
     */
    public static class RvItemBean {
        protected String id;
        protected String content;
        protected boolean selected;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public RvItemBean() {

        }

        public RvItemBean(String content) {
            this.content = content;
        }

        public RvItemBean(String id, String content) {
            this.id = id;
            this.content = content;
        }

        public RvItemBean(String content, boolean selected) {
            this.content = content;
            this.selected = selected;
        }

        public RvItemBean(String id, String content, boolean selected) {
            this.id = id;
            this.content = content;
            this.selected = selected;
        }
    }

    /**
     * Base adapter for the dialog list. multiEnable starts true, and subclasses use it to choose
     * between toggling items and keeping a single selection.
     */
    public static abstract class DefaultDialogRvAdapter<T extends RvItemBean, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
        public List<T> mDataList = new ArrayList<>();
        public boolean multiEnable = true;
        public OnItemSelectedListener mOnItemSelectedListener;

        public DefaultDialogRvAdapter(int layoutResId, List<T> data) {
            super(layoutResId, data);
            // mDataList is the list object passed in, not a copy. chooseItems reads the base
            // adapter's mData, the list that is shown.
            this.mDataList = data;
        }

        public void setMultiEnable(boolean isMulti) {
            this.multiEnable = isMulti;
        }

        public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
            this.mOnItemSelectedListener = onItemSelectedListener;
        }

        @Override
        public T getItem(int position) {
            if (mData == null) {
                return null;
            }
            return mData.get(position);
        }

        /**
         * 获取当前选中条目的位置数组
         *
         * @return
         */
        public Integer[] chooseItems() {
            // Collects the positions of the selected items in list order. For example, four items
            // with positions 1 and 3 selected give [1, 3], and no selection gives an empty array.
            List<Integer> chooseList = new ArrayList<>();
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).selected) {
                    chooseList.add(i);
                }
            }
            return chooseList.toArray(new Integer[0]);
        }
    }

    /**
     * 条目点击当前选中的条目对象列表监听
     */
    public interface OnItemSelectedListener {
        /**
         * Receives the adapter and the positions selected after the click that triggered it.
         */
        void onSelected(DefaultDialogRvAdapter adapter, Integer[] chooseItems);
    }

    public interface BchSingleButtonCallback {
        /**
         * Receives the built dialog, or null if the button is clicked before show.
         */
        void onClick(MaterialDialog dialog);
    }

    public BchMaterialDialogNew setContentGravity(int gravity) {
        // Gravity is applied only while the content text is visible, so this call must come after
        // content().
        if (mContentTv != null && mContentTv.getVisibility() == View.VISIBLE) {
            mContentTv.setGravity(gravity);
        }
        return sBchMaterialDialog;
    }

}
