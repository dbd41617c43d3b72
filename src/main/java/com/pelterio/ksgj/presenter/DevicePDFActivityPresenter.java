/*
 * Presenter binding the device PDF activity to BasePresenter; it declares no requests.
 */
package com.pelterio.ksgj.presenter;

import com.pelterio.ksgj.activity.DevicePDFActivity;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.contract.DevicePDFActivityContract;

public class DevicePDFActivityPresenter extends BasePresenter<DevicePDFActivity> implements DevicePDFActivityContract.Presenter {

}
