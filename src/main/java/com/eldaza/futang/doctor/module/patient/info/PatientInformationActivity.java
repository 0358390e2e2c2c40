/*
 * Screen with two tabs, each a fragment built from the same patId intent extra. onCreate inflates
 * the layout and binds the tab layout and pager with ButterKnife, then calls initViews. initViews
 * reads the extra and creates both fragments and their titles in matching order. It then links the
 * TabLayout to a ViewPager backed by a FragmentStatePagerAdapter that serves those pre-built
 * fragments.
 */
package com.eldaza.futang.doctor.module.patient.info;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.module.patient.info.fragment.HealthRecordsFragment;
import com.eldaza.futang.doctor.module.patient.info.fragment.VisitCardInformationFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class PatientInformationActivity extends BchBaseActivity {

    List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.surver_tablayout)
    TabLayout tabLayout;
    @BindView(R.id.surver_viewpager)
    ViewPager viewPager;
    List<String> titles = new ArrayList<>();
    private String medCardInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_information);
        // Binding must happen before initViews, which dereferences viewPager and tabLayout.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            // Without an intent or the extra, medCardInfo stays null and both fragments are
            // created with null.
            medCardInfo = intent.getStringExtra("patId");
        }

        Log.e("TAG", "+++++++++++++++++++++++++++PatientInformationActivity+"+medCardInfo);
        fragments.add(VisitCardInformationFragment.newInstance(medCardInfo));
        fragments.add(HealthRecordsFragment.newInstance(medCardInfo));

        // Titles are added in the same order as the fragments. getPageTitle indexes titles by
        // fragment position, so the two lists must stay the same length or tab setup throws
        // IndexOutOfBoundsException.
        titles.add("就诊卡信息");
        titles.add("健康档案");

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

        tabLayout.setupWithViewPager(viewPager);
    }
}
