/*
 * Empty model for DeviceCheckMissionFragmentContract, holding no data and adding no calls.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.DeviceCheckMissionFragmentContract;

public class DeviceCheckMissionFragmentModel implements DeviceCheckMissionFragmentContract.Model {
}
