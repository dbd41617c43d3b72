/*
 * Empty model for ContactActivityContract, carrying no state and defining no operations.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.ContactActivityContract;

public class ContactActivityModel implements ContactActivityContract.Model {
}
