/*
 * Shows one hospital's header details and a two-pane department picker, then opens the
 * booking-source screen for the sub-department the user taps. initViews reads the hospital id from
 * the intent, attaches a presenter and builds the left and right adapters over two lists owned by
 * this activity, and only then asks the presenter for the hospital info and the department list.
 * The presenter answers through setHospitalInfoView and setHospDeptListView. The department
 * callback preselects the first department and fills the right list with its sub-departments.
 * Left-pane clicks move that selection, and right-pane clicks launch the next screen with the
 * hospital id.
 */
package com.eldaza.futang.doctor.module.main.referralplus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.common.weight.MyRecyclerView;
import com.eldaza.futang.doctor.module.main.referral.bean.RegHospitalInfo;
import com.eldaza.futang.doctor.module.main.referralplus.adapter.InqDeptLeftAdapter;
import com.eldaza.futang.doctor.module.main.referralplus.adapter.InqDeptRightAdapter;
import com.eldaza.futang.doctor.module.main.referralplus.bean.PlusHospDeptBean;
import com.eldaza.futang.doctor.module.main.referralplus.presenter.APlusHospDeptPresenter;
import com.eldaza.futang.doctor.module.main.referralplus.presenter.PlusHospDeptPresenterImpl;
import com.eldaza.futang.doctor.module.main.referralplus.view.IPlusHospDeptView;
import com.eldaza.futang.doctor.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class RegHospPlusDeptActivity extends BchBaseActivity implements IPlusHospDeptView {

    @BindView(R.id.commonTitleView)
    CommonTitleView commonTitleView;
    @BindView(R.id.imv_reg_hos_img)
    ImageView imvRegHosImg;
    @BindView(R.id.tv_reg_hos_rule)
    TextView tvRegHosRule;
    @BindView(R.id.tv_reg_hos_name)
    TextView tvRegHosName;
    @BindView(R.id.tv_reg_hos_level)
    TextView tvRegHosLevel;
    @BindView(R.id.tv_reg_hos_label)
    TextView tvRegHosLabel;
    @BindView(R.id.tv_reg_hos_type)
    TextView tvRegHosType;
    @BindView(R.id.rcv_reg_left)
    MyRecyclerView rcvRegLeft;
    @BindView(R.id.rcv_reg_right)
    MyRecyclerView rcvRegRight;
    @BindView(R.id.lin_plus_dept_info)
    LinearLayout linPlusDeptInfo;
    @BindView(R.id.tv_no_plus_dept_info)
    TextView tvNoPlusDeptInfo;

    private APlusHospDeptPresenter mAPlusHospDeptPresenter;
    /**
     * Defaults to 0 when the intent carries no "hospId" extra. The same value feeds both presenter
     * queries and every launch from the right pane.
     */
    int hospId = 0;
    InqDeptLeftAdapter mInqDeptLeftAdapter;
    /**
     * The adapters are built over these two list objects, and every update clears and refills them
     * in place before calling notifyDataSetChanged, rather than assigning new lists.
     */
    List<PlusHospDeptBean> mPlusHospDeptBeanList = new ArrayList<>();
    /**
     * Holds the sub-departments of the currently selected left-pane department; the right adapter
     * is built over it.
     */
    List<PlusHospDeptBean.SubDeptsDTO> mSubDeptsDTOArrayList = new ArrayList<>();
    InqDeptRightAdapter mInqDeptRightAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_hosp_plus_dept);
        ButterKnife.bind(this);

        initViews();
    }

    @Override
    public void initViews() {
        hospId = getIntent().getIntExtra("hospId", 0);
        // The title's right-hand text opens the history list screen; it is hidden by default and
        // shown here.
        commonTitleView.mRightTextTv.setText("历史加班信息");
        commonTitleView.mRightTextTv.setVisibility(View.VISIBLE);

        commonTitleView.mRightTextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RegHospPlusDeptActivity.this,RegPlusHistoryListActivity.class));
            }
        });

        // The presenter is attached to this view before any query is issued at the end of
        // initViews, and onDestroy detaches it.
        mAPlusHospDeptPresenter = new PlusHospDeptPresenterImpl();
        mAPlusHospDeptPresenter.attach(this);
        mAPlusHospDeptPresenter.onCreate(null);

        // The left click listener refers to mInqDeptRightAdapter, which is assigned further down.
        // This is fine because a click can only arrive after initViews has returned.
        mInqDeptLeftAdapter = new InqDeptLeftAdapter(this,mPlusHospDeptBeanList);
        rcvRegLeft.setLayoutManager(new LinearLayoutManager(this));
        rcvRegLeft.setAdapter(mInqDeptLeftAdapter);
        mInqDeptLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every flag is cleared first, so exactly one department stays marked as selected
                // after the click.
                for (int i = 0; i < mPlusHospDeptBeanList.size(); i++) {
                    mPlusHospDeptBeanList.get(i).isSelected = false;
                }
                PlusHospDeptBean mPlusHospDeptBean = mPlusHospDeptBeanList.get(position);
                mPlusHospDeptBean.isSelected = true;

                mSubDeptsDTOArrayList.clear();
                // The selected department's subDepts must be non-null here, because
                // ArrayList.addAll throws on a null collection.
                mSubDeptsDTOArrayList.addAll(mPlusHospDeptBean.subDepts);
                // Both adapters are refreshed: the left one to move the highlight and the right
                // one to show the new sub-departments.
                mInqDeptLeftAdapter.notifyDataSetChanged();
                mInqDeptRightAdapter.notifyDataSetChanged();
            }
        });

        mInqDeptRightAdapter = new InqDeptRightAdapter(this,mSubDeptsDTOArrayList);
        rcvRegRight.setLayoutManager(new LinearLayoutManager(this));
        rcvRegRight.setAdapter(mInqDeptRightAdapter);
        mInqDeptRightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mSubDeptsDTOArrayList, which holds the same rows the right
                // adapter shows. The tapped sub-department's id and name go to the next screen
                // together with hospId.
                PlusHospDeptBean.SubDeptsDTO mSubDeptsDTO = mSubDeptsDTOArrayList.get(position);
                ActivityJumpUtils.openRegPlusSourceActivity(getActivity(),hospId,mSubDeptsDTO.hospDeptId,mSubDeptsDTO.hospDeptName);
            }
        });
        // Both requests are sent only after the adapters and their listeners exist, so whichever
        // callback arrives first finds the lists ready to fill.
        mAPlusHospDeptPresenter.getHospitalInfo(hospId);
        mAPlusHospDeptPresenter.queryRefHospDept(hospId);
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
    public void setHospitalInfoView(RegHospitalInfo mRegHospitalInfo) {
        // A null result leaves the header exactly as the layout defines it.
        if (mRegHospitalInfo == null) {
            return;
        }

        // Each bound view is null-checked before use, so a callback never touches a view field
        // that holds null.
        if(imvRegHosImg != null){
            GlideUtils.loadRoundCornersImage(this, mRegHospitalInfo.iconUrl, imvRegHosImg, 6,
                    1);
        }
        if(tvRegHosName != null){
            tvRegHosName.setText(mRegHospitalInfo.hospName);
        }
        if(tvRegHosLevel != null) {
            // 实力
            tvRegHosLevel.setText(mRegHospitalInfo.medLevelName);
            // Each of the three tags is hidden when its text is null or empty. For example, an
            // empty medLevelName sets the text and then makes that tag GONE.
            if (TextUtils.isEmpty(mRegHospitalInfo.medLevelName)) {
                tvRegHosLevel.setVisibility(View.GONE);
            } else {
                tvRegHosLevel.setVisibility(View.VISIBLE);
            }
        }
        // 性质
        if(tvRegHosLabel != null) {
            tvRegHosLabel.setText(mRegHospitalInfo.medTypeName);
            if (TextUtils.isEmpty(mRegHospitalInfo.medTypeName)) {
                tvRegHosLabel.setVisibility(View.GONE);
            } else {
                tvRegHosLabel.setVisibility(View.VISIBLE);
            }
        }
        // 类型
        if(tvRegHosType != null) {
            tvRegHosType.setText(mRegHospitalInfo.economicTypeName);
            if (TextUtils.isEmpty(mRegHospitalInfo.economicTypeName)) {
                tvRegHosType.setVisibility(View.GONE);
            } else {
                tvRegHosType.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setHospDeptListView(List<PlusHospDeptBean> mPlusHospDeptBeanList) {
        // A null list is ignored and keeps the previous contents and visibility. An empty list
        // hides the two panes and shows the no-info text instead.
        if(mPlusHospDeptBeanList != null){
            this.mPlusHospDeptBeanList.clear();
            this.mPlusHospDeptBeanList.addAll(mPlusHospDeptBeanList);
            if (this.mPlusHospDeptBeanList.size() > 0) {
                linPlusDeptInfo.setVisibility(View.VISIBLE);
                tvNoPlusDeptInfo.setVisibility(View.GONE);

                // The first department is selected automatically, so the right pane is never empty
                // while departments exist.
                PlusHospDeptBean mPlusHospDeptBean = this.mPlusHospDeptBeanList.get(0);
                mPlusHospDeptBean.isSelected = true;
                mSubDeptsDTOArrayList.clear();
                mSubDeptsDTOArrayList.addAll(mPlusHospDeptBean.subDepts);
                mInqDeptLeftAdapter.notifyDataSetChanged();
                mInqDeptRightAdapter.notifyDataSetChanged();

            } else {
                linPlusDeptInfo.setVisibility(View.GONE);
                tvNoPlusDeptInfo.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached and destroyed before super.onDestroy runs.
        mAPlusHospDeptPresenter.detach();
        mAPlusHospDeptPresenter.onDestroy();
        super.onDestroy();
    }
}
