/*
 * Empty model implementing WriteDailyActivityContract, with no state or operations.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.WriteDailyActivityContract;

public class WriteDailyActivityModel implements WriteDailyActivityContract.Model {
}
