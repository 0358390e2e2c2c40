/*
 * Shows a pull-to-refresh list of orders fetched through a presenter, with four filter tabs: all,
 * disease, time and status. onCreateView binds the views and calls initViews. initViews builds the
 * list, creates the presenter and asks it for the filter options and the disease list. The
 * presenter answers through the IOrderInqListView callbacks at the bottom. Each filter tab opens a
 * popup that toggles isSelected flags on a shared bean list. Confirming a popup writes the filter
 * fields and starts a refresh, and the refresh listener passes those fields to loadHistoryData.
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
import androidx.recyclerview.widget.DividerItemDecoration;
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

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CustomPopWindow;
import com.eldaza.futang.doctor.module.conversation.entity.CollectKeyValueBean;
import com.eldaza.futang.doctor.module.mine.entity.AdeptBean;
import com.eldaza.futang.doctor.module.order.entity.OrderConditionBean;
import com.eldaza.futang.doctor.module.order.entity.OrderItemBean;
import com.eldaza.futang.doctor.module.order.presenter.AOrderInqListPresenter;
import com.eldaza.futang.doctor.module.order.presenter.OrderInqListPresenterImpl;
import com.eldaza.futang.doctor.module.order.view.IOrderInqListView;
import com.eldaza.futang.doctor.module.phone.adapter.PhoneOrderEndListAdapter;
import com.eldaza.futang.doctor.module.report.adapter.DiseasePopAdapter;
import com.eldaza.futang.doctor.utils.StringUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements IOrderInqListView so the presenter can push rows, filter options, disease items and
 * refresh state back into this fragment.
 */
public class PhoneOrderEndFragment extends Fragment implements IOrderInqListView {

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
    @BindView(R.id.image_status)
    ImageView mImageStatus;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.lin_status)
    LinearLayout mLinStatus;
    @BindView(R.id.advisory_list_ptrv)
    PullToRefreshRecycleView mContentPtrrv;

    /**
     * Created in initViews and attached to this view. The refresh listener dereferences it, so it
     * must exist before the first refresh, which onResume starts.
     */
    private AOrderInqListPresenter mAOrderApplyPresenter;
    /**
     * Wraps mDataList directly, so setData only needs to change that list in place and notify this
     * adapter.
     */
    private PhoneOrderEndListAdapter mPhoneOrderEndListAdapter;

    /**
     * Comma-joined ids of the confirmed disease filter. An empty string means no disease filter,
     * and the disease popup rebuilds its checked items from this value each time it opens.
     */
    private String mDiseaseIds = "";
    private String mDiseaseNames = "";
    /**
     * Id of the confirmed time option. 0 means no time filter, and setOrderCondition never adds an
     * option with id 0, so 0 cannot collide with a real choice.
     */
    private int mTimeIds = 0;
    /**
     * Label of the confirmed time option. The time popup uses it to re-check its item and to
     * decide the tab's bold and selected look.
     */
    private String mTimeNames = "";
    private String mStatusNames = "";
    /**
     * JSON array of status ids sent with every load. initViews replaces this initial value with
     * the serialized statusList before any refresh can run.
     */
    private String mStatus = "[0]";

    /**
     * Working list of status ids that gson serializes into mStatus. It defaults to 7, 8, 9 and 10,
     * which gives "[7,8,9,10]".
     */
    final List<Integer> statusList = new ArrayList<>();
    /**
     * The next three lists back the popup grids. Each item's isSelected flag holds a popup's
     * pending choice until its confirm button copies it into the filter fields.
     */
    private List<CollectKeyValueBean> mAdeptBeanList = new ArrayList<>();
    final List<CollectKeyValueBean> mTimeBeanList = new ArrayList<>();
    final List<CollectKeyValueBean> mStatusBeanList = new ArrayList<>();
    /**
     * Rows shown in the list. The same instance is handed to mPhoneOrderEndListAdapter, so it must
     * be changed in place and never reassigned.
     */
    private List<OrderItemBean> mDataList = new ArrayList<>();
    /**
     * Service id sent unchanged with every history load.
     */
    private String mServiceId = "[9]";
    final Gson gson = new Gson();


    /**
     * Builds the fragment with an empty argument bundle. Nothing in this class reads the
     * arguments.
     */
    public static PhoneOrderEndFragment newInstance() {
        Bundle args = new Bundle();
        PhoneOrderEndFragment fragment = new PhoneOrderEndFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_end, container, false);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    /**
     * Sets up the list, filter defaults and presenter. Refresh and pull-up loading start disabled
     * and are turned on later only through setLoadMore.
     */
    public void initViews() {
        mContentPtrrv.setPullLoadEnabled(false);
        mContentPtrrv.setHasMoreData(false);
        mContentPtrrv.setScrollLoadEnabled(false);
        RecyclerView recyclerView = mContentPtrrv.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity())); //RecyclerView的布局为垂直布局
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        mContentPtrrv.setCurLastUpdatedLabel();
        recyclerView.addItemDecoration(new DefaultItemDecoration(getActivity(), DividerItemDecoration.VERTICAL, R.color.color_default_divider, 1));
        mPhoneOrderEndListAdapter = new PhoneOrderEndListAdapter(mDataList, getActivity());
        // The list adapter is wrapped in SmartRecyclerAdapter rather than set directly.
        recyclerView.setAdapter(new SmartRecyclerAdapter(mPhoneOrderEndListAdapter));

        // Seeds the default status filter so that the first refresh from onResume already sends
        // the full status set.
        statusList.clear();
        statusList.add(7);
        statusList.add(8);
        statusList.add(9);
        statusList.add(10);
        mStatus = gson.toJson(statusList);

        // The "all" tab starts selected and bold, which matches the empty disease and time filters
        // above.
        mTvAll.setSelected(true);

        // Both directions send the same filters. The first argument is false for pull-down and
        // true for pull-up, which tells the presenter whether to restart or continue the list. The
        // trailing 3 is passed the same way in both calls.
        mContentPtrrv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                mAOrderApplyPresenter.loadHistoryData(false, mServiceId, mStatus, mDiseaseIds, mTimeIds, 3);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                mAOrderApplyPresenter.loadHistoryData(true, mServiceId, mStatus, mDiseaseIds, mTimeIds, 3);
            }
        });
        // The listener above refers to this field only when it fires, so creating the presenter
        // after registering the listener is fine.
        mAOrderApplyPresenter = new OrderInqListPresenterImpl();
        mAOrderApplyPresenter.attach(this);
        mAOrderApplyPresenter.onCreate(null);
        // Requests the time and status options (delivered to setOrderCondition) and the disease
        // items (delivered to setAdeptData). The filter popups show nothing useful until these
        // callbacks arrive.
        mAOrderApplyPresenter.loadOrderCondition(2);
        mAOrderApplyPresenter.loadDiseaseData();
        mTvAll.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * Reloads with the current filters every time the fragment resumes. The null check covers a
     * resume before the views are bound.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mContentPtrrv != null) {
            mContentPtrrv.doPullRefreshing(true, 500);
        }
    }

    /**
     * One handler serves all four filter tabs, switching on the clicked view's id.
     */
    @OnClick({R.id.lin_all, R.id.lin_disease, R.id.lin_time, R.id.lin_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // "All" resets every filter to its default and refreshes at once. The disease and time
            // fields are emptied, the time id goes back to 0, and the status list is rebuilt as 7,
            // 8, 9, 10.
            case R.id.lin_all:
                mTvAll.setSelected(true);
                mTvAll.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTvDisease.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvTime.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvStatus.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mDiseaseIds = "";
                mDiseaseNames = "";
                mTvDisease.setText("疾病");
                mTvDisease.setSelected(false);
                mTimeIds = 0;
                mTimeNames = "";
                mTvTime.setText("时间");
                mTvTime.setSelected(false);
                mStatusNames = "";
                mTvStatus.setText("状态");
                mTvStatus.setSelected(false);

                statusList.clear();
                statusList.add(7);
                statusList.add(8);
                statusList.add(9);
                statusList.add(10);
                mStatus = gson.toJson(statusList);
                if (mContentPtrrv != null) {
                    mContentPtrrv.doPullRefreshing(true, 500);
                }
                break;
            // The disease popup opens only when setAdeptData has supplied at least one item.
            // Otherwise a toast is shown and the tab look is left unchanged.
            case R.id.lin_disease:
                if (mAdeptBeanList.size() > 0) {
                    mTvAll.setSelected(false);
                    mTvAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    mTvDisease.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    // The arrow points up while a popup is open. Each popup's dismiss listener
                    // sets it back to the down arrow.
                    mImageDisease.setBackgroundResource(R.mipmap.ic_arrow_top);
                    initDiseasePopuwindow();
                } else {
                    ToastUtils.show("您尚未设置擅长疾病");
                }
                break;
            case R.id.lin_time:
                mTvAll.setSelected(false);
                mTvAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvTime.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                initTimePopuwindow();
                mImageTime.setBackgroundResource(R.mipmap.ic_arrow_top);
                break;
            case R.id.lin_status:
                mTvAll.setSelected(false);
                mTvAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvStatus.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mImageStatus.setBackgroundResource(R.mipmap.ic_arrow_top);
                initStatusPopuwindow();
                break;
            default:
                break;
        }
    }


    /**
     * Builds and shows a multi-select popup over mAdeptBeanList. Item taps only flip isSelected.
     * The confirm button turns the flags into mDiseaseIds and mDiseaseNames and refreshes. The
     * clear button only unchecks items, so it needs a confirm to take effect.
     */
    private void initDiseasePopuwindow() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.view_pop_report_disease, null);
        RecyclerView disease_RecyclerView = (RecyclerView) contentView.findViewById(R.id.disease_RecyclerView);
        TextView clear_tv = (TextView) contentView.findViewById(R.id.clear_tv);
        TextView sure_tv = (TextView) contentView.findViewById(R.id.sure_tv);
        LinearLayout dissmiss = (LinearLayout) contentView.findViewById(R.id.dissmiss);
        disease_RecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Rebuilds the check marks from the confirmed ids, so picks that were never confirmed do
        // not carry over into a new popup.
        for (int i = 0; i < mAdeptBeanList.size(); i++) {
            if (!TextUtils.isEmpty(mDiseaseIds)) {
                // Both sides are wrapped in commas so only whole ids match. For example, with
                // mDiseaseIds "12,3", item 2 tests ",12,3," for ",2," and stays unchecked, while
                // item 3 matches ",3,".
                if (("," + mDiseaseIds + ",").contains("," + mAdeptBeanList.get(i).id + ",")) {
                    mAdeptBeanList.get(i).isSelected = true;
                } else {
                    mAdeptBeanList.get(i).isSelected = false;
                }
            } else {
                mAdeptBeanList.get(i).isSelected = false;
            }
        }
        final DiseasePopAdapter diseasePopAdapter = new DiseasePopAdapter(getActivity(), mAdeptBeanList);
        diseasePopAdapter.setOnItemClickListener(new DiseasePopAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, int type) {
                // Multi-select: each tap flips only the tapped item's flag and leaves the others
                // as they are.
                if (mAdeptBeanList.get(position).isSelected) {
                    mAdeptBeanList.get(position).isSelected = false;
                } else {
                    mAdeptBeanList.get(position).isSelected = true;
                }
                diseasePopAdapter.notifyDataSetChanged();
            }
        });
        disease_RecyclerView.setAdapter(diseasePopAdapter);
        //显示PopWindow
        final CustomPopWindow mCustomDiseasePopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(contentView)
                .setFocusable(true)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchable(false)
                .enableOutsideTouchableDissmiss(true)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // When no disease filter is confirmed, closing the popup clears any
                        // unconfirmed checks. When a filter exists, stale flags stay on the beans,
                        // but the next open recomputes them from mDiseaseIds.
                        if (TextUtils.isEmpty(mDiseaseIds)) {
                            for (int j = 0; j < mAdeptBeanList.size(); j++) {
                                mAdeptBeanList.get(j).isSelected = false;
                            }
                            diseasePopAdapter.notifyDataSetChanged();
                        }
                        mImageDisease.setBackgroundResource(R.mipmap.ic_arrow_down);
                        // The tab stays bold only while a confirmed disease filter exists.
                        if (TextUtils.isEmpty(mDiseaseNames)) {
                            mTvDisease.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        } else {
                            mTvDisease.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        }
                    }
                })
                .create();
        dissmiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCustomDiseasePopWindow != null) {
                    mCustomDiseasePopWindow.dissmiss();
                }
            }
        });
        sure_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // stringBuilder collects the ids and stringBuilder1 collects the labels of the
                // checked items, in list order.
                StringBuilder stringBuilder = new StringBuilder("");
                StringBuilder stringBuilder1 = new StringBuilder("");
                for (int j = 0; j < mAdeptBeanList.size(); j++) {
                    if (mAdeptBeanList.get(j).isSelected) {
                        stringBuilder.append(mAdeptBeanList.get(j).id);
                        stringBuilder1.append(mAdeptBeanList.get(j).content);
                        // A comma follows each checked id unless it is the last item in the list.
                        // For items 4, 5 and 6 with only 4 and 5 checked, this builds "4,5,",
                        // which then passes through StringUtil.stringSuString before being stored.
                        if (j == mAdeptBeanList.size() - 1) {
                        } else {
                            stringBuilder.append(",");
                        }
                    }
                }
                mDiseaseIds = StringUtil.stringSuString(stringBuilder.toString());
                mDiseaseNames = stringBuilder1.toString();
                // An empty name string means nothing is checked, so the tab shows its default
                // label and is not selected.
                if (TextUtils.isEmpty(mDiseaseNames)) {
                    mTvDisease.setText("疾病");
                    mTvDisease.setSelected(false);
                } else {
                    mTvDisease.setText(mDiseaseNames);
                    mTvDisease.setSelected(true);
                }
                // The popup is dismissed before the refresh, so its dismiss listener sees the new
                // mDiseaseIds and mDiseaseNames.
                mCustomDiseasePopWindow.dissmiss();
                if (mContentPtrrv != null) {
                    mContentPtrrv.doPullRefreshing(true, 500);
                }
            }
        });
        clear_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int j = 0; j < mAdeptBeanList.size(); j++) {
                    mAdeptBeanList.get(j).isSelected = false;
                }
                diseasePopAdapter.notifyDataSetChanged();
            }
        });
        mCustomDiseasePopWindow.show(mLinDisease, 50, 0);
    }


    /**
     * Single-select popup over mTimeBeanList. Confirming stores the chosen option's id and label,
     * or 0 and an empty label when nothing is checked, then refreshes.
     */
    private void initTimePopuwindow() {
        final CustomPopWindow mCustomTimePopWindow;
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.view_pop_patient_his_status, null);
        RecyclerView status_RecyclerView = (RecyclerView) contentView.findViewById(R.id.status_RecyclerView);
        LinearLayout dissmiss = (LinearLayout) contentView.findViewById(R.id.dissmiss);
        TextView clear_tv = (TextView) contentView.findViewById(R.id.clear_tv);
        TextView sure_tv = (TextView) contentView.findViewById(R.id.sure_tv);
        clear_tv.setVisibility(View.VISIBLE);
        sure_tv.setVisibility(View.VISIBLE);
        status_RecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Re-checks the item whose label appears in mTimeNames. The match uses contains, so a
        // label that is a substring of the confirmed label is also checked.
        for (int i = 0; i < mTimeBeanList.size(); i++) {
            if (!TextUtils.isEmpty(mTimeNames)) {
                if (mTimeNames.contains(mTimeBeanList.get(i).content + "")) {
                    mTimeBeanList.get(i).isSelected = true;
                } else {
                    mTimeBeanList.get(i).isSelected = false;
                }
            } else {
                mTimeBeanList.get(i).isSelected = false;
            }
        }
        final DiseasePopAdapter mTimePopAdapter = new DiseasePopAdapter(getActivity(), mTimeBeanList);
        status_RecyclerView.setAdapter(mTimePopAdapter);
        //显示PopWindow
        mCustomTimePopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(contentView)
                .setFocusable(true)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchable(false)
                .enableOutsideTouchableDissmiss(true)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Tab styling follows the confirmed label and ignores unconfirmed picks in
                        // the popup.
                        mImageTime.setBackgroundResource(R.mipmap.ic_arrow_down);
                        if (TextUtils.isEmpty(mTimeNames)) {
                            mTvTime.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                            mTvTime.setSelected(false);
                        } else {
                            mTvTime.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            mTvTime.setSelected(true);
                        }
                    }
                })
                .create();
        // The close area dismisses the popup and then forces normal weight, which overrides the
        // bold the dismiss listener may have just set for a confirmed filter.
        dissmiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCustomTimePopWindow != null) {
                    mCustomTimePopWindow.dissmiss();
                    mTvTime.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        });
        // A tap clears every flag and checks only the tapped item, which keeps the time choice to
        // one option.
        mTimePopAdapter.setOnItemClickListener(new DiseasePopAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, int type) {
                for (int j = 0; j < mTimeBeanList.size(); j++) {
                    mTimeBeanList.get(j).isSelected = false;
                }
                mTimeBeanList.get(position).isSelected = true;
                mTimePopAdapter.notifyDataSetChanged();
            }
        });
        clear_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int j = 0; j < mTimeBeanList.size(); j++) {
                    mTimeBeanList.get(j).isSelected = false;
                }
                mTimePopAdapter.notifyDataSetChanged();
            }
        });
        sure_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts from "no time filter" so that confirming with nothing checked clears the
                // filter. The loop keeps the last checked item, and the click handler allows only
                // one.
                mTimeNames = "";
                mTimeIds = 0;
                for (int k = 0; k < mTimeBeanList.size(); k++) {
                    if (mTimeBeanList.get(k).isSelected) {
                        mTimeNames = mTimeBeanList.get(k).content;
                        mTimeIds = mTimeBeanList.get(k).id;
                    }
                }
                if (TextUtils.isEmpty(mTimeNames)) {
                    mTvTime.setText("时间");
                    mTvTime.setSelected(false);
                } else {
                    mTvTime.setText(mTimeNames);
                    mTvTime.setSelected(true);
                }
                mCustomTimePopWindow.dissmiss();
                if (mContentPtrrv != null) {
                    mContentPtrrv.doPullRefreshing(true, 500);
                }
            }
        });
        mCustomTimePopWindow.show(mLinTime, 50, 0);
    }

    /**
     * Single-select popup over mStatusBeanList, built the same way as the time popup. The
     * difference is that confirming rebuilds statusList and serializes it into mStatus, falling
     * back to all four default statuses when nothing is checked.
     */
    private void initStatusPopuwindow() {
        final CustomPopWindow mCustomTimePopWindow;
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.view_pop_patient_his_status, null);
        RecyclerView status_RecyclerView = (RecyclerView) contentView.findViewById(R.id.status_RecyclerView);
        LinearLayout dissmiss = (LinearLayout) contentView.findViewById(R.id.dissmiss);
        TextView clear_tv = (TextView) contentView.findViewById(R.id.clear_tv);
        TextView sure_tv = (TextView) contentView.findViewById(R.id.sure_tv);
        clear_tv.setVisibility(View.VISIBLE);
        sure_tv.setVisibility(View.VISIBLE);
        status_RecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        for (int i = 0; i < mStatusBeanList.size(); i++) {
            // Re-checks the item whose label appears in the confirmed status label, using the same
            // contains match as the time popup.
            if (!TextUtils.isEmpty(mStatusNames)) {
                if (mStatusNames.contains(mStatusBeanList.get(i).content + "")) {
                    mStatusBeanList.get(i).isSelected = true;
                } else {
                    mStatusBeanList.get(i).isSelected = false;
                }
            } else {
                mStatusBeanList.get(i).isSelected = false;
            }
        }
        final DiseasePopAdapter mStatusPopAdapter = new DiseasePopAdapter(getActivity(), mStatusBeanList);
        status_RecyclerView.setAdapter(mStatusPopAdapter);
        //显示PopWindow
        mCustomTimePopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(contentView)
                .setFocusable(true)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchable(false)
                .enableOutsideTouchableDissmiss(true)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (TextUtils.isEmpty(mStatusNames)) {
                            mTvStatus.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                            mTvStatus.setSelected(false);
                        } else {
                            mTvStatus.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            mTvStatus.setSelected(true);
                        }
                        mImageStatus.setBackgroundResource(R.mipmap.ic_arrow_down);
                    }
                })
                .create();
        dissmiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCustomTimePopWindow != null) {
                    mCustomTimePopWindow.dissmiss();
                    mTvStatus.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        });
        // Clears every flag before checking the tapped item, so at most one status is pending at a
        // time.
        mStatusPopAdapter.setOnItemClickListener(new DiseasePopAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, int type) {
                for (int j = 0; j < mStatusBeanList.size(); j++) {
                    mStatusBeanList.get(j).isSelected = false;
                }
                mStatusBeanList.get(position).isSelected = true;
                mStatusPopAdapter.notifyDataSetChanged();
            }
        });
        clear_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int j = 0; j < mStatusBeanList.size(); j++) {
                    mStatusBeanList.get(j).isSelected = false;
                }
                mStatusPopAdapter.notifyDataSetChanged();
            }
        });
        sure_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // statusList is reset and refilled here. If nothing is checked it falls back to 7,
                // 8, 9 and 10, so "[7,8,9,10]" is sent rather than an empty array. With one item
                // of id 8 checked, mStatus becomes "[8]".
                statusList.clear();
                mStatusNames = "";
                mStatus = "[0]";
                for (int j = 0; j < mStatusBeanList.size(); j++) {
                    if (mStatusBeanList.get(j).isSelected) {
                        mStatusNames = mStatusBeanList.get(j).content;
                        statusList.add(mStatusBeanList.get(j).id);
                    }
                }
                if (statusList.size() == 0) {
                    statusList.add(7);
                    statusList.add(8);
                    statusList.add(9);
                    statusList.add(10);
                }
                mStatus = gson.toJson(statusList);
                // The label tracks the checked item's text, so an empty label means the request
                // was sent with the default status set.
                if (TextUtils.isEmpty(mStatusNames)) {
                    mTvStatus.setText("状态");
                    mTvStatus.setSelected(false);
                } else {
                    mTvStatus.setText(mStatusNames);
                    mTvStatus.setSelected(true);
                }
                mCustomTimePopWindow.dissmiss();
                if (mContentPtrrv != null) {
                    mContentPtrrv.doPullRefreshing(true, 500);
                }
            }
        });
        mCustomTimePopWindow.show(mLinStatus, 50, 0);
    }

    /**
     * Replaces the shown rows with the presenter's page. A null page still empties mDataList
     * because clear runs first.
     */
    @Override
    public void setData(List<OrderItemBean> data) {
        mDataList.clear();
        if (data != null) {
            mDataList.addAll(data);
            mPhoneOrderEndListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fills the time and status option lists from the server conditions. A list that is null in
     * the bean leaves its previous options in place. Time options with id 0 are skipped, because 0
     * is the "no time filter" value of mTimeIds. Status options with id 6 are dropped.
     */
    @Override
    public void setOrderCondition(OrderConditionBean bean) {
        if (bean != null) {
            if (bean.getTimes() != null) {
                mTimeBeanList.clear();
                for (OrderConditionBean.StatusBean b : bean.getTimes()) {
                    if (b.getId() != 0) {
                        CollectKeyValueBean collectKeyValueBean = new CollectKeyValueBean(b.getId(), b.getLabel());
                        mTimeBeanList.add(collectKeyValueBean);
                    }
                }
            }
            if (bean.getOrderStatus() != null) {
                mStatusBeanList.clear();
                for (OrderConditionBean.StatusBean c : bean.getOrderStatus()) {
                    CollectKeyValueBean collectKeyValueBean = new CollectKeyValueBean(c.getId(), c.getLabel());
                    if (c.getId() != 6) {
                        mStatusBeanList.add(collectKeyValueBean);
                    }
                }
            }
        }
    }

    /**
     * Converts the disease items into popup beans keyed by diseaseId. A null list leaves the
     * disease popup empty, so tapping the disease tab shows the toast instead.
     */
    @Override
    public void setAdeptData(List<AdeptBean> list) {
        mAdeptBeanList.clear();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                CollectKeyValueBean keyValueBean = new CollectKeyValueBean(list.get(i).diseaseId, list.get(i).name);
                mAdeptBeanList.add(keyValueBean);
            }
        }
    }

    /**
     * Refreshes the "last updated" label after a load.
     */
    @Override
    public void updateLoadTime() {
        if (mContentPtrrv != null) {
            mContentPtrrv.setCurLastUpdatedLabel();
        }
    }

    /**
     * Always shows the fixed message from this method and ignores the placeholder text passed in.
     */
    @Override
    public void showPlaceholder(Drawable drawable, String placeholder) {
        if (mContentPtrrv != null) {
            mContentPtrrv.showPlaceholder(drawable, "当前无已完成问诊");
        }
    }

    @Override
    public void hidePlaceholder() {
        if (mContentPtrrv != null) {
            mContentPtrrv.hidePlaceholder();
        }
    }

    /**
     * Turns both the has-more flag and scroll loading on or off together, so pull-up loading is
     * available only while the presenter reports more pages.
     */
    @Override
    public void setLoadMore(boolean canLoadMore) {
        if (mContentPtrrv != null) {
            mContentPtrrv.setHasMoreData(canLoadMore);
            mContentPtrrv.setScrollLoadEnabled(canLoadMore);
        }
    }

    /**
     * Ends both refresh animations, whichever direction started the load.
     */
    @Override
    public void loadFinish() {
        if (mContentPtrrv != null) {
            mContentPtrrv.onPullDownRefreshComplete();
            mContentPtrrv.onPullUpRefreshComplete();
        }
    }

    /**
     * These two view callbacks have no work to do in this list.
     */
    @Override
    public void acceptSuccess() {
    }

    @Override
    public void refuseSuccess() {
    }
}
