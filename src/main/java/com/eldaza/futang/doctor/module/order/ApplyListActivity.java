/*
 * Shows new patient requests in a ViewPager under three selectable labels, and keeps the selected
 * label and the current page in step both ways: tapping a label moves the pager, and a page change
 * reselects the matching label. The pager is given a single fragment, so only position 0 has a
 * page.
 */
package com.eldaza.futang.doctor.module.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.main.adapter.MyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 新申请的
 */

public class ApplyListActivity extends BchBaseActivity {

    @BindView(R.id.apply_list_title_view)
    CommonTitleView mTitleCtv;

    @BindView(R.id.apply_viewPager)
    ViewPager mApplyViewPager;
    @BindView(R.id.tv_twwz)
    TextView mTvTwwz;
    @BindView(R.id.tv_spzx)
    TextView mTvSpzx;
    @BindView(R.id.tv_dhzx)
    TextView mTvDhzx;

    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_apply);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        // The right title text reads 历史 and is shown in the accent colour.
        mTitleCtv.mRightTextTv.setText("历史");
        mTitleCtv.mRightTextTv.setTextColor(getResources().getColor(R.color.colorAccent));
        // setTextSize without a unit takes scaled pixels (sp).
        mTitleCtv.mRightTextTv.setTextSize(16);
        mTitleCtv.mRightTextTv.setVisibility(View.VISIBLE);
        mTitleCtv.mRightTextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The first label starts selected to match page 0, which the pager shows first.
        mTvTwwz.setSelected(true);
        mTvSpzx.setSelected(false);
        mTvDhzx.setSelected(false);

        // OrderApplyFragment gets a bracketed string argument here, just as on the advisory list
        // screen but with a different value.
        Fragment orderApplyFragment = OrderApplyFragment.newInstance(
                "[1]");//图文问诊
        // fragments is reassigned here, replacing the list created when the field was initialised.
        fragments = new ArrayList<>();
        fragments.add(orderApplyFragment);
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mApplyViewPager.setAdapter(adapter);
        mApplyViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each handled position selects exactly one label and clears the other two; any
                // other position leaves the labels as they are.
                switch (position) {
                    case 0:
                        mTvTwwz.setSelected(true);
                        mTvSpzx.setSelected(false);
                        mTvDhzx.setSelected(false);
                        break;
                    case 1:
                        mTvTwwz.setSelected(false);
                        mTvSpzx.setSelected(true);
                        mTvDhzx.setSelected(false);
                        break;
                    case 2:
                        mTvTwwz.setSelected(false);
                        mTvSpzx.setSelected(false);
                        mTvDhzx.setSelected(true);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Each label selects itself, clears the other two, and asks the pager for its index: tv_twwz
     * 0, tv_spzx 1, tv_dhzx 2. ViewPager clamps an index past the last page, so with one page the
     * pager stays at 0 while the tapped label stays selected.
     */
    @OnClick({R.id.tv_twwz, R.id.tv_spzx, R.id.tv_dhzx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_twwz:
                mTvTwwz.setSelected(true);
                mTvSpzx.setSelected(false);
                mTvDhzx.setSelected(false);
                mApplyViewPager.setCurrentItem(0);
                break;
            case R.id.tv_spzx:
                mTvTwwz.setSelected(false);
                mTvSpzx.setSelected(true);
                mTvDhzx.setSelected(false);
                mApplyViewPager.setCurrentItem(1);
                break;
            case R.id.tv_dhzx:
                mTvTwwz.setSelected(false);
                mTvSpzx.setSelected(false);
                mTvDhzx.setSelected(true);
                mApplyViewPager.setCurrentItem(2);
                break;
            default:
                break;
        }
    }
}
