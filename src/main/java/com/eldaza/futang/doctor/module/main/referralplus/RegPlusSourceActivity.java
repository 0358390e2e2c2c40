/*
 * Shows a hospital department's bookable sources for one chosen day, with a strip of eight dates
 * above the list. Each load starts from the server's time: queryServerTime on the presenter leads
 * back to getServerTime. That method rebuilds the date strip from the time and asks for sources on
 * the day picked by dateTag. The answer arrives in setPlusDeptSourceBeans. A date tap and
 * pull-to-refresh both only call queryServerTime again, the tap after changing dateTag, so strip
 * and query restart from a fresh server time.
 */
package com.eldaza.futang.doctor.module.main.referralplus;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.main.referral.adapter.RegSourceDateAdapter;
import com.eldaza.futang.doctor.module.main.referral.bean.RegSourceDate;
import com.eldaza.futang.doctor.module.main.referral.bean.ServerTime;
import com.eldaza.futang.doctor.module.main.referralplus.adapter.PlusRegSourceListAdapter;
import com.eldaza.futang.doctor.module.main.referralplus.bean.PlusDeptSourceBean;
import com.eldaza.futang.doctor.module.main.referralplus.presenter.ARegSourcePlusPresenter;
import com.eldaza.futang.doctor.module.main.referralplus.presenter.PlusRegSourcePresenterImpl;
import com.eldaza.futang.doctor.module.main.referralplus.view.IRegSourcePlusView;
import com.eldaza.futang.doctor.utils.DateUtils;
import com.eldaza.futang.doctor.utils.DefineStringHelper;
import com.eldaza.futang.doctor.utils.DoctorDialogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 预约挂号
 */
public class RegPlusSourceActivity extends BchBaseActivity implements IRegSourcePlusView {

    @BindView(R.id.commonTitleView)
    CommonTitleView commonTitleView;
    @BindView(R.id.rcv_reg_plus_data)
    RecyclerView rcvRegPlusData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.ll_reg_source_none)
    LinearLayout llRegSourceNone;
    @BindView(R.id.tv_reg_source_tips)
    TextView tvRegSourceTips;

    private PlusRegSourceListAdapter mPlusRegSourceListAdapter;
    private int hospId;
    private int deptId;
    private String hospDeptName;
    private ARegSourcePlusPresenter mARegSourcePlusPresenter;

    /**
     * Entries of the date strip; cleared and refilled on each server-time answer, so it holds at
     * most DATESIZE items.
     */
    private List<RegSourceDate> dateList = new ArrayList<>();
    private RegSourceDateAdapter dateAdapter;
    /**
     * Number of days in the strip and also the grid's column count, so all days sit in a single
     * row.
     */
    private int DATESIZE = 8;
    String todayStr = "";//今天的时间
    /**
     * Index into dateList of the chosen day, and the offset passed with the server date when
     * querying sources. It survives rebuilds of the strip, so a refresh keeps the chosen day. For
     * example, tapping the fourth date sets it to 3.
     */
    private int dateTag = 0;

    /**
     * Copy of the sources on screen, owned here; the list adapter is built on this same list
     * object.
     */
    private List<PlusDeptSourceBean> mPlusDeptSourceBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_source_plus);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        // Missing extras fall back to 0 for both ids and to null for the title text.
        hospId = getIntent().getIntExtra("hospId", 0);
        deptId = getIntent().getIntExtra("deptId", 0);
        hospDeptName = getIntent().getStringExtra("hospDeptName");
        commonTitleView.mMiddleTextTv.setText(hospDeptName);

        // The presenter gets this view through attach before its first query, so the server-time
        // answer has a view to call back.
        mARegSourcePlusPresenter = new PlusRegSourcePresenterImpl();
        mARegSourcePlusPresenter.attach(this);
        mARegSourcePlusPresenter.onCreate(null);
        mARegSourcePlusPresenter.queryServerTime();

        // Slot taps inside this adapter go to the same presenter instance, which runs the booking
        // check.
        mPlusRegSourceListAdapter = new PlusRegSourceListAdapter(this, mPlusDeptSourceBeans, mARegSourcePlusPresenter);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(mPlusRegSourceListAdapter);

        // Refresh repeats the whole chain from server time rather than only reloading the source
        // list.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mARegSourcePlusPresenter.queryServerTime();
        });
        // Load-more fetches nothing; it only ends the load-more and refresh indicators.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> setOnStopRefresh());

        // The tips text is loaded by key; on error it keeps whatever text the layout already
        // holds.
        DefineStringHelper.getInstance().loadDefineString(this, "ps_reg_notice", new DefineStringHelper.OnDefineStringCallback() {
            @Override
            public void onSuccess(boolean isJump, String remark) {
                tvRegSourceTips.setText(remark);
            }

            @Override
            public void onError(String t) {

            }
        });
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
    public void getServerTime(ServerTime serverTime) {
        // A null answer or empty time string ends the chain here: the strip is not rebuilt and no
        // source query is sent.
        if (serverTime == null || TextUtils.isEmpty(serverTime.time)) {
            return;
        }
        try {
            Date date = DateUtils.toData(serverTime.time);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);

            initDateList(date);
            // Asks for the day that DateUtils.getNextDayStr derives from the server date and
            // dateTag, the same offset used for the strip entry at that index. A parse failure is
            // caught below and leaves the screen as it was.
            mARegSourcePlusPresenter.queryRegToken(hospId, deptId, DateUtils.getNextDayStr(date, dateTag), 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setPlusDeptSourceBeans(List<PlusDeptSourceBean> plusDeptSourceBeans) {
        // The incoming list is copied into the owned one; null is treated as empty.
        mPlusDeptSourceBeans.clear();
        if (plusDeptSourceBeans != null) {
            mPlusDeptSourceBeans.addAll(plusDeptSourceBeans);
        }
        // With no sources the placeholder is shown and the whole refresh area is hidden; otherwise
        // the reverse.
        if (mPlusDeptSourceBeans.size() > 0) {
            mPlusRegSourceListAdapter.setNewData(mPlusDeptSourceBeans);
            llRegSourceNone.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
        } else {
            llRegSourceNone.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void setOnStopRefresh() {
        // The binder sets the view fields to null when bindings are cleared, so a late presenter
        // callback must not touch them.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void checkPutAptOrderError(String msg) {
        DoctorDialogUtils.showTipsDialog(this, msg);
    }

    /**
     * 初始化日期列表
     */
    private void initDateList(Date datenow) {
        if(datenow==null){
            return;
        }
        if (dateList != null) {
            dateList.clear();
        }
        todayStr = DateUtils.getDayStr(datenow);
        for (int i = 0; i < DATESIZE; i++) {
            // The first entry gets the fixed today label only when the server date matches the
            // device's current date. Otherwise, like every later entry, it uses the
            // getMonthDayWeekStr3 label. Each entry's first field is the server date shifted by
            // its index.
            if (i == 0 && DateUtils.isDateOneEquals(DateUtils.getDateChangeStr(datenow), DateUtils.getTimeNowFormatNoTime())) {
                dateList.add(new RegSourceDate(DateUtils.getDayStr4(DateUtils.getNextDay(datenow, i)), DateUtils.getMonthDayWeekStr1(datenow), "今日", false));
            } else {
                dateList.add(new RegSourceDate(DateUtils.getDayStr4(DateUtils.getNextDay(datenow, i)), DateUtils.getMonthDayWeekStr1(DateUtils.getNextDay(datenow, i)), DateUtils.getMonthDayWeekStr3(DateUtils.getNextDay(datenow, i)), false));
            }
        }
        initDateView();
    }

    /**
     * 初始化日期View
     */
    void initDateView() {
        // Exactly one entry, the one at dateTag, is marked checked; if dateTag is out of range,
        // none is.
        if (dateList != null && dateList.size() > 0 && null != rcvRegPlusData) {
            for (int i = 0; i < dateList.size(); i++) {
                if (dateTag == i) {
                    dateList.get(i).setChecked(true);
                } else {
                    dateList.get(i).setChecked(false);
                }
            }

            // Each rebuild sets a new layout manager and a new adapter on the strip, replacing the
            // old ones.
            GridLayoutManager manager = new GridLayoutManager(this, DATESIZE);
            dateAdapter = new RegSourceDateAdapter(this, dateList);
            rcvRegPlusData.setLayoutManager(manager);
            rcvRegPlusData.setHasFixedSize(true);
            rcvRegPlusData.setNestedScrollingEnabled(false);
            rcvRegPlusData.setAdapter(dateAdapter);
            dateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A tap only records the position; the strip and the source list are rebuilt
                    // once the new server time arrives.
                    dateTag = position;
                    mARegSourcePlusPresenter.queryServerTime();
                }
            });
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
