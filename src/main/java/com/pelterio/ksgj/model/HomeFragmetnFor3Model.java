/*
 * Empty model implementing HomeFragmetnFor3Contract.Model; the spelling matches that contract's
 * name.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.HomeFragmetnFor3Contract;

public class HomeFragmetnFor3Model implements HomeFragmetnFor3Contract.Model {
}
