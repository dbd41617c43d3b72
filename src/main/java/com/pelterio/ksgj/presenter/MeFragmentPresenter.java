/*
 * Binds MeFragment to BasePresenter and adds no requests or state of its own.
 */
package com.pelterio.ksgj.presenter;

import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.contract.MeFragmentContract;
import com.pelterio.ksgj.fragment.MeFragment;

public class MeFragmentPresenter extends BasePresenter<MeFragment> implements MeFragmentContract.Presenter{
}
