/*
 * Empty YuanshiDailyFragmentContract.Model implementation holding no fields or methods.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.YuanshiDailyFragmentContract;

public class YuanshiDailyFragmentModel implements YuanshiDailyFragmentContract.Model {
}
