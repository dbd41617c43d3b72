/*
 * Empty ModifyMobileSecondActivityContract.Model implementation with no members of its own.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.ModifyMobileSecondActivityContract;

public class ModifyMobileSecondActivityModel implements ModifyMobileSecondActivityContract.Model {
}
