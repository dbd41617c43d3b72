/*
 * Empty MonitorActivityContract.Model implementation; instances hold no state at all.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.MonitorActivityContract;

public class MonitorActivityModel implements MonitorActivityContract.Model {
}
