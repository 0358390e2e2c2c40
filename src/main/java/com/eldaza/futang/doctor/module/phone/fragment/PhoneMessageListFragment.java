/*
 * Shows a pull-to-refresh list of orders that the presenter loads, filtered by a status string,
 * chosen diseases and a time sort order, with optional batch accept or refuse actions. The view is
 * bound in onCreateView, which also registers for message events and builds the presenter. Any
 * trigger that changes a filter or needs new data goes through doPullRefreshing, whose pull-down
 * listener calls the presenter with the current field values. The presenter reports back through
 * the IOrderInqListView callbacks (setData, setAdeptData, setLoadMore, loadFinish and others),
 * which update the shared lists and the refresh view. Incoming chat messages trigger a delayed
 * reload of the list.
 */
package com.eldaza.futang.doctor.module.phone.fragment;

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
import com.eldaza.futang.doctor.module.order.entity.OrderConditionBean;
import com.eldaza.futang.doctor.module.order.entity.OrderItemBean;
import com.eldaza.futang.doctor.module.order.presenter.AOrderInqListPresenter;
import com.eldaza.futang.doctor.module.order.presenter.OrderInqListPresenterImpl;
import com.eldaza.futang.doctor.module.order.view.IOrderInqListView;
import com.eldaza.futang.doctor.module.phone.adapter.PhoneMessageListAdapter;
import com.eldaza.futang.doctor.module.report.adapter.DiseasePopAdapter;
import com.eldaza.futang.doctor.utils.StringUtil;
import com.google.gson.Gson;

import io.rong.eventbus.EventBus;
import io.rong.imkit.model.Event;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class PhoneMessageListFragment extends Fragment implements IOrderInqListView {

    /**
     * Argument key whose value newInstance stores and onCreate reads back into mStatus, not
     * mServiceId.
     */
    public static final String ORDER_FRAGMENT_STATUS_ID = "ORDER_FRAGMENT_STATUS_ID";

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
    @BindView(R.id.advisory_list_ptrv)
    PullToRefreshRecycleView mContentPtrrv;

    private Unbinder unbinder;
    private Gson gson = new Gson();
    /**
     * Time sort flag sent on every load, toggled between 0 and 1 by the time tab and reset to 0 by
     * the "all" tab.
     */
    private int mTimeSort = 0;
    /**
     * Comma-joined disease ids of the confirmed filter; null until the user first resets or
     * confirms, and "" after a reset.
     */
    private String mDiseaseIds;
    private String mDiseaseNames = "";
    /**
     * Disease choices shared by the filter popup's adapter, its item toggles and the confirm
     * handler, each entry carrying its own isSelected mark.
     */
    private List<CollectKeyValueBean> mAdeptBeanList = new ArrayList<>();
    /**
     * Same list instance is handed to the adapter, so setData and the time tab change it in place
     * and then notify the adapter.
     */
    private List<OrderItemBean> mDataList = new ArrayList<>();
    private PhoneMessageListAdapter mPhoneMessageListAdapter;
    private CustomPopWindow mCustomBatchProcessingPopWindow;
    private DiseasePopAdapter diseasePopAdapter;
    private CustomPopWindow mCustomDiseasePopWindow;
    private CustomPopWindow mCustomReportPopWindow;
    private AOrderInqListPresenter mAOrderApplyPresenter;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Fixed service filter sent as the second argument of every loadData call.
     */
    private String mServiceId = "[9]";
    /**
     * Replaced in onCreate by the argument value, or "[5]" when the argument key is absent.
     */
    private String mStatus = "[0]";

    /**
     * The given value becomes the fragment's status filter, e.g. newInstance("[5]") shows the
     * batch-processing bar and newInstance("[0]") hides it.
     */
    public static PhoneMessageListFragment newInstance(String serviceId) {
        Bundle bundle = new Bundle();
        PhoneMessageListFragment fragment = new PhoneMessageListFragment();
        bundle.putString(ORDER_FRAGMENT_STATUS_ID, serviceId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arg = getArguments();
        // Without arguments there is no status filter to load with, so the hosting activity is
        // closed instead.
        if (arg == null) {
            getActivity().finish();
            return;
        }
        mStatus = arg.getString(ORDER_FRAGMENT_STATUS_ID, "[5]");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_apply, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView so message events only arrive while the view
        // exists.
        EventBus.getDefault().register(this);
        initViews();
        return view;
    }

    public void initViews() {
        // Paging starts disabled; setLoadMore turns scroll loading on once the presenter reports
        // more data.
        mContentPtrrv.setPullLoadEnabled(false);
        mContentPtrrv.setHasMoreData(false);
        mContentPtrrv.setScrollLoadEnabled(false);
        RecyclerView recyclerView = mContentPtrrv.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        mContentPtrrv.setCurLastUpdatedLabel();

        //添加分割线
        DefaultItemDecoration defaultItemDecoration = new DefaultItemDecoration(getActivity(), 1, R.color.color_default_divider, 1);
        recyclerView.addItemDecoration(defaultItemDecoration);
        mPhoneMessageListAdapter = new PhoneMessageListAdapter(mDataList,getActivity());
        recyclerView.setAdapter(new SmartRecyclerAdapter(mPhoneMessageListAdapter));
        // The listener reads mAOrderApplyPresenter only when a refresh fires, so creating the
        // presenter a few lines later is fine as long as no refresh starts before then.
        mContentPtrrv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull-down passes false and pull-up passes true as the first argument; all other
                // filters come from the current field values.
                mAOrderApplyPresenter.loadData(false, mServiceId, mStatus, mDiseaseIds, mTimeSort, 2);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                mAOrderApplyPresenter.loadData(true, mServiceId, mStatus, mDiseaseIds, mTimeSort, 2);
            }
        });
        mAOrderApplyPresenter = new OrderInqListPresenterImpl();
        mAOrderApplyPresenter.attach(this);
        mAOrderApplyPresenter.onCreate(null);
        // Fills mAdeptBeanList through setAdeptData; the disease tab stays unusable until that
        // list is non-empty.
        mAOrderApplyPresenter.loadDiseaseData();
        mTvAll.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mTvAll.setSelected(true);
        // The batch popup is built once here and only shown later from the batch tab.
        initBatchProcessingPopuwindow();
        // Plain substring test on the status string: "[5]" shows the batch bar, "[0]" hides it.
        if (mStatus.contains("5")) {
            mLinAllBatchProcessing.setVisibility(View.VISIBLE);
        } else {
            mLinAllBatchProcessing.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // ButterKnife's unbind sets bound views back to null, so this check and the similar ones
        // below skip work once the view is gone.
        if(mContentPtrrv != null){
            // Every resume reloads the list, so returning from another screen shows fresh orders.
            mContentPtrrv.doPullRefreshing(true, 500);
        }
    }

    @OnClick({R.id.lin_all, R.id.lin_disease, R.id.lin_time, R.id.lin_Batch_Processing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Resets every filter to its default (time sort 0, no diseases, default disease title)
            // and reloads.
            case R.id.lin_all:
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
                // mAdeptBeanList is filled by setAdeptData; with no diseases the popup is not
                // built and only a toast is shown.
                if (mAdeptBeanList.size() > 0) {
                    mImageDisease.setBackgroundResource(R.mipmap.ic_arrow_top);
                    // A new popup is inflated and shown on each tap rather than reusing the
                    // previous one.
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
            case R.id.lin_time:
                mTvAll.setSelected(false);
                mTvAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvTime.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTvBatchProcessing.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // Clears the current rows right away so the old order is not visible while the
                // re-sorted data loads.
                mDataList.clear();
                mPhoneMessageListAdapter.notifyDataSetChanged();
                // Flips the sort flag and its icon: 0 becomes 1 with the up icon, 1 becomes 0 with
                // the down icon.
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
            case R.id.lin_Batch_Processing:
                mTvAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvTime.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvBatchProcessing.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTvAll.setSelected(false);
                mImageBatchProcessing.setBackgroundResource(R.mipmap.ic_arrow_top);
                // Uses the popup prepared in initViews, anchored under the batch tab.
                mCustomBatchProcessingPopWindow.show(mLinBatchProcessing, 50, 0);
                break;
            default:
                break;
        }
    }

    /**
     * Builds and immediately shows the disease filter popup; selections made inside it only change
     * the loaded data once confirmed with the sure button.
     */
    private void initDiseasePopuwindow() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.view_pop_report_disease, null);
        RecyclerView diseaseRecyclerView = contentView.findViewById(R.id.disease_RecyclerView);
        TextView clearTv = contentView.findViewById(R.id.clear_tv);
        TextView sureTv = contentView.findViewById(R.id.sure_tv);
        LinearLayout dissmiss = contentView.findViewById(R.id.dissmiss);
        dissmiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCustomDiseasePopWindow != null) {
                    mCustomDiseasePopWindow.dissmiss();
                    mTvDisease.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        });
        diseaseRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // When a filter is confirmed, an entry is marked if its id equals one of the
        // comma-separated ids in mDiseaseIds. All other entries are cleared.
        for (int i = 0; i < mAdeptBeanList.size(); i++) {
            mAdeptBeanList.get(i).isSelected = false;
            if (!TextUtils.isEmpty(mDiseaseIds)) {
                for (String id : mDiseaseIds.split(",")) {
                    // Ids are compared as text after trimming, so "3, 7" marks the entries with
                    // ids 3 and 7.
                    if (id.trim().equals(mAdeptBeanList.get(i).id + "")) {
                        mAdeptBeanList.get(i).isSelected = true;
                    }
                }
            }
        }
        diseasePopAdapter = new DiseasePopAdapter(getActivity(), mAdeptBeanList);
        diseasePopAdapter.setOnItemClickListener(new DiseasePopAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, int type) {
                // Toggles only the in-memory mark; the filter fields stay unchanged until confirm.
                if (mAdeptBeanList.get(position).isSelected) {
                    mAdeptBeanList.get(position).isSelected = false;
                } else {
                    mAdeptBeanList.get(position).isSelected = true;
                }
                diseasePopAdapter.notifyDataSetChanged();
            }
        });
        diseaseRecyclerView.setAdapter(diseasePopAdapter);

        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects every marked entry into the id and name strings, replacing the previous
                // filter completely.
                StringBuilder ids = new StringBuilder("");
                StringBuilder names = new StringBuilder("");
                for (int i = 0; i < mAdeptBeanList.size(); i++) {
                    if (mAdeptBeanList.get(i).isSelected) {
                        ids.append(mAdeptBeanList.get(i).id);
                        names.append(mAdeptBeanList.get(i).content);
                        // A comma follows each marked id unless it is the list's last entry; with
                        // ids 4, 5, 6 and entries 4 and 6 marked: i=0 gives "4,", i=1 adds
                        // nothing, i=2 adds "6" with no comma, giving "4,6".
                        if (i != mAdeptBeanList.size() - 1) {
                            ids.append(",");
                        }
                    }
                }
                mDiseaseIds = StringUtil.stringSuString(ids.toString());
                mDiseaseNames = names.toString();
                // When nothing is marked the tab returns to its default title and unselected
                // state.
                if(TextUtils.isEmpty(mDiseaseNames)){
                    mTvDisease.setText("疾病");
                    mTvDisease.setSelected(false);
                }else{
                    mTvDisease.setText(mDiseaseNames);
                    mTvDisease.setSelected(true);
                }
                // Dismissing here also runs the dismiss listener below, which restores the tab
                // styling to match the new filter.
                mCustomDiseasePopWindow.dissmiss();
                if (mContentPtrrv != null) {
                    mContentPtrrv.doPullRefreshing(true, 500);
                }
            }
        });
        clearTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unmarks all entries in the popup only; the applied filter stays until confirm is
                // tapped.
                for (int i = 0; i < mAdeptBeanList.size(); i++) {
                    mAdeptBeanList.get(i).isSelected = false;
                }
                diseasePopAdapter.notifyDataSetChanged();
            }
        });

        mCustomDiseasePopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(contentView)
                .setFocusable(true)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchable(false)
                .enableOutsideTouchableDissmiss(true)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Tab style follows the confirmed filter, not the unconfirmed marks in the
                        // popup.
                        if(TextUtils.isEmpty(mDiseaseNames)){
                            mTvDisease.setSelected(false);
                            mTvDisease.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        }else{
                            mTvDisease.setSelected(true);
                            mTvDisease.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        }
                        // With no confirmed ids, marks left over from this opening are cleared. A
                        // confirmed filter is kept, and it is re-applied from mDiseaseIds the next
                        // time the popup opens.
                        if (TextUtils.isEmpty(mDiseaseIds)) {
                            for (int i = 0; i < mAdeptBeanList.size(); i++) {
                                mAdeptBeanList.get(i).isSelected = false;
                            }
                            diseasePopAdapter.notifyDataSetChanged();
                        }
                        mImageDisease.setBackgroundResource(R.mipmap.ic_arrow_down);
                    }
                })
                .create()
                .show(mLinDisease, 50, 0);
    }

    /**
     * Prepares the batch popup whose two entries open a confirmation dialog, type 1 for accept-all
     * and 2 for refuse-all.
     */
    private void initBatchProcessingPopuwindow() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.view_pop_batch_processing, null);
        TextView acceptAllTv = contentView.findViewById(R.id.tv_all_accept);
        TextView refuseAllTv = contentView.findViewById(R.id.tv_all_refuse);
        LinearLayout dissmiss = contentView.findViewById(R.id.dissmiss);
        dissmiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCustomBatchProcessingPopWindow != null) {
                    mCustomBatchProcessingPopWindow.dissmiss();
                    mTvBatchProcessing.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        });
        acceptAllTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog("确定全部接受？", 1);
            }
        });
        refuseAllTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog("确定全部拒绝？", 2);
            }
        });
        mCustomBatchProcessingPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(contentView)
                .setFocusable(true) //是否获取焦点
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchable(false)
                .enableOutsideTouchableDissmiss(true)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        mTvBatchProcessing.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        mImageBatchProcessing.setBackgroundResource(R.mipmap.ic_arrow_down);
                    }
                }).create();
    }

    /**
     * On positive, type 1 calls acceptReport and any other value calls refuseReport; the batch
     * popup is dismissed only on positive, so cancelling leaves it open.
     */
    private void showDialog(String content, final int type) {
        BchMaterialDialog.getInstance()
                .create(getActivity())
                .content(content)
                .negativeText("取消")
                .positiveText("确定")
                .positiveColor(getResources().getColor(R.color.color_normal_text_black))
                .negativeColor(getResources().getColor(R.color.colorAccent))
                .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog) {
                        if (type == 1) {
                            if (mAOrderApplyPresenter != null) {
                                mAOrderApplyPresenter.acceptReport();
                            }
                        } else {
                            if (mAOrderApplyPresenter != null) {
                                mAOrderApplyPresenter.refuseReport();
                            }
                        }
                        mCustomBatchProcessingPopWindow.dissmiss();
                    }
                })
                .show();
    }

    /**
     * Replaces the whole list with the presenter's result.
     */
    @Override
    public void setData(List<OrderItemBean> data) {
        mDataList.clear();
        if (data != null) {
            mDataList.addAll(data);
            mPhoneMessageListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdeptData(List<AdeptBean> list) {
        mAdeptBeanList.clear();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                mAdeptBeanList.add(new CollectKeyValueBean(list.get(i).diseaseId, list.get(i).name));
            }
        }
    }

    @Override
    public void setOrderCondition(OrderConditionBean bean) {

    }

    @Override
    public void updateLoadTime() {
        if(mContentPtrrv != null){
            mContentPtrrv.setCurLastUpdatedLabel();
        }
    }

    @Override
    public void showPlaceholder(Drawable drawable, String message) {
        if(mContentPtrrv != null){
            mContentPtrrv.showPlaceholder(drawable,"当前无进行中问诊");
        }
    }

    @Override
    public void hidePlaceholder() {
        if(mContentPtrrv != null){
            mContentPtrrv.hidePlaceholder();
        }
    }

    @Override
    public void setLoadMore(boolean isLoadMore) {
        if(mContentPtrrv != null){
            // Enables scroll loading only while more pages exist, so pull-up paging stops after
            // the last page.
            mContentPtrrv.setHasMoreData(isLoadMore);
            mContentPtrrv.setScrollLoadEnabled(isLoadMore);
        }
    }

    @Override
    public void loadFinish() {
        if(mContentPtrrv != null){
            // Ends both refresh directions because either a pull-down or a pull-up load may have
            // been running.
            mContentPtrrv.onPullDownRefreshComplete();
            mContentPtrrv.onPullUpRefreshComplete();
        }
    }

    @Override
    public void acceptSuccess() {
        if(mContentPtrrv != null){
            mContentPtrrv.doPullRefreshing(true, 500);
        }
    }

    @Override
    public void refuseSuccess() {
        if(mContentPtrrv != null){
            mContentPtrrv.doPullRefreshing(true, 500);
        }
    }

    /**
     * 收到消息时刷新列表
     */
    public void onEventMainThread(Event.OnReceiveMessageEvent event) {
        Message message = event.getMessage();

        String targetId = message.getTargetId();
        Conversation.ConversationType type = message.getConversationType();
        CommonLog.e("MessageListFragment","OnReceiveMessageEvent: " + message.getObjectName() +" "+ event.getLeft() + " " + type + " "+targetId);
        try {
            //延迟200毫秒刷新
            if(mHandler != null){
                // The reload calls the presenter directly with the pull-down argument instead of
                // going through doPullRefreshing, so no refresh animation is shown.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mAOrderApplyPresenter != null) {
                            mAOrderApplyPresenter.loadData(false, mServiceId, mStatus, mDiseaseIds, mTimeSort, 2);
                        }
                    }
                }, 200);
            }
        }catch(Exception e){
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views, which turns the null checks in this class into no-ops, then
        // stops receiving message events.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
