/*
 * Binds MessageDaibanDetailFragment to BasePresenter under its contract and adds no requests or
 * state of its own.
 */
package com.pelterio.ksgj.presenter;

import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.contract.MessageDaibanDetailFragmentContract;
import com.pelterio.ksgj.fragment.MessageDaibanDetailFragment;

public class MessageDaibanDetailFragmentPresenter extends BasePresenter<MessageDaibanDetailFragment> implements MessageDaibanDetailFragmentContract.Presenter{
}
