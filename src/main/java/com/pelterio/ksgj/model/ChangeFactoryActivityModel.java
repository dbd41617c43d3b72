/*
 * Stateless, empty model that only satisfies ChangeFactoryActivityContract.Model for its
 * presenter's use.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.ChangeFactoryActivityContract;

public class ChangeFactoryActivityModel implements ChangeFactoryActivityContract.Model {
}
