/*
 * Empty SuggestActivityContract model; instances keep no fields and do no work.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.SuggestActivityContract;

public class SuggestActivityModel implements SuggestActivityContract.Model {
}
