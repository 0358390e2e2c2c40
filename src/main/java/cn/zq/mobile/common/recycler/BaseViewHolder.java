/*
 * Base for RecyclerView rows: binds ButterKnife views, keeps the adapter and context, then runs
 * two setup hooks; subclasses give a layout id and fill rows through updateItem.
 */
package cn.zq.mobile.common.recycler;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class BaseViewHolder<T extends BaseAdapterData> extends RecyclerView.ViewHolder {
    protected BaseRecyclerAdapter mRecyclerAdapter;

    protected Context mContext;

    public BaseViewHolder(View itemView, BaseRecyclerAdapter recyclerAdapter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.mRecyclerAdapter = recyclerAdapter;
        this.mContext = itemView.getContext();

        // The hooks run after binding but inside this constructor, before subclass field
        // initialisers run.
        initBeforViews();

        initViews();
    }

    /**
     * 初始化之前的方法
     */
    public void initBeforViews() {}

    /**
     * 初始化视图
     */
    public void initViews() {}

    public abstract int getContentViewId();

    public abstract void updateItem(T adapterData, int curRow);
}
