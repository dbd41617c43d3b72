/*
 * Empty HomeJingyingFragmentContract model carrying no fields and defining no operations.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.HomeJingyingFragmentContract;

public class HomeJingyingFragmentModel implements HomeJingyingFragmentContract.Model {
}
