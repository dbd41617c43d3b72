/*
 * Stateless, empty model implementing FinishStockActivityContract.Model with no members.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.FinishStockActivityContract;

public class FinishStockActivityModel implements FinishStockActivityContract.Model {
}
