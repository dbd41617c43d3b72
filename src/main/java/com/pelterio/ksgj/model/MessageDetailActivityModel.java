/*
 * Stateless MessageDetailActivityContract model whose class body is entirely empty.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.contract.MessageDetailActivityContract;

public class MessageDetailActivityModel implements MessageDetailActivityContract.Model {
}
