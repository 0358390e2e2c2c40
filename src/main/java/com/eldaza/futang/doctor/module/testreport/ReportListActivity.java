/*
 * Shows the lab and exam reports for one medical card in two tabs and lets the user change the
 * date range they cover. initViews reads card and patient extras from the Intent, shows a hospital
 * name and a card label, and sets a default range ending today (endDate) and starting two months
 * earlier (startDate). It passes that range into the two report fragments that a ViewPager with a
 * TabLayout pages between. Tapping the date row opens a two-date dialog. Finishing it stores the
 * new range, updates the label and posts a ReportDataSelectEvent on the default EventBus for any
 * subscriber.
 */
package com.eldaza.futang.doctor.module.testreport;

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

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.module.testreport.event.ReportDataSelectEvent;
import com.eldaza.futang.doctor.module.testreport.fragment.InspectReportFragment;
import com.eldaza.futang.doctor.module.testreport.fragment.TestReportFragment;
import com.eldaza.futang.doctor.utils.DateUtils;
import com.fantasy.doubledatepicker.DoubleDateSelectDialog;
import com.google.android.material.tabs.TabLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class ReportListActivity extends BchBaseActivity {

    String nowDate;
    String startDate;
    String endDate;
    private DoubleDateSelectDialog mDoubleTimeSelectDialog;
    private int mHospId;
    private String medCardId;
    private String mcid;
    /**
     * Starts at 2 but is replaced in initViews by the "sourceType" extra, which also defaults to
     * 2.
     */
    private int sourceType = 2;//就诊卡来源类型
    private String name;
    private String patUserId;
    private String hospEMedcardCode;

    @BindView(R.id.tv_report_list_card_hos_name)
    TextView tvReportListCardHosName;
    @BindView(R.id.tv_report_list_card_name_and_num)
    TextView tvReportListCardNameAndNum;
    @BindView(R.id.tv_report_list_choose_date)
    TextView tvReportListChooseDate;
    @BindView(R.id.report_tablayout)
    TabLayout mTwwzTablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ll_report_list_choose_date)
    LinearLayout llReportListChooseDate;

    /**
     * fragments and titles are parallel lists: the adapter reads both by the same position, so
     * they must be filled in the same order and stay the same length.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_list);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {

        sourceType = getIntent().getIntExtra("sourceType", 2);

        medCardId = getIntent().getStringExtra("medCardId");
        mcid = getIntent().getStringExtra("mcid");
        hospEMedcardCode = getIntent().getStringExtra("hospEMedcardCode");
        // A missing id defaults to 0 here, and like every value other than 1 it selects the second
        // hospital name.
        mHospId = getIntent().getIntExtra("hospId", 0);
        name = getIntent().getStringExtra("name");
        patUserId = getIntent().getStringExtra("patUserId");

        if(1 == mHospId){
            tvReportListCardHosName.setText("北京儿童医院");
        }else{
            tvReportListCardHosName.setText("山东大学附属儿童医院");
        }

        // The card label uses mcid when sourceType is 1, and hospEMedcardCode for any other value.
        if(sourceType == 1){
            tvReportListCardNameAndNum.setText(name + "  " + mcid);
        }else{
            tvReportListCardNameAndNum.setText(name + "  " + hospEMedcardCode);
        }

        endDate = DateUtils.getTimeNowFormatNoTime();
        startDate = DateUtils.getTimeNowBeforeTwoMonth();
        tvReportListChooseDate.setText(startDate + " 至 " + endDate);

        TestReportFragment twwzFragment;
        InspectReportFragment testReportFragment;
        /*
         * 来源类型为 1 时检查报告传 mcid，否则传 hospEMedcardCode
         * */
        if(sourceType == 1){
            twwzFragment = TestReportFragment.newInstance(sourceType, mcid, medCardId, patUserId, mHospId,startDate,endDate);
            testReportFragment = InspectReportFragment.newInstance(medCardId, mcid, patUserId, mHospId,startDate,endDate);
        }else{
            twwzFragment = TestReportFragment.newInstance(sourceType, mcid, medCardId, patUserId, mHospId,startDate,endDate);
            // Across the two branches only the second argument of InspectReportFragment changes;
            // TestReportFragment gets the same arguments, mcid included, either way.
            testReportFragment = InspectReportFragment.newInstance(medCardId, hospEMedcardCode, patUserId, mHospId,startDate,endDate);
        }
        fragments.add(twwzFragment);
        fragments.add(testReportFragment);
        titles.add("检验报告");
        titles.add("检查报告");
        FragmentStatePagerAdapter pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {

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

        // With only two pages a limit of 2 keeps both fragments attached, so neither is torn down
        // when the user switches tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);
        // This must follow setAdapter, because the tabs are built from the adapter's getPageTitle
        // values.
        mTwwzTablayout.setupWithViewPager(viewPager);

    }

    @OnClick({R.id.ll_report_list_choose_date})
    public void onClick(View view) {
        if(view.getId() == R.id.ll_report_list_choose_date){
            showCustomTimePicker();
        }
    }

    /**
     * 显示自定义时间选择器
     */
    public void showCustomTimePicker() {

        // Today's date in "yyyy-MM-dd" is the latest date the dialog allows, and "2000-01-01"
        // below is the earliest.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date now = new Date();
        nowDate = sdf.format(now);

        // A new dialog is built on every tap, and the current startDate and endDate are passed as
        // its initial selection.
        mDoubleTimeSelectDialog = new DoubleDateSelectDialog(this, "2000-01-01", nowDate,startDate,endDate);
        mDoubleTimeSelectDialog.setOnDateSelectFinished(new DoubleDateSelectDialog.OnDateSelectFinished() {
            @Override
            public void onSelectFinished(String startTime, String endTime) {
                // Storing the chosen dates makes the next dialog open on this range rather than
                // the default one.
                startDate = startTime;
                endDate = endTime;
                tvReportListChooseDate.setText(startTime + " 至 " + endTime);
                mDoubleTimeSelectDialog.dismiss();
                // The event carries the dates already stored above, so a subscriber sees the same
                // range as the label.
                EventBus.getDefault().post(new ReportDataSelectEvent(startDate,endDate));//通知其他界面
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
