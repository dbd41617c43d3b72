/*
 * Empty implementation of ProductDailyRecordActivityContract.Model with no state or calls.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.ProductDailyRecordActivityContract;

public class ProductDailyRecordActivityModel implements ProductDailyRecordActivityContract.Model {
}
