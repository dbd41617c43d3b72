package com.pelterio.ksgj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.pelterio.ksgj.backend.BackendServer;
import com.pelterio.ksgj.base.Api;
import com.pelterio.ksgj.net.RetrofitManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The app in Robolectric against the backend stand-in, with the data each test writes. */
public abstract class AppTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    protected BackendServer server;
    protected final Context app = ApplicationProvider.getApplicationContext();
    private final List<ActivityController<?>> opened = new ArrayList<>();

    protected File data() {
        return dir.getRoot();
    }

    @Before
    public void startServer() throws Exception {
        server = new BackendServer(data()).start(0);
        Api.BASE_URL = server.url();
        RetrofitManager.getRetrofitManager().reset();
    }

    @After
    public void stopServer() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).close();
        }
        server.stop();
    }

    /** A reply in the app's envelope with status "1". */
    protected static String ok(String data) {
        return "{\"status\":\"1\",\"info\":\"\",\"data\":" + data + "}";
    }

    /** Opens a screen as the app does, closed after the test. */
    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Opens a screen and turns it, as Android recreates it on rotation; closed after the test. */
    protected <T extends Activity> T openTurned(Class<T> cls) {
        ActivityController<T> controller = Robolectric.buildActivity(cls).setup().recreate();
        opened.add(controller);
        return controller.get();
    }

    /** Destroys the opened screens that have finished, as Android does once they are left. */
    protected void closeFinished() {
        for (ActivityController<?> controller : opened) {
            if (controller.get().isFinishing()) {
                controller.close();
            }
        }
    }

    /** Starts the app as its launcher does: the launcher alias's target activity. */
    protected ActivityController<? extends Activity> launch() throws Exception {
        PackageManager pm = app.getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage(app.getPackageName());
        ActivityInfo info = pm.getActivityInfo(intent.getComponent(), 0);
        String target = info.targetActivity != null ? info.targetActivity : info.name;
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(Class.forName(target).asSubclass(Activity.class), intent).setup();
        opened.add(controller);
        return controller;
    }

    /** Lays a window's views out on a phone-sized screen. */
    protected static View layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    /** The first shown TextView under v with this text, or null. */
    protected static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row (child of a RecyclerView) holding this view. */
    protected static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Runs the main looper until the condition holds (replies come on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
