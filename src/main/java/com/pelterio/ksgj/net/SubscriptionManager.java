/*
 * Process-wide holder that keeps RxJava Disposables in one CompositeDisposable, so running
 * subscriptions can be cancelled one at a time or all at once. The singleton lives in the nested
 * Instance class, whose static field is created when getInstance first touches it.
 */
package com.pelterio.ksgj.net;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class SubscriptionManager {

    private CompositeDisposable mDisposables;

    public static SubscriptionManager getInstance() {
        return Instance.instance;
    }

    private SubscriptionManager() {
        mDisposables = new CompositeDisposable();
    }

    public void add(Disposable disposable) {
        if (disposable != null) {
            mDisposables.add(disposable);
        }
    }

    public void addAll(Disposable... disposables) {
        if (disposables != null) {
            mDisposables.addAll(disposables);
        }
    }

    /**
     * Removes the disposable from the container and disposes it.
     */
    public void cancel(Disposable disposable) {
        if (disposable != null) {
            mDisposables.delete(disposable);
            disposable.dispose();
        }
    }

    /**
     * clear disposes every held disposable but leaves the container usable, so add still works
     * after cancelAll.
     */
    public void cancelAll() {
        mDisposables.clear();
    }

    private static class Instance {
        private static SubscriptionManager instance = new SubscriptionManager();
    }
}
