/*
 * Robolectric tests of app start. The first launch shows the consent dialog only once. With a
 * saved token, the start screen opens MainActivity, which builds its bottom tabs from the role
 * permissions the server returns; with no permissions it clears the token and goes back to login.
 */
package com.pelterio.ksgj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Menu;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelterio.ksgj.activity.LoginStartActivity;
import com.pelterio.ksgj.activity.MainActivity;
import com.pelterio.ksgj.widget.dialog.MainPermissionDialog;
import com.vondear.rxtool.RxSPTool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The start (jobs 1 and 2) and the main shell's tabs from the role permissions. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppTest {

    @Test
    public void firstLaunchAsksForConsentOnce() throws Exception {
        launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent instanceof MainPermissionDialog && consent.isShowing());
        // Accepting the dialog stores isFirst as true, and the next launch reads that flag to skip
        // the dialog.
        consent.findViewById(R.id.sureTv).performClick();
        assertFalse(consent.isShowing());
        assertTrue(RxSPTool.getBoolean(app, "isFirst"));

        // Clearing the recorded latest dialog means a null after the second launch proves that no
        // new dialog was shown.
        ShadowDialog.reset();
        launch();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    private MainActivity resume(String permissions) throws Exception {
        // Stubs the permission reply in the app's envelope. isFirst and a token are stored so that
        // start skips both consent and login and starts MainActivity.
        server.reply("sysRoleApp/getRolePermissions", "{\"status\":\"1\",\"info\":\"\",\"data\":{\"list\":" + permissions + "}}");
        RxSPTool.putBoolean(app, "isFirst", true);
        RxSPTool.putString(app, "token", "tk-9");
        Activity start = launch().get();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric only records the started intent, so MainActivity is opened by hand from that
        // intent.
        return open(MainActivity.class, next);
    }

    @Test
    public void savedTokenOpensTheTabsThePermissionsName() throws Exception {
        MainActivity main = resume("[{\"name\":\"消息\",\"list\":[]},{\"name\":\"我的\",\"list\":[]}]");
        Menu menu = ((BottomNavigationView) main.findViewById(R.id.bnv_main)).getMenu();
        // The reply arrives on another thread, so the main looper runs until the tabs appear.
        waitFor(() -> menu.size() == 2);
        // The saved token is sent as a token header on the permission request.
        assertEquals("tk-9", server.last("/sysRoleApp/getRolePermissions").headers.get("token"));
        assertEquals("消息", menu.getItem(0).getTitle().toString());
        assertEquals("我的", menu.getItem(1).getTitle().toString());
    }

    @Test
    public void noPermissionSendsBackToLogin() throws Exception {
        MainActivity main = resume("[]");
        // An empty permission list makes MainActivity clear the stored token and start the login
        // screen.
        waitFor(() -> "".equals(RxSPTool.getString(app, "token")));
        assertEquals("", RxSPTool.getString(app, "token"));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginStartActivity.class.getName(), next.getComponent().getClassName());
    }
}
