/*
 * Empty model for ShashiDailyFragmentContract, adding no data access or state.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.ShashiDailyFragmentContract;

public class ShashiDailyFragmentModel implements ShashiDailyFragmentContract.Model {
}
