/*
 * Fragment counterpart of the screen base: onCreateView inflates and binds the view and attaches
 * the presenter, then onViewCreated runs initData and init. Loading goes through the activity's
 * single static dialog. The presenter and the binding end with the view, not with the fragment.
 */
package com.pelterio.ksgj.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.rxbus.RxBus;
import com.pelterio.ksgj.widget.dialog.WaitPorgressDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment base: inflates getLayout() into mRootView, binds ButterKnife views, attaches the
 * presenter, then calls initData and init once the view exists.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment implements BaseView {
    protected View mRootView;
    protected P mPresenter;
    private Unbinder unbinder;

    protected abstract int getLayout();

    protected abstract void init(Bundle savedInstanceState);

    protected abstract P initPresenter();

    protected abstract void refreData();

    protected abstract void loadMore();

    protected void initData() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view itself.
        mRootView = inflater.inflate(getLayout(), container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData runs first, so init can rely on whatever it prepares.
        initData();
        init(savedInstanceState);
    }

    public void showLoading() {
        // This uses the same single dialog as the screens, owned by the host activity.
        BaseMvpActivity.showLoading(getActivity());
    }

    public void hideLoading() {
        WaitPorgressDialog.hideMySelf();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This is tied to the view: a fragment kept while its view is destroyed drops its
        // requests, and onCreateView attaches a fresh presenter when the view comes back.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
