/*
 * Shows a doctor's patient reports in three tabbed pages: new applications, follow-ups in progress
 * and completed. A ViewPager holds the three fragments and a TabLayout draws one tab per page,
 * using the labels in the titles list. An order-list presenter fetches counts when the screen
 * resumes and whenever the user changes page. setOrderListNumBean then rewrites the labels to
 * include those counts and notifies the adapter, so the tabs redraw. setTextColor styles the
 * bracketed count inside each label.
 */
package com.eldaza.futang.doctor.module.report;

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
import androidx.annotation.Nullable;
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
import com.eldaza.futang.doctor.module.report.fragment.MessagePatientReportFragment;
import com.eldaza.futang.doctor.module.report.fragment.PatientReportApplyFragment;
import com.eldaza.futang.doctor.module.report.fragment.PatientReportEndFragment;
import com.eldaza.futang.doctor.utils.NoUnderlineSpan;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class PatientReportActivity extends BchBaseActivity implements
        IOrderListView {

    /**
     * Tab labels, kept in the same order as fragments. getPageTitle calls titles.get(position) for
     * every position the adapter reports, so this list must hold at least as many entries as
     * fragments.
     */
    List<String> titles = new ArrayList<>();
    /**
     * The page fragments in tab order. getCount returns this list's size, so adding a page here
     * also needs a matching entry in titles.
     */
    List<Fragment> fragments = new ArrayList<>();
    private FragmentStatePagerAdapter mFragmentStatePagerAdapter;
    private Unbinder unbinder;
    @BindView(R.id.commonTitleView)
    CommonTitleView commonTitleView;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.hzbd_tablayout)
    TabLayout mTwwzTablayout;
    private AOrderListPresenter mAOrderListPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_report);
        unbinder = ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        commonTitleView.mRightIv.setBackgroundResource(R.mipmap.ic_search);
        commonTitleView.mRightIv.setVisibility(View.VISIBLE);
        // The search icon in the title bar opens the search screen and passes it no extras.
        commonTitleView.mRightIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PatientReportActivity.this, SearchActivity.class);
                startActivity(intent);
            }
        });
        // Each fragment is created with its tab number, 1 to 3, through newInstance.
        PatientReportApplyFragment fragment1 = PatientReportApplyFragment.newInstance(1);
        MessagePatientReportFragment fragment2 = MessagePatientReportFragment.newInstance(2);
        PatientReportEndFragment fragment3 = PatientReportEndFragment.newInstance(3);
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        // Starting labels, shown until counts arrive. setOrderListNumBean clears and replaces all
        // three entries.
        titles.add("新申请");
        titles.add("回访中");
        titles.add("已完成");
        //给ViewPager设置适配器
        mFragmentStatePagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                super.destroyItem(container, position, object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // An empty title gives an empty label. Any other title goes through setTextColor,
                // so a bracketed count is drawn in colour.
                return !TextUtils.isEmpty(titles.get(position)) ? setTextColor(titles.get(position)) : "";
            }
        };

        // The adapter is set before the TabLayout is linked. The TabLayout builds its tabs from
        // getPageTitle and rebuilds them whenever the adapter reports a change.
        viewPager.setAdapter(mFragmentStatePagerAdapter);
        //将TabLayout和ViewPager关联起来。
        mTwwzTablayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This listener is registered before the presenter is created below, so the null
                // check covers a page change that happens before then. After that, every tab
                // switch refreshes the counts.
                if (mAOrderListPresenter != null) {
                    mAOrderListPresenter.getUmOrderCnt(5);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // attach hands this view to the presenter before onCreate is called. The counts are
        // applied to the tabs in setOrderListNumBean.
        mAOrderListPresenter = new OrderListPresenterImpl();
        mAOrderListPresenter.attach(this);
        mAOrderListPresenter.onCreate(null);
    }



    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this makes the first count request. It then
        // refreshes the counts every time the screen comes back into view.
        if (mAOrderListPresenter != null) {
            mAOrderListPresenter.getUmOrderCnt(5);
        }
    }


    /**
     * Builds a tab label whose bracketed part is coloured, clickable and not underlined. For
     * "新申请(3)", '(' is at index 3 and ')' at 5. The click and no-underline spans cover 3 to 5,
     * that is "(3", while the colour span ends at 6, so ')' is coloured too. Text without both
     * brackets, such as "已完成", comes back unstyled, and an empty string gives an empty builder.
     */
    private SpannableStringBuilder setTextColor(String str) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        //处理文字
        if (!TextUtils.isEmpty(str)) {
            sb.append(str);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    // Tapping the count sets the highlight colour of the tapped TextView to white.
                    if (view instanceof TextView) {
                        ((TextView) view).setHighlightColor(Color.WHITE);
                    }
                }
            };
            //setSpan
            int startIndext = str.indexOf("(");
            int endIndext = str.indexOf(")");
            if (startIndext != -1 && endIndext != -1) {
                sb.setSpan(clickableSpan, startIndext, endIndext, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.setSpan(new NoUnderlineSpan(), startIndext, endIndext, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                final ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#3956ED"));
                sb.setSpan(foregroundColorSpan, startIndext, endIndext + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return sb;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the fields bound in onCreate. A second unbind would throw, so this must run only
        // once.
        unbinder.unbind();
    }

    @Override
    public void setOrderListNumBean(OrderListNumBean orderListNumBean) {
        // A null bean keeps the current labels.
        if (orderListNumBean != null) {
            // Only the labels are rebuilt; the fragments list is left untouched, so the pages stay
            // the same.
            titles.clear();
            titles.add("新申请(" + orderListNumBean.getWaitingAcceptCnt() + ")");
            titles.add("问诊中(" + orderListNumBean.getChattingCnt() + ")");
            titles.add("已完成");
            if (mFragmentStatePagerAdapter != null) {
                // getItemPosition is not overridden, so the existing fragments are kept. The
                // notify makes the linked TabLayout read the new titles.
                mFragmentStatePagerAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onStartLoading() {
        // Shows the base class's loading indicator with an empty message.
        showLoading(this,"");
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
