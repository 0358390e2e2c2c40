/*
 * Shows up to ten referral orders for one hospital in a pull-to-refresh list and opens related
 * referral screens. initViews reads the hospital id, attaches an AReferralHistoryPresenter and
 * wires up the list. Pulling down asks the presenter for orders, and the IReferralHistoryView
 * callbacks below handle loading, list data, placeholder and the end of a refresh. The same
 * hospital id goes to every presenter request and to both screens opened from onClick. The QR code
 * button fetches a code bean, which is shown in a dialog that is built once and reused.
 */
package com.eldaza.futang.doctor.module.main.referral;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zq.mobile.common.adapter.SmartRecyclerAdapter;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshBase;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.common.dialog.CustomDialog;
import com.eldaza.futang.doctor.module.main.referral.adapter.HistoryReferralListAdapter;
import com.eldaza.futang.doctor.module.main.referral.bean.ReferralHistoryBean;
import com.eldaza.futang.doctor.module.main.referral.bean.WxMedQrCodeBean;
import com.eldaza.futang.doctor.module.main.referral.presenter.AReferralHistoryPresenter;
import com.eldaza.futang.doctor.module.main.referral.presenter.AReferralHistoryPresenterImpl;
import com.eldaza.futang.doctor.module.main.referral.view.IReferralHistoryView;
import com.eldaza.futang.doctor.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class ReferralHomeActivity extends BchBaseActivity implements IReferralHistoryView {
    @BindView(R.id.history_referral_orders_RecyclerView)
    PullToRefreshRecycleView mContentPtrrv;
    /**
     * Header area above the list; showPlaceholder hides it and hidePlaceholder shows it again.
     */
    @BindView(R.id.relative_history_info)     RelativeLayout relativeHistoryInfo;
    private AReferralHistoryPresenter mAReferralHistoryPresenter;

    /**
     * Backing list shared with the adapter; setReferralHistoryList refills this same instance in
     * place and then notifies, so it must not be replaced by a new list.
     */
    private List<ReferralHistoryBean> mReferralHistoryBeans = new ArrayList<>();
    private HistoryReferralListAdapter mHistoryReferralListAdapter;
    /**
     * Created on the first QR code result and kept for later ones, so its layout and view list are
     * built only once.
     */
    private CustomDialog mChoosePersonDialog;

    /**
     * The initial 2 is replaced in initViews by the HospitalId extra, which gives 0 when the extra
     * is missing; every request and screen launch uses the value read there.
     */
    int hospitalId=2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referral_home);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        hospitalId=getIntent().getIntExtra("HospitalId",0);

        // The presenter is attached before the refresh listener and onClick can call into it; both
        // null-check it before use.
        mAReferralHistoryPresenter = new AReferralHistoryPresenterImpl();
        mAReferralHistoryPresenter.attach(this);
        mAReferralHistoryPresenter.onCreate(null);

        // Only pull-down refresh is used: pull-up loading and scroll loading are off, and the view
        // is told there is no further data.
        mContentPtrrv.setPullLoadEnabled(false);
        mContentPtrrv.setHasMoreData(false); // 设置没有更多数据
        mContentPtrrv.setScrollLoadEnabled(false);
        RecyclerView refreshableView = mContentPtrrv.getRefreshableView();
        refreshableView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshableView.setItemAnimator(new DefaultItemAnimator());
        refreshableView.setHasFixedSize(true);
        mContentPtrrv.setCurLastUpdatedLabel();


        mHistoryReferralListAdapter = new HistoryReferralListAdapter(this, mReferralHistoryBeans);
        // The list adapter is wrapped, and the wrapper is what the RecyclerView gets;
        // setReferralHistoryList notifies the inner adapter.
        SmartRecyclerAdapter smartRecyclerAdapter = new SmartRecyclerAdapter(mHistoryReferralListAdapter);
        refreshableView.setAdapter(smartRecyclerAdapter);

        //"*****下拉*****"
        mContentPtrrv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // A pull-down requests orders for the current hospital id; the rows and the end of
                // the refresh arrive later through the view callbacks.
                if (mAReferralHistoryPresenter != null) {
                    mAReferralHistoryPresenter.getRefOrders(hospitalId);
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull-up is turned off above, but if it fires it only ends the refresh
                // indicators.
                ReferralHomeActivity.this.loadFinish();
            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mContentPtrrv != null) {
            // Triggers the view's pull refresh on every resume, including the first one after
            // onCreate, so the pull-down listener above reloads the list when the user returns
            // from the screens opened in onClick.
            mContentPtrrv.doPullRefreshing(true, 200);
        }
    }
    @OnClick({R.id.tv_see_more_history,R.id.tv_handle_referral,R.id.tv_show_code})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_handle_referral:
                ActivityJumpUtils.openRegistrationHospitalActivity(this,hospitalId);
                break;

            case R.id.tv_see_more_history:
                Intent intent = new Intent(ReferralHomeActivity.this, ReferralHistoryActivity.class);
                // The history screen gets the id under the key hospId, not under the HospitalId
                // key this screen reads.
                intent.putExtra("hospId",hospitalId);
                startActivity(intent);
                break;
            case R.id.tv_show_code:
                if (mAReferralHistoryPresenter!=null){
                    // The dialog opens only when a non-null bean reaches setWxMedQrCodeBean.
                    mAReferralHistoryPresenter.getWxMedServiceQrcode(hospitalId);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onStartLoading() {
        showLoading(this, "加载中。。。");
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }

    @Override
    public void setReferralHistoryList(List<ReferralHistoryBean> referralHistoryList) {
        // Old rows are cleared first, so a null list or a missing adapter leaves the list empty
        // rather than stale.
        mReferralHistoryBeans.clear();
        if (referralHistoryList!=null && mHistoryReferralListAdapter!=null){
            // At most ten rows are kept: with 15 orders, subList(0,10) gives indices 0 to 9 and
            // the other 5 are dropped; with 10 or fewer, all are copied.
            if (referralHistoryList.size()>10){
                List<ReferralHistoryBean> data= referralHistoryList.subList(0,10);
                mReferralHistoryBeans.addAll(data);
            }else{
                mReferralHistoryBeans.addAll(referralHistoryList);
            }
        }
        // Notifying even when nothing was added makes a null result clear the rows on screen.
        if (mHistoryReferralListAdapter!=null){
            mHistoryReferralListAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void setWxMedQrCodeBean(WxMedQrCodeBean wxMedQrCodeBean) {
        // A null bean is ignored, so no dialog appears.
        if (wxMedQrCodeBean !=null){
            chooseRegOrderPerson(wxMedQrCodeBean);
        }
    }

    void chooseRegOrderPerson(WxMedQrCodeBean wxMedQrCodeBean) {
        if (mChoosePersonDialog == null) {
            mChoosePersonDialog = new CustomDialog(this,
                    R.layout.view_medcard_qrcode_qilu_dialog,
                    new int[]{R.id.iv_qr_code_qilu_img, R.id.image_hosp_icon,R.id.tv_qr_code_qilu_name,R.id.tv_hosp_reason},
                    0, true, true, Gravity.CENTER);

        }
        // The dialog is shown before its views are filled, and a repeat request while it is open
        // only rewrites the contents.
        if (mChoosePersonDialog != null && !mChoosePersonDialog.isShowing()) {
            mChoosePersonDialog.show();
        }

        // The casts below assume getViews returns views in the order of the id array above: QR
        // image, hospital icon, name, notice.
        for (int i = 0; i < mChoosePersonDialog.getViews().size(); i++) {
            Object obj = mChoosePersonDialog.getViews().get(i);
            switch (i) {
                case 0://二维码
                    ImageView imageQrCodeView = ((ImageView) obj);
                    GlideUtils.loadRoundImage(this, wxMedQrCodeBean.getQrcodeUrl(), imageQrCodeView);
                    break;
                case 1://医院图标
                    ImageView imageIconView = ((ImageView) obj);
                    GlideUtils.loadRoundCornersImage(this,wxMedQrCodeBean.getHospLogo(),imageIconView,20 ,3);
                    break;
                case 2://医院名称

                    TextView tv_name = ((TextView) obj);
                    tv_name.setText(wxMedQrCodeBean.getHospName());
                    break;
                case 3://提示信息

                    TextView tv_hosp_reason = ((TextView) obj);
                    tv_hosp_reason.setText(wxMedQrCodeBean.getNotice());
                    break;
                default:
                    break;

            }
        }
    }

    @Override
    public void updateLoadTime() {
        if (mContentPtrrv!=null){
            mContentPtrrv.setCurLastUpdatedLabel();
        }
    }
    @Override
    public void showPlaceholder(Drawable iconDrawable, String message) {
        if (mContentPtrrv!=null){
            // The header is hidden along with the list content, so an empty state shows only the
            // placeholder.
            relativeHistoryInfo.setVisibility(View.GONE);
            mContentPtrrv.showPlaceholder(iconDrawable, message);
        }
    }
    @Override
    public void hidePlaceholder() {
        if (mContentPtrrv!=null){
            relativeHistoryInfo.setVisibility(View.VISIBLE);
            mContentPtrrv.hidePlaceholder();
        }
    }
    @Override
    public void loadFinish() {
        if (mContentPtrrv != null) {
            // Both refresh states are ended because the callback does not say which gesture
            // started the load.
            mContentPtrrv.onPullDownRefreshComplete();
            mContentPtrrv.onPullUpRefreshComplete();
        }
    }







    @Override
    public Activity getActivity() {
        // Lets the presenter get this screen as an Activity.
        return this;
    }


}
