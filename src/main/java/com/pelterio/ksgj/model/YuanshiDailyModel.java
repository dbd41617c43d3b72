/*
 * Empty YuanshiDailyContract model; it declares no fields and defines no operations.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.YuanshiDailyContract;

public class YuanshiDailyModel implements YuanshiDailyContract.Model {
}
