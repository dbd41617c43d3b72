/*
 * Empty model for HomeYuanshiFragmentContract, adding no fields, data access or methods.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.HomeYuanshiFragmentContract;

public class HomeYuanshiFragmentModel implements HomeYuanshiFragmentContract.Model {
}
