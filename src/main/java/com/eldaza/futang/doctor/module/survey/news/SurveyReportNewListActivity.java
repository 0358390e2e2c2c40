/*
 * Hosts two tabbed pages, a case-pool list and a my-patients list, in a ViewPager linked to a
 * TabLayout. onCreate sets the layout, binds the views, then initViews fills the parallel
 * fragments and titles lists and gives the pager an adapter that reads both by position. The left
 * icon finishes the activity and the right-hand text opens the report history screen.
 */
package com.eldaza.futang.doctor.module.survey.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.module.survey.SurveyReportHistoryActivity;
import com.eldaza.futang.doctor.module.survey.news.fragment.CasePoolFragment;
import com.eldaza.futang.doctor.module.survey.news.fragment.MyPatientFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class SurveyReportNewListActivity extends BchBaseActivity {
    @BindView(R.id.vct_left_iv)
    ImageView imageView;
    @BindView(R.id.surver_tablayout)
    TabLayout tabLayout;
    @BindView(R.id.surver_viewpager)
    ViewPager viewPager;

    @BindView(R.id.vct_right_tv)
    TextView vctRightTv;

    /**
     * Parallel lists: index 0 is CasePoolFragment with its title and index 1 is MyPatientFragment;
     * getCount counts fragments, so titles must hold at least as many entries.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_surver_report_new_list);
        // Must follow setContentView so the views exist to be bound.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        fragments.add(new CasePoolFragment());
        fragments.add(new MyPatientFragment());
        titles.add("公共病例池");
        titles.add("我的患者");

        // getItem hands back the instances created above rather than building a new fragment on
        // each call.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {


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

        });

        // Runs after setAdapter, so one tab is created per page and labelled by getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

        vctRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 历史病历
                Intent intent = new Intent(SurveyReportNewListActivity.this, SurveyReportHistoryActivity.class);
                startActivity(intent);
            }
        });
    }
}
