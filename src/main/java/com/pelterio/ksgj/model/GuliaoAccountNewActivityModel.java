/*
 * Empty GuliaoAccountNewActivityContract model with no fields and no operations.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.GuliaoAccountNewActivityContract;

public class GuliaoAccountNewActivityModel implements GuliaoAccountNewActivityContract.Model {
}
