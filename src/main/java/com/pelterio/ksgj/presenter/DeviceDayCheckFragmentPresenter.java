/*
 * Presenter tying the daily device-check fragment to BasePresenter, with no requests of its own.
 */
package com.pelterio.ksgj.presenter;

import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.contract.DeviceDayCheckFragmentContract;
import com.pelterio.ksgj.fragment.DeviceDayCheckFragment;

public class DeviceDayCheckFragmentPresenter extends BasePresenter<DeviceDayCheckFragment> implements DeviceDayCheckFragmentContract.Presenter {

}
