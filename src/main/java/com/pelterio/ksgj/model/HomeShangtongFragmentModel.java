/*
 * Empty implementation of HomeShangtongFragmentContract.Model with no members of its own.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.HomeShangtongFragmentContract;

public class HomeShangtongFragmentModel implements HomeShangtongFragmentContract.Model {
}
