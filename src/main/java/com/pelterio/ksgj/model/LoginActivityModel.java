/*
 * Stateless, empty model for LoginActivityContract that adds no calls or fields.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.LoginActivityContract;

public class LoginActivityModel implements LoginActivityContract.Model {
}
