/*
 * Stateless, empty model that satisfies HomeFragmentContract.Model and declares nothing further.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.HomeFragmentContract;

public class HomeFragmentModel implements HomeFragmentContract.Model {
}
