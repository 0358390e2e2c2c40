package cn.zq.mobile.common.recycler;

/**
 * One row of a BaseRecyclerAdapter; its view type is the layout the row is shown with.
 */
public interface BaseAdapterData {

    int getItemViewType();
}
