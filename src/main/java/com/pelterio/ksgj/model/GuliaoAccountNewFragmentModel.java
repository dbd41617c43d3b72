/*
 * Empty model implementing GuliaoAccountNewFragmentContract.Model, keeping no state of its own.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.GuliaoAccountNewFragmentContract;

public class GuliaoAccountNewFragmentModel implements GuliaoAccountNewFragmentContract.Model {
}
