/*
 * Empty model for RecordDailyActivityContract; the class declares nothing beyond the interface.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.RecordDailyActivityContract;

public class RecordDailyActivityModel implements RecordDailyActivityContract.Model {
}
