/*
 * Empty ShangtongDailyActivityContract model carrying no fields and no methods.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.ShangtongDailyActivityContract;

public class ShangtongDailyActivityModel implements ShangtongDailyActivityContract.Model {
}
