/*
 * Adapts the pull-to-refresh base to a RecyclerView. The base gets the list from
 * createRefreshableView and asks isReadyForPullDown and isReadyForPullUp whether a pull may start.
 * The scroll listener added in the constructor calls onScrolledToEnd whenever scrolling stops.
 */
package cn.zq.mobile.common.widget.pullrefreshview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Pull to refresh around a RecyclerView; scrolling to its end loads more when scroll loading is on.
 */
public class PullToRefreshRecycleView extends PullToRefreshBase<RecyclerView> {

    public PullToRefreshRecycleView(Context context) {
        this(context, null);
    }

    public PullToRefreshRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getRefreshableView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Every return to idle calls onScrolledToEnd, wherever the list stopped, because
                // no position is checked here.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onScrolledToEnd();
                }
            }
        });
    }

    @Override
    protected RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        return new RecyclerView(context);
    }

    @Override
    protected boolean isReadyForPullDown() {
        // -1 asks whether the list can scroll up; false means it sits at its top, so a pull down
        // may begin.
        return !getRefreshableView().canScrollVertically(-1);
    }

    @Override
    protected boolean isReadyForPullUp() {
        RecyclerView recyclerView = getRefreshableView();
        // A list with no adapter or no items never allows a pull up; 1 asks whether it can still
        // scroll down.
        return recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() > 0
                && !recyclerView.canScrollVertically(1);
    }
}
