/*
 * Runs one update check at a time. checkUpdate first calls destory, which disposes the previous
 * request and dismisses its dialog. It then fetches the version reply on an io thread and handles
 * it on the main thread. The Disposable and the dialog live in static fields shared by every
 * caller, so a screen calling destory also cancels a check started elsewhere.
 */
package com.pelterio.ksgj.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.pelterio.ksgj.base.BaseBean;
import com.pelterio.ksgj.bean.UpdateBean;
import com.pelterio.ksgj.net.RetrofitManager;
import com.pelterio.ksgj.net.RxScheduler;
import com.vondear.rxtool.RxDeviceTool;
import com.vondear.rxtool.view.RxToast;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.Response;

/**
 * The update check: asks the server for the newest Android version and, when its version code is
 * above this app's, offers it in a dialog (no "later" when the server forces the update); the
 * download link opens outside the app. From the settings screen (tag "seeting") it also says when
 * the app is up to date.
 */
public class UpdateUtils {
    private static Disposable request;
    private static AlertDialog dialog;

    public static void checkUpdate(final Context context, final Activity activity, final String tag) {
        destory();
        RetrofitManager.getRetrofitManager().getApiService().checkUpdate()
                .compose(RxScheduler.<Response<BaseBean>>Obs_io_main())
                .subscribe(new Observer<Response<BaseBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        request = d;
                    }

                    @Override
                    public void onNext(Response<BaseBean> response) {
                        BaseBean body = response.body();
                        // A failed status or missing data ends the check silently, even from
                        // settings, where only a thrown error shows a toast.
                        if (body == null || !"1".equals(body.getStatus()) || body.getData() == null) return;
                        UpdateBean bean = GsonBinder.toObj(body.getData().toString(), UpdateBean.class);
                        // Only a strictly higher version code offers the update; an equal code
                        // counts as up to date.
                        if (bean.getCurrentVersionCode() > RxDeviceTool.getAppVersionNo(context)) {
                            show(activity, bean);
                        } else if ("seeting".equals(tag)) {
                            RxToast.info("已是最新版本");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if ("seeting".equals(tag)) RxToast.error("检查更新失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private static void show(final Activity activity, final UpdateBean bean) {
        // A finishing screen gets no dialog, since the reply can arrive after it began closing.
        if (activity.isFinishing()) return;
        // A force value of 1 makes the dialog non-cancelable and drops the second button; any
        // other value gives both.
        boolean force = bean.getWhetherToForceUpdate() == 1;
        // The link is opened with ACTION_VIEW, so another app that handles the link does the
        // download.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(bean.getUpdateTitle() != null ? bean.getUpdateTitle() : "发现新版本 V" + bean.getVersionNumber())
                .setMessage(bean.getUpdateContent())
                .setCancelable(!force)
                .setPositiveButton("立即更新", (d, which) -> activity.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getLatestVersionPath()))));
        if (!force) builder.setNegativeButton("以后再说", null);
        dialog = builder.show();
    }

    /** Drops a check still under way and its dialog (the screen is closing). */
    public static void destory() {
        if (request != null) request.dispose();
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        // Both fields are cleared so that a later destory does not touch an old request or dialog.
        request = null;
        dialog = null;
    }
}
