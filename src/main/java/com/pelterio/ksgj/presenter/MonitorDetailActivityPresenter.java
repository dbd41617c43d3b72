/*
 * Presenter for the monitor detail screen; it defines no requests of its own and relies only on
 * what BasePresenter provides.
 */
package com.pelterio.ksgj.presenter;

import com.pelterio.ksgj.activity.MonitorDetailActivity;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.contract.MonitorDetailActivityContract;

public class MonitorDetailActivityPresenter extends BasePresenter<MonitorDetailActivity>
        implements MonitorDetailActivityContract.Presenter {

}
