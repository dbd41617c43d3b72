/*
 * Empty model for DeviceLookboardFragmentContract; it keeps no state and defines no calls.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.DeviceLookboardFragmentContract;

public class DeviceLookboardFragmentModel implements DeviceLookboardFragmentContract.Model {
}
