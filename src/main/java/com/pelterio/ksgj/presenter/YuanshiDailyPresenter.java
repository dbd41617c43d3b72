/*
 * Presenter for YuanshiDailyActivity that only ties it to BasePresenter and its contract; it adds
 * no requests.
 */
package com.pelterio.ksgj.presenter;

import com.pelterio.ksgj.activity.YuanshiDailyActivity;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.contract.YuanshiDailyContract;

public class YuanshiDailyPresenter extends BasePresenter<YuanshiDailyActivity> implements YuanshiDailyContract.Presenter {
}
