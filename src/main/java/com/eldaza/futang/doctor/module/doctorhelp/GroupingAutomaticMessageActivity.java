/*
 * Lists groups in adapter mode 3 and opens EditAutomaticMessageActivity for the tapped group,
 * passing that group's id as the groupId extra. A GroupingPresenterImpl is created in initViews
 * and asked to load on every onResume. The data arrives through setData into the list the adapter
 * was built with. Unlike GroupingActivity, this screen has no save action and saveSuccess does
 * nothing. The groups text opens GroupsAdministrationActivity, and the reload on resume reflects
 * edits made there.
 */
package com.eldaza.futang.doctor.module.doctorhelp;

import android.app.Activity;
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
 * 自动消息分组
 *
 */
public class GroupingAutomaticMessageActivity extends BchBaseActivity implements IGroupingView {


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
     * Shared with the adapter and only refilled in place by setData, so the adapter keeps seeing
     * this same list object.
     */
    private List<GroupsBean> mGroupsBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grouping_automatic_message);
        unbinder = ButterKnife.bind(this);
        // Binding must come before initViews, which uses the bound title view and RecyclerView.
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

        mAGroupingPresenter = new GroupingPresenterImpl();
        mAGroupingPresenter.attach(this);
        mAGroupingPresenter.onCreate(null);
        mGroupsAdministrationAdapetr = new GroupsAdministrationAdapetr(this, mGroupsBeans, 3);
        mGroupRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mGroupRecyclerView.setAdapter(mGroupsAdministrationAdapetr);
        mGroupsAdministrationAdapetr.setOnItemClickListener(new GroupsAdministrationAdapetr.OnItemClickListener() {
            @Override
            public void onClick(int position, int type) {
                Intent intent = new Intent(GroupingAutomaticMessageActivity.this, EditAutomaticMessageActivity.class);
                // The id is read from mGroupsBeans at the clicked position, so this list must
                // match the rows the adapter shows.
                intent.putExtra("groupId", mGroupsBeans.get(position).getId());
                startActivity(intent);

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAGroupingPresenter != null) {
            // Reloading on each resume refreshes the rows after the user returns from the edit or
            // administration screens.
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
        // Null data is ignored and the old rows stay on screen; an empty list clears all rows.
        if (data != null) {
            mGroupsBeans.clear();
            mGroupsBeans.addAll(data);
            mGroupsAdministrationAdapetr.notifyDataSetChanged();


        }
    }

    @Override
    public void saveSuccess() {

    }

    @Override
    public void onStartLoading(String msg) {
        // Shows the base activity's loading indicator with the presenter's message, and
        // onStopLoading hides it again.
        showLoading(this, msg);
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }
    @OnClick(R.id.tv_groups)
    public void onViewClicked() {
        Intent intent = new Intent(this, GroupsAdministrationActivity.class);
        startActivity(intent);
    }
    @Override
    public Activity getActivity() {
        return this;
    }

}
