/*
 * Empty OldStockActivityContract.Model implementation with no fields or methods defined.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.OldStockActivityContract;

public class OldStockActivityModel implements OldStockActivityContract.Model {
}
