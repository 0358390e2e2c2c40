/*
 * Shows a pull-to-refresh list of orders, with a popup of filters for order status, complaint
 * status and time period. initViews sets the default status filter and builds the popup and list,
 * then creates the presenter and asks it for the filter options. The presenter answers through
 * setOrderCondition, which fills the three flow layouts. Each refresh, whether from onResume or
 * from a popup button, calls loadNewData with the current mStatus, mComplainStatus, mTImeStatus
 * and applyStatus fields. The presenter then reports back through setData, setLoadMore,
 * showPlaceholder, hidePlaceholder and loadFinish.
 */
package com.eldaza.futang.doctor.module.survey;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.adapter.SmartRecyclerAdapter;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshBase;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.weight.CollectFlowLayout;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.common.weight.CustomPopWindow;
import com.eldaza.futang.doctor.module.conversation.entity.CollectKeyValueBean;
import com.eldaza.futang.doctor.module.order.adapter.SurveyReportDisposeOrderListAdapter;
import com.eldaza.futang.doctor.module.order.entity.OrderConditionBean;
import com.eldaza.futang.doctor.module.order.entity.OrderItemBean;
import com.eldaza.futang.doctor.module.order.entity.ServicesDataBean;
import com.eldaza.futang.doctor.module.survey.presenter.ASurveyReportOrderListPresenter;
import com.eldaza.futang.doctor.module.survey.presenter.SurveyReportOrderListPresenterImpl;
import com.eldaza.futang.doctor.module.survey.view.ISurveyReportOrderListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class SurveyReportHistoryActivity extends BchBaseActivity implements ISurveyReportOrderListView {
    @BindView(R.id.inq_title_view)
    CommonTitleView mTitleView;
    @BindView(R.id.inq_history_ptrv)
    PullToRefreshRecycleView mContentPtrrv;
    /**
     * Wrapped in a SmartRecyclerAdapter before being set on the RecyclerView. setData adds rows to
     * this inner adapter.
     */
    private SurveyReportDisposeOrderListAdapter mAdapter;
    /**
     * Stays null until initPopuwindow runs. The title click checks it before showing the popup.
     */
    private CustomPopWindow mCustomPopWindow = null;
    /**
     * Created near the end of initViews. The refresh listener reads this field only when a refresh
     * fires, so the listener can be registered before the presenter exists.
     */
    private ASurveyReportOrderListPresenter mOrderPresenter;


    private CollectFlowLayout mInqStatusFlowLayout;
    private CollectFlowLayout mComplainStatusFlowLayout;
    private CollectFlowLayout mTimeFlowLayout;
    private List<CollectKeyValueBean> mInqStatusList = new ArrayList<>();
    private List<CollectKeyValueBean> mComplainStatusList = new ArrayList<>();
    private List<CollectKeyValueBean> mTimeStatusList = new ArrayList<>();
    /**
     * Holds a JSON array of order status ids. It is replaced in initViews and on each popup button
     * press, for example with "[6,7,8,9,10,11,12]" when no status is selected.
     */
    private String mStatus="[0]";// 订单状态 传送需要的
    /**
     * Stays null until a popup button is pressed, so refreshes before then pass null to the
     * presenter. After a press, it is the selected id or "0" when nothing is selected.
     */
    private String mComplainStatus;//投诉状态
    private String mTImeStatus;//时间段
    /**
     * Never changed in this class, so every load passes "0".
     */
    private String applyStatus = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_report_histoey);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        // These getIntExtra results are not stored, so the extras do not affect the query.
        getIntent().getIntExtra("patId", 0);
        getIntent().getIntExtra("status",0);
        List<Integer> list = new ArrayList<>();
        list.add(6);
        list.add(7);
        list.add(8);
        list.add(9);
        list.add(10);
        list.add(11);
        list.add(12);
        // Gson serialises the list as "[6,7,8,9,10,11,12]". This is the status filter used until
        // the user picks a single status in the popup.
        mStatus = new Gson().toJson(list);
        mTitleView.mMiddleTextTv.setText("报告解读");
        mTitleView.mRightTextTv.setVisibility(View.VISIBLE);
        mTitleView.mRightTextTv.setText("筛选");
        mTitleView.mRightTextTv.setTextColor(getResources().getColor(R.color.colorAccent));

        // Shows the filter popup anchored to the title view. The null check covers clicks before
        // the popup has been built.
        mTitleView.mRightTextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if (mCustomPopWindow != null){
                   mCustomPopWindow.show(mTitleView,0,0);
               }

            }
        });
        initPopuwindow();

        // Pull-up loading and scroll loading start disabled. Only setLoadMore, called by the
        // presenter, turns them back on.
        mContentPtrrv.setPullLoadEnabled(false);
        mContentPtrrv.setHasMoreData(false);
        mContentPtrrv.setScrollLoadEnabled(false);
        RecyclerView recyclerView = mContentPtrrv.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        mContentPtrrv.setCurLastUpdatedLabel();
        mAdapter = new SurveyReportDisposeOrderListAdapter(this);
        recyclerView.setAdapter(new SmartRecyclerAdapter(mAdapter));
        // Both directions send the same filter values. The only difference is the first argument,
        // which is false for pull-down and true for pull-up.
        mContentPtrrv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                mOrderPresenter.loadNewData(false,mStatus,2,mComplainStatus,mTImeStatus,applyStatus,"[3]");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                mOrderPresenter.loadNewData(true,mStatus,2,mComplainStatus,mTImeStatus,applyStatus,"[3]");
            }
        });

        // attach must come before any load so the presenter has a view to call back. Creating the
        // presenter here also makes sure it exists before onResume triggers the first refresh.
        mOrderPresenter = new SurveyReportOrderListPresenterImpl();
        mOrderPresenter.attach(this);
        mOrderPresenter.onCreate(null);

        //加载过滤条件
        mOrderPresenter.loadOrderCondition(2);

    }

    /**
     * Builds the filter popup. The flow layouts are first filled from lists that may still be
     * empty, and setOrderCondition fills them again once the presenter delivers the options.
     */
    private void initPopuwindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.view_order_popuwindow, null);
        mComplainStatusFlowLayout = contentView.findViewById(R.id.pop_order_complain_status_fl);
        mInqStatusFlowLayout = contentView.findViewById(R.id.pop_order_status_fl);
        mTimeFlowLayout = contentView.findViewById(R.id.pop_order_time_fl);

        LinearLayout mInqStatusLl = contentView.findViewById(R.id.pop_order_order_status_ll);
        LinearLayout mComplainStatusLl = contentView.findViewById(R.id.pop_order_complain_status_ll);
        LinearLayout mTimeLl = contentView.findViewById(R.id.pop_order_time_ll);
        mComplainStatusLl.setVisibility(View.VISIBLE);
        mInqStatusLl.setVisibility(View.VISIBLE);
        mTimeLl.setVisibility(View.VISIBLE);

        TextView mPop_order_title_1_tv = contentView.findViewById(R.id.pop_order_title_1_tv);
        mPop_order_title_1_tv.setText("订单状态");
        TextView mClearTv = contentView.findViewById(R.id.clear_tv);//重置按钮
        TextView mSureTv = contentView.findViewById(R.id.sure_tv);//确定按钮

        // Only the order-status layout is set to single choice here. setOrderCondition later sets
        // single choice on all three.
        mInqStatusFlowLayout.setRadioChoice(true);
        mInqStatusFlowLayout.setFlowLayout(R.layout.view_new_lebal_item_tv,mInqStatusList,null);//订单状态
        mComplainStatusFlowLayout.setFlowLayout(R.layout.view_new_lebal_item_tv,mComplainStatusList,null);//投诉状态
        mTimeFlowLayout.setFlowLayout(R.layout.view_new_lebal_item_tv,mTimeStatusList,null);//时间状态


        // Clears all three selections, then applies the same mapping as the confirm button and
        // refreshes. The popup stays open.
        mClearTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mInqStatusFlowLayout.selectNone();//取消订单状态
                mComplainStatusFlowLayout.selectNone();//取消投诉状态
                mTimeFlowLayout.selectNone();//取消时间状态
            String mInqStatus = mInqStatusFlowLayout.getSelectedId();
            String complainStatus = mComplainStatusFlowLayout.getSelectedId();
            String timeStatus = mTimeFlowLayout.getSelectedId();

            if(!TextUtils.isEmpty(mInqStatus)){
                List<Integer> list = new ArrayList<>();
                list.add(Integer.valueOf(mInqStatus));
                mStatus = new Gson().toJson(list);
            }else{
                List<Integer> list = new ArrayList<>();
                list.add(6);
                list.add(7);
                list.add(8);
                list.add(9);
                list.add(10);
                list.add(11);
                list.add(12);
                mStatus = new Gson().toJson(list);
            }
            // An empty selection becomes "0", so after a reset the complaint and time filters are
            // "0" rather than null.
            mComplainStatus = complainStatus.isEmpty()?"0":complainStatus;
            mTImeStatus = timeStatus.isEmpty()?"0":timeStatus;
            mContentPtrrv.doPullRefreshing(true, 500);
            }
        });

        // Dismisses the popup, then turns the current selections into filter values. A selected
        // status id such as "8" becomes mStatus "[8]". The list then refreshes after a 500 ms
        // delay.
        mSureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              mCustomPopWindow.dissmiss();
              String mInqStatus = mInqStatusFlowLayout.getSelectedId();
              String complainStatus = mComplainStatusFlowLayout.getSelectedId();
              String timeStatus = mTimeFlowLayout.getSelectedId();
              if(!TextUtils.isEmpty(mInqStatus)){
                  List<Integer> list = new ArrayList<>();
                  list.add(Integer.valueOf(mInqStatus));
                  mStatus = new Gson().toJson(list);
              }else{
                  List<Integer> list = new ArrayList<>();
                  list.add(6);
                  list.add(7);
                  list.add(8);
                  list.add(9);
                  list.add(10);
                  list.add(11);
                  list.add(12);
                  mStatus = new Gson().toJson(list);
              }
               mComplainStatus = complainStatus.isEmpty()?"0":complainStatus;
                mTImeStatus = timeStatus.isEmpty()?"0":timeStatus;

                mContentPtrrv.doPullRefreshing(true,500);
            }
        });

        // The popup is focusable and fills the screen width. Its content sets the height. Touching
        // outside the popup dismisses it.
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .setFocusable(true)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchable(false)
                .enableOutsideTouchableDissmiss(true)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                })
                .create();
    }

    @Override
    public void onResume(){
        super.onResume();
        if (mContentPtrrv != null){
            mContentPtrrv.doPullRefreshing(true, 500);
        }
    }
    @Override
    public void setData(List<OrderItemBean> data) {
        // Hands the rows to the inner adapter's addAll. The guard skips delivery if the adapter
        // has not been created yet.
        if (mAdapter != null){
            mAdapter.addAll(data);
        }
    }

    @Override
    public void updateLoadTime() {
    if (mContentPtrrv != null){
        mContentPtrrv.setCurLastUpdatedLabel();
    }
    }

    @Override
    public void showPlaceholder(Drawable drawable, String message) {
        // Ignores both arguments and always shows this activity's own no-order image and message.
        Drawable noDrawable = getResources().getDrawable(R.mipmap.default_ic_no_order);
        if (mContentPtrrv != null){
            mContentPtrrv.showPlaceholder(noDrawable,"当前无订单");
        }
    }

    @Override
    public void hidePlaceholder() {
        if (mContentPtrrv != null){
            mContentPtrrv.hidePlaceholder();
        }
    }

    @Override
    public void setLoadMore(boolean enable) {
      if (mContentPtrrv != null){
          mContentPtrrv.setHasMoreData(enable);
          mContentPtrrv.setScrollLoadEnabled(enable);
      }
    }

    @Override
    public void loadFinish() {
     // Ends both refresh states, because this one callback is used for pull-down and pull-up loads
     // alike.
     if (mContentPtrrv != null){
         mContentPtrrv.onPullDownRefreshComplete();
         mContentPtrrv.onPullUpRefreshComplete();
     }
    }

    @Override
    public void setOrderCondition(OrderConditionBean bean) {
        List<OrderConditionBean.StatusBean> complainStatus = bean.getComplainStatus();//投诉状态
        List<OrderConditionBean.StatusBean> orderStatus = bean.getOrderStatus();//订单状态
        List<OrderConditionBean.StatusBean> times = bean.getTimes();//时间状态
        // Clears the lists first so that a second delivery replaces the options instead of adding
        // duplicates to them.
        mInqStatusList.clear();
        mTimeStatusList.clear();
        mComplainStatusList.clear();
        for (OrderConditionBean.StatusBean item : orderStatus) {
            CollectKeyValueBean collectKeyValueBean = new CollectKeyValueBean(item.getId(), item.getLabel());
            mInqStatusList.add(collectKeyValueBean);
        }
        for (OrderConditionBean.StatusBean item : complainStatus) {
            CollectKeyValueBean collectKeyValueBean = new CollectKeyValueBean(item.getId(), item.getLabel());
            mComplainStatusList.add(collectKeyValueBean);
        }

        for (OrderConditionBean.StatusBean item : times) {
            CollectKeyValueBean collectKeyValueBean = new CollectKeyValueBean(item.getId(), item.getLabel());
            mTimeStatusList.add(collectKeyValueBean);
        }
        mInqStatusFlowLayout.setRadioChoice(true);
        mComplainStatusFlowLayout.setRadioChoice(true);
        mTimeFlowLayout.setRadioChoice(true);
        mInqStatusFlowLayout.setFlowLayout(R.layout.view_new_lebal_item_tv,mInqStatusList,null);
        mComplainStatusFlowLayout.setFlowLayout(R.layout.view_new_lebal_item_tv,mComplainStatusList,null);
        mTimeFlowLayout.setFlowLayout(R.layout.view_new_lebal_item_tv,mTimeStatusList,null);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Has an empty body, so server data delivered here is discarded.
     */
    @Override
    public void setDoctorListServer(ServicesDataBean servicesDataBean) {

    }
}
