/*
 * Empty HomeZongheFragmentContract.Model implementation that holds no state of any kind.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.HomeZongheFragmentContract;

public class HomeZongheFragmentModel implements HomeZongheFragmentContract.Model {
}
