/*
 * Gives each screen a fixed onCreate order: the shared shell layout with its title bar, the
 * subclass layout inside it, optional pull-to-refresh wiring, view binding, presenter attachment,
 * a sign-out subscription, and finally init. One static loading dialog is shared with fragments
 * and owned by one activity at a time. onDestroy undoes the bus subscription, the dialog this
 * screen owns, the presenter and the binding.
 */
package com.pelterio.ksgj.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.rxbus.RxBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelterio.ksgj.R;
import com.pelterio.ksgj.msg.LogOutMsg;
import com.pelterio.ksgj.widget.dialog.WaitPorgressDialog;
import com.vondear.rxtool.RxActivityTool;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Screen base: wraps getLayout() under a title bar showing getTitleStr() (no bar when the title is
 * empty), binds ButterKnife views, attaches the presenter, then calls init.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {
    /**
     * Null when initPresenter returns null, so subclasses must check it before use.
     */
    protected P mPresenter;
    protected Context mContext;
    protected View toolbar;
    protected TextView title_tv;
    protected ImageView right_iv;
    private Unbinder unbinder;

    protected abstract int getLayout();

    protected abstract String getTitleStr();

    protected abstract void init(Bundle savedInstanceState);

    protected abstract P initPresenter();

    protected abstract void refreData();

    protected abstract void loadMore();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_base);
        // The subclass layout is attached inside fl_base_content, so its views live in the shell's
        // view tree.
        getLayoutInflater().inflate(getLayout(), (ViewGroup) findViewById(R.id.fl_base_content), true);
        toolbar = findViewById(R.id.toolbar);
        title_tv = findViewById(R.id.title_tv);
        right_iv = findViewById(R.id.right_iv);
        String title = getTitleStr();
        // An empty or null title hides the whole bar, including the back button and the right
        // icon.
        if (TextUtils.isEmpty(title)) {
            toolbar.setVisibility(View.GONE);
        } else {
            title_tv.setText(title);
        }
        findViewById(R.id.tv_base_back).setOnClickListener(v -> onBackIv());
        right_iv.setOnClickListener(v -> onTopRightIvListener());
        // Refresh is wired only when the subclass layout contains a SmartRefreshLayout with id
        // refreshLayout; otherwise refreData and loadMore are never called from here.
        View refresh = findViewById(R.id.refreshLayout);
        if (refresh instanceof SmartRefreshLayout) {
            ((SmartRefreshLayout) refresh).setOnRefreshListener(layout -> {
                refreData();
                // The spinner closes as soon as refreData returns, not when any request it started
                // has finished.
                layout.finishRefresh();
            });
            ((SmartRefreshLayout) refresh).setOnLoadMoreListener(layout -> {
                loadMore();
                layout.finishLoadMore();
            });
        }
        // Binding must come after the inflation above, or ButterKnife cannot find the subclass's
        // views.
        unbinder = ButterKnife.bind(this);
        // The presenter is attached before init, so init can already send requests through it.
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // Every open screen subscribes, so one LogOutMsg reaches all of them; logOut lets only the
        // top one act.
        RxBus.getDefault().subscribe(this, new RxBus.Callback<LogOutMsg>() {
            @Override
            public void onEvent(LogOutMsg msg) {
                logOut(msg);
            }
        });
        init(savedInstanceState);
    }

    /**
     * Signed out (by the user, an expired token or missing permissions): the topmost screen shows
     * the reason, forgets the saved token and returns to the start screen, closing all others.
     */
    private void logOut(LogOutMsg msg) {
        // Without this check each screen in the stack would show the toast and start the sign-in
        // screen again.
        if (RxActivityTool.currentActivity() != this) {
            return;
        }
        if (!TextUtils.isEmpty(msg.getMsg())) {
            RxToast.showToast(msg.getMsg());
        }
        AppConstant.Token = "";
        // Both the in-memory token and the saved copy are cleared, so the old token cannot be read
        // back later.
        RxSPTool.putString(this, "token", "");
        Intent intent = new Intent();
        // The target is named by a string, so renaming that class means updating this line.
        intent.setClassName(this, "com.pelterio.ksgj.activity.LoginStartActivity");
        // CLEAR_TASK discards the old task; finishAllActivity then closes any screens
        // RxActivityTool still tracks.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        RxActivityTool.finishAllActivity();
    }

    /**
     * The title bar's back button.
     */
    protected void onBackIv() {
        finish();
    }

    /**
     * The title bar's right-hand icon (shown by screens that use it).
     */
    protected void onTopRightIvListener() {
    }

    /**
     * The loading dialog on screen, shared with BaseMvpFragment: one at a time, however often
     * showLoading is called, since WaitPorgressDialog.hideMySelf can only close the last one made.
     */
    private static WaitPorgressDialog loading;

    static void showLoading(Activity activity) {
        // A new dialog is made only when none exists or the last one has closed; a call while one
        // is showing reuses it.
        if (loading == null || !loading.isShowing()) {
            loading = WaitPorgressDialog.newInstance(activity, "加载中...");
            // Recording the owner lets onDestroy dismiss only a dialog that this screen opened.
            loading.setOwnerActivity(activity);
            loading.show();
        }
    }

    public void showLoading() {
        showLoading(this);
    }

    public void hideLoading() {
        WaitPorgressDialog.hideMySelf();
    }

    /**
     * Keeps scrollTo visible above the soft keyboard by scrolling main while the keyboard is up.
     */
    protected void addLayoutListener(final View main, final View scrollTo) {
        main.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect rect = new Rect();
            main.getWindowVisibleDisplayFrame(rect);
            // Worked numbers: a root height of 2000 and a visible bottom of 1200 leave 800
            // covered, which is more than 2000/4 = 500, so the keyboard counts as up.
            if (main.getRootView().getHeight() - rect.bottom > main.getRootView().getHeight() / 4) {
                int[] location = new int[2];
                scrollTo.getLocationInWindow(location);
                // Continuing: scrollTo at y 1100 with height 200 ends at 1300, so 100 pixels are
                // hidden and main scrolls down by 100.
                int hidden = location[1] + scrollTo.getHeight() - rect.bottom;
                if (hidden > 0) {
                    main.scrollTo(0, main.getScrollY() + hidden);
                }
            } else if (main.getScrollY() != 0) {
                main.scrollTo(0, 0);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
        // A dialog opened by another screen is left alone.
        if (loading != null && loading.getOwnerActivity() == this) {
            loading.dismiss();
            loading = null;
        }
        // Detaching also clears the presenter's pending requests.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
