/*
 * Lets a doctor edit a report setup loaded by a presenter: a list of input items whose required
 * flag is set through the adapter, a flow layout of tags with a select-all toggle, and an accept
 * toggle. setData keeps the loaded bean and fills the shared item list, tag list and toggles from
 * it. Every later edit writes back into that same bean. The save action turns the bean into JSON
 * with Gson and passes it to the presenter, and saveSuccess closes the screen. Making the item at
 * index 1 required while it has no default group opens a dialog that can start a grouping screen;
 * on return, groups are fetched and the item's required flag is set from whether any group has
 * status 2.
 */
package com.eldaza.futang.doctor.module.doctorhelp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.afollestad.materialdialogs.MaterialDialog;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.common.weight.CollectFlowLayout;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.doctorhelp.adapter.ReportInfotmationAdapetr;
import com.eldaza.futang.doctor.module.doctorhelp.bean.GroupsBean;
import com.eldaza.futang.doctor.module.doctorhelp.bean.ReportInfotmationBean;
import com.eldaza.futang.doctor.module.doctorhelp.presenter.AReportInformationPresenter;
import com.eldaza.futang.doctor.module.doctorhelp.presenter.ReportInformationPresenterImpl;
import com.eldaza.futang.doctor.module.doctorhelp.view.IReportInformationView;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ReportInformationActivity extends BchBaseActivity implements IReportInformationView {


    @BindView(R.id.commonTitleView)
    CommonTitleView mCommonTitleView;
    @BindView(R.id.report_RecyclerView)
    RecyclerView mReportRecyclerView;
    @BindView(R.id.select_CollectFlowLayout)
    CollectFlowLayout mSelectCollectFlowLayout;
    @BindView(R.id.image_All_election)
    ImageView mImageAllElection;
    @BindView(R.id.lin_All_election)
    LinearLayout mLinAllElection;
    @BindView(R.id.image_accept)
    ImageView mImageAccept;
    @BindView(R.id.lin_accept)
    LinearLayout mLinAccept;

    private Unbinder unbinder;

    /**
     * The adapter is built with this same list object, so it is cleared and refilled in place
     * rather than replaced; edits to its items reach the bean through setInputs.
     */
    private List<ReportInfotmationBean.InputsBean> mDataList = new ArrayList<>();
    /**
     * Tags shown in the flow layout; select-all sets every entry's selected value to 1 or 0.
     */
    private List<ReportInfotmationBean.TagsBean> mTagLists = new ArrayList<>();
    private ReportInfotmationAdapetr mReportInfotmationAdapetr;
    private AReportInformationPresenter mAReportInformationPresenter;
    /**
     * Null until setData receives a bean; the save action does nothing while it is null.
     */
    private ReportInfotmationBean mReportInfotmationBean;

    private int mAccept = 1;//是否接受
    private int mAllElection = 1;//是否全选
    private CommonApiService mCommonApiService;
    /**
     * Number of groups with status 2 in the latest loadGroups response, counted again from zero on
     * each response.
     */
    int groupAllSelect = 0;
    /**
     * Index of the last item clicked in the adapter, -1 until the first click; the dialog's cancel
     * action and setGroups use it to find which item to change.
     */
    int mPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_information);
        // Binding has to come before initViews, because initViews uses the bound title view and
        // image views straight away.
        unbinder = ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        // Service used only by loadGroups after the grouping screen returns.
        mCommonApiService =  RetrofitHelper.getInstance().getService(CommonApiService.class);
        mCommonTitleView.mBackIv.setVisibility(View.VISIBLE);
        mCommonTitleView.mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Accept starts on until setData replaces it with the bean's notSureAccept value.
        mAccept = 1;
        mImageAccept.setSelected(true);

        mCommonTitleView.mRightTextTv.setText("保存");
        mCommonTitleView.mRightTextTv.setVisibility(View.VISIBLE);
        mCommonTitleView.mRightTextTv.setTextColor(getResources().getColor(R.color.patient_new_color));
        mCommonTitleView.mRightTextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mReportInfotmationBean != null) {
                    mAReportInformationPresenter.saveData(new Gson().toJson(mReportInfotmationBean));
                }
            }
        });

        // The presenter is attached to this view before loadData, so its callbacks such as setData
        // and onStartLoading have a view to reach.
        mAReportInformationPresenter = new ReportInformationPresenterImpl();
        mAReportInformationPresenter.attach(this);
        mAReportInformationPresenter.onCreate(null);
        mAReportInformationPresenter.loadData();

        // The adapter shares mDataList, so notifyDataSetChanged is enough after the list changes.
        mReportInfotmationAdapetr = new ReportInfotmationAdapetr(this, mDataList);
        mReportRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mReportRecyclerView.setAdapter(mReportInfotmationAdapetr);

        mReportInfotmationAdapetr.setOnItemClickListener(new ReportInfotmationAdapetr.OnItemClickListener() {
            @Override
            public void onClick(int position, int type) {
                // Stored for the dialog and the group reload, which run later and need to know
                // which item to change.
                mPosition = position;
                // Only index 1 clicked with type 1 while haveDefaultGroup is 0 opens the prompt.
                // The flag is still set to type on the next line, so the dialog's cancel action
                // has to undo it: such a click sets required to 1, and cancel puts it back to 0.
                if (position == 1 && type == 1 && mDataList.get(position).getHaveDefaultGroup() == 0) {
                    showDialog(ReportInformationActivity.this);
                }
                mDataList.get(position).setRequired(type);
                mReportInfotmationAdapetr.notifyDataSetChanged();
                // Writing the list back keeps the bean, and so the saved JSON, in step with the
                // screen.
                mReportInfotmationBean.setInputs(mDataList);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The positive button opens the grouping screen with request code 100; the negative button
     * resets the item at mPosition to not required.
     */
    private void showDialog(Context context) {
        BchMaterialDialog.getInstance().create(context).content("您还没有设置患者可自主加入的分组，是否现在去设置？")
                .negativeText("取消").positiveText("去设置")
                .positiveColor(context.getResources().getColor(R.color.patient_new_color))
                .negativeColor(context.getResources().getColor(R.color.color_normal_text_black))
                .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog) {
                        Intent intent = new Intent(ReportInformationActivity.this, GroupingActivity.class);
                        // Code 100 is what onActivityResult checks before reloading groups.
                        startActivityForResult(intent, 100);
                    }
                }).onNegative(new BchMaterialDialog.BchSingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog) {
                mDataList.get(mPosition).setRequired(0);
                mReportInfotmationAdapetr.notifyDataSetChanged();
                mReportInfotmationBean.setInputs(mDataList);
            }
        }).show();
    }

    /**
     * Replaces the held bean and copies its inputs into the shared list. Tags are added, the
     * select-all icon is worked out from them and the flow layout is filled. The accept toggle is
     * off only when notSureAccept is 0; any other value shows it selected.
     */
    @Override
    public void setData(ReportInfotmationBean reportInfotmationBean) {
        if (reportInfotmationBean != null) {
            mReportInfotmationBean = reportInfotmationBean;

            mDataList.clear();
            // With an empty inputs list, mDataList stays cleared and the list shows nothing.
            if (reportInfotmationBean.getInputs().size() > 0) {
                mDataList.addAll(reportInfotmationBean.getInputs());
            }
            mReportInfotmationAdapetr.notifyDataSetChanged();
            if (reportInfotmationBean.getTags().size() > 0) {
                List<ReportInfotmationBean.TagsBean> mLists = reportInfotmationBean.getTags();
                mTagLists.addAll(mLists);
                // Select-all state is computed before the tags are drawn, so the icon matches the
                // tags as loaded.
                setAllElection(mTagLists);
                setData(mTagLists);
            }
            mAccept = mReportInfotmationBean.getNotSureAccept();
            if (mReportInfotmationBean.getNotSureAccept() == 0) {
                mImageAccept.setSelected(false);
            } else {
                mImageAccept.setSelected(true);
            }
        }
    }

    @Override
    public void onStartLoading(String type) {
        showLoading(this, type);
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
     * Called by the presenter once the save succeeds; closes the screen.
     */
    @Override
    public void saveSuccess() {
        finish();
    }

    /**
     * Counts tags with selected equal to 1 and turns select-all on only when that count equals the
     * list size. For example, 3 of 4 gives off and mAllElection 0. An empty list gives 0 == 0, so
     * select-all shows on.
     */
    private void setAllElection(List<ReportInfotmationBean.TagsBean> mLists) {
        int selectCount = 0;
        for (int i = 0; i < mLists.size(); i++) {
            if (mLists.get(i).getSelected() == 1) {
                selectCount++;
            }
        }
        if (selectCount == mLists.size()) {
            mImageAllElection.setSelected(true);
            mAllElection = 1;
        } else {
            mImageAllElection.setSelected(false);
            mAllElection = 0;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }


    /**
     * The icon and its row share one handler. Select-all sets every tag to the new state, writes
     * the tags into the bean and redraws the flow layout. Accept switches between 1 and 0 and
     * stores the value as notSureAccept.
     */
    @OnClick({R.id.image_All_election, R.id.lin_All_election, R.id.image_accept, R.id.lin_accept})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_All_election:
            case R.id.lin_All_election:
                if (mAllElection == 1) {
                    // Clearing starts at index 0, so every tag is deselected.
                    for (int i = 0; i < mTagLists.size(); i++) {
                        mTagLists.get(i).setSelected(0);
                    }
                    mImageAllElection.setSelected(false);
                    mAllElection = 0;
                } else {
                    for (int i = 0; i < mTagLists.size(); i++) {
                        mTagLists.get(i).setSelected(1);
                    }
                    mImageAllElection.setSelected(true);
                    mAllElection = 1;
                }
                mReportInfotmationBean.setTags(mTagLists);
                // Redrawn because the flow layout shows selection from the tag values it was
                // given.
                setData(mTagLists);

                break;
            case R.id.image_accept:
            case R.id.lin_accept:
                // Only a value of exactly 1 counts as on here; any other value is switched to 1.
                if (mAccept == 1) {
                    mImageAccept.setSelected(false);
                    mAccept = 0;
                } else {
                    mAccept = 1;
                    mImageAccept.setSelected(true);
                }
                mReportInfotmationBean.setNotSureAccept(mAccept);
                break;
        }
    }

    /**
     * Draws the tags as multi-choice chips. A chip click finds every tag with the clicked id, sets
     * it to 1 or 0, then works out select-all again and writes the tags into the bean.
     */
    private void setData(final List<ReportInfotmationBean.TagsBean> tags) {
        mSelectCollectFlowLayout.setReportFlowLayout(R.layout.view_report_item_tv, tags, new CollectFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int id, String content, boolean selected) {
                for (int i = 0; i < tags.size(); i++) {
                    if (id == tags.get(i).getId()) {
                        if (selected) {
                            tags.get(i).setSelected(1);
                        } else {
                            tags.get(i).setSelected(0);
                            // Deselecting clears the icon at once; setAllElection below also sets
                            // mAllElection to 0.
                            mImageAllElection.setSelected(false);
                        }
                    }
                }
                setAllElection(tags);
                mReportInfotmationBean.setTags(tags);
            }
        }, 0);
        // false allows several chips to be selected together rather than just one.
        mSelectCollectFlowLayout.setRadioChoice(false);
        mSelectCollectFlowLayout.setEnableChoice(true);
        mReportInfotmationBean.setTags(tags);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so groups are reloaded even when the grouping screen is
        // cancelled, and the flag follows what the server returns.
        if (requestCode == 100) {
            loadGroups();
        }
    }

    private void loadGroups() {
        if (!TextUtils.isEmpty(CommonSharePreference.getUserId())) {
            // The user id is stored as a string and parsed to an int for the request.
            mCommonApiService.loadGroupsData(Integer.parseInt(CommonSharePreference.getUserId()))
                    .compose(setThread())
                    .compose(bindToLifecycle())
                    .subscribe(new DefaultRxObserver<BasicResponse<List<GroupsBean>>>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            super.onSubscribe(disposable);
                        }

                        @Override
                        public void onSuccess(BasicResponse<List<GroupsBean>> t) {
                            // A response without data leaves the item as it is.
                            if (t.getData()!=null){
                                setGroups(t.getData());
                            }
                        }

                        @Override
                        public void onBadServer(BasicResponse<List<GroupsBean>> t) {
                            super.onBadServer(t);
                            onComplete();
                            // Shows the server's message for a failed response.
                            ToastUtils.show(t.getMsg());
                        }

                        @Override
                        public void onComplete() {
                        }
                    });

        }
    }

    /**
     * Runs on the UI thread because it changes the adapter's list. It counts groups with status 2.
     * If there is at least one, the clicked item becomes required and is marked as having a
     * default group; if there is none, it is set back to not required. For example, statuses [1,
     * 2, 2] give 2, so the item becomes required. Nothing changes while the list is empty or no
     * item has been clicked yet.
     */
    private void setGroups(final List<GroupsBean> list) {
        if (mDataList.size() > 0) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    groupAllSelect = 0;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getStatus() == 2) {
                            groupAllSelect++;
                        }
                    }
                    if (mReportInfotmationAdapetr != null && mReportInfotmationBean != null&&mPosition>=0) {
                        if (groupAllSelect > 0) {
                            mDataList.get(mPosition).setRequired(1);
                            // With haveDefaultGroup set to 1, the next click at index 1 no longer
                            // opens the prompt.
                            mDataList.get(mPosition).setHaveDefaultGroup(1);
                            mReportInfotmationAdapetr.notifyDataSetChanged();
                            mReportInfotmationBean.setInputs(mDataList);
                        } else {
                            mDataList.get(mPosition).setRequired(0);
                            mReportInfotmationAdapetr.notifyDataSetChanged();
                            mReportInfotmationBean.setInputs(mDataList);
                        }
                    }

                }
            });
        }
    }
}
