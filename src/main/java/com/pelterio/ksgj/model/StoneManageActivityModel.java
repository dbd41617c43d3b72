/*
 * Empty StoneManageActivityContract.Model implementation with no members of its own.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.StoneManageActivityContract;

public class StoneManageActivityModel implements StoneManageActivityContract.Model {
}
