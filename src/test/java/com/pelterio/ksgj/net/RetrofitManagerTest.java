/*
 * These tests call RetrofitManager.postwithjson the way a presenter does, with a BackendServer
 * that runs in a temporary folder and answers canned JSON per path. Status "1" hands the parsed
 * data object to onSuccess. Status "0" hands onFail an error that carries the server's info.
 * Status "2001" posts a LogOutMsg on RxBus and calls neither callback. A stopped server gives
 * NETWORK_ERROR. setUp points Api.BASE_URL and AppConstant.Token at each test's new server and
 * only then resets the shared manager.
 */
package com.pelterio.ksgj.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.rxbus.RxBus;
import com.pelterio.ksgj.backend.BackendServer;
import com.pelterio.ksgj.base.Api;
import com.pelterio.ksgj.base.AppConstant;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.base.BaseView;
import com.pelterio.ksgj.msg.LogOutMsg;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** RetrofitManager as presenters use it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RetrofitManagerTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private BackendServer server;
    /**
     * An empty anonymous subclass, so postwithjson gets a presenter without any view.
     */
    private final BasePresenter<BaseView> presenter = new BasePresenter<BaseView>() { };
    /**
     * Each outcome stays null until its path fires, and login stops waiting as soon as any of them
     * is set.
     */
    private Object success, fail, logout;

    /**
     * The field names match the keys of the reply's data object, so statusOneGivesTheBean can read
     * the parsed values straight back.
     */
    static class User {
        String user_name;
        int user_id;
    }

    @Before
    public void setUp() throws Exception {
        server = new BackendServer(dir.getRoot()).start(0);
        // The URL is read after start, so it carries whatever port this test's server got.
        Api.BASE_URL = server.url();
        AppConstant.Token = "tk-1";
        RetrofitManager.getRetrofitManager().reset();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void login() {
        Map<String, String> map = new HashMap<>();
        map.put("userCode", "13912345678");
        RetrofitManager.getRetrofitManager().postwithjson(null, presenter, "appLogin/userLogin", map, new HttpCallBack<User>() {
            @Override
            public void onSuccess(User response) {
                success = response;
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                fail = error;
            }
        });
        // Waits at most 250 rounds of 20 ms, about 5 seconds. Robolectric runs tasks posted to the
        // main looper only when it is idled, so callbacks delivered there arrive inside this loop.
        for (int i = 0; i < 250 && success == null && fail == null && logout == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
            }
        }
    }

    @Test
    public void statusOneGivesTheBean() {
        server.reply("appLogin/userLogin", "{\"status\":\"1\",\"info\":\"\",\"data\":{\"user_name\":\"张伟\",\"user_id\":10086}}");
        login();
        assertEquals("张伟", ((User) success).user_name);
        assertEquals(10086, ((User) success).user_id);
        // last is keyed by the path with a leading slash, while reply takes it without one.
        BackendServer.Request sent = server.last("/appLogin/userLogin");
        assertEquals("13912345678", sent.params.get("userCode"));
        // The token header comes from AppConstant.Token as set in setUp.
        assertEquals("tk-1", sent.headers.get("token"));
    }

    @Test
    public void statusZeroFailsWithTheServersInfo() {
        server.reply("appLogin/userLogin", "{\"status\":\"0\",\"info\":\"账号或密码错误\"}");
        login();
        assertNull(success);
        assertEquals("账号或密码错误", ((NetExceptionHandle.ERROR) fail).getMessage());
    }

    @Test
    public void status2001PostsLogOut() {
        // Subscribes before login because the event is posted during the wait, and unregisters
        // afterwards so later tests get no events.
        RxBus.getDefault().subscribe(this, new RxBus.Callback<LogOutMsg>() {
            @Override
            public void onEvent(LogOutMsg msg) {
                logout = msg.getMsg();
            }
        });
        server.reply("appLogin/userLogin", "{\"status\":\"2001\",\"info\":\"登录过期\"}");
        login();
        RxBus.getDefault().unregister(this);
        assertEquals("登录过期", logout);
        assertNull(success);
        // A null fail shows that 2001 does not go through onFail.
        assertNull(fail);
    }

    @Test
    public void unreachableServerFails() {
        // The server is stopped before the call, so the request has nothing to connect to.
        server.stop();
        login();
        assertSame(NetExceptionHandle.ERROR.NETWORK_ERROR, fail);
    }
}
