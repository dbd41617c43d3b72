/*
 * Supplies a reusable transformer: subscription work runs on RxJava's io pool, and every emission,
 * error and completion arrives on the Android main thread.
 */
package com.pelterio.ksgj.net;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxScheduler {
    /**
     * Work on the io threads, results on the main thread.
     */
    public static <T> ObservableTransformer<T, T> Obs_io_main() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
