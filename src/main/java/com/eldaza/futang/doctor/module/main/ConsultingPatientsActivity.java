/*
 * Shows the doctor's consulting patients in a pull-to-refresh list and lets the user narrow it
 * with four single-choice filter groups in a popup. initViews creates and attaches a presenter,
 * asks it once for the filter options and asks it for patients on every refresh. The presenter
 * answers through the view methods here, which fill the rows, the total count, the placeholder and
 * the load state. The four chosen filter ids are activity state: the popup reads them to preselect
 * labels, its confirm button writes them, and each refresh passes them to the presenter.
 */
package com.eldaza.futang.doctor.module.main;

import android.app.Activity;
import android.content.Intent;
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
import butterknife.OnClick;

import cn.zq.mobile.common.adapter.SmartRecyclerAdapter;
import cn.zq.mobile.common.widget.DefaultItemDecoration;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshBase;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.weight.CollectFlowLayout;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.common.weight.CustomPopWindow;
import com.eldaza.futang.doctor.module.conversation.entity.CollectKeyValueBean;
import com.eldaza.futang.doctor.module.main.adapter.ConsultingPatientsListAdapter;
import com.eldaza.futang.doctor.module.main.entity.ConsultingPatientsBean;
import com.eldaza.futang.doctor.module.main.entity.PatientSereenBean;
import com.eldaza.futang.doctor.module.main.presenter.AConsultingPatientsPresenter;
import com.eldaza.futang.doctor.module.main.presenter.ConsultingPatientsPresenterImpl;
import com.eldaza.futang.doctor.module.main.search.SearchActivity;
import com.eldaza.futang.doctor.module.main.view.IConsutingPatientsView;

import java.util.ArrayList;
import java.util.List;

public class ConsultingPatientsActivity extends BchBaseActivity implements IConsutingPatientsView {

    @BindView(R.id.case_collect_title_view)
    CommonTitleView mTitleView;
    @BindView(R.id.consulting_patients_RecycleView)
    PullToRefreshRecycleView mContentPtrrv;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.lin_search)
    LinearLayout linSearch;

    /**
     * Rows shared with the adapter. setDataList fills this same list in place, so reassigning the
     * field would leave the adapter showing the old list.
     */
    private List<ConsultingPatientsBean.PatientsBean> mDataList = new ArrayList<>();

    private ConsultingPatientsListAdapter mAdapter;
    private AConsultingPatientsPresenter mAConsultingPatientsPresenter;
    private CollectFlowLayout mInqTypeFlowLayout;
    private CollectFlowLayout mInqTimeFlowLayout;
    private CollectFlowLayout mInqStatusFlowLayout;
    private CollectFlowLayout mInqFollowLayout;
    /**
     * Popup options, one list per filter group, rebuilt from the server response in
     * setScreenDataList. Each entry's isSelected flag is rewritten every time the popup opens.
     */
    private List<CollectKeyValueBean> mInqTypeList = new ArrayList<>();
    private List<CollectKeyValueBean> mInqTimeList = new ArrayList<>();
    private List<CollectKeyValueBean> mInqStatusList = new ArrayList<>();
    private List<CollectKeyValueBean> mInqFollowList = new ArrayList<>();

    /**
     * Ids of the applied filters, 0 until the user confirms a choice. They go with every list
     * request, and an option shows as selected only when its id equals the stored value.
     */
    private int mInqTypeId = 0;
    private int mInqTimeId = 0;
    private int mInqStatusId = 0;
    private int mInqFollowId = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consulting_patients);
        // Binding must come before initViews, which dereferences the bound views straight away.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        mTitleView.mRightTextTv.setText("筛选");
        mTitleView.mRightTextTv.setVisibility(View.VISIBLE);
        mTitleView.mRightTextTv.setTextColor(getResources().getColor(R.color.colorAccent));
        // The right title text opens the filter popup, and a new popup is built on each tap.
        mTitleView.mRightTextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initPopuwindow();
            }
        });

        mAConsultingPatientsPresenter = new ConsultingPatientsPresenterImpl();
        // The presenter is attached before any request so that its callbacks reach this activity.
        mAConsultingPatientsPresenter.attach(this);
        mAConsultingPatientsPresenter.onCreate(null);

        // Pull-up loading starts off and is switched on only when setLoadMore receives true from
        // the presenter.
        mContentPtrrv.setPullLoadEnabled(false);
        mContentPtrrv.setHasMoreData(false);
        mContentPtrrv.setScrollLoadEnabled(false);
        RecyclerView contentRecyclerView = mContentPtrrv.getRefreshableView();
        contentRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        contentRecyclerView.setItemAnimator(new DefaultItemAnimator());
        contentRecyclerView.setHasFixedSize(true);
        mContentPtrrv.setCurLastUpdatedLabel();
        contentRecyclerView.addItemDecoration(new DefaultItemDecoration(getActivity(),
                1, R.color.color_default_divider, 1));
        // mAdapter is kept apart from its SmartRecyclerAdapter wrapper so that setDataList can
        // notify it directly.
        mAdapter = new ConsultingPatientsListAdapter(mDataList, getActivity());
        contentRecyclerView.setAdapter(new SmartRecyclerAdapter(mAdapter));

        // Filter options are requested only once here. If they have not arrived when the popup
        // opens, its groups are empty.
        mAConsultingPatientsPresenter.getScreenList();
        mContentPtrrv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // The arguments run time, status, follow, type, which is not the order of the
                // fields, so keep this order if the presenter signature changes. false asks for a
                // fresh first load, and the pull-up path passes true to fetch further rows.
                mAConsultingPatientsPresenter.getDateList(false, mInqTimeId, mInqStatusId, mInqFollowId, mInqTypeId);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                mAConsultingPatientsPresenter.getDateList(true, mInqTimeId, mInqStatusId, mInqFollowId, mInqTypeId);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mContentPtrrv != null) {
            // The list is refreshed on every resume, including the first display after onCreate,
            // so initViews makes no separate first request.
            mContentPtrrv.doPullRefreshing(true, 500);
        }
    }

    @OnClick({R.id.lin_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_search:
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Presenter loading start and stop change nothing on this screen.
     */
    @Override
    public void onStartLoading() {

    }

    @Override
    public void onStopLoading() {

    }

    @Override
    public void setDataList(List<ConsultingPatientsBean.PatientsBean> list) {
        // A null list leaves the current rows. An empty list clears them. Any other list replaces
        // all rows rather than appending to them.
        if (list != null) {
            mDataList.clear();
            mDataList.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setScreenDataList(PatientSereenBean mPatientSereenBean) {
        // A null response keeps the previous options. Otherwise all four lists are cleared, and a
        // group whose filter array is null stays empty.
        if (mPatientSereenBean != null) {
            mInqTypeList.clear();
            mInqTimeList.clear();
            mInqStatusList.clear();
            mInqFollowList.clear();
            CollectKeyValueBean mCollectKeyValueBean = null;
            if (mPatientSereenBean.getInqFilter() != null) {
                for (PatientSereenBean.InqFilterBean bean : mPatientSereenBean.getInqFilter()) {
                    mCollectKeyValueBean = new CollectKeyValueBean(bean.getId(), bean.getValue());
                    mInqTypeList.add(mCollectKeyValueBean);
                }
            }
            if (mPatientSereenBean.getTimeFilter() != null) {
                for (PatientSereenBean.TimeFilterBean bean : mPatientSereenBean.getTimeFilter()) {
                    mCollectKeyValueBean = new CollectKeyValueBean(bean.getId(), bean.getValue());
                    mInqTimeList.add(mCollectKeyValueBean);
                }
            }
            if (mPatientSereenBean.getCheckinFilter() != null) {
                for (PatientSereenBean.CheckinFilterBean bean : mPatientSereenBean.getCheckinFilter()) {
                    mCollectKeyValueBean = new CollectKeyValueBean(bean.getId(), bean.getValue());
                    mInqStatusList.add(mCollectKeyValueBean);
                }
            }
            if (mPatientSereenBean.getCollectFilter() != null) {
                for (PatientSereenBean.CollectFilterBean bean : mPatientSereenBean.getCollectFilter()) {
                    mCollectKeyValueBean = new CollectKeyValueBean(bean.getId(), bean.getValue());
                    mInqFollowList.add(mCollectKeyValueBean);
                }
            }
        }
    }

    @Override
    public void setDataAllListNum(String allListNum) {
        // A null or empty count keeps the text already shown.
        if (!TextUtils.isEmpty(allListNum)) {
            tvNum.setText(allListNum);
        }
    }

    private void initPopuwindow() {
        // The popup is inflated anew on each call, so the flow-layout fields always point at the
        // latest popup.
        View contentView = LayoutInflater.from(this).inflate(R.layout.view_zxhz_screen_popuwindow, null);
        mInqTypeFlowLayout = contentView.findViewById(R.id.pop_inq_type_fl);
        mInqTimeFlowLayout = contentView.findViewById(R.id.pop_inq_time_fl);
        mInqStatusFlowLayout = contentView.findViewById(R.id.pop_inq_status_fl);
        mInqFollowLayout = contentView.findViewById(R.id.pop_inq_Follow_fl);
        TextView clearTv = contentView.findViewById(R.id.clear_tv);
        TextView sureTv = contentView.findViewById(R.id.sure_tv);
        // This syncs selection with the applied id. For example, if mInqTypeId is 3, only the
        // option with id 3 gets isSelected true. This also resets taps left over from a popup that
        // was closed without confirming.
        for (CollectKeyValueBean collectKeyValueBean : mInqTypeList) {
            if (mInqTypeId == collectKeyValueBean.id) {
                collectKeyValueBean.isSelected = true;
            } else {
                collectKeyValueBean.isSelected = false;
            }
        }
        // Radio choice keeps at most one label selected in the group.
        mInqTypeFlowLayout.setRadioChoice(true);
        // Each tap is mirrored into the list entry at the same position, since the labels are
        // built from this list in order.
        mInqTypeFlowLayout.setFlowLayoutOnLabel(R.layout.view_new_lebal_item_tv, mInqTypeList, new CollectFlowLayout.OnCustomItemClickListener() {
            @Override
            public void onItemClick(int posi, int id, String val, boolean selected) {
                mInqTypeList.get(posi).isSelected = selected;
            }
        });
        for (CollectKeyValueBean collectKeyValueBean : mInqTimeList) {
            if (mInqTimeId == collectKeyValueBean.id) {
                collectKeyValueBean.isSelected = true;
            } else {
                collectKeyValueBean.isSelected = false;
            }
        }
        mInqTimeFlowLayout.setRadioChoice(true);
        mInqTimeFlowLayout.setFlowLayoutOnLabel(R.layout.view_new_lebal_item_tv, mInqTimeList, new CollectFlowLayout.OnCustomItemClickListener() {
            @Override
            public void onItemClick(int posi, int id, String val, boolean selected) {
                mInqTimeList.get(posi).isSelected = selected;
            }
        });
        for (CollectKeyValueBean collectKeyValueBean : mInqStatusList) {
            if (mInqStatusId == collectKeyValueBean.id) {
                collectKeyValueBean.isSelected = true;
            } else {
                collectKeyValueBean.isSelected = false;
            }
        }
        mInqStatusFlowLayout.setRadioChoice(true);
        mInqStatusFlowLayout.setFlowLayoutOnLabel(R.layout.view_new_lebal_item_tv, mInqStatusList, new CollectFlowLayout.OnCustomItemClickListener() {
            @Override
            public void onItemClick(int posi, int id, String val, boolean selected) {
                mInqStatusList.get(posi).isSelected = selected;
            }
        });
        for (CollectKeyValueBean collectKeyValueBean : mInqFollowList) {
            if (mInqFollowId == collectKeyValueBean.id) {
                collectKeyValueBean.isSelected = true;
            } else {
                collectKeyValueBean.isSelected = false;
            }
        }
        mInqFollowLayout.setRadioChoice(true);
        mInqFollowLayout.setFlowLayoutOnLabel(R.layout.view_new_lebal_item_tv, mInqFollowList, new CollectFlowLayout.OnCustomItemClickListener() {
            @Override
            public void onItemClick(int posi, int id, String val, boolean selected) {
                mInqFollowList.get(posi).isSelected = selected;
            }
        });

        // Touching outside dismisses the popup. Because the ids change only in the confirm
        // handler, dismissing this way discards the new choices.
        final CustomPopWindow mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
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
        // Clearing only deselects the labels. The applied ids stay as they were until confirm is
        // pressed.
        clearTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mInqTypeFlowLayout.selectNone();
                mInqTimeFlowLayout.selectNone();
                mInqStatusFlowLayout.selectNone();
                mInqFollowLayout.selectNone();
            }
        });
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindow.dissmiss();
                // The ids are read from the layouts after dismissal, and the refresh below then
                // sends them through onPullDownToRefresh.
                mInqTypeId = mInqTypeFlowLayout.getSelectedIntId();
                mInqTimeId = mInqTimeFlowLayout.getSelectedIntId();
                mInqStatusId = mInqStatusFlowLayout.getSelectedIntId();
                mInqFollowId = mInqFollowLayout.getSelectedIntId();
                if (mContentPtrrv != null) {
                    mContentPtrrv.doPullRefreshing(true, 500);
                }
            }
        });
        // The popup is anchored to the title view.
        mCustomPopWindow.show(mTitleView, 50, 0);
    }

    @Override
    public void updateLoadTime() {
        if (mContentPtrrv != null) {
            mContentPtrrv.setCurLastUpdatedLabel();
        }
    }

    @Override
    public void showPlaceholder(Drawable icon, String tip) {
        // The tip passed in is not used, and the fixed message is shown instead.
        if (mContentPtrrv != null) {
            mContentPtrrv.showPlaceholder(icon, "当前无患者");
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
            // Whether more rows can be loaded controls both the has-more state and scroll loading,
            // so the two always match.
            mContentPtrrv.setHasMoreData(canLoadMore);
            mContentPtrrv.setScrollLoadEnabled(canLoadMore);
        }
    }

    @Override
    public void loadFinish() {
        if (mContentPtrrv != null) {
            // Both directions are completed because either a pull-down or a pull-up request may
            // have produced this call.
            mContentPtrrv.onPullDownRefreshComplete();
            mContentPtrrv.onPullUpRefreshComplete();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
