/*
 * Empty model for ForgetPwdActivityContract, defining no fields and no methods.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.ForgetPwdActivityContract;

public class ForgetPwdActivityModel implements ForgetPwdActivityContract.Model {
}
