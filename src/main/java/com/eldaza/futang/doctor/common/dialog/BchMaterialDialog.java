/*
 * Builds and shows a confirm-style dialog from one inflated layout, set up through chained calls
 * on a fresh instance from getInstance. create(Context) must come first: it inflates the layout,
 * looks up the views and prepares the MaterialDialog.Builder, and most setters use those views
 * without a null check. The setters change views inside the custom layout or options on the
 * builder, and show() then builds the MaterialDialog that the button callbacks read when clicked.
 * Most chained methods return the static reference in sBchMaterialDialog rather than this, and
 * show() clears that reference on dismiss when it still points to the same instance. The nested
 * bean and adapter types back the optional item list, where each bean's selected flag drives
 * chooseItems.
 */
package com.eldaza.futang.doctor.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Spanned;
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

public class BchMaterialDialog {
    /**
     * Holds the instance last made by getInstance; chained calls return this value, so making
     * another instance mid-chain makes later calls return the newer one.
     */
    private static BchMaterialDialog sBchMaterialDialog;

    /**
     * Root of the inflated layout; create finds every other view field inside it.
     */
    private View mView;
    private TextView mTitleTv;
    private TextView mContentTv;
    private TextView mSureTv;
    private TextView mDismissTv;

    /**
     * Null until create gets a non-null context; show() does nothing while it is null, and
     * setCancelable or setCanceledOnTouchOutside need it set.
     */
    private MaterialDialog.Builder mBuilder;

    private Context mContext;
    private RecyclerView mRecyclerView;
    private EditText mInputView;
    private LinearLayout mContentLl;
    private LinearLayout mBottomLl;
    /**
     * Set only by show(); button callbacks read it at click time, so they get the dialog built by
     * the last show().
     */
    private MaterialDialog mMaterialDialog;

    private View mHorizontalView;
    /**
     * Divider between the two horizontal buttons, made visible only once both buttons are visible.
     */
    private View mVerticalView;
    private TextView mDismissTvVertical;
    private TextView mSureTvVertical;

    private BchMaterialDialog() {
    }

    /**
     * Makes a new instance on every call and replaces the static reference; nothing is reused
     * across calls.
     */
    public static BchMaterialDialog getInstance() {
        sBchMaterialDialog = new BchMaterialDialog();
        return sBchMaterialDialog;
    }

    public BchMaterialDialog create(Context context) {
        // Drops any earlier builder and dialog, so with a null context show() has nothing to
        // build.
        mBuilder = null;
        mMaterialDialog = null;

        mContext = context;
        if (context != null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated without a parent because the view is handed to the builder as its custom
            // view.
            mView = inflater.inflate(R.layout.view_bch_common_dialog, null);

            mTitleTv = mView.findViewById(R.id.comm_dialog_title_tv);
            mSureTv = mView.findViewById(R.id.comm_dialog_sure_tv);
            mDismissTv = mView.findViewById(R.id.comm_dialog_dismiss_tv);
            mDismissTvVertical = mView.findViewById(R.id.comm_dialog_dismiss_tv_vertical);
            mSureTvVertical = mView.findViewById(R.id.comm_dialog_sure_tv_vertical);
            mContentTv = mView.findViewById(R.id.comm_dialog_content_tv);
            mContentLl = mView.findViewById(R.id.comm_dialog_content_ll);
            mBottomLl = mView.findViewById(R.id.comm_dialog_bottom_ll);
            mHorizontalView = mView.findViewById(R.id.comm_dialog_horizontal_divider);
            mVerticalView = mView.findViewById(R.id.comm_dialog_vertical_divider);
            mRecyclerView = mView.findViewById(R.id.comm_dialog_items_rv);
            mInputView = mView.findViewById(R.id.comm_dialog_et);

            // By default the negative button only closes the dialog; onNegative replaces this
            // listener.
            mDismissTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMaterialDialog != null && mMaterialDialog.isShowing()) {
                        mMaterialDialog.dismiss();
                    }
                }
            });

            // The false argument keeps the custom view out of a scroll wrapper; touches outside do
            // not close the dialog unless setCanceledOnTouchOutside(true) is called later.
            mBuilder = new MaterialDialog.Builder(context).customView(mView, false);
            mBuilder.canceledOnTouchOutside(false);
        }
        return sBchMaterialDialog;
    }

    public BchMaterialDialog title(String title) {
        // Null and empty both become empty text, and the title view is still made visible.
        title = "".equals(title) || title == null ? "" : title;
        if (mTitleTv != null) {
            mTitleTv.setVisibility(View.VISIBLE);
            mTitleTv.setText(title);
        }
        return sBchMaterialDialog;
    }

    public BchMaterialDialog content(String content) {
        content = "".equals(content) || content == null ? "" : content;
        if (mContentTv != null) {
            mContentTv.setVisibility(View.VISIBLE);
            mContentTv.setText(content);
        }
        return sBchMaterialDialog;
    }

    /**
     * Styled text is set as given, with no null mapping.
     */
    public BchMaterialDialog contentSpannable(Spanned content) {
        if (mContentTv != null) {
            mContentTv.setVisibility(View.VISIBLE);
            mContentTv.setText(content);
        }
        return sBchMaterialDialog;
    }

    /**
     * Needs create with a non-null context first, as the view is not checked for null.
     */
    public BchMaterialDialog contentColor(int color) {
        mContentTv.setTextColor(color);
        return sBchMaterialDialog;
    }

    /**
     * Only reveals the input field; read what was typed through getInputContent once the user
     * acts.
     */
    public BchMaterialDialog input() {
        mInputView.setVisibility(View.VISIBLE);
        return sBchMaterialDialog;
    }

    public EditText getInputView(){
        return mInputView;
    }

    /**
     * Returns the typed text with surrounding whitespace removed, e.g. "  12 " gives "12", and an
     * empty string when no field was inflated.
     */
    public String getInputContent(){
        if(mInputView == null){
            return "";
        }
        return mInputView.getText().toString().trim();
    }

    /**
     * The divider appears only once both buttons are visible, whichever text method runs second:
     * negativeText then positiveText finds the negative button visible here and shows it.
     */
    public BchMaterialDialog positiveText(String content) {
        mSureTv.setVisibility(View.VISIBLE);
        mSureTv.setText(content);

        if (mDismissTv.getVisibility() == View.VISIBLE) {
            mVerticalView.setVisibility(View.VISIBLE);
        }
        return sBchMaterialDialog;
    }

    public BchMaterialDialog negativeText(String content) {
        mDismissTv.setVisibility(View.VISIBLE);
        mDismissTv.setText(content);

        if (mSureTv.getVisibility() == View.VISIBLE) {
            mVerticalView.setVisibility(View.VISIBLE);
        }

        return sBchMaterialDialog;
    }

    /**
     * The value goes to setTextColor, so it is a color value, not a resource id.
     */
    public BchMaterialDialog positiveColor(int colorRes) {
        if (mSureTv != null) {
            mSureTv.setTextColor(colorRes);
        }
        return sBchMaterialDialog;
    }

    public BchMaterialDialog negativeColor(int colorRes) {
        if (mDismissTv != null) {
            mDismissTv.setTextColor(colorRes);
        }
        return sBchMaterialDialog;
    }

    /**
     * Replaces any earlier click listener on this button. On click the callback gets the dialog
     * built by show() and the dialog is then dismissed; with a null callback the click does
     * nothing.
     */
    public BchMaterialDialog onPositive(final BchSingleButtonCallback onClickListener) {
        mSureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null && mSureTv != null) {
                    onClickListener.onClick(mMaterialDialog);
                    mMaterialDialog.dismiss();
                }
            }
        });
        return sBchMaterialDialog;
    }

    /**
     * Replaces the default close listener from create, so with a null callback the negative button
     * no longer closes the dialog.
     */
    public BchMaterialDialog onNegative(final BchSingleButtonCallback onClickListener) {
        mDismissTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null && mDismissTv != null) {
                    onClickListener.onClick(mMaterialDialog);
                    mMaterialDialog.dismiss();
                }
            }
        });
        return sBchMaterialDialog;
    }

    OnDismissListenerCallback mOnDismissListener;

    /**
     * Takes effect only after show(), because mMaterialDialog is null before then. A dialog keeps
     * a single dismiss listener, so this replaces the one show() installed and the static
     * reference is then not cleared on dismiss.
     */
    public BchMaterialDialog onDismissListener(final OnDismissListenerCallback onDismissListenerCallback) {
        if (mMaterialDialog != null) {
            mMaterialDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (onDismissListenerCallback != null) {
                        onDismissListenerCallback.OnDismissListener();
                    }
                }
            });
        }

        return sBchMaterialDialog;
    }

    /**
     * Builder options reach only dialogs built afterwards, so call this before show().
     */
    public BchMaterialDialog setCanceledOnTouchOutside(boolean cancelable) {
        mBuilder.canceledOnTouchOutside(cancelable);
        return sBchMaterialDialog;
    }

    public BchMaterialDialog setCancelable(boolean cancelable) {
        mBuilder.cancelable(cancelable);
        return sBchMaterialDialog;
    }

    /**
     * Adds 20dp above the button row and appends the view to the content container; the cast needs
     * that row inside a LinearLayout, and each call adds another view rather than replacing one.
     */
    public BchMaterialDialog setView(View view) {
       ((LinearLayout.LayoutParams)mBottomLl.getLayoutParams()).topMargin = ScreenUtil.dip2px(mContext, 20);

        mContentLl.setVisibility(View.VISIBLE);
        mContentLl.addView(view);

        return sBchMaterialDialog;
    }

    public BchMaterialDialog setView(int layoutRes) {

        // Inflated with no parent, so the root's own layout attributes from the resource are not
        // applied.
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(layoutRes, null);

        setView(view);

        return sBchMaterialDialog;
    }

    /**
     * Leaves the list at its layout height; only a non-null adapter makes the list visible.
     */
    public BchMaterialDialog items(RecyclerView.Adapter adapter) {
        if (adapter != null) {
            mRecyclerView.setVisibility(View.VISIBLE);

            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(adapter);
        }
        return sBchMaterialDialog;
    }

    public BchMaterialDialog items(DefaultDialogRvAdapter adapter, OnItemSelectedListener onItemSelectedListener) {
        // Returns this rather than the static reference when the adapter is null.
        if (adapter == null) {
            return this;
        }

        if (onItemSelectedListener != null) {
            adapter.setOnItemSelectedListener(onItemSelectedListener);
        }
        mRecyclerView.setVisibility(View.VISIBLE);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        ViewGroup.LayoutParams lp = mRecyclerView.getLayoutParams();

        // Height is 50dp per item up to four items, capped at 200dp: 3 items give 150dp, 6 items
        // give 200dp with scrolling, and an empty adapter gives 0dp.
        if (adapter.getItemCount() > 4) {
            lp.height = ScreenUtil.dip2px(mContext, 200);
        } else {
            lp.height = ScreenUtil.dip2px(mContext, 50 * adapter.getItemCount());
        }
        mRecyclerView.setLayoutParams(lp);
        return sBchMaterialDialog;
    }

    public BchMaterialDialog itemsConversation(DefaultDialogRvAdapter adapter, OnItemSelectedListener onItemSelectedListener) {
        if (adapter == null) {
            return this;
        }

        if (onItemSelectedListener != null) {
            adapter.setOnItemSelectedListener(onItemSelectedListener);
        }
        mRecyclerView.setVisibility(View.VISIBLE);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        ViewGroup.LayoutParams lp = mRecyclerView.getLayoutParams();

        // Both branches use 280dp, so the list height stays fixed whatever the item count.
        if (adapter.getItemCount() > 4) {
            lp.height = ScreenUtil.dip2px(mContext, 280);
        } else {
            lp.height = ScreenUtil.dip2px(mContext, 280);
        }
        mRecyclerView.setLayoutParams(lp);
        return sBchMaterialDialog;
    }

    /**
     * Builds a new MaterialDialog from the builder on each call, so builder options set before
     * this call apply.
     */
    public void show() {
        if (mBuilder != null) {
            mMaterialDialog = mBuilder.build();
            mMaterialDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Clears the static reference only if no newer instance replaced it, so a
                    // later getInstance chain keeps its reference.
                    if (sBchMaterialDialog == BchMaterialDialog.this) {
                        sBchMaterialDialog = null;
                    }
                }
            });
            mMaterialDialog.show();
        }
    }


    /**
     * 设置内容文本的对齐方式（仅在内容可见时生效）
     */
    public BchMaterialDialog setContentGravity(int gravity) {
        // Gravity is applied only if the content view is visible now, so call this after content
        // or contentSpannable, which make it visible.
        if (mContentTv != null && mContentTv.getVisibility() == View.VISIBLE) {
            mContentTv.setGravity(gravity);
        }
        return sBchMaterialDialog;
    }

    /**
     * Unlike the horizontal pair, these vertical button texts change no divider.
     */
    public BchMaterialDialog negativeVerticalText(String content) {
        mDismissTvVertical.setVisibility(View.VISIBLE);
        mDismissTvVertical.setText(content);
        return sBchMaterialDialog;
    }

    public BchMaterialDialog positiveVerticalText(String content) {
        mSureTvVertical.setVisibility(View.VISIBLE);
        mSureTvVertical.setText(content);
        return sBchMaterialDialog;
    }

    /**
     * On click, with a non-null callback, passes the dialog from show() and then dismisses it.
     */
    public BchMaterialDialog onVerticalPositive(final BchSingleButtonCallback onClickListener) {
        mSureTvVertical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null && mSureTv != null) {
                    onClickListener.onClick(mMaterialDialog);
                    mMaterialDialog.dismiss();
                }
            }
        });
        return sBchMaterialDialog;
    }

    public BchMaterialDialog onVerticalNegative(final BchSingleButtonCallback onClickListener) {
        mDismissTvVertical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null && mDismissTv != null) {
                    onClickListener.onClick(mMaterialDialog);
                    mMaterialDialog.dismiss();
                }
            }
        });
        return sBchMaterialDialog;
    }

    /**
     * 自定义回调
     */
    public interface BchSingleButtonCallback {
        /**
         * Receives the dialog built by show(); the button handlers dismiss it right after this
         * returns.
         */
        void onClick(MaterialDialog dialog);
    }

    public interface OnDismissListenerCallback {
        void OnDismissListener();
    }

    /**
     * Carries an adapter and selected item positions; adapters store it through
     * setOnItemSelectedListener.
     */
    public interface OnItemSelectedListener {
        void onSelected(DefaultDialogRvAdapter adapter, Integer[] selectedIndex);
    }

    /**
     * Row model for the dialog list; chooseItems reads the selected field directly.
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
     * Base for lists passed to items and itemsConversation; subclasses bind rows, and selection
     * lives in each bean's selected flag.
     */
    public static abstract class DefaultDialogRvAdapter<T extends RvItemBean, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
        public boolean multiEnable = true;
        public OnItemSelectedListener mOnItemSelectedListener;
        public List<T> mDataList = new ArrayList<>();

        public DefaultDialogRvAdapter(int layoutResId, List<T> data) {
            super(layoutResId, data);
            // Selection, like getItem, is read from the base adapter's mData, not from this list.
            mDataList = data;
        }

        public void setMultiEnable(boolean enable) {
            this.multiEnable = enable;
        }

        public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
            this.mOnItemSelectedListener = onItemSelectedListener;
        }

        @Override
        public T getItem(int position) {
            // A position outside the list makes List.get throw rather than return null.
            if (mData == null) {
                return null;
            }
            return mData.get(position);
        }

        /**
         * Collects positions whose bean is selected, in list order: flags false, true, true give
         * [1, 2], and no selection gives an empty array.
         */
        public Integer[] chooseItems() {
            List<Integer> integers = new ArrayList<>();

            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).selected) {
                    integers.add(i);
                }
            }
            return integers.toArray(new Integer[]{});
        }
    }
}
