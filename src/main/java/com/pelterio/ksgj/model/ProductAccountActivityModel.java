/*
 * Stateless, empty model for ProductAccountActivityContract with no members declared.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.ProductAccountActivityContract;

public class ProductAccountActivityModel implements ProductAccountActivityContract.Model {
}
