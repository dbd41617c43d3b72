/*
 * Presenter for the head fragment with no behavior of its own; it only ties `BasePresenter` to
 * that fragment as its view.
 */
package com.pelterio.ksgj.fragment;

import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.contract.FeedStoneReportFormHeadFragmentContract;

public class FeedStoneReportFormHeadFragmentPresenter extends BasePresenter<FeedStoneReportFormHeadFragment> implements FeedStoneReportFormHeadFragmentContract.Presenter {
}
