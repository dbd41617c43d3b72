/*
 * Empty ForgetPwdSecondActivityContract.Model implementation that carries no state at all.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.ForgetPwdSecondActivityContract;

public class ForgetPwdSecondActivityModel implements ForgetPwdSecondActivityContract.Model {
}
