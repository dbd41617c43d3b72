/*
 * Empty GuliaoDailyActivityContract model; instances hold no data and define no calls.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.GuliaoDailyActivityContract;

public class GuliaoDailyActivityModel implements GuliaoDailyActivityContract.Model {
}
