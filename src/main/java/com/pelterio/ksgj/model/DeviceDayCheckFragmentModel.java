/*
 * Stateless, empty implementation of DeviceDayCheckFragmentContract.Model with nothing to
 * configure.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.DeviceDayCheckFragmentContract;

public class DeviceDayCheckFragmentModel implements DeviceDayCheckFragmentContract.Model {
}
