/*
 * Shows one tab of orders as a pull-to-refresh list, with a filter bar for all, disease, time
 * order and batch handling. Taps on the bar change the shared filter fields: the time sort flag
 * and the disease ids and names. Each refresh passes those fields to the presenter's loadData,
 * together with the fixed service id and the status taken from the arguments. The presenter
 * answers through the view callbacks: setData refills the list the adapter draws from,
 * setAdeptData fills the disease choices, and the load callbacks drive the refresh widget. Batch
 * accept or refuse goes through a confirm dialog to the presenter, and its success callbacks
 * reload the list.
 */
package com.eldaza.futang.doctor.module.order;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zq.mobile.common.adapter.SmartRecyclerAdapter;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.widget.DefaultItemDecoration;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshBase;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.common.weight.CustomPopWindow;
import com.eldaza.futang.doctor.module.conversation.entity.CollectKeyValueBean;
import com.eldaza.futang.doctor.module.mine.entity.AdeptBean;
import com.eldaza.futang.doctor.module.order.adapter.OrderApplyListAdapter;
import com.eldaza.futang.doctor.module.order.entity.OrderConditionBean;
import com.eldaza.futang.doctor.module.order.entity.OrderItemBean;
import com.eldaza.futang.doctor.module.order.presenter.AOrderInqListPresenter;
import com.eldaza.futang.doctor.module.order.presenter.OrderInqListPresenterImpl;
import com.eldaza.futang.doctor.module.order.view.IOrderInqListView;
import com.eldaza.futang.doctor.module.report.adapter.DiseasePopAdapter;
import com.eldaza.futang.doctor.utils.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 订单列表
 */
public class OrderApplyFragment extends Fragment implements IOrderInqListView {
    /**
     * Argument key under which newInstance stores the status string that onCreate reads into
     * mStatus.
     */
    public static final String ORDER_FRAGMENT_STATUS_ID = "ORDER_FRAGMENT_STATUS_ID";
    /**
     * ButterKnife.bind in onCreateView fills these views, so they are null until then;
     * onViewClicked restyles the bar's items together.
     */
    @BindView(R.id.tv_all)
    TextView mTvAll;
    @BindView(R.id.tv_disease)
    TextView mTvDisease;
    @BindView(R.id.tv_Batch_Processing)
    TextView mTvBatchProcessing;
    @BindView(R.id.image_all)
    ImageView mImageAll;
    @BindView(R.id.image_disease)
    ImageView mImageDisease;
    @BindView(R.id.image_Batch_Processing)
    ImageView mImageBatchProcessing;
    @BindView(R.id.lin_all)
    LinearLayout mLinAll;
    @BindView(R.id.lin_disease)
    LinearLayout mLinDisease;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.image_time)
    ImageView mImageTime;
    @BindView(R.id.lin_time)
    LinearLayout mLinTime;
    @BindView(R.id.lin_Batch_Processing)
    LinearLayout mLinBatchProcessing;
    @BindView(R.id.lin_all_Batch_Processing)
    LinearLayout mLinAllBatchProcessing;
    @BindView(R.id.advisory_list_ptrv)
    PullToRefreshRecycleView mContentPtrrv;

    /**
     * Time order passed to loadData; each time tap flips it between 0 and 1, and the all tab
     * resets it to 0.
     */
    private int mTimeSort = 0;
    private DiseasePopAdapter diseasePopAdapter;
    /**
     * Names of the confirmed diseases; empty means no disease filter, and it decides the disease
     * label's text and bold state.
     */
    private String mDiseaseNames= "";
    /**
     * Confirmed disease ids passed to loadData; null until the confirm button sets it, and set to
     * empty by the all tab.
     */
    private String mDiseaseIds;
    /**
     * Disease choices built by setAdeptData; each item's isSelected holds the popup's working
     * tick, which becomes a filter only on confirm.
     */
    private List<CollectKeyValueBean> mAdeptBeanList = new ArrayList<>();
    /**
     * Same list object the adapter was built with, so it is changed in place and followed by
     * notifyDataSetChanged, never reassigned.
     */
    private List<OrderItemBean> mDataList = new ArrayList<>();
    private OrderApplyListAdapter mAdapter;
    /**
     * The disease window is rebuilt on every open; the batch window is built once in initViews and
     * reused.
     */
    private CustomPopWindow mCustomDiseasePopWindow, mCustomBatchProcessingPopWindow;
    private AOrderInqListPresenter mAOrderApplyPresenter;
    /**
     * Fixed service id sent with every loadData call.
     */
    private String mServiceId = "[1]";
    /**
     * Status sent with every load; onCreate replaces it with the argument, and initViews uses it
     * to decide whether the batch bar shows.
     */
    private String mStatus = "[0]";

    /**
     * Puts the status into the fragment arguments rather than a field, so it is still there when
     * the system recreates the fragment.
     */
    public static OrderApplyFragment newInstance(final String statusId) {
        Bundle bundle = new Bundle();
        OrderApplyFragment articlesFragment = new OrderApplyFragment();
        bundle.putString(ORDER_FRAGMENT_STATUS_ID, statusId);
        articlesFragment.setArguments(bundle);
        return articlesFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No arguments means the fragment was not made through newInstance; the host activity is
        // closed and mStatus keeps "[0]".
        Bundle bundle = getArguments();
        //校验不合法参数
        if (bundle == null) {
            getActivity().finish();
            return;
        }
        // A bundle without the key falls back to "[5]", which also makes the batch bar visible.
        mStatus = bundle.getString(ORDER_FRAGMENT_STATUS_ID,"[5]");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_apply, container, false);
        // Binding has to come before initViews, which reads the bound views.
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    public void initViews() {
        // Only pull-down refresh is active at first; setLoadMore turns scroll loading on when the
        // presenter reports more data.
        mContentPtrrv.setPullLoadEnabled(false);
        mContentPtrrv.setHasMoreData(false);
        mContentPtrrv.setScrollLoadEnabled(false);
        RecyclerView refreshAbleView = mContentPtrrv.getRefreshableView();
        //初始化RecyclerView
        refreshAbleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshAbleView.setItemAnimator(new DefaultItemAnimator());
        refreshAbleView.setHasFixedSize(true);
        mContentPtrrv.setCurLastUpdatedLabel();
        refreshAbleView.addItemDecoration(new DefaultItemDecoration(getActivity(),
                LinearLayoutManager.VERTICAL, R.color.color_default_divider, 1));
        mAdapter = new OrderApplyListAdapter(mDataList, getActivity());
        SmartRecyclerAdapter smartRecyclerAdapter = new SmartRecyclerAdapter(mAdapter);
        refreshAbleView.setAdapter(smartRecyclerAdapter);
        // Both pulls read the filter fields at the moment of the pull, so a filter change takes
        // effect on the next refresh; pull-down passes false and pull-up passes true as the first
        // loadData argument.
        mContentPtrrv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                mAOrderApplyPresenter.loadData(false, mServiceId, mStatus, mDiseaseIds, mTimeSort, 1 );
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                mAOrderApplyPresenter.loadData(true, mServiceId, mStatus, mDiseaseIds, mTimeSort, 1 );
            }
        });

        // Created after the listener is registered but before onResume starts the first refresh,
        // so the presenter exists by the time the listener calls it.
        mAOrderApplyPresenter = new OrderInqListPresenterImpl();
        mAOrderApplyPresenter.attach(this);
        mAOrderApplyPresenter.onCreate(null);
        // Requests the disease list up front; the disease tab opens its window only after
        // setAdeptData has filled it.
        mAOrderApplyPresenter.loadDiseaseData();
        mTvAll.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mTvAll.setSelected(true);
        // Built once here so the batch tab can show it without rebuilding.
        initBatchProcessingPopuwindow();
        // A substring test on the whole status string: "[5]" shows the batch bar and "[0]" hides
        // it.
        if (mStatus.contains("5")){
            mLinAllBatchProcessing.setVisibility(View.VISIBLE);
        }else {
            mLinAllBatchProcessing.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume, so coming back to the fragment reloads the list with the
        // current filters.
        if (mContentPtrrv != null) {
            mContentPtrrv.doPullRefreshing(true, 500);
        }
    }

    @OnClick({R.id.lin_all, R.id.lin_disease, R.id.lin_time, R.id.lin_Batch_Processing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_all:
                // The all tab drops the time order and the disease filter, resets both labels and
                // icons, then reloads.
                mTimeSort = 0;
                mImageTime.setBackgroundResource(R.mipmap.ic_time_down);
                // Empty instead of null; the disease popup checks with TextUtils.isEmpty, which
                // treats both as no filter.
                mDiseaseIds = "";
                mDiseaseNames = "";
                mTvDisease.setText("疾病");
                mTvDisease.setSelected(false);
                mImageAll.setBackgroundResource(R.mipmap.ic_arrow_top);
                mTvAll.setSelected(true);
                mTvAll.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTvDisease.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvTime.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvBatchProcessing.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                if (mContentPtrrv != null) {
                    mContentPtrrv.doPullRefreshing(true, 500);
                }
                break;
            case R.id.lin_Batch_Processing:
                // The batch tab only restyles the bar and opens its window; orders change only
                // through the confirm dialog.
                mTvAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvTime.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvBatchProcessing.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTvAll.setSelected(false);
                mImageBatchProcessing.setBackgroundResource(R.mipmap.ic_arrow_top);
                mCustomBatchProcessingPopWindow.show(mLinBatchProcessing, 50, 0);
                break;
            case R.id.lin_disease:
                // The list stays empty until setAdeptData delivers at least one disease; until
                // then the tap shows only a toast and no window.
                if (mAdeptBeanList.size() > 0) {
                    // Opens a fresh window on each tap, with ticks resynced from mDiseaseIds.
                    initDiseasePopuwindow();
                    mImageDisease.setBackgroundResource(R.mipmap.ic_arrow_top);
                    mTvAll.setSelected(false);
                    mTvAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    mTvDisease.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    mTvTime.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    mTvBatchProcessing.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } else {
                    ToastUtils.show("您尚未设置擅长疾病");
                }
                break;
            case R.id.lin_time:
                mTvAll.setSelected(false);
                mTvAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvTime.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTvBatchProcessing.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // Empties the list at once, so rows in the old order are not shown while the
                // reload runs.
                mDataList.clear();
                mAdapter.notifyDataSetChanged();
                // Example: 0 becomes 1 with the up icon; the next tap sets 0 again with the down
                // icon.
                if (mTimeSort == 0) {
                    mImageTime.setBackgroundResource(R.mipmap.ic_time_up);
                    mTimeSort = 1;
                } else {
                    mImageTime.setBackgroundResource(R.mipmap.ic_time_down);
                    mTimeSort = 0;
                }

                if (mContentPtrrv != null) {
                    mContentPtrrv.doPullRefreshing(true, 500);
                }
                break;
        }
    }

    private void initDiseasePopuwindow() {
        // Builds and shows the disease picker; ticks are working state in mAdeptBeanList until the
        // confirm button copies them into mDiseaseIds and mDiseaseNames.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.view_pop_report_disease, null);
        RecyclerView mRecyclerView = contentView.findViewById(R.id.disease_RecyclerView);
        TextView mClear_tv = contentView.findViewById(R.id.clear_tv);
        TextView mSure_tv = contentView.findViewById(R.id.sure_tv);
        LinearLayout mDissmiss_ll = contentView.findViewById(R.id.dissmiss);
        mDissmiss_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCustomDiseasePopWindow != null) {
                    mTvDisease.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    mCustomDiseasePopWindow.dissmiss();
                }
            }
        });
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        for (int i = 0; i < mAdeptBeanList.size(); i++) {
            // Syncs tick flags from the confirmed ids. When mDiseaseIds is empty, every flag is
            // cleared. Otherwise an item is set exactly when its id is a whole entry of
            // mDiseaseIds, and cleared when it is not.
            if (!TextUtils.isEmpty(mDiseaseIds)) {
                // Example: for "3,12" the split gives "3" and "12", so the item with id 12 is
                // ticked and the one with id 1 is not, even though "12" contains "1".
                mAdeptBeanList.get(i).isSelected = Arrays.asList(mDiseaseIds.split("\\D+"))
                        .contains(mAdeptBeanList.get(i).id + "");
            } else {
                mAdeptBeanList.get(i).isSelected = false;
            }
        }
        diseasePopAdapter = new DiseasePopAdapter(getActivity(), mAdeptBeanList);
        diseasePopAdapter.setOnItemClickListener(new DiseasePopAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, int type) {
                // Toggling changes only the working tick; nothing reloads until confirm.
                if (mAdeptBeanList.get(position).isSelected) {
                    mAdeptBeanList.get(position).isSelected = false;
                } else {
                    mAdeptBeanList.get(position).isSelected = true;
                }
                diseasePopAdapter.notifyDataSetChanged();
            }
        });
        mRecyclerView.setAdapter(diseasePopAdapter);
        mSure_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringBuilder donsultationType = new StringBuilder("");
                StringBuilder donsultationName = new StringBuilder("");

                // A comma follows each ticked id unless the item sits at the list's last index,
                // not the last ticked one: ticking ids 3 and 5 out of 3, 5, 7 gives "3,5," before
                // StringUtil.stringSuString is applied.
                for (int i = 0; i < mAdeptBeanList.size(); i++) {
                    if (mAdeptBeanList.get(i).isSelected) {
                        donsultationType.append(mAdeptBeanList.get(i).id);
                        // Names are appended with no separator, so ticking "A" and "B" gives the
                        // label "AB".
                        donsultationName.append(mAdeptBeanList.get(i).content);
                        if (i != mAdeptBeanList.size() - 1) {
                            donsultationType.append(",");
                        }
                    }
                }
                mDiseaseIds = StringUtil.stringSuString(donsultationType.toString());
                mDiseaseNames = donsultationName.toString();
                // With nothing ticked, the label goes back to the default text and its unselected
                // state.
                if (TextUtils.isEmpty(mDiseaseNames)) {
                    mTvDisease.setText("疾病");
                    mTvDisease.setSelected(false);
                } else {
                    mTvDisease.setText(mDiseaseNames);
                    mTvDisease.setSelected(true);
                }
                // Closing fires the dismiss listener, which restyles the label from the values
                // just set; the refresh that follows uses the new ids.
                mCustomDiseasePopWindow.dissmiss();
                if (mContentPtrrv != null) {
                    mContentPtrrv.doPullRefreshing(true, 500);
                }
            }
        });
        mClear_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears only the working ticks; the filter in mDiseaseIds stays until confirm.
                for (int i = 0; i < mAdeptBeanList.size(); i++) {
                    mAdeptBeanList.get(i).isSelected = false;
                }
                diseasePopAdapter.notifyDataSetChanged();
            }
        });
        // Full-width, focusable window that closes on an outside touch, so the dismiss listener
        // covers every way of closing it.
        mCustomDiseasePopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(contentView)
                .setFocusable(true)
                .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchable(false)
                .enableOutsideTouchableDissmiss(true)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Runs on every close, whether by confirm, the dismiss area or an outside
                        // touch, and styles the label from the confirmed names, not the working
                        // ticks.
                        if (TextUtils.isEmpty(mDiseaseNames)) {
                            mTvDisease.setSelected(false);
                            mTvDisease.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        } else {
                            mTvDisease.setSelected(true);
                            mTvDisease.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        }

                        // With no confirmed filter the working ticks are dropped; with one, stray
                        // ticks remain, but the next open resyncs them from mDiseaseIds.
                        if (TextUtils.isEmpty(mDiseaseIds)) {
                            for (int i = 0; i < mAdeptBeanList.size(); i++) {
                                mAdeptBeanList.get(i).isSelected = false;
                            }
                            diseasePopAdapter.notifyDataSetChanged();
                        }
                        mImageDisease.setBackgroundResource(R.mipmap.ic_arrow_down);
                    }
                })
                .create();

        mCustomDiseasePopWindow.show(mLinDisease, 50, 0);
    }

    private void initBatchProcessingPopuwindow() {
        // Builds the batch window once; its two buttons open the confirm dialog with type 1 for
        // accept and 2 for refuse.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.view_pop_batch_processing, null);
        TextView mAll_Accept_tv = contentView.findViewById(R.id.tv_all_accept);
        TextView mAll_Refuse_tv = contentView.findViewById(R.id.tv_all_refuse);
        LinearLayout mDissmiss_ll = contentView.findViewById(R.id.dissmiss);
        // The dismiss area closes the window; the dismiss listener also resets the label and the
        // arrow.
        mDissmiss_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCustomBatchProcessingPopWindow != null) {
                    mCustomBatchProcessingPopWindow.dissmiss();
                    mTvBatchProcessing.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        });
        mAll_Accept_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog("确定全部接受？", 1);
            }
        });
        mAll_Refuse_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog("确定全部拒绝？", 2);
            }
        });
        mCustomBatchProcessingPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(contentView)
                .setFocusable(true)
                .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchable(false)
                .enableOutsideTouchableDissmiss(true)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        mTvBatchProcessing.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        mImageBatchProcessing.setBackgroundResource(R.mipmap.ic_arrow_down);
                    }
                })
                .create();
    }

    /**
     * On the positive button, type 1 calls acceptReport and any other type calls refuseReport,
     * neither of which takes the list or the filters; the presenter then reports back through
     * acceptSuccess or refuseSuccess.
     */
    private void showDialog(final String content, final int type) {
        BchMaterialDialog.getInstance().create(getActivity())
                .content(content)
                .negativeText("取消")
                .positiveText("确定")
                .positiveColor(getResources().getColor(R.color.color_normal_text_black))
                .negativeColor(getResources().getColor(R.color.colorAccent))
                .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull final MaterialDialog dialog) {
                        if (type == 1) {
                            if (mAOrderApplyPresenter != null) {
                                mAOrderApplyPresenter.acceptReport();
                            }
                        } else {
                            if (mAOrderApplyPresenter != null) {
                                mAOrderApplyPresenter.refuseReport();
                            }
                        }
                        // The batch window closes only after a positive choice; cancelling the
                        // dialog leaves it open.
                        mCustomBatchProcessingPopWindow.dissmiss();
                    }
                })
                .show();
    }

    @Override
    public void setData(List<OrderItemBean> orderItemBeanList) {
        // Replaces the whole contents rather than appending; a null list leaves it empty.
        mDataList.clear();
        if (orderItemBeanList != null) {
            mDataList.addAll(orderItemBeanList);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setAdeptData(List<AdeptBean> data) {

        if(mAdeptBeanList != null ){
            mAdeptBeanList.clear();
        }

        if (data != null) {
            for(int i = 0; i < data.size(); i++){
                // Maps each disease's id and name into a choice; no adapter is notified, since the
                // popup reads this list the next time it opens.
                mAdeptBeanList.add(new CollectKeyValueBean(data.get(i).diseaseId, data.get(i).name));
            }
        }

    }

    @Override
    public void setOrderCondition(OrderConditionBean orderConditionBean) {

    }

    @Override
    public void updateLoadTime() {
        // Stamps the refresh header with the current time after a load.
        if (mContentPtrrv != null) {
            mContentPtrrv.setCurLastUpdatedLabel();
        }
    }

    /**
     * 显示占位视图
     */
    @Override
    public void showPlaceholder(Drawable drawable, String content) {
        if (mContentPtrrv != null) {
            // Uses the drawable from the presenter but always shows this fixed text instead of the
            // given content.
            mContentPtrrv.showPlaceholder(drawable, "当前无新申请");
        }
    }

    /**
     * 隐藏占位视图
     */
    @Override
    public void hidePlaceholder() {
        if (mContentPtrrv != null) {
            mContentPtrrv.hidePlaceholder();
        }
    }

    @Override
    public void setLoadMore(boolean loadmore) {
        if (mContentPtrrv != null) {
            // Both flags follow the presenter, so scroll loading stays off while it reports no
            // more data.
            mContentPtrrv.setHasMoreData(loadmore);
            mContentPtrrv.setScrollLoadEnabled(loadmore);
        }
    }

    @Override
    public void loadFinish() {
        if (mContentPtrrv != null) {
            // Completes both directions, since the callback does not say which pull started the
            // load.
            mContentPtrrv.onPullDownRefreshComplete();
            mContentPtrrv.onPullUpRefreshComplete();
        }
    }

    @Override
    public void acceptSuccess() {
        if (mContentPtrrv != null) {
            // Reloads with the current filters after a batch accept succeeds.
            mContentPtrrv.doPullRefreshing(true, 500);
        }
    }

    @Override
    public void refuseSuccess() {
        if (mContentPtrrv != null) {
            // Reloads with the current filters after a batch refuse succeeds.
            mContentPtrrv.doPullRefreshing(true, 500);
        }
    }
}
