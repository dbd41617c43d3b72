/*
 * Empty DeviceDayCheckActivityContract model; instances carry no state and perform no work.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.DeviceDayCheckActivityContract;

public class DeviceDayCheckActivityModel implements DeviceDayCheckActivityContract.Model {
}
