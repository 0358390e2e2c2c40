/*
 * Shows patients grouped under their groups with check marks, filters them by name, and stores the
 * checked patients in the shared PatSelectUtils holder before closing. The presenter's group data
 * arrives in setGroupListData, which keeps every group, records each group's original member list
 * in an identity map, and pre-checks patients already held by PatSelectUtils. A search swaps each
 * matching group's members for the matching subset, so restoreAllGroupMembers puts the original
 * lists back before every new search or cancel. Confirming gathers the checked members of the
 * shown groups, drops repeated patient ids and saves them.
 */
package com.eldaza.futang.doctor.module.followup;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.zq.mobile.common.retrofit.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.common.weight.CustomSearchView;
import com.eldaza.futang.doctor.module.followup.adapter.SelectGroupAdapter;
import com.eldaza.futang.doctor.module.followup.utils.PatSelectUtils;
import com.eldaza.futang.doctor.module.main.entity.GroupInfoBean;
import com.eldaza.futang.doctor.module.main.entity.PatientGroupMemberBean;
import com.eldaza.futang.doctor.module.main.presenter.APatientPresenter;
import com.eldaza.futang.doctor.module.main.presenter.PatientPresenterImpl;
import com.eldaza.futang.doctor.module.main.view.IPatientView;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择下患者 列表
 */
public class SelectPatientActivity extends BchBaseActivity implements IPatientView {
    @BindView(R.id.commonTitleView)
    CommonTitleView mCommonTitleView;
    @BindView(R.id.adept_search_view)
    CustomSearchView mSearchView;
    @BindView(R.id.ll_order_list_none)
    LinearLayout llOrderListNone;
    @BindView(R.id.recyclerview)
    RecyclerView mContentPtrrv;

    private APatientPresenter mAPatientPresenter;
    private SelectGroupAdapter mSelectGroupAdapter;
    /**
     * What the adapter shows: either all groups or only the groups matching the current search.
     */
    private List<PatientGroupMemberBean.GroupListBean> mAdapterGroupListBeans = new ArrayList<>();
    /**
     * Every group from the last response; these are the same bean objects that searches change.
     */
    private List<PatientGroupMemberBean.GroupListBean> mAllGroupListBeans = new ArrayList<>();
    /**
     * Groups with at least one member whose name matches the current key.
     */
    private List<PatientGroupMemberBean.GroupListBean> mSearchDataList = new ArrayList<>();
    /**
     * Full member list of each group from the last server response.
     */
    private Map<PatientGroupMemberBean.GroupListBean, List<GroupInfoBean>> mAllGroupMembers = new IdentityHashMap<>();
    /**
     * Patients chosen before this screen opened, used only to pre-check members when data arrives.
     */
    private List<GroupInfoBean> mPatSelectList;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_select);
        unbinder = ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        mAPatientPresenter = new PatientPresenterImpl();
        mAPatientPresenter.attach(this);
        mAPatientPresenter.onCreate(null);
        mAPatientPresenter.loadGroupData(1);

        mSelectGroupAdapter = new SelectGroupAdapter(this, mAdapterGroupListBeans);
        mContentPtrrv.setLayoutManager(new LinearLayoutManager(this));
        mContentPtrrv.setAdapter(mSelectGroupAdapter);
        // The image_right child toggles the group's onClickSelect flag. image_select toggles the
        // group's check and copies the new state to every member in its current list; during a
        // search that list holds only the matching members, so only those members change.
        mSelectGroupAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PatientGroupMemberBean.GroupListBean groupListBean = mAdapterGroupListBeans.get(position);
                switch (view.getId()) {
                    case R.id.image_right:
                        if (groupListBean.isOnClickSelect()) {
                            groupListBean.setOnClickSelect(false);
                        } else {
                            groupListBean.setOnClickSelect(true);
                        }
                        break;
                    case R.id.image_select:
                        if (groupListBean.isSelect()) {
                            groupListBean.setSelect(false);
                            if (groupListBean.groupMembers != null && groupListBean.groupMembers.size() > 0) {
                                for (int j = 0; j < groupListBean.groupMembers.size(); j++) {
                                    groupListBean.groupMembers.get(j).setSelect(false);
                                }
                            }
                        } else {
                            groupListBean.setSelect(true);
                            if (groupListBean.groupMembers != null && groupListBean.groupMembers.size() > 0) {
                                for (int j = 0; j < groupListBean.groupMembers.size(); j++) {
                                    groupListBean.groupMembers.get(j).setSelect(true);
                                }
                            }
                        }
                        break;
                }
                // The whole list is redrawn because a group row and its member rows can change
                // together.
                mSelectGroupAdapter.notifyDataSetChanged();
            }
        });

        mPatSelectList = PatSelectUtils.getInstance().getPatList();

        initOnClick();
    }

    private void initOnClick() {
        mSearchView.mSearViewCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText("") also fires afterTextChanged, which restores the members and shows
                // all groups as well.
                mSearchView.mSearViewEt.setText("");
                mSearchDataList.clear();
                restoreAllGroupMembers();
                mAdapterGroupListBeans.clear();
                mAdapterGroupListBeans.addAll(mAllGroupListBeans);
                mSelectGroupAdapter.replaceData(mAdapterGroupListBeans);
            }
        });
        mSearchView.mSearViewCancelTv.setVisibility(View.VISIBLE);

        mSearchView.mSearViewEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each change starts again from the original member lists, so a new key filters
                // the full group rather than the last result; e.g. after "Li", typing "L" searches
                // every member again, not just those that matched "Li".
                mSearchDataList.clear();
                restoreAllGroupMembers();
                String key = editable.toString().trim();
                if (key.isEmpty()) {
                    mAdapterGroupListBeans.clear();
                    mAdapterGroupListBeans.addAll(mAllGroupListBeans);
                    mSelectGroupAdapter.replaceData(mAdapterGroupListBeans);
                    return;
                }
                for (int i = 0; i < mAllGroupListBeans.size(); i++) {
                    PatientGroupMemberBean.GroupListBean parentBean = mAllGroupListBeans.get(i);
                    // Groups with a null member list are skipped, and groups with no name match
                    // are left out of the result.
                    if (parentBean.groupMembers != null) {
                        List<GroupInfoBean> list_child = new ArrayList<>();
                        boolean isAddParent = false;
                        for (int j = 0; j < parentBean.groupMembers.size(); j++) {
                            GroupInfoBean childBean = parentBean.groupMembers.get(j);
                            // The match is a case-sensitive substring test on the patient name.
                            if (childBean.getPatName().contains(key)) {
                                list_child.add(childBean);
                                isAddParent = true;
                            }
                        }
                        if (isAddParent) {
                            // The group bean's member list is replaced on the shared object, which
                            // also sits in mAllGroupListBeans; that is why the originals are kept
                            // in mAllGroupMembers.
                            parentBean.setGroupMembers(list_child);
                            mSearchDataList.add(parentBean);
                        }
                    }
                }
                mAdapterGroupListBeans.clear();
                // With no match the user gets a toast and the full list rather than an empty
                // screen.
                if (mSearchDataList.isEmpty()) {
                    ToastUtils.show("未搜索到相关患者");
                    mAdapterGroupListBeans.addAll(mAllGroupListBeans);
                } else {
                    mAdapterGroupListBeans.addAll(mSearchDataList);
                }
                mSelectGroupAdapter.replaceData(mAdapterGroupListBeans);
            }
        });
    }

    @OnClick({R.id.tv_sure_select_pat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure_select_pat:

                List<GroupInfoBean> list_temp = new ArrayList<>();
                // Only the shown groups are read, so during a search only checked members that
                // match the key are collected.
                for (int i = 0; i < mAdapterGroupListBeans.size(); i++) {
                    PatientGroupMemberBean.GroupListBean parentBean = mAdapterGroupListBeans.get(i);
                    if (parentBean.groupMembers != null && parentBean.groupMembers.size() > 0) {
                        for (int j = 0; j < parentBean.groupMembers.size(); j++) {
                            GroupInfoBean childBean = parentBean.groupMembers.get(j);
                            if (childBean.isSelect()) {
                                list_temp.add(childBean);
                            }
                        }
                    }
                }
                // A patient listed in several groups is sent once: ids compared with == decide,
                // e.g. patient 12 checked in two groups gives [12, 12] in list_temp and [12] in
                // list_send.
                List<GroupInfoBean> list_send = new ArrayList<>();
                for (int i = 0; i < list_temp.size(); i++) {
                    GroupInfoBean temp = list_temp.get(i);
                    boolean isHas = false;
                    if (list_send.size() > 0) {
                        for (int j = 0; j < list_send.size(); j++) {
                            GroupInfoBean send = list_send.get(j);
                            if (send.getPatId() == temp.getPatId()) {
                                isHas = true;
                            }
                        }
                        if (!isHas) {
                            list_send.add(temp);
                        }
                    } else {
                        list_send.add(temp);
                    }
                }
                // With nothing checked a toast is shown and the screen stays open.
                if (list_send.size() > 0) {
                    PatSelectUtils.getInstance().setPatList(list_send, true);
                    finish();
                } else {
                    ToastUtils.show("请先选择患者");
                }
                break;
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
    public void setGroupListData(PatientGroupMemberBean _patientGroupMemberBean) {
        // A null response changes nothing. The original member lists are recorded here, before any
        // search replaces them.
        if (_patientGroupMemberBean != null) {
            mAllGroupListBeans.clear();
            mAllGroupListBeans.addAll(_patientGroupMemberBean.getGroupList());
            mAllGroupMembers.clear();
            for (PatientGroupMemberBean.GroupListBean bean : mAllGroupListBeans) {
                mAllGroupMembers.put(bean, bean.groupMembers);
            }

            for (int i = 0; i < mAllGroupListBeans.size(); i++) {
                PatientGroupMemberBean.GroupListBean parentBean = mAllGroupListBeans.get(i);
                // For each member, every earlier pick with the same patient id checks it and adds
                // one to selectNumber. The group is checked only when that count equals its member
                // count, e.g. 2 of 3 members picked leaves the group unchecked. Members with no
                // match keep the select value they arrived with.
                if (parentBean.groupMembers != null && parentBean.groupMembers.size() > 0) {
                    int selectNumber = 0;
                    for (int j = 0; j < parentBean.groupMembers.size(); j++) {
                        GroupInfoBean childBean = parentBean.groupMembers.get(j);
                        //已选择的患者置为选中，子集全部选中时父级也选中
                        for (int k = 0; k < mPatSelectList.size(); k++) {
                            GroupInfoBean templeBean = mPatSelectList.get(k);
                            if (templeBean.getPatId() == childBean.getPatId()) {
                                childBean.setSelect(true);
                                selectNumber += 1;
                            }
                        }
                    }
                    if (selectNumber == parentBean.groupMembers.size()) {
                        parentBean.setSelect(true);
                    } else {
                        parentBean.setSelect(false);
                    }

                }
            }
            mAdapterGroupListBeans.clear();
            mAdapterGroupListBeans.addAll(mAllGroupListBeans);
            mSelectGroupAdapter.replaceData(mAdapterGroupListBeans);
        }
    }


    /**
     * Puts each group's original member list back, including a null one. Beans without an entry
     * are left as they are; the map only holds beans from the last response and compares keys by
     * identity, so lookups do not rely on the bean's equals or hashCode.
     */
    private void restoreAllGroupMembers() {
        for (PatientGroupMemberBean.GroupListBean bean : mAllGroupListBeans) {
            if (mAllGroupMembers.containsKey(bean)) {
                bean.setGroupMembers(mAllGroupMembers.get(bean));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view fields bound in onCreate.
        unbinder.unbind();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
