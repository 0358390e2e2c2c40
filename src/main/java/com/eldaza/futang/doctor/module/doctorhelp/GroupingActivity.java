/*
 * Lets the user switch each group between status 1 and status 2 and then save the whole list. A
 * GroupingPresenterImpl is created and attached in initViews and asked for data on every onResume.
 * Its results arrive through setData into mGroupsBeans, the list the adapter (mode 1) was built
 * with. Tapping a row flips that group's status only in memory; the title bar's save text turns
 * the full list into JSON with Gson and passes it to the presenter, whose saveSuccess callback
 * closes the screen. The groups text opens GroupsAdministrationActivity, and the reload on resume
 * picks up changes made there.
 */
package com.eldaza.futang.doctor.module.doctorhelp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.zq.mobile.common.retrofit.util.ToastUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.doctorhelp.adapter.GroupsAdministrationAdapetr;
import com.eldaza.futang.doctor.module.doctorhelp.bean.GroupsBean;
import com.eldaza.futang.doctor.module.doctorhelp.presenter.AGroupingPresenter;
import com.eldaza.futang.doctor.module.doctorhelp.presenter.GroupingPresenterImpl;
import com.eldaza.futang.doctor.module.doctorhelp.view.IGroupingView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组
 *
 */
public class GroupingActivity extends BchBaseActivity implements IGroupingView {


    @BindView(R.id.commonTitleView)
    CommonTitleView mCommonTitleView;
    @BindView(R.id.group_RecyclerView)
    RecyclerView mGroupRecyclerView;
    @BindView(R.id.tv_groups)
    TextView mTvGroups;
    private Unbinder unbinder;
    private AGroupingPresenter mAGroupingPresenter;
    private GroupsAdministrationAdapetr mGroupsAdministrationAdapetr;
    /**
     * The same list object is handed to the adapter; setData only clears and refills it, never
     * reassigns it, so the adapter keeps working on this instance.
     */
    private List<GroupsBean> mGroupsBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grouping);
        unbinder = ButterKnife.bind(this);
        // initViews dereferences the bound title view and RecyclerView, so it has to run after
        // ButterKnife.bind.
        initViews();

    }

    @Override
    public void initViews() {
        mCommonTitleView.mBackIv.setVisibility(View.VISIBLE);
        mCommonTitleView.mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mCommonTitleView.mRightTextTv.setText("保存");
        mCommonTitleView.mRightTextTv.setVisibility(View.VISIBLE);
        mCommonTitleView.mRightTextTv.setTextColor(getResources().getColor(R.color.patient_new_color));
        mCommonTitleView.mRightTextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts the groups whose status is 1; the confirmation dialog is used only when
                // every group has status 1 and the first group's required flag is 1. Example:
                // statuses 1,1,1 with required 1 on the first give i == 3 == size, so the dialog
                // shows; statuses 1,2,1 give i == 2 and the list is saved directly.
                if (mGroupsBeans.size() > 0) {
                    int i = 0;
                    for (int i1 = 0; i1 < mGroupsBeans.size(); i1++) {
                        if (1 == mGroupsBeans.get(i1).getStatus()) {
                            i = i + 1;
                        }
                    }
                    if (i == mGroupsBeans.size()) {
                        // Only the first element's required value is consulted, whatever the other
                        // groups hold.
                        if (1 == mGroupsBeans.get(0).getRequired()) {
                            showDialogUpdate(getActivity());
                        } else {
                            if (mAGroupingPresenter != null) {
                                mAGroupingPresenter.saveData(new Gson().toJson(mGroupsBeans));
                            }
                        }
                    } else {
                        if (mAGroupingPresenter != null) {
                            mAGroupingPresenter.saveData(new Gson().toJson(mGroupsBeans));
                        }
                    }
                } else {
                    // With no groups loaded nothing is sent to the presenter; only a toast is
                    // shown.
                    ToastUtils.show("还未添加分组");
                }
            }
        });
        // initViews runs from onCreate, before onResume, so loadData in onResume normally finds
        // the presenter already set.
        mAGroupingPresenter = new GroupingPresenterImpl();
        mAGroupingPresenter.attach(this);
        mAGroupingPresenter.onCreate(null);
        // Mode 1 goes to the same adapter class that the administration screen uses with 2 and the
        // automatic-message screen with 3.
        mGroupsAdministrationAdapetr = new GroupsAdministrationAdapetr(this, mGroupsBeans, 1);
        mGroupRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mGroupRecyclerView.setAdapter(mGroupsAdministrationAdapetr);
        mGroupsAdministrationAdapetr.setOnItemClickListener(new GroupsAdministrationAdapetr.OnItemClickListener() {
            @Override
            public void onClick(int position, int type) {
                // Toggles only between 1 and 2, leaving any other status unchanged. The change
                // stays local until save is pressed, and the whole list is redrawn.
                if (mGroupsBeans.get(position).getStatus() == 1) {
                    mGroupsBeans.get(position).setStatus(2);

                } else if (mGroupsBeans.get(position).getStatus() == 2) {
                    mGroupsBeans.get(position).setStatus(1);
                }
                mGroupsAdministrationAdapetr.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAGroupingPresenter != null) {
            // Runs on every resume; a non-null result replaces the list, so unsaved status toggles
            // are overwritten by the freshly loaded data.
            mAGroupingPresenter.loadData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bindings made in onCreate.
        unbinder.unbind();
    }

    @Override
    public void setData(List<GroupsBean> data) {
        // A null result leaves the current rows and list untouched.
        if (data != null) {
            mGroupsBeans.clear();
            mGroupsBeans.addAll(data);
            mGroupsAdministrationAdapetr.notifyDataSetChanged();
        }
    }

    @Override
    public void onStartLoading(String msg) {
        showLoading(this, msg);
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }

    @Override
    public void saveSuccess() {
        // Leaves the screen once the presenter reports that the save went through.
        finish();
    }

    @OnClick(R.id.tv_groups)
    public void onViewClicked() {
        Intent intent = new Intent(this, GroupsAdministrationActivity.class);
        startActivity(intent);
    }
    /**
     * Shown when every group has status 1 and the first is required. Only the positive button
     * saves the current list; the negative button has an empty handler, so the list stays unsaved.
     */
    private void showDialogUpdate(Context context) {
        BchMaterialDialog.getInstance()
                .create(context)
                .content("您正在关闭诊后报到时唯一可见分组。当前诊后报到时分组为必填项，是否修改为选填并关闭分组？")
                .negativeText("取消")
                .positiveText("确定修改并关闭")
                .positiveColor(context.getResources().getColor(R.color.health_delete))
                .negativeColor(context.getResources().getColor(R.color.color_c808080))
                .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog) {
                        if (mAGroupingPresenter != null) {
                            mAGroupingPresenter.saveData(new Gson().toJson(mGroupsBeans));
                        }
                    }
                })
                .onNegative(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog) {

                    }
                })
                .show();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

}
