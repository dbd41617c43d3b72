/*
 * Declares an empty presenter for the PDF view activity, so all its behaviour comes from
 * BasePresenter and the contract it implements.
 */
package com.pelterio.ksgj.presenter;

import com.pelterio.ksgj.activity.PDFViewActivity;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.contract.PDFViewActivityContract;

public class PDFViewActivityPresenter extends BasePresenter<PDFViewActivity> implements PDFViewActivityContract.Presenter{
}
