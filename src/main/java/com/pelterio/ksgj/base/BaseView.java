/*
 * Contract every screen implements so presenters can report failures to it.
 */
package com.pelterio.ksgj.base;

/**
 * View side of the MVP pair: every activity and fragment, handed to presenters and network calls.
 */
public interface BaseView {
    void onError(Throwable throwable);
}
