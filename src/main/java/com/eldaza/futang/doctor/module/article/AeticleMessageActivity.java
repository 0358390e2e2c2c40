/*
 * Lists articles for a group, lets the user tick at most one, and on confirm asks a message
 * presenter to add a new article message or update an existing one. A second presenter loads the
 * list through pull-to-refresh and reports back through setData, placeholder, loading and finish
 * callbacks. The group id and msgId come from the launching intent; msgId 0 means add, and any
 * other value means edit. Tapping an article body opens the detail screen with the same group and
 * msgId, and that screen can also submit and then close this one.
 */
package com.eldaza.futang.doctor.module.article;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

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
import com.eldaza.futang.doctor.module.article.presenter.AAeticleMessagePresenter;
import com.eldaza.futang.doctor.module.article.presenter.AeticleMessagePresenterImpl;
import com.eldaza.futang.doctor.module.article.view.IAeticleMessageView;
import com.eldaza.futang.doctor.module.doctorhelp.adapter.AeticleMessageAdapter;
import com.eldaza.futang.doctor.module.doctorhelp.presenter.ASetUpMessagePresenter;
import com.eldaza.futang.doctor.module.doctorhelp.presenter.SetUpMessagePresenterImpl;
import com.eldaza.futang.doctor.module.doctorhelp.view.ISetUpMessageView;
import com.eldaza.futang.doctor.module.main.entity.HealthAeticleBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：文章消息界面
 */
public class AeticleMessageActivity extends BchBaseActivity implements IAeticleMessageView, ISetUpMessageView {

    @BindView(R.id.commonTitleView)
    CommonTitleView mCommonTitleView;
    @BindView(R.id.aeticle_RecycleView)
    PullToRefreshRecycleView mContentPtrrv;
    private Unbinder unbinder;
    private int mGroupId;
    private AeticleMessageAdapter mGroupAeticleAdapter;
    private AAeticleMessagePresenter mAAeticleMessagePresenter;
    /**
     * Backing list handed to the adapter. setData refills this same object rather than reassigning
     * it, and both the selection handler and the confirm button read selection flags from it.
     */
    private List<HealthAeticleBean> mHealthNumberLIstBeans = new ArrayList<>();
    private ASetUpMessagePresenter mASetUpMessagePresenter;
    /**
     * 判断是添加还是修改消息   0:添加  非0：修改
     */
    private int msgId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aeticle_message);
        unbinder = ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        mCommonTitleView.mBackIv.setVisibility(View.VISIBLE);
        mCommonTitleView.mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mCommonTitleView.mRightTextTv.setVisibility(View.VISIBLE);
        mCommonTitleView.mRightTextTv.setText("确定");
        mCommonTitleView.mRightTextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Walks every item and keeps the id of the last selected one. The checkbox handler
                // keeps at most one item selected, so this is the single chosen article, or empty
                // if none is chosen.
                String articleId = "";
                for (int i = 0; i < mHealthNumberLIstBeans.size(); i++) {
                    if (mHealthNumberLIstBeans.get(i).isSelect()) {
                        articleId = mHealthNumberLIstBeans.get(i).getArticleId();
                    }
                }
                //保存消息
                //如果传过来的为0，是发消息。   非0：是修改消息
                if (msgId == 0) {
                    if (!TextUtils.isEmpty(articleId)) {
                        mASetUpMessagePresenter.addMessage(mGroupId, 1, "ARTICLE", "", Integer.parseInt(articleId), 0);
                    } else {
                        ToastUtils.show("请先选择要发表的文章");
                    }
                } else {
                    if (!TextUtils.isEmpty(articleId)) {
                        mASetUpMessagePresenter.saveMessage(mGroupId, 2, "ARTICLE", msgId, "", Integer.parseInt(articleId), 0);
                    } else {
                        finish();
                    }
                }
            }
        });
        // Both presenters are attached to this view and started before the first refresh is
        // triggered below, so load and submit callbacks reach this activity.
        mAAeticleMessagePresenter = new AeticleMessagePresenterImpl();
        mAAeticleMessagePresenter.attach(this);
        mAAeticleMessagePresenter.onCreate(null);
        mASetUpMessagePresenter = new SetUpMessagePresenterImpl();
        mASetUpMessagePresenter.attach(this);
        mASetUpMessagePresenter.onCreate(null);
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras fall back to 0, which leaves the group id at 0 and puts the screen in
            // add mode.
            mGroupId = intent.getIntExtra("groupId", 0);
            //msgId  判断是保存消息还是添加消息  msgId!=0  表示修改消息  msgId==0  表示添加消息
            msgId = intent.getIntExtra("msgId", 0);
        }
        // Paging starts off; setLoadMore later switches more-data and scroll loading on or off
        // together, based on the presenter's results.
        mContentPtrrv.setPullLoadEnabled(false);// 不允许上拉刷新
        mContentPtrrv.setHasMoreData(false);// 不显示更多
        mContentPtrrv.setScrollLoadEnabled(false);
        RecyclerView view = mContentPtrrv.getRefreshableView();
        view.setLayoutManager(new LinearLayoutManager(getActivity()));
        view.setItemAnimator(new DefaultItemAnimator());
        view.setHasFixedSize(true);
        mContentPtrrv.setCurLastUpdatedLabel();
        mGroupAeticleAdapter = new AeticleMessageAdapter(AeticleMessageActivity.this, mHealthNumberLIstBeans, 0);
        view.setAdapter(new SmartRecyclerAdapter(mGroupAeticleAdapter));
        mGroupAeticleAdapter.setOnItemClickListener(new AeticleMessageAdapter.OnItemClickListener() {
            @Override
            public void onClick(int pos, int type) {
                //type==1  表示点击的是checkbox   type==2  表示点击的是里面的文章
                if (type == 1) {
                    if (mHealthNumberLIstBeans.get(pos).isSelect()) {
                        mHealthNumberLIstBeans.get(pos).setSelect(false);
                    } else {
                        for (int i = 0; i < mHealthNumberLIstBeans.size(); i++) {
                            mHealthNumberLIstBeans.get(i).setSelect(false);
                        }
                        mHealthNumberLIstBeans.get(pos).setSelect(true);
                    }
                    mGroupAeticleAdapter.notifyDataSetChanged();
                } else if (type == 2) {
                    Intent aeticleIntent = new Intent(AeticleMessageActivity.this, AeticleMessageDetailActivity.class);
                    aeticleIntent.putExtra("bean", (Serializable) mHealthNumberLIstBeans.get(pos));
                    aeticleIntent.putExtra("msgId", msgId);
                    aeticleIntent.putExtra("groupId", mGroupId);
                    startActivity(aeticleIntent);
                }
            }
        });
        // Starts a refresh as soon as the screen is built; onResume repeats this so the list
        // reloads whenever the activity comes back to the front.
        if (mContentPtrrv != null) {
            mContentPtrrv.doPullRefreshing(true, 200);
        }
        mContentPtrrv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Loads only when a user id is stored, and that id is parsed as an Integer.
                // Pull-down passes false and pull-up passes true as the first argument to the
                // presenter.
                if (!TextUtils.isEmpty(CommonSharePreference.getUserId())) {
                    mAAeticleMessagePresenter.loadAeticleData(false, Integer.valueOf(CommonSharePreference.getUserId()), mGroupId);
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                if (!TextUtils.isEmpty(CommonSharePreference.getUserId())) {
                    mAAeticleMessagePresenter.loadAeticleData(true, Integer.valueOf(CommonSharePreference.getUserId()), mGroupId);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs on the first resume, so a newly opened screen requests a refresh from
        // both initViews and here.
        if (mContentPtrrv != null) {
            mContentPtrrv.doPullRefreshing(true, 200);
        }
    }

    @Override
    public void updateLoadTime() {
        if (mContentPtrrv != null) {
            mContentPtrrv.setCurLastUpdatedLabel();
        }
    }

    @Override
    public void showPlaceholder(Drawable img, String reason) {
        if (mContentPtrrv != null) {
            mContentPtrrv.showPlaceholder(img, "当前无患教文章");
        }
    }

    @Override
    public void hidePlaceholder() {
        if (mContentPtrrv != null) {
            mContentPtrrv.hidePlaceholder();
        }
    }

    @Override
    public void setLoadMore(boolean loadMore) {
        if (mContentPtrrv != null) {
            mContentPtrrv.setHasMoreData(loadMore);
            mContentPtrrv.setScrollLoadEnabled(loadMore);
        }
    }

    @Override
    public void loadFinish() {
        // Ends both pull directions, because either one may have started the load that just
        // finished.
        if (mContentPtrrv != null) {
            mContentPtrrv.onPullDownRefreshComplete();
            mContentPtrrv.onPullUpRefreshComplete();
        }
    }

    @Override
    public void onStartLoading() {
        showLoading(this, "加载中。。。");
    }

    @Override
    public void onStartLoading(String desc) {
        showLoading(this, desc);
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }

    @Override
    public void setData(List<HealthAeticleBean> list) {
        // Clearing first means a null or empty result leaves an empty list. The adapter is
        // notified in every case.
        mHealthNumberLIstBeans.clear();
        if (list != null && list.size() > 0) {
            mHealthNumberLIstBeans.addAll(list);
        }
        mGroupAeticleAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields, so any view callback after this point finds mContentPtrrv
        // null, which the null checks above handle.
        unbinder.unbind();
    }

    @Override
    public void saveSuccess() {
        // Both success callbacks show a toast and then close the screen, returning the user to
        // whatever opened it.
        ToastUtils.show("修改成功");
        finish();
    }

    @Override
    public void addSuccess() {
        ToastUtils.show("添加成功");
        finish();
    }

    @Override
    public void deleteSuccess() {

    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
