/*
 * Empty DeviceDayCheckNewActivityContract model that adds no fields or behaviour.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.DeviceDayCheckNewActivityContract;

public class DeviceDayCheckNewActivityModel implements DeviceDayCheckNewActivityContract.Model {
}
