/*
 * Stateless model satisfying ContactFragmentContract.Model; it declares nothing beyond the
 * interface.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.ContactFragmentContract;

public class ContactFragmentModel implements ContactFragmentContract.Model {
}
