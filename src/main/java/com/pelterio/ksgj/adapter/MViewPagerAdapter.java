/*
 * Lets pager code hand over a list of any BaseFragment subclass, which the parent adapter's
 * List<BaseFragment> parameter would otherwise reject.
 */
package com.pelterio.ksgj.adapter;

import androidx.fragment.app.FragmentManager;

import com.pelterio.ksgj.base.BaseFragment;

import java.util.List;

/**
 * MyViewPagerAdapter for lists typed with a BaseFragment subclass (the shift tabs pass
 * List&lt;BaseMvpFragment&gt;); the list is still held by reference.
 */
public class MViewPagerAdapter extends MyViewPagerAdapter {

    @SuppressWarnings("unchecked")
    public MViewPagerAdapter(FragmentManager fm, List<? extends BaseFragment> list) {
        // The cast is erased at run time, so nothing here checks or copies the elements.
        super(fm, (List<BaseFragment>) list);
    }
}
