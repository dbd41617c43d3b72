/*
 * Empty ContactDetailActivityContract.Model implementation with no fields and no methods.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.ContactDetailActivityContract;

public class ContactDetailActivityModel implements ContactDetailActivityContract.Model {
}
