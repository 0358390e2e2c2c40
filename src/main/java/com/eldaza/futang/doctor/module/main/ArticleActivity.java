/*
 * Shows a pull-to-refresh list of articles for the current user. Depending on the "type" intent
 * extra, it works either as a read-only patient-education list or as a picker from which one
 * selected article is published. initViews sets up the title bar, attaches a
 * HealthADPresenterImpl, wires the list and click handlers, and starts a refresh. The presenter
 * then reports back through the IHealthADView methods here: setData, setLoadMore, loadFinish, the
 * placeholder calls and the query and send results. Tapping a row opens ArticleDetailActivity with
 * the same type and that row's bean, and onResume re-queries that article so its row is refreshed
 * when the user returns.
 */
package com.eldaza.futang.doctor.module.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.zq.mobile.common.adapter.SmartRecyclerAdapter;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshBase;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.main.adapter.HealthAeticleAdapter;
import com.eldaza.futang.doctor.module.main.entity.DynamicBean;
import com.eldaza.futang.doctor.module.main.entity.HealthAeticleBean;
import com.eldaza.futang.doctor.module.main.presenter.AHealthADPresenter;
import com.eldaza.futang.doctor.module.main.presenter.HealthADPresenterImpl;
import com.eldaza.futang.doctor.module.main.view.IHealthADView;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章界面
 */
public class ArticleActivity extends BchBaseActivity implements IHealthADView {


    @BindView(R.id.commonTitleView)
    CommonTitleView mCommonTitleView;
    @BindView(R.id.aeticle_RecycleView)
    PullToRefreshRecycleView mContentPtrrv;

    /**
     * Backing list shared with HealthAeticleAdapter. It is changed in place with clear, addAll and
     * set, so the adapter keeps seeing the same list object, and each change is followed by
     * notifyDataSetChanged.
     */
    private List<HealthAeticleBean> mHealthNumberLIstBeans = new ArrayList<>();
    private Unbinder unbinder;
    @BindView(R.id.tv_Publish)
    TextView mTvPublish;

    private HealthAeticleAdapter mHealthAeticleAdapter;


    private AHealthADPresenter mAHealthADPresenter;

    private int mType = 1;  //type为1 表示 患教文章过来的  type为2 表示 发文章过来的
    /**
     * Article last opened from the list. It is null until a row is tapped, and onResume uses it to
     * refresh that row.
     */
    private HealthAeticleBean mHealthAeticleBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aeticle);
        unbinder = ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        // Defaults to 1 when the extra is absent. The value also chooses the title bar layout and
        // the placeholder text, and it is passed on to the detail screen and to every list load.
        mType = intent.getIntExtra("type", 1);

        // Type 1 shows only the back icon; type 2 hides it and shows a left "取消" text instead. Any
        // other value leaves the title bar as the layout defines it.
        if (mType == 1) {
            mCommonTitleView.mMiddleTextTv.setText("患教文章");
            mCommonTitleView.mBackIv.setVisibility(View.VISIBLE);
            mCommonTitleView.mLeftTextTv.setVisibility(View.GONE);
            mCommonTitleView.mRightTextTv.setVisibility(View.GONE);
            mCommonTitleView.mRightIv.setVisibility(View.GONE);

        } else if (mType == 2) {
            mCommonTitleView.mRightIv.setVisibility(View.GONE);
            mCommonTitleView.mMiddleTextTv.setText("发文章");
            mCommonTitleView.mLeftTextTv.setText("取消");
            mCommonTitleView.mBackIv.setVisibility(View.GONE);
            mCommonTitleView.mLeftTextTv.setVisibility(View.VISIBLE);
        }

        //图文数据请求数据
        mAHealthADPresenter = new HealthADPresenterImpl();
        // The presenter is attached to this view before onCreate and before any load, because its
        // results come back through this activity's IHealthADView callbacks.
        mAHealthADPresenter.attach(this);
        mAHealthADPresenter.onCreate(null);
        // Pull-up loading starts disabled; setLoadMore turns it on later when the presenter
        // reports more data.
        mContentPtrrv.setPullLoadEnabled(false);
        mContentPtrrv.setHasMoreData(false);
        // 禁用自动滚动加载
        mContentPtrrv.setScrollLoadEnabled(false);
        RecyclerView recyclerView = mContentPtrrv.getRefreshableView();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);

        mContentPtrrv.setCurLastUpdatedLabel();
        mHealthAeticleAdapter = new HealthAeticleAdapter(getActivity(), mHealthNumberLIstBeans);
        // The adapter is wrapped in SmartRecyclerAdapter, while change notifications elsewhere in
        // this class go to the inner HealthAeticleAdapter.
        recyclerView.setAdapter(new SmartRecyclerAdapter(mHealthAeticleAdapter));
        mHealthAeticleAdapter.setOnItemClickListener(new HealthAeticleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // position indexes the shared list, so it refers to the row as of the last setData
                // or queryAeticleSuccess.
                mHealthAeticleBean = mHealthNumberLIstBeans.get(position);
                Intent intent = new Intent(ArticleActivity.this, ArticleDetailActivity.class);
                intent.putExtra("type", mType);
                intent.putExtra("bean", mHealthAeticleBean);
                startActivity(intent);
            }
        });

        if (mContentPtrrv != null) {
            // Triggers an initial pull-down refresh before the refresh listener is registered; the
            // same call is repeated at the end of this method.
            mContentPtrrv.doPullRefreshing(true, 200);
        }

        mContentPtrrv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                //加载数据

                if (!TextUtils.isEmpty(CommonSharePreference.getUserId())) {
                    // Loads only when a user id is stored. The id must be a numeric string,
                    // because Integer.valueOf throws NumberFormatException otherwise. The first
                    // argument is false for pull-down and true for pull-up, and mType is passed
                    // along too.
                    mAHealthADPresenter.loadAeticleData(false, Integer.valueOf(CommonSharePreference.getUserId()), mType);
                }

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                if (!TextUtils.isEmpty(CommonSharePreference.getUserId())) {
                    mAHealthADPresenter.loadAeticleData(true, Integer.valueOf(CommonSharePreference.getUserId()), mType);
                }
            }
        });

        mTvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String articleId = "";
                // Scans every row and keeps the id of the last selected one. For example, if rows
                // 0 and 2 are selected, row 2's article id is sent. With no selection articleId
                // stays empty and a toast asks the user to choose.
                for (int i = 0; i < mHealthNumberLIstBeans.size(); i++) {
                    if (mHealthNumberLIstBeans.get(i).isSelect()) {
                        articleId = mHealthNumberLIstBeans.get(i).getArticleId();
                    }
                }


                if (!TextUtils.isEmpty(articleId)) {
                    // Operating type 1 is publish; sendAeticleSuccess maps 1 to "发表成功" and 2 to
                    // "撤回成功".
                    mAHealthADPresenter.sendAeticlet(articleId, 1);
                } else {
                    ToastUtils.show("请先选择要发表的文章");

                }
            }
        });

        if (mContentPtrrv != null) {
            // Starts the pull-down refresh again, now with the refresh listener registered.
            mContentPtrrv.doPullRefreshing(true, 200);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, but does work only after a row has been
        // tapped. The fresh copy replaces the matching row in queryAeticleSuccess.
        if (mHealthAeticleBean != null && mAHealthADPresenter != null) {
            mAHealthADPresenter.queryArticle(mHealthAeticleBean.getArticleId());
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void updateLoadTime() {
        if (mContentPtrrv != null) {
            mContentPtrrv.setCurLastUpdatedLabel();
        }
    }

    @Override
    public void showPlaceholder(Drawable drawable, String message) {
        if (mContentPtrrv != null) {
            // The message from the presenter is ignored and the text depends only on mType, so any
            // value other than 1 gets the publishable-articles wording.
            if (mType == 1){
                mContentPtrrv.showPlaceholder(drawable, "当前无患教文章");
            }else {
                mContentPtrrv.showPlaceholder(drawable, "当前无可发表的文章");
            }

        }
    }

    @Override
    public void hidePlaceholder() {
        if (mContentPtrrv != null) {
            mContentPtrrv.hidePlaceholder();
        }
    }

    @Override
    public void setLoadMore(boolean canLoadMore) {
        if (mContentPtrrv != null) {
            // Both flags move together: when more data exists, scrolling to the bottom also
            // triggers a load.
            mContentPtrrv.setHasMoreData(canLoadMore);
            mContentPtrrv.setScrollLoadEnabled(canLoadMore);
        }
    }

    @Override
    public void loadFinish() {
        if (mContentPtrrv != null) {
            // Completes both directions, because the same callback ends both pull-down and pull-up
            // loads.
            mContentPtrrv.onPullDownRefreshComplete();
            mContentPtrrv.onPullUpRefreshComplete();
        }
    }


    @Override
    public void queryAeticleSuccess(HealthAeticleBean healthAeticleBean) {
        if (healthAeticleBean != null) {
            for (int i = 0; i < mHealthNumberLIstBeans.size(); i++) {
                // Matches by article id and replaces every matching entry, notifying the adapter
                // for each one.
                if (mHealthNumberLIstBeans.get(i).getArticleId().equals(healthAeticleBean.getArticleId())) {
                    mHealthNumberLIstBeans.set(i, healthAeticleBean);
                    mHealthAeticleAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void sendAeticleSuccess(int mOperatingType) {
        // 1 is publish and 2 is withdraw. Any other value shows no toast, but the screen still
        // closes.
        if (1 == mOperatingType) {
            ToastUtils.show("发表成功");
        } else if (2 == mOperatingType) {
            ToastUtils.show("撤回成功");
        }
        finish();
    }

    @Override
    public void sendDynamicSuccess(DynamicBean dynamicBean) {

    }

    @Override
    public void onStartLoading() {
        // The loading text is fixed to publishing because this screen only sends publish requests.
        showLoading(this, "发表中。。。");
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }

    @Override
    public void setData(List<HealthAeticleBean> healthBeans) {
        // Replaces the whole list rather than appending to it; the adapter is notified only when
        // new items arrive.
        mHealthNumberLIstBeans.clear();
        if (healthBeans != null && healthBeans.size() > 0) {
            mHealthNumberLIstBeans.addAll(healthBeans);
            mHealthAeticleAdapter.notifyDataSetChanged();
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the ButterKnife-bound view fields after the activity is destroyed; calling unbind
        // a second time throws.
        unbinder.unbind();
    }
}
