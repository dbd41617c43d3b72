/*
 * Empty RecordDailyFragmentContract.Model implementation holding no state of any kind.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.RecordDailyFragmentContract;

public class RecordDailyFragmentModel implements RecordDailyFragmentContract.Model {
}
