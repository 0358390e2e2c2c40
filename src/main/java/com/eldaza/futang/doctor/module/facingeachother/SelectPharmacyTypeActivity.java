/*
 * Lets a doctor pick drugs and nutrition products for a face-to-face prescription draft,
 * identified by the "DraftId" intent extra, across two tabbed fragments. On start the presenter
 * queries the consultation process. The result fills the patient line and tells the drugs fragment
 * about the process. A three-second timer re-queries while the patient name is empty or the query
 * fails. Fragments report list changes over EventBus, which toggles the confirm button. Confirming
 * first saves the drugs selection with its diagnosis through the presenter, and the success
 * callback then opens the confirm-prescribing screen. Leaving asks for confirmation and finishes
 * only after the presenter reports the draft status update.
 */
package com.eldaza.futang.doctor.module.facingeachother;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.afollestad.materialdialogs.MaterialDialog;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.DbDataTransformer;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.common.weight.CustomPopWindow;
import com.eldaza.futang.doctor.flutter.FlutterBackEventReceiver;
import com.eldaza.futang.doctor.module.conversation.entity.CollectKeyValueBean;
import com.eldaza.futang.doctor.module.facingeachother.adapter.MyFragmentStatePagerAdapter;
import com.eldaza.futang.doctor.module.facingeachother.bean.QueryFacedDoctorProcessBean;
import com.eldaza.futang.doctor.module.facingeachother.bean.SelectAllBean;
import com.eldaza.futang.doctor.module.facingeachother.event.SelectListSizeEvent;
import com.eldaza.futang.doctor.module.facingeachother.fragment.SelectDrugsFragment;
import com.eldaza.futang.doctor.module.facingeachother.fragment.SelectNutritionFragment;
import com.eldaza.futang.doctor.module.facingeachother.persenter.ASelectPharmacyTypePresenter;
import com.eldaza.futang.doctor.module.facingeachother.persenter.SelectPharmacyTypePresenterImpl;
import com.eldaza.futang.doctor.module.facingeachother.view.ISelectPharmacyTypeView;
import com.eldaza.futang.doctor.module.report.adapter.MedicalMoreAdapter;
import com.eldaza.futang.doctor.utils.DoctorDialogUtils;
import com.eldaza.futang.doctor.utils.StringUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择用药类型
 */
public class SelectPharmacyTypeActivity extends BchBaseActivity implements ISelectPharmacyTypeView, FlutterBackEventReceiver {

    @BindView(R.id.commonTitleView)
    CommonTitleView commonTitleView;
    @BindView(R.id.tv_select_user_info_patient_name)
    TextView mTvUserInfoPatientName;
    @BindView(R.id.select_pharmacy_type_tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.select_pharmacy_type_viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tv_select_pharmacy_confirm)
    TextView mTvSelectPharmacyConfirm;
    /**
     * Both fragment references are kept so the confirm, template and result handlers can read
     * their selection sizes and contents directly.
     */
    private SelectDrugsFragment mSelectDrugsFragment;//选择药品
    private SelectNutritionFragment mSelectNutritionFragment;//选择营养品
    private ASelectPharmacyTypePresenter mASelectPharmacyTypePresenter;
    private CustomPopWindow mCustomMorePopWindow;
    /**
     * Null until the first successful process query; the template menu and the diagnosis checks on
     * confirm both depend on it.
     */
    private QueryFacedDoctorProcessBean processInfo;
    /**
     * Holds the pages and tab titles in matching order, drugs at index 0 and nutrition at index 1,
     * which onActivityResult relies on when switching tabs.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    private Gson gson = new Gson();

    /**
     * Empty until initViews reads the extra; the same id is passed to both fragments, the
     * presenter calls and the confirm screen.
     */
    private String mDraftId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitty_select_pharmacy_type);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initViews();
    }

    @Override
    public void initViews() {
        // The timer is built before the first query so that setQueryFacedDoctorProcessBean and
        // setQueryFacedDoctorProcessError can cancel or start it.
        mDraftId = getIntent().getStringExtra("DraftId");
        myCountDownTimer = new ShowSelectPharmacyCountDownTimer(3000, 1000);
        // Confirm starts disabled and is enabled only by selectListSizeEvent once either fragment
        // has items.
        mTvSelectPharmacyConfirm.setSelected(false);
        mTvSelectPharmacyConfirm.setEnabled(false);
        commonTitleView.mRightTextTv.setVisibility(View.VISIBLE);
        commonTitleView.mRightTextTv.setText("处方模版");
        commonTitleView.mRightTextTv.setTextColor(getResources().getColor(R.color.surver_new_color));
        commonTitleView.mRightTextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared menu list is cleared on every tap so repeated taps do not append
                // duplicate entries.
                list.clear();
                list.add(new CollectKeyValueBean(1, "使用模版"));
                list.add(new CollectKeyValueBean(2, "存为模版"));
                initPopMoreWindow(commonTitleView.mRightTextTv, list);
            }
        });

        fragments.clear();
        mSelectDrugsFragment = SelectDrugsFragment.newInstance(mDraftId);
        mSelectNutritionFragment = SelectNutritionFragment.newInstance(mDraftId);
        fragments.add(mSelectDrugsFragment);
        fragments.add(mSelectNutritionFragment);

        titles.clear();
        titles.add("药品");
        titles.add("营养品");

        // A limit of 2 covers both pages, so neither fragment's view is destroyed while the other
        // tab is shown, and their selections stay readable.
        mViewPager.setOffscreenPageLimit(2);
        MyFragmentStatePagerAdapter mMyFragmentStatePagerAdapter = new MyFragmentStatePagerAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(mMyFragmentStatePagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

        commonTitleView.mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFinishActivity();
            }
        });

        // The presenter is attached before the first queryFacedDoctorProcess call so its results
        // can reach this view's callbacks.
        mASelectPharmacyTypePresenter = new SelectPharmacyTypePresenterImpl();
        mASelectPharmacyTypePresenter.attach(this);
        mASelectPharmacyTypePresenter.onCreate(null);
        mASelectPharmacyTypePresenter.queryFacedDoctorProcess();
    }

    @Override
    public void onBackPressed() {
        onFinishActivity();
    }

    private MedicalMoreAdapter medicalMoreAdapter;
    /**
     * Reused as the data for each template popup; it is rebuilt on every title-button tap.
     */
    final List<CollectKeyValueBean> list = new ArrayList<>();

    /**
     * Builds and shows a new full-width popup each time, anchored to the given view, which lists
     * the template actions and handles their taps.
     */
    private void initPopMoreWindow(final View v, final List<CollectKeyValueBean> dataLists) {
        View view = LayoutInflater.from(this).inflate(R.layout.view_detail_more_popwindow, null);
        RecyclerView more_recycler = view.findViewById(R.id.more_recycler);
        more_recycler.setLayoutManager(new LinearLayoutManager(this));
        medicalMoreAdapter = new MedicalMoreAdapter(dataLists, this);
        medicalMoreAdapter.setOnItemClickListener(new MedicalMoreAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Template actions are ignored until the process info has loaded.
                if (processInfo == null) return;
                // Maps drugTypeEnable 1, 2 and 3 to 0, 1 and 2; any other value leaves -1, which
                // is still passed on to the template screens.
                int type = -1;
                if (processInfo.drugTypeEnable == 1) {
                    type = 0;
                } else if (processInfo.drugTypeEnable == 2) {
                    type = 1;
                } else if (processInfo.drugTypeEnable == 3) {
                    type = 2;
                }
                int id = dataLists.get(position).id;
                switch (id) {
                    case 1://使用模版
                        // "Use template" passes the currently selected drugs as JSON, so the
                        // template list can take them into account; nothing opens if the drugs
                        // fragment has no selection bean.
                        if (mSelectDrugsFragment.getSelectAllBeans() != null) {
                            ActivityJumpUtils.openPrescriptionTemplateListActivity(getActivity(), true, type, gson.toJson(mSelectDrugsFragment.getSelectAllBeans().getDrugs()));
                        }
                        break;
                    case 2://存为模版
                        try {
                            // "Save as template" needs at least one selected drug; with none it
                            // shows a toast and returns before dismissing, so the popup stays
                            // open.
                            if (mSelectDrugsFragment.getSelectAllBeans() != null && mSelectDrugsFragment.getSelectAllBeans().getDrugs().size() > 0) {
                                ArrayList list = new ArrayList<>(mSelectDrugsFragment.getSelectAllBeans().getDrugs());
                                // For saving, type 0 is sent as 3 instead. For example,
                                // drugTypeEnable 1 gives type 0, which becomes 3, while
                                // drugTypeEnable 2 gives 1 and is passed unchanged.
                                if (type == 0) {
                                    type = 3;
                                }
                                ActivityJumpUtils.openFaceTemplateEditActivity(SelectPharmacyTypeActivity.this, 0, type, list);
                                // Only drugs are copied into the template, so a toast warns when
                                // nutrition items are also selected.
                                if (mSelectNutritionFragment.getListSize() > 0) {
                                    ToastUtils.show("营养品暂不支持存为处方模板");
                                }
                            } else {
                                ToastUtils.show("暂未添加药品信息");
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
                mCustomMorePopWindow.dissmiss();
            }
        });
        more_recycler.setAdapter(medicalMoreAdapter);
        LinearLayout lin = view.findViewById(R.id.lin);
        // Tapping the popup's outer container also dismisses it.
        lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomMorePopWindow.dissmiss();//销毁弹出框
            }
        });
        mCustomMorePopWindow = new CustomPopWindow.PopupWindowBuilder(this)//处理popWindow 显示内容
                .setView(view)
                .setFocusable(true)//取得焦点
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                //是否点击Outside消失
                .setOutsideTouchable(false)
                //设置点击屏幕其它地方消失
                .enableOutsideTouchableDissmiss(true)//是否PopupWindow 以外触摸dissmiss
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {//关闭事件
                    }
                })
                .create();//创建PopupWindow
        mCustomMorePopWindow.show(v, 100, 0);
    }


    @OnClick({R.id.tv_give_up_prescribing, R.id.tv_select_pharmacy_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_give_up_prescribing://放弃开方
                onFinishActivity();
                break;
            case R.id.tv_select_pharmacy_confirm://确认开处方
                // Confirm requires both fragments to exist before checking their lists.
                if (mSelectDrugsFragment == null || mSelectNutritionFragment == null)
                    return;
                // The diagnosis check and save apply only when drugs are selected and the process
                // info is loaded. With only nutrition items, or no process info yet, it jumps
                // straight to the confirm screen.
                if (mSelectDrugsFragment.getListSize() > 0 && processInfo != null) {
                    // When drugTypeEnable is 1, a diagnosis code must be picked and is saved along
                    // with the diagnosis text. Other types need only the free-text diagnosis.
                    if (processInfo.drugTypeEnable == 1) {
                        if (TextUtils.isEmpty(mSelectDrugsFragment.getDiagnosisCode())) {
                            ToastUtils.show("请选择患者的初步诊断");
                            return;
                        } else {
                            if (mSelectDrugsFragment.getSelectAllBeans() != null) {
                                SelectAllBean selectAllBean = mSelectDrugsFragment.getSelectAllBeans();
                                selectAllBean.setDiagnose(mSelectDrugsFragment.getPatientDiagnosis());
                                selectAllBean.setDiagnosisCode(mSelectDrugsFragment.getDiagnosisCode());
                                // Navigation does not happen here; updateGoodsSuccess opens the
                                // confirm screen once the presenter reports the save succeeded.
                                mASelectPharmacyTypePresenter.updateGoodsNum(mDraftId, gson.toJson(selectAllBean));
                            }
                            // Returns even when the selection bean is null, so nothing is saved
                            // and no screen opens in that case.
                            return;
                        }
                    }
                    if (TextUtils.isEmpty(mSelectDrugsFragment.getPatientDiagnosis())) {
                        ToastUtils.show("请填写患者的初步诊断");
                        return;
                    } else {
                        if (mSelectDrugsFragment.getSelectAllBeans() != null) {
                            SelectAllBean selectAllBean = mSelectDrugsFragment.getSelectAllBeans();
                            selectAllBean.setDiagnose(mSelectDrugsFragment.getPatientDiagnosis());
                            mASelectPharmacyTypePresenter.updateGoodsNum(mDraftId, gson.toJson(selectAllBean));
                        }
                        return;
                    }
                }
                ActivityJumpUtils.openConfirmPrescribingActivity(this, mDraftId);
                break;
        }
    }

    /**
     * Runs on the main thread because it changes the confirm button; it keeps confirm enabled
     * whenever either fragment has at least one item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectListSizeEvent(SelectListSizeEvent selectListSizeEvent) {
        if (mSelectDrugsFragment == null || mSelectNutritionFragment == null)
            return;
        if (mSelectDrugsFragment.getListSize() > 0 || mSelectNutritionFragment.getListSize() > 0) {
            mTvSelectPharmacyConfirm.setSelected(true);
            mTvSelectPharmacyConfirm.setEnabled(true);
        } else {
            mTvSelectPharmacyConfirm.setSelected(false);
            mTvSelectPharmacyConfirm.setEnabled(false);
        }
    }

    /**
     * Used for the back arrow, the system back key and the give-up button. The callback sends a
     * status update with ctrlType 4 for this draft, and the screen closes only in closeGoodSuccess
     * after the presenter reports success.
     */
    private void onFinishActivity() {
        DoctorDialogUtils.showOkAndCancelDialog(this, "否", "是", "是否要放弃开方？",
                new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog) {
                        Map<String, String> map = new HashMap<>();
                        map.put("roleType", "2");
                        map.put("roleId", CommonSharePreference.getUserId());
                        map.put("ctrlType", String.valueOf(4));
                        map.put("draftId", mDraftId);
                        mASelectPharmacyTypePresenter.updateGoodsOrderStatus(map);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For result code 10001, shows the tab of whichever list is the only non-empty one; if
        // both or neither have items the current tab is kept.
        if (resultCode == 10001) {
            try {
                if (mSelectDrugsFragment != null && mSelectNutritionFragment != null) {
                    if (mSelectDrugsFragment.getListSize() > 0 && mSelectNutritionFragment.getListSize() == 0) {
                        mViewPager.setCurrentItem(0);
                    } else if (mSelectDrugsFragment.getListSize() == 0 && mSelectNutritionFragment.getListSize() > 0) {
                        mViewPager.setCurrentItem(1);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The superclass is called for every result so fragments and other handlers still receive
        // it.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStartLoading() {
        showLoading();
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }

    /**
     * Presenter callback after updateGoodsNum succeeds; this is the second half of the confirm
     * flow.
     */
    @Override
    public void updateGoodsSuccess() {
        ActivityJumpUtils.openConfirmPrescribingActivity(this, mDraftId);
    }

    @Override
    public void closeGoodSuccess() {
        finish();
    }

    @Override
    public void setQueryFacedDoctorProcessBean(QueryFacedDoctorProcessBean queryFacedDoctorProcessBean) {
        // A null result is ignored, leaving the timer and patient line as they were.
        if (queryFacedDoctorProcessBean != null) {
            processInfo = queryFacedDoctorProcessBean;
            mSelectDrugsFragment.onProcessUpdated(queryFacedDoctorProcessBean);
            // Any pending re-query is cancelled first, so that only an empty patient name restarts
            // polling.
            if (myCountDownTimer != null)
                myCountDownTimer.cancel();
            if (!TextUtils.isEmpty(queryFacedDoctorProcessBean.getPatName())) {
                // The name is cut to 6 characters with StringUtil.limitText, and each part is
                // followed by a space before the age is appended.
                String name = StringUtil.limitText(queryFacedDoctorProcessBean.getPatName(), 6) + " ";
                String gender = DbDataTransformer.getGender(queryFacedDoctorProcessBean.getPatGender()) + " ";
                String age = queryFacedDoctorProcessBean.getPatAge();
                mTvUserInfoPatientName.setText("患者信息：" + name + gender + age);
            } else {
                // While the patient is still filling in details, the timer is started again to
                // re-query in three seconds.
                mTvUserInfoPatientName.setText("用药人正在填写信息...");
                if (myCountDownTimer != null)
                    myCountDownTimer.start();
            }
        }
    }

    private ShowSelectPharmacyCountDownTimer myCountDownTimer;

    @Override
    public void setQueryFacedDoctorProcessError() {
        // On query failure the timer is restarted from a full three seconds, so failures keep
        // retrying at that pace until a patient name arrives.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register call in onCreate, so no size events are
        // delivered after the activity is destroyed.
        EventBus.getDefault().unregister(this);
        try {
            // The timer is cancelled so that onFinish cannot start another query after the
            // activity is gone.
            if (myCountDownTimer != null) {
                myCountDownTimer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A one-shot timer that does nothing on ticks and calls queryFacedDoctorProcess once when the
     * countdown ends.
     */
    private class ShowSelectPharmacyCountDownTimer extends CountDownTimer {

        public ShowSelectPharmacyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            try {
                if (mASelectPharmacyTypePresenter != null) {
                    mASelectPharmacyTypePresenter.queryFacedDoctorProcess();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }

    /**
     * Data coming back from a Flutter page is passed only to the drugs fragment as a diagnosis
     * update.
     */
    @Override
    public void onFlutterPageBackWithData(HashMap<String, Object> data) {
        mSelectDrugsFragment.onDiagnosisUpdated(data);
    }

    /**
     * Lets the template menu and other code get this activity as an Activity.
     */
    @Override
    public Activity getActivity() {
        return this;
    }
}
