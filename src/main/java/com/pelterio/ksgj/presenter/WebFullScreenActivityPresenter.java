/*
 * Presenter for WebFullScreenActivity that only ties it to BasePresenter and its contract; it adds
 * no requests.
 */
package com.pelterio.ksgj.presenter;

import com.pelterio.ksgj.activity.WebFullScreenActivity;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.contract.WebFullScreenActivityContract;

public class WebFullScreenActivityPresenter extends BasePresenter<WebFullScreenActivity> implements WebFullScreenActivityContract.Presenter {
}
