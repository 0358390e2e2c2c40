/*
 * Shows a pull-to-refresh list of patient applications and lets the doctor filter it by disease
 * and time order, open one application's detail screen, or accept or refuse applications in bulk.
 * onCreateView reads the list type from the arguments, and initView wires the list, creates the
 * presenter and asks it for the doctor's disease options. onResume and each filter change call
 * doPullRefreshing. The pull listeners then pass the current mType, mDiseaseIds and mTimeSort to
 * the presenter's loadData. The presenter answers through the IPatientReportView callbacks:
 * setData fills mDataList for the list adapter, and setAdeptData fills mAdeptBeanList, which the
 * disease popup reads and marks.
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

import com.afollestad.materialdialogs.MaterialDialog;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.common.weight.CustomPopWindow;
import com.eldaza.futang.doctor.module.conversation.entity.CollectKeyValueBean;
import com.eldaza.futang.doctor.module.mine.entity.AdeptBean;
import com.eldaza.futang.doctor.module.order.entity.OrderConditionBean;
import com.eldaza.futang.doctor.module.report.PatientDetailActivity;
import com.eldaza.futang.doctor.module.report.adapter.DiseasePopAdapter;
import com.eldaza.futang.doctor.module.report.adapter.PatientReportAdapter;
import com.eldaza.futang.doctor.module.report.bean.PatientReportBean;
import com.eldaza.futang.doctor.module.report.presenter.APatientReportPresenter;
import com.eldaza.futang.doctor.module.report.presenter.PatientReportPresenterImpl;
import com.eldaza.futang.doctor.module.report.view.IPatientReportView;
import com.eldaza.futang.doctor.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

//患者申请
public class PatientReportApplyFragment extends Fragment implements IPatientReportView {
    /**
     * Argument key for the list type. newInstance writes it and onCreateView reads it back,
     * falling back to 1 when it is absent.
     */
    public static final String ORDER_FRAGMENT_STATUS_ID = "ORDER_FRAGMENT_STATUS_ID";
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.lin_time)
    LinearLayout mLinTime;
    @BindView(R.id.image_time)
    ImageView imageTime;
    @BindView(R.id.lin_disease)
    LinearLayout mLinDisease;
    @BindView(R.id.tv_disease)
    TextView mTvDisease;
    @BindView(R.id.image_disease)
    ImageView mImageDisease;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.lin_Batch_Processing)
    LinearLayout mLinBatchProcessing;
    @BindView(R.id.lin_all_Batch_Processing)
    LinearLayout mLinAllBatchProcessing;
    @BindView(R.id.tv_Batch_Processing)
    TextView tvBatchProcessing;
    private PatientReportAdapter mPatientReportAdapter;
    @BindView(R.id.patient_RecycleView)
    PullToRefreshRecycleView mContentPtrrv;
    private APatientReportPresenter mAPatientReportPresenter;
    private DiseasePopAdapter diseasePopAdapter;

    //时间从大到小：0，从小到大：1
    private int mTimeSort = 0;
    /**
     * Comma-joined ids of the confirmed disease filter, written only by the popup's confirm button
     * and reset to "" by the all tab. It starts as null, and TextUtils.isEmpty treats null and ""
     * alike as no filter, but loadData receives the raw value either way.
     */
    private String mDiseaseIds;
    /**
     * Confirmed disease names, joined with no separator; when empty, the disease label shows its
     * default text and normal style.
     */
    private String mDiseaseNames = "";
    private Unbinder unbinder;
    /**
     * List type sent with every loadData call; stays 1 unless the arguments carry another value.
     */
    private int mType = 1;

    /**
     * The adapter is given this same list instance and item clicks index into it by position, so
     * every change to it must be followed by notifyDataSetChanged.
     */
    private List<PatientReportBean> mDataList = new ArrayList<>();
    /**
     * Disease options. Their isSelected flags hold the popup's pending, unconfirmed choices; only
     * the confirm button turns them into mDiseaseIds.
     */
    private List<CollectKeyValueBean> mAdeptBeanList = new ArrayList<>();


    /**
     * Builds the fragment with its list type stored in the arguments, so the value is read from
     * there in onCreateView rather than passed in a constructor.
     */
    public static PatientReportApplyFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        PatientReportApplyFragment fragment = new PatientReportApplyFragment();
        bundle.putInt(ORDER_FRAGMENT_STATUS_ID, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_patient_report_apply, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            // Read after ButterKnife binding and before initView, so the first loadData already
            // sees the right type.
            mType = getArguments().getInt(ORDER_FRAGMENT_STATUS_ID, 1);
        }
        initView();
        return view;
    }

    private void initView() {
        // Pull-up loading starts off and is only switched on when the presenter calls
        // setLoadMore(true).
        mContentPtrrv.setPullLoadEnabled(false);
        mContentPtrrv.setHasMoreData(false);
        mContentPtrrv.setScrollLoadEnabled(false);
        RecyclerView mRecyclerView = mContentPtrrv.getRefreshableView();
        final RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);
        mContentPtrrv.setCurLastUpdatedLabel();
        mRecyclerView.addItemDecoration(new DefaultItemDecoration(getActivity(), LinearLayoutManager.VERTICAL,
                R.color.color_default_divider, 1));
        mPatientReportAdapter = new PatientReportAdapter(getActivity(), mDataList);
        // The click listener below receives a position and looks it up directly in mDataList.
        mRecyclerView.setAdapter(new SmartRecyclerAdapter(mPatientReportAdapter));
        mPatientReportAdapter.setOnItemClickListener(new PatientReportAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, int viewId) {
                PatientReportBean patientReportBean = mDataList.get(position);
                Intent intent = new Intent(getActivity(), PatientDetailActivity.class);
                intent.putExtra("KEY_RONG_TARGET_ID", patientReportBean.getTargetId());
                // Status is always 0 from this screen. The session type is sent under both
                // conversation-type keys.
                intent.putExtra("status", 0);
                intent.putExtra("KEY_CONVERSATION_TYPE", patientReportBean.getSessionType());
                intent.putExtra("patId", patientReportBean.getPatId());
                intent.putExtra("KEY_IM_SESSION_ID", patientReportBean.getSessionId());
                intent.putExtra("KEY_IM_SESSION_TYPE", patientReportBean.getSessionType());
                startActivity(intent);
            }
        });
        mContentPtrrv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull-down passes false as the first argument and pull-up passes true; the other
                // arguments are the current filter fields and two fixed values.
                mAPatientReportPresenter.loadData(false, mType, mDiseaseIds, mTimeSort, 0,1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                mAPatientReportPresenter.loadData(true, mType, mDiseaseIds, mTimeSort, 0,1);
            }
        });
        // The presenter is created after the refresh listener is set, which is safe because no
        // refresh can fire before onResume.
        mAPatientReportPresenter = new PatientReportPresenterImpl();
        mAPatientReportPresenter.attach(this);
        mAPatientReportPresenter.onCreate(null);
        // Disease options are requested only once, here. Until setAdeptData delivers them, a tap
        // on the disease filter only shows a toast.
        mAPatientReportPresenter.loadDiseaseData();
        // The all tab starts selected and bold to match the unfiltered, newest-first defaults of
        // the fields.
        tvAll.setSelected(true);
        tvAll.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void onResume() {
        super.onResume();
        // fragment onResume 先进行一次刷新
        if (mContentPtrrv != null) {
            // Runs on every resume, including the first, so this is also where the first list load
            // starts and where the list catches up after returning from the detail screen.
            mContentPtrrv.doPullRefreshing(true, 500);
        }
    }

    @OnClick({R.id.lin_Batch_Processing, R.id.lin_disease, R.id.lin_time,R.id.tv_all})
    public void onViewClicked(View view) {
        // Each branch first restyles the tab labels so that only the tapped one is bold and the
        // all tab is deselected.
        switch (view.getId()) {
            case R.id.lin_Batch_Processing:
                tvAll.setSelected(false);
                tvAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvTime.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvBatchProcessing.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                initBatchProcessingPopuwindow(mLinBatchProcessing);
                break;
            case R.id.lin_disease:
                // The popup needs options to show, so with an empty mAdeptBeanList only the toast
                // appears and the labels keep their style.
                if (mAdeptBeanList.size() > 0) {
                    tvAll.setSelected(false);
                    tvAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    mTvDisease.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tvTime.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tvBatchProcessing.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    initDiseasePopuwindow();
                } else {
                    ToastUtils.show("您尚未设置擅长疾病");
                }
                break;
            case R.id.lin_time:
                tvAll.setSelected(false);
                tvAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvTime.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvBatchProcessing.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // The old rows are cleared at once so they are not shown in the old order while
                // the re-sorted data loads.
                mDataList.clear();
                mPatientReportAdapter.notifyDataSetChanged();
                // Toggles the sort. For example, with mTimeSort 0, a tap sets it to 1 and shows
                // the up arrow, and the next tap sets it back to 0 with the down arrow; both paths
                // then refresh.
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
                //1. 接诊顺序、最新在上置为最新在上
                mTimeSort = 0;
                //2.共同的默认
                mDiseaseIds = "";
                mDiseaseNames = "";
                tvAll.setSelected(true);
                tvAll.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvTime.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvBatchProcessing.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                //3.疾病默认
                mTvDisease.setText("疾病");
                mTvDisease.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvDisease.setSelected(false);
                // Clears pending popup choices too. diseasePopAdapter is null until the popup has
                // been opened once, hence the check below.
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

    //弹出疾病
    private void initDiseasePopuwindow() {
        // The popup, its adapter and its listeners are rebuilt on every open, and
        // diseasePopAdapter is replaced each time.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_pop_report_disease, null);
        RecyclerView mRecyclerView = view.findViewById(R.id.disease_RecyclerView);
        TextView mClearTv = view.findViewById(R.id.clear_tv);
        TextView mSureTv = view.findViewById(R.id.sure_tv);
        LinearLayout dissmiss = view.findViewById(R.id.dissmiss);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        // Selection flags are rebuilt from the confirmed ids, so toggles left unconfirmed in an
        // earlier popup are discarded. Both sides are wrapped in commas so ids only match whole.
        // For example, with mDiseaseIds "3,12" the text ",3,12," contains ",12," but not ",1,".
        for (int i = 0; i < mAdeptBeanList.size(); i++) {
            if (!TextUtils.isEmpty(mDiseaseIds)) {
                if (("," + mDiseaseIds + ",").contains("," + mAdeptBeanList.get(i).id + ",")) {
                    mAdeptBeanList.get(i).isSelected = true;
                } else {
                    mAdeptBeanList.get(i).isSelected = false;
                }
            } else {
                mAdeptBeanList.get(i).isSelected = false;
            }
        }
        diseasePopAdapter = new DiseasePopAdapter(getActivity(), mAdeptBeanList);
        diseasePopAdapter.setOnItemClickListener(new DiseasePopAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, int viewId) {
                // A tap only flips the pending flag. Nothing is filtered until the confirm button
                // is pressed.
                if (mAdeptBeanList.get(position).isSelected) {
                    mAdeptBeanList.get(position).isSelected = false;
                } else {
                    mAdeptBeanList.get(position).isSelected = true;
                }
                diseasePopAdapter.notifyDataSetChanged();
            }
        });
        mRecyclerView.setAdapter(diseasePopAdapter);
        final CustomPopWindow mCustomDiseasePopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(view)
                .setFocusable(true)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchable(false)
                .enableOutsideTouchableDissmiss(true)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // When no filter is confirmed, dismissing drops the pending marks. With a
                        // confirmed filter they stay until the next open rebuilds them from
                        // mDiseaseIds.
                        if (TextUtils.isEmpty(mDiseaseIds)) {
                            for (int i = 0; i < mAdeptBeanList.size(); i++) {
                                mAdeptBeanList.get(i).isSelected = false;
                            }
                            diseasePopAdapter.notifyDataSetChanged();
                        }
                        mImageDisease.setBackgroundResource(R.mipmap.ic_arrow_down);
                        // The label's bold and selected style follows the confirmed names, not the
                        // pending marks.
                        if (TextUtils.isEmpty(mDiseaseNames)) {
                            mTvDisease.setSelected(false);
                            mTvDisease.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        } else {
                            mTvDisease.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            mTvDisease.setSelected(true);
                        }
                    }
                })
                .create();
        dissmiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCustomDiseasePopWindow != null) {
                    mCustomDiseasePopWindow.dissmiss();
                    mTvDisease.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        });
        mSureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A comma is added after each selected id unless it is the last option. For
                // example, with three options and the first and third selected, the ids come out
                // as "a,c". With only the first two selected they come out as "a,b," and then go
                // through StringUtil.stringSuString.
                StringBuilder buf_id = new StringBuilder();
                buf_id.append("");
                StringBuilder buf_name = new StringBuilder();
                buf_name.append("");
                for (int i = 0; i < mAdeptBeanList.size(); i++) {
                    if (mAdeptBeanList.get(i).isSelected) {
                        buf_id.append(mAdeptBeanList.get(i).id);
                        buf_name.append(mAdeptBeanList.get(i).content);
                        if (i != mAdeptBeanList.size() - 1) {
                            buf_id.append(",");
                        }
                    }
                }
                // The fields are written before the popup is dismissed, so the dismiss listener
                // styles the label from the new values, and the refresh below sends the new ids.
                mDiseaseIds = StringUtil.stringSuString(buf_id.toString());
                mDiseaseNames = buf_name.toString();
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
        mClearTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the pending marks are cleared. The confirmed filter stays until confirm is
                // pressed again.
                for (int i = 0; i < mAdeptBeanList.size(); i++) {
                    mAdeptBeanList.get(i).isSelected = false;
                }
                diseasePopAdapter.notifyDataSetChanged();
            }
        });
        // The popup is anchored to the disease tab.
        mCustomDiseasePopWindow.show(mLinDisease, 50, 0);
    }

    /**
     * Kept as a field so the confirm dialog in showDialog can close the popup after a bulk action.
     */
    private CustomPopWindow mCustomBatchProcessingPopWindow;

    //批量处理
    private void initBatchProcessingPopuwindow(View view) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.view_pop_batch_processing, null);
        TextView mAllAcceptTv = contentView.findViewById(R.id.tv_all_accept);
        TextView mAllRefuseTv = contentView.findViewById(R.id.tv_all_refuse);
        LinearLayout dissmiss = contentView.findViewById(R.id.dissmiss);
        dissmiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCustomBatchProcessingPopWindow != null) {
                    mCustomBatchProcessingPopWindow.dissmiss();
                }
            }
        });
        mAllAcceptTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 1 is accept and 2 is refuse, as read by showDialog.
                showDialog("确定全部接受？", 1);
            }
        });
        mAllRefuseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

                    }
                })
                .create();
        mCustomBatchProcessingPopWindow.show(view, 50, 0);
    }

    /**
     * Asks for confirmation. On the positive button, type 1 calls acceptReport and any other value
     * calls refuseReport, and then the batch popup is closed. Both presenter calls take no
     * arguments, and their results come back through acceptSuccess and refuseSuccess, which reload
     * the list.
     */
    private void showDialog(String content, final int type) {
        BchMaterialDialog.getInstance().create(getActivity()).content(content)
                .negativeText("取消")
                .positiveText("确定")
                .positiveColor(getResources().getColor(R.color.color_normal_text_black))
                .negativeColor(getResources().getColor(R.color.colorAccent))
                .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {

                    @Override
                    public void onClick(MaterialDialog dialog) {
                        if (type == 1) {
                            //接受
                            if (mAPatientReportPresenter != null) {
                                mAPatientReportPresenter.acceptReport();
                            }
                        } else {
                            //拒绝
                            if (mAPatientReportPresenter != null) {
                                mAPatientReportPresenter.refuseReport();
                            }
                        }
                        mCustomBatchProcessingPopWindow.dissmiss();
                    }
                })
                .show();
    }

    @Override
    public void setData(List<PatientReportBean> data) {
        // Each response replaces the whole list, whether it came from pull-down or pull-up.
        mDataList.clear();
        if (data != null) {
            mDataList.addAll(data);
            mPatientReportAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdeptData(List<AdeptBean> data) {
        // Each AdeptBean's diseaseId and name are turned into a CollectKeyValueBean, whose id and
        // content fields the popup reads. No adapter is notified here because the popup builds its
        // adapter when it opens.
        mAdeptBeanList.clear();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                mAdeptBeanList.add(new CollectKeyValueBean(data.get(i).diseaseId, data.get(i).name));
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
    public void showPlaceholder(Drawable drawable, String message) {
        if (mContentPtrrv != null) {
            // The message passed by the presenter is ignored; the screen always shows its own
            // empty-list text.
            mContentPtrrv.showPlaceholder(drawable, "当前无新申请");
        }
    }

    @Override
    public void hidePlaceholder() {
        if (mContentPtrrv != null) {
            mContentPtrrv.hidePlaceholder();
        }
    }

    @Override
    public void setLoadMore(boolean enable) {
        if (mContentPtrrv != null) {
            // Both flags move together, so pull-up loading works only while the presenter reports
            // more data.
            mContentPtrrv.setHasMoreData(enable);
            mContentPtrrv.setScrollLoadEnabled(enable);
        }
    }

    @Override
    public void loadFinish() {
        if (mContentPtrrv != null) {
            // Both directions are completed because this callback does not say which kind of load
            // has ended.
            mContentPtrrv.onPullDownRefreshComplete();
            mContentPtrrv.onPullUpRefreshComplete();
        }
    }

    @Override
    public void acceptSuccess() {
        // After a bulk accept the list is reloaded like a pull-down with the current filters.
        mAPatientReportPresenter.loadData(false, mType, mDiseaseIds, mTimeSort, 0,1);
    }

    @Override
    public void refuseSuccess() {
        // Same reload as after accept, so refused items drop out of the current filter's results.
        mAPatientReportPresenter.loadData(false, mType, mDiseaseIds, mTimeSort, 0,1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The ButterKnife binding made in onCreateView is released here.
        unbinder.unbind();
    }

    @Override
    public void setOrderCondition(OrderConditionBean orderConditionBean) {

    }
}
