/*
 * Presenter for ShashiDailyActivity that only ties it to BasePresenter and its contract; it adds
 * no requests.
 */
package com.pelterio.ksgj.presenter;

import com.pelterio.ksgj.activity.ShashiDailyActivity;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.contract.ShashiDailyActivityContract;

public class ShashiDailyActivityPresenter extends BasePresenter<ShashiDailyActivity> implements ShashiDailyActivityContract.Presenter {
}
