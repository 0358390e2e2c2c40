/*
 * Maps a flat run of adapter positions onto groups, each laid out as header, children, footer.
 * getItemCount and both position lookups recompute the layout on every call by walking the groups
 * from index 0 and summing countGroupItem. Nothing is cached, so the subclass's counts must match
 * what the RecyclerView was last notified about. onBindViewHolder asks getItemViewType which kind
 * a position is. It then passes the group and child index to the matching abstract binder and, for
 * headers and children, sets a click listener.
 */
package com.eldaza.futang.doctor.module.patient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.futang.doctor.module.patient.holder.BaseViewHolder;

/**
 * RecyclerView adapter over groups: each group is an optional header, its children and an optional
 * footer, laid out one after another. Subclasses give the counts, layouts and bindings; taps on a
 * header or child go to the listeners with the group (and child) index.
 */
public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Each kind has exactly one view type, so holders are recycled across all groups. The value is
     * passed back to the matching get...Layout method.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_CHILD = 3;

    protected Context mContext;
    private OnHeaderClickListener mOnHeaderClickListener;
    private OnChildClickListener mOnChildClickListener;

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    public void setOnHeaderClickListener(OnHeaderClickListener onHeaderClickListener) {
        mOnHeaderClickListener = onHeaderClickListener;
    }

    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        mOnChildClickListener = onChildClickListener;
    }

    /**
     * Call after the group data changed; positions are worked out again from the counts.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /**
     * Rows one group takes up. With a header, three children and no footer that is 1 + 3 + 0 = 4.
     */
    private int countGroupItem(int groupPosition) {
        return (hasHeader(groupPosition) ? 1 : 0) + getChildrenCount(groupPosition) + (hasFooter(groupPosition) ? 1 : 0);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // getGroupCount is called again on each loop pass.
        for (int i = 0; i < getGroupCount(); i++) {
            count += countGroupItem(i);
        }
        return count;
    }

    /**
     * The group an adapter position falls in, or -1 past the end.
     */
    public int getGroupPositionForPosition(int position) {
        // Adds each group's size until the running total passes the position. With group 0 of size
        // 4 and group 1 of size 3, position 5 gives totals 4 then 7, so it lands in group 1.
        int count = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            count += countGroupItem(i);
            if (position < count) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The child index inside its group for an adapter position, or -1 on a header or footer.
     */
    public int getChildPositionForPosition(int groupPosition, int position) {
        // The group's first row is the sum of all earlier group sizes, and the header, if any, is
        // then skipped. With group 1 starting at 4 and having a header and one child: position 5
        // gives 5 - 4 - 1 = 0; position 4 gives -1, the header; position 6 gives 1, outside the
        // single child, so -1, the footer.
        int start = 0;
        for (int i = 0; i < groupPosition; i++) {
            start += countGroupItem(i);
        }
        int child = position - start - (hasHeader(groupPosition) ? 1 : 0);
        return child >= 0 && child < getChildrenCount(groupPosition) ? child : -1;
    }

    @Override
    public int getItemViewType(int position) {
        int groupPosition = getGroupPositionForPosition(position);
        // Children are checked first. Any other row is a header only when the group has one and
        // the row is the group's first row; otherwise it is the footer.
        if (getChildPositionForPosition(groupPosition, position) >= 0) {
            return TYPE_CHILD;
        }
        int start = 0;
        for (int i = 0; i < groupPosition; i++) {
            start += countGroupItem(i);
        }
        return hasHeader(groupPosition) && position == start ? TYPE_HEADER : TYPE_FOOTER;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout;
        if (viewType == TYPE_HEADER) {
            layout = getHeaderLayout(viewType);
        } else if (viewType == TYPE_FOOTER) {
            layout = getFooterLayout(viewType);
        } else {
            layout = getChildLayout(viewType);
        }
        // attachToRoot is false because RecyclerView adds the view itself; the parent only
        // supplies layout params.
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        final int groupPosition = getGroupPositionForPosition(position);
        // getItemViewType walks the groups again, so each bind makes two passes over them.
        int type = getItemViewType(position);
        if (type == TYPE_HEADER) {
            onBindHeaderViewHolder(holder, groupPosition);
            // The listener captures the group index from this bind. It stays right only while the
            // data is unchanged, or until the adapter is notified and rebinds.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnHeaderClickListener != null) {
                        mOnHeaderClickListener.onHeaderClick(GroupedRecyclerViewAdapter.this, holder, groupPosition);
                    }
                }
            });
        } else if (type == TYPE_FOOTER) {
            // Footers get no click listener. Each view type has its own holders, so a footer
            // holder never keeps a header's or child's listener.
            onBindFooterViewHolder(holder, groupPosition);
        } else {
            final int childPosition = getChildPositionForPosition(groupPosition, position);
            onBindChildViewHolder(holder, groupPosition, childPosition);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnChildClickListener != null) {
                        mOnChildClickListener.onChildClick(GroupedRecyclerViewAdapter.this, holder, groupPosition, childPosition);
                    }
                }
            });
        }
    }

    public interface OnHeaderClickListener {
        void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition);
    }

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }
}
