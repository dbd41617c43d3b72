/*
 * Ties YuanshiDailyFragment to BasePresenter; it declares no contract and makes no requests.
 */
package com.pelterio.ksgj.presenter;

import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.fragment.YuanshiDailyFragment;

public class YuanshiDailyFragmentPresenter extends BasePresenter<YuanshiDailyFragment> {
}
