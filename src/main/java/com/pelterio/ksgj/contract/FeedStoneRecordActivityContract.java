package com.pelterio.ksgj.contract;

/**
 * Groups the feed stone record screen roles; its view does not extend BaseView.
 */
public interface FeedStoneRecordActivityContract {
    interface Model {

    }

    interface Presenter {

    }

    interface View {

    }
}
