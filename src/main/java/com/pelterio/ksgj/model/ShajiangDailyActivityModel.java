/*
 * Empty model for ShajiangDailyActivityContract that keeps no data and adds nothing.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.ShajiangDailyActivityContract;

public class ShajiangDailyActivityModel implements ShajiangDailyActivityContract.Model {
}
