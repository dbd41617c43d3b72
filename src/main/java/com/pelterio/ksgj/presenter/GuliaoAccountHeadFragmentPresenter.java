/*
 * Presenter for GuliaoAccountHeadFragment that declares no members, so everything it does comes
 * from BasePresenter.
 */
package com.pelterio.ksgj.presenter;

import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.contract.GuliaoAccountHeadFragmentContract;
import com.pelterio.ksgj.fragment.GuliaoAccountHeadFragment;

public class GuliaoAccountHeadFragmentPresenter extends BasePresenter<GuliaoAccountHeadFragment> implements
        GuliaoAccountHeadFragmentContract.Presenter {
}
