/*
 * Empty model for HomeNewFragmentContract; instances keep no state and do no work.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.HomeNewFragmentContract;

public class HomeNewFragmentModel implements HomeNewFragmentContract.Model {
}
