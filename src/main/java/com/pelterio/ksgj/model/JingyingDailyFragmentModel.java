/*
 * Empty model implementing JingyingDailyFragmentContract.Model; instances carry no data at all.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.JingyingDailyFragmentContract;

public class JingyingDailyFragmentModel implements JingyingDailyFragmentContract.Model {
}
