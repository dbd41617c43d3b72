/*
 * Empty model implementing DeviceDayCheckDetailActivityContract.Model, with no fields or methods.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.DeviceDayCheckDetailActivityContract;

public class DeviceDayCheckDetailActivityModel implements DeviceDayCheckDetailActivityContract.Model {
}
