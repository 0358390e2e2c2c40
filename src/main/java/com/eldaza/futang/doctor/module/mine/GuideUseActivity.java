/*
 * Shows a pull-to-refresh list of app update entries under a title taken from the launching
 * intent. initViews attaches an AGuideUsePresenter, installs a NewHomeUpdateAdapter over a shared
 * list, and starts a first refresh. Pull-down and pull-up both call getUpdateInfo, which differ
 * only in the first flag. The presenter reports back through the IGuideUseView methods to replace
 * rows, toggle paging, show placeholders and end the refresh. The presenter is detached and
 * destroyed in onDestroy before the base class runs.
 */
package com.eldaza.futang.doctor.module.mine;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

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
import com.eldaza.futang.doctor.module.main.adapter.NewHomeUpdateAdapter;
import com.eldaza.futang.doctor.module.main.entity.AppUpdateListBean;
import com.eldaza.futang.doctor.module.mine.presenter.AGuideUsePresenter;
import com.eldaza.futang.doctor.module.mine.presenter.GuideUsePresenterImpl;
import com.eldaza.futang.doctor.module.mine.view.IGuideUseView;

import java.util.ArrayList;
import java.util.List;

public class GuideUseActivity extends BchBaseActivity implements IGuideUseView {

    @BindView(R.id.adept_add_title_view)
    CommonTitleView adeptAddTitleView;
    @BindView(R.id.app_info_RecyclerView)
    PullToRefreshRecycleView mContentPtrrv;

    private NewHomeUpdateAdapter mNewHomeUpdateAdapter;
    private List<AppUpdateListBean> mAppUpdateListBean = new ArrayList<>();

    private AGuideUsePresenter mAGuideUsePresenter;
    /**
     * Read from the "isFlutterCall" intent extra (default false) and passed unchanged on every
     * getUpdateInfo call.
     */
    private boolean isFlutterCall= false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_use);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        String title = getIntent().getStringExtra("title");
        isFlutterCall = getIntent().getBooleanExtra("isFlutterCall",false);
        // A missing "title" extra gives null here, which leaves the title text empty.
        adeptAddTitleView.mMiddleTextTv.setText(title);
        mAGuideUsePresenter = new GuideUsePresenterImpl();
        mAGuideUsePresenter.attach(this);
        mAGuideUsePresenter.onCreate(null);
        // Pull and scroll loading start off. setLoadMore turns scroll loading on later, if the
        // presenter reports more data.
        mContentPtrrv.setPullLoadEnabled(false);
        mContentPtrrv.setHasMoreData(false);
        mContentPtrrv.setScrollLoadEnabled(false);

        mNewHomeUpdateAdapter = new NewHomeUpdateAdapter(this, mAppUpdateListBean);
        final RecyclerView refreshableView = mContentPtrrv.getRefreshableView();
        final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        refreshableView.setLayoutManager(manager);
        refreshableView.setItemAnimator(new DefaultItemAnimator());
        refreshableView.setHasFixedSize(true);
        mContentPtrrv.setCurLastUpdatedLabel();
        //分隔线
        refreshableView.addItemDecoration(new DefaultItemDecoration(getActivity(),
                1,R.color.color_default_background, ScreenUtil.dip2px(this, 1)));
        refreshableView.setAdapter(new SmartRecyclerAdapter(mNewHomeUpdateAdapter));
        mContentPtrrv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                if (mAGuideUsePresenter != null) {
                    mAGuideUsePresenter.getUpdateInfo(false,isFlutterCall);
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                if (mAGuideUsePresenter != null) {
                    mAGuideUsePresenter.getUpdateInfo(true,isFlutterCall);
                }
            }
        });
        if (mContentPtrrv != null) {
            // Starts a pull-down refresh from code, so the list loads without a user gesture. The
            // presenter already exists at this point.
            mContentPtrrv.doPullRefreshing(true, 500);
        }
    }

    @Override
    public void setUpdateList(List<AppUpdateListBean> intentBeans) {
        // A null result is ignored and the rows already shown stay. Otherwise the shared list is
        // replaced in place for the adapter.
        if (intentBeans != null) {
            mAppUpdateListBean.clear();
            mAppUpdateListBean.addAll(intentBeans);
            mNewHomeUpdateAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateLoadTime() {
        if (mContentPtrrv != null) {
            mContentPtrrv.setCurLastUpdatedLabel();
        }
    }

    @Override
    public void showPlaceholder(Drawable drawable, String placeholder) {
        if (mContentPtrrv != null) {
            // The placeholder text passed in is ignored, and the fixed "当前无内容" is always shown.
            // Only the drawable comes from the caller.
            mContentPtrrv.showPlaceholder(drawable, "当前无内容");
        }
    }

    @Override
    public void hidePlaceholder() {
        if (mContentPtrrv != null) {
            mContentPtrrv.hidePlaceholder();
        }
    }

    @Override
    public void setLoadMore(boolean hasMoreData) {
        if (mContentPtrrv != null) {
            mContentPtrrv.setHasMoreData(hasMoreData);
            mContentPtrrv.setScrollLoadEnabled(hasMoreData);
        }
    }

    @Override
    public void loadFinish() {
        if (mContentPtrrv != null) {
            mContentPtrrv.onPullDownRefreshComplete();
            mContentPtrrv.onPullUpRefreshComplete();
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching first means any result that arrives during teardown has no view to call back
        // into.
        if (mAGuideUsePresenter != null) {
            mAGuideUsePresenter.detach();
            mAGuideUsePresenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
