/*
 * Shows a pull-to-refresh list of phone-consultation order applications and lets the user narrow
 * it by disease and flip its time order. onCreate reads the status string from the arguments, and
 * onCreateView binds the views. initViews then sets up the list, creates and attaches the
 * presenter, requests the disease list and builds the batch popup. Every reload goes through the
 * refresh listener into loadData, using the shared filter fields mServiceId, mStatus, mDiseaseIds
 * and mTimeSort. Results come back through the IOrderInqListView callbacks at the end of the
 * class. The batch accept and refuse actions go through a confirm dialog to the presenter, and
 * their success callbacks refresh the list again.
 */
package com.eldaza.futang.doctor.module.phone.fragment;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import com.eldaza.futang.doctor.module.order.entity.OrderConditionBean;
import com.eldaza.futang.doctor.module.order.entity.OrderItemBean;
import com.eldaza.futang.doctor.module.order.presenter.AOrderInqListPresenter;
import com.eldaza.futang.doctor.module.order.presenter.OrderInqListPresenterImpl;
import com.eldaza.futang.doctor.module.order.view.IOrderInqListView;
import com.eldaza.futang.doctor.module.phone.adapter.PhoneOrderApplyListAdapter;
import com.eldaza.futang.doctor.module.report.adapter.DiseasePopAdapter;
import com.eldaza.futang.doctor.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class PhoneOrderApplyFragment extends Fragment implements IOrderInqListView {

    /**
     * Argument key for the status string; newInstance stores it and onCreate reads it back into
     * mStatus.
     */
    public static final String ORDER_FRAGMENT_STATUS_ID = "ORDER_FRAGMENT_STATUS_ID";

    @BindView(R.id.advisory_list_ptrv)
    PullToRefreshRecycleView mContentPtrrv;
    @BindView(R.id.lin_all)
    LinearLayout mLinAll;
    @BindView(R.id.tv_all)
    TextView mTvAll;
    @BindView(R.id.image_all)
    ImageView mImageAll;
    @BindView(R.id.lin_disease)
    LinearLayout mLinDisease;
    @BindView(R.id.tv_disease)
    TextView mTvDisease;
    @BindView(R.id.image_disease)
    ImageView mImageDisease;
    @BindView(R.id.lin_time)
    LinearLayout mLinTime;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.image_time)
    ImageView mImageTime;
    @BindView(R.id.lin_all_Batch_Processing)
    LinearLayout mLinAllBatchProcessing;
    @BindView(R.id.lin_Batch_Processing)
    LinearLayout mLinBatchProcessing;
    @BindView(R.id.tv_Batch_Processing)
    TextView mTvBatchProcessing;
    @BindView(R.id.image_Batch_Processing)
    ImageView mImageBatchProcessing;

    /**
     * Time sort flag passed to loadData; the time header toggles it between 0 and 1, and the "all"
     * header resets it to 0.
     */
    private int mTimeSort = 0;
    /**
     * Comma-joined disease ids committed by the popup's confirm button. It starts null and the
     * "all" header resets it to "", and both count as empty for TextUtils.isEmpty when the popup
     * rebuilds its ticks.
     */
    private String mDiseaseIds;
    /**
     * Names of the committed diseases, joined with no separator. An empty value means the header
     * shows the default label and is not selected.
     */
    private String mDiseaseNames = "";

    private CustomPopWindow mCustomDiseasePopWindow;
    private CustomPopWindow mCustomBatchProcessingPopWindow;

    private DiseasePopAdapter diseasePopAdapter;
    /**
     * Disease choices filled by setAdeptData. The disease popup adapter shares this list, and the
     * fragment changes each item's isSelected flag in place.
     */
    private List<CollectKeyValueBean> mAdeptBeanList = new ArrayList<>();
    /**
     * The same list instance is given to the row adapter, so it is only cleared and refilled,
     * never replaced, before notifying the adapter.
     */
    private List<OrderItemBean> mDataList = new ArrayList<>();

    private PhoneOrderApplyListAdapter mPhoneOrderApplyListAdapter;
    private AOrderInqListPresenter mAOrderApplyPresenter;

    /**
     * Service id sent with every loadData call; nothing in this class changes it.
     */
    private String mServiceId = "[9]";
    /**
     * Placeholder value that onCreate overwrites from the arguments.
     */
    private String mStatus = "[0]";

    /**
     * Factory that stores the status in the argument bundle, so onCreate can read it again when
     * the fragment is recreated.
     */
    public static PhoneOrderApplyFragment newInstance(String status) {
        Bundle args = new Bundle();
        PhoneOrderApplyFragment fragment = new PhoneOrderApplyFragment();
        args.putString(ORDER_FRAGMENT_STATUS_ID, status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null) {
            getActivity().finish();
        }
        // "[5]" is used only when the key is missing. The chosen status also decides, in
        // initViews, whether the batch-processing bar is shown.
        mStatus = bundle.getString(ORDER_FRAGMENT_STATUS_ID, "[5]");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_apply, container, false);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    public void initViews() {
        // Loading more is off at first; setLoadMore turns it on once the presenter reports that
        // more data exists.
        mContentPtrrv.setPullLoadEnabled(false);
        mContentPtrrv.setHasMoreData(false);
        mContentPtrrv.setScrollLoadEnabled(false);
        RecyclerView recyclerView = mContentPtrrv.getRefreshableView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        mContentPtrrv.setCurLastUpdatedLabel();
        DefaultItemDecoration decor = new DefaultItemDecoration(getActivity(),
                LinearLayoutManager.VERTICAL, R.color.color_default_divider, 1);
        recyclerView.addItemDecoration(decor);

        mPhoneOrderApplyListAdapter = new PhoneOrderApplyListAdapter(mDataList, getActivity());
        recyclerView.setAdapter(new SmartRecyclerAdapter(mPhoneOrderApplyListAdapter));

        // Both directions send the same filters and the same final argument 1, and differ only in
        // the leading flag: false for pull-down, true for pull-up.
        mContentPtrrv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                mAOrderApplyPresenter.loadData(false, mServiceId, mStatus, mDiseaseIds, mTimeSort, 1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                mAOrderApplyPresenter.loadData(true, mServiceId, mStatus, mDiseaseIds, mTimeSort, 1);
            }
        });
        // The listener above reads mAOrderApplyPresenter only when a refresh fires. Creating the
        // presenter here, before onResume starts the first refresh, keeps that field non-null.
        mAOrderApplyPresenter = new OrderInqListPresenterImpl();
        mAOrderApplyPresenter.attach(this);
        mAOrderApplyPresenter.onCreate(null);
        // The disease list arrives through setAdeptData. Until it does, tapping the disease header
        // only shows a toast.
        mAOrderApplyPresenter.loadDiseaseData();


        mTvAll.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mTvAll.setSelected(true);
        // The batch popup is built once here because the batch header's click calls show on it
        // directly. The disease popup, by contrast, is rebuilt on every click.
        initBatchProcessingPopuwindow();
        // This is a substring test, so any status containing the digit 5 shows the bar. For
        // example, "[5]" shows it and "[0]" hides it.
        if(mStatus.contains("5")){
            mLinAllBatchProcessing.setVisibility(View.VISIBLE);
        }else{
            mLinAllBatchProcessing.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bound view exists only after onCreateView. Each visit back to the fragment restarts
        // a refresh with the current filters.
        if (null != mContentPtrrv) {
            mContentPtrrv.doPullRefreshing(true, 500);
        }
    }

    @OnClick({R.id.lin_all, R.id.lin_disease, R.id.lin_time, R.id.lin_Batch_Processing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_all:
                // The "all" header drops both filters: time order goes back to 0 with the down
                // icon, and the disease ids and names become "" before the reload.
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
                if (null != mContentPtrrv) {
                    mContentPtrrv.doPullRefreshing(true, 500);
                }
                break;
            case R.id.lin_disease:
                // The popup opens only when setAdeptData has supplied at least one disease.
                // Otherwise the user is told that no specialty diseases are set.
                if (mAdeptBeanList.size() > 0) {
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

                // The rows are cleared before the reload, so the old order is not shown while the
                // re-sorted data loads.
                mDataList.clear();
                mPhoneOrderApplyListAdapter.notifyDataSetChanged();
                // Toggle: 0 becomes 1 with the up icon, and 1 becomes 0 with the down icon. The
                // new value goes out with the refresh below.
                if (0 == mTimeSort) {
                    mImageTime.setBackgroundResource(R.mipmap.ic_time_up);
                    mTimeSort = 1;
                } else {
                    mImageTime.setBackgroundResource(R.mipmap.ic_time_down);
                    mTimeSort = 0;
                }
                if (null != mContentPtrrv) {
                    mContentPtrrv.doPullRefreshing(true, 500);
                }
                break;
            case R.id.lin_Batch_Processing:
                mTvAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvTime.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvBatchProcessing.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTvAll.setSelected(false);
                mImageBatchProcessing.setBackgroundResource(R.mipmap.ic_arrow_top);
                // The popup was created in initBatchProcessingPopuwindow; it opens anchored to the
                // batch header at an x offset of 50.
                mCustomBatchProcessingPopWindow.show(mLinBatchProcessing, 50, 0);
                break;
            default:
                break;
        }
    }

    /**
     * 疾病筛选弹窗
     */
    private void initDiseasePopuwindow() {
        // Each call inflates a new content view and builds a new popup window, so its ticks are
        // always rebuilt from the committed mDiseaseIds.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.view_pop_report_disease, null);
        RecyclerView diseaseRecyclerView = (RecyclerView) contentView.findViewById(R.id.disease_RecyclerView);
        TextView clearTv = (TextView) contentView.findViewById(R.id.clear_tv);
        TextView sureTv = (TextView) contentView.findViewById(R.id.sure_tv);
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

        // Ticks are restored by wrapping both sides in commas so that only whole ids match. With
        // mDiseaseIds "3,12", the search text is ",3,12,": id 12 finds ",12," but id 1 does not
        // find ",1,", even though "12" contains "1".
        for (int i = 0; i < mAdeptBeanList.size(); i++) {
            if (!TextUtils.isEmpty(mDiseaseIds)) {
                mAdeptBeanList.get(i).isSelected = ("," + mDiseaseIds + ",")
                        .contains("," + mAdeptBeanList.get(i).id + ",");
            } else {
                mAdeptBeanList.get(i).isSelected = false;
            }
        }


        diseasePopAdapter = new DiseasePopAdapter(getActivity(), mAdeptBeanList);
        diseasePopAdapter.setOnItemClickListener(new DiseasePopAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, int type) {
                // Tapping only flips the tick in the shared list; the filter is unchanged until
                // the confirm button is pressed.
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
                    // A comma follows each selected id unless that item is the last one in the
                    // whole list, not the last selected one. For ids 3, 5, 7 with 3 and 5 ticked,
                    // the builder holds "3,5,". That text goes through StringUtil.stringSuString
                    // before it is stored.
                    StringBuilder diseaseId = new StringBuilder("");
                    StringBuilder diseaseString = new StringBuilder("");
                    for (int i = 0; i < mAdeptBeanList.size(); i++) {
                        if (mAdeptBeanList.get(i).isSelected) {
                            diseaseId.append(mAdeptBeanList.get(i).id);
                            diseaseString.append(mAdeptBeanList.get(i).content);
                            if (i != mAdeptBeanList.size() - 1) {
                                diseaseId.append(",");
                            }
                        }
                    }

                    mDiseaseIds = StringUtil.stringSuString(diseaseId.toString());
                    mDiseaseNames = diseaseString.toString();
                    // An empty selection puts the header back to its default label and unselected
                    // state.
                    if (TextUtils.isEmpty(mDiseaseNames)) {
                        mTvDisease.setText("疾病");
                        mTvDisease.setSelected(false);
                    } else {
                        mTvDisease.setText(mDiseaseNames);
                        mTvDisease.setSelected(true);
                    }
                    // Dismissing runs the onDismiss listener below, which sets the header's bold
                    // state from mDiseaseNames.
                    mCustomDiseasePopWindow.dissmiss();
                    if (null != mContentPtrrv) {
                        mContentPtrrv.doPullRefreshing(true, 500);
                    }


            }
        });
        clearTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear only removes ticks inside the popup. The committed mDiseaseIds stays the
                // same until confirm is pressed, or until the popup closes with no filter
                // committed.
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
                        // The header is bold and selected only while a committed disease filter
                        // exists, however the popup was closed.
                        if(TextUtils.isEmpty(mDiseaseNames)){
                            mTvDisease.setSelected(false);
                            mTvDisease.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        }else{
                            mTvDisease.setSelected(true);
                            mTvDisease.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        }
                        // With no committed filter, any ticks made without confirming are dropped.
                        // With a committed filter they stay, but the next open recomputes them
                        // from mDiseaseIds anyway.
                        if(TextUtils.isEmpty(mDiseaseIds)){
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

    /**
     * 全部处理
     */
    private void initBatchProcessingPopuwindow() {
        // Built once from initViews. The accept and refuse rows open a confirm dialog rather than
        // acting straight away.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.view_pop_batch_processing, null);
        TextView acceptTv = contentView.findViewById(R.id.tv_all_accept);
        TextView refuseTv = contentView.findViewById(R.id.tv_all_refuse);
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
        acceptTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 selects the accept path in showDialog's positive callback.
                showDialog("确定全部接受？",1);

            }
        });
        refuseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 2 reaches the refuse path, which showDialog takes for any type other than
                // 1.
                showDialog("确定全部拒绝？",2);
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
     * 二次确认弹窗
     */
    private void showDialog(String content,final int type) {
        BchMaterialDialog.getInstance().create(getActivity())
                .content(content)
                .negativeText("取消")
                .positiveText("确定")
                .positiveColor(getResources().getColor(R.color.color_normal_text_black))
                .negativeColor(getResources().getColor(R.color.colorAccent))
                .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {

                    @Override
                    public void onClick(MaterialDialog dialog) {
                        // The presenter is checked again in case the dialog outlives its setup.
                        // The result returns through acceptSuccess or refuseSuccess, and each of
                        // these triggers a refresh.
                        if(1 == type){
                            if(mAOrderApplyPresenter != null){
                                mAOrderApplyPresenter.acceptReport();
                            }
                        }else{
                            if(mAOrderApplyPresenter != null){
                                mAOrderApplyPresenter.refuseReport();
                            }
                        }

                        // The batch popup closes after confirming either action, which also resets
                        // the header through its dismiss listener.
                        mCustomBatchProcessingPopWindow.dissmiss();
                    }
                })
                .show();
    }


    @Override
    public void setData(List<OrderItemBean> list) {
        // The old rows are always cleared. New rows are copied into the list instance the adapter
        // already holds, so the adapter sees them without being given a new list.
        mDataList.clear();
        if (list != null) {
            mDataList.addAll(list);
            mPhoneOrderApplyListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdeptData(List<AdeptBean> adeptData) {
        // Each AdeptBean's diseaseId and name become a CollectKeyValueBean for the popup. A null
        // input leaves the list empty, and the disease header then falls back to its toast.
        mAdeptBeanList.clear();
        if (adeptData != null) {
            for (int i = 0; i < adeptData.size(); i++) {
                mAdeptBeanList.add(new CollectKeyValueBean(adeptData.get(i).diseaseId, adeptData.get(i).name));
            }
        }
    }

    @Override
    public void setOrderCondition(OrderConditionBean b) {

    }

    @Override
    public void updateLoadTime() {
        // Updates the pull header's last-updated label after a load.
        if (null != mContentPtrrv) {
            mContentPtrrv.setCurLastUpdatedLabel();
        }
    }

    @Override
    public void showPlaceholder(Drawable drawable, String text) {
        if (null != mContentPtrrv) {
            // The given drawable is shown together with a fixed "no new applications" message.
            mContentPtrrv.showPlaceholder(drawable, "当前无新申请");
        }
    }

    @Override
    public void hidePlaceholder() {
        if (null != mContentPtrrv) {
            mContentPtrrv.hidePlaceholder();
        }
    }

    @Override
    public void setLoadMore(boolean hasMore) {
        if (null != mContentPtrrv) {
            // Both flags follow the same value, so scrolling to the end loads more only while the
            // presenter reports more data.
            mContentPtrrv.setHasMoreData(hasMore);
            mContentPtrrv.setScrollLoadEnabled(hasMore);
        }
    }

    @Override
    public void loadFinish() {
        if (null != mContentPtrrv) {
            // Both pull directions are finished, because this callback does not say which refresh
            // started the load.
            mContentPtrrv.onPullDownRefreshComplete();
            mContentPtrrv.onPullUpRefreshComplete();
        }
    }

    @Override
    public void acceptSuccess() {
        // After a batch accept, the list reloads with the current filters.
        if (null != mContentPtrrv) {
            mContentPtrrv.doPullRefreshing(true, 500);
        }
    }

    @Override
    public void refuseSuccess() {
        // After a batch refuse, the list reloads in the same way as after an accept.
        if (null != mContentPtrrv) {
            mContentPtrrv.doPullRefreshing(true, 500);
        }
    }
}
