/*
 * Empty FactoryFragmentContract model; instances hold nothing and perform no work.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.FactoryFragmentContract;

public class FactoryFragmentModel implements FactoryFragmentContract.Model {
}
