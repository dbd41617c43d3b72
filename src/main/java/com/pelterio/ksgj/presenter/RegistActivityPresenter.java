/*
 * Declares an empty presenter for the registration activity; its behaviour comes from
 * BasePresenter and its contract.
 */
package com.pelterio.ksgj.presenter;

import com.pelterio.ksgj.activity.RegistActivity;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.contract.RegistActivityContract;

public class RegistActivityPresenter extends BasePresenter<RegistActivity> implements RegistActivityContract.Presenter {
}
