/*
 * Shows the bookable registration sources of one department for the chosen day. The hospital,
 * department, type and name come from the launch intent. A pull-down refresh asks the presenter
 * for the server time, and getServerTime builds the row of date tabs from it before querying
 * tokens for the selected tab. Tapping a bookable schedule stores the choice in chooseRegSource
 * and chooseRegSchedule. Depending on hospId, it then asks for time slots or validates the token,
 * and the view callbacks open the order screen with a RegOrderSubmit built from that stored
 * choice.
 */
package com.eldaza.futang.doctor.module.main.referral;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.adapter.SmartRecyclerAdapter;
import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshBase;
import cn.zq.mobile.common.widget.pullrefreshview.PullToRefreshRecycleView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.action.ActivityJumpUtils;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.common.dialog.CustomDialog;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.common.weight.MaxHeightRecyclerView;
import com.eldaza.futang.doctor.module.main.referral.adapter.RegSourceAdapter;
import com.eldaza.futang.doctor.module.main.referral.adapter.RegSourceDateAdapter;
import com.eldaza.futang.doctor.module.main.referral.adapter.RegSourceTimeAdapter;
import com.eldaza.futang.doctor.module.main.referral.bean.RegOrderSubmit;
import com.eldaza.futang.doctor.module.main.referral.bean.RegSource;
import com.eldaza.futang.doctor.module.main.referral.bean.RegSourceDate;
import com.eldaza.futang.doctor.module.main.referral.bean.RegSourceSchedule;
import com.eldaza.futang.doctor.module.main.referral.bean.ServerTime;
import com.eldaza.futang.doctor.module.main.referral.presenter.ARegSourceDeptPresenter;
import com.eldaza.futang.doctor.module.main.referral.presenter.RegSourceDeptPresenterImpl;
import com.eldaza.futang.doctor.module.main.referral.view.IRegSourceDeptView;
import com.eldaza.futang.doctor.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

//科室预约-->挂号来源界面
public class RegSourceDeptActivity extends BchBaseActivity implements IRegSourceDeptView {

    /**
     * Created in initPresenter and attached to this view. Every network query goes through it, and
     * the answers come back through the IRegSourceDeptView callbacks below.
     */
    private ARegSourceDeptPresenter mARegSourceDeptPresenter;
    /**
     * Created on the first initOrderSourceList call and reused afterwards. Its getViews() list is
     * read by index in the order of the id array passed in: 0 is the slot list, 2 the doctor name,
     * 3 the title and 4 the visit date.
     */
    private CustomDialog mSourceVisitTimeDialog;//出诊时间选择弹窗

    @BindView(R.id.ctv_registration_title)
    CommonTitleView ctvRegistrationTitle;


    @BindView(R.id.dept_source_RecycleView)
    PullToRefreshRecycleView mContentPtrrv;

    @BindView(R.id.rcv_registration_data)
    RecyclerView rcvRegistrationData;


    private int deptId;
    private String deptName;

    private int hospitalId;
    /**
     * A value of 1 widens the date row to 8 tabs; any other value, including a missing extra (0),
     * gives 7.
     */
    private int mDeptSourceType;//科室类型

    /**
     * Set only when a bookable schedule is tapped. checkRegTokenSuccess and the time-slot dialog
     * read these two fields, so they depend on that tap having happened first.
     */
    RegSource chooseRegSource;//选择后的挂号来源
    RegSource.Schedules chooseRegSchedule;//排班信息


    private List<RegSourceDate> dateList = new ArrayList<>();
    /**
     * Used both as the number of date tabs and as the grid's column count, so all tabs sit in one
     * row. initViews overwrites the initial value.
     */
    private int DATESIZE = 7;//科室类型为1时8  否则7
    String todayStr ="";
    /**
     * Index of the selected date tab, kept across refreshes. getServerTime queries the start day
     * plus this offset, so with dateTag 3 a pull-down reloads the fourth tab's day rather than the
     * first.
     */
    private int dateTag = 0;
    private RegSourceDateAdapter dateAdapter;

    private List<RegSource> regSourceList = new ArrayList<>();
    private int currentPage = 1;
    RegSourceAdapter regSourceAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_source_dept);
        // Binding must come after setContentView and before initViews, because initViews writes to
        // the bound title view.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {

        // Missing extras default to 0. A hospitalId of 0 matches neither hospital branch in
        // getServerTime, so the date row then starts on the server's current day.
        hospitalId = getIntent().getIntExtra("HospitalId", 0);
        deptId = getIntent().getIntExtra("DeptId", 0);
        mDeptSourceType = getIntent().getIntExtra("DeptSourceType", 0);
        deptName = getIntent().getStringExtra("DeptName");//科室名称

        ctvRegistrationTitle.mMiddleTextTv.setText(deptName);

        if(mDeptSourceType == 1){
            DATESIZE = 8;
        } else {
            DATESIZE = 7;
        }
        // The presenter must exist before initSwipeRefresh, because that method triggers an
        // immediate pull-down whose listener calls the presenter.
        initPresenter();
        initSwipeRefresh();
    }

    private void initPresenter() {
        mARegSourceDeptPresenter = new RegSourceDeptPresenterImpl();
        mARegSourceDeptPresenter.attach(this);
        mARegSourceDeptPresenter.onCreate(null);
    }

    protected void initSwipeRefresh() {
        // Only pull-down is used. Pull-up and scroll loading are off, so every token query in this
        // class asks for page 1.
        mContentPtrrv.setPullLoadEnabled(false);
        mContentPtrrv.setHasMoreData(false);
        mContentPtrrv.setScrollLoadEnabled(false);

        RecyclerView refreshView = mContentPtrrv.getRefreshableView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        refreshView.setLayoutManager(layoutManager);
        refreshView.setItemAnimator(new DefaultItemAnimator());
        refreshView.setHasFixedSize(true);
        mContentPtrrv.setCurLastUpdatedLabel();

        regSourceAdapter = new RegSourceAdapter(this,regSourceList);


        refreshView.setAdapter(new SmartRecyclerAdapter(regSourceAdapter));

        // A pull-down starts the chain: server time, then the date row, then the token query for
        // the selected day. A pull-up only ends the refresh state.
        mContentPtrrv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                if(mARegSourceDeptPresenter != null){
                    mARegSourceDeptPresenter.queryServerTime();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                loadFinish();
            }
        });

        // Starts the first load by triggering the pull-down refresh programmatically.
        if (mContentPtrrv != null) {
            mContentPtrrv.doPullRefreshing(true, 200);
        }
        //点击事件
        regSourceAdapter.setOnItemSourceInfoClick(new RegSourceAdapter.OnItemSourceInfoClick() {
            @Override
            public void onClick(View v, int parentPosition, int pos) {
                // parentPosition indexes the source and pos indexes the schedule within it. Only
                // regEnable 1 proceeds; any other value shows the unavailable notice.
                if(regSourceList.get(parentPosition).schedules.get(pos).regEnable ==1){
                    //支持预约
                    chooseRegSource = regSourceList.get(parentPosition);
                    chooseRegSchedule = regSourceList.get(parentPosition).schedules.get(pos);
                    // For hospId 2, the slot list arrives in getRegDeptTokenShedule; for hospId 1,
                    // the check result arrives in checkRegTokenSuccess or checkRegTokenError. For
                    // any other hospId, the choice is stored but nothing else happens.
                    if(chooseRegSource.hospId == 2){//查询号源
                        mARegSourceDeptPresenter.queryTokenSchedule(deptId,regSourceList.get(parentPosition).visitDate,regSourceList.get(parentPosition).doctorId);
                    } else if (chooseRegSource.hospId ==1 ){//直接校验号源
                        mARegSourceDeptPresenter.checkRegToken(chooseRegSchedule.tokenCode);
                    }
                } else {
                    RegSourceDeptActivity.this.showDialog("当前排班不可约，请重新选择");
                }
            }
        });
    }

    /**
     * Rebuilds the tabs so that entry i is datenow plus i days. With DATESIZE 8, that is the start
     * day and the seven days after it. A null date leaves the old tabs in place.
     */
    private void initDateList(Date datenow){
        if(datenow == null) return;
        if(dateList != null){
            dateList.clear();
        }
        todayStr = DateUtils.getDayStr(datenow);
        for(int i = 0; i < DATESIZE;i++){
            // The first tab gets the fixed today label only when datenow equals
            // DateUtils.getTimeNowFormatNoTime(). When getServerTime has moved the start to the
            // next day, the first tab uses the getMonthDayWeekStr3 label like the others.
            if(i == 0 && DateUtils.isDateOneEquals(DateUtils.getDateChangeStr(datenow), DateUtils.getTimeNowFormatNoTime())){//今天
                dateList.add(new RegSourceDate(DateUtils.getDayStr4(DateUtils.getNextDay(datenow, i)),DateUtils.getMonthDayWeekStr1(datenow),"今日",false));
            }else {
                dateList.add(new RegSourceDate(DateUtils.getDayStr4(DateUtils.getNextDay(datenow, i)),DateUtils.getMonthDayWeekStr1(DateUtils.getNextDay(datenow, i)),DateUtils.getMonthDayWeekStr3(DateUtils.getNextDay(datenow, i)),false));
            }

        }
        initDateView();

    }

    /**
     * Does nothing while the list is empty or the view is unbound. A fresh adapter and grid are
     * built on every call, so only the dateTag entry shows as checked.
     */
    void initDateView(){
        if(dateList != null && dateList.size() > 0 && rcvRegistrationData != null){
            for(int i =0; i < dateList.size();i++){
                if(dateTag==i){
                    dateList.get(i).setChecked(true);
                } else{
                    dateList.get(i).setChecked(false);
                }
            }
            GridLayoutManager manager = new GridLayoutManager(this, DATESIZE);
            dateAdapter = new RegSourceDateAdapter(this,dateList);
            rcvRegistrationData.setLayoutManager(manager);
            rcvRegistrationData.setHasFixedSize(true);
            rcvRegistrationData.setNestedScrollingEnabled(false);
            rcvRegistrationData.setAdapter(dateAdapter);
            dateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Requests the server time and also queries tokens for the tapped date
                    // directly. The server-time reply rebuilds the tabs and queries again, using
                    // the dateTag offset.
                    mARegSourceDeptPresenter.queryServerTime();
                    dateTag = position;
                    // The list is cleared first so that the previous day's sources are not shown
                    // while the new query runs.
                    regSourceList.clear();
                    if(regSourceAdapter != null){
                        regSourceAdapter.notifyDataSetChanged();
                    }
                    mARegSourceDeptPresenter.queryTokens(hospitalId,deptId,dateList.get(position).yearDate,1);
                }
            });

        }
    }

    /**
     * 提示弹窗
     */
    private void showDialog(String content) {
        // Single-button notice that only closes itself.
        BchMaterialDialog.getInstance().create(this).title(content).positiveText("知道了").onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * 初始化可预约列表
     */
    void initOrderSourceList(final List<RegSourceSchedule> regSourceSchedules){
        // Built once with the bottom gravity and its clickable view ids, then reused for later
        // schedule lists.
        if(mSourceVisitTimeDialog == null){
            mSourceVisitTimeDialog = new CustomDialog(this, R.layout.view_select_reg_source_source, new int[]{R.id.rcv_reg_resource_time, R.id.imv_cancel,R.id.tv_reg_source_visit_data_doc_name,R.id.tv_reg_source_visit_data_doc_title,R.id.tv_reg_source_visit_data}
                    , 0, true,
                    true, Gravity.BOTTOM);
        }

        // A dialog that is already visible is not shown again, but its contents below are still
        // replaced.
        if (mSourceVisitTimeDialog != null && !mSourceVisitTimeDialog.isShowing()) {
            mSourceVisitTimeDialog.show();
        }

        // These header fields read chooseRegSource, which the schedule tap set before the slot
        // query was made.
        TextView tvDoctorName = (TextView) mSourceVisitTimeDialog.getViews().get(2);
        TextView tvDoctorTitle = (TextView) mSourceVisitTimeDialog.getViews().get(3);
        TextView tvVisitData = (TextView) mSourceVisitTimeDialog.getViews().get(4);
        if(tvDoctorName != null){
            tvDoctorName.setText(chooseRegSource.doctorName);
        }

        if(tvDoctorTitle != null){
            tvDoctorTitle.setText(chooseRegSource.hospProfTitle);
        }

        if(tvVisitData != null){
            tvVisitData.setText("出诊日期："+chooseRegSource.visitDate);
        }

        if(mSourceVisitTimeDialog != null){

            final MaxHeightRecyclerView mRcvRecyclerView = (MaxHeightRecyclerView) mSourceVisitTimeDialog.getViews().get(0);
            mRcvRecyclerView.setLayoutManager(new LinearLayoutManager(this));

            // A new adapter is made on each call, so the dialog shows only the latest schedule
            // list.
            final RegSourceTimeAdapter regSourceTimeAdapter = new RegSourceTimeAdapter(this, regSourceSchedules);

            mRcvRecyclerView.setAdapter(regSourceTimeAdapter);
            mRcvRecyclerView.scrollToPosition(0);
            regSourceTimeAdapter.setOnItemSourceTimeClick(new RegSourceTimeAdapter.OnItemSourceTimeClick() {
                @Override
                public void onClick(int parentPosition, int position, boolean isChoose) {
                    // Only selection events act. parentPosition indexes the schedule group and
                    // position indexes the slot within its items.
                    if(isChoose){
                        regSourceTimeAdapter.notifyDataSetChanged();
                        // After refreshing the list to show the selection, the order is built on a
                        // new thread after a 100 ms sleep, the order screen is opened, and the
                        // dialog is dismissed.
                        new Thread(){
                            @Override
                            public void run() {
                                super.run();
                                try {
                                    Thread.sleep(100);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                // Combines the stored source with the chosen slot's title and
                                // time. The slot's seq is turned into a string, and the slot's own
                                // type is copied onto the order below.
                                RegOrderSubmit regOrderSubmitInfo = new RegOrderSubmit(
                                        chooseRegSource.doctorId,//doctorId
                                        chooseRegSource.doctorName,//doctorName
                                        chooseRegSource.doctorAvatarUrl,//doctorAvatarUrl
                                        chooseRegSource.hospProfTitle,//hospProfTitle
                                        chooseRegSource.hospId,//hospId
                                        chooseRegSource.hospName,//hospName
                                        chooseRegSource.hospDeptId,//deptId
                                        chooseRegSource.hospDeptName,//deptName
                                        chooseRegSource.visitDate,//visitDate
                                        regSourceSchedules.get(parentPosition).scheName,//scheName
                                        regSourceSchedules.get(parentPosition).items.get(position).title,
                                        regSourceSchedules.get(parentPosition).items.get(position).time,
                                        regSourceSchedules.get(parentPosition).items.get(position).seq +"");
                                regOrderSubmitInfo.setType(regSourceSchedules.get(parentPosition).items.get(position).type);
                                ActivityJumpUtils.openRegSourceOrder(RegSourceDeptActivity.this,regOrderSubmitInfo);

                                mSourceVisitTimeDialog.dismiss();
                            }
                        }.start();


                    }
                }
            });

            mSourceVisitTimeDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
                @Override
                public void OnCustomDialogItemClick(CustomDialog dialog, View v) {
                    // Only the cancel icon closes the dialog; clicks on the other registered views
                    // are ignored here.
                    if(v.getId() ==R.id.imv_cancel){
                        mSourceVisitTimeDialog.dismiss();
                    }
                }
            });
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void checkRegTokenSuccess() {
        // Does nothing if no source was tapped. When doctorId is 0, specCode and specName take the
        // place of the doctor id and name. Both branches use the chosen schedule's tokenCode and
        // set type 3.
        if(chooseRegSource != null){
            if(chooseRegSource.doctorId == 0){
                RegOrderSubmit regOrderSubmitInfo = new RegOrderSubmit(
                        chooseRegSource.specCode,
                        chooseRegSource.specName,
                        chooseRegSource.hospId,//hospId
                        chooseRegSource.hospName,//hospName
                        chooseRegSource.hospDeptId,//deptId
                        chooseRegSource.hospDeptName,//deptName
                        chooseRegSource.visitDate,//visitDate
                        chooseRegSchedule.scheduleName,
                        chooseRegSchedule.feeValueTitle,
                        chooseRegSchedule.tokenCode,
                        chooseRegSource.hospProfTitle,
                        chooseRegSource.doctorAvatarUrl);
                regOrderSubmitInfo.setType(3);

                ActivityJumpUtils.openRegSourceOrder(RegSourceDeptActivity.this,regOrderSubmitInfo);
            } else {
                RegOrderSubmit regOrderSubmitInfo = new RegOrderSubmit(
                        chooseRegSource.doctorId,//doctorId
                        chooseRegSource.doctorName,//doctorName
                        chooseRegSource.hospId,//hospId
                        chooseRegSource.hospName,//hospName
                        chooseRegSource.hospDeptId,//deptId
                        chooseRegSource.hospDeptName,//deptName
                        chooseRegSource.visitDate,//visitDate
                        chooseRegSchedule.scheduleName,
                        chooseRegSchedule.feeValueTitle,
                        chooseRegSchedule.tokenCode,
                        chooseRegSource.hospProfTitle,
                        chooseRegSource.doctorAvatarUrl);
                regOrderSubmitInfo.setType(3);
                ActivityJumpUtils.openRegSourceOrder(RegSourceDeptActivity.this,regOrderSubmitInfo);
            }
        }
    }

    @Override
    public void checkRegTokenError(String msg) {
        RegSourceDeptActivity.this.showDialog(msg);
    }

    @Override
    public void onStartLoading() {
        // Paired with onStopLoading; both are driven by the presenter around its requests.
        showLoading(this,"加载中。。。");
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }

    @Override
    public void getServerTime(BasicResponse<ServerTime> response) {
        // Responses without a time string are ignored, which leaves the tabs and the list
        // unchanged.
        if(response != null && response.getData() != null && !TextUtils.isEmpty(response.getData().time)){
            try {
                Date datenow =  DateUtils.toData(response.getData().time);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(datenow);
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                // Hospital 2 starts the next day at 20:00 or later, so 21:15 gives tomorrow and
                // 19:59 gives today. Hospital 1 always starts the next day, and any other hospital
                // starts today.
                if(2 == hospitalId&&(hour >= 20)){//晚上八点以后从下一天开始
                    datenow = DateUtils.getNextDay(datenow, 1);
                } else  if(1 == hospitalId){//直接从下一天开始
                    datenow = DateUtils.getNextDay(datenow, 1);
                }
                initDateList(datenow);
                // Queries the day dateTag positions after the start, for example two days after it
                // when dateTag is 2, so the query matches the tab that initDateView marked as
                // checked.
                mARegSourceDeptPresenter.queryTokens(hospitalId,deptId,DateUtils.getNextDayStr1(datenow, Integer.valueOf(dateTag)),1);
            }catch (Exception e){
                // A time string that fails to parse is only printed; neither the tabs nor the list
                // change.
                e.printStackTrace();
            }

        }

    }

    @Override
    public void getRegDeptTokenSuccess(List<RegSource> response) {
        // Each successful answer replaces the whole list rather than appending to it.
        regSourceList.clear();
        regSourceList.addAll(response);
        if(regSourceAdapter!= null){
            regSourceAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getRegDeptTokenError() {

    }

    @Override
    public void getRegDeptTokenShedule(BasicResponse<List<RegSourceSchedule>> response) {//获得排班时间
        // A missing or empty slot list shows the fully-booked notice with type 2. Its confirm
        // button then reruns the pull-down refresh, so the source list reloads.
        if(response != null && response.getData() != null && response.getData().size() !=0 ){
            initOrderSourceList(response.getData());
        } else {
            RegSourceDeptActivity.this.showDialog("当前排班已约满，请查看其它可预约排班",2);
        }
    }

    private void showDialog(String content, final int type) {
        // The negative button has empty text. Only type 2 triggers a refresh on confirm, and
        // dismissing through the negative button never refreshes.
        BchMaterialDialog.getInstance().create(this).title(content).positiveText("知道了").negativeText("").onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog) {
                dialog.dismiss();
                if(type == 2){
                    if (mContentPtrrv != null) {
                        mContentPtrrv.doPullRefreshing(true, 200);
                    }
                }
            }

        }).onNegative(new BchMaterialDialog.BchSingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog) {
                dialog.dismiss();
            }
        }).show();
    }


    @Override
    public void updateLoadTime() {
        // The view may be null once the bindings are cleared, so each of these presenter callbacks
        // checks it first.
        if (mContentPtrrv != null) {
            mContentPtrrv.setCurLastUpdatedLabel();
        }
    }

    @Override
    public void showPlaceholder(Drawable drawable, String text) {
        if (mContentPtrrv != null) {
            mContentPtrrv.showPlaceholder(drawable, text);
        }

    }

    @Override
    public void hidePlaceholder() {
        if (mContentPtrrv != null) {
            mContentPtrrv.hidePlaceholder();
        }
    }

    @Override
    public void loadFinish() {
        // Ends both refresh states. It also serves as the whole pull-up handler, since there is
        // never more data to load.
        if (mContentPtrrv != null) {
            mContentPtrrv.onPullDownRefreshComplete();
            mContentPtrrv.onPullUpRefreshComplete();
        }
    }
}
