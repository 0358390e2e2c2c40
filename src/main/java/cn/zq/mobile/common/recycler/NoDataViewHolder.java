/*
 * Row for an empty list that reuses the base binding and hooks, but reports layout id 0 and
 * ignores any data passed to updateItem.
 */
package cn.zq.mobile.common.recycler;

import android.view.View;

/**
 * 没有数据时显示的空布局
 */
public class NoDataViewHolder extends BaseViewHolder {
    public NoDataViewHolder(View itemView, BaseRecyclerAdapter recyclerAdapter) {
        super(itemView, recyclerAdapter);
    }

    @Override
    public int getContentViewId() {
        return 0;
    }

    @Override
    public void updateItem(BaseAdapterData adapterData, int curRow) {

    }

}
