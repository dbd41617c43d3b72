/*
 * Empty model bound to AboutActivityContract; it holds no state and adds no methods.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.AboutActivityContract;

public class AboutActivityModel implements AboutActivityContract.Model {
}
