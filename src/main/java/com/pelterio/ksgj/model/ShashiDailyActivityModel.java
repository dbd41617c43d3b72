/*
 * Stateless, empty implementation of ShashiDailyActivityContract.Model with nothing declared.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.ShashiDailyActivityContract;

public class ShashiDailyActivityModel implements ShashiDailyActivityContract.Model {
}
