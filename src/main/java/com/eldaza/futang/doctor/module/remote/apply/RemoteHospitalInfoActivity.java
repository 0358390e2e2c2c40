/*
 * Shows one hospital's details and a two-level department picker for a consultation request, then
 * opens the next screen for a chosen sub-department. onCreate binds the views, then initViews
 * reads the hospital id from the intent, attaches a presenter and asks it for the hospital info
 * and the department tree. The presenter answers through setHospitalInfoView and setHospitalDepts,
 * which fill mHospital and the two lists. mAddressBean holds the top-level departments shown on
 * the left, and mAddressChildBean backs the right list and is refilled in place whenever a left
 * item is picked. An app bar offset listener switches the title between a fixed label and the
 * hospital name.
 */
package com.eldaza.futang.doctor.module.remote.apply;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.common.weight.MyRecyclerView;
import com.eldaza.futang.doctor.module.main.referral.adapter.InqDeptScreenChildPopAdapter;
import com.eldaza.futang.doctor.module.main.referral.adapter.InqDeptScreenPopAdapter;
import com.eldaza.futang.doctor.module.main.referral.bean.InqCollectKeyValueBean;
import com.eldaza.futang.doctor.module.main.referral.bean.InqStandardScreenBean;
import com.eldaza.futang.doctor.module.main.referral.bean.RegHospital;
import com.eldaza.futang.doctor.module.main.referral.bean.RegHospitalDepts;
import com.eldaza.futang.doctor.module.main.referral.bean.RegHospitalInfo;
import com.eldaza.futang.doctor.module.remote.apply.persenter.AConsultationHospPresenter;
import com.eldaza.futang.doctor.module.remote.apply.persenter.ConsultationHospPresenterImpl;
import com.eldaza.futang.doctor.module.remote.apply.view.IConsultationHospView;
import com.eldaza.futang.doctor.utils.GlideUtils;
import com.eldaza.futang.doctor.utils.StringUtil;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

public class RemoteHospitalInfoActivity extends BchBaseActivity implements IConsultationHospView {
    /**
     * The starting value is replaced in initViews by the intent extra, which yields 0 when the
     * extra is absent. The result goes to both presenter requests and to the next screen.
     */
    int hospitalId = 2;
    @BindView(R.id.appbar_registration_home_title)
    AppBarLayout mAppbarRegistrationHomeTitle;
    @BindView(R.id.imv_reg_hos_img)
    ImageView imvRegHosImg;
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
    @BindView(R.id.commonTitleView)
    CommonTitleView commonTitleView;
    /**
     * Top-level departments in server order, backing the left adapter; entry 0 starts selected.
     */
    private List<InqStandardScreenBean> mAddressBean = new ArrayList<>();
    private InqDeptScreenPopAdapter mStandardScreenPopAdapter;
    private InqDeptScreenChildPopAdapter mStandardScreenChildPopAdapter;
    /**
     * Always the same list object, handed to the child adapter in initData; it is cleared and
     * refilled rather than reassigned.
     */
    private List<InqCollectKeyValueBean> mAddressChildBean = new ArrayList<>();
    /**
     * Stays null until hospital info arrives. Until then, the collapsed-title update and the
     * sub-department jump are skipped.
     */
    private RegHospitalInfo mHospital;
    private AConsultationHospPresenter mAConsultationHospPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_hospital_info);
        ButterKnife.bind(this);
        initViews();
    }


    @Override
    public void initViews() {
        hospitalId = getIntent().getIntExtra("HospitalId", 0);
        // The presenter must exist and be attached before the two requests below, which
        // dereference it.
        initPresenter();
        // The info and department requests are issued back to back and handled independently. A
        // sub-department tap before the info reply arrives only changes the selection.
        mAConsultationHospPresenter.getHospitalInfo(hospitalId);
        mAConsultationHospPresenter.getHospitalDepts(hospitalId);
        initListener();
    }

    private void initPresenter() {
        mAConsultationHospPresenter = new ConsultationHospPresenterImpl();
        mAConsultationHospPresenter.attach(this);
        // Null is passed because the presenter gets no saved state from this screen.
        mAConsultationHospPresenter.onCreate(null);
    }

    private void initListener() {
        mAppbarRegistrationHomeTitle.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when fully expanded, and its absolute value reaches
                // getTotalScrollRange when fully collapsed. Partial offsets leave the title
                // unchanged.
                if (Math.abs(verticalOffset) == 0) {//状态  完全展开
                    commonTitleView.mMiddleTextTv.setText("选择会诊科室");
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {//状态 完全折叠
                    // The name goes through StringUtil.limitText with a limit of 7 before it is
                    // shown.
                    if (mHospital != null)
                        commonTitleView.mMiddleTextTv.setText(StringUtil.limitText(mHospital.hospName, 7));
                }
            }
        });
    }

    private void initHospitalInfoView(RegHospitalInfo hospitalInfo) {
        // A null info object leaves the screen and mHospital as they were.
        if (hospitalInfo == null) {
            return;
        }
        mHospital = hospitalInfo;
        // Each bound view is null-checked before use.
        if (imvRegHosImg != null)
            GlideUtils.loadRoundImage(this, hospitalInfo.iconUrl, imvRegHosImg);
        if (tvRegHosName != null)
            tvRegHosName.setText(hospitalInfo.hospName);
        if (tvRegHosLevel != null) {
            tvRegHosLevel.setText(hospitalInfo.medLevelName);
            // Each of the three tags is hidden when its text is null or empty; for example, an
            // empty medLevelName sets the level view to GONE.
            if (TextUtils.isEmpty(hospitalInfo.medLevelName)) {
                tvRegHosLevel.setVisibility(View.GONE);
            } else {
                tvRegHosLevel.setVisibility(View.VISIBLE);
            }
        }

        if (tvRegHosLabel != null) {
            tvRegHosLabel.setText(hospitalInfo.medTypeName);
            if (TextUtils.isEmpty(hospitalInfo.medTypeName)) {
                tvRegHosLabel.setVisibility(View.GONE);
            } else {
                tvRegHosLabel.setVisibility(View.VISIBLE);
            }
        }
        if (tvRegHosType != null) {
            tvRegHosType.setText(hospitalInfo.economicTypeName);

            if (TextUtils.isEmpty(hospitalInfo.economicTypeName)) {
                tvRegHosType.setVisibility(View.GONE);
            } else {
                tvRegHosType.setVisibility(View.VISIBLE);
            }
        }
    }

    void initData(List<RegHospitalDepts> regHospitalDeptsList) {
        // Returns early on a null or empty list, leaving any earlier adapters and lists untouched.
        if (regHospitalDeptsList == null || regHospitalDeptsList.size() == 0) {
            return;
        }
        mAddressBean.clear();
        for (int i = 0; i < regHospitalDeptsList.size(); i++) {
            // Each group gets its own child list, which stays empty when subDepts is null or
            // empty, so every built group has a non-null child list.
            InqStandardScreenBean collectGroup = new InqStandardScreenBean(regHospitalDeptsList.get(i).hospDeptId, regHospitalDeptsList.get(i).hospDeptName);
            List<InqCollectKeyValueBean> collectChildList = new ArrayList<>();
            if (regHospitalDeptsList.get(i).subDepts != null && regHospitalDeptsList.get(i).subDepts.size() != 0) {
                for (int j = 0; j < regHospitalDeptsList.get(i).subDepts.size(); j++) {
                    InqCollectKeyValueBean collectChild = new InqCollectKeyValueBean(regHospitalDeptsList.get(i).subDepts.get(j).hospDeptId, regHospitalDeptsList.get(i).subDepts.get(j).hospDeptName);
                    collectChildList.add(collectChild);
                }
            }
            collectGroup.setCollectChildBeans(collectChildList);
            mAddressBean.add(collectGroup);
        }
        // Pre-selects the first group so the left highlight matches the children shown on the
        // right by default.
        if (mAddressBean.size() != 0)
            mAddressBean.get(0).setSelected(true);

        // A fresh adapter is created on every call; the listener reads the fields rather than
        // captured copies.
        mStandardScreenPopAdapter = new InqDeptScreenPopAdapter(this, mAddressBean);
        mStandardScreenPopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Keeps a single selection: all groups are cleared, then the tapped one is marked.
                for (int i = 0; i < mAddressBean.size(); i++) {
                    mAddressBean.get(i).setSelected(false);
                }
                mAddressBean.get(position).setSelected(true);
                mStandardScreenPopAdapter.notifyDataSetChanged();

                // The child adapter is null only if initData has not reached its creation below.
                if (mAddressBean.get(position).getCollectChildBeans() == null || mStandardScreenChildPopAdapter == null) {
                    return;
                }
                mAddressChildBean.clear();
                // Clears the group's child selection flags before copying them in, so a revisited
                // group shows no child selected.
                if (mAddressBean.get(position) != null && mAddressBean.get(position).getCollectChildBeans() != null) {
                    for (int i = 0; i < mAddressBean.get(position).getCollectChildBeans().size(); i++) {
                        mAddressBean.get(position).getCollectChildBeans().get(i).setSelected(false);
                    }
                }

                // The right list now holds the same bean objects as the chosen group, so later
                // child flag changes write through to that group.
                mAddressChildBean.addAll(mAddressBean.get(position).getCollectChildBeans());
                mStandardScreenChildPopAdapter.notifyDataSetChanged();
            }
        });

        rcvRegLeft.setLayoutManager(new LinearLayoutManager(this));
        rcvRegLeft.setAdapter(mStandardScreenPopAdapter);

        //默认展示第一个科室的子科室
        if (mAddressBean == null || mAddressBean.size() <= 0 || mAddressBean.get(0) == null || mAddressBean.get(0).getCollectChildBeans() == null) {
            return;
        }
        List<InqCollectKeyValueBean> collectChildBeans = mAddressBean.get(0).getCollectChildBeans();
        mAddressChildBean.clear();
        mAddressChildBean.addAll(collectChildBeans);

        mStandardScreenChildPopAdapter = new InqDeptScreenChildPopAdapter(this, mAddressChildBean);
        mStandardScreenChildPopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection again: every child is unmarked, then the tapped one is marked
                // before the jump.
                for (int i = 0; i < mAddressChildBean.size(); i++) {
                    mAddressChildBean.get(i).isSelected = false;
                }
                mAddressChildBean.get(position).isSelected = true;
                mStandardScreenChildPopAdapter.notifyDataSetChanged();
                // The jump passes hospitalId with the child's id and content. It runs only after
                // hospital info has loaded.
                if (mHospital != null)
                    ActivityJumpUtils.openRemoteDeptSourceActivity(RemoteHospitalInfoActivity.this, hospitalId, mAddressChildBean.get(position).id, mAddressChildBean.get(position).content);
            }
        });
        rcvRegRight.setLayoutManager(new LinearLayoutManager(this));
        rcvRegRight.setAdapter(mStandardScreenChildPopAdapter);
    }

    @Override
    protected void onDestroy() {
        // The presenter's onDestroy runs before detach, while it still holds this view.
        super.onDestroy();
        if (mAConsultationHospPresenter != null) {
            mAConsultationHospPresenter.onDestroy();
            mAConsultationHospPresenter.detach();
        }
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
    public Activity getActivity() {
        return this;
    }

    @Override
    public void setHospitalInfoView(BasicResponse<RegHospitalInfo> resHospitalBasicResponse) {
        //医院详情
        if (resHospitalBasicResponse != null) {
            initHospitalInfoView(resHospitalBasicResponse.getData());
        }

    }

    @Override
    public void setHospitalDepts(BasicResponse<List<RegHospitalDepts>> regHospitalDeptsBasicResponse) {
        //科室
        initData(regHospitalDeptsBasicResponse.getData());
    }

    @Override
    public void setRegHospitals(List<RegHospital> data) {
        //医院列表
    }

    /**
     * The remaining view callbacks do nothing on this screen.
     */
    @Override
    public void updateLoadTime() {

    }

    @Override
    public void hidePlaceholder() {

    }

    @Override
    public void showPlaceholder(Drawable errImg, String str) {

    }

    @Override
    public void loadFinish() {

    }
}
