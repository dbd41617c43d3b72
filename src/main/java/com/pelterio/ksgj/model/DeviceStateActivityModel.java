/*
 * Stateless model satisfying DeviceStateActivityContract.Model; the class body is empty.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.DeviceStateActivityContract;

public class DeviceStateActivityModel implements DeviceStateActivityContract.Model {
}
