/*
 * Empty presenter that binds ShajiangDailyFragment to its contract and takes all state and
 * behaviour from BasePresenter.
 */
package com.pelterio.ksgj.presenter;

import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.contract.ShajiangDailyFragmentContract;
import com.pelterio.ksgj.fragment.ShajiangDailyFragment;

public class ShajiangDailyFragmentPresenter extends BasePresenter<ShajiangDailyFragment> implements ShajiangDailyFragmentContract.Presenter {
}
