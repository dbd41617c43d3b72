/*
 * Pages a fixed list of BaseFragment instances through FragmentStatePagerAdapter, with optional
 * tab titles. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment is
 * resumed. setPrimaryItem records which list entry is the current page.
 */
package com.pelterio.ksgj.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelterio.ksgj.base.BaseFragment;

import java.util.List;

public class MyViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<BaseFragment> fragments;
    private BaseFragment currentFragment;
    private String tabStrs[];

    public MyViewPagerAdapter(FragmentManager fm, List<BaseFragment> list) {
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        fragments = list;
    }

    /**
     * 带标题的适配器
     *
     * @param fm
     * @param list
     * @param tabStrs
     */
    public MyViewPagerAdapter(FragmentManager fm, List<BaseFragment> list, String tabStrs[]) {
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        fragments = list;
        this.tabStrs = tabStrs;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the instance held in the list rather than creating a new fragment.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }


    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The current fragment is recorded before the superclass makes this page primary.
        currentFragment = fragments.get(position);
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // tabStrs is null after the two-argument constructor, so this throws there. Titles need
        // the three-argument constructor with an array at least as long as the fragment list.
        return tabStrs[position];
    }
}
