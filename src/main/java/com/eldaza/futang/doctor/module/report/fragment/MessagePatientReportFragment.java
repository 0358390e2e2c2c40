/*
 * Shows a doctor's patient reports in a pull-to-refresh list that can be filtered by specialty
 * disease and sorted by time. The fragment is the view for a patient report presenter. initView
 * wires the list and the presenter, and every refresh calls loadData with the current type, the
 * comma-separated disease ids and the sort flag. The presenter answers through setData,
 * setAdeptData and the placeholder and load-state callbacks. The disease popup edits a shared list
 * of selectable beans, and its confirm button turns that list into the id and name filters;
 * messages received through EventBus between onCreateView and onDestroyView trigger a delayed
 * reload.
 */
package com.eldaza.futang.doctor.module.report.fragment;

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
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.widget.DefaultItemDecoration;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshBase;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CustomPopWindow;
import com.eldaza.futang.doctor.module.conversation.entity.CollectKeyValueBean;
import com.eldaza.futang.doctor.module.mine.entity.AdeptBean;
import com.eldaza.futang.doctor.module.order.entity.OrderConditionBean;
import com.eldaza.futang.doctor.module.report.adapter.DiseasePopAdapter;
import com.eldaza.futang.doctor.module.report.adapter.MessageReportListAdapter;
import com.eldaza.futang.doctor.module.report.bean.PatientReportBean;
import com.eldaza.futang.doctor.module.report.presenter.APatientReportPresenter;
import com.eldaza.futang.doctor.module.report.presenter.PatientReportPresenterImpl;
import com.eldaza.futang.doctor.module.report.view.IPatientReportView;
import com.eldaza.futang.doctor.utils.StringUtil;

import io.rong.eventbus.EventBus;
import io.rong.imkit.model.Event;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MessagePatientReportFragment extends Fragment implements IPatientReportView {

    /**
     * Argument key under which newInstance stores the id it is given.
     */
    public static final String ORDER_FRAGMENT_STATUS_ID = "ORDER_FRAGMENT_STATUS_ID";

    @BindView(R.id.patient_RecycleView)
    PullToRefreshRecycleView mContentPtrrv;
    @BindView(R.id.lin_disease)
    LinearLayout mLinDisease;
    @BindView(R.id.tv_disease)
    TextView mTvDisease;
    @BindView(R.id.image_disease)
    ImageView mImageDisease;
    @BindView(R.id.lin_time)
    LinearLayout mLinTime;
    @BindView(R.id.image_time)
    ImageView imageTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_all)
    TextView tvAll;

    /**
     * Concatenated names of the confirmed diseases; when empty, no disease filter counts as
     * active, which decides the label's bold and selected state when the popup closes.
     */
    private String mDiseaseNames = "";
    /**
     * Committed disease filter as comma-separated ids. It starts null, is set only by the popup's
     * confirm button and is reset to an empty string by the all tab; TextUtils.isEmpty treats null
     * and empty alike as no filter.
     */
    private String mDiseaseIds;
    private int mTimeSort = 0;//0 降排序 1升序
    /**
     * Main-thread handler used to delay reloads caused by incoming messages.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Fixed value passed as the second argument of every loadData call.
     */
    private int mType = 2;
    private List<PatientReportBean> mDataList = new ArrayList<>();
    private MessageReportListAdapter mPatientReportAdapter;
    private APatientReportPresenter mAPatientReportPresenter;
    /**
     * Specialty diseases from the presenter, each with a selection flag. The popup flips these
     * flags directly, so they hold tentative picks until confirm or dismiss resolves them.
     */
    private List<CollectKeyValueBean> mAdeptBeanList = new ArrayList<>();
    private DiseasePopAdapter diseasePopAdapter;

    private Unbinder unbinder;

    public static MessagePatientReportFragment newInstance(int id) {

        Bundle args = new Bundle();
        MessagePatientReportFragment fragment = new MessagePatientReportFragment();
        args.putInt(ORDER_FRAGMENT_STATUS_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_patient_report_message, container, false);
        // Views must be bound before initView touches them; the registration here is undone in
        // onDestroyView, so each created view is registered once.
        unbinder = ButterKnife.bind(this, v);
        EventBus.getDefault().register(this);
        initView();
        return v;
    }

    private void initView() {

        // Loading more stays off until the presenter calls setLoadMore after a load.
        mContentPtrrv.setPullLoadEnabled(false);
        mContentPtrrv.setHasMoreData(false);
        mContentPtrrv.setScrollLoadEnabled(false);

        RecyclerView refreshableView = mContentPtrrv.getRefreshableView();
        refreshableView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshableView.setItemAnimator(new DefaultItemAnimator());
        refreshableView.setHasFixedSize(true);
        mContentPtrrv.setCurLastUpdatedLabel();
        refreshableView.addItemDecoration(new DefaultItemDecoration(getActivity(), RecyclerView.VERTICAL, R.color.color_default_divider, 1));
        mPatientReportAdapter = new MessageReportListAdapter(mDataList, getActivity());
        // The wrapper, not the report adapter, is set on the list, but data changes are still
        // signalled on the inner report adapter.
        SmartRecyclerAdapter smartRecyclerAdapter = new SmartRecyclerAdapter(mPatientReportAdapter);
        refreshableView.setAdapter(smartRecyclerAdapter);

        // Pull-down passes false and pull-up passes true as the first loadData argument; both send
        // the current type, disease ids and sort flag, so every page matches the active filters.
        mContentPtrrv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                mAPatientReportPresenter.loadData(false, mType, mDiseaseIds, mTimeSort, 0, 2);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                mAPatientReportPresenter.loadData(true, mType, mDiseaseIds, mTimeSort, 0, 2);
            }
        });
        // The listener above reads the presenter field only when a refresh fires, so the presenter
        // just has to exist before the first refresh, which onResume starts after the view is
        // created.
        mAPatientReportPresenter = new PatientReportPresenterImpl();
        mAPatientReportPresenter.attach(this);
        mAPatientReportPresenter.onCreate(null);
        // Disease data arrives later through setAdeptData; until it does, the disease button shows
        // a toast instead of the popup.
        mAPatientReportPresenter.loadDiseaseData();

        // The all tab starts selected and bold because no disease or sort filter is active yet.
        tvAll.setSelected(true);
        tvAll.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view may not be bound yet or may already be unbound, hence the null check; each
        // resume reloads with the current filters.
        if (mContentPtrrv != null) {
            mContentPtrrv.doPullRefreshing(true, 500);
        }
    }

    /**
     * The interface requires these callbacks; this list does not act on them.
     */
    @Override
    public void acceptSuccess() {

    }

    @Override
    public void refuseSuccess() {

    }

    @Override
    public void setOrderCondition(OrderConditionBean OrderConditionBean) {

    }

    @OnClick({R.id.lin_disease, R.id.lin_time, R.id.tv_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_disease:
                // The popup opens only after specialty diseases have been loaded; an empty list
                // shows a toast instead.
                if (mAdeptBeanList.size() > 0) {
                    tvAll.setSelected(false);
                    tvAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    mTvDisease.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tvTime.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    initDiseasePopuwindow();
                } else {
                    ToastUtils.show("您尚未设置擅长疾病");
                }
                break;
            case R.id.lin_time:
                tvAll.setSelected(false);
                tvAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvTime.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // The list is cleared before the flag flips, so rows in the old order are not
                // shown while the refresh runs. Each tap toggles: 0 becomes 1 with the up icon,
                // and 1 becomes 0 with the down icon.
                mDataList.clear();
                mPatientReportAdapter.notifyDataSetChanged();
                if (mTimeSort == 0) {
                    imageTime.setBackgroundResource(R.mipmap.ic_time_up);
                    mTimeSort = 1;

                    if (mContentPtrrv != null) {
                        mContentPtrrv.doPullRefreshing(true, 500);
                    }
                } else {
                    imageTime.setBackgroundResource(R.mipmap.ic_time_down);
                    mTimeSort = 0;

                    if (mContentPtrrv != null) {
                        mContentPtrrv.doPullRefreshing(true, 500);
                    }
                }

                break;
            case R.id.tv_all:
                // Resets every filter to its default: sort 0, no disease ids or names, the default
                // label, cleared popup flags and the down icon, then reloads. The popup adapter is
                // null if the popup was never opened.
                mTimeSort = 0;
                mDiseaseIds = "";
                mDiseaseNames = "";

                tvAll.setSelected(true);
                tvAll.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvTime.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvDisease.setText("疾病");
                mTvDisease.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvDisease.setSelected(false);
                for (int i = 0; i < mAdeptBeanList.size(); i++) {
                    mAdeptBeanList.get(i).isSelected = false;
                }
                if (diseasePopAdapter != null) {
                    diseasePopAdapter.notifyDataSetChanged();
                }
                imageTime.setBackgroundResource(R.mipmap.ic_time_down);

                if (mContentPtrrv != null) {
                    mContentPtrrv.doPullRefreshing(true, 500);
                }
                break;

        }
    }

    private void initDiseasePopuwindow() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.view_pop_report_disease, null);
        RecyclerView diseaseRecyclerView = (RecyclerView) contentView.findViewById(R.id.disease_RecyclerView);
        TextView clear_tv = (TextView) contentView.findViewById(R.id.clear_tv);
        TextView sure_tv = (TextView) contentView.findViewById(R.id.sure_tv);
        LinearLayout dissmissLayout = (LinearLayout) contentView.findViewById(R.id.dissmiss);

        diseaseRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Rebuilds the flags from the committed ids each time the popup opens, so picks toggled
        // but never confirmed are discarded. Example: with mDiseaseIds "12,3", the beans with ids
        // 12 and 3 are selected and the bean with id 1 is not.
        for (int i = 0; i < mAdeptBeanList.size(); i++) {
            if (!TextUtils.isEmpty(mDiseaseIds)) {
                // match whole ids in the comma-separated list, not substrings
                if (Arrays.asList(mDiseaseIds.split(",")).contains(mAdeptBeanList.get(i).id + "")) {
                    mAdeptBeanList.get(i).isSelected = true;
                } else {
                    mAdeptBeanList.get(i).isSelected = false;
                }

            } else {
                mAdeptBeanList.get(i).isSelected = false;
            }
        }

        // A new adapter is built on every open and kept in the field so the all tab, the dismiss
        // listener and the clear button can refresh it.
        diseasePopAdapter = new DiseasePopAdapter(getActivity(), mAdeptBeanList);
        diseasePopAdapter.setOnItemClickListener(new DiseasePopAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, int type) {
                // A tap only flips the bean's flag; nothing is filtered until confirm is pressed.
                if (mAdeptBeanList.get(position).isSelected) {
                    mAdeptBeanList.get(position).isSelected = false;
                } else {
                    mAdeptBeanList.get(position).isSelected = true;
                }
                diseasePopAdapter.notifyDataSetChanged();
            }
        });

        diseaseRecyclerView.setAdapter(diseasePopAdapter);

        CustomPopWindow mCustomDiseasePopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(contentView)
                .setFocusable(true)//是否获取焦点
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchable(false)
                .enableOutsideTouchableDissmiss(true).setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // With no committed filter, tentative picks are cleared on close; with a
                        // committed filter they stay until the next open resets them from
                        // mDiseaseIds.
                        if (TextUtils.isEmpty(mDiseaseIds)) {
                            for (int i = 0; i < mAdeptBeanList.size(); i++) {
                                mAdeptBeanList.get(i).isSelected = false;
                            }
                            diseasePopAdapter.notifyDataSetChanged();
                        }
                        // The label's bold and selected state follows whether any disease names
                        // were confirmed.
                        mImageDisease.setBackgroundResource(R.mipmap.ic_arrow_down);
                        if (TextUtils.isEmpty(mDiseaseNames)) {
                            mTvDisease.setSelected(false);
                            mTvDisease.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        } else {
                            mTvDisease.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            mTvDisease.setSelected(true);
                        }

                    }
                }).create();
        // Tapping this area closes the popup; the dismiss listener then restores the label state.
        dissmissLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mCustomDiseasePopWindow != null) {
                    mCustomDiseasePopWindow.dissmiss();
                    if (TextUtils.isEmpty(mDiseaseNames)) {
                        mTvDisease.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
            }
        });
        sure_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Joins the ids of selected beans with commas and their names with no separator. A
                // comma is skipped only after the last bean in the list, not the last selected
                // one: ids 3, 5 and 8 with 3 and 5 selected give "3,5,", and names A and B give
                // "AB". The raw id string goes through StringUtil.stringSuString before it is
                // stored.
                StringBuilder sbId = new StringBuilder("");
                StringBuilder sbName = new StringBuilder("");
                for (int i = 0; i < mAdeptBeanList.size(); i++) {
                    if (mAdeptBeanList.get(i).isSelected) {
                        sbId.append(mAdeptBeanList.get(i).id);
                        sbName.append(mAdeptBeanList.get(i).content);
                        if (i != mAdeptBeanList.size() - 1) {
                            sbId.append(",");
                        }
                    }
                }
                mDiseaseIds = StringUtil.stringSuString(sbId.toString());
                mDiseaseNames = sbName.toString();
                // An empty selection restores the default label and drops the disease filter from
                // the next load.
                if (TextUtils.isEmpty(mDiseaseNames)) {
                    mTvDisease.setText("疾病");
                    mTvDisease.setSelected(false);
                } else {
                    mTvDisease.setText(mDiseaseNames);
                    mTvDisease.setSelected(true);
                }
                // The popup closes before the reload, so the dismiss listener already sees the new
                // ids and names.
                mCustomDiseasePopWindow.dissmiss();

                if (mContentPtrrv != null) {
                    mContentPtrrv.doPullRefreshing(true, 500);
                }

            }
        });

        clear_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clear resets only the tentative flags; the committed filter stays until confirm
                // is pressed.
                for (int i = 0; i < mAdeptBeanList.size(); i++) {
                    mAdeptBeanList.get(i).isSelected = false;
                }
                diseasePopAdapter.notifyDataSetChanged();

            }
        });
        int yoff = 50;
        // The popup is anchored to the disease filter bar.
        mCustomDiseasePopWindow.show(mLinDisease, yoff, 0);
    }

    @Override
    public void setData(List<PatientReportBean> list) {
        // Replaces the whole list rather than appending to it; a null list leaves it empty.
        mDataList.clear();
        if (list != null) {
            mDataList.addAll(list);
        }
        mPatientReportAdapter.notifyDataSetChanged();

    }

    @Override
    public void setAdeptData(List<AdeptBean> list) {
        // Turns each AdeptBean into a selectable bean holding its disease id and name. No adapter
        // is notified here because the popup builds its adapter from this list when it opens.
        mAdeptBeanList.clear();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                mAdeptBeanList.add(new CollectKeyValueBean(list.get(i).diseaseId, list.get(i).name));
            }
        }
    }

    @Override
    public void updateLoadTime() {
        if (mContentPtrrv != null) {
            mContentPtrrv.setCurLastUpdatedLabel();
        }
    }

    @Override
    public void showPlaceholder(Drawable drawable, String str) {
        // The passed text is not used; the list always shows its own fixed empty message.
        if (mContentPtrrv != null) {
            mContentPtrrv.showPlaceholder(drawable, "当前无进行中回访");
        }
    }

    @Override
    public void hidePlaceholder() {
        if (mContentPtrrv != null) {
            mContentPtrrv.hidePlaceholder();
        }
    }

    @Override
    public void setLoadMore(boolean loadMoreable) {
        // Both flags follow the presenter's answer, so scroll loading is on only while more data
        // exists.
        if (mContentPtrrv != null) {
            mContentPtrrv.setHasMoreData(loadMoreable);
            mContentPtrrv.setScrollLoadEnabled(loadMoreable);
        }
    }

    @Override
    public void loadFinish() {
        if (mContentPtrrv != null) {
            // Both refresh states are completed because the view does not track which direction
            // started the load.
            mContentPtrrv.onPullDownRefreshComplete();
            mContentPtrrv.onPullUpRefreshComplete();
        }
    }

    /**
     * EventBus calls this on the main thread for each received message while the fragment is
     * registered. The reload is posted 200 ms later as a pull-down load with the current filters,
     * and the presenter check covers a message that arrives before initView creates the presenter.
     */
    public void onEventMainThread(final Event.OnReceiveMessageEvent message) {
        try {
            if (mHandler != null) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mAPatientReportPresenter != null) {
                            mAPatientReportPresenter.loadData(false, mType, mDiseaseIds, mTimeSort, 0, 2);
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
        // Unbinding drops the view references, and unregistering stops message-driven reloads once
        // the view is gone.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
