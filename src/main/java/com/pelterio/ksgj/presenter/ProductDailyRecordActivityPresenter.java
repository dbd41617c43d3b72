/*
 * Declares an empty presenter for the daily production record activity; its behaviour comes
 * entirely from BasePresenter and its contract.
 */
package com.pelterio.ksgj.presenter;

import com.pelterio.ksgj.activity.ProductDailyRecordActivity;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.contract.ProductDailyRecordActivityContract;

public class ProductDailyRecordActivityPresenter extends BasePresenter<ProductDailyRecordActivity> implements ProductDailyRecordActivityContract.Presenter{
}
