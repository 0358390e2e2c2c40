/*
 * Shows a pull-to-refresh list of patient reports narrowed by three pop-up selectors: a status
 * choice between the two options built in initView, a multi-choice disease filter and a
 * single-choice time filter. Each selector writes its committed choice into fragment fields
 * (mType, mDiseaseIds, mTimeIds) and then starts a refresh. The refresh listener passes those
 * fields to the presenter's loadData. The presenter answers through the IPatientReportView
 * callbacks: setData fills the list, setAdeptData and setOrderCondition fill the disease and time
 * option lists, and the placeholder, load-more and finish callbacks drive the refresh view. Views
 * are bound in onCreateView before initView runs, and onResume starts a refresh each time the
 * fragment comes back to the foreground.
 */
package com.eldaza.futang.doctor.module.report.fragment;

import android.content.Intent;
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
import com.eldaza.futang.doctor.module.report.PatientDetailActivity;
import com.eldaza.futang.doctor.module.report.adapter.DiseasePopAdapter;
import com.eldaza.futang.doctor.module.report.adapter.PatientReportEndAdapter;
import com.eldaza.futang.doctor.module.report.bean.PatientReportBean;
import com.eldaza.futang.doctor.module.report.presenter.APatientReportPresenter;
import com.eldaza.futang.doctor.module.report.presenter.PatientReportPresenterImpl;
import com.eldaza.futang.doctor.module.report.view.IPatientReportView;
import com.eldaza.futang.doctor.utils.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PatientReportEndFragment extends Fragment implements IPatientReportView {
    /**
     * Holds the view bindings made in onCreateView so that onDestroy can release them.
     */
    private Unbinder unbinder;
    public static final String ORDER_FRAGMENT_STATUS_ID = "ORDER_FRAGMENT_STATUS_ID";

    /**
     * Builds the fragment with the given type stored in its arguments under
     * ORDER_FRAGMENT_STATUS_ID.
     */
    public static PatientReportEndFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        PatientReportEndFragment fragment = new PatientReportEndFragment();
        bundle.putInt(ORDER_FRAGMENT_STATUS_ID, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Binding has to happen before initView, because initView configures the bound views and sets
     * up the presenter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_patient_report_end, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }


    /**
     * Each selector has a label and an arrow image. Opening a pop-up turns the arrow up, and that
     * pop-up's dismiss listener turns it back down.
     */
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.image_time)
    ImageView mImageTime;

    @BindView(R.id.tv_disease)
    TextView mTvDisease;
    @BindView(R.id.image_disease)
    ImageView mImageDisease;

    @BindView(R.id.tv_report_end)
    TextView mTvReportEnd;
    @BindView(R.id.image_report_end)
    ImageView mImageReportEnd;

    /**
     * These three header rows are the click targets handled by onViewClicked and the anchors the
     * pop-ups are shown from.
     */
    @BindView(R.id.lin_time)
    LinearLayout mLinTime;
    @BindView(R.id.lin_disease)
    LinearLayout mLinDisease;
    @BindView(R.id.lin_report_end)
    LinearLayout mLinReportEnd;

    @BindView(R.id.patient_RecycleView)
    PullToRefreshRecycleView mContentPtrrv;

    /**
     * Stays 0 in this class and is passed unchanged to every loadData call.
     */
    private int mTimeSort = 0;
    /**
     * Holds the committed disease names, joined with no separator. Empty means no disease filter,
     * and the disease dismiss listener uses this to choose the label's typeface.
     */
    private String mDiseaseNames = "";//疾病
    /**
     * Holds the committed disease ids, separated by commas. It starts as null, and
     * TextUtils.isEmpty treats null and "" alike as no disease filter.
     */
    private String mDiseaseIds;
    /**
     * Status filter sent to loadData. It holds 4 or 5 from mReportEndBeanList and also chooses the
     * empty-list placeholder text.
     */
    private int mType = 4;//回访结束 已拒绝
    private PatientReportEndAdapter mPatientReportEndAdapter;
    /**
     * Rows shown in the list. setData refills it in place, and the row click listener reads from
     * it by the clicked position.
     */
    private List<PatientReportBean> mDataList = new ArrayList<>();
    private APatientReportPresenter mAPatientReportPresenter;
    /**
     * Disease options built by setAdeptData. Each bean's isSelected flag holds the pop-up's
     * tentative selection from one opening to the next.
     */
    private List<CollectKeyValueBean> mAdeptBeanList = new ArrayList<>();
    final List<CollectKeyValueBean> mReportEndBeanList = new ArrayList<>();//回访结束 已拒绝

    /**
     * Time options built by setOrderCondition, with any id 0 entries left out.
     */
    final List<CollectKeyValueBean> mTimeBeanList = new ArrayList<>();//时间
    /**
     * Committed time filter id. 0 means no time filter is committed and is the value the time
     * pop-up's sure button resets it to; setOrderCondition never adds an option with id 0.
     */
    private int mTimeIds = 0;
    /**
     * Label of the committed time option. The time pop-up uses it to restore the selection, and
     * its dismiss listener uses it to choose the label style.
     */
    private String mTimeNames = "";

    /**
     * Sets up the list for pull-down refresh only; pull-up and scroll loading start off until
     * setLoadMore enables them. It also wires row clicks and refresh to the presenter, requests
     * the disease and time option lists, and seeds the status filter with its two fixed options.
     */
    private void initView() {
        mContentPtrrv.setPullLoadEnabled(false);
        mContentPtrrv.setHasMoreData(false);
        mContentPtrrv.setScrollLoadEnabled(false);
        RecyclerView recyclerView = mContentPtrrv.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        mContentPtrrv.setCurLastUpdatedLabel();
        recyclerView.addItemDecoration(new DefaultItemDecoration(getActivity(), 1, R.color.color_default_divider, 1));
        mPatientReportEndAdapter = new PatientReportEndAdapter(getActivity(), mDataList);
        recyclerView.setAdapter(new SmartRecyclerAdapter(mPatientReportEndAdapter));
        // Opens the patient detail screen for the tapped row and passes the row's target, session
        // and patient ids. The session type is sent under both the conversation-type and
        // session-type keys, and status is fixed at 1.
        mPatientReportEndAdapter.setOnItemClickListener(new PatientReportEndAdapter.OnItemClickListener() {
            @Override
            public void onClick(int potion, int type) {
                PatientReportBean bean = mDataList.get(potion);
                Intent intent = new Intent(getActivity(), PatientDetailActivity.class);
                intent.putExtra("KEY_RONG_TARGET_ID", bean.getTargetId());
                intent.putExtra("status", 1);
                intent.putExtra("KEY_CONVERSATION_TYPE", bean.getSessionType());
                intent.putExtra("patId", bean.getPatId());
                intent.putExtra("KEY_IM_SESSION_ID", bean.getSessionId());
                intent.putExtra("KEY_IM_SESSION_TYPE", bean.getSessionType());
                startActivity(intent);
            }
        });


        // Both directions call loadData with the current filter fields and differ only in the
        // first flag: false for pull-down, true for pull-up. A filter change therefore takes
        // effect through a refresh.
        mContentPtrrv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                mAPatientReportPresenter.loadData(false, mType, mDiseaseIds, mTimeSort, mTimeIds, mType);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                mAPatientReportPresenter.loadData(true, mType, mDiseaseIds, mTimeSort, mTimeIds, mType);
            }
        });

        // The presenter is assigned after the refresh listener is registered. This works because
        // the listener runs only when a refresh starts, and the first refresh comes from onResume,
        // after onCreateView has returned.
        mAPatientReportPresenter = new PatientReportPresenterImpl();
        mAPatientReportPresenter.attach(this);
        mAPatientReportPresenter.onCreate(null);

        //疾病
        mAPatientReportPresenter.loadDiseaseData();
        //时间
        mAPatientReportPresenter.loadOrderCondition(2);

        // The status selector starts highlighted with mType 4, which matches the first of the two
        // options added below.
        mTvReportEnd.setSelected(true);
        mTvReportEnd.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mType = 4;
        // Clearing before adding keeps exactly two options if initView runs again for a new view.
        mReportEndBeanList.clear();
        mReportEndBeanList.add(new CollectKeyValueBean(4, "回访结束"));
        mReportEndBeanList.add(new CollectKeyValueBean(5, "已拒绝申请"));

    }


    /**
     * Every resume starts a refresh, so the list reloads with the current filters, for example
     * after returning from the detail screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mContentPtrrv != null) {
            mContentPtrrv.doPullRefreshing(true, 500);
        }
    }

    /**
     * Each header row bolds its label and turns its arrow up as it opens its pop-up. The disease
     * row opens only once disease options exist; otherwise it shows a toast saying no specialist
     * diseases are set.
     */
    @OnClick({R.id.lin_time, R.id.lin_disease, R.id.lin_report_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_time:
                //时间选择
                mTvTime.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                initTimePopuwindow();
                mImageTime.setBackgroundResource(R.mipmap.ic_arrow_top);
                break;
            case R.id.lin_disease:
                //疾病
                if (mAdeptBeanList.size() > 0) {
                    mTvDisease.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    mImageDisease.setBackgroundResource(R.mipmap.ic_arrow_top);
                    initDiseasePopuwindow();
                } else {
                    ToastUtils.show("您尚未设置擅长疾病");
                }

                break;
            case R.id.lin_report_end:
                mTvReportEnd.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mImageReportEnd.setBackgroundResource(R.mipmap.ic_arrow_top);
                initReportEndPopuwindow();
                break;
        }


    }


    /**
     * Single-choice status pop-up that applies the choice on tap. Its clear and sure buttons are
     * hidden, and tapping an option commits mType, updates the label, dismisses the pop-up and
     * refreshes, all at once.
     */
    private void initReportEndPopuwindow() {
        //得到view
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.view_pop_patient_his_status, null);
        final RecyclerView recyclerView = contentView.findViewById(R.id.status_RecyclerView);
        final LinearLayout dissmissLayout = contentView.findViewById(R.id.dissmiss);
        final TextView clearTv = contentView.findViewById(R.id.clear_tv);
        final TextView sureTv = contentView.findViewById(R.id.sure_tv);
        clearTv.setVisibility(View.GONE);
        sureTv.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        //筛选条件
        for (int i = 0; i < mReportEndBeanList.size(); i++) {
            if (mType == mReportEndBeanList.get(i).id) {
                mReportEndBeanList.get(i).isSelected = true;
            } else {
                mReportEndBeanList.get(i).isSelected = false;
            }
        }


        final DiseasePopAdapter mReportEndPopAdapter = new DiseasePopAdapter(getActivity(), mReportEndBeanList);
        recyclerView.setAdapter(mReportEndPopAdapter);

        final CustomPopWindow mCustomTimePopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(contentView)
                .setFocusable(true)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchable(false)
                .enableOutsideTouchableDissmiss(true)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        mImageReportEnd.setBackgroundResource(R.mipmap.ic_arrow_down);
                        mTvReportEnd.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }
                })
                .create();
        dissmissLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCustomTimePopWindow != null) {
                    mCustomTimePopWindow.dissmiss();
                }
            }
        });

        // Deselects every option and then selects the tapped one, so exactly one option is
        // selected after each tap.
        mReportEndPopAdapter.setOnItemClickListener(new DiseasePopAdapter.OnItemClickListener() {
            @Override
            public void onClick(int potion, int type) {
                for (int i = 0; i < mReportEndBeanList.size(); i++) {
                    mReportEndBeanList.get(i).isSelected = false;
                }
                mReportEndBeanList.get(potion).isSelected = true;
                mReportEndPopAdapter.notifyDataSetChanged();

                // mType falls back to 4 before the scan, and the single selected option then
                // overwrites it. For example, tapping position 1 sets mType to 5 and the label to
                // that option's text.
                mType = 4;
                for (int i = 0; i < mReportEndBeanList.size(); i++) {
                    if (mReportEndBeanList.get(i).isSelected) {
                        mTvReportEnd.setText(mReportEndBeanList.get(i).content);
                        mType = mReportEndBeanList.get(i).id;
                    }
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
     * 疾病筛选
     */

    private void initDiseasePopuwindow() {
        //得到view
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.view_pop_report_disease, null);
        final RecyclerView recyclerView = contentView.findViewById(R.id.disease_RecyclerView);

        final TextView clearTv = contentView.findViewById(R.id.clear_tv);
        final TextView sureTv = contentView.findViewById(R.id.sure_tv);
        final LinearLayout dissmissLayout = contentView.findViewById(R.id.dissmiss);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Rebuilds each option's selected flag from the committed ids before showing the pop-up,
        // so toggles left over from a pop-up closed without sure are dropped. With ids "3,7",
        // options 3 and 7 come back selected and all others are cleared.
        for (int i = 0; i < mAdeptBeanList.size(); i++) {
            if (!TextUtils.isEmpty(mDiseaseIds)) {
                // match whole ids in the comma-separated list, not substrings
                if (Arrays.asList(mDiseaseIds.split(",")).contains("" + mAdeptBeanList.get(i).id)) {
                    mAdeptBeanList.get(i).isSelected = true;
                } else {
                    mAdeptBeanList.get(i).isSelected = false;
                }
            } else {
                mAdeptBeanList.get(i).isSelected = false;
            }
        }

        final DiseasePopAdapter diseasePopAdapter = new DiseasePopAdapter(getActivity(), mAdeptBeanList);
        // Multi-choice: a tap only flips that option's flag, and nothing is committed until sure
        // is pressed.
        diseasePopAdapter.setOnItemClickListener(new DiseasePopAdapter.OnItemClickListener() {
            @Override
            public void onClick(int potion, int type) {
                if (mAdeptBeanList.get(potion).isSelected) {
                    mAdeptBeanList.get(potion).isSelected = false;
                } else {
                    mAdeptBeanList.get(potion).isSelected = true;
                }
                diseasePopAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(diseasePopAdapter);


        final CustomPopWindow mCustomDiseasePopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(contentView)
                .setFocusable(true)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchable(false)
                .enableOutsideTouchableDissmiss(true)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    // If no disease filter is committed, tentative toggles are cleared here.
                    // Otherwise they stay in the beans until the loop above resyncs them on the
                    // next opening. The label stays bold only while committed names exist.
                    @Override
                    public void onDismiss() {
                        if (TextUtils.isEmpty(mDiseaseIds)) {
                            for (int i = 0; i < mAdeptBeanList.size(); i++) {
                                mAdeptBeanList.get(i).isSelected = false;
                            }
                            diseasePopAdapter.notifyDataSetChanged();
                        }

                        mImageDisease.setBackgroundResource(R.mipmap.ic_arrow_down);
                        if (TextUtils.isEmpty(mDiseaseNames)) {
                            mTvDisease.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        } else {
                            mTvDisease.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        }
                    }
                })
                .create();

        // The dismiss area closes the pop-up without committing anything and returns the label to
        // normal weight.
        dissmissLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCustomDiseasePopWindow != null) {
                    mCustomDiseasePopWindow.dissmiss();
                    mTvDisease.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        });

        // Commits every selected option: ids are joined by commas and passed through
        // StringUtil.stringSuString, and names are concatenated directly. With options 3, 7 and 9,
        // selecting 3 and 9 builds "3,9", and selecting 3 and 7 builds "3,7,", because the comma
        // is added after any selected option that is not the last in the list.
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringBuilder disIds = new StringBuilder("");
                StringBuilder disNames = new StringBuilder("");
                for (int i = 0; i < mAdeptBeanList.size(); i++) {
                    if (mAdeptBeanList.get(i).isSelected) {
                        disIds.append(mAdeptBeanList.get(i).id);
                        disNames.append(mAdeptBeanList.get(i).content);
                        if (i != mAdeptBeanList.size() - 1) {
                            disIds.append(",");
                        }
                    }
                }

                mDiseaseIds = StringUtil.stringSuString(disIds.toString());
                mDiseaseNames = disNames.toString();
                // An empty selection resets the label to the default text "疾病" and unselects it;
                // the refresh below then reloads with no disease ids.
                if (TextUtils.isEmpty(mDiseaseNames)) {
                    mTvDisease.setText("疾病");
                    mTvDisease.setSelected(false);
                } else {
                    mTvDisease.setText(mDiseaseNames);
                    mTvDisease.setSelected(true);
                }
                mCustomDiseasePopWindow.dissmiss();

                if (mContentPtrrv != null) {
                    mContentPtrrv.doPullRefreshing(true, 500);
                }
            }
        });
        // Clearing only deselects options inside the pop-up. The committed filter stays as it is
        // until sure is pressed.
        clearTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < mAdeptBeanList.size(); i++) {
                    mAdeptBeanList.get(i).isSelected = false;
                }
                diseasePopAdapter.notifyDataSetChanged();
            }
        });


        mCustomDiseasePopWindow.show(mLinDisease, 50, 0);
    }

    /**
     * 时间
     */

    private void initTimePopuwindow() {
        //得到view
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.view_pop_patient_his_status, null);
        final RecyclerView recyclerView = contentView.findViewById(R.id.status_RecyclerView);
        final LinearLayout dissmissLayout = contentView.findViewById(R.id.dissmiss);
        final TextView clearTv = contentView.findViewById(R.id.clear_tv);
        final TextView sureTv = contentView.findViewById(R.id.sure_tv);
        // Uses the same layout as the status pop-up, but clear and sure are shown because a time
        // choice stays tentative until sure is pressed.
        clearTv.setVisibility(View.VISIBLE);
        sureTv.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        //时间选择
        for (int i = 0; i < mTimeBeanList.size(); i++) {
            if (!TextUtils.isEmpty(mTimeNames)) {
                if (mTimeNames.contains("" + mTimeBeanList.get(i).content)) {
                    mTimeBeanList.get(i).isSelected = true;
                } else {
                    mTimeBeanList.get(i).isSelected = false;
                }
            } else {
                mTimeBeanList.get(i).isSelected = false;
            }
        }

        final DiseasePopAdapter mTimePopAdapter = new DiseasePopAdapter(getActivity(), mTimeBeanList);
        recyclerView.setAdapter(mTimePopAdapter);

        final CustomPopWindow mCustomTimePopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(contentView)
                .setFocusable(true)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchable(false)
                .enableOutsideTouchableDissmiss(true)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    // Turns the arrow back down. The label style follows whether a time is
                    // committed, not the tentative selection.
                    @Override
                    public void onDismiss() {
                        mImageTime.setBackgroundResource(R.mipmap.ic_arrow_down);
                        if (TextUtils.isEmpty(mTimeNames)) {
                            mTvTime.setSelected(false);
                            mTvTime.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        } else {
                            mTvTime.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            mTvTime.setSelected(true);
                        }
                    }
                })
                .create();
        dissmissLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCustomTimePopWindow != null) {
                    mCustomTimePopWindow.dissmiss();
                    mTvTime.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        });

        // Single choice: clears every flag and then marks the tapped option. The committed filter
        // is unchanged until sure is pressed.
        mTimePopAdapter.setOnItemClickListener(new DiseasePopAdapter.OnItemClickListener() {
            @Override
            public void onClick(int potion, int type) {
                for (int i = 0; i < mTimeBeanList.size(); i++) {
                    mTimeBeanList.get(i).isSelected = false;
                }
                mTimeBeanList.get(potion).isSelected = true;
                mTimePopAdapter.notifyDataSetChanged();
            }
        });
        // Clearing and then pressing sure commits no time filter, which resets mTimeIds to 0.
        clearTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < mTimeBeanList.size(); i++) {
                    mTimeBeanList.get(i).isSelected = false;
                }
                mTimePopAdapter.notifyDataSetChanged();
            }
        });

        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts from no filter, so an empty selection commits mTimeIds 0 and the default
                // label "时间". Otherwise the selected option's label and id are taken; for example,
                // an option with id 3 sets mTimeIds to 3.
                mTimeNames = "";
                mTimeIds = 0;
                for (int i = 0; i < mTimeBeanList.size(); i++) {
                    if (mTimeBeanList.get(i).isSelected) {
                        mTimeNames = mTimeBeanList.get(i).content;
                        mTimeIds = mTimeBeanList.get(i).id;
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
     * Replaces the rows in place. Null data leaves the list empty, and the adapter is notified in
     * both cases.
     */
    @Override
    public void setData(List<PatientReportBean> data) {
        mDataList.clear();
        if (null != data) {
            mDataList.addAll(data);
        }
        mPatientReportEndAdapter.notifyDataSetChanged();
    }


    /**
     * Turns each disease into an option holding its diseaseId and name. Null leaves the previous
     * options untouched, while an empty list clears them, so the disease row then shows its toast
     * instead of a pop-up.
     */
    @Override
    public void setAdeptData(List<AdeptBean> list) {
        if (null != list) {
            mAdeptBeanList.clear();
            for (int i = 0; i < list.size(); i++) {
                mAdeptBeanList.add(new CollectKeyValueBean(list.get(i).diseaseId, list.get(i).name));
            }
        }
    }

    /**
     * Rebuilds the time options from bean.getTimes(), returning early with no changes when the
     * bean or its times are null. Entries with id 0 are skipped, so times with ids 0, 1 and 2 give
     * two options.
     */
    @Override
    public void setOrderCondition(OrderConditionBean bean) {
        if (bean == null) return;
        if (bean.getTimes() == null) return;

        mTimeBeanList.clear();
        for (OrderConditionBean.StatusBean statusBean : bean.getTimes()) {
            if (statusBean.getId() != 0) {
                CollectKeyValueBean collectKeyValueBean = new CollectKeyValueBean(statusBean.getId(), statusBean.getLabel());
                mTimeBeanList.add(collectKeyValueBean);
            }
        }
    }

    /**
     * Like the other view callbacks, this checks for a null refresh view, for example before
     * onCreateView has bound it.
     */
    @Override
    public void updateLoadTime() {
        if (mContentPtrrv != null) {
            mContentPtrrv.setCurLastUpdatedLabel();
        }
    }

    /**
     * Accept and refuse results need no handling here, so both callbacks are empty.
     */
    @Override
    public void acceptSuccess() {

    }

    @Override
    public void refuseSuccess() {

    }

    /**
     * otherTip is not used. The message depends only on mType: 4 gives the "no ended follow-ups"
     * text, and any other value gives the "no rejected applications" text.
     */
    @Override
    public void showPlaceholder(Drawable drawable, String otherTip) {
        if (null != mContentPtrrv) {
            if (mType == 4) {
                mContentPtrrv.showPlaceholder(drawable, "当前无已结束回访");
            } else {
                mContentPtrrv.showPlaceholder(drawable, "当前无已拒绝申请");
            }
        }
    }


    @Override
    public void hidePlaceholder() {
        if (mContentPtrrv != null) {
            mContentPtrrv.hidePlaceholder();
        }
    }

    /**
     * Enables or disables pull-up loading as a pair: has-more and scroll-load both follow the same
     * flag.
     */
    @Override
    public void setLoadMore(boolean next) {
        if (mContentPtrrv != null) {
            mContentPtrrv.setHasMoreData(next);
            mContentPtrrv.setScrollLoadEnabled(next);
        }
    }

    /**
     * Ends both refresh directions, since the callback does not say which one was running.
     */
    @Override
    public void loadFinish() {
        if (mContentPtrrv != null) {
            mContentPtrrv.onPullDownRefreshComplete();
            mContentPtrrv.onPullUpRefreshComplete();
        }
    }

    /**
     * Releases the ButterKnife bindings made in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
