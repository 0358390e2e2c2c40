/*
 * Screen for choosing course videos to send. It shows a search box, a scrollable row of
 * single-choice tags, a video list and a send button that shows the selection count. The presenter
 * is attached and given the Intent during initViews. It loads tags and data and pushes results
 * back through the IVideoSelectView callbacks: setTag, setData, placeholder, load-more and
 * load-finish. User actions are forwarded to the presenter: tag taps, search text, video taps and
 * the send button. The presenter updates the count through setSelectedVideo.
 */
package com.eldaza.futang.doctor.module.conversation;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.adapter.SmartRecyclerAdapter;
import cn.zq.mobile.common.device.ScreenUtil;
import cn.zq.mobile.common.widget.DefaultItemDecoration;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshBase;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.common.weight.CustomSearchView;
import com.eldaza.futang.doctor.module.conversation.adapter.VideoSelectAdapter;
import com.eldaza.futang.doctor.module.conversation.entity.CoursesBean;
import com.eldaza.futang.doctor.module.conversation.entity.VideoTagBean;
import com.eldaza.futang.doctor.module.conversation.presenter.AVideoSelectPresenter;
import com.eldaza.futang.doctor.module.conversation.presenter.VideoSelectPresenterImpl;
import com.eldaza.futang.doctor.module.conversation.view.IVideoSelectView;

import java.util.List;

public class VideoSelectActivity extends BchBaseActivity implements IVideoSelectView {


    @BindView(R.id.video_select_title_view)
    CommonTitleView mTitleView;
    @BindView(R.id.video_select_search_view)
    CustomSearchView mSearchView;
    @BindView(R.id.video_select_hsv)
    HorizontalScrollView mVideoSelectHsv;
    @BindView(R.id.video_select_label_ll)
    LinearLayout mVideoSelectLabelLl;
    @BindView(R.id.video_select_content_rv)
    PullToRefreshRecycleView mContentPtrrv;
    @BindView(R.id.video_select_send_tv)
    TextView mVideoSelectSendTv;
    @BindView(R.id.video_select_send_ll)
    LinearLayout mVideoSelectSendLl;

    /**
     * Wrapped in a SmartRecyclerAdapter before being set on the list. setData and the selection
     * listener use this inner adapter directly.
     */
    private VideoSelectAdapter mAdapter;
    private AVideoSelectPresenter mVideoSelectPresenter;
    /**
     * Kept so that a later setTag call can remove the previous watcher before adding a new one.
     */
    private TextWatcher mSearchWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_select);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        mSearchView.setBottomLineVisibility(View.GONE);
        mSearchView.mSearViewEt.setHint("搜索");
        // The send label starts at a count of 0 and is reset to 0 on each pull-down refresh.
        mVideoSelectSendTv.setText("发送（0）");
        mContentPtrrv.setPullLoadEnabled(false);
        mContentPtrrv.setHasMoreData(false);
        mContentPtrrv.setScrollLoadEnabled(false);
        RecyclerView refreshableView = mContentPtrrv.getRefreshableView();
        refreshableView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshableView.setItemAnimator(new DefaultItemAnimator());
        refreshableView.setHasFixedSize(true);
        mContentPtrrv.setCurLastUpdatedLabel();
        refreshableView.addItemDecoration(new DefaultItemDecoration(getActivity(), 1, R.color.color_default_background, ScreenUtil.dip2px(this, 1)));
        mAdapter = new VideoSelectAdapter(this);
        refreshableView.setAdapter(new SmartRecyclerAdapter(mAdapter));

        // Order matters: attach gives the presenter its view, checkAndInitIntent hands over the
        // launching Intent, and onCreate runs after both.
        mVideoSelectPresenter = new VideoSelectPresenterImpl();
        mVideoSelectPresenter.attach(this);
        mVideoSelectPresenter.checkAndInitIntent(getIntent());
        mVideoSelectPresenter.onCreate(null);
        mContentPtrrv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                mVideoSelectPresenter.loadTag();
                mVideoSelectPresenter.loadData(false);
                mVideoSelectSendTv.setText("发送（0）");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
            }
        });
        mAdapter.setOnVideoSelectedListener(new OnVideoSelectedListener() {
            @Override
            public void onSelected(int position, String id, boolean selected) {
                if (mVideoSelectPresenter != null) {
                    mVideoSelectPresenter.onVideoClicked(position, id, selected);
                }
            }
        });
        mVideoSelectSendLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mVideoSelectPresenter != null) {
                    mVideoSelectPresenter.onSendVideo();
                }
            }
        });
        // Starts the list's pull-down refresh. Tags are also requested directly on the next line.
        mContentPtrrv.doPullRefreshing(true, 500);
        mVideoSelectPresenter.loadTag();
    }

    @Override
    public void setTag(List<VideoTagBean> videoTagBeans) {
        // Old tag views are removed first, so repeated setTag calls replace the tag row instead of
        // appending to it.
        mVideoSelectLabelLl.removeAllViews();
        // An empty tag list hides the whole horizontal tag row.
        mVideoSelectHsv.setVisibility(videoTagBeans.isEmpty() ? View.GONE : View.VISIBLE);
        final LayoutInflater layoutInflater = LayoutInflater.from(this);
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = ScreenUtil.dip2px(this, 7);
        params.topMargin = ScreenUtil.dip2px(this, 3);
        params.bottomMargin = ScreenUtil.dip2px(this, 3);
        for (final VideoTagBean bean : videoTagBeans) {
            final String label = bean.getLabel();
            // Inflated without a parent, so the layout params built above supply the size and
            // margins when the view is added.
            View tagItem = layoutInflater.inflate(R.layout.view_video_tag, null);
            final TextView textView = tagItem.findViewById(R.id.text_view);
            textView.setText(label);
            mVideoSelectLabelLl.addView(tagItem, params);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {//单选
                    // Every child of the tag row is cast to TextView, so each inflated tag root
                    // must itself be a TextView.
                    for (int i = 0;i<mVideoSelectLabelLl.getChildCount();i++){
                        ((TextView)mVideoSelectLabelLl.getChildAt(i)).setSelected(false);
                    }
                    // All tags are cleared first, so at most one tag is selected after a tap.
                    textView.setSelected(!textView.isSelected());
                    textView.getText();
                    if (mVideoSelectPresenter != null) {
                        // The presenter receives the id and label of the tapped tag.
                        mVideoSelectPresenter.onVideoTagClicked(bean.id, bean.label);
                    }
                }
            });
        }
        // Without this removal, each setTag call would add another watcher, and one edit would
        // call onSearchTextChanged several times.
        if (mSearchWatcher != null) {
            mSearchView.mSearViewEt.removeTextChangedListener(mSearchWatcher);
        }
        mSearchWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Leading and trailing spaces are trimmed, so "  abc " is searched as "abc".
                String todoSearchText = s.toString().trim();
                if (mVideoSelectPresenter != null) {
                    mVideoSelectPresenter.onSearchTextChanged(todoSearchText);
                }

            }
        };
        mSearchView.mSearViewEt.addTextChangedListener(mSearchWatcher);
    }

    @Override
    public void setData(List<CoursesBean> data) {
        // Load-more is switched off whenever data arrives; the presenter can switch it back on
        // through setLoadMore.
        mContentPtrrv.setPullLoadEnabled(false);
        mContentPtrrv.setScrollLoadEnabled(false);
        if (mAdapter != null) {
            mAdapter.addAll(data);
        }

    }

    @Override
    public void updateLoadTime() {
        if (mContentPtrrv != null) {
            mContentPtrrv.setCurLastUpdatedLabel();
        }
    }

    @Override
    public void showPlaceholder(Drawable d, String tip) {
        if (mContentPtrrv != null) {
            mContentPtrrv.showPlaceholder(d, tip);
        }
    }

    @Override
    public void hidePlaceholder() {
        if (mContentPtrrv != null) {
            mContentPtrrv.hidePlaceholder();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void setLoadMore(boolean loadMore) {
        if (mContentPtrrv != null) {
            // The same flag drives both the has-more state and scroll loading, so they always
            // change together.
            mContentPtrrv.setHasMoreData(loadMore);
            mContentPtrrv.setScrollLoadEnabled(loadMore);
        }
    }

    @Override
    public void loadFinish() {
        if (mContentPtrrv != null) {
            // Both the pull-down and pull-up indicators are ended, whichever direction started the
            // load.
            mContentPtrrv.onPullDownRefreshComplete();
            mContentPtrrv.onPullUpRefreshComplete();
        }
    }

    @Override
    public void setSelectedVideo(int count) {
        // For a count of 3, the label reads "发送（3）".
        mVideoSelectSendTv.setText("发送（" + count + "）");
    }


    /**
     * Implemented in initViews to forward each video tap, with its position, id and new selected
     * state, to the presenter.
     */
    public interface OnVideoSelectedListener {
        void onSelected(int position, String id, boolean seleced);
    }
}
