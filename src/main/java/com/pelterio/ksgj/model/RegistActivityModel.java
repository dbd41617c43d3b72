/*
 * Empty model implementing RegistActivityContract, with no fields or operations defined.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.RegistActivityContract;

public class RegistActivityModel implements RegistActivityContract.Model {
}
