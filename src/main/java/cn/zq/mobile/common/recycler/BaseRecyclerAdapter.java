/*
 * Keeps a mutable list of BaseAdapterData and uses each item's view type directly as the layout
 * resource to inflate. A subclass only has to map a layout to a holder in createHolder(). Binding
 * passes the item and its position to BaseViewHolder.updateItem().
 */
package cn.zq.mobile.common.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of BaseAdapterData rows. Each row's view type is its layout; a subclass makes the holder
 * for a layout.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    protected Context mContext;

    protected List<BaseAdapterData> mData = new ArrayList<>();

    public BaseRecyclerAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Returns the live list, so callers that change it must notify the adapter themselves.
     */
    public List<BaseAdapterData> getData() {
        return mData;
    }

    protected abstract BaseViewHolder createHolder(View itemView, int viewType);

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getItemViewType();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but with attachToRoot false keeps the item's layout params and
        // leaves attaching the view to RecyclerView.
        View itemView = LayoutInflater.from(mContext).inflate(viewType, parent, false);
        return createHolder(itemView, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.updateItem(mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
