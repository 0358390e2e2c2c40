/*
 * Lists the forms available for an order and lets the doctor tick several and send them in one
 * request. On start it attaches an InqSurfacePresenterImpl and asks it for the order's forms.
 * Results arrive in setData, which fills mInqSurfaceBeanList, the same list the adapter was built
 * on. Tapping a row opens its detail screen, tapping its selector toggles isSelect and recounts,
 * and the send button joins the selected ids and hands them to the presenter after confirmation.
 */
package com.eldaza.futang.doctor.module.takeinq;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.retrofit.util.ToastUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.takeinq.adapter.InqSurfaceListAdapter;
import com.eldaza.futang.doctor.module.takeinq.bean.InqSurfaceBean;
import com.eldaza.futang.doctor.module.takeinq.presenter.AInqSurfacePresenter;
import com.eldaza.futang.doctor.module.takeinq.presenter.InqSurfacePresenterImpl;
import com.eldaza.futang.doctor.module.takeinq.view.InqSurfaceView;
import com.eldaza.futang.doctor.utils.CustomersUtil;
import com.eldaza.futang.doctor.utils.DoctorDialogUtils;
import com.eldaza.futang.doctor.utils.StringUtil;
import com.eldaza.futang.doctor.utils.TextViewUtlis;

import java.util.ArrayList;
import java.util.List;

public class InqSurfaceListActivity extends BchBaseActivity implements InqSurfaceView {

    private AInqSurfacePresenter mAInqSurfacePresenter;
    private InqSurfaceListAdapter mInqSurfaceListAdapter;

    @BindView(R.id.commonTitleView)
    CommonTitleView commonTitleView;
    @BindView(R.id.inq_surface_recyclerView)
    RecyclerView inqSurfaceRecyclerView;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_inq_send_num)
    TextView tvInqSendNum;
    @BindView(R.id.lin_no_data)
    LinearLayout linNoData;
    @BindView(R.id.lin_have_data)
    LinearLayout linHaveData;

    private String orderId;
    private int serviceId;
    /**
     * Click handlers index this list by adapter position, so it must stay in the same order as the
     * adapter's rows.
     */
    private List<InqSurfaceBean> mInqSurfaceBeanList = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inq_surface_list);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        orderId = getIntent().getStringExtra("orderId");
        serviceId = getIntent().getIntExtra("serviceId", 0);
        mAInqSurfacePresenter = new InqSurfacePresenterImpl();
        mAInqSurfacePresenter.attach(this);
        mAInqSurfacePresenter.onCreate(null);
        // The list is requested right after attach, so the presenter already has a view to deliver
        // setData to; an empty string is passed as the second argument.
        mAInqSurfacePresenter.listQFormInqs(orderId, "");

        commonTitleView.mRightIv.setVisibility(View.VISIBLE);
        commonTitleView.mRightIv.setBackgroundResource(R.mipmap.ic_search);
        commonTitleView.mRightIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityJumpUtils.openSearchInqSurfaceActivity(InqSurfaceListActivity.this, orderId);
            }
        });
        // The click callback is passed together with the bounds 21 and 26; it asks CustomersUtil
        // for service info using code 3003 and tvTips.
        tvTips.setText(TextViewUtlis.setTextColor(tvTips, "当前暂无问诊表可用，请联系客服添加问诊表，去联系客服", new TextViewUtlis.onClickCallback() {
            @Override
            public void onClick() {
                CustomersUtil.getInstance(getActivity()).getServiceInfo(InqSurfaceListActivity.this, 3003, tvTips);
            }
        }, 21, 26));

        // The adapter is built on mInqSurfaceBeanList itself, with 0 passed as its second
        // argument.
        mInqSurfaceListAdapter = new InqSurfaceListAdapter(mInqSurfaceBeanList, 0);
        inqSurfaceRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        inqSurfaceRecyclerView.setAdapter(mInqSurfaceListAdapter);
        mInqSurfaceListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                InqSurfaceBean bean = mInqSurfaceBeanList.get(position);
                // previewUrl, qFormInqId and status are passed on, so the detail screen can show
                // the page and offer sending only when status is 1.
                ActivityJumpUtils.openInqSurfaceInfoActivity(InqSurfaceListActivity.this, orderId, bean.previewUrl, bean.qFormInqId, bean.status);
            }
        });
        mInqSurfaceListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                InqSurfaceBean bean = mInqSurfaceBeanList.get(position);
                // Only the selector child toggles selection; clicks on other children do nothing.
                if (view.getId() == R.id.image_select) {
                    if (bean.isSelect) {
                        bean.isSelect = false;
                    } else {
                        bean.isSelect = true;
                    }
                    // Refreshing just this row redraws its selector, and sendNum then recomputes
                    // the count and the button state.
                    mInqSurfaceListAdapter.notifyItemChanged(position);
                    sendNum();
                }
            }
        });
        tvInqSendNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DoctorDialogUtils.showOkAndCancelDialog(InqSurfaceListActivity.this, "否", "是", "是否确认发送？", new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog) {
                        // Each selected id is followed by a comma: ids 5 and 9 give 5,9, before
                        // StringUtil trims the end.
                        StringBuilder ids = new StringBuilder();
                        for (int i = 0; i < mInqSurfaceBeanList.size(); i++) {
                            InqSurfaceBean bean = mInqSurfaceBeanList.get(i);
                            if (bean.isSelect) {
                                ids.append(bean.qFormInqId + ",");
                            }
                        }
                        // With nothing selected the builder stays empty, so a toast asks for a
                        // selection instead of sending.
                        if (!TextUtils.isEmpty(ids.toString())) {
                            //去掉字符串后面的符号
                            String str = StringUtil.stringSuString(ids.toString());
                            mAInqSurfacePresenter.sendQFormInq(orderId, str);
                        }else {
                            ToastUtils.show("请先选择问诊表");
                        }
                    }
                });
            }
        });
        // The button starts disabled; sendNum enables it once at least one row is selected.
        tvInqSendNum.setEnabled(false);
    }

    /**
     * Counts selected rows by scanning the whole list. With two ticked rows the label ends in (2),
     * the active background is used and the button is enabled; a count of zero restores the
     * inactive background and disables the button.
     */
    private void sendNum() {
        int i = 0;
        for (int j = 0; j < mInqSurfaceBeanList.size(); j++) {
            if (mInqSurfaceBeanList.get(j).isSelect) {
                i++;
            }
        }
        tvInqSendNum.setText("发送(" + i + ")");
        if (i > 0) {
            tvInqSendNum.setBackgroundResource(R.drawable.shape_login_select_true_bg);
            tvInqSendNum.setEnabled(true);
        } else {
            tvInqSendNum.setBackgroundResource(R.drawable.shape_login_select_false_bg);
            tvInqSendNum.setEnabled(false);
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
    public void setData(List<InqSurfaceBean> inqSurfaceBeanList) {
        // Clearing first means a null or empty result leaves the list empty and shows the no-data
        // layout instead of the list.
        mInqSurfaceBeanList.clear();
        if (inqSurfaceBeanList != null && inqSurfaceBeanList.size() > 0) {
            linNoData.setVisibility(View.GONE);
            linHaveData.setVisibility(View.VISIBLE);
            mInqSurfaceBeanList.addAll(inqSurfaceBeanList);
        } else {
            linNoData.setVisibility(View.VISIBLE);
            linHaveData.setVisibility(View.GONE);
        }
        // replaceData refreshes the adapter from the rebuilt list, so row positions match
        // mInqSurfaceBeanList again.
        mInqSurfaceListAdapter.replaceData(mInqSurfaceBeanList);
    }

    @Override
    public void setSuccess() {
        // Unlike the detail screen, a successful send here closes only this screen.
        ToastUtils.show("发送成功");
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
