/*
 * Presenter for the forgot-password screen with no members of its own; it only inherits from
 * BasePresenter.
 */
package com.pelterio.ksgj.presenter;

import com.pelterio.ksgj.activity.ForgetPwdActivity;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.contract.ForgetPwdActivityContract;

public class ForgetPwdActivityPresenter extends BasePresenter<ForgetPwdActivity> implements
        ForgetPwdActivityContract.Presenter {

}
