/*
 * Hosts the news screen: a title bar, a tab strip and a view pager of NewsFragment pages.
 * initViews wires up the pager and the tabs, then a presenter loads the news categories and calls
 * setData. setData adds one tab and one fragment per category, in the same order. Selecting a tab
 * moves the pager to the same position, and the page change listener moves the tab when the pager
 * is swiped, so the two stay in step.
 */
package com.eldaza.futang.doctor.module.news;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.log.CommonLog;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.common.weight.FixedSizeTabLayout;
import com.eldaza.futang.doctor.module.news.adapter.NewsPagerAdapter;
import com.eldaza.futang.doctor.module.news.entity.NewsTypeBean;
import com.eldaza.futang.doctor.module.news.presenter.ANewsActivityPresenter;
import com.eldaza.futang.doctor.module.news.presenter.NewsActivityPresenterImpl;
import com.eldaza.futang.doctor.module.news.view.INewsView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class NewsListActivity extends BchBaseActivity implements INewsView, TabLayout.OnTabSelectedListener {

    private static final String TAG = "NewsListActivity";

    @BindView(R.id.news_list_title_view)
    CommonTitleView mNewsListTitleView;

    @BindView(R.id.new_list_tabs)
    FixedSizeTabLayout mNewListTabs;

    @BindView(R.id.new_list_vp)
    ViewPager mNewListVp;

    private NewsPagerAdapter mAdapter;

    private List<Fragment> mFragmentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_list);
        // Binding must follow setContentView, because the views are looked up in the content just
        // set, and initViews relies on the bound fields.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {


        mFragmentList = new ArrayList<>();
        mNewsListTitleView.setDefaultBackListener(this);

            mAdapter = new NewsPagerAdapter(getSupportFragmentManager());
            mNewListVp.setAdapter(mAdapter);
            mNewListVp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mNewListTabs));
            mNewListTabs.setTabViewNumber(4);
            // With auto refresh off, later adapter changes do not rebuild the tabs from page
            // titles, so the tabs added in setData are kept.
            mNewListTabs.setupWithViewPager(mNewListVp, false);
            mNewListTabs.addOnTabSelectedListener(this);

        ANewsActivityPresenter activityPresenter = new NewsActivityPresenterImpl();
        activityPresenter.attach(this);
        activityPresenter.onCreate(null);
        // Type loading starts last, after the adapter and the tabs exist, because setData writes
        // to both.
        activityPresenter.loadTypeData();
    }

    @Override
    public void setData(List<NewsTypeBean> data) {
        // Null data leaves the screen with no tabs or pages.
        if(data != null) {
            for(NewsTypeBean bean : data) {
                mNewListTabs.addTab(mNewListTabs.newTab().setText(bean.getName()));
                NewsFragment fragment = new NewsFragment();
                Bundle args = new Bundle();
                // The category type reaches the page through its arguments under news_type, where
                // NewsFragment.onCreate reads it.
                args.putString("news_type",bean.getType());
                fragment.setArguments(args);
                mFragmentList.add(fragment);
            }
            // mFragmentList holds every fragment built so far and is passed to the adapter as a
            // whole. Tab i and fragment i come from the same category; for example, the third
            // category gives tab position 2 and page 2.
            mAdapter.addAll(mFragmentList);
        }
    }

    @Override
    public void onStartLoading() {
        showLoading(this,"");
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        CommonLog.i(TAG, "onTabSelected: " + tab.getText());
        int position = tab.getPosition();
        // Tab position equals page index because setData adds tabs and fragments in the same
        // order.
        mNewListVp.setCurrentItem(position);

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        CommonLog.i(TAG, "onTabUnselected: " + tab.getText());
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        CommonLog.i(TAG, "onTabReselected: " + tab.getText());
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
