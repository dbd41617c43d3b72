/*
 * Empty model for YuanshiDailyManageActivityContract that adds no state or behaviour.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.YuanshiDailyManageActivityContract;

public class YuanshiDailyManageActivityModel implements YuanshiDailyManageActivityContract.Model {
}
