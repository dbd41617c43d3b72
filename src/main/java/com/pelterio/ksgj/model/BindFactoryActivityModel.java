/*
 * Empty implementation of BindFactoryActivityContract.Model, with no fields or behaviour of its
 * own.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.BindFactoryActivityContract;

public class BindFactoryActivityModel implements BindFactoryActivityContract.Model {
}
