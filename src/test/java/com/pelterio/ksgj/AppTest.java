package com.pelterio.ksgj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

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
import java.util.function.BooleanSupplier;

/** The app in Robolectric against the backend stand-in, with the data each test writes. */
public abstract class AppTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    protected BackendServer server;
    protected final Context app = ApplicationProvider.getApplicationContext();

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
        server.stop();
    }

    /** Starts the app as its launcher does: the launcher alias's target activity. */
    protected ActivityController<? extends Activity> launch() throws Exception {
        PackageManager pm = app.getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage(app.getPackageName());
        ActivityInfo info = pm.getActivityInfo(intent.getComponent(), 0);
        String target = info.targetActivity != null ? info.targetActivity : info.name;
        return Robolectric.buildActivity(Class.forName(target).asSubclass(Activity.class), intent).setup();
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
