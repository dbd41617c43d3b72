/*
 * Adds no members, so everything this presenter does is inherited from BasePresenter.
 */
package com.pelterio.ksgj.presenter;

import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.contract.HomeFragmentContract;
import com.pelterio.ksgj.fragment.HomeFragment;

public class HomeFragmentPresenter extends BasePresenter<HomeFragment> implements HomeFragmentContract.Presenter {
}
