/*
 * Empty presenter that binds SaleReportFormActivity to its contract and takes all behaviour from
 * BasePresenter.
 */
package com.pelterio.ksgj.presenter;

import com.pelterio.ksgj.activity.SaleReportFormActivity;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.contract.SaleReportFormActivityContract;

public class SaleReportFormActivityPresenter extends BasePresenter<SaleReportFormActivity> implements SaleReportFormActivityContract.Presenter {
}
