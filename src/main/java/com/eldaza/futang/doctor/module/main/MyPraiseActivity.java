/*
 * Lists review comments under summary figures for score, inquiry time and ratio. initViews sets up
 * a pull-to-refresh RecyclerView with paging off, gives MyPraiseAdapter the shared mDataList, then
 * attaches PraisePresenterImpl. Each onResume starts a pull-down refresh, which asks the presenter
 * for a fresh load. The presenter answers through the IPraiseView methods here: list rows,
 * summary, placeholder, paging state and completion.
 */
package com.eldaza.futang.doctor.module.main;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.adapter.SmartRecyclerAdapter;
import cn.zq.mobile.common.widget.DefaultItemDecoration;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshBase;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.main.adapter.MyPraiseAdapter;
import com.eldaza.futang.doctor.module.main.entity.MyPraiseBean;
import com.eldaza.futang.doctor.module.main.presenter.APraisePresenter;
import com.eldaza.futang.doctor.module.main.presenter.PraisePresenterImpl;
import com.eldaza.futang.doctor.module.main.view.IPraiseView;

import java.util.ArrayList;
import java.util.List;

public class MyPraiseActivity extends BchBaseActivity implements IPraiseView {

  @BindView(R.id.commonTitleView)
  CommonTitleView commonTitleView;
  @BindView(R.id.lin_praise)
  LinearLayout linPraise;


  @BindView(R.id.tv_patient_time)
  TextView mTvPatientTime;
  @BindView(R.id.praise_RecycleView)
  PullToRefreshRecycleView mContentPtrrv;
  @BindView(R.id.tv_favorable_rate)
  TextView mTvFavorableRate;
  @BindView(R.id.tv_patient_rate)
  TextView mTvPatientRate;

  private APraisePresenter mAPraisePresenter;

  /**
   * The adapter holds this same list, so setCommentData refills it in place rather than assigning
   * a new one.
   */
  private List<MyPraiseBean.CommentBean> mDataList = new ArrayList<>();
  private MyPraiseAdapter mAdapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_praise);
    ButterKnife.bind(this);
    initViews();
  }


  @Override
  public void initViews() {
    commonTitleView.mBackIv.setVisibility(View.VISIBLE);

    // Paging stays off until the presenter calls setLoadMore(true).
    mContentPtrrv.setPullLoadEnabled(false);
    mContentPtrrv.setHasMoreData(false);
    mContentPtrrv.setScrollLoadEnabled(false);

    RecyclerView refreshableView = mContentPtrrv.getRefreshableView();
    refreshableView.setLayoutManager(new LinearLayoutManager(getActivity()));
    refreshableView.setItemAnimator(new DefaultItemAnimator());
    refreshableView.setHasFixedSize(true);
    mContentPtrrv.setCurLastUpdatedLabel();
    refreshableView.addItemDecoration(
        new DefaultItemDecoration(getActivity(), 1,
            R.color.color_default_divider, 1));
    mAdapter = new MyPraiseAdapter(getActivity(), mDataList);
    refreshableView.setAdapter(new SmartRecyclerAdapter(mAdapter));
    mContentPtrrv.setOnRefreshListener(
        new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
          @Override public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
            // The flag is false for a pull-down refresh and true for a pull-up load.
            mAPraisePresenter.loadPraiseData(false);
          }

          @Override public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
            mAPraisePresenter.loadPraiseData(true);
          }
        });
    // The presenter is made after the listener is set; no refresh can fire before it exists, since
    // onResume runs after onCreate.
    mAPraisePresenter = new PraisePresenterImpl();
    mAPraisePresenter.attach(this);
    mAPraisePresenter.onCreate(null);
  }







  @Override
  public void onResume() {
    super.onResume();
    if (mContentPtrrv != null) {
      // Refreshes after 500 ms on every resume, so the list reloads whenever the screen comes back
      // to the front.
      mContentPtrrv.doPullRefreshing(true, 500);
    }
  }

  @Override
  public void setCommentData(List<MyPraiseBean.CommentBean> list) {
    // A null list keeps the old rows; an empty list clears them.
    if (list != null) {
      this.mDataList.clear();
      this.mDataList.addAll(list);
      mAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void setMyPraiseData(MyPraiseBean myPraiseBean) {
    if (myPraiseBean!=null){


      // Empty values fall back to defaults: the score shows "5.0", the inquiry time "快", the ratio
      // "0%".
      if(mTvFavorableRate!=null){
        if (!TextUtils.isEmpty(myPraiseBean.getEvaluateScore())){
          mTvFavorableRate.setText(myPraiseBean.getEvaluateScore());
        }else{
          mTvFavorableRate.setText("5.0");
        }

      }

      if(mTvPatientTime!=null){
        if (!TextUtils.isEmpty(myPraiseBean.getInqTime())){
          mTvPatientTime.setText(myPraiseBean.getInqTime());
        }else{
          mTvPatientTime.setText("快");
        }

      }

      if(mTvPatientRate!=null){
        if (!TextUtils.isEmpty(myPraiseBean.getInqRatio())){
          mTvPatientRate.setText(myPraiseBean.getInqRatio());
        }else{
          mTvPatientRate.setText("0%");
        }

      }
    }
  }

  @Override public void updateLoadTime() {
    if (mContentPtrrv != null) {
      mContentPtrrv.setCurLastUpdatedLabel();
    }
  }

  @Override public void showPlaceholder(Drawable placeholderIcon, String placeholderDesc) {
    if (mContentPtrrv != null) {
      // The text shown is always this fixed string; placeholderDesc is not passed on.
      mContentPtrrv.showPlaceholder(placeholderIcon, "当前无评价");
    }
  }

  @Override public void hidePlaceholder() {
    if (mContentPtrrv != null) {
      mContentPtrrv.hidePlaceholder();
    }
  }

  @Override public void setLoadMore(boolean canLoadMore) {
    if (mContentPtrrv != null) {
      // Both the has-more flag and scroll loading follow canLoadMore.
      mContentPtrrv.setHasMoreData(canLoadMore);
      mContentPtrrv.setScrollLoadEnabled(canLoadMore);
    }
  }

  @Override public void loadFinish() {
    if (mContentPtrrv != null) {
      // Both directions are completed, since either kind of pull may have started the load.
      mContentPtrrv.onPullDownRefreshComplete();
      mContentPtrrv.onPullUpRefreshComplete();
    }
  }

  @Override
  public Activity getActivity() {
    return this;
  }


}
