/*
 * Serves a fixed list of fragments to a pager, using the title at the same index as each tab's
 * text. The page count comes from the fragment list alone, so titles needs at least as many
 * entries, or getPageTitle throws IndexOutOfBoundsException.
 */
package com.eldaza.futang.doctor.module.facingeachother.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages of fragments with a tab title each (titles and fragments matched by index).
 */
public class MyFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Both lists are held by reference; after changing them, call notifyDataSetChanged on this
     * adapter.
     */
    private final List<Fragment> fragments;
    private final List<String> titles;

    public MyFragmentStatePagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
