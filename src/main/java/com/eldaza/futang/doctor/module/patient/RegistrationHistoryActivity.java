/*
 * Lets the user pick a start and end date, checks the range, and asks the presenter for
 * registration history grouped by visit date, which is shown in a sticky grouped list. Tapping
 * either date field sets timeType, and the shared date picker's callback uses it to decide whether
 * mStartTime or mEndTime receives the chosen date. The search button is enabled only while both
 * dates are set. A valid search calls getDateHistoryList, and the presenter answers through
 * setDataHistoryList, which refills mDataList in place for the adapter. Tapping a patient either
 * opens the detail screen directly or asks the presenter for a next page, which later arrives in
 * setNextPage.
 */
package com.eldaza.futang.doctor.module.patient;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.log.CommonLog;
import cn.zq.mobile.common.retrofit.util.ToastUtils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.patient.adapter.GroupedRecyclerViewAdapter;
import com.eldaza.futang.doctor.module.patient.adapter.NoFooterAdapter;
import com.eldaza.futang.doctor.module.patient.entity.NextPageBean;
import com.eldaza.futang.doctor.module.patient.entity.OrdersBean;
import com.eldaza.futang.doctor.module.patient.entity.PatientItemBean;
import com.eldaza.futang.doctor.module.patient.entity.PatientListDateBean;
import com.eldaza.futang.doctor.module.patient.entity.PatientNewBean;
import com.eldaza.futang.doctor.module.patient.holder.BaseViewHolder;
import com.eldaza.futang.doctor.module.patient.presenter.APatientNewPresenter;
import com.eldaza.futang.doctor.module.patient.presenter.PatientNewPresenterImpl;
import com.eldaza.futang.doctor.module.patient.utils.CustomDatePicker;
import com.eldaza.futang.doctor.module.patient.view.IPatientNewView;
import com.eldaza.futang.doctor.module.patient.weight.StickyHeaderLayout;
import com.eldaza.futang.doctor.module.report.PatientDetailActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RegistrationHistoryActivity extends BchBaseActivity implements View.OnClickListener, IPatientNewView {

    private static final String TAG = "RegHistoryActivity";
    @BindView(R.id.reg_history_title_view)
    CommonTitleView mRegHistoryTitleView;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.stickyLayout)
    StickyHeaderLayout stickyLayout;
    @BindView(R.id.patient_ptrv)
    RecyclerView mContentPtrrv;
    @BindView(R.id.lin_no_data)
    LinearLayout linNoData;
    /**
     * One picker serves both date fields; it is built in DatePicker(), so it is null until
     * initViews has run.
     */
    private CustomDatePicker customDatePicker;
    private APatientNewPresenter mPatientPresenter;
    /**
     * The adapter is built over this same list instance, so it must only be changed in place
     * (clear/addAll) and never reassigned, or the adapter would keep showing the old list.
     */
    private List<PatientNewBean> mDataList = new ArrayList<>();
    private NoFooterAdapter adapter;
    /**
     * The order the user last tapped. setNextPage reads it when the presenter's answer arrives, so
     * it must still hold the tapped order at that point.
     */
    private OrdersBean ordersBean;

    /**
     * Dates in "yyyy-MM-dd" form, taken from the picker result; both stay null until picked, which
     * keeps the search button disabled.
     */
    private String mStartTime;
    private String mEndTime;
    /**
     * Current time as "yyyy-MM-dd HH:mm", set once in DatePicker(); it is the picker's upper bound
     * and the value passed to show().
     */
    private String now;
    // 1 代表开始 2代表结束
    private int timeType;
    /**
     * 日期格式
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_history);
        // Binding must come before initViews, because initViews sets listeners on the bound views.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        // The presenter is attached to this view before onCreate so that its callbacks (loading,
        // placeholder, lists, next page) have a target.
        mPatientPresenter = new PatientNewPresenterImpl();
        mPatientPresenter.attach(this);
        mPatientPresenter.onCreate(null);

        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
        // Search starts disabled; only the picker callback turns it on once both dates are set.
        btnSearch.setSelected(false);
        btnSearch.setEnabled(false);
        // Must run before any date field can be tapped, because it creates customDatePicker and
        // sets now.
        DatePicker();

        mContentPtrrv.setLayoutManager(new LinearLayoutManager(this));
        // Type 2 makes GroupedListAdapter give headers the tinted background and the alternate
        // count colour instead of the black count used for type 1.
        adapter = new NoFooterAdapter(this, mDataList, 2);
        adapter.setOnHeaderClickListener(new GroupedRecyclerViewAdapter.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {

            }
        });
        adapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                // groupPosition indexes mDataList and childPosition indexes that group's orders,
                // matching the order in which the adapter lays out the rows.
                ordersBean = mDataList.get(groupPosition).getOrders().get(childPosition);
                if (mPatientPresenter != null) {
                    // An order with patId 0 is resolved through the presenter by its mcid, and the
                    // answer comes back in setNextPage; otherwise the patient detail screen opens
                    // at once with status 0.
                    if (ordersBean.getPatId() == 0) {
                        mPatientPresenter.getHosVisitNextPage(ordersBean.getMcid());
                    } else {
                        Intent intent = new Intent(getActivity(), PatientDetailActivity.class);
                        intent.putExtra("patId", ordersBean.getPatId());
                        intent.putExtra("status", 0);
                        getActivity().startActivity(intent);
                    }
                }
            }
        });
        mContentPtrrv.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_start_time:
                timeType = 1;
                customDatePicker.show(now);
                break;
            case R.id.tv_end_time:
                timeType = 2;
                customDatePicker.show(now);
                break;
            case R.id.btn_search:
                // The button is normally disabled until both dates exist, but these checks still
                // guard the call with a message.
                if (TextUtils.isEmpty(mStartTime)) {
                    ToastUtils.show("请选择开始日期");
                } else if (TextUtils.isEmpty(mEndTime)) {
                    ToastUtils.show("请选择结束日期");
                } else {
                    try {
                        // Compares the parsed dates in milliseconds. A parse failure is only
                        // printed and the search is silently skipped.
                        if (sdf.parse(mStartTime).getTime() > (sdf.parse(mEndTime)).getTime()) {
                            ToastUtils.show("开始日期不能大于结束日期");
                        } else {
                            // The span is limited to fewer than 7 days: a start on the 1st and an
                            // end on the 7th gives 6 and is searched, while the 1st to the 8th
                            // gives 7 and is rejected. The same day counts as 1.
                            if (dateDiff(mStartTime, mEndTime, "yyyy-MM-dd") >= 7) {
                                ToastUtils.show("查询范围每次不能超过7天");
                            } else {
                                mPatientPresenter.getDateHistoryList(mStartTime, mEndTime);
                            }
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
                break;
        }
    }

    /**
     * 获得两个日期的间隔天数
     *
     * @param FDate  开始日期
     * @param LDate  结束日期
     * @param format 日期格式
     * @return 间隔天数，同一天返回1，解析失败或结束早于开始返回0
     */
    public long dateDiff(String FDate, String LDate, String format) {
        // 设置传入的格式
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        // Stays 0 if parsing throws, and the method then ends with 0.
        long diff = 0;
        try {
            // 获取两个时间的时间差，并打印出来
            diff = formatter.parse(LDate).getTime() - formatter.parse(FDate).getTime();
            // Whole days by truncating division of the millisecond difference; hour, minute and
            // second are the remainders, used only for the log line.
            long day = diff / (24 * 60 * 60 * 1000);
            long hour = (diff / (60 * 60 * 1000) - day * 24);
            long min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
            long s = (diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
            CommonLog.e("TAG", "++++++++++++++时间相差：" + day + "天" + hour + "小时" + min + "分钟" + s + "秒。");
            // A positive day count is returned as is, a difference of less than one day becomes 1,
            // and a negative one becomes 0.
            if (day >= 1) {
                return day;
            } else if (day == 0) {
                return 1;
            } else {
                return 0;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0L;
    }

    /**
     * 选择日期
     */
    private void DatePicker() {
        // This local format shadows the date-only field sdf because the picker works in
        // "yyyy-MM-dd HH:mm"; the same format produces the upper bound now.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        now = sdf.format(new Date());

        // The picker allows times from "1990-01-01 00:00" up to now. Its result keeps only the
        // date part, which goes to the field chosen by timeType, and then the search button state
        // is recomputed.
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                Log.d("yyyyy", time);
                if (1 == timeType) {
                    // For a result such as "yyyy-MM-dd HH:mm", splitting on the space keeps just
                    // the date part.
                    mStartTime = time.split(" ")[0];
                    tvStartTime.setText(mStartTime);
                } else {
                    mEndTime = time.split(" ")[0];
                    tvEndTime.setText(mEndTime);
                }
                // The button is enabled and selected only when both dates are non-empty, so
                // picking one date alone keeps it off.
                if (TextUtils.isEmpty(mStartTime) || TextUtils.isEmpty(mEndTime)) {
                    btnSearch.setSelected(false);
                    btnSearch.setEnabled(false);
                } else {
                    btnSearch.setSelected(true);
                    btnSearch.setEnabled(true);
                }
            }
        }, "1990-01-01 00:00", now);
        customDatePicker.showSpecificTime(false);
        customDatePicker.setIsLoop(false);

    }

    @Override
    public void showPlaceholder(Drawable drawable, String describe) {
        // The drawable and text passed in are ignored; only the fixed empty view is shown in place
        // of the list.
        linNoData.setVisibility(View.VISIBLE);
        stickyLayout.setVisibility(View.GONE);
    }

    @Override
    public void hidePlaceholder() {
        linNoData.setVisibility(View.GONE);
        stickyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setNextPage(NextPageBean nextPage) {
        // Does nothing unless an order has been tapped, because the new-patient screen needs that
        // order.
        if (null != nextPage && null != ordersBean) {
            // A target page of 0 opens the new-patient detail with the tapped order, after copying
            // in the invite flag and user id from the answer. Any other value opens the patient
            // detail by the patId in the answer.
            if (nextPage.getTargetPage() == 0) {
                Bundle bundle = new Bundle();
                ordersBean.setButtonFlag(nextPage.getInviteCheckInEnable());
                ordersBean.setUserId(nextPage.getUserId());
                bundle.putSerializable("bean", ordersBean);
                Intent intent = new Intent(this, PatientNewDetailActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), PatientDetailActivity.class);
                intent.putExtra("patId", nextPage.getPatId());
                intent.putExtra("status", 0);
                getActivity().startActivity(intent);
            }
        }
    }

    @Override
    public void onStartLoading() {
        showLoading(this, "加载中...");
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }

    /**
     * Returns the activity itself, which the click handler and setNextPage use as the context to
     * start screens from.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void setDataList(List<PatientListDateBean> datas) {

    }

    @Override
    public void setDataHistoryList(List<PatientNewBean> data) {
        // A null answer leaves the current list shown, while an empty list clears it.
        if (data != null) {
            mDataList.clear();
            mDataList.addAll(data);
            // Called after the in-place refill so the grouped adapter recomputes its groups and
            // rows from mDataList.
            adapter.notifyDataChanged();
        }
    }

    @Override
    public void setData(List<PatientItemBean> data) {

    }

    @Override
    public void loadFinish() {

    }

    @Override
    public void setLoadMore(boolean loadMore) {

    }

    @Override
    public void updateLoadTime() {

    }
}
