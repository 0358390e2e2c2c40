/*
 * Shows a pull-to-refresh list of order items that can be filtered by all, by disease and by time
 * order, and for some statuses accepted or refused in one batch. The fragment is the view for an
 * AOrderInqListPresenter. Filter taps update mDiseaseIds and mTimeSort, then start a pull refresh.
 * The refresh listener passes those values, with mServiceId and mStatus, to loadData, and results
 * come back through setData, setLoadMore, loadFinish and the other view callbacks. Disease options
 * are requested with loadDiseaseData, arrive in setAdeptData and are edited in a popup that is
 * rebuilt on each opening. Incoming instant messages, delivered through an EventBus registered for
 * the view's lifetime, schedule a delayed reload with the same filters.
 */
package com.eldaza.futang.doctor.module.order;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.zq.mobile.common.adapter.SmartRecyclerAdapter;
import cn.zq.mobile.common.log.CommonLog;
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
import com.eldaza.futang.doctor.module.order.adapter.MessageOrderListAdapter;
import com.eldaza.futang.doctor.module.order.entity.OrderConditionBean;
import com.eldaza.futang.doctor.module.order.entity.OrderItemBean;
import com.eldaza.futang.doctor.module.order.presenter.AOrderInqListPresenter;
import com.eldaza.futang.doctor.module.order.presenter.OrderInqListPresenterImpl;
import com.eldaza.futang.doctor.module.order.view.IOrderInqListView;
import com.eldaza.futang.doctor.module.report.adapter.DiseasePopAdapter;
import com.eldaza.futang.doctor.utils.StringUtil;
import com.google.gson.Gson;

import io.rong.eventbus.EventBus;
import io.rong.imkit.model.Event;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class MessageListFragment extends Fragment implements IOrderInqListView {

    private Unbinder unbinder;
    private Gson gson = new Gson();
    @BindView(R.id.advisory_list_ptrv)
    PullToRefreshRecycleView mContentPtrrv;
    @BindView(R.id.tv_all)
    TextView mTvAll;
    @BindView(R.id.image_all)
    ImageView mImageAll;
    @BindView(R.id.lin_all)
    LinearLayout mLinAll;
    @BindView(R.id.tv_disease)
    TextView mTvDisease;
    @BindView(R.id.image_disease)
    ImageView mImageDisease;
    @BindView(R.id.lin_disease)
    LinearLayout mLinDisease;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.image_time)
    ImageView mImageTime;
    @BindView(R.id.lin_time)
    LinearLayout mLinTime;
    @BindView(R.id.tv_Batch_Processing)
    TextView mTvBatchProcessing;
    @BindView(R.id.image_Batch_Processing)
    ImageView mImageBatchProcessing;
    @BindView(R.id.lin_Batch_Processing)
    LinearLayout mLinBatchProcessing;
    @BindView(R.id.lin_all_Batch_Processing)
    LinearLayout mLinAllBatchProcessing;

    /**
     * Time-order flag sent to loadData. Only 0 or 1 is ever set here: the time tab toggles it, the
     * all tab resets it to 0, and the time icon shows down for 0 and up for 1.
     */
    private int mTimeSort = 0;
    /**
     * Committed disease filter, a comma-separated id string passed to loadData. It is null until
     * first set and an empty string after the all tab; in both cases every popup row opens
     * unselected.
     */
    private String mDiseaseIds;
    /**
     * Committed disease names, joined with no separator. They label the disease tab and, when
     * non-empty, keep that tab selected and bold after the popup closes.
     */
    private String mDiseaseNames = "";


    private CustomPopWindow mCustomBatchProcessingPopWindow;
    private CustomPopWindow mCustomDiseasePopWindow;
    private CustomPopWindow mCustomReportPopWindow;

    private DiseasePopAdapter diseasePopAdapter;
    /**
     * Disease options for the popup, refilled by setAdeptData. The isSelected flag on each entry
     * holds the popup's in-progress choice, which becomes mDiseaseIds only when the confirm button
     * is tapped.
     */
    private List<CollectKeyValueBean> mAdeptBeanList = new ArrayList<>();

    /**
     * Backing list shared with mAdapter; it is cleared and refilled in place so the adapter keeps
     * the same list reference.
     */
    private List<OrderItemBean> mDataList = new ArrayList<>();
    private MessageOrderListAdapter mAdapter;

    private AOrderInqListPresenter mAOrderApplyPresenter;

    //延迟刷新列表
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Passed to every loadData call unchanged.
     */
    private String mServiceId = "[1]";

    /**
     * Replaced in onCreate by the ORDER_FRAGMENT_STATUS_ID argument; its content also decides in
     * initViews whether the batch bar is shown.
     */
    private String mStatus = "[0]";
    public static final String ORDER_FRAGMENT_STATUS_ID = "ORDER_FRAGMENT_STATUS_ID";

    /**
     * Stores the status in the fragment arguments, which the framework keeps across recreation, so
     * that onCreate can read it back under ORDER_FRAGMENT_STATUS_ID.
     */
    public static MessageListFragment newInstance(String mStatus) {
        Bundle bundle = new Bundle();
        MessageListFragment fragment = new MessageListFragment();
        bundle.putString(ORDER_FRAGMENT_STATUS_ID, mStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null) {
            getActivity().finish();
        }
        // A bundle without the key yields "[5]", which contains 5 and so shows the
        // batch-processing bar.
        mStatus = bundle.getString(ORDER_FRAGMENT_STATUS_ID, "[5]");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_apply, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registration is paired with the unregister in onDestroyView, so the subscription follows
        // the lifetime of this view.
        EventBus.getDefault().register(this);
        initViews();
        return view;
    }

    public void initViews() {
        // Loading more starts disabled; setLoadMore turns paging on once the presenter reports
        // that more data exists.
        mContentPtrrv.setPullLoadEnabled(false);
        mContentPtrrv.setHasMoreData(false);
        mContentPtrrv.setScrollLoadEnabled(false);
        RecyclerView refreshableView = mContentPtrrv.getRefreshableView();
        refreshableView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshableView.setItemAnimator(new DefaultItemAnimator());
        refreshableView.setHasFixedSize(true);
        mContentPtrrv.setCurLastUpdatedLabel();
        refreshableView.addItemDecoration(new DefaultItemDecoration(getActivity(), 1, R.color.color_default_divider, 1));
        //初始化adapter
        mAdapter = new MessageOrderListAdapter(mDataList,getActivity());
        // The list adapter is wrapped in SmartRecyclerAdapter before it is attached, while change
        // notifications are still sent through mAdapter.
        refreshableView.setAdapter(new SmartRecyclerAdapter(mAdapter));
        //上拉下拉监听
        mContentPtrrv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull-down passes false and pull-up passes true as the first argument. Every
                // filter field is read at call time, so a refresh uses the latest committed
                // filters.
                mAOrderApplyPresenter.loadData(false, mServiceId, mStatus, mDiseaseIds, mTimeSort, 2);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                mAOrderApplyPresenter.loadData(true, mServiceId, mStatus, mDiseaseIds, mTimeSort, 2);
            }
        });
        //加载数据
        mAOrderApplyPresenter = new OrderInqListPresenterImpl();
        mAOrderApplyPresenter.attach(this);
        mAOrderApplyPresenter.onCreate(null);
        // Requests the disease options. The result lands in setAdeptData and must be present
        // before the disease tab will open its popup.
        mAOrderApplyPresenter.loadDiseaseData();

        mTvAll.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mTvAll.setSelected(true);

        // The batch popup is built once here and only shown later. The disease popup, by contrast,
        // is rebuilt on every tap.
        initBatchProcessingPopuwindow();

        // Only a status string containing the character 5 shows the batch accept/refuse bar. For
        // example, the default "[5]" shows it and "[0]" hides it.
        if (mStatus.contains("5")) {
            mLinAllBatchProcessing.setVisibility(View.VISIBLE);
        } else {
            mLinAllBatchProcessing.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mContentPtrrv != null) {
            // Each return to the foreground reloads the list with the current filters through a
            // pull refresh; this is also how the first load happens.
            mContentPtrrv.doPullRefreshing(true, 500);
        }
    }

    @OnClick({R.id.lin_all, R.id.lin_disease, R.id.lin_time, R.id.lin_Batch_Processing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_all:
                //全部
                mTimeSort = 0;
                mImageTime.setBackgroundResource(R.mipmap.ic_time_down);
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
            case R.id.lin_disease:
                //疾病
                if (mAdeptBeanList.size() > 0) {
                    mImageDisease.setBackgroundResource(R.mipmap.ic_arrow_top);
                    initDiseasePopuwindow();
                    mTvAll.setSelected(false);
                    mTvAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    mTvDisease.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    mTvTime.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    mTvBatchProcessing.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                } else {
                    ToastUtils.show("您尚未设置擅长疾病");
                }
                break;
            case R.id.lin_Batch_Processing:
                //批量处理
                mTvAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvTime.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvBatchProcessing.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                mTvAll.setSelected(false);
                mImageBatchProcessing.setBackgroundResource(R.mipmap.ic_arrow_top);
                // Shown anchored to the batch tab with offsets 50 and 0; the popup's dismiss
                // listener restores the tab icon and typeface.
                mCustomBatchProcessingPopWindow.show(mLinBatchProcessing, 50, 0);
                break;
            case R.id.lin_time:
                //时间
                mTvAll.setSelected(false);
                mTvAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvTime.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTvBatchProcessing.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                // The visible rows are cleared before the order flips, so the old ordering is not
                // shown while the refresh runs.
                mDataList.clear();
                mAdapter.notifyDataSetChanged();
                // Toggles between the two values: 0 becomes 1 with the up icon, and 1 becomes 0
                // with the down icon.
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

    /**
     * Builds a fresh popup, adapter and listeners on every call, so choices left unconfirmed in an
     * earlier popup are replaced by the committed selection.
     */
    private void initDiseasePopuwindow() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.view_pop_report_disease, null);
        RecyclerView diseaseRecyclerView = (RecyclerView) contentView.findViewById(R.id.disease_RecyclerView);
        TextView clearTv = (TextView) contentView.findViewById(R.id.clear_tv);
        TextView sureTv = (TextView) contentView.findViewById(R.id.sure_tv);
        LinearLayout dissmiss = (LinearLayout) contentView.findViewById(R.id.dissmiss);
        dissmiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCustomDiseasePopWindow != null) {
                    mTvDisease.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    mCustomDiseasePopWindow.dissmiss();
                }
            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        diseaseRecyclerView.setLayoutManager(gridLayoutManager);
        for (int i = 0; i < mAdeptBeanList.size(); i++) {
            if (!TextUtils.isEmpty(mDiseaseIds)) {
                // Both sides are wrapped in commas so that only whole ids match. With mDiseaseIds
                // "12,3" the string ",12,3," contains ",3," and ",12," but not ",1,", so id 1
                // stays unselected.
                mAdeptBeanList.get(i).isSelected = ("," + mDiseaseIds + ",").contains("," + mAdeptBeanList.get(i).id + ",");
            } else {
                // Flags are cleared when no filter is committed. With a filter, each row's flag
                // matches whether its id is in it.
                mAdeptBeanList.get(i).isSelected = false;
            }
        }

        diseasePopAdapter = new DiseasePopAdapter(getActivity(), mAdeptBeanList);
        diseasePopAdapter.setOnItemClickListener(new DiseasePopAdapter.OnItemClickListener() {
            @Override
            public void onClick(int pos, int view) {
                // Tapping a row only flips its flag; nothing reaches the presenter until the
                // confirm button is tapped.
                if (mAdeptBeanList.get(pos).isSelected) {
                    mAdeptBeanList.get(pos).isSelected = false;
                } else {
                    mAdeptBeanList.get(pos).isSelected = true;
                }
                diseasePopAdapter.notifyDataSetChanged();
            }
        });
        diseaseRecyclerView.setAdapter(diseasePopAdapter);
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects the ids and names of selected rows in list order. A comma follows each
                // selected id unless that row is the last in the list. For example, with four rows
                // where rows 1 and 3 (ids 3 and 5) are selected, the builder holds "3,5".
                StringBuilder diseaseIds = new StringBuilder("");
                StringBuilder diseaseNames = new StringBuilder("");
                for (int i = 0; i < mAdeptBeanList.size(); i++) {
                    if (mAdeptBeanList.get(i).isSelected) {
                        diseaseIds.append(mAdeptBeanList.get(i).id);
                        diseaseNames.append(mAdeptBeanList.get(i).content);
                        if (i != mAdeptBeanList.size() - 1) {
                            diseaseIds.append(",");
                        }
                    }
                }
                // The joined ids pass through StringUtil.stringSuString before becoming the
                // committed filter. Names get no separator, so "A" and "B" become "AB".
                mDiseaseIds = StringUtil.stringSuString(diseaseIds.toString());
                mDiseaseNames = diseaseNames.toString();
                // With nothing selected, the tab returns to its default label and its unselected
                // state.
                if (TextUtils.isEmpty(mDiseaseNames)) {
                    mTvDisease.setText("疾病");
                    mTvDisease.setSelected(false);
                } else {
                    mTvDisease.setText(mDiseaseNames);
                    mTvDisease.setSelected(true);
                }
                // The popup is dismissed before refreshing, so onDismiss restyles the tab from the
                // names just committed.
                mCustomDiseasePopWindow.dissmiss();
                if (mContentPtrrv != null) {
                    mContentPtrrv.doPullRefreshing(true, 500);
                }
            }
        });
        clearTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear only resets the flags on screen. The committed filter stays until confirm
                // is tapped, and reopening the popup restores it.
                for (int i = 0; i < mAdeptBeanList.size(); i++) {
                    mAdeptBeanList.get(i).isSelected = false;
                }
                diseasePopAdapter.notifyDataSetChanged();
            }
        });
        // Outside taps dismiss the popup, and the dismiss listener below restyles the tab from
        // committed state.
        mCustomDiseasePopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(contentView)
                .setFocusable(true)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchable(false)
                .enableOutsideTouchableDissmiss(true)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Tab styling follows the committed names, not the unconfirmed flags, so
                        // closing without confirming keeps the previous filter's look.
                        if (TextUtils.isEmpty(mDiseaseNames)) {
                            mTvDisease.setSelected(false);
                            mTvDisease.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        } else {
                            mTvDisease.setSelected(true);
                            mTvDisease.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        }

                        // With no committed ids, any unconfirmed flags are cleared. With a filter
                        // they are left as they are, and the sync loop corrects them on the next
                        // opening.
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
        // Shown right after creation, anchored to the disease tab with offsets 50 and 0.
        mCustomDiseasePopWindow.show(mLinDisease, 50, 0);

    }

    /**
     * Builds the batch popup. Its two buttons each ask for confirmation through showDialog: type 1
     * for accept all and type 2 for refuse all.
     */
    private void initBatchProcessingPopuwindow() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.view_pop_batch_processing, null);
        TextView allAcceptTv = (TextView) contentView.findViewById(R.id.tv_all_accept);
        TextView allRefuseTv = (TextView) contentView.findViewById(R.id.tv_all_refuse);
        LinearLayout dissmiss = (LinearLayout) contentView.findViewById(R.id.dissmiss);
        dissmiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCustomBatchProcessingPopWindow != null) {
                    mCustomBatchProcessingPopWindow.dissmiss();
                    mTvBatchProcessing.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        });

        allAcceptTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //全部接受
                showDialog("确定全部接受？", 1);

            }
        });
        allRefuseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //全部拒绝
                showDialog("确定全部拒绝？", 2);
            }
        });
        mCustomBatchProcessingPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(contentView)
                .setFocusable(true)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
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
     * Only the positive button acts. Type 1 calls acceptReport and any other value calls
     * refuseReport, then the batch popup is closed; the view callbacks acceptSuccess and
     * refuseSuccess reload the list.
     */
    private void showDialog(String content, final int type) {
        BchMaterialDialog.getInstance().create(getActivity())
                .content(content)
                .negativeText("取消")
                .positiveText("确定")
                .positiveColor(getResources().getColor(R.color.color_normal_text_black))
                .negativeColor(getResources().getColor(R.color.colorAccent))
                .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {

                    @Override
                    public void onClick(MaterialDialog dialog) {
                        if (type == 1) {
                            //全部接受
                            if (mAOrderApplyPresenter != null) {
                                mAOrderApplyPresenter.acceptReport();
                            }
                        } else {
                            //全部拒绝
                            if (mAOrderApplyPresenter != null) {
                                mAOrderApplyPresenter.refuseReport();
                            }
                        }
                        mCustomBatchProcessingPopWindow.dissmiss();

                    }

                })
                .show();

    }


    @Override
    public void setData(List<OrderItemBean> result) {
        mDataList.clear();
        if (result != null) {
            mDataList.addAll(result);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setAdeptData(List<AdeptBean> result) {
        // Drops the old options, then converts each AdeptBean into a CollectKeyValueBean that
        // holds its diseaseId and name. A null result leaves no options, so the disease tab shows
        // its toast.
        mAdeptBeanList.clear();
        if (result != null) {
            for (int i = 0; i < result.size(); i++) {
                mAdeptBeanList.add(new CollectKeyValueBean(result.get(i).diseaseId, result.get(i).name));
            }
        }

    }

    @Override
    public void setOrderCondition(OrderConditionBean conditionBean) {
    }

    @Override
    public void updateLoadTime() {
        if (mContentPtrrv != null) {
            mContentPtrrv.setCurLastUpdatedLabel();
        }
    }

    @Override
    public void showPlaceholder(Drawable icon, String msg) {
        if (mContentPtrrv != null) {
            mContentPtrrv.showPlaceholder(icon, "当前无进行中问诊");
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
            mContentPtrrv.setHasMoreData(canLoadMore);
            mContentPtrrv.setScrollLoadEnabled(canLoadMore);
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
    public void acceptSuccess() {
        //全部接受接单成功回调
        if (mContentPtrrv != null) {
            mContentPtrrv.doPullRefreshing(true, 500);
        }
    }

    @Override
    public void refuseSuccess() {
        //全部拒绝接单成功回调
        if (mContentPtrrv != null) {
            mContentPtrrv.doPullRefreshing(true, 500);
        }
    }

    /**
     * Called by EventBus on the main thread for each received instant message. The message is only
     * logged; its content does not change the filters.
     */
    public void onEventMainThread(Event.OnReceiveMessageEvent event) {
        //监听融云消息
        Message message = event.getMessage();
        String targetId = message.getTargetId();
        Conversation.ConversationType conversationType = message.getConversationType();
        CommonLog.e("MessageListFragment", "OnReceiveMessageEvent: " + message.getObjectName() + " " + event.getLeft() + " " + conversationType + " " + targetId);
        try {
            if (mHandler != null) {
                // After 200 ms, loadData is called directly as a pull-down refresh with the
                // current filters, rather than through doPullRefreshing.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mAOrderApplyPresenter != null) {
                            mAOrderApplyPresenter.loadData(false, mServiceId, mStatus, mDiseaseIds, mTimeSort, 2);
                        }
                    }
                }, 200);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

}
