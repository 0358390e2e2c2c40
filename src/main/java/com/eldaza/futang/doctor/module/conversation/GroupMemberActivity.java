/*
 * Shows the members of one chat group in a four-column grid. initViews reads the group id, order
 * id, status, control type and session id from the launching Intent, and closes the screen when
 * the order id is empty. It configures the list and passes the status, control type and session id
 * to the adapter. Every onResume then requests the member list by session id, showing a loading
 * dialog until the request completes, and hands the returned members to the adapter.
 */
package com.eldaza.futang.doctor.module.conversation;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.adapter.SmartRecyclerAdapter;
import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.widget.DefaultItemDecoration;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.conversation.adapter.GroupMemberAdapter;
import com.eldaza.futang.doctor.module.conversation.entity.GroupMemberBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class GroupMemberActivity extends BchBaseActivity {


    @BindView(R.id.group_member_ptrv)
    PullToRefreshRecycleView mContentPtrrv;
    /**
     * Only checked for emptiness in onResume; the member request itself is keyed by mImSession.
     */
    private String mGroupId;
    private GroupMemberAdapter mAdapter;
    /**
     * Session id from the "KEY_IM_SESSION_ID" extra, 0 when absent; used both for the adapter and
     * as the request argument.
     */
    private int mImSession;
    private CommonApiService mCommonApiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.eldaza.futang.doctor.R.layout.activity_group_member);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        mGroupId = getIntent().getStringExtra("group_id");
        // An empty or missing order id ends the activity below, before the list and the API
        // service are set up.
        String orderId=getIntent().getStringExtra("orderId");
        // Missing int extras fall back to 0 and are forwarded to the adapter unchanged.
        int inqStatus=getIntent().getIntExtra("inqStatus",0);
        int controlType=getIntent().getIntExtra("controlType",0);
        mImSession=getIntent().getIntExtra("KEY_IM_SESSION_ID",0);
        if (TextUtils.isEmpty(orderId)) {
            finish();
            return;
        }

        // All pull-down, pull-up and scroll loading is switched off, so the wrapper acts as a
        // plain grid that is filled once per resume.
        mContentPtrrv.setPullLoadEnabled(false);
        mContentPtrrv.setHasMoreData(false);
        mContentPtrrv.setScrollLoadEnabled(false);
        mContentPtrrv.setPullRefreshEnabled(false);
        RecyclerView refreshableView = mContentPtrrv.getRefreshableView();
        refreshableView.setLayoutManager(new GridLayoutManager(this, 4));
        refreshableView.setItemAnimator(new DefaultItemAnimator());
        refreshableView.setHasFixedSize(true);
        mContentPtrrv.setCurLastUpdatedLabel();
        refreshableView.addItemDecoration(new DefaultItemDecoration(this, 1, R.color.color_default_background, 25));
        mAdapter = new GroupMemberAdapter(this);
        mAdapter.setInqStatus(inqStatus);
        mAdapter.setControlType(controlType);
        mAdapter.setSessionId(mImSession);
        refreshableView.setAdapter(new SmartRecyclerAdapter(mAdapter));
        // Must be assigned here, because onResume relies on it for the request.
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With no group id, a toast is shown and no request is made, so the grid keeps whatever it
        // already holds.
        if (TextUtils.isEmpty(mGroupId)){
            ToastUtils.show("未获取到群组信息");
            return;
        }
        // setThread and bindToLifecycle are applied before subscribing, so the callbacks run on
        // the thread setThread selects and stop with the activity's lifecycle.
        mCommonApiService.rongGroupMember(mImSession)
                .compose(setThread())
                .compose(bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<GroupMemberBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The loading dialog opens when the subscription starts and is closed only
                        // in onComplete.
                        showLoading(GroupMemberActivity.this, "加载中");
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<GroupMemberBean>> basicResponse) {
                        List<GroupMemberBean> data = basicResponse.getData();
                        // The list from the response is passed straight to addAll, without a null
                        // check and without clearing the adapter first.
                        mAdapter.addAll(data);
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<GroupMemberBean>> basicResponse) {
                        super.onBadServer(basicResponse);
                        // A server-side failure shows the message the response carries.
                        ToastUtils.show(basicResponse.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        stopLoading();
                    }
                });
    }
}
