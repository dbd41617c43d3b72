/*
 * Empty EnergyStatisticsActivityContract model, holding no fields and adding no operations.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.EnergyStatisticsActivityContract;

public class EnergyStatisticsActivityModel implements EnergyStatisticsActivityContract.Model {
}
