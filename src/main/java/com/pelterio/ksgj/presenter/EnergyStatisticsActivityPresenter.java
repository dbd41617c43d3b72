/*
 * Presenter binding the energy statistics activity to BasePresenter; it adds no requests of its
 * own.
 */
package com.pelterio.ksgj.presenter;

import com.pelterio.ksgj.activity.EnergyStatisticsActivity;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.contract.EnergyStatisticsActivityContract;

public class EnergyStatisticsActivityPresenter extends BasePresenter<EnergyStatisticsActivity> implements EnergyStatisticsActivityContract.Presenter {

}
