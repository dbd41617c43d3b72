/*
 * Presenter for ShashiDailyFragment that only ties it to BasePresenter and its contract; it makes
 * no requests.
 */
package com.pelterio.ksgj.presenter;

import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.contract.ShashiDailyFragmentContract;
import com.pelterio.ksgj.fragment.ShashiDailyFragment;

public class ShashiDailyFragmentPresenter extends BasePresenter<ShashiDailyFragment> implements ShashiDailyFragmentContract.Presenter {
}
