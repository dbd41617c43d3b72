/*
 * Binds MessageDaiBanDetailActivity to BasePresenter under its contract and adds no requests or
 * state of its own.
 */
package com.pelterio.ksgj.presenter;

import com.pelterio.ksgj.activity.MessageDaiBanDetailActivity;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.contract.MessageDaiBanDetailActivityContract;

public class MessageDaiBanDetailActivityPresenter extends BasePresenter<MessageDaiBanDetailActivity> implements MessageDaiBanDetailActivityContract.Presenter{
}
