/*
 * Empty model for MessageDaiBanDetailActivityContract, with no state or behaviour.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.MessageDaiBanDetailActivityContract;

public class MessageDaiBanDetailActivityModel implements MessageDaiBanDetailActivityContract.Model {
}
