/*
 * Lets the doctor pick education articles from a paged list and returns the picks to the caller as
 * JSON. The caller's current picks arrive as a JSON extra. The presenter delivers each page
 * through setDataList, which appends it to the list the adapter shows and flags any item that
 * matches a current pick by articleId. Tapping an item's select image toggles its flag, and the
 * title's add button gathers every flagged item into the result. pageNumber holds the page last
 * requested and mLoadedPage the page last received; together they drive refresh and load-more.
 */
package com.eldaza.futang.doctor.module.followup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.zq.mobile.common.retrofit.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.config.BchConstants;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.followup.adapter.SelectArticleAdapter;
import com.eldaza.futang.doctor.module.followup.presenter.ASelectArticlePresenter;
import com.eldaza.futang.doctor.module.followup.presenter.SelectArticlePresenterImpl;
import com.eldaza.futang.doctor.module.followup.view.ISelectArticleView;
import com.eldaza.futang.doctor.module.main.ArticleDetailActivity;
import com.eldaza.futang.doctor.module.main.entity.HealthAeticleBean;
import com.eldaza.futang.doctor.module.web.HomeWebActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择宣教文章
 *
 */
public class SelectArticleActivity extends BchBaseActivity implements ISelectArticleView {

    @BindView(R.id.commonTitleView)
    CommonTitleView mCommonTitleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mContentPtrrv;
    @BindView(R.id.ll_order_list_none)
    LinearLayout llOrderListNone;
    @BindView(R.id.tv_go_to_set_aet)
    LinearLayout tvGoToSetAet;

    private Unbinder unbinder;
    private SelectArticleAdapter mSelectArticleAdapter;
    //医生全部宣教文章
    private List<HealthAeticleBean> mHealthNumberLIstBeans = new ArrayList<>();
    private HealthAeticleBean mHealthAeticleBean;
    private ASelectArticlePresenter mASelectArticlePresenter;
    /**
     * Passed to ArticleDetailActivity as its type extra and never changed in this class.
     */
    private int mType = 1;
    private Gson gson = new Gson();

    //我选中的宣教文章
    private List<HealthAeticleBean> mySelectArticleBeans = new ArrayList<>();

    //设置默认的当前页面
    private int pageNumber = 1;
    // Last page whose response was received; load-more asks for the page after it.
    private int mLoadedPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aeticle_select);
        unbinder = ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        // Starts from an empty selection so that only the caller's extra fills it.
        mySelectArticleBeans.clear();
        String selectArticle = getIntent().getStringExtra("mySelectArticle");
        // The child position is not used on this screen; it is only sent back unchanged with the
        // result.
        int chlidPosition = getIntent().getIntExtra("chlidPosition", 0);
        if (!TextUtils.isEmpty(selectArticle)) {
            List<HealthAeticleBean> SelectArticleBeans1 = gson.fromJson(selectArticle, new TypeToken<List<HealthAeticleBean>>() {
            }.getType());
            mySelectArticleBeans.addAll(SelectArticleBeans1);
        }
        mCommonTitleView.mRightTextTv.setVisibility(View.VISIBLE);
        mCommonTitleView.mRightTextTv.setText("添加");
        //添加
        mCommonTitleView.mRightTextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilds the selection from the flags of the loaded items, so a caller pick
                // whose article sits on a page not yet loaded is left out of the result.
                mySelectArticleBeans.clear();
                for (int i = 0; i < mHealthNumberLIstBeans.size(); i++) {
                    HealthAeticleBean healthAeticleBean = mHealthNumberLIstBeans.get(i);
                    if (healthAeticleBean.isSelect()) {
                        mySelectArticleBeans.add(healthAeticleBean);
                    }
                }
                // With nothing flagged, the screen stays open and shows a prompt instead of
                // returning an empty list.
                if (mySelectArticleBeans.size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("selectArticle", gson.toJson(mySelectArticleBeans));
                    //二级父子级位置
                    intent.putExtra("chlidPosition", chlidPosition);
                    // The caller must match result code 100002 and read the selectArticle and
                    // chlidPosition extras.
                    setResult(100002, intent);
                    finish();
                } else {
                    ToastUtils.show("请先选择文章");
                }

            }
        });
        //设置文章
        tvGoToSetAet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SelectArticleActivity.this, HomeWebActivity.class);
                intent.putExtra("web_url", BchConstants.CommonText.HOME_ARTICLE_WEB_URL);
                startActivity(intent);
            }
        });
        // The presenter is attached and created before any list request below, because its
        // responses call back into this view.
        mASelectArticlePresenter = new SelectArticlePresenterImpl();
        mASelectArticlePresenter.attach(this);
        mASelectArticlePresenter.onCreate(null);

        // The adapter shares mHealthNumberLIstBeans, so setDataList and the select toggles change
        // its data in place, and replaceData redraws it.
        mSelectArticleAdapter = new SelectArticleAdapter(getActivity(), mHealthNumberLIstBeans);
        mContentPtrrv.setLayoutManager(new LinearLayoutManager(this));
        mContentPtrrv.setAdapter(mSelectArticleAdapter);
        mSelectArticleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mHealthAeticleBean = mHealthNumberLIstBeans.get(position);
                startActivity(
                        new Intent(SelectArticleActivity.this, ArticleDetailActivity.class).
                                putExtra("type", mType).
                                putExtra("bean", mHealthAeticleBean));
            }
        });
        mSelectArticleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.image_select:
                        // Flips the tapped item's flag; the add button reads these flags.
                        if (mHealthNumberLIstBeans.get(position).isSelect()) {
                            mHealthNumberLIstBeans.get(position).setSelect(false);
                        } else {
                            mHealthNumberLIstBeans.get(position).setSelect(true);
                        }
                        mSelectArticleAdapter.replaceData(mHealthNumberLIstBeans);
                        break;
                }


            }
        });
        // 下拉刷新
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // A refresh restarts at page 1, which makes setDataList drop the old items.
            pageNumber = 1;
            mASelectArticlePresenter.getArticleDateList(pageNumber);
        });
        // 上拉加载更多
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Asks for the page after the last loaded one, e.g. after page 1 it requests page 2.
            pageNumber = mLoadedPage + 1;
            mASelectArticlePresenter.getArticleDateList(pageNumber);
        });

        // This is always true here because the presenter was created above; it loads the first
        // page when the screen opens.
        if (mASelectArticlePresenter != null) {
            pageNumber = 1;
            mASelectArticlePresenter.getArticleDateList(pageNumber);

        }
    }

    @Override
    public void setDataList(List<HealthAeticleBean> healthBeans) {
        // mLoadedPage moves only here. If a load-more request never reaches this method, the next
        // load-more asks for the same page again: after pages 1 and 2 it stays at 2 and page 3 is
        // requested again.
        mLoadedPage = pageNumber;
        // Only a first-page response replaces the list; later pages are appended to it.
        if (pageNumber == 1) {
            mHealthNumberLIstBeans.clear();
        }
        if (healthBeans != null && healthBeans.size() > 0) {
            mHealthNumberLIstBeans.addAll(healthBeans);

            // Only the items of the new page are checked against the incoming selection
            // by articleId. Flags are only ever set to true here, so user deselections on earlier
            // pages survive later loads.
            for (int i = 0; i < healthBeans.size(); i++) {
                HealthAeticleBean healthAeticleBean = healthBeans.get(i);
                for (int j = 0; j < mySelectArticleBeans.size(); j++) {
                    HealthAeticleBean healthAeticleBean1 = mySelectArticleBeans.get(j);
                    // Matching uses articleId with equals, so the picks can be separate objects
                    // decoded from the caller's JSON.
                    if (healthAeticleBean.getArticleId().equals(healthAeticleBean1.getArticleId())) {
                        healthAeticleBean.setSelect(true);
                    }
                }
            }
        }

        // Shows the empty view only when no items are loaded at all; for example, a later page
        // with no results leaves the list visible.
        if (mHealthNumberLIstBeans.size() > 0) {
            mRefreshLayout.setVisibility(View.VISIBLE);
            llOrderListNone.setVisibility(View.GONE);
        } else {
            mRefreshLayout.setVisibility(View.GONE);
            llOrderListNone.setVisibility(View.VISIBLE);
        }
        mSelectArticleAdapter.replaceData(mHealthNumberLIstBeans);
    }

    @Override
    public void setOnStopRefresh() {
        // The field is null after onDestroy's unbind, so a callback arriving after that does
        // nothing here.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void setNoMoreData(boolean isNoMoreData) {

        // True makes the footer stop offering load-more until it is reset; false re-enables it.
        if (isNoMoreData) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mRefreshLayout.resetNoMoreData();
        }

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields, which is why setOnStopRefresh checks for null.
        unbinder.unbind();
    }
}
