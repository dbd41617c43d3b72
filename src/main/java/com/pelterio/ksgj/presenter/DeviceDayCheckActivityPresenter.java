/*
 * Presenter binding the daily device-check activity to BasePresenter; it declares no requests of
 * its own.
 */
package com.pelterio.ksgj.presenter;

import com.pelterio.ksgj.activity.DeviceDayCheckActivity;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.contract.DeviceDayCheckActivityContract;

public class DeviceDayCheckActivityPresenter extends BasePresenter<DeviceDayCheckActivity> implements DeviceDayCheckActivityContract.Presenter {
}
