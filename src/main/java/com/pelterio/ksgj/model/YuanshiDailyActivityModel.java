/*
 * Stateless YuanshiDailyActivityContract model whose class body is entirely empty.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.YuanshiDailyActivityContract;

public class YuanshiDailyActivityModel implements YuanshiDailyActivityContract.Model {
}
