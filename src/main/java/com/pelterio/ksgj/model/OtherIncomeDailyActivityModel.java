/*
 * Empty model implementing OtherIncomeDailyActivityContract, holding no data of its own.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.OtherIncomeDailyActivityContract;

public class OtherIncomeDailyActivityModel implements OtherIncomeDailyActivityContract.Model {
}
