/*
 * Base ViewModel that collects Rx disposables registered through addDisposable and cancels the
 * undisposed ones through SubscriptionManager when cleared; updateViewState carries state changes
 * to the view.
 */
package com.pelterio.ksgj.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelterio.ksgj.net.SubscriptionManager

import io.reactivex.disposables.Disposable

import java.util.ArrayList

open class DLBaseViewModel : ViewModel() {
    val updateViewState = MutableLiveData<Any>()

    override fun onCleared() {
        super.onCleared()
        detachView()
    }
    /*生命周期 - ViewModel*/
    fun detachView() {

        for (disposable in mDisposables) {
            if (!disposable.isDisposed) {
                SubscriptionManager.getInstance().cancel(disposable)
            }
        }
        // Emptying the list makes a repeated detachView call do nothing.
        mDisposables.clear()
    }
    /**
     * 管理disposable
     */
    protected var mDisposables: MutableList<Disposable> = ArrayList()
    open fun addDisposable(disposable: Disposable) {
        mDisposables.add(disposable)
    }
}
