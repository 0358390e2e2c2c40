/*
 * Lets the user pick articles from a paged list and send them as a custom "article" message for a
 * service order. Intent extras supply the service id and the order id. The presenter loads pages
 * into the view through setData, and the pull-to-refresh listener drives further loads. Tapping a
 * row either toggles its selection flag or opens the article's publish URL in a web screen. The
 * title bar's right-hand text sends the list through the presenter, and sendArticleSuccess, which
 * the presenter calls after the server replies, finishes this screen.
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
import com.eldaza.futang.doctor.module.article.adapter.RongSendAeticleAdapter;
import com.eldaza.futang.doctor.module.article.presenter.RongSendArticlePresenter;
import com.eldaza.futang.doctor.module.article.presenter.RongSendArticlePresenterImpl;
import com.eldaza.futang.doctor.module.article.view.IRongSendAeticleView;
import com.eldaza.futang.doctor.module.main.entity.HealthAeticleBean;
import com.eldaza.futang.doctor.module.web.HomeWebActivity;
import com.eldaza.futang.doctor.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：准备发送文章
 */
public class RongSendArticleActivity extends BchBaseActivity implements IRongSendAeticleView {

    @BindView(R.id.commonTitleView)
    CommonTitleView mCommonTitleView;
    @BindView(R.id.aeticle_RecycleView)
    PullToRefreshRecycleView mContentPtrrv;

    /**
     * Set in onCreate by ButterKnife.bind. The unbind call in onDestroy clears both bound view
     * fields, which is why the view callbacks below check mContentPtrrv for null.
     */
    private Unbinder unbinder;

    private RongSendArticlePresenter mRongSendAeticlePresenter;

    private RongSendAeticleAdapter mRongSendAeticleAdapter;

    /**
     * The adapter is given this same list object, so setData refills it in place instead of
     * replacing it. Item clicks index into it by adapter position.
     */
    private List<HealthAeticleBean> mHealthNumberLIstBeans = new ArrayList<>();

    /**
     * Holds the row clicked last; every item click overwrites it.
     */
    private HealthAeticleBean mHealthAeticleBean;
    /**
     * Defaults to 0 when the intent has no "serviceId" extra. mServiceOrderId stays null when its
     * extra is absent, and the presenter then refuses to send.
     */
    private int mServiceId = 0;
    private String mServiceOrderId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rong_send_aeticle);
        unbinder = ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        mServiceId = getIntent().getIntExtra("serviceId",0);
        mServiceOrderId = getIntent().getStringExtra("serviceOrderId");
        mCommonTitleView.mRightTextTv.setVisibility(View.VISIBLE);
        mCommonTitleView.mRightTextTv.setText("发送");
        mCommonTitleView.mRightTextTv.setTextColor(getResources().getColor(R.color.colorAccent));
        mCommonTitleView.mRightTextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty list shows the "no article to send" toast. Otherwise the value that
                // UIUtils.sendRongArticleTag builds from the list must be non-empty, or the user
                // is asked to choose an article first.
                if (mHealthNumberLIstBeans.size() >0){
                    if (TextUtils.isEmpty(UIUtils.sendRongArticleTag(mHealthNumberLIstBeans))){
                        ToastUtils.show("请先选择文章");
                    }else {
                        if (mRongSendAeticlePresenter != null){
                            // Sends with message type "article". The presenter checks the order id
                            // and opens the loading dialog through onStartLoading.
                            mRongSendAeticlePresenter.sendCustomMessage(mServiceId,mServiceOrderId,"article", UIUtils.sendRongArticleTag(mHealthNumberLIstBeans));
                        }
                    }
                }else {
                    ToastUtils.show("当前无可发送文章");
                }

            }
        });

        mRongSendAeticlePresenter = new RongSendArticlePresenterImpl();
        // attach must come before onCreate, because the presenter's onCreate reads the attached
        // view's getActivity() and casts it to BchBaseActivity.
        mRongSendAeticlePresenter.attach(this);
        mRongSendAeticlePresenter.onCreate(null);

        // Only pull-down refresh is active at first. setLoadMore turns scroll loading on once a
        // full page comes back.
        mContentPtrrv.setPullLoadEnabled(false);
        mContentPtrrv.setHasMoreData(false);
        mContentPtrrv.setScrollLoadEnabled(false);

        RecyclerView mHomeServiceRv = mContentPtrrv.getRefreshableView();
        mHomeServiceRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mHomeServiceRv.setItemAnimator(new DefaultItemAnimator());
        mHomeServiceRv.setHasFixedSize(true);

        mContentPtrrv.setCurLastUpdatedLabel();

        mRongSendAeticleAdapter = new RongSendAeticleAdapter(getActivity(), mHealthNumberLIstBeans);

        mHomeServiceRv.setAdapter(new SmartRecyclerAdapter(mRongSendAeticleAdapter));

        mRongSendAeticleAdapter.setOnItemClickListener(new RongSendAeticleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int selectType, int position) {
                //选择、文章详情
                mHealthAeticleBean = mHealthNumberLIstBeans.get(position);
                // selectType 0 flips the row's select flag and redraws the whole list. Any other
                // value opens the article's publish URL in HomeWebActivity with a fixed title.
                if (selectType == 0) {//选择
                    if (mHealthAeticleBean.isSelect()) {
                        mHealthAeticleBean.setSelect(false);
                    } else {
                        mHealthAeticleBean.setSelect(true);
                    }
                    mRongSendAeticleAdapter.notifyDataSetChanged();
                } else {
                    Intent intent = new Intent(RongSendArticleActivity.this, HomeWebActivity.class);
                    intent.putExtra("web_url", mHealthAeticleBean.getPublishUrl());
                    intent.putExtra("title", "文章详情");
                    startActivity(intent);
                }
            }
        });

        if (mContentPtrrv != null) {
            mContentPtrrv.doPullRefreshing(true, 200);
        }

        mContentPtrrv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // The user id is stored as a string, so loading is skipped when it is empty and
                // otherwise parsed to an int for the request. Pull-down asks for page 1 and
                // pull-up asks for the next page.
                if (!TextUtils.isEmpty(CommonSharePreference.getUserId()))
                    mRongSendAeticlePresenter.loadAeticleData(false, Integer.valueOf(CommonSharePreference.getUserId()));
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                if (!TextUtils.isEmpty(CommonSharePreference.getUserId()))
                    mRongSendAeticlePresenter.loadAeticleData(true,Integer.valueOf(CommonSharePreference.getUserId()));
            }
        });

        // Starts the pull-down refresh now that the refresh listener above is registered.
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
    public void showPlaceholder(Drawable drawable, String tips) {
        if (mContentPtrrv != null) {
            mContentPtrrv.showPlaceholder(drawable, tips);
        }
    }

    @Override
    public void hidePlaceholder() {
        if (mContentPtrrv != null) {
            mContentPtrrv.hidePlaceholder();
        }
    }

    @Override
    public void setLoadMore(boolean isMode) {
        if (mContentPtrrv != null) {
            // hasMoreData and scroll loading follow the same flag, so a short page stops further
            // pull-up loads.
            this.mContentPtrrv.setHasMoreData(isMode);
            this.mContentPtrrv.setScrollLoadEnabled(isMode);
        }
    }

    @Override
    public void loadFinish() {
        if (mContentPtrrv != null) {
            // Both pull directions are completed because the presenter does not report which one
            // started the load.
            mContentPtrrv.onPullDownRefreshComplete();
            mContentPtrrv.onPullUpRefreshComplete();
        }
    }

    @Override
    public void sendArticleSuccess() {
        finish();
    }

    @Override
    public void onStartLoading() {
        // Shown while the send request is in flight; onStopLoading hides it.
        showLoading(this,"发表中。。。");
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }

    @Override
    public void setData(List<HealthAeticleBean> listData) {
        // Clearing first makes each reply replace the visible rows. The presenter passes its own
        // accumulated list, so after a load-more the rows still include the earlier pages.
        mHealthNumberLIstBeans.clear();
        if (listData != null && listData.size() > 0) {
            mHealthNumberLIstBeans.addAll(listData);
        }
        mRongSendAeticleAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public Activity getActivity() {
        // Returned so the presenter can use this activity's thread and lifecycle transformers.
        return this;
    }
}
