/*
 * Presenter for JingyingDailyFragment with no members of its own; everything it does comes from
 * BasePresenter.
 */
package com.pelterio.ksgj.presenter;

import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.contract.JingyingDailyFragmentContract;
import com.pelterio.ksgj.fragment.JingyingDailyFragment;

public class JingyingDailyFragmentPresenter extends BasePresenter<JingyingDailyFragment> implements JingyingDailyFragmentContract.Presenter {
}
