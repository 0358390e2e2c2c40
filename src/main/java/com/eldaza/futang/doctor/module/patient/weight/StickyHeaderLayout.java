/*
 * Watches the first RecyclerView added to this FrameLayout and, on each scroll, finds the group of
 * the first visible item. It then shows that group's header in one extra holder drawn above the
 * list, or hides it. The holder is created lazily on the first group with a header and is rebound
 * on every later scroll. Only a GroupedRecyclerViewAdapter combined with a LinearLayoutManager is
 * handled.
 */
package com.eldaza.futang.doctor.module.patient.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.futang.doctor.module.patient.adapter.GroupedRecyclerViewAdapter;
import com.eldaza.futang.doctor.module.patient.holder.BaseViewHolder;

/**
 * Wraps a RecyclerView with a GroupedRecyclerViewAdapter and keeps the header of the group at the
 * top of the list pinned over it while the list scrolls.
 */
public class StickyHeaderLayout extends FrameLayout {

    private RecyclerView mRecyclerView;
    private BaseViewHolder mStickyHolder;

    public StickyHeaderLayout(Context context) {
        super(context);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Only the first RecyclerView is tracked, whether it arrives from inflation or from code;
        // later ones are added but not watched.
        if (mRecyclerView == null && child instanceof RecyclerView) {
            mRecyclerView = (RecyclerView) child;
            // The header is updated only from scroll callbacks, never from adapter data changes.
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    updateStickyHeader();
                }
            });
        }
    }

    private void updateStickyHeader() {
        if (!(mRecyclerView.getAdapter() instanceof GroupedRecyclerViewAdapter)
                || !(mRecyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        GroupedRecyclerViewAdapter adapter = (GroupedRecyclerViewAdapter) mRecyclerView.getAdapter();
        int first = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        // With an empty list the first position is negative, which is treated as having no group.
        int group = first < 0 ? -1 : adapter.getGroupPositionForPosition(first);
        // Items outside a group, or groups without a header, hide the pinned view instead of
        // removing it, so it can be reused.
        if (group < 0 || !adapter.hasHeader(group)) {
            if (mStickyHolder != null) {
                mStickyHolder.itemView.setVisibility(View.GONE);
            }
            return;
        }
        if (mStickyHolder == null) {
            // Created through the adapter with the header view type, so it has the same layout as
            // the in-list headers.
            mStickyHolder = adapter.onCreateViewHolder(this, GroupedRecyclerViewAdapter.TYPE_HEADER);
            // super.addView skips this class's override, and index -1 adds the view last so it
            // draws on top of the list.
            super.addView(mStickyHolder.itemView, -1, mStickyHolder.itemView.getLayoutParams());
        }
        // Rebound on every scroll, even when the group has not changed.
        adapter.onBindHeaderViewHolder(mStickyHolder, group);
        mStickyHolder.itemView.setVisibility(View.VISIBLE);
    }
}
