/*
 * Presenter base that binds one view and collects request disposables, so detachView can cancel
 * them all at once.
 */
package com.pelterio.ksgj.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the view while it is attached and the requests started for it, disposed when it detaches.
 */
public abstract class BasePresenter<V extends BaseView> {
    protected V mView;
    private CompositeDisposable mDisposables = new CompositeDisposable();

    public void attachView(V view) {
        // Null after detachView, so callbacks that arrive later must check it.
        mView = view;
    }

    public void detachView() {
        mView = null;
        // clear() disposes the held items but keeps the container usable, so a later attach can
        // add requests again.
        mDisposables.clear();
    }

    public void addDisposable(Disposable d) {
        mDisposables.add(d);
    }
}
