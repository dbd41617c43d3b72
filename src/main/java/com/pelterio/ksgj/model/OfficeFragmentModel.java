/*
 * Stateless implementation of OfficeFragmentContract.Model whose class body is empty.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.OfficeFragmentContract;

public class OfficeFragmentModel implements OfficeFragmentContract.Model {
}
