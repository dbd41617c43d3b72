/*
 * Observes Retrofit Response emissions, registering each subscription with its owning presenter or
 * view model and with SubscriptionManager, then routing the BaseBean status of the body to
 * onSuccess, a LogOutMsg post on RxBus, or onFail. HTTP failures and stream errors are mapped
 * through NetExceptionHandle, and an error whose message is empty produces no onFail call.
 * Subclasses supply onSuccess and onFail and may override onBefore and onCompleted.
 */
package com.pelterio.ksgj.net;

import com.blankj.rxbus.RxBus;
import com.pelterio.ksgj.base.BaseBean;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.base.DLBaseViewModel;
import com.pelterio.ksgj.msg.LogOutMsg;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;
import retrofit2.Response;

public abstract class PersonalObserver<T> implements Observer<T> {

    private BasePresenter mPresenter;
    private DLBaseViewModel mViewModel;

    /**
     * Each constructor sets only one owner; the other stays null and is skipped in onSubscribe.
     */
    public PersonalObserver(BasePresenter presenter) {
        this.mPresenter = presenter;
    }

    public PersonalObserver(DLBaseViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (mPresenter != null) {
            mPresenter.addDisposable(d);
        }
        if (mViewModel != null) {
            mViewModel.addDisposable(d);
        }
        // The disposable is also tracked globally, and only then does onBefore run with it.
        SubscriptionManager.getInstance().add(d);
        onBefore(d);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        NetExceptionHandle.ERROR error = NetExceptionHandle.handleException(e);
        if (!error.getMessage().equals("")) {
            onFail(error);
        }
    }

    @Override
    public void onComplete() {
        onCompleted();
    }

    @Override
    public void onNext(T response) {
        if (response == null) {
            onFail(NetExceptionHandle.ERROR.NULL_ERROR);
            return;
        }

        // T must be a retrofit2 Response whose body is a BaseBean; otherwise these casts throw
        // ClassCastException.
        Response res = (Response) response;
        if (res.code() == 200) {
            // Statuses other than "1", "2001" and "0" match no case and trigger no callback;
            // "2001" only posts LogOutMsg with the server's info text.
            switch (((BaseBean) res.body()).getStatus()) {
                case "1":
                    onSuccess(response);
                    break;
                case "2001":
                    RxBus.getDefault().post(new LogOutMsg(((BaseBean) res.body()).getInfo()));
                    break;
                case "0":
                    NetExceptionHandle.ERROR error = NetExceptionHandle.ERROR.SERVER_CONTROL_ERROR;
                    error.setMessage(((BaseBean) res.body()).getInfo());
                    if (!error.getMessage().equals("")) {
                        onFail(error);
                    }
                    break;
            }
        } else {
            // Non-200 codes, for example 500, are wrapped in HttpException and mapped the same way
            // as a stream error.
            NetExceptionHandle.ERROR error = NetExceptionHandle.handleException(new HttpException(res));
            if (!error.getMessage().equals("")) {
                onFail(error);
            }
        }
    }

    /**
     * 成功
     *
     * @param response
     */
    protected abstract void onSuccess(T response);

    /**
     * 失败
     *
     * @param error
     */
    protected abstract void onFail(NetExceptionHandle.ERROR error);

    /**
     * Hooks with empty bodies; override them to act on completion or on subscription.
     */
    protected void onCompleted() {

    }

    protected void onBefore(Disposable d) {

    }
}
