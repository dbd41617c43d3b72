/*
 * Empty model implementing ModifyMobileThirdActivityContract, adding no fields or calls.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.ModifyMobileThirdActivityContract;

public class ModifyMobileThirdActivityModel implements ModifyMobileThirdActivityContract.Model {
}
