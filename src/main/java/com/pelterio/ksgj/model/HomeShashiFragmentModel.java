/*
 * Stateless HomeShashiFragmentContract model whose class body declares nothing at all.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.HomeShashiFragmentContract;

public class HomeShashiFragmentModel implements HomeShashiFragmentContract.Model {
}
