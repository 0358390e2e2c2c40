/*
 * Hosts three order lists as swipeable tabs. initViews creates one fragment per order type and a
 * pager adapter that serves them from the fragments list. It then links the tab bar to the pager
 * and opens the page that the extra asks for.
 */
package com.eldaza.futang.doctor.module.remote;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.remote.fragment.RemoteApplyFragment;
import com.eldaza.futang.doctor.module.remote.fragment.RemoteMessageFragment;
import com.eldaza.futang.doctor.module.remote.fragment.RemoteOrderEndFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Remote consultation orders: applications, consultations in progress and finished ones (order
 * types 1, 2, 3). Extra "orderPage" picks the tab shown first.
 */
public class RemoteOrderListActivity extends BchBaseActivity {

    @BindView(R.id.remote_order_list_title_view)
    CommonTitleView mTitleCtv;
    @BindView(R.id.remote_order_tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.remote_order_viewpager)
    ViewPager mViewPager;

    /**
     * Holds the three pages in tab order. Index i must match titles[i], since getPageTitle reads
     * titles at the same position.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final String[] titles = {"新申请", "会诊中", "已结束"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_order_list);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        mTitleCtv.setDefaultBackListener(this);
        mTitleCtv.mMiddleTextTv.setText("远程会诊");
        // Order type 1 is the first page, 2 the second and 3 the third, in the same order as the
        // three titles.
        fragments.add(RemoteApplyFragment.newInstance(1));
        fragments.add(RemoteMessageFragment.newInstance(2));
        fragments.add(RemoteOrderEndFragment.newInstance(3));
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the held instance rather than creating a new one.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Builds the tabs from the adapter's page count and titles, so it comes after setAdapter.
        mTabLayout.setupWithViewPager(mViewPager);
        // Defaults to 0, the first tab; a value of 2 opens the finished list.
        mViewPager.setCurrentItem(getIntent().getIntExtra("orderPage", 0));
    }
}
