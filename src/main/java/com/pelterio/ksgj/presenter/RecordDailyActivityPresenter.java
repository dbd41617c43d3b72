/*
 * Declares an empty presenter for the daily record activity; its behaviour comes from
 * BasePresenter and its contract.
 */
package com.pelterio.ksgj.presenter;

import com.pelterio.ksgj.activity.RecordDailyActivity;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.contract.RecordDailyActivityContract;

public class RecordDailyActivityPresenter extends BasePresenter<RecordDailyActivity> implements RecordDailyActivityContract.Presenter{
}
