/*
 * Shows a doctor's consultation orders in three swipeable tabs (new requests, in progress,
 * finished), each backed by a fragment, with a search button in the title bar. An order-list
 * presenter fetches order counts, and its callback rebuilds the tab titles with the counts in
 * brackets and asks the pager adapter to redraw them. setTextColor styles the bracketed part of
 * each title. Counts are requested on every resume and on every page change. The presenter is
 * created at the end of initViews, so null checks skip any such request made before that.
 */
package com.eldaza.futang.doctor.module.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.main.search.SearchActivity;
import com.eldaza.futang.doctor.module.order.entity.OrderListNumBean;
import com.eldaza.futang.doctor.module.order.presenter.AOrderListPresenter;
import com.eldaza.futang.doctor.module.order.presenter.OrderListPresenterImpl;
import com.eldaza.futang.doctor.module.order.view.IOrderListView;
import com.eldaza.futang.doctor.utils.NoUnderlineSpan;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部订单列表
 */

public class AdvisoryListActivity extends BchBaseActivity implements IOrderListView {

    @BindView(R.id.advisory_list_title_view)
    CommonTitleView mTitleCtv;

    @BindView(R.id.twwz_tablayout)
    TabLayout mTwwzTablayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * fragments and titles are index-aligned: tab i shows fragments.get(i) under titles.get(i), so
     * both lists must keep three entries in the same order.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    private FragmentStatePagerAdapter mFragmentStatePagerAdapter;

    private AOrderListPresenter mAOrderListPresenter;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advisory_list);
        unbinder = ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        // The title bar's right icon becomes a search button that opens SearchActivity.
        mTitleCtv.mRightIv.setBackgroundResource(R.mipmap.ic_search);
        mTitleCtv.mRightIv.setVisibility(View.VISIBLE);
        mTitleCtv.mRightIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdvisoryListActivity.this, SearchActivity.class);
                startActivity(intent);
            }
        });
        // fragment 设置
        Fragment mOrderApplyFragment = OrderApplyFragment.newInstance("[5]");//新申请
        Fragment mMessageListFragment = MessageListFragment.newInstance("[6]");//问诊中
        Fragment mOrderEndFragment = OrderEndFragment.newInstance();//已完成
        fragments.add(mOrderApplyFragment);
        fragments.add(mMessageListFragment);
        fragments.add(mOrderEndFragment);

        titles.add("新申请");
        titles.add("问诊中");
        titles.add("已完成");
        // Pages are the prebuilt instances held in fragments; getItem hands them out by index
        // instead of creating new fragments.
        mFragmentStatePagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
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
                // An empty title gives an empty tab label; any other title is passed through
                // setTextColor.
                CharSequence title = "";
                if (!TextUtils.isEmpty(titles.get(position))) {
                    title = setTextColor(titles.get(position));
                }
                return title;
            }
        };
        viewPager.setAdapter(mFragmentStatePagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's page titles, so a later
        // notifyDataSetChanged on the adapter relabels them.
        mTwwzTablayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (null != mAOrderListPresenter) {
                    // Every page change asks the presenter for fresh counts with the argument 1.
                    mAOrderListPresenter.getUmOrderCnt(1);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // attach links the presenter to this view before onCreate, so its results can reach
        // setOrderListNumBean and the loading callbacks.
        mAOrderListPresenter = new OrderListPresenterImpl();
        mAOrderListPresenter.attach(this);
        mAOrderListPresenter.onCreate(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on first launch, because onCreate has already built the presenter by the
        // time onResume is called.
        if (null != mAOrderListPresenter) {
            mAOrderListPresenter.getUmOrderCnt(1);
        }
    }

    /**
     * Styles the text from the first '(' up to the first ')'. For "新申请(3)", start is 3 and end is
     * 5: the clickable and no-underline spans cover indexes 3 to 4 ("(3"), and the colour span
     * covers 3 to 5 ("(3)"). A title without both brackets, such as "已完成", is returned unstyled.
     */
    private SpannableStringBuilder  setTextColor(String title){
        SpannableStringBuilder style = new SpannableStringBuilder();
        if(!TextUtils.isEmpty(title)) {
            style.append(title);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {

                    // Clicking the span sets the host TextView's highlight colour to white.
                    if(widget instanceof TextView){
                        ((TextView)widget).setHighlightColor(Color.WHITE);
                    }

                }
            };
            int start = title.indexOf("(");
            int end = title.indexOf(")");
            if(start != -1 && end != -1) {
                style.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(new NoUnderlineSpan(), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#3956ED")), start, end + 1,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return style;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view bindings made in onCreate.
        unbinder.unbind();
    }

    @Override
    public void setOrderListNumBean(OrderListNumBean orderListNumBean) {
        // A null result leaves the current titles unchanged.
        if (null != orderListNumBean) {
            // Titles are rebuilt in the same order as fragments; for example, counts 2 and 0 give
            // "新申请(2)", "问诊中(0)" and "已完成".
            titles.clear();
            titles.add("新申请"+"("+orderListNumBean.getWaitingAcceptCnt()+")");
            titles.add("问诊中"+"("+orderListNumBean.getChattingCnt()+")");
            titles.add("已完成");
            if (null != mFragmentStatePagerAdapter) mFragmentStatePagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStartLoading() {
        // Shows the base activity's loading indicator with an empty message while the presenter's
        // request runs.
        showLoading(AdvisoryListActivity.this, "");
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }

    @Override
    public Activity getActivity() {
        // Presenters reach the hosting activity through this method.
        return this;
    }
}
