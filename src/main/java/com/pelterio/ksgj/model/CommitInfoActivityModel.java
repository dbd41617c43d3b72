/*
 * Empty CommitInfoActivityContract model; it adds no data access, fields or methods.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.CommitInfoActivityContract;

public class CommitInfoActivityModel implements CommitInfoActivityContract.Model {
}
