/*
 * Lists prescription history records for a chosen date range in a pull-to-refresh list. The range
 * starts as the span from DateUtils.getTimeNowBeforeNumMonth(-1) to
 * DateUtils.getTimeNowFormatNoTime(). initViews creates and attaches a
 * PrescriptionHistoryPresenterImpl, then starts a programmatic pull-down refresh, whose listener
 * asks the presenter for data using the current startDate and endDate. Results reach the screen
 * through the IPrescriptionHistoryView methods: setData refills the list the adapter holds, and
 * the other methods drive the refresh widget's label, placeholder, load-more state and completion.
 * Choosing a new range in the double-date dialog stores both dates and starts the same refresh
 * again.
 */
package com.eldaza.futang.doctor.module.facingeachother;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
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
import com.eldaza.futang.doctor.module.facingeachother.adapter.PrescriptionHistoryAdapter;
import com.eldaza.futang.doctor.module.facingeachother.bean.PrescriptionHistoryBean;
import com.eldaza.futang.doctor.module.facingeachother.bean.PrescriptionHistoryInfoBean;
import com.eldaza.futang.doctor.module.facingeachother.persenter.APrescriptionHistoryPresenter;
import com.eldaza.futang.doctor.module.facingeachother.persenter.PrescriptionHistoryPresenterImpl;
import com.eldaza.futang.doctor.module.facingeachother.view.IPrescriptionHistoryView;
import com.eldaza.futang.doctor.utils.DateUtils;
import com.fantasy.doubledatepicker.DoubleDateSelectDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PrescriptionHistoryActivity extends BchBaseActivity implements IPrescriptionHistoryView {


    @BindView(R.id.tv_prescription_history_date)
    TextView tvPrescriptionHistoryDate;
    @BindView(R.id.prescription_history_RecyclerView)
    PullToRefreshRecycleView mContentPtrrv;
    /**
     * Stays null until initViews runs, which is why the pull-down listener checks it before
     * loading.
     */
    private APrescriptionHistoryPresenter mAPrescriptionHistoryPresenter;
    private DoubleDateSelectDialog mDoubleTimeSelectDialog;
    private PrescriptionHistoryAdapter mPrescriptionHistoryAdapter;
    /**
     * The adapter receives this same list instance, so setData changes its contents in place
     * instead of assigning a new list; a new list would leave the adapter showing stale rows.
     */
    private List<PrescriptionHistoryBean> mPrescriptionHistoryBeans = new ArrayList<>();
    /**
     * Set only when the picker opens; it becomes the dialog's latest selectable date.
     */
    String nowDate;
    /**
     * The refresh listener reads startDate and endDate each time it fires, so whatever the picker
     * last stored is what the next load uses.
     */
    String startDate;
    String endDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prescription_history);
        // Binding has to happen before initViews, because initViews uses the bound text view and
        // list at once.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        mAPrescriptionHistoryPresenter = new PrescriptionHistoryPresenterImpl();
        mAPrescriptionHistoryPresenter.attach(this);
        // Attach comes first so the presenter has its view before onCreate, which gets null
        // instead of the saved state.
        mAPrescriptionHistoryPresenter.onCreate(null);
        endDate = DateUtils.getTimeNowFormatNoTime();
        startDate = DateUtils.getTimeNowBeforeNumMonth(-1);

        tvPrescriptionHistoryDate.setText(startDate + " 至 " + endDate);

        // Pull-up and scroll loading start disabled; setLoadMore can re-enable scroll loading
        // later when the presenter reports more data.
        mContentPtrrv.setPullLoadEnabled(false);
        mContentPtrrv.setHasMoreData(false);
        mContentPtrrv.setScrollLoadEnabled(false);
        RecyclerView rv = mContentPtrrv.getRefreshableView();
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setHasFixedSize(true);
        mContentPtrrv.setCurLastUpdatedLabel();
        mPrescriptionHistoryAdapter = new PrescriptionHistoryAdapter(mPrescriptionHistoryBeans, this);

        // The history adapter is wrapped in a SmartRecyclerAdapter, and notifyDataSetChanged is
        // still called on the inner adapter.
        rv.setAdapter(new SmartRecyclerAdapter(mPrescriptionHistoryAdapter));
        mContentPtrrv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                if (mAPrescriptionHistoryPresenter != null) {
                    // Passes false as the first argument, together with the range as it stands
                    // now.
                    mAPrescriptionHistoryPresenter.loadHistoryData(false, startDate, endDate);
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull-up loads nothing and only ends the refresh animation.
                loadFinish();
            }
        });

        if (mContentPtrrv != null) {
            // The first data load comes from this simulated pull-down, which arrives at
            // onPullDownToRefresh above.
            mContentPtrrv.doPullRefreshing(true, 500);
        }
    }

    @OnClick({R.id.ll_prescription_history_date})
    public void onClick(View view) {
        if (view.getId() == R.id.ll_prescription_history_date) {
            //时间
            showCustomTimePicker();
        }
    }

    public void showCustomTimePicker() {
        // Today's date in yyyy-MM-dd becomes the upper limit of the dialog; "2000-01-01" is the
        // fixed lower limit.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        nowDate = formatter.format(new Date());
        // A new dialog is built on each click, preset to the range currently stored.
        mDoubleTimeSelectDialog = new DoubleDateSelectDialog(this, "2000-01-01", nowDate, startDate, endDate);
        mDoubleTimeSelectDialog.setOnDateSelectFinished(new DoubleDateSelectDialog.OnDateSelectFinished() {
            @Override
            public void onSelectFinished(String startDate, String endDate) {
                // The callback's parameters have the same names as the fields, so the activity's
                // fields are assigned through PrescriptionHistoryActivity.this.
                PrescriptionHistoryActivity.this.startDate = startDate;
                PrescriptionHistoryActivity.this.endDate = endDate;
                tvPrescriptionHistoryDate.setText(startDate + " 至 " + endDate);
                // The dialog is dismissed, then a refresh starts that loads the newly stored
                // range.
                mDoubleTimeSelectDialog.dismiss();
                if (mContentPtrrv != null) {
                    mContentPtrrv.doPullRefreshing(true, 500);
                }
            }
        });
        mDoubleTimeSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        if (!mDoubleTimeSelectDialog.isShowing()) {
            mDoubleTimeSelectDialog.show();
        }
    }

    @Override
    public void setData(List<PrescriptionHistoryBean> prescriptionHistoryBeans) {

        // The old rows are always cleared, so a null result leaves the list empty instead of
        // keeping earlier data.
        mPrescriptionHistoryBeans.clear();
        if (prescriptionHistoryBeans != null) {
            mPrescriptionHistoryBeans.addAll(prescriptionHistoryBeans);
        }
        mPrescriptionHistoryAdapter.notifyDataSetChanged();

    }

    /**
     * This screen shows only the list and ignores detail data.
     */
    @Override
    public void setHistoryInfoBeanData(PrescriptionHistoryInfoBean prescriptionHistoryInfoBean) {

    }

    @Override
    public void updateLoadTime() {
        if (mContentPtrrv != null) {
            mContentPtrrv.setCurLastUpdatedLabel();
        }
    }

    @Override
    public void showPlaceholder(Drawable icon, String text) {
        if (mContentPtrrv != null) {
            mContentPtrrv.showPlaceholder(icon, text);
        }
    }

    @Override
    public void hidePlaceholder() {
        if (mContentPtrrv != null) {
            mContentPtrrv.hidePlaceholder();
        }
    }

    @Override
    public void setLoadMore(boolean hasMore) {
        // Scroll loading is turned on only while more data exists; with hasMore false, reaching
        // the bottom starts no load.
        if (mContentPtrrv != null) {
            mContentPtrrv.setHasMoreData(hasMore);
            mContentPtrrv.setScrollLoadEnabled(hasMore);
        }
    }

    @Override
    public void loadFinish() {
        if (mContentPtrrv != null) {
            // Both directions are completed because loadFinish is called after a pull-down load
            // and also from the pull-up listener.
            mContentPtrrv.onPullDownRefreshComplete();
            mContentPtrrv.onPullUpRefreshComplete();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
