/*
 * Presenter for JingyingDailyActivity with no members of its own; everything it does comes from
 * BasePresenter.
 */
package com.pelterio.ksgj.presenter;

import com.pelterio.ksgj.activity.JingyingDailyActivity;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.contract.JingyingDailyActivityContract;

public class JingyingDailyActivityPresenter extends BasePresenter<JingyingDailyActivity> implements JingyingDailyActivityContract.Presenter {
}
