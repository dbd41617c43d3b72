/*
 * Empty model for OfficeMingxiActivityContract; it adds no state or behaviour.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.OfficeMingxiActivityContract;

public class OfficeMingxiActivityModel implements OfficeMingxiActivityContract.Model {
}
