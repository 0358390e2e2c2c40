/*
 * Shows three tabs of phone-consultation order lists and keeps counts in the tab titles current.
 * initViews wires a search button, builds three fragments and three matching titles, hands them to
 * a FragmentStatePagerAdapter bound to the ViewPager and TabLayout, then attaches the order-list
 * presenter. The count request is repeated on every resume and every page change. The result
 * arrives in setOrderListNumBean, which rewrites the titles with counts in parentheses and
 * notifies the adapter. getPageTitle passes each title through setTextColor, which colors the
 * parenthesized count.
 */
package com.eldaza.futang.doctor.module.phone;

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
import com.eldaza.futang.doctor.module.phone.fragment.PhoneMessageListFragment;
import com.eldaza.futang.doctor.module.phone.fragment.PhoneOrderApplyFragment;
import com.eldaza.futang.doctor.module.phone.fragment.PhoneOrderEndFragment;
import com.eldaza.futang.doctor.utils.NoUnderlineSpan;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class PhoneApplyListActivity extends BchBaseActivity implements IOrderListView {

    private Unbinder unbinder;
    @BindView(R.id.advisory_list_title_view)
    CommonTitleView mTitleCtv;
    @BindView(R.id.twwz_tablayout)
    TabLayout mTwwzTablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * fragments and titles are parallel lists: pager position i uses fragments.get(i) and
     * titles.get(i). Both must keep the same length, three here, or getPageTitle fails on a
     * missing index.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    /**
     * Created only at the end of initViews, so callbacks that can fire earlier must check it for
     * null.
     */
    private AOrderListPresenter mAOrderListPresenter;
    private FragmentStatePagerAdapter mFragmentStatePagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_apply_list);
        unbinder = ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {

        mTitleCtv.mRightIv.setBackgroundResource(R.mipmap.ic_search);
        mTitleCtv.mRightIv.setVisibility(View.VISIBLE);
        mTitleCtv.mRightIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(PhoneApplyListActivity.this, SearchActivity.class);
                startActivity(mIntent);
            }
        });

        PhoneOrderApplyFragment applyFragment = PhoneOrderApplyFragment.newInstance("[5]");
        PhoneMessageListFragment phoneMessageListFragment = PhoneMessageListFragment.newInstance("[6]");
        PhoneOrderEndFragment phoneOrderEndFragment = PhoneOrderEndFragment.newInstance();

        // Insertion order fixes tab order, and the titles are added in the same order, so index i
        // of each list describes the same tab.
        fragments.add(applyFragment);
        fragments.add(phoneMessageListFragment);
        fragments.add(phoneOrderEndFragment);

        titles.add("新申请");
        titles.add("问诊中");
        titles.add("已完成");

        //ViewPager适配器
        mFragmentStatePagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            public int getCount() {
                return fragments.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }

            // setupWithViewPager makes the TabLayout observe this adapter, so this runs again
            // after every notifyDataSetChanged. An empty title gives an empty tab label instead of
            // a styled one.
            public CharSequence getPageTitle(int position) {
                if (!TextUtils.isEmpty(titles.get(position))) {
                    return setTextColor(titles.get(position));
                }
                return "";
            }
        };
        viewPager.setAdapter(mFragmentStatePagerAdapter);
        mTwwzTablayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Covers a page change that happens before the presenter is created at the end of
                // initViews.
                if (null != mAOrderListPresenter) {
                    // Refetches the counts on every tab switch; the answer comes back through
                    // setOrderListNumBean.
                    mAOrderListPresenter.getUmOrderCnt(9);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        this.mAOrderListPresenter = new OrderListPresenterImpl();
        this.mAOrderListPresenter.attach(this);
        this.mAOrderListPresenter.onCreate(null);

    }

    @Override
    protected void onResume() {
        // onResume follows onCreate, so the presenter exists on the first resume. Counts therefore
        // load when the screen opens and again whenever it returns to the foreground.
        super.onResume();
        if (this.mAOrderListPresenter != null) {
            this.mAOrderListPresenter.getUmOrderCnt(9);
        }
    }

    //SpannableStringBuilder使用
    private SpannableStringBuilder setTextColor(String str) {
        // For "新申请(3)", indexOf gives bStart 3 and bEnd 5. The click and no-underline spans cover
        // "(3" because their end is exclusive, while the color span ends at bEnd + 1 and covers
        // "(3)". A title lacking either parenthesis, such as "已完成", is returned unstyled.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(str)) {
            builder.append(str);

            ClickableSpan span = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Clicking only sets the clicked TextView's highlight color to white.
                    if (widget instanceof TextView) {
                        ((TextView) widget).setHighlightColor(Color.WHITE);
                    }
                }
            };

            int bStart = str.indexOf("(");
            int bEnd = str.indexOf(")");
            if (bStart != -1) {
                if (bEnd != -1) {
                    builder.setSpan(span, bStart, bEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //去掉下划线
                    builder.setSpan(new NoUnderlineSpan(), bStart, bEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    //括号内数字颜色变化
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#3956ED"));
                    builder.setSpan(foregroundColorSpan, bStart, bEnd + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        return builder;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the views bound in onCreate; they must not be used after this.
        unbinder.unbind();
    }

    @Override
    public void setOrderListNumBean(OrderListNumBean orderListNumBean) {
        // A null result is ignored and the previous titles stay. Otherwise the three titles are
        // rebuilt in fragment order; for a getChattingCnt() of 2 the second title becomes
        // "问诊中(2)", and the third never shows a count. notifyDataSetChanged then makes the
        // TabLayout rebuild its tabs through getPageTitle.
        if (null != orderListNumBean) {
            titles.clear();
            titles.add("新申请" + "(" + orderListNumBean.getWaitingAcceptCnt() + ")");
            titles.add("问诊中" + "(" + orderListNumBean.getChattingCnt() + ")");
            titles.add("已完成");
            if (mFragmentStatePagerAdapter != null) {
                mFragmentStatePagerAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onStartLoading() {
        // Shows the base activity's loading indicator with an empty message.
        showLoading(PhoneApplyListActivity.this, "");
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }

    @Override
    public Activity getActivity() {
        return PhoneApplyListActivity.this;
    }
}
