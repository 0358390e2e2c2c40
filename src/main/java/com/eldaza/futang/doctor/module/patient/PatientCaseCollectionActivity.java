/*
 * Shows the doctor's collected patients in a pull-to-refresh list, with a popup of patient-type
 * tags that filters it. initViews attaches the presenter and wires every listener. Each onResume
 * asks the presenter for the tag list, which arrives through setSearchData, then starts a refresh
 * whose listener calls loadData with the selected tag id; setData, setLoadMore, loadFinish and the
 * placeholder methods update the list. mServiceId is the state shared between the tag popup and
 * loading, and it takes effect only when a refresh runs. Tapping a row opens the patient detail
 * directly, or first asks the presenter for the target page, which continues in setNextPage.
 */
package com.eldaza.futang.doctor.module.patient;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import cn.zq.mobile.common.device.ScreenUtil;
import cn.zq.mobile.common.widget.DefaultItemDecoration;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshBase;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.common.weight.CustomPopWindow;
import com.eldaza.futang.doctor.module.conversation.entity.CollectKeyValueBean;
import com.eldaza.futang.doctor.module.conversation.entity.PatFilterBean;
import com.eldaza.futang.doctor.module.main.search.SearchActivity;
import com.eldaza.futang.doctor.module.order.adapter.OrdrServiceAdapter;
import com.eldaza.futang.doctor.module.patient.adapter.CaseListAdapter;
import com.eldaza.futang.doctor.module.patient.entity.CollectPatientBean;
import com.eldaza.futang.doctor.module.patient.entity.NextPageBean;
import com.eldaza.futang.doctor.module.patient.entity.OrdersBean;
import com.eldaza.futang.doctor.module.patient.presenter.APatientCasePresenter;
import com.eldaza.futang.doctor.module.patient.presenter.PatientCasePresenterImpl;
import com.eldaza.futang.doctor.module.patient.view.IPatientCaseView;
import com.eldaza.futang.doctor.module.report.PatientDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏列表Activity
 */

public class PatientCaseCollectionActivity extends BchBaseActivity implements IPatientCaseView {

    @BindView(R.id.case_collect_title_view)
    CommonTitleView mTitleView;
    @BindView(R.id.case_collect_ptrv)
    PullToRefreshRecycleView mContentPtrrv;
    @BindView(R.id.lin_search)
    LinearLayout linSearch;

    /**
     * Backing list handed to mCaseListAdapter; setData clears and refills it in place so the
     * adapter keeps the same list reference.
     */
    private List<CollectPatientBean> mCaseList = new ArrayList<>();

    private CaseListAdapter mCaseListAdapter;
    private OrdrServiceAdapter ordrServiceAdapter;

    private APatientCasePresenter mPatientCasePresenter;
    /**
     * Row most recently tapped; setNextPage builds the detail request from it, so it must still be
     * the row for which getHosVisitNextPage was called.
     */
    private CollectPatientBean mCollectPatientBean;

    private CustomPopWindow mCustomPopWindow;
    private View mFilterView;

    // 患者类型选择
    private RecyclerView mPayTypeRecycler;
    /**
     * Entries of the tag popup; after setSearchData, index 0 is the "全部" entry with id 0, and each
     * entry's isSelected flag drives its highlight in ordrServiceAdapter.
     */
    private List<CollectKeyValueBean> mPayTypeList = new ArrayList<>();

    /**
     * Tag id passed to loadData, where 0 is the "全部" entry; setSearchData keeps it, so a reloaded
     * tag list re-marks the same entry as selected.
     */
    private int mServiceId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_case_collection);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        mTitleView.mRightTextTv.setText("筛选");
        mTitleView.mRightTextTv.setTextColor(this.getResources().getColor(R.color.patient_new_color));
        mTitleView.mRightTextTv.setVisibility(View.VISIBLE);
        mTitleView.mRightTextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup opens anchored under the title bar with no offset.
                if (mCustomPopWindow != null) {
                    mCustomPopWindow.show(mTitleView, 0, 0);
                }
            }
        });

        // The presenter is attached before any listener can fire, so the refresh listener and
        // onResume find it non-null.
        mPatientCasePresenter = new PatientCasePresenterImpl();
        mPatientCasePresenter.attach(this);
        mPatientCasePresenter.onCreate(null);

        linSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PatientCaseCollectionActivity.this, SearchActivity.class);
                startActivity(intent);
            }
        });
        //标签筛选
        mFilterView = LayoutInflater.from(this).inflate(R.layout.view_case_popuwindow, null);
        // The tag list inside the popup scrolls horizontally and stays empty until setSearchData
        // fills mPayTypeList.
        mPayTypeRecycler = mFilterView.findViewById(R.id.dialog_patTypeTags_fl);
        TextView clearTv = mFilterView.findViewById(R.id.clear_tv);
        TextView sureTv = mFilterView.findViewById(R.id.sure_tv);
        mPayTypeList.clear();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mPayTypeRecycler.setLayoutManager(mLayoutManager);
        ordrServiceAdapter = new OrdrServiceAdapter(mPayTypeList, getActivity());
        mPayTypeRecycler.setAdapter(ordrServiceAdapter);
        ordrServiceAdapter.setOnItemClickListener(new OrdrServiceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Single selection: all flags are cleared before the tapped entry is marked.
                // mServiceId changes here, but the list is not reloaded until the confirm button
                // is tapped.
                for (int i = 0; i < mPayTypeList.size(); i++) {
                    mPayTypeList.get(i).isSelected = false;
                }
                mPayTypeList.get(position).isSelected = true;
                mServiceId = mPayTypeList.get(position).id;
                ordrServiceAdapter.notifyDataSetChanged();
            }
        });
        clearTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset selects the first entry, which after setSearchData is "全部" with id 0. With
                // an empty list only the flags are cleared and mServiceId keeps its old value.
                for (int i = 0; i < mPayTypeList.size(); i++) {
                    mPayTypeList.get(i).isSelected = false;
                }
                if (mPayTypeList.size() > 0) {
                    mPayTypeList.get(0).isSelected = true;
                    mServiceId = mPayTypeList.get(0).id;
                }
                ordrServiceAdapter.notifyDataSetChanged();
            }
        });
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm closes the popup and starts a pull-down refresh, which reaches
                // onPullDownToRefresh and calls loadData(false, mServiceId) with the chosen tag.
                mCustomPopWindow.dissmiss();
                mContentPtrrv.doPullRefreshing(true, 500);
            }
        });

        // The popup is focusable, fills the screen width and wraps its height; a touch outside it
        // dismisses it, and the dismiss listener does nothing.
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(mFilterView)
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

        // Paging starts off; setLoadMore turns it on once a load reports more data.
        mContentPtrrv.setPullLoadEnabled(false);
        mContentPtrrv.setHasMoreData(false);
        mContentPtrrv.setScrollLoadEnabled(false);
        mCaseListAdapter = new CaseListAdapter(mCaseList, this);
        mCaseListAdapter.setOnItemClickListener(new CaseListAdapter.OnItemClickListener() {
            public void onItemClick(int position) {
                mCollectPatientBean = mCaseList.get(position);
                if (mPatientCasePresenter != null) {
                    // A patId of 0 means the row cannot open the patient detail directly, so the
                    // presenter is asked for the target page by mcid and the answer arrives in
                    // setNextPage. Any other patId opens PatientDetailActivity at once with status
                    // 0.
                    if (mCollectPatientBean.getPatId() == 0) {
                        mPatientCasePresenter.getHosVisitNextPage(mCollectPatientBean.getMcid());
                    } else {
                        Intent intent = new Intent(getActivity(), PatientDetailActivity.class);
                        intent.putExtra("patId", mCollectPatientBean.getPatId());
                        intent.putExtra("status", 0);
                        getActivity().startActivity(intent);
                    }
                }
            }
        });

        RecyclerView recyclerView = mContentPtrrv.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        mContentPtrrv.setCurLastUpdatedLabel();
        recyclerView.addItemDecoration(new DefaultItemDecoration(getActivity(), 1, R.color.color_default_background, ScreenUtil.dip2px(this, 1.0F)));
        // The case adapter is wrapped in SmartRecyclerAdapter before it is attached to the list.
        recyclerView.setAdapter(new SmartRecyclerAdapter(mCaseListAdapter));

        mContentPtrrv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                if (mPatientCasePresenter != null) {
                    // Pull-down passes false and pull-up passes true to loadData; both pass the
                    // current tag id.
                    mPatientCasePresenter.loadData(false, mServiceId);
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                if (mPatientCasePresenter != null) {
                    mPatientCasePresenter.loadData(true, mServiceId);
                }
            }
        });
    }

    @Override
    public void setNextPage(NextPageBean nextPage) {
        // Nothing happens when no answer arrived or no row has been tapped.
        if (nextPage != null && mCollectPatientBean != null) {
            // A targetPage of 0 opens PatientNewDetailActivity with an OrdersBean copied from the
            // tapped row. Any other value opens PatientDetailActivity with the patId taken from
            // nextPage instead of the row.
            if (nextPage.getTargetPage() == 0) {
                //新版问诊详情
                OrdersBean ordersBean = new OrdersBean();
                ordersBean.setId(mCollectPatientBean.getJzid());
                ordersBean.setDoctorName(mCollectPatientBean.getDoctorName());
                ordersBean.setPatId(mCollectPatientBean.getPatId());
                ordersBean.setPatGender(mCollectPatientBean.getGender());
                ordersBean.setPatAge(mCollectPatientBean.getAge());
                ordersBean.setPatName(mCollectPatientBean.getPtName());
                ordersBean.setDeptName(mCollectPatientBean.getDeptName());
                ordersBean.setSpecName(mCollectPatientBean.getSpecName());
                ordersBean.setVisitTime(mCollectPatientBean.getVisitTime());
                ordersBean.setVisitDate(mCollectPatientBean.getVisitDate());
                ordersBean.setMedCardId(mCollectPatientBean.getMedCardId());
                ordersBean.setMcid(mCollectPatientBean.getMcid());
                ordersBean.setMrid(mCollectPatientBean.getMrid());
                ordersBean.setBirthDay(mCollectPatientBean.getBirthDay());
                ordersBean.setInfo(mCollectPatientBean.getInfo());
                ordersBean.setHospId(mCollectPatientBean.getHospId());
                ordersBean.setPatAvatar(mCollectPatientBean.getPatAvatar());
                ordersBean.setAppOrderId(mCollectPatientBean.getAppOrderId());
                ordersBean.setPatIdentity(mCollectPatientBean.getPatIdentity());
                ordersBean.setParentName(mCollectPatientBean.getParentName());
                ordersBean.setParentPhone(mCollectPatientBean.getParentPhone());
                ordersBean.setAddress(mCollectPatientBean.getAddress());
                ordersBean.setButtonFlag(mCollectPatientBean.getButtonFlag());
                ordersBean.setCollectFlag(mCollectPatientBean.getCollectFlag());
                // This later call wins, so the detail screen receives nextPage's
                // inviteCheckInEnable rather than the row's buttonFlag.
                ordersBean.setButtonFlag(nextPage.getInviteCheckInEnable());
                // userId comes from the presenter's answer, not from the collected row.
                ordersBean.setUserId(nextPage.getUserId());
                Bundle bundle = new Bundle();
                // The detail screen receives the whole bean as a Serializable extra under the key
                // "bean".
                bundle.putSerializable("bean", ordersBean);
                Intent intent = new Intent(this, PatientNewDetailActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                //老版问诊详情
                Intent intent = new Intent(getActivity(), PatientDetailActivity.class);
                intent.putExtra("patId", nextPage.getPatId());
                intent.putExtra("status", 0);
                getActivity().startActivity(intent);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground reloads the tag list and refreshes the collection list, so
        // the list is refetched after any screen opened from here closes.
        if (mPatientCasePresenter != null) {
            mPatientCasePresenter.loadSearchData("");
        }
        if (mContentPtrrv != null) {
            mContentPtrrv.doPullRefreshing(true, 500);
        }
    }

    /**
     * A null list leaves the current rows unchanged; otherwise the whole list is replaced, not
     * appended.
     */
    public void setData(List<CollectPatientBean> collectPatientBeanList) {
        if (collectPatientBeanList != null) {
            mCaseList.clear();
            mCaseList.addAll(collectPatientBeanList);
            mCaseListAdapter.notifyDataSetChanged();
        }
    }

    public void updateLoadTime() {
        if (mContentPtrrv != null) {
            mContentPtrrv.setCurLastUpdatedLabel();
        }
    }

    /**
     * The content argument is ignored; the placeholder always shows the fixed text.
     */
    public void showPlaceholder(Drawable drawable, String content) {
        if (mContentPtrrv != null) {
            mContentPtrrv.showPlaceholder(drawable, "当前无患者");
        }
    }

    public void hidePlaceholder() {
        if (mContentPtrrv != null) {
            mContentPtrrv.hidePlaceholder();
        }
    }

    /**
     * One flag controls both whether more data exists and whether scrolling to the end loads the
     * next page.
     */
    public void setLoadMore(boolean enable) {
        if (mContentPtrrv != null) {
            mContentPtrrv.setHasMoreData(enable);
            mContentPtrrv.setScrollLoadEnabled(enable);
        }
    }

    /**
     * Both refresh directions are completed, so whichever load was running stops its indicator.
     */
    public void loadFinish() {
        if (mContentPtrrv != null) {
            mContentPtrrv.onPullDownRefreshComplete();
            mContentPtrrv.onPullUpRefreshComplete();
        }
    }

    @Override
    public void onStartLoading() {
        showLoading(this, "");
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }

    /**
     * Rebuilds the tags with "全部" (id 0) first, selected when mServiceId is 0, then one entry per
     * tag, selected where its id equals mServiceId. For example, with mServiceId 3 and tags 2 and
     * 3, the result is [全部 off, 2 off, 3 on]. A null bean leaves the list empty.
     */
    public void setSearchData(PatFilterBean patFilterBean) {
        mPayTypeList.clear();
        if (patFilterBean != null) {
            CollectKeyValueBean collectKeyValueBean = new CollectKeyValueBean(0, "全部", mServiceId == 0);
            mPayTypeList.add(collectKeyValueBean);
            List<PatFilterBean.PatTypeTagsBean> patTypeTagsBeanList = patFilterBean.getPatTypeTags();
            for (PatFilterBean.PatTypeTagsBean patTypeTagsBean : patTypeTagsBeanList) {
                collectKeyValueBean = new CollectKeyValueBean(patTypeTagsBean.getId(), patTypeTagsBean.getLabel(), patTypeTagsBean.getId() == mServiceId);
                mPayTypeList.add(collectKeyValueBean);
            }
        }
        if (ordrServiceAdapter != null) {
            ordrServiceAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
