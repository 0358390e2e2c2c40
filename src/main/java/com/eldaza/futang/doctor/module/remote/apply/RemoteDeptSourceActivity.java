/*
 * Shows the clinic sources of one department in a pull-to-refresh list and lets the user request a
 * remote consultation with the doctor of a tapped row. The list is loaded by the presenter, which
 * calls back through the view methods here: setData, loadFinish, setLoadMore and the placeholder
 * methods. A tap asks the presenter for the doctor's appointment info, and the result opens a
 * bottom dialog whose accept button goes on to the order confirmation screen. The list reloads on
 * every onResume.
 */
package com.eldaza.futang.doctor.module.remote.apply;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.adapter.SmartRecyclerAdapter;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshBase;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.common.dialog.CustomDialog;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.remote.apply.adapter.RemoteDeptSourceAdapter;
import com.eldaza.futang.doctor.module.remote.apply.bean.DeptSourceBean;
import com.eldaza.futang.doctor.module.remote.apply.bean.DoctorAptInfoBean;
import com.eldaza.futang.doctor.module.remote.apply.persenter.ARemoteDeptSourcePresenter;
import com.eldaza.futang.doctor.module.remote.apply.persenter.RemoteDeptSourcePresenterImpl;
import com.eldaza.futang.doctor.module.remote.apply.view.IRemoteDeptSourceView;
import com.eldaza.futang.doctor.utils.DateUtils;
import com.eldaza.futang.doctor.utils.DoctorDialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 远程科室门诊
 */
public class RemoteDeptSourceActivity extends BchBaseActivity implements IRemoteDeptSourceView {

    @BindView(R.id.ctv_remote_title)
    CommonTitleView commonTitleView;
    @BindView(R.id.consultation_history_list_RecyclerView)
    PullToRefreshRecycleView mContentPtrrv;

    /**
     * Shared backing list for the adapter and the item click handler; setData refills this same
     * instance, so the adapter and the position lookup always see the current rows.
     */
    private List<DeptSourceBean> mHospitalList = new ArrayList();
    private ARemoteDeptSourcePresenter mARemoteDeptSourcePresenter;
    private RemoteDeptSourceAdapter mRemoteDeptSourceAdapter;
    // 医院的id
    private int hospitalId;
    // 科室 id
    private int deptId;
    // 科室名称
    private String deptName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_dept_source_list);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because initViews dereferences the bound title and list
        // views.
        initViews();
    }

    @Override
    public void initViews() {
        // Missing extras give 0 for both ids and null for the department name.
        hospitalId = getIntent().getIntExtra("HospitalId", 0);
        deptId = getIntent().getIntExtra("DeptId", 0);
        deptName = getIntent().getStringExtra("DeptName");
        commonTitleView.mMiddleTextTv.setText(deptName);
        commonTitleView.mRightTextTv.setVisibility(View.VISIBLE);
        commonTitleView.mRightTextTv.setTextColor(getResources().getColor(R.color.patient_text_color));
        commonTitleView.mRightTextTv.setText(DateUtils.getTimeNowFormatMonth());
        mARemoteDeptSourcePresenter = new RemoteDeptSourcePresenterImpl();
        // The view is attached before the presenter's onCreate, so the presenter already has its
        // view when it starts.
        mARemoteDeptSourcePresenter.attach(this);
        mARemoteDeptSourcePresenter.onCreate(null);
        // Pull-up and scroll loading start disabled; setLoadMore turns them on only when the
        // presenter reports more data.
        mContentPtrrv.setPullLoadEnabled(false);
        mContentPtrrv.setHasMoreData(false);
        mContentPtrrv.setScrollLoadEnabled(false);
        RecyclerView recyclerView = mContentPtrrv.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        mContentPtrrv.setCurLastUpdatedLabel();
        mRemoteDeptSourceAdapter = new RemoteDeptSourceAdapter(mHospitalList, this);
        // The department adapter is wrapped for the RecyclerView, but setData notifies the inner
        // adapter directly.
        recyclerView.setAdapter(new SmartRecyclerAdapter(mRemoteDeptSourceAdapter));
        mRemoteDeptSourceAdapter.setOnItemClickListener(new RemoteDeptSourceAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // The position indexes mHospitalList, so it is only valid while the adapter shows
                // that same list.
                DeptSourceBean deptSourceBean = mHospitalList.get(position);
                mARemoteDeptSourcePresenter.queryDoctorAptInfo(deptSourceBean.getDoctorId());
            }
        });

        mContentPtrrv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull-down requests with false and pull-up with true, always for the department
                // id taken from the intent.
                mARemoteDeptSourcePresenter.getDeptSourceLists(false, deptId);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                mARemoteDeptSourcePresenter.getDeptSourceLists(true, deptId);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mContentPtrrv != null) {
            // Triggers a refresh on every resume, so the list is fetched on first display and
            // again when the user returns, for example from the order screen.
            mContentPtrrv.doPullRefreshing(true, 500);

        }
    }


    @Override
    public void updateLoadTime() {
        if (mContentPtrrv != null) {
            mContentPtrrv.setCurLastUpdatedLabel();
        }
    }
    @Override
    public void showPlaceholder(Drawable icon, String text) {

        if (mContentPtrrv != null) {
            mContentPtrrv.showPlaceholder(icon, text);
        }
    }

    @Override
    public void hidePlaceholder() {

        if (mContentPtrrv != null) {
            mContentPtrrv.hidePlaceholder();
        }
    }

    @Override
    public void setLoadMore(boolean hasMore) {
        // Both flags follow hasMore together, so with no more data neither a pull-up nor a scroll
        // to the end can request another page.
        if (mContentPtrrv != null) {
            mContentPtrrv.setHasMoreData(hasMore);
            mContentPtrrv.setScrollLoadEnabled(hasMore);
        }

    }

    @Override
    public void loadFinish() {
        if (mContentPtrrv != null) {
            // Both directions are completed because this callback does not know which gesture
            // started the load.
            mContentPtrrv.onPullDownRefreshComplete();
            mContentPtrrv.onPullUpRefreshComplete();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void setDoctorAptInfoBean(DoctorAptInfoBean doctorAptInfoBean) {
        // A null result is ignored and no dialog appears.
        if (doctorAptInfoBean != null) {
            showAcceptDialog(doctorAptInfoBean);
        }
    }

    @Override
    public void setDoctorAptError(String msg) {
        // An empty or null message shows nothing.
        if(!TextUtils.isEmpty(msg)){
            DoctorDialogUtils.showErrorDialog(this,msg);
        }
    }

    //申请远程会诊弹窗
    private CustomDialog mCustomAcceptDialog;

    /**
     * The dialog is built once and reused; getViews returns the views in the order of the id
     * array, so index 0 is the name, 1 the title, 2 the time, 3 the price, 4 the accept button and
     * 5 the notice label, while image_close is handled only through its id in the click listener.
     */
    public void showAcceptDialog(DoctorAptInfoBean doctorAptInfoBean) {
        if (mCustomAcceptDialog == null) {
            mCustomAcceptDialog = new CustomDialog(getActivity(), R.layout.layout_remote_accept_dialog_view, new int[]{R.id.tv_dialog_doctor_name, R.id.tv_dialog_doctor_prof_title,
                    R.id.tv_dialog_doctor_time, R.id.tv_dialog_doctor_price, R.id.tv_remote_order_accept,R.id.tv_noticeLabel, R.id.image_close}, 0, true, true, Gravity.BOTTOM);
        }
        // The dialog is shown before its texts are filled, and the texts are rewritten on every
        // call, so a reused dialog shows the latest doctor.
        if (!mCustomAcceptDialog.isShowing()) {
            mCustomAcceptDialog.show();
        }
        TextView tv_dialog_doctor_name = (TextView) mCustomAcceptDialog.getViews().get(0);
        TextView tv_dialog_doctor_prof_title = (TextView) mCustomAcceptDialog.getViews().get(1);
        TextView tv_dialog_doctor_time = (TextView) mCustomAcceptDialog.getViews().get(2);
        TextView tv_dialog_doctor_price = (TextView) mCustomAcceptDialog.getViews().get(3);
        TextView tv_remote_order_accept = (TextView) mCustomAcceptDialog.getViews().get(4);
        TextView tv_noticeLabel = (TextView) mCustomAcceptDialog.getViews().get(5);

        tv_dialog_doctor_name.setText(doctorAptInfoBean.getDoctorName());
        tv_dialog_doctor_prof_title.setText(doctorAptInfoBean.getHospProfTitle());
        tv_dialog_doctor_time.setText(doctorAptInfoBean.getAptDateLabel());
        // The amount is prefixed with the yuan sign, so an amount of 50 shows as "¥50".
        tv_dialog_doctor_price.setText("¥" + doctorAptInfoBean.getAmount());

        // Only aptEnable equal to 1 enables and selects the accept button and shows the notice;
        // any other value disables the button and hides the notice.
        if(doctorAptInfoBean.getAptEnable() == 1){
            tv_remote_order_accept.setText("申请当前时间远程会诊");
            tv_remote_order_accept.setEnabled(true);
            tv_remote_order_accept.setSelected(true);
            tv_noticeLabel.setVisibility(View.VISIBLE);
            tv_noticeLabel.setText(doctorAptInfoBean.getNoticeLabel());

        }else{
            tv_remote_order_accept.setEnabled(false);
            tv_remote_order_accept.setSelected(false);
            tv_noticeLabel.setVisibility(View.GONE);
            tv_remote_order_accept.setText("当前时间段无法申请远程会诊");
        }


        // The listener is replaced on every call, so the accept button always sends the
        // doctorAptInfoBean passed most recently.
        mCustomAcceptDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CustomDialog customDialog, View v) {
                int id = v.getId();
                if (id == R.id.image_close) {
                    mCustomAcceptDialog.dismiss();
                } else if (id == R.id.tv_remote_order_accept) {
                    // The confirmation screen gets the same bean that filled the dialog, and the
                    // dialog is dismissed after the screen is opened.
                    ActivityJumpUtils.openRemoteOrderConfirmActivity(RemoteDeptSourceActivity.this, doctorAptInfoBean);
                    mCustomAcceptDialog.dismiss();
                }
            }
        });

    }

    @Override
    public void onStartLoading() {
        showLoading();
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }

    @Override
    public void setData(List<DeptSourceBean> deptSourceBeans) {
        // Replaces the rows in place rather than appending, so each refresh shows only the latest
        // result.
        this.mHospitalList.clear();
        this.mHospitalList.addAll(deptSourceBeans);
        this.mRemoteDeptSourceAdapter.notifyDataSetChanged();
    }

}
