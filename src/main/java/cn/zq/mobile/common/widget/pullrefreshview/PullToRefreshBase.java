/*
 * Stacks a header bar, a content frame (the subclass's view with the placeholder over it) and a
 * footer bar vertically; the bars have zero height until a pull or a state gives them one.
 * onInterceptTouchEvent claims a drag once it passes the touch slop in a direction that is enabled
 * and ready, and onTouchEvent then grows the matching bar with the finger. Releasing at or past
 * the loading size starts a refresh or load and calls the listener, and the caller ends it with
 * onPullDownRefreshComplete or onPullUpRefreshComplete. Header and footer each keep their own
 * state.
 */
package cn.zq.mobile.common.widget.pullrefreshview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A view that can be pulled down to refresh and pulled (or scrolled) up to load more, with a
 * placeholder (image and text) for an empty list. The refreshing view comes from the subclass; the
 * header, footer and placeholder are built here.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * Each callback fires once per started refresh or load; the bar stays in its refreshing state
     * until the matching complete method is called.
     */
    public interface OnRefreshListener<V extends View> {

        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * A bar's height is the finger's travel divided by this, so dragging 200 px pulls a bar 100 px
     * tall.
     */
    private static final float FRICTION = 2.0f;

    /**
     * The header stores NONE or REFRESHING and uses PULL and RELEASE only for its text; the footer
     * uses NONE, REFRESHING and NO_MORE_DATA.
     */
    private static final int STATE_NONE = 0;
    private static final int STATE_PULL = 1;
    private static final int STATE_RELEASE = 2;
    private static final int STATE_REFRESHING = 3;
    private static final int STATE_NO_MORE_DATA = 4;

    private final T mRefreshableView;
    private final LinearLayout mHeaderLayout;
    private final TextView mHeaderText;
    private final TextView mHeaderTimeText;
    private final LinearLayout mFooterLayout;
    private final TextView mFooterText;
    private final LinearLayout mPlaceholderLayout;
    private final ImageView mPlaceholderImage;
    private final TextView mPlaceholderText;
    /**
     * Height of a bar while loading, and also the pull distance that triggers a load: 50 dp, e.g.
     * 100 px at density 2.
     */
    private final int mLoadingSize;
    private final int mTouchSlop;

    private OnRefreshListener<T> mRefreshListener;
    private boolean mPullRefreshEnabled = true;
    private boolean mPullLoadEnabled = false;
    private boolean mScrollLoadEnabled = false;
    private boolean mHasMoreData = true;
    private int mHeaderState = STATE_NONE;
    private int mFooterState = STATE_NONE;
    /**
     * The finger's y at ACTION_DOWN; every drag distance is measured from it.
     */
    private float mDownY = -1;
    /**
     * Set once a drag is claimed and cleared on the next down, up or cancel; while either is set,
     * onTouchEvent handles the events itself.
     */
    private boolean mPullingDown;
    private boolean mPullingUp;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mLoadingSize = dp(50);

        mHeaderLayout = newBar(context);
        mHeaderText = newText(context, 14);
        mHeaderTimeText = newText(context, 12);
        mHeaderLayout.addView(mHeaderText);
        mHeaderLayout.addView(mHeaderTimeText);
        // Height 0 hides the header until setBarHeight gives it room.
        addView(mHeaderLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0));

        FrameLayout content = new FrameLayout(context);
        // Called from this constructor, so the subclass's own fields are not yet initialised when
        // it runs.
        mRefreshableView = createRefreshableView(context, attrs);
        content.addView(mRefreshableView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mPlaceholderLayout = new LinearLayout(context);
        mPlaceholderLayout.setOrientation(VERTICAL);
        mPlaceholderLayout.setGravity(Gravity.CENTER);
        mPlaceholderImage = new ImageView(context);
        mPlaceholderText = newText(context, 14);
        mPlaceholderLayout.addView(mPlaceholderImage, new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mPlaceholderLayout.addView(mPlaceholderText);
        // Added after the refreshable view, so when visible it covers it within the frame.
        mPlaceholderLayout.setVisibility(GONE);
        content.addView(mPlaceholderLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Weight 1 with height 0 lets the content fill whatever the two bars leave.
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));

        mFooterLayout = newBar(context);
        mFooterText = newText(context, 14);
        mFooterLayout.addView(mFooterText);
        addView(mFooterLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0));

        // Runs after the bars are added, so setBarHeight finds their layout params and the texts
        // start at their idle wording.
        setHeaderState(STATE_NONE);
        setFooterState(STATE_NONE);
    }

    /**
     * The view that scrolls the content, e.g. a RecyclerView.
     */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * The content is at its top, so a pull down starts a refresh.
     */
    protected abstract boolean isReadyForPullDown();

    /**
     * The content is at its end, so a pull up (or a scroll) loads more.
     */
    protected abstract boolean isReadyForPullUp();

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> refreshListener) {
        this.mRefreshListener = refreshListener;
    }

    public void setPullRefreshEnabled(boolean pullRefreshEnabled) {
        this.mPullRefreshEnabled = pullRefreshEnabled;
    }

    public void setPullLoadEnabled(boolean pullLoadEnabled) {
        this.mPullLoadEnabled = pullLoadEnabled;
    }

    public void setScrollLoadEnabled(boolean scrollLoadEnabled) {
        this.mScrollLoadEnabled = scrollLoadEnabled;
        // Re-applies the current footer state so a "no more data" footer shows or hides at once
        // under the new setting.
        setFooterState(mFooterState);
    }

    public void setHasMoreData(boolean hasMoreData) {
        this.mHasMoreData = hasMoreData;
        // While a load runs the footer is left alone; onPullUpRefreshComplete then picks the final
        // state from this flag.
        if (mFooterState != STATE_REFRESHING) {
            setFooterState(hasMoreData ? STATE_NONE : STATE_NO_MORE_DATA);
        }
    }

    /**
     * Shows the header refreshing after delayMillis and asks the listener for a refresh.
     */
    public void doPullRefreshing(boolean smoothScroll, long delayMillis) {
        // The runnable goes through the view's message queue, so it runs on the UI thread after
        // delayMillis, and does nothing if a refresh is already open.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                startPullDownRefreshing();
            }
        }, delayMillis);
    }

    public void onPullDownRefreshComplete() {
        // Only an open refresh is closed; other states are left as they are.
        if (mHeaderState == STATE_REFRESHING) {
            setHeaderState(STATE_NONE);
        }
    }

    public void onPullUpRefreshComplete() {
        if (mFooterState == STATE_REFRESHING) {
            // The footer settles on "no more data" when setHasMoreData(false) was called during
            // the load.
            setFooterState(mHasMoreData ? STATE_NONE : STATE_NO_MORE_DATA);
        }
    }

    /**
     * Shows the time now as the header's last update.
     */
    public void setCurLastUpdatedLabel() {
        mHeaderTimeText.setText("最后更新：" + new SimpleDateFormat("MM-dd HH:mm").format(new Date()));
    }

    /**
     * Shows the placeholder over the content: the image when one is given, and the text.
     */
    public void showPlaceholder(Drawable drawable, String text) {
        mPlaceholderImage.setImageDrawable(drawable);
        mPlaceholderImage.setVisibility(drawable == null ? GONE : VISIBLE);
        mPlaceholderText.setText(text);
        mPlaceholderLayout.setVisibility(VISIBLE);
    }

    public void hidePlaceholder() {
        mPlaceholderLayout.setVisibility(GONE);
    }

    /**
     * Called by the subclass when its content has scrolled to the end.
     */
    protected void onScrolledToEnd() {
        // Scroll loading also needs more data and the content at its end; startPullUpLoading adds
        // its own guard against a running load.
        if (mScrollLoadEnabled && mHasMoreData && isReadyForPullUp()) {
            startPullUpLoading();
        }
    }

    private void startPullDownRefreshing() {
        // Keeps a second listener call from firing while one refresh is open, e.g.
        // doPullRefreshing arriving during a pulled refresh.
        if (mHeaderState == STATE_REFRESHING) {
            return;
        }
        setHeaderState(STATE_REFRESHING);
        if (mRefreshListener != null) {
            mRefreshListener.onPullDownToRefresh(this);
        }
    }

    private void startPullUpLoading() {
        // A load is not started while a load or a header refresh is running.
        if (mFooterState == STATE_REFRESHING || mHeaderState == STATE_REFRESHING) {
            return;
        }
        setFooterState(STATE_REFRESHING);
        if (mRefreshListener != null) {
            mRefreshListener.onPullUpToRefresh(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // getAction is compared whole, so secondary-pointer events fall to the default branch and
        // change nothing.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPullingDown = false;
                mPullingUp = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                // A downward pull is also accepted while the placeholder shows, so an empty list
                // can still be refreshed; the downward test runs first and wins over the upward
                // one.
                if (dy > mTouchSlop && mPullRefreshEnabled && mHeaderState != STATE_REFRESHING
                        && (isReadyForPullDown() || mPlaceholderLayout.getVisibility() == VISIBLE)) {
                    mPullingDown = true;
                } else if (-dy > mTouchSlop && mPullLoadEnabled && mHasMoreData
                        && mFooterState != STATE_REFRESHING && isReadyForPullUp()) {
                    mPullingUp = true;
                }
                break;
            default:
                break;
        }
        // Returning true takes the rest of the gesture away from the child, which then receives
        // ACTION_CANCEL.
        return mPullingDown || mPullingUp;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mPullingDown && !mPullingUp) {
            return super.onTouchEvent(ev);
        }
        // Measured from mDownY in either direction and divided by FRICTION.
        int distance = (int) (Math.abs(ev.getY() - mDownY) / FRICTION);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (mPullingDown) {
                    setBarHeight(mHeaderLayout, distance);
                    // The text flips to the release wording once the distance reaches
                    // mLoadingSize; mHeaderState itself does not change during the drag.
                    setHeaderTexts(distance >= mLoadingSize ? STATE_RELEASE : STATE_PULL);
                } else {
                    setBarHeight(mFooterLayout, distance);
                    mFooterText.setText(distance >= mLoadingSize ? "松开后加载" : "上拉可以加载更多");
                }
                return true;
            case MotionEvent.ACTION_UP:
            // A cancel is handled like a lift, so a cancelled pull past the threshold still starts
            // a refresh or load.
            case MotionEvent.ACTION_CANCEL:
                if (mPullingDown) {
                    if (distance >= mLoadingSize) {
                        startPullDownRefreshing();
                    } else {
                        // A short pull snaps the header back to zero height.
                        setHeaderState(STATE_NONE);
                    }
                } else {
                    if (distance >= mLoadingSize) {
                        startPullUpLoading();
                    } else {
                        // Re-applying the unchanged footer state restores its height and text
                        // after a short pull.
                        setFooterState(mFooterState);
                    }
                }
                mPullingDown = false;
                mPullingUp = false;
                return true;
            default:
                return true;
        }
    }

    private void setHeaderState(int state) {
        mHeaderState = state;
        setHeaderTexts(state);
        // Only a refreshing header keeps a visible height.
        setBarHeight(mHeaderLayout, state == STATE_REFRESHING ? mLoadingSize : 0);
    }

    private void setHeaderTexts(int state) {
        switch (state) {
            case STATE_RELEASE:
                mHeaderText.setText("松开后刷新");
                break;
            case STATE_REFRESHING:
                mHeaderText.setText("正在刷新...");
                break;
            default:
                mHeaderText.setText("下拉可以刷新");
                break;
        }
    }

    private void setFooterState(int state) {
        mFooterState = state;
        switch (state) {
            case STATE_REFRESHING:
                mFooterText.setText("正在加载...");
                setBarHeight(mFooterLayout, mLoadingSize);
                break;
            case STATE_NO_MORE_DATA:
                mFooterText.setText("没有更多数据了");
                // The "no more data" text stays visible only while scroll loading is on.
                setBarHeight(mFooterLayout, mScrollLoadEnabled ? mLoadingSize : 0);
                break;
            default:
                mFooterText.setText("上拉可以加载更多");
                setBarHeight(mFooterLayout, 0);
                break;
        }
    }

    private static void setBarHeight(View bar, int height) {
        ViewGroup.LayoutParams params = bar.getLayoutParams();
        // Skips a relayout when the height is unchanged; a bar without layout params is left
        // alone.
        if (params != null && params.height != height) {
            params.height = height;
            bar.setLayoutParams(params);
        }
    }

    private LinearLayout newBar(Context context) {
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(VERTICAL);
        bar.setGravity(Gravity.CENTER);
        return bar;
    }

    private TextView newText(Context context, int sp) {
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setTextColor(Color.GRAY);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel, e.g. 50 dp at density 2.75 gives 137.5 + 0.5, so 138.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
