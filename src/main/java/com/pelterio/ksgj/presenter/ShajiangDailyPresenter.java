/*
 * Empty presenter that binds ShajiangDailyActivity to its contract and relies entirely on
 * BasePresenter.
 */
package com.pelterio.ksgj.presenter;

import com.pelterio.ksgj.activity.ShajiangDailyActivity;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.contract.ShajiangDailyContract;

public class ShajiangDailyPresenter extends BasePresenter<ShajiangDailyActivity> implements ShajiangDailyContract.Presenter {
}
