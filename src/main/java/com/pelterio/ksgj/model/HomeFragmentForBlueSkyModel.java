/*
 * Empty model for HomeFragmentForBlueSkyContract, holding no fields and adding no methods.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.HomeFragmentForBlueSkyContract;

public class HomeFragmentForBlueSkyModel implements HomeFragmentForBlueSkyContract.Model {
}
