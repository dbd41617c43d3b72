/*
 * Binds FeedStoneReportFormActivity to BasePresenter and its contract's Presenter interface, and
 * declares no members of its own.
 */
package com.pelterio.ksgj.presenter;

import com.pelterio.ksgj.activity.FeedStoneReportFormActivity;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.contract.FeedStoneReportFormActivityContract;

public class FeedStoneReportFormActivityPresenter extends BasePresenter<FeedStoneReportFormActivity> implements FeedStoneReportFormActivityContract.Presenter {
}
