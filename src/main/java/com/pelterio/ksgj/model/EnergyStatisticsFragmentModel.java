/*
 * Empty implementation of EnergyStatisticsFragmentContract.Model with no state or behaviour.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.EnergyStatisticsFragmentContract;

public class EnergyStatisticsFragmentModel implements EnergyStatisticsFragmentContract.Model {
}
