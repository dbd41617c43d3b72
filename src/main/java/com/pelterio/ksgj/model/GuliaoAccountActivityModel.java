/*
 * Empty model for GuliaoAccountActivityContract; it adds no data access or fields.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.GuliaoAccountActivityContract;

public class GuliaoAccountActivityModel implements GuliaoAccountActivityContract.Model {
}
