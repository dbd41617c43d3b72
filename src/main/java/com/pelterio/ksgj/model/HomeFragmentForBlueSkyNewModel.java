/*
 * Empty HomeFragmentForBlueSkyNewContract.Model implementation with no state or behaviour.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.HomeFragmentForBlueSkyNewContract;

public class HomeFragmentForBlueSkyNewModel implements HomeFragmentForBlueSkyNewContract.Model {
}
