/*
 * Stateless SetPwdActivityContract model whose class body contains no members.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.SetPwdActivityContract;

public class SetPwdActivityModel implements SetPwdActivityContract.Model {
}
