/*
 * Stateless implementation of GuliaoAccountHeadFragmentContract.Model whose class body is empty.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.GuliaoAccountHeadFragmentContract;

public class GuliaoAccountHeadFragmentModel implements GuliaoAccountHeadFragmentContract.Model {
}
