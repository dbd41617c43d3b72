/*
 * Empty MonthEndDailyActivityContract model that declares no fields and no operations.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.MonthEndDailyActivityContract;

public class MonthEndDailyActivityModel implements MonthEndDailyActivityContract.Model {
}
