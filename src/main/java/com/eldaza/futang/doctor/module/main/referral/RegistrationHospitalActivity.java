/*
 * Shows one hospital's details and a two-column department picker, and opens the chosen
 * sub-department's screen. onCreate binds the views and calls initViews, which reads the hospital
 * id from the launching intent, attaches the presenter and asks it for the hospital info and the
 * department list. The presenter answers through setHospitalInfoView and setHospitalDepts. The
 * info callback stores mHospital, which the title-bar scroll listener and the sub-department click
 * both read. initData builds a left list of top departments and a right list of the selected one's
 * sub-departments; both right-side paths work on the shared mAddressChildBean.
 */
package com.eldaza.futang.doctor.module.main.referral;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.util.ToastUtils;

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
import com.eldaza.futang.doctor.module.main.referral.bean.RegHospitalDepts;
import com.eldaza.futang.doctor.module.main.referral.bean.RegHospitalInfo;
import com.eldaza.futang.doctor.module.main.referral.presenter.ARegHospitalPresenter;
import com.eldaza.futang.doctor.module.main.referral.presenter.RegHospitalPresenterImpl;
import com.eldaza.futang.doctor.module.main.referral.view.IRegistrationHospitalView;
import com.eldaza.futang.doctor.utils.Article;
import com.eldaza.futang.doctor.utils.GlideUtils;
import com.eldaza.futang.doctor.utils.ProtocolHelper;
import com.eldaza.futang.doctor.utils.StringUtil;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements IRegistrationHospitalView, so the presenter can switch the loading indicator, get the
 * Activity through getActivity, and deliver both responses back to this screen.
 */
public class RegistrationHospitalActivity extends BchBaseActivity implements IRegistrationHospitalView {

    @BindView(R.id.commonTitleView)
    CommonTitleView commonTitleView;
    @BindView(R.id.appbar_registration_home_title)
    AppBarLayout mAppbarRegistrationHomeTitle;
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

    /**
     * initViews replaces this with the intent extra "HospitalId", which is 0 when the extra is
     * absent. onClick chooses the rules document by this id: 2 and 1 each have one, and any other
     * id does nothing.
     */
    int hospitalId = 2;//医院Id

    private ARegHospitalPresenter mARegHospitalPresenter;
    /**
     * Left column items, one per top-level department; the click handlers keep exactly one of them
     * marked selected.
     */
    private List<InqStandardScreenBean> mAddressBean = new ArrayList<>();
    /**
     * Right column's backing list. The child adapter is built over this same list object, so a
     * left click clears and refills it rather than replacing it.
     */
    private List<InqCollectKeyValueBean> mAddressChildBean = new ArrayList<>();
    /**
     * Stays null until hospital info arrives; the collapsed title and the sub-department jump are
     * both skipped while it is null.
     */
    private RegHospitalInfo mHospital;
    private InqDeptScreenPopAdapter mStandardScreenPopAdapter;
    private InqDeptScreenChildPopAdapter mStandardScreenChildPopAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_hospital);
        // Binding comes before initViews, because initListener and the presenter callbacks use the
        // bound views.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        hospitalId = getIntent().getIntExtra("HospitalId", 0);
        initPresenter();
        mARegHospitalPresenter.getHospitalInfo(hospitalId);
        mARegHospitalPresenter.getHospitalDepts(hospitalId);
        initListener();
    }

    /**
     * The view is attached before the presenter's own onCreate. onDestroy reverses this, calling
     * onDestroy and then detach, before the activity's teardown.
     */
    private void initPresenter() {
        mARegHospitalPresenter = new RegHospitalPresenterImpl();
        mARegHospitalPresenter.attach(this);
        mARegHospitalPresenter.onCreate(null);
    }

    @Override
    protected void onDestroy() {
        // The presenter exists only once initViews has run, hence the null check.
        if (mARegHospitalPresenter != null) {
            mARegHospitalPresenter.onDestroy();
            mARegHospitalPresenter.detach();
        }
        super.onDestroy();
    }

    private void initListener() {
        mAppbarRegistrationHomeTitle.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means the app bar is fully expanded, so the fixed title is shown.
                // An absolute offset at or beyond the total scroll range means it is fully
                // collapsed, so the hospital name is shown, cut by StringUtil.limitText to 7. For
                // example, with a range of 300, an offset of -300 shows the name; -100 matches one
                // of the empty branches and leaves the title as it was.
                if (verticalOffset == 0) {
                    commonTitleView.mMiddleTextTv.setText("预约挂号");
                } else {
                    if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                        if (mHospital != null) {
                            commonTitleView.mMiddleTextTv.setText(StringUtil.limitText(mHospital.hospName, 7));
                        }
                    } else if (Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange() &&
                            Math.abs(verticalOffset) > appBarLayout.getTotalScrollRange() / 2) {


                    } else if (Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange() &&
                            Math.abs(verticalOffset) <= appBarLayout.getTotalScrollRange() / 2) {

                    }
                }
            }
        });
    }


    /**
     * A null item is ignored, and mHospital keeps any earlier value. Each view is null-checked
     * before it is filled.
     */
    private void initHospitalInfoView(RegHospitalInfo item) {
        if (null == item) {
            return;
        }
        mHospital = item;
        if (null != imvRegHosImg) {
            GlideUtils.loadRoundCornersImage(this, item.iconUrl, imvRegHosImg, 6, 1);
        }

        if (null != tvRegHosName) {
            tvRegHosName.setText(item.hospName);
        }

        if (null != tvRegHosLevel) {
            tvRegHosLevel.setText(item.medLevelName);
            // Empty or null text hides the chip with GONE, so it takes no space. A later non-empty
            // value makes it visible again. The label and type chips below follow the same rule.
            if (TextUtils.isEmpty(item.medLevelName)) {
                tvRegHosLevel.setVisibility(View.GONE);
            } else {
                tvRegHosLevel.setVisibility(View.VISIBLE);
            }
        }
        if (null != tvRegHosLabel) {
            tvRegHosLabel.setText(item.medTypeName);
            if (TextUtils.isEmpty(item.medTypeName)) {
                tvRegHosLabel.setVisibility(View.GONE);
            } else {
                tvRegHosLabel.setVisibility(View.VISIBLE);
            }
        }
        if (null != tvRegHosType) {
            tvRegHosType.setText(item.economicTypeName);
            if (TextUtils.isEmpty(item.economicTypeName)) {
                tvRegHosType.setVisibility(View.GONE);
            } else {
                tvRegHosType.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Converts departments into left-column beans, each carrying its sub-departments as child
     * beans. A null or empty list returns early, leaving any earlier lists and adapters as they
     * were.
     */
    void initData(List<RegHospitalDepts> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        // Clearing first keeps a repeated call from appending a second copy of the departments.
        mAddressBean.clear();
        for (int i = 0; i < list.size(); i++) {
            InqStandardScreenBean inqStandardScreenBean = new InqStandardScreenBean(list.get(i).hospDeptId, list.get(i).hospDeptName);
            List<InqCollectKeyValueBean> inqCollectKeyValueBeans = new ArrayList<>();
            // A department with null or no sub-departments still gets an empty list, so
            // getCollectChildBeans is non-null for every bean built here.
            if (list.get(i).subDepts != null && list.get(i).subDepts.size() != 0) {
                for (int j = 0; j < list.get(i).subDepts.size(); j++) {
                    inqCollectKeyValueBeans.add(new InqCollectKeyValueBean(list.get(i).subDepts.get(j).hospDeptId, list.get(i).subDepts.get(j).hospDeptName));
                }
            }
            inqStandardScreenBean.setCollectChildBeans(inqCollectKeyValueBeans);
            mAddressBean.add(inqStandardScreenBean);
        }
        // The first department starts selected, matching the right column, which initially shows
        // that department's children.
        if (mAddressBean.size() != 0) {
            mAddressBean.get(0).setSelected(true);
        }
        mStandardScreenPopAdapter = new InqDeptScreenPopAdapter(this, mAddressBean);
        mStandardScreenPopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < mAddressBean.size(); i++) {
                    mAddressBean.get(i).setSelected(false);
                }
                mAddressBean.get(position).setSelected(true);
                mStandardScreenPopAdapter.notifyDataSetChanged();
                if (mAddressBean.get(position).getCollectChildBeans() != null) {
                    if (mStandardScreenChildPopAdapter != null) {
                        mAddressChildBean.clear();
                        if (mAddressBean.get(position) != null && mAddressBean.get(position).getCollectChildBeans() != null) {
                            for (int i = 0; i < mAddressBean.get(position).getCollectChildBeans().size(); i++) {
                                // The children's selected flags are reset first, so a
                                // sub-department picked earlier under this department is not shown
                                // highlighted when it comes back.
                                mAddressBean.get(position).getCollectChildBeans().get(i).setSelected(false);
                            }
                        }
                        // Fills the same list object the child adapter holds, so
                        // notifyDataSetChanged is enough to redraw it.
                        mAddressChildBean.addAll(mAddressBean.get(position).getCollectChildBeans());
                        mStandardScreenChildPopAdapter.notifyDataSetChanged();
                    }
                }

            }
        });
        rcvRegLeft.setLayoutManager(new LinearLayoutManager(this));
        rcvRegLeft.setAdapter(mStandardScreenPopAdapter);

        // Each bean was given a non-null child list above, so these checks pass whenever the list
        // is non-empty. The child adapter then starts with department 0's children.
        if (mAddressBean.size() > 0) {
            if (mAddressBean.get(0) != null) {
                if (mAddressBean.get(0).getCollectChildBeans() != null) {
                    List<InqCollectKeyValueBean> mDateListChild = mAddressBean.get(0).getCollectChildBeans();
                    mAddressChildBean.clear();
                    mAddressChildBean.addAll(mDateListChild);
                    mStandardScreenChildPopAdapter = new InqDeptScreenChildPopAdapter(this, mAddressChildBean);
                    mStandardScreenChildPopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Marks only the tapped sub-department, then opens its screen with the
                            // hospital id and name plus the sub-department's id and name.
                            for (int i = 0; i < mAddressChildBean.size(); i++) {
                                mAddressChildBean.get(i).isSelected = false;
                            }
                            mAddressChildBean.get(position).isSelected = true;
                            mStandardScreenChildPopAdapter.notifyDataSetChanged();

                            if (mHospital != null) {
                                ActivityJumpUtils.openRegSourceDept(RegistrationHospitalActivity.this, hospitalId, mHospital.hospName, mAddressChildBean.get(position).id, mAddressChildBean.get(position).content, 0);
                            }
                        }
                    });
                    rcvRegRight.setLayoutManager(new LinearLayoutManager(this));
                    rcvRegRight.setAdapter(mStandardScreenChildPopAdapter);
                }
            }
        }
    }

    /**
     * Three views are routed here, but only the rules text acts; clicks on the image or the name
     * fall through the switch.
     */
    @OnClick({R.id.imv_reg_hos_img, R.id.tv_reg_hos_name, R.id.tv_reg_hos_rule})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_reg_hos_rule: {
                // Each known hospital id loads its own rules document. On success, a non-null
                // article opens its contentUrl in the web screen; on error, the message is shown
                // as a toast.
                if (2 == hospitalId) {
                    ProtocolHelper.getInstance().load(this, ProtocolHelper.ProtocoConstEnum.QILU_REG_RULE, new ProtocolHelper.OnProtocolCallback() {
                        @Override
                        public void onSuccess(boolean isFromCache, Article article) {
                            if (article != null) {
                                ActivityJumpUtils.openHomeWebActivity(RegistrationHospitalActivity.this, article.contentUrl);
                            }
                        }

                        @Override
                        public void onError(String error) {
                            ToastUtils.show(error);
                        }
                    });
                } else if (1 == hospitalId) {
                    ProtocolHelper.getInstance().load(this, ProtocolHelper.ProtocoConstEnum.BCH_REG_RULE, new ProtocolHelper.OnProtocolCallback() {
                        @Override
                        public void onSuccess(boolean isFromCache, Article article) {
                            if (article != null) {
                                ActivityJumpUtils.openHomeWebActivity(RegistrationHospitalActivity.this, article.contentUrl);
                            }
                        }

                        @Override
                        public void onError(String error) {
                            ToastUtils.show(error);
                        }
                    });
                }
                break;
            }

        }
    }

    @Override
    public void onStartLoading() {
        showLoading(this, "发表中。。。");
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * A null response is ignored. A null payload is handled by initHospitalInfoView's own null
     * check.
     */
    @Override
    public void setHospitalInfoView(BasicResponse<RegHospitalInfo> response) {
        if (response != null) {
            initHospitalInfoView(response.getData());
        }
    }

    @Override
    public void setHospitalDepts(BasicResponse<List<RegHospitalDepts>> response) {
        // The payload is passed on unchanged; initData ignores null or empty lists.
        initData(response.getData());
    }
}
