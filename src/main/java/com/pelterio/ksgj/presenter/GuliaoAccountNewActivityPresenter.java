/*
 * Presenter for GuliaoAccountNewActivity that declares no members, so everything it does comes
 * from BasePresenter.
 */
package com.pelterio.ksgj.presenter;

import com.pelterio.ksgj.activity.GuliaoAccountNewActivity;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.contract.GuliaoAccountNewActivityContract;

public class GuliaoAccountNewActivityPresenter extends BasePresenter<GuliaoAccountNewActivity> implements
        GuliaoAccountNewActivityContract.Presenter {
}
