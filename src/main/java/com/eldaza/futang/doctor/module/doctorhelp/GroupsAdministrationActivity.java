/*
 * Shows the group list in adapter mode 2, or a no-data layout when the presenter returns nothing.
 * It opens EditGroupActivity either for an existing group (groupId extra plus type 0) or for a new
 * one (type 1 with no groupId). A GroupingPresenterImpl is created in initViews and asked to load
 * on every onResume, so the list reflects edits after the editor closes. The loading callbacks and
 * saveSuccess do nothing on this screen.
 */
package com.eldaza.futang.doctor.module.doctorhelp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.doctorhelp.adapter.GroupsAdministrationAdapetr;
import com.eldaza.futang.doctor.module.doctorhelp.bean.GroupsBean;
import com.eldaza.futang.doctor.module.doctorhelp.presenter.AGroupingPresenter;
import com.eldaza.futang.doctor.module.doctorhelp.presenter.GroupingPresenterImpl;
import com.eldaza.futang.doctor.module.doctorhelp.view.IGroupingView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组管理
 *
 */
public class GroupsAdministrationActivity extends BchBaseActivity implements IGroupingView {

    @BindView(R.id.commonTitleView)
    CommonTitleView mCommonTitleView;
    @BindView(R.id.group_RecyclerView)
    RecyclerView mGroupRecyclerView;
    @BindView(R.id.tv_new_group)
    TextView mTvNewGroup;
    @BindView(R.id.lin_no_data)
    LinearLayout linNoData;
    private AGroupingPresenter mAGroupingPresenter;
    private GroupsAdministrationAdapetr mGroupsAdministrationAdapetr;
    /**
     * The same list object is handed to the adapter and refilled in place by setData.
     */
    private List<GroupsBean> mGroupsBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_groups_administration);
        ButterKnife.bind(this);
        // initViews needs the bound views, so it runs after binding.
        initViews();

    }

    @Override
    public void saveSuccess() {

    }

    @Override
    public void initViews() {
        mCommonTitleView.mBackIv.setVisibility(View.VISIBLE);
        mAGroupingPresenter = new GroupingPresenterImpl();
        mAGroupingPresenter.attach(this);
        mAGroupingPresenter.onCreate(null);
        // Mode 2 goes to the same adapter class that GroupingActivity uses with 1 and the
        // automatic-message screen uses with 3.
        mGroupsAdministrationAdapetr = new GroupsAdministrationAdapetr(this, mGroupsBeans, 2);
        mGroupRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mGroupRecyclerView.setAdapter(mGroupsAdministrationAdapetr);
        mGroupsAdministrationAdapetr.setOnItemClickListener(new GroupsAdministrationAdapetr.OnItemClickListener() {
            @Override
            public void onClick(int position, int type) {
                Intent intent = new Intent(GroupsAdministrationActivity.this, EditGroupActivity.class);
                // Type 0 is paired with an existing group's id, while onViewClicked sends type 1
                // with no id.
                intent.putExtra("groupId", mGroupsBeans.get(position).getId());
                intent.putExtra("type", 0);
                startActivity(intent);

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAGroupingPresenter != null) {
            // Runs on every resume, including when the user comes back from EditGroupActivity.
            mAGroupingPresenter.loadData();
        }
    }

    @Override
    public void setData(List<GroupsBean> data) {
        // Rows are shown only for a non-null, non-empty result. For null or an empty list the
        // no-data layout replaces the RecyclerView, and mGroupsBeans keeps its earlier contents,
        // now hidden.
        if (data != null) {
            if (data.size() > 0) {
                linNoData.setVisibility(View.GONE);
                mGroupRecyclerView.setVisibility(View.VISIBLE);
                mGroupsBeans.clear();
                mGroupsBeans.addAll(data);
                mGroupsAdministrationAdapetr.notifyDataSetChanged();
            } else {
                linNoData.setVisibility(View.VISIBLE);
                mGroupRecyclerView.setVisibility(View.GONE);
            }
        } else {
            linNoData.setVisibility(View.VISIBLE);
            mGroupRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * No loading indicator is shown on this screen.
     */
    @Override
    public void onStartLoading(String msg) {

    }

    @Override
    public void onStopLoading() {
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @OnClick(R.id.tv_new_group)
    public void onViewClicked() {
        Intent intent = new Intent(this, EditGroupActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

}
