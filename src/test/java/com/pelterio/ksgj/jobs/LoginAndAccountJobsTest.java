/*
 * Exercises the sign-in, registration, password reset and Me-tab account screens against AppTest's
 * fake backend. Every test starts signed out. Some replies are scripted as a list of when/reply
 * rules matched on request parameters, with a last rule that has no condition and answers
 * everything else. Each test types into fields, taps, and follows every started intent by opening
 * it with open(cls, intent), so each screen in a multi-step flow is its own activity. The checks
 * cover request parameters and headers, MD5-hashed passwords, saved preferences, toasts and the
 * next screen started.
 */
package com.pelterio.ksgj.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nis.quicklogin.QuickLogin;
import com.pelterio.ksgj.AppTest;
import com.pelterio.ksgj.R;
import com.pelterio.ksgj.activity.*;
import com.pelterio.ksgj.backend.BackendServer;
import com.pelterio.ksgj.base.AppConstant;
import com.pelterio.ksgj.widget.dialog.RxDialogSureCancel;
import com.vondear.rxtool.RxSPTool;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Map;

/** Jobs 3-9 (signing in, registering, resetting) and 21-28 (the Me tab's account screens). */
@RunWith(RobolectricTestRunner.class)
public class LoginAndAccountJobsTest extends AppTest {
    /**
     * A successful login payload. Its user_token ("tk-1") and user_id (7) are the values later
     * checks expect saved in preferences and sent with the push-token call.
     */
    private static final String USER = "{\"status\":\"1\",\"user_token\":\"tk-1\",\"user_id\":7,\"user_phone\":\"13812345678\","
            + "\"user_name\":\"张三\",\"factory\":\"3\",\"factory_name\":\"一厂\",\"purpose\":\"1\",\"role_name\":\"员工\"}";

    @Before
    public void signedOut() {
        // Every test starts with isFirst true and an empty static token. job5 sets isFirst to
        // false, which brings up a dialog on the login screen.
        RxSPTool.putBoolean(app, "isFirst", true);
        AppConstant.canOneLogin = true;
        AppConstant.Token = "";
    }

    @After
    public void noCarrier() {
        // QuickLogin.carrierAccessCode is static and survives between tests, so it is cleared
        // after each one to keep the one-tap sign-in out of the others.
        QuickLogin.carrierAccessCode = null;
    }

    private static String md5(String s) throws Exception {
        // Gives the lower-case hex MD5 of the UTF-8 bytes. %032x pads with zeros because
        // BigInteger drops leading zero digits; without the padding, some hashes would come out
        // shorter than the app's.
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))));
    }

    private <A extends Activity> A open(Class<A> cls) {
        // The intent carries no extras, so screens opened this way get none of the extras the
        // previous screen would have set.
        return open(cls, new Intent());
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        // performClick runs the handler, and idling then runs anything the handler posted to the
        // main looper.
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits for the screen a opens and checks it is cls. */
    private static Intent opened(Activity a, Class<?> cls) {
        // The start can follow a reply that comes in later, so the test waits with peek, which
        // leaves the intent in place. getNextStartedActivity then takes it out.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    private Map<String, String> sent(String path) {
        // This waits for the first request to path but returns the newest one's parameters.
        waitFor(() -> server.last(path) != null);
        return server.last(path).params;
    }

    private static void confirm() {
        ((RxDialogSureCancel) ShadowDialog.getLatestDialog()).getSureView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertSignedOut(Activity a) {
        // Being signed out is judged by the stored token becoming empty and the login start screen
        // being started.
        waitFor(() -> "".equals(RxSPTool.getString(app, "token")));
        assertEquals("", RxSPTool.getString(app, "token"));
        opened(a, LoginStartActivity.class);
    }

    @Test
    public void job3_oneTapCarrierLoginSignsIn() throws Exception {
        // With a carrier access code set, the launcher signs in by itself. It sends the code as
        // accessCode and QuickLogin.YD_TOKEN as token to dunLogin, then starts MainActivity.
        QuickLogin.carrierAccessCode = "ac-1";
        RxSPTool.putString(app, "devicetoken", "dt-1");
        server.reply("appLogin/dunLogin", ok(USER));
        server.reply("appLogin/setPushTokenByUserId", ok("{\"msg\":\"ok\"}"));
        Activity start = launch().get();
        opened(start, MainActivity.class);
        Map<String, String> p = sent("/appLogin/dunLogin");
        assertEquals("ac-1", p.get("accessCode"));
        assertEquals(QuickLogin.YD_TOKEN, p.get("token"));
        assertEquals("tk-1", RxSPTool.getString(app, "token"));
        // After login, the push registration sends user_id 7 and the new token "tk-1" in its
        // header, so the stored devicetoken is registered under the signed-in user.
        assertEquals("7", sent("/appLogin/setPushTokenByUserId").get("userId"));
        assertEquals("tk-1", server.last("/appLogin/setPushTokenByUserId").headers.get("token"));
    }

    @Test
    public void job4_passwordLoginShowsWrongPasswordThenSignsIn() throws Exception {
        // The first rule answers only when psd equals the MD5 of "right1". Any other password
        // falls through to the failure rule, whose info text becomes the toast.
        server.reply("appLogin/userLogin", "[{\"when\":{\"psd\":\"" + md5("right1") + "\"},\"reply\":" + ok(USER) + "},"
                + "{\"reply\":{\"status\":\"0\",\"info\":\"密码错误\"}}]");
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_phone, "13812345678");
        type(login, R.id.et_pwd, "wrong1");
        click(login, R.id.tv_login);
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // A failed login starts no screen.
        assertNull(shadowOf(login).peekNextStartedActivity());

        type(login, R.id.et_pwd, "right1");
        ((TextView) login.findViewById(R.id.et_pwd)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        opened(login, MainActivity.class);
        assertEquals("13812345678", server.last("/appLogin/userLogin").params.get("userCode"));
        assertEquals("tk-1", RxSPTool.getString(app, "token"));
        assertEquals("一厂", RxSPTool.getString(app, "factory_name"));
    }

    @Test
    public void job5_jiguangOneKeyWithoutServiceLeavesThePasswordForm() throws Exception {
        RxSPTool.putBoolean(app, "isFirst", false);
        LoginActivity login = open(LoginActivity.class);
        // With isFirst false, a dialog opens with the login screen. Tapping its sureTv must send
        // nothing, show no toast, and leave the password form open and visible.
        ShadowDialog.getLatestDialog().findViewById(R.id.sureTv).performClick();
        login.findViewById(R.id.et_phone).requestFocus();
        // The sleep and the idle that follows let delayed and posted work finish before the
        // checks.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.requests().isEmpty());
        assertNull(ShadowToast.getLatestToast());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertEquals(View.VISIBLE, login.findViewById(R.id.tv_login).getVisibility());
    }

    @Test
    public void job6_smsCodeLogin() {
        server.reply("appUser/sendMsg", ok("{\"msg\":\"ok\"}"));
        server.reply("appUser/getMsg", ok("\"1\""));
        server.reply("appLogin/userLoginByMobile", ok(USER));
        LoginCodeActivity code = open(LoginCodeActivity.class);
        type(code, R.id.et_phone, "13812345678");
        click(code, R.id.cutdown_tv);
        assertEquals("13812345678", sent("/appUser/sendMsg").get("mobile"));
        // Sending the code replaces the button's initial "获取验证码" label with its countdown.
        assertFalse("获取验证码".equals(text(code, R.id.cutdown_tv)));
        type(code, R.id.et_pwd, "4321");
        click(code, R.id.tv_login);
        opened(code, MainActivity.class);
        // The code is checked first through getMsg as verification_code, and only then is the
        // login by mobile sent.
        assertEquals("4321", server.last("/appUser/getMsg").params.get("verification_code"));
        assertEquals("13812345678", server.last("/appLogin/userLoginByMobile").params.get("mobile"));
        assertEquals("tk-1", RxSPTool.getString(app, "token"));
    }

    @Test
    public void job7_registerThroughFourScreens() throws Exception {
        server.reply("appUser/sendMsg", ok("{\"msg\":\"ok\"}"));
        server.reply("appUser/getMsg", ok("\"1\""));
        server.reply("register/register", ok("{\"msg\":\"注册成功\"}"));
        RegistActivity regist = open(RegistActivity.class);
        type(regist, R.id.et_phone, "13912345678");
        click(regist, R.id.tv_next);
        // The code screen is started with type "注册", which makes it act as the registration step
        // and not the reset step.
        Intent toCode = opened(regist, ForgetPwdSecondActivity.class);
        assertEquals("注册", toCode.getStringExtra("type"));
        ForgetPwdSecondActivity second = open(ForgetPwdSecondActivity.class, toCode);
        assertEquals("13912345678", sent("/appUser/sendMsg").get("mobile"));
        // Typing all four digits moves on by itself; SetPwdActivity starts with no tap.
        type(second, R.id.verCode_black, "1234");
        SetPwdActivity setPwd = open(SetPwdActivity.class, opened(second, SetPwdActivity.class));
        assertEquals("请设置密码", text(setPwd, R.id.tv_type));
        type(setPwd, R.id.et_pwd, "secret1");
        click(setPwd, R.id.tv_next);
        CommitInfoActivity info = open(CommitInfoActivity.class, opened(setPwd, CommitInfoActivity.class));
        type(info, R.id.et_name, "王五");
        type(info, R.id.et_company, "石料厂");
        // tv_yuangong picks the role that registers as purpose "3". The password is sent as MD5
        // and never in plain text.
        click(info, R.id.tv_yuangong);
        click(info, R.id.tv_sure);
        opened(info, LoginCodeActivity.class);
        Map<String, String> p = server.last("/register/register").params;
        assertEquals("13912345678", p.get("mobile"));
        assertEquals(md5("secret1"), p.get("password"));
        assertEquals("王五", p.get("username"));
        assertEquals("石料厂", p.get("factoryName"));
        assertEquals("3", p.get("purpose"));
        // After registering, the app goes to the SMS login screen and shows the success toast.
        assertEquals("注册成功，请登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job8_resetForgottenPassword() throws Exception {
        server.reply("appUser/getMsg", ok("\"1\""));
        server.reply("appUser/setPassword", ok("{\"msg\":\"修改成功\"}"));
        ForgetPwdActivity forget = open(ForgetPwdActivity.class);
        type(forget, R.id.et_phone, "13812345678");
        click(forget, R.id.tv_next);
        ForgetPwdSecondActivity second = open(ForgetPwdSecondActivity.class, opened(forget, ForgetPwdSecondActivity.class));
        type(second, R.id.verCode_black, "1234");
        SetPwdActivity setPwd = open(SetPwdActivity.class, opened(second, SetPwdActivity.class));
        // The title separates the reset flow ("请输入新密码") from registration ("请设置密码").
        assertEquals("请输入新密码", text(setPwd, R.id.tv_type));
        type(setPwd, R.id.et_pwd, "newpw1");
        click(setPwd, R.id.tv_next);
        waitFor(setPwd::isFinishing);
        Map<String, String> p = server.last("/appUser/setPassword").params;
        assertEquals("13812345678", p.get("mobile"));
        assertEquals(md5("newpw1"), p.get("password"));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // A successful reset finishes the password, code and phone screens together, ending the
        // whole chain.
        assertTrue(second.isFinishing() && forget.isFinishing());
    }

    @Test
    public void job9_agreementShowsTitleAndLoadsUrl() throws Exception {
        Activity start = launch().get();
        click(start, R.id.tvPermission);
        // tvPermission on the launcher opens the agreement screen with the privacy title, and the
        // screen loads its fixed privacy URL into the WebView.
        AgreementActivity page = open(AgreementActivity.class, opened(start, AgreementActivity.class));
        assertEquals("《隐私政策》", text(page, R.id.title_tv));
        WebView web = page.findViewById(R.id.wv_agreement);
        assertEquals("http://h5.app.example/#/license/privacy", shadowOf(web).getLastLoadedUrl());
    }

    /** The factory switch screen, its list laid out once both factories are in. */
    private ChangeFactoryActivity changeFactory(Intent intent) {
        // The scripted list holds factory ids 1 and 2. Switching to a factory posts its id to
        // changeFactoryId.
        server.reply("factoryapp/getFactoryListByUserId", ok("{\"list\":[{\"id\":1,\"name\":\"一厂\"},{\"id\":2,\"name\":\"二厂\"}]}"));
        server.reply("factoryapp/changeFactoryId", ok("{\"msg\":\"切换成功\"}"));
        ChangeFactoryActivity change = open(ChangeFactoryActivity.class, intent);
        RecyclerView rv = change.findViewById(R.id.rv_factory);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        // Measuring and laying out at a fixed 1080x1920 creates the item views, so getChildAt can
        // reach both rows.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return change;
    }

    /** The main screen with the Me tab, as the launcher opens it with a saved token. */
    private MainActivity me(Intent intent) {
        // A permission list with only the "我的" section builds the Me tab. ll_info existing is the
        // sign that it has been inflated.
        server.reply("sysRoleApp/getRolePermissions", ok("{\"list\":[{\"name\":\"我的\",\"list\":[]}]}"));
        MainActivity main = open(MainActivity.class, intent);
        waitFor(() -> main.findViewById(R.id.ll_info) != null);
        return main;
    }

    @Test
    public void job21_editProfileAfterSwitchingFactory() {
        RxSPTool.putString(app, "token", "tk-1");
        AppConstant.Token = "tk-1";
        RxSPTool.putString(app, "factory", "1");
        RxSPTool.putString(app, "user_id", "7");
        RxSPTool.putString(app, "user_name", "李四");
        // register_company_name is sent back unchanged as factoryName. purpose "1" shows as
        // tv_zijiren selected, and tv_youke changes it to "2".
        RxSPTool.putString(app, "register_company_name", "A厂");
        RxSPTool.putString(app, "purpose", "1");
        server.reply("appUser/update", ok("{\"info\":\"ok\"}"));
        MainActivity main = me(new Intent());
        click(main, R.id.ll_change);
        ChangeFactoryActivity change = changeFactory(opened(main, ChangeFactoryActivity.class));
        ((RecyclerView) change.findViewById(R.id.rv_factory)).getChildAt(1).performClick();
        Intent rebuilt = opened(change, MainActivity.class);
        closeFinished();
        MainActivity again = me(rebuilt);
        click(again, R.id.ll_info);
        CommitInfoActivity info = open(CommitInfoActivity.class, opened(again, CommitInfoActivity.class));
        assertEquals("李四", text(info, R.id.et_name));
        assertTrue(info.findViewById(R.id.tv_zijiren).isSelected());
        type(info, R.id.et_name, "王五");
        click(info, R.id.tv_youke);
        click(info, R.id.tv_sure);
        waitFor(info::isFinishing);
        Map<String, String> p = server.last("/appUser/update").params;
        assertEquals("7", p.get("uid"));
        assertEquals("王五", p.get("userName"));
        assertEquals("A厂", p.get("factoryName"));
        assertEquals("2", p.get("purpose"));
        assertEquals("2", RxSPTool.getString(app, "purpose"));
        // After the profile screen finishes, the Me tab's name refreshes to the new value, so the
        // test waits for it.
        waitFor(() -> "王五".equals(text(again, R.id.tv_name)));
        assertEquals("王五", text(again, R.id.tv_name));
    }

    @Test
    public void job22_switchFactory() {
        RxSPTool.putString(app, "factory", "1");
        ChangeFactoryActivity change = changeFactory(new Intent());
        RecyclerView rv = change.findViewById(R.id.rv_factory);
        // The saved factory "1" marks row 0 (id 1) as selected. Tapping row 1 saves id "2" and
        // name "二厂" and starts the main screen.
        assertTrue(rv.getChildAt(0).isSelected());
        assertEquals("二厂", ((TextView) rv.getChildAt(1).findViewById(R.id.tv_fac_name)).getText().toString());
        rv.getChildAt(1).performClick();
        opened(change, MainActivity.class);
        assertEquals("2", server.last("/factoryapp/changeFactoryId").params.get("factoryId"));
        assertEquals("2", RxSPTool.getString(app, "factory"));
        assertEquals("二厂", RxSPTool.getString(app, "factory_name"));
    }

    @Test
    public void job23_changeMobileThenSignInAgain() {
        RxSPTool.putString(app, "token", "tk-1");
        RxSPTool.putString(app, "user_id", "7");
        server.reply("register/isUserExists", ok("{\"type\":1}"));
        server.reply("appUser/sendMsg", ok("{\"msg\":\"ok\"}"));
        server.reply("appUser/getMsg", ok("\"1\""));
        server.reply("appUser/updateMobile", ok("{\"info\":\"修改成功\"}"));
        // The intro screen checks the user, with isUserExists answering type 1, and moves to the
        // new-number screen. Entering the number sends the code to that number.
        ModifyMobileActivity intro = open(ModifyMobileActivity.class);
        click(intro, R.id.tv_next);
        ModifyMobileSecondActivity second = open(ModifyMobileSecondActivity.class, opened(intro, ModifyMobileSecondActivity.class));
        type(second, R.id.et_phone, "13700000001");
        click(second, R.id.tv_next);
        ModifyMobileThirdActivity third = open(ModifyMobileThirdActivity.class, opened(second, ModifyMobileThirdActivity.class));
        assertEquals("13700000001", sent("/appUser/sendMsg").get("mobile"));
        type(third, R.id.verCode_black, "1234");
        // Entering the code updates the mobile for uid "7", clears the token, returns to the login
        // start screen, and shows a toast asking to sign in again.
        assertSignedOut(third);
        Map<String, String> p = server.last("/appUser/updateMobile").params;
        assertEquals("7", p.get("uid"));
        assertEquals("13700000001", p.get("mobile"));
        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job24_changePasswordThenSignInAgain() throws Exception {
        RxSPTool.putString(app, "token", "tk-1");
        // Here isUserExists answers type 2. The flow runs phone, then code, then new password, and
        // ends signed out with the MD5 password sent.
        server.reply("register/isUserExists", ok("{\"type\":2}"));
        server.reply("appUser/getMsg", ok("\"1\""));
        server.reply("appUser/setPassword", ok("{\"msg\":\"修改成功\"}"));
        ModifyPwdActivity first = open(ModifyPwdActivity.class);
        type(first, R.id.et_phone, "13812345678");
        click(first, R.id.tv_next);
        ModifyPwdSecondActivity second = open(ModifyPwdSecondActivity.class, opened(first, ModifyPwdSecondActivity.class));
        type(second, R.id.verCode_black, "1234");
        ModifyPwdThirdActivity third = open(ModifyPwdThirdActivity.class, opened(second, ModifyPwdThirdActivity.class));
        type(third, R.id.et_pwd, "newpw1");
        click(third, R.id.tv_next);
        assertSignedOut(third);
        Map<String, String> p = server.last("/appUser/setPassword").params;
        assertEquals("13812345678", p.get("mobile"));
        assertEquals(md5("newpw1"), p.get("password"));
    }

    @Test
    public void job25_bindFactoryShowsTheServersMessage() {
        // Only random_code "AB12" gets the success reply. Any other code falls through to the
        // failure rule, whose info is shown in tv_msg.
        server.reply("factoryapp/addFactoryVisit", "[{\"when\":{\"random_code\":\"AB12\"},\"reply\":" + ok("{\"msg\":\"绑定成功\"}") + "},"
                + "{\"reply\":{\"status\":\"0\",\"info\":\"厂区不存在\"}}]");
        BindFactoryActivity bind = open(BindFactoryActivity.class);
        type(bind, R.id.et_id, "ZZ99");
        click(bind, R.id.tv_next);
        waitFor(() -> text(bind, R.id.tv_msg).equals("厂区不存在"));
        assertEquals("厂区不存在", text(bind, R.id.tv_msg));
        // The input " AB12 " has surrounding spaces yet still matches the "AB12" rule, so the
        // entry is trimmed before it is sent.
        type(bind, R.id.et_id, " AB12 ");
        click(bind, R.id.tv_next);
        waitFor(() -> text(bind, R.id.tv_msg).equals("绑定成功"));
        assertEquals("绑定成功", text(bind, R.id.tv_msg));
    }

    @Test
    public void job26_aboutShowsVersionAndCancelsTheAccount() {
        RxSPTool.putString(app, "token", "tk-1");
        AppConstant.Token = "tk-1";
        server.reply("sysAdminUser/delete", ok("null"));
        AboutActivity about = open(AboutActivity.class);
        assertEquals("V1.0", text(about, R.id.tv_version));
        assertEquals("矿山管家", text(about, R.id.tv_appname));
        // tv_unregist asks for confirmation. Confirming sends a POST to sysAdminUser/delete with
        // the token header and then signs out.
        click(about, R.id.tv_unregist);
        confirm();
        assertSignedOut(about);
        BackendServer.Request r = server.last("/sysAdminUser/delete");
        assertEquals("POST", r.method);
        assertEquals("tk-1", r.headers.get("token"));
    }

    @Test
    public void job27_suggestionIsSent() {
        RxSPTool.putString(app, "user_name", "张三");
        RxSPTool.putString(app, "user_phone", "13812345678");
        server.reply("opinion/add", ok("{\"msg\":\"ok\"}"));
        SuggestActivity suggest = open(SuggestActivity.class);
        type(suggest, R.id.et_suggest, "料位不准");
        // The contact field is trimmed before sending. The name and phone come from preferences,
        // and type is always "0" here.
        type(suggest, R.id.et_contact, " qq123 ");
        click(suggest, R.id.tv_submit);
        waitFor(suggest::isFinishing);
        Map<String, String> p = server.last("/opinion/add").params;
        assertEquals("张三", p.get("uname"));
        assertEquals("料位不准", p.get("idea"));
        assertEquals("13812345678", p.get("phone"));
        assertEquals("qq123", p.get("qq_wexin"));
        assertEquals("0", p.get("type"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job28_logOutFromTheMeTab() {
        RxSPTool.putString(app, "token", "tk-1");
        AppConstant.Token = "tk-1";
        MainActivity main = me(new Intent());
        // tv_exit asks for confirmation. Confirming clears the stored token and the static
        // AppConstant.Token, then opens the login start screen.
        click(main, R.id.tv_exit);
        confirm();
        assertSignedOut(main);
        assertEquals("", AppConstant.Token);
    }
}
