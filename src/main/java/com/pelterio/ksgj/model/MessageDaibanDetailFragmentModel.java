/*
 * Empty implementation of MessageDaibanDetailFragmentContract.Model carrying no fields or methods.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.MessageDaibanDetailFragmentContract;

public class MessageDaibanDetailFragmentModel implements MessageDaibanDetailFragmentContract.Model {
}
