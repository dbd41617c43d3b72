/*
 * Empty model for MonthDailyActivityContract with no data access or fields.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.MonthDailyActivityContract;

public class MonthDailyActivityModel implements MonthDailyActivityContract.Model {
}
