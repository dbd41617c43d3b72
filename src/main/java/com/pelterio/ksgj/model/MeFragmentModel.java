/*
 * Empty MeFragmentContract model; it keeps no fields and defines no operations.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.MeFragmentContract;

public class MeFragmentModel implements MeFragmentContract.Model {
}
