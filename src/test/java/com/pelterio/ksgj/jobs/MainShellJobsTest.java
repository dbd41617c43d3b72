/*
 * Robolectric tests of the main screen's tabs and the screens they open. Each test sets server
 * replies by path before opening a screen. signedIn stores a saved login, so MainActivity opens
 * straight to its tabs. main answers the role-permission query, whose list names the tab to build
 * and its sections, then waits for the first tab to resume. Tests find views by their shown text,
 * tap the list cells that hold them, and take started intents from the shadow activity. They check
 * both what the screen shows and the parameters the app sent, read back from the server.
 */
package com.pelterio.ksgj.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.rxbus.RxBus;
import com.pelterio.ksgj.AppTest;
import com.pelterio.ksgj.R;
import com.pelterio.ksgj.activity.ContactActivity;
import com.pelterio.ksgj.activity.ContactDetailActivity;
import com.pelterio.ksgj.activity.MainActivity;
import com.pelterio.ksgj.activity.MessageDetailActivity;
import com.pelterio.ksgj.activity.ProductDailyRecordActivity;
import com.pelterio.ksgj.activity.SalePieAllActivity;
import com.pelterio.ksgj.activity.WebViewForContactActivity;
import com.pelterio.ksgj.activity.WebViewForHuaweiActivity;
import com.pelterio.ksgj.activity.WebViewForOfficeActivity;
import com.pelterio.ksgj.activity.WriteDailyActivity;
import com.pelterio.ksgj.base.AppConstant;
import com.pelterio.ksgj.msg.UpdateDevFocusMsg;
import com.vondear.rxtool.RxSPTool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Jobs 11-20: the main shell's tabs (home grids, dashboard, messages, workbench, contacts) and the screens they open. */
@RunWith(RobolectricTestRunner.class)
public class MainShellJobsTest extends AppTest {

    /**
     * Runs before each test, after AppTest has started the server. The token tk-9 stored here
     * shows up later as the token request parameter and inside built web URLs. The user and
     * factory values come back as loginid and factoryId.
     */
    @Before
    public void signedIn() {
        RxSPTool.putBoolean(app, "isFirst", true);
        RxSPTool.putString(app, "token", "tk-9");
        RxSPTool.putString(app, "user_name", "张三");
        RxSPTool.putString(app, "user_id", "u1");
        RxSPTool.putString(app, "factory", "f7");
        RxSPTool.putString(app, "factory_name", "一号矿");
        AppConstant.Token = "tk-9";
    }

    /** MainActivity as the launcher opens it with a saved token, its tabs from these permissions. */
    private MainActivity main(String permissions) {
        // The reply is set before the screen opens, because MainActivity asks for its permissions
        // while starting. Each test passes a list naming one tab.
        server.reply("sysRoleApp/getRolePermissions", ok("{\"list\":" + permissions + "}"));
        MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class));
        // The permission reply arrives on another thread and the fragments exist only after it, so
        // the wait needs both a first fragment and that fragment resumed.
        waitFor(() -> !main.getFragments().isEmpty() && main.getFragments().get(0).isResumed());
        // Drops anything started during startup, so next() sees only what the test's own taps
        // open.
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    /** Waits until a view showing this text is laid out in the activity. */
    private static View shown(Activity a, String text) {
        // The one-element array lets the lambda pass the found view out. Each poll lays the window
        // out again, so list rows bound after a reply exists are searched too.
        View[] found = new View[1];
        waitFor(() -> (found[0] = find(layout(a), text)) != null);
        // Reached with null only when waitFor has run out of tries; the message names the missing
        // text.
        assertNotNull("not shown: " + text, found[0]);
        return found[0];
    }

    private static View layout(Activity a) {
        return layout(a.getWindow().getDecorView());
    }

    /**
     * Taps the grid cell holding v, with no wait: each grid drops taps within 1 s (real time) of its
     * last handled one, and no test taps the same grid twice.
     */
    private static void tap(View v) {
        // row climbs from the label to the RecyclerView's direct child, so the click lands on the
        // whole cell rather than on the text view inside it.
        row(v).performClick();
    }

    private static Intent next(Activity a) {
        Intent[] next = new Intent[1];
        // Peeks inside the wait so the intent is not used up. It is then taken, so the next call
        // sees the activity started after this one.
        waitFor(() -> (next[0] = shadowOf(a).peekNextStartedActivity()) != null);
        assertNotNull("nothing opened", next[0]);
        return shadowOf(a).getNextStartedActivity();
    }

    private long count(String path) {
        // Counts every request to this path so far. A refresh shows as the count rising by one.
        return server.requests().stream().filter(r -> r.path.equals(path)).count();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * One app item in the office query's JSON. In these tests, an empty authUrl and link_type open
     * a native screen. A URL with link_type 2 opens an OA page carrying an ssoToken. link_type 1
     * opens a web app with the token and factory.
     */
    private static String item(int id, String label, String authUrl, String linkType) {
        return "{\"id\":" + id + ",\"label\":\"" + label + "\",\"count\":\"0\",\"pictureUrl\":\"\",\"authUrl\":\""
                + authUrl + "\",\"link_type\":\"" + linkType + "\"}";
    }

    /** 新首页's office query: one group with one child, one with two children (shown merged). */
    private MainActivity newHome() {
        // Two groups. The first has one child holding 生产日报. The second has two children, 流程 and
        // 石料, holding 待办流程 and 扫码盘点; the test below finds those two items in the same grid.
        server.reply("office/query", ok("{\"list\":[{\"id\":1,\"label\":\"生产管理\",\"children\":[{\"id\":2,\"label\":\"生产\",\"children\":["
                + item(153, "生产日报", "", "") + "]}]},{\"id\":27,\"label\":\"办公\",\"children\":[{\"id\":28,\"label\":\"流程\",\"children\":["
                + item(160, "待办流程", "http://oa.test/wf.html?x=1", "2") + "]},{\"id\":30,\"label\":\"石料\",\"children\":["
                + item(234, "扫码盘点", "", "") + "]}]}]}"));
        return main("[{\"name\":\"新首页\",\"list\":[]}]");
    }

    @Test
    public void newHomeGridOpensNativeScreensAndOaPagesWithToken() {
        // T-1 is the value the app puts into the OA page's URL as ssoToken.
        server.reply("oa/getOAToken", ok("\"T-1\""));
        MainActivity main = newHome();
        // The new home asks the office query with officeType 1.
        assertEquals("1", server.last("/office/query").params.get("officeType"));
        assertEquals("一号矿", text(main, R.id.tv_app_name));
        View oa = shown(main, "待办流程");
        // A shared parent list shows that the second group's two children were merged into one
        // grid.
        assertSame(row(oa).getParent(), row(shown(main, "扫码盘点")).getParent());

        tap(shown(main, "生产日报"));
        Intent screen = next(main);
        assertEquals(ProductDailyRecordActivity.class.getName(), screen.getComponent().getClassName());
        // A native screen's title joins the child label and the item label with a dash: 生产 and
        // 生产日报 give 生产—生产日报.
        assertEquals("生产—生产日报", screen.getStringExtra("title"));

        tap(oa);
        Intent web = next(main);
        // The OA token is requested with the stored user_name as loginid.
        assertEquals("张三", server.last("/oa/getOAToken").params.get("loginid"));
        assertEquals(WebViewForHuaweiActivity.class.getName(), web.getComponent().getClassName());
        // ssoToken is inserted right after the question mark, ahead of the existing query: ?x=1
        // becomes ?ssoToken=T-1&x=1.
        assertEquals("http://oa.test/wf.html?ssoToken=T-1&x=1", web.getStringExtra("url"));
        assertEquals("待办流程", web.getStringExtra("title"));
    }

    /**
     * One sale period of the live sales reply; only total_num differs between the entries built
     * here.
     */
    private static String sale(String weight) {
        return "{\"saleData\":{\"time\":\"07:00-19:00\",\"time_run\":\"10h\",\"total_num\":\"" + weight + "\",\"avg_num\":\"25\","
                + "\"total_money\":\"8800\",\"stone_num_data\":[],\"stone_money_data\":[],\"startTime\":\"2024-05-03\",\"endTime\":\"2024-05-04\"}}";
    }

    @Test
    public void dashboardShowsLiveSalesAndFollowedDevices() {
        // Three periods, with weights 1, 2 and 300. The test waits for 300, taken from the last
        // entry, and this reply has no status envelope.
        server.reply("ksgj4.0/websocket/saleData", "{\"sale_Data\":[" + sale("1") + "," + sale("2") + "," + sale("300") + "]}");
        server.reply("home/productLine", ok("{\"list\":[]}"));
        server.reply("home/attentionDevice", ok("{\"list\":[{\"id\":3,\"device_name\":\"颚破\",\"device_logo\":\"\","
                + "\"switch_change\":\"1\",\"the_temperature\":\"45\",\"the_current\":\"NO\"}]}"));
        // The tab's list names its sections. With only these two names, ll_xsgk is VISIBLE and
        // ll_scgk stays GONE.
        MainActivity main = main("[{\"name\":\"3.0首页\",\"list\":[{\"name\":\"销售数据\"},{\"name\":\"关注的设备\"}]}]");
        shown(main, "300");
        assertEquals("8800", text(main, R.id.tv_sale_money));
        assertEquals("tk-9", server.last("/ksgj4.0/websocket/saleData").params.get("token"));
        assertNotNull(server.last("/home/productLine"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_xsgk).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_scgk).getVisibility());

        RxBus.getDefault().postSticky(new UpdateDevFocusMsg()); // as the device screen does after following one
        // The followed device's switch_change 1 is shown as 运行 in its row.
        assertEquals("运行", ((TextView) row(shown(main, "颚破")).findViewById(R.id.tv_run)).getText().toString());

        // See-all passes the period's startTime from the reply, plus type 4, to the pie screen.
        main.findViewById(R.id.tv_all).performClick();
        Intent all = next(main);
        assertEquals(SalePieAllActivity.class.getName(), all.getComponent().getClassName());
        assertEquals("2024-05-03", all.getStringExtra("startTime"));
        assertEquals("4", all.getStringExtra("type"));
    }

    @Test
    public void salePieAllListsEveryStone() {
        server.reply("saleData/all", ok("{\"list\":[{\"name\":\"石粉\",\"weight\":\"120\",\"money\":\"3600\"},"
                + "{\"name\":\"瓜子片\",\"weight\":\"80\",\"money\":\"4000\"}]}"));
        // The extras match what the dashboard's see-all sends.
        Intent intent = new Intent(app, SalePieAllActivity.class)
                .putExtra("startTime", "2024-05-03").putExtra("endTime", "2024-05-04").putExtra("type", "4");
        SalePieAllActivity pie = open(SalePieAllActivity.class, intent);
        assertEquals("销售明细", text(pie, R.id.title_tv));
        View row = row(shown(pie, "瓜子片"));
        assertEquals("4000", ((TextView) row.findViewById(R.id.tv_money)).getText().toString());
        // The first stone is found as well, so both reply rows are listed.
        assertNotNull(find(layout(pie), "石粉"));
        assertTrue(server.last("/saleData/all").params.containsKey("startTime"));
    }

    @Test
    public void scanAsksForTheCameraAndOpensNothingWithoutTheScanService() {
        MainActivity main = newHome();
        tap(shown(main, "扫码盘点"));
        // Scanning asks for CAMERA under request code 11003 before doing anything else.
        waitFor(() -> shadowOf(main).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(11003, asked.requestCode);
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);

        // Delivers the user's denial directly; the app answers it with a toast pointing to the
        // permission settings.
        main.onRequestPermissionsResult(11003, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请至权限中心打开本应用的相机访问权限", ShadowToast.getTextOfLatestToast());
        shadowOf(main).clearNextStartedActivities();

        shadowOf((Application) app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        // With both permissions held, the grant is handled without starting any screen.
        main.onRequestPermissionsResult(11003, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    private MainActivity messages() {
        // Message types 3, 4, 2 and 7, with counts 2, 5, 0 and 1. The OA row carries a URL with an
        // id query.
        server.reply("message/list", ok("{\"list\":["
                + "{\"type\":3,\"type_txt\":\"库存预警\",\"messageNum\":\"2\",\"last_message\":\"石粉库存低\",\"time\":\"10:00\",\"url\":\"\"},"
                + "{\"type\":4,\"type_txt\":\"班次提醒\",\"messageNum\":\"5\",\"last_message\":\"交班\",\"time\":\"09:00\",\"url\":\"\"},"
                + "{\"type\":2,\"type_txt\":\"系统公告\",\"messageNum\":\"0\",\"last_message\":\"升级\",\"time\":\"08:00\",\"url\":\"\"},"
                + "{\"type\":7,\"type_txt\":\"OA待办\",\"messageNum\":\"1\",\"last_message\":\"请假\",\"time\":\"11:00\",\"url\":\"http://oa.test/todo.html?id=9\"}]}"));
        return main("[{\"name\":\"消息\",\"list\":[{\"name\":\"库存预警\"},{\"name\":\"OA待办\"}]}]");
    }

    @Test
    public void messagesShowPermittedTypesAndOpenTheirDetailMarkedRead() {
        server.reply("message/updateMessageStatus", ok("null"));
        server.reply("message/messageInfo", ok("{\"list\":[{\"time\":\"2024-05-03 10:00\",\"content\":\"石粉库存低于下限\",\"url\":\"\"}]}"));
        MainActivity main = messages();
        View stock = shown(main, "库存预警");
        shown(main, "系统公告");
        assertNull(find(layout(main), "班次提醒"));
        // The badge is the sum of the shown types' counts: 2 + 0 + 1 = 3. 班次提醒's 5 is left out
        // along with its row, and the same total is stored as msgCount.
        assertEquals("3", text(main, R.id.tv_badge_num));
        assertEquals("3", RxSPTool.getString(app, "msgCount"));

        tap(stock);
        Intent detail = next(main);
        // The mark-read request goes out on another thread, so the test waits for it. Its type is
        // that of the tapped message, 3.
        waitFor(() -> server.last("/message/updateMessageStatus") != null);
        assertEquals("3", server.last("/message/updateMessageStatus").params.get("type"));
        assertEquals(MessageDetailActivity.class.getName(), detail.getComponent().getClassName());

        // Opens the detail with the intent that MainActivity started, so its title and type extras
        // come from the tap.
        MessageDetailActivity screen = open(MessageDetailActivity.class, detail);
        assertEquals("库存预警", text(screen, R.id.title_tv));
        View row = row(shown(screen, "石粉库存低于下限"));
        assertEquals("库存预警", ((TextView) row.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("3", server.last("/message/messageInfo").params.get("type"));
    }

    @Test
    public void oaToDoOpensWithSsoTokenAndRefreshesMessagesOnReturn() {
        server.reply("oa/getOAToken", ok("\"T-2\""));
        MainActivity main = messages();
        tap(shown(main, "OA待办"));
        // OA messages start for a result with request code 999, which lets the tab refresh when
        // the page returns.
        waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult todo = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("张三", server.last("/oa/getOAToken").params.get("loginid"));
        assertEquals(999, todo.requestCode);
        // The message's id=9 query is kept after the inserted ssoToken.
        assertEquals("http://oa.test/todo.html?ssoToken=T-2&id=9", todo.intent.getStringExtra("url"));

        // Opens the page with the intent the messages tab built.
        WebViewForHuaweiActivity page = open(WebViewForHuaweiActivity.class, todo.intent);
        assertEquals("OA待办", text(page, R.id.tv_title));
        com.tencent.smtt.sdk.WebView web = page.findViewById(R.id.wv_office);
        assertEquals("http://oa.test/todo.html?ssoToken=T-2&id=9", web.getUrl());
        // Calls the page client directly, as the view would for a link. A link to a host other
        // than the url extra's starts a VIEW intent and leaves the loaded page unchanged.
        web.getWebViewClient().shouldOverrideUrlLoading(web, "http://ad.test/win");
        assertEquals("a link to another host leaves the page as it is", "http://oa.test/todo.html?ssoToken=T-2&id=9", web.getUrl());
        assertEquals(Uri.parse("http://ad.test/win"), shadowOf(page).getNextStartedActivity().getData());
        // A link on the start URL's host loads in the view itself.
        web.getWebViewClient().shouldOverrideUrlLoading(web, "http://oa.test/flow.html");
        assertEquals("http://oa.test/flow.html", web.getUrl());
        Boolean[] located = {null};
        // The lambda records the allow flag, which stays null until a dialog button is pressed.
        web.getWebChromeClient().onGeolocationPermissionsShowPrompt("http://oa.test", (origin, allow, retain) -> located[0] = allow);
        assertNull("the location waits for the user's answer", located[0]);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(false, located[0]);

        long lists = count("/message/list");
        // Returning RESULT_OK for request 999 makes the messages tab ask for the list once more;
        // the count is compared with the one taken before.
        shadowOf(main).receiveResult(todo.intent, Activity.RESULT_OK, null);
        waitFor(() -> count("/message/list") > lists);
        assertEquals(lists + 1, count("/message/list"));

        // Two OA rows: one URL with no query, one with an id query.
        server.reply("message/messageInfo", ok("{\"list\":[{\"time\":\"11:00\",\"content\":\"请假审批\",\"url\":\"http://oa.test/flow.html\"},"
                + "{\"time\":\"11:30\",\"content\":\"报销审批\",\"url\":\"http://oa.test/flow?id=3\"}]}"));
        MessageDetailActivity detail = open(MessageDetailActivity.class,
                new Intent(app, MessageDetailActivity.class).putExtra("title", "OA待办").putExtra("type", "7"));
        shadowOf(detail).clearNextStartedActivities();
        row(shown(detail, "请假审批")).findViewById(R.id.tv_oa_detail).performClick();
        Intent flow = next(detail);
        // From the detail screen, ssoToken starts a query when there is none. When a query exists,
        // it is appended after it with &, unlike the tap from the messages list.
        assertEquals("http://oa.test/flow.html?ssoToken=T-2", flow.getStringExtra("url"));
        assertEquals("OA流程", flow.getStringExtra("title"));
        row(shown(detail, "报销审批")).findViewById(R.id.tv_oa_detail).performClick();
        assertEquals("http://oa.test/flow?id=3&ssoToken=T-2", next(detail).getStringExtra("url"));
    }

    private MainActivity workbench() {
        // One group with one child and two items: 设备点检, opening natively, and 质量报表, a web app with
        // link_type 1. headQuery returns one pinned app, id 5.
        server.reply("office/query", ok("{\"list\":[{\"id\":1,\"label\":\"报表\",\"children\":[{\"id\":2,\"label\":\"设备\",\"children\":["
                + item(76, "设备点检", "", "") + "," + item(130, "质量报表", "http://h5.test/report", "1") + "]}]}]}"));
        server.reply("office/headQuery", ok("{\"list\":[{\"id\":5,\"name\":\"写日报\",\"count\":\"0\",\"picture_url\":\"\",\"authurl\":\"\",\"link_type\":\"1\"}]}"));
        return main("[{\"name\":\"工作台\",\"list\":[]}]");
    }

    private void choose(String option) {
        // A long press opens a PopupWindow; the latest one shown is the menu to pick from.
        PopupWindow pop = shadowOf((Application) app).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        find(pop.getContentView(), option).performClick();
    }

    @Test
    public void workbenchPinsAndUnpinsApps() {
        server.reply("office/addHead", ok("null"));
        server.reply("office/cancelHead", ok("null"));
        MainActivity main = workbench();
        shown(main, "置顶应用");
        View pinned = shown(main, "写日报");
        tap(pinned);
        assertEquals(WriteDailyActivity.class.getName(), next(main).getComponent().getClassName());

        // An unpinned item's menu offers 置顶. Pinning sends the item's id 76 and asks headQuery
        // again, so its count reaches 2.
        row(shown(main, "设备点检")).performLongClick();
        choose("置顶");
        waitFor(() -> count("/office/headQuery") == 2);
        assertEquals("76", server.last("/office/addHead").params.get("id"));
        assertEquals(2, count("/office/headQuery"));

        // A pinned item's menu offers 取消置顶 instead, which sends the pinned id 5.
        row(shown(main, "写日报")).performLongClick();
        choose("取消置顶");
        waitFor(() -> server.last("/office/cancelHead") != null);
        assertEquals("5", server.last("/office/cancelHead").params.get("id"));
    }

    @Test
    public void webAppOpensWithTokenAndFactory() {
        MainActivity main = workbench();
        tap(shown(main, "质量报表"));
        Intent intent = next(main);
        assertEquals(WebViewForOfficeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("质量报表", intent.getStringExtra("title"));

        WebViewForOfficeActivity page = open(WebViewForOfficeActivity.class, intent);
        assertEquals("质量报表", text(page, R.id.tv_title));
        // The web app's URL gets the stored token and factory appended as a new query.
        assertEquals("http://h5.test/report?token=tk-9&factoryId=f7", ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.wv_office)).getUrl());
    }

    private static String person(int id, String name, String mobile) {
        return "{\"user_id\":" + id + ",\"user_name\":\"" + name + "\",\"mobile\":\"" + mobile + "\",\"name\":\"生产部\"}";
    }

    private static String contacts() {
        // Persons are listed in the reverse of the expected order, so the shown order must come
        // from sorting.
        return ok("{\"list\":[" + person(3, "王五", "13900000003") + "," + person(2, "李四", "13900000002") + ","
                + person(1, "张三", "13900000001") + "]}");
    }

    @Test
    public void contactsAreSortedByPinyinSearchableAndOpenAPersonCard() {
        server.reply("contact/list", contacts());
        server.reply("contact/organization", ok("{\"list\":[{\"id\":4,\"name\":\"生产部\",\"userCount\":5}]}"));
        MainActivity main = main("[{\"name\":\"通讯\",\"list\":[]}]");
        shown(main, "张三");
        RecyclerView list = main.findViewById(R.id.sortlist);
        List<String> names = new ArrayList<>(), letters = new ArrayList<>();
        // Child 0 is skipped; person rows are read from child 1 on.
        for (int i = 1; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
            letters.add(((TextView) list.getChildAt(i).findViewById(R.id.catalog)).getText().toString());
        }
        // Sorted by the pinyin initial of each name, L, W and Z, with each row showing its letter
        // in catalog.
        assertEquals(List.of("李四", "王五", "张三"), names);
        assertEquals(List.of("L", "W", "Z"), letters);

        ((EditText) main.findViewById(R.id.et_search)).setText("王");
        layout(main);
        assertNull(find(list, "李四"));
        row(shown(main, "王五")).findViewById(R.id.ll_constact).performClick();
        Intent card = next(main);
        assertEquals(WebViewForContactActivity.class.getName(), card.getComponent().getClassName());
        // The person card URL carries the person's user_id and mobile, plus the token.
        assertEquals("https://report-h5.example/PersonalDetail?user_id=3&mobile=13900000003&token=tk-9", card.getStringExtra("office_url"));

        main.findViewById(R.id.ll_zuzhi).performClick();
        // userCount 5 is shown as 5人. Tapping the organization passes its id 4.
        shown(main, "5人");
        row(shown(main, "生产部")).performClick();
        Intent dept = next(main);
        assertEquals(ContactActivity.class.getName(), dept.getComponent().getClassName());
        assertEquals(4, dept.getIntExtra("id", 0));
    }

    @Test
    public void departmentContactOpensDetailAndCalls() {
        server.reply("contact/otherOrganization", contacts());
        server.reply("contact/userInfo", ok("{\"user_name\":\"王五\",\"mobile\":\"13900000003\",\"company\":\"一号矿\",\"name\":\"生产部\"}"));
        // The type extra is the department name, which the screen sends as the name parameter to
        // otherOrganization.
        ContactActivity dept = open(ContactActivity.class, new Intent(app, ContactActivity.class).putExtra("type", "生产部").putExtra("id", 4));
        assertEquals("生产部", text(dept, R.id.title_tv));
        row(shown(dept, "王五")).performClick();
        assertEquals("生产部", server.last("/contact/otherOrganization").params.get("name"));
        Intent intent = next(dept);
        // The contact detail is keyed by mobile, passed in the uid extra.
        assertEquals("13900000003", intent.getStringExtra("uid"));

        ContactDetailActivity detail = open(ContactDetailActivity.class, intent);
        shown(detail, "13900000003");
        assertEquals("王五", text(detail, R.id.tv_name));
        assertEquals("13900000003", server.last("/contact/userInfo").params.get("mobile"));
        // CALL_PHONE is granted first, so the tap starts ACTION_CALL with a tel: Uri straight
        // away.
        shadowOf((Application) app).grantPermissions(Manifest.permission.CALL_PHONE);
        detail.findViewById(R.id.iv_call_phone).performClick();
        Intent call = next(detail);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000003", call.getDataString());
    }
}
