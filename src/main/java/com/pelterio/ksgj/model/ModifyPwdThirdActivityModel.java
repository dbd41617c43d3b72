/*
 * Empty model for ModifyPwdThirdActivityContract, carrying no fields and no methods.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.ModifyPwdThirdActivityContract;

public class ModifyPwdThirdActivityModel implements ModifyPwdThirdActivityContract.Model {
}
