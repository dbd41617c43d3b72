/*
 * Empty DevicePDFActivityContract.Model implementation with no data or methods of its own.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.DevicePDFActivityContract;

public class DevicePDFActivityModel implements DevicePDFActivityContract.Model {
}
