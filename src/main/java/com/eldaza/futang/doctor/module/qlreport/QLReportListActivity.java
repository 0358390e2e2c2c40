/*
 * Lists a patient's laboratory and inspection reports in two tabs for a chosen date range.
 * initViews reads patient and hospital identifiers from the intent and fills the header card. It
 * sets the default range from DateUtils.getTimeNowBeforeTwoMonth() to
 * DateUtils.getTimeNowFormatNoTime(), then builds one QLTestReportFragment and one
 * QLInspectReportFragment with those values behind a ViewPager and TabLayout. Tapping the date row
 * opens a two-date dialog. An accepted range updates the header and is posted on EventBus as a
 * ReportDataSelectEvent; the fragments' creation arguments stay as they were.
 */
package com.eldaza.futang.doctor.module.qlreport;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zq.mobile.common.retrofit.util.ToastUtils;

import com.blankj.utilcode.util.LogUtils;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.module.qlreport.fragment.QLInspectReportFragment;
import com.eldaza.futang.doctor.module.qlreport.fragment.QLTestReportFragment;
import com.eldaza.futang.doctor.module.testreport.event.ReportDataSelectEvent;
import com.eldaza.futang.doctor.utils.DateUtils;
import com.fantasy.doubledatepicker.DoubleDateSelectDialog;
import com.google.android.material.tabs.TabLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class QLReportListActivity extends BchBaseActivity {

    @BindView(R.id.tv_report_list_card_hos_name)
    TextView tvReportListCardHosName;
    @BindView(R.id.tv_report_list_card_name_and_num)
    TextView tvReportListCardNameAndNum;
    @BindView(R.id.ll_report_list_choose_date)
    LinearLayout llReportListChooseDate;
    @BindView(R.id.tv_report_list_choose_date)
    TextView tvReportListChooseDate;
    @BindView(R.id.report_tablayout)
    TabLayout mTwwzTablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * These lists run in parallel: fragments.get(i) is shown under titles.get(i), so both must be
     * added in the same order.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    private String name;
    private String mcid;
    private String hospEMedcardCode;
    private int mHospId;
    private String medCardId;
    private String patUserId;
    /**
     * 2 is used both here and as the intent default, so a missing extra takes the non-1 branches
     * below.
     */
    private int sourceType=2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_list);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        // Every extra is read once here; later clicks use these fields, not the intent.
        sourceType=getIntent().getIntExtra("sourceType",2);
        medCardId=getIntent().getStringExtra("medCardId");
        mcid=getIntent().getStringExtra("mcid");
        hospEMedcardCode=getIntent().getStringExtra("hospEMedcardCode");
        mHospId=getIntent().getIntExtra("hospId",0);
        name=getIntent().getStringExtra("name");
        patUserId=getIntent().getStringExtra("patUserId");
        // Only hospId 1 selects the first header name; any other value, including 0 when the extra
        // is missing, shows the second.
        if (1 == mHospId) {
            tvReportListCardHosName.setText("北京儿童医院");
        } else {
            tvReportListCardHosName.setText("山东大学附属儿童医院");
        }

        // The number beside the name is mcid when sourceType is 1 and hospEMedcardCode otherwise.
        if (sourceType==1){
            tvReportListCardNameAndNum.setText(name + "  " + mcid);
        }else {
            tvReportListCardNameAndNum.setText(name + "  " + hospEMedcardCode);

        }
        // startDate and endDate are set before the fragments are built because both fragments
        // receive them as their initial range, and the date dialog later opens on them.
        endDate = DateUtils.getTimeNowFormatNoTime();
        startDate = DateUtils.getTimeNowBeforeTwoMonth();
        tvReportListChooseDate.setText(startDate + " 至 " + endDate);
        QLInspectReportFragment mQLInspectReportFragment;
        QLTestReportFragment mQLTestReportFragment;
        // The test fragment gets the same arguments in both branches; only the inspect fragment's
        // second identifier changes, mcid for sourceType 1 and hospEMedcardCode otherwise.
        if (sourceType==1){
            mQLTestReportFragment = QLTestReportFragment.newInstance(sourceType,mcid,medCardId,patUserId, mHospId, startDate, endDate);
            mQLInspectReportFragment = QLInspectReportFragment.newInstance(medCardId, mcid, patUserId, mHospId, startDate, endDate);
        }else {
            mQLTestReportFragment = QLTestReportFragment.newInstance(sourceType,mcid,medCardId, patUserId,mHospId, startDate, endDate);
            mQLInspectReportFragment = QLInspectReportFragment.newInstance(medCardId, hospEMedcardCode, patUserId, mHospId, startDate, endDate);

        }
        // Test reports go first, matching the first title added below.
        fragments.add(mQLTestReportFragment);
        fragments.add(mQLInspectReportFragment);
        titles.add("检验报告");
        titles.add("检查报告");

        FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };

        // With only two pages, a limit of 2 keeps both fragments alive while switching tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        // Tabs take their labels from getPageTitle, that is, from the titles list.
        mTwwzTablayout.setupWithViewPager(viewPager);
    }

    @OnClick({R.id.ll_report_list_choose_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_report_list_choose_date:
                showCustomTimePicker();
                break;
        }

    }

    private DoubleDateSelectDialog mDoubleTimeSelectDialog;
    /**
     * These hold the range last accepted in the dialog; the dialog reopens on them, and a refused
     * choice leaves them unchanged.
     */
    String startDate, endDate;//自定义选择的起始时间
    String nowDate;

    /**
     * A new dialog is built on each call, bounded by a fixed earliest date and today's date
     * formatted with sdf, and preselected with the current range.
     */
    public void showCustomTimePicker() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        nowDate = sdf.format(new Date());
        mDoubleTimeSelectDialog = new DoubleDateSelectDialog(this, "2000-01-01", nowDate, startDate, endDate);
        mDoubleTimeSelectDialog.setOnDateSelectFinished(new DoubleDateSelectDialog.OnDateSelectFinished() {
            @Override
            public void onSelectFinished(String startTime, String endTime) {
                try {
                    // Both strings are parsed with the same yyyy-MM-dd format used for the
                    // dialog's upper bound. An unparsable one ends in the catch below, with
                    // nothing changed and the dialog still open.
                    DateUtils.DateComponents dateComponents = DateUtils.calculateDateDeltaYMD(sdf.parse(startTime), sdf.parse(endTime));
                    LogUtils.e("++++++++++++dateComponents++++++++++++++++++++++++" + dateComponents.month);

                    // A span of a year or more, or of 6 months or more, is refused and the dialog
                    // stays open.
                    if (dateComponents.year > 0 || dateComponents.month >= 6) {
                        // This is the refused case, for example year 0 with month 6 or year 1 with
                        // month 0; year 0 with month 5 goes to the else branch.
                        ToastUtils.show("查询报告时间跨度不能超过6个月");
                    } else {
                        // The fields and header change only for an accepted range, and they are
                        // set before the event is posted, so the stored range and the event agree.
                        startDate = startTime;
                        endDate = endTime;
                        tvReportListChooseDate.setText(startTime + " 至 " + endTime);
                        mDoubleTimeSelectDialog.dismiss();
                        // Posted after the dialog is dismissed; subscribers receive the new start
                        // and end strings.
                        EventBus.getDefault().post(new ReportDataSelectEvent(startDate, endDate));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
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
}
