/*
 * Empty ModifyPwdActivityContract model that keeps no state and defines nothing.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.ModifyPwdActivityContract;

public class ModifyPwdActivityModel implements ModifyPwdActivityContract.Model {
}
