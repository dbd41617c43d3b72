/*
 * Empty ShajiangDailyFragmentContract.Model implementation with no fields or behaviour.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.ShajiangDailyFragmentContract;

public class ShajiangDailyFragmentModel implements ShajiangDailyFragmentContract.Model {
}
