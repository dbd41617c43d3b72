/*
 * Empty LoginCodeActivityContract.Model implementation with no state and no methods.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.LoginCodeActivityContract;

public class LoginCodeActivityModel implements LoginCodeActivityContract.Model {
}
