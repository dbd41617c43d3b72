/*
 * Model for the main screen contract: its one operation passes a map of string parameters to the
 * shared Retrofit API service and returns that call's Observable unchanged, without adding
 * threading or error handling.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.base.BaseBean;
import com.pelterio.ksgj.contract.MainActivityContract;
import com.pelterio.ksgj.net.RetrofitManager;
import com.pelterio.ksgj.presenter.MainActivityPresenter;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.Response;

public class MainActivityModel  implements MainActivityContract.Model  {

    private MainActivityPresenter mainActivityPresenter;

    public MainActivityModel(MainActivityPresenter mainActivityPresenter) {
        this.mainActivityPresenter = mainActivityPresenter;
    }

    @Override
    public Observable<Response<BaseBean>> test(HashMap<String, String> data) {
        // Wrapping the result in Response lets the subscriber read HTTP status and headers as well
        // as the parsed BaseBean body.
        return RetrofitManager.getRetrofitManager().getApiService().postwithparams(data);
    }
}
