/*
 * Empty JingyingDailyActivityContract model with no fields and no behaviour defined.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.JingyingDailyActivityContract;

public class JingyingDailyActivityModel implements JingyingDailyActivityContract.Model {
}
