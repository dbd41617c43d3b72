/*
 * Empty model for ShajiangDailyContract; instances hold no state and define no calls.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.ShajiangDailyContract;

public class ShajiangDailyModel implements ShajiangDailyContract.Model {
}
