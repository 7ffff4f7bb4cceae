/*
 * Feeds a ViewPager with a fixed set of fragments and their tab titles. Both are held as the
 * caller's own lists, not copies, so later changes to those lists show through once the pager is
 * told to refresh.
 */
package com.obdatra.benben.ui.mine.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Tabs pair fragments and titles by index, so titles needs at least as many entries as
 * fragments.
 */
public class RankPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

    public RankPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {

        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {//设置每个Tab页的标题内容
        return titles.get(position).toString();
    }


    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // Destruction is left to FragmentStatePagerAdapter, which saves the fragment's state so
        // the page can be rebuilt when it returns.
        super.destroyItem(container, position, object);

    }
}
