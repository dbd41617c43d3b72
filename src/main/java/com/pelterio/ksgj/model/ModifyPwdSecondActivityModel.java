/*
 * Stateless, empty implementation of ModifyPwdSecondActivityContract.Model with no members.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.ModifyPwdSecondActivityContract;

public class ModifyPwdSecondActivityModel implements ModifyPwdSecondActivityContract.Model {
}
