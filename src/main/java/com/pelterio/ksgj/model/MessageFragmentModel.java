/*
 * Empty model for MessageFragmentContract; instances hold no data and do no work.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.MessageFragmentContract;

public class MessageFragmentModel implements MessageFragmentContract.Model {
}
