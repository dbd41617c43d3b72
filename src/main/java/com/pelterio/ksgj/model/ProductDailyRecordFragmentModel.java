/*
 * Empty ProductDailyRecordFragmentContract model, adding no fields and no methods.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.ProductDailyRecordFragmentContract;

public class ProductDailyRecordFragmentModel implements ProductDailyRecordFragmentContract.Model {
}
