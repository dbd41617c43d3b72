/*
 * Drives the device, monitor, power, report, record, stone-price and stock screens end to end
 * against the fake backend from AppTest. Each test scripts replies with server.reply, opens a
 * screen, waits until values from those replies appear in laid-out views, and then checks the
 * request parameters and the next screen the app started. The helpers search only visible views
 * and idle the main looper after every tap, so each assertion sees the state that tap produced.
 * Replies arrive after the screen opens, so reads of server.last or of views are wrapped in
 * waitFor first. The signedIn setup runs before every test, so each request carries a token and a
 * user id.
 */
package com.pelterio.ksgj.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;


import com.pelterio.ksgj.AppTest;
import com.pelterio.ksgj.R;
import com.pelterio.ksgj.activity.DeviceDayCheckActivity;
import com.pelterio.ksgj.activity.DeviceDayCheckDetailActivity;
import com.pelterio.ksgj.activity.DeviceDayCheckNewActivity;
import com.pelterio.ksgj.activity.DevicePDFActivity;
import com.pelterio.ksgj.activity.DeviceStateActivity;
import com.pelterio.ksgj.activity.EnergyStatisticsActivity;
import com.pelterio.ksgj.activity.FeedStoneRecordActivity;
import com.pelterio.ksgj.activity.FeedStoneReportFormActivity;
import com.pelterio.ksgj.activity.FinishStockActivity;
import com.pelterio.ksgj.activity.MonitorActivity;
import com.pelterio.ksgj.activity.MonitorDetailActivity;
import com.pelterio.ksgj.activity.MonitorFullScreenActivity;
import com.pelterio.ksgj.activity.OldStockActivity;
import com.pelterio.ksgj.activity.PDFViewActivity;
import com.pelterio.ksgj.activity.SaleRecordActivity;
import com.pelterio.ksgj.activity.SaleReportFormActivity;
import com.pelterio.ksgj.activity.StoneManageActivity;
import com.pelterio.ksgj.base.AppConstant;
import com.pelterio.ksgj.bean.MonitorTypeBean;
import com.pelterio.ksgj.widget.dialog.WaitPorgressDialog;
import com.vondear.rxtool.RxSPTool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

/** Jobs 42-54: device checks, monitors, power, device state, feed and sales reports and records, stone prices, stock. */
@RunWith(RobolectricTestRunner.class)
public class DeviceAndStockJobsTest extends AppTest {
    /**
     * This is the ISO date (yyyy-MM-dd) from the JVM clock, taken once per test instance. Every
     * expected date parameter is built from it; for example, substring(0, 7) gives the yyyy-MM
     * month the screens send for month queries.
     */
    private final String today = LocalDate.now().toString();

    @Before
    public void signedIn() {
        // The token is written both to preferences and to the static AppConstant.Token, so both
        // places hold the same value before any screen opens.
        RxSPTool.putString(app, "token", "tk-9");
        RxSPTool.putString(app, "user_id", "7");
        AppConstant.Token = "tk-9";
    }

    private <T extends Activity> T open(Class<T> cls) {
        // The intent targets cls and carries no extras, so screens opened this way start from
        // their defaults (today, the first tab).
        return open(cls, new Intent(app, cls));
    }

    /** Waits until a view showing this text is laid out in the window. */
    private static View shown(View root, String text) {
        // The lambda can't assign to a local variable, so the match goes into a one-element array.
        // layout(root) runs before every search so that rows bound since the last check are laid
        // out and can be found.
        View[] found = new View[1];
        waitFor(() -> (found[0] = find(layout(root), text)) != null);
        // If waitFor gives up with no match, the assertion fails and its message names the missing
        // text.
        assertNotNull("not shown: " + text, found[0]);
        return found[0];
    }

    private static View shown(Activity a, String text) {
        return shown(a.getWindow().getDecorView(), text);
    }

    /** The view with this id in the shown part of the window (screens hide other tabs' fragments). */
    private static View view(Activity a, int id) {
        // Searches from the decor view, so views in dialogs are not reached. Dialog tests pass the
        // dialog's own decor view to shown instead.
        return find(a.getWindow().getDecorView(), id);
    }

    /**
     * This is a depth-first search in child order, returning the first match or null. Any view
     * that is not VISIBLE is skipped together with its whole subtree, so GONE or INVISIBLE
     * fragments of other tabs can never match an id that is repeated across tabs.
     */
    private static View find(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), id);
                if (f != null) return f;
            }
        return null;
    }

    /** A tap, then the main looper runs (ButterKnife drops a second tap before that). */
    private static void click(View v) {
        v.performClick();
        // Idling runs every task queued on the main looper, including work the click handler
        // posted, before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent next(Activity a, Class<?> cls) {
        // getNextStartedActivity removes the intent it returns. Two calls therefore check two
        // successive starts, and a call with nothing started fails on the null check.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull("nothing opened", next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    private String sent(String path, String key) {
        // This waits for the first request to path but reads the newest one. After several
        // requests, check the value you expect through waitFor (as later tests do) rather than
        // with sent. A key the request did not carry gives null.
        waitFor(() -> server.last(path) != null);
        return server.last(path).params.get(key);
    }

    private static String js(Activity a, int webView) {
        // Gives the last script that WebView evaluated, or null before any. The cast fails if the
        // id is hidden or is not a WebView, because view() returns null for hidden views.
        return shadowOf((WebView) view(a, webView)).getLastEvaluatedJavascript();
    }

    @Test
    public void deviceDayCheckBoardMissionsAndSubmit() {
        // One people list answers both boardPeople and missionPeople. Its noInspectCount of 62 is
        // the value that proves the people list was bound.
        String people = ok("{\"list\":[{\"deviceCount\":44,\"inspectProjectCount\":96,\"noInspectCount\":62,\"user_id\":7,\"user_name\":\"张工\"}]}");
        server.reply("inspect/board", ok("{\"noInspectCount\":93,\"deviceCount\":112,\"personCount\":57,\"inspectProjectCount\":340}"));
        server.reply("inspect/boardPeople", people);
        server.reply("inspect/boardTotal", ok("{\"list\":[]}"));
        server.reply("inspect/missionPeople", people);
        server.reply("inspect/mission", ok("{\"list\":[{\"deviceTypeName\":\"破碎机\",\"finish\":\"0\",\"inspectId\":31,"
                + "\"totalInspectNum\":2,\"user_id\":7,\"deviceName\":\"1号颚破\"}]}"));
        server.reply("inspect/device", ok("{\"list\":[{\"inspect_project_id\":5,\"inspect_task\":\"检查油位\",\"status\":0,\"user_id\":7,\"user_name\":\"张工\"}]}"));
        server.reply("inspect/addDevice", ok("{\"list\":[]}"));
        DeviceDayCheckActivity board = open(DeviceDayCheckActivity.class);
        // 112 is the board's deviceCount and 62 exists only in the people reply, so these two
        // checks need both replies bound. The people request is dated today, and the total request
        // uses today's yyyy-MM month.
        shown(board, "112");
        shown(board, "62");
        assertEquals(today, sent("/inspect/boardPeople", "dayTime"));
        assertEquals(today.substring(0, 7), sent("/inspect/boardTotal", "time"));

        click(board.findViewById(R.id.tv_mission));
        // The row text joins the mission's totalInspectNum (2) and finish ("0"). The tap must send
        // userId 7 and open the detail screen with flag "1".
        click(row(shown(board, "巡检项：2/已完成：0")));
        assertEquals("7", server.last("/inspect/mission").params.get("userId"));
        Intent detail = next(board, DeviceDayCheckDetailActivity.class);
        assertEquals("1", detail.getStringExtra("flag"));

        DeviceDayCheckDetailActivity check = open(DeviceDayCheckDetailActivity.class, detail);
        shown(check, "负责人：张工");
        // tv_yes marks the single project as passed, and tv_submit then posts a JSON body and
        // closes the screen.
        click(row(shown(check, "检查油位")).findViewById(R.id.tv_yes));
        click(check.findViewById(R.id.tv_submit));
        waitFor(check::isFinishing);
        String body = server.last("/inspect/addDevice").body;
        // The body must hold status 1 for the yes tap, plus inspectId and inspectProjectId as
        // quoted strings, even though the replies gave the numbers 31 and 5.
        assertTrue(body, body.contains("\"status\":1") && body.contains("\"inspectId\":\"31\"") && body.contains("\"inspectProjectId\":\"5\""));
        assertTrue(check.isFinishing());
    }

    @Test
    public void deviceDayCheckNewShowsAreasOfTheChosenDay() {
        // The month reply marks today with status "1". The area list shown is for the chosen day,
        // which is today at first.
        server.reply("inspect/boardTotalNew", ok("{\"list\":[{\"date\":\"" + today + "\",\"status\":\"1\"}]}"));
        server.reply("inspect/area", ok("{\"list\":[{\"patrol_point_num\":5,\"not_patrol_point_num\":37,\"point_total_num\":42,\"name\":\"破碎区\"}]}"));
        DeviceDayCheckNewActivity a = open(DeviceDayCheckNewActivity.class);
        // tv_device_count shows point_total_num (42), not the patrolled 5 or the unpatrolled 37.
        assertEquals("42", ((TextView) row(shown(a, "破碎区")).findViewById(R.id.tv_device_count)).getText().toString());
        assertEquals(today.substring(0, 7), sent("/inspect/boardTotalNew", "monthDate"));
        assertEquals(today, sent("/inspect/area", "date"));

        // tv_left moves back by one month. The area date becomes LocalDate.now().minusMonths(1),
        // and the month query moves to that date's yyyy-MM.
        click(a.findViewById(R.id.tv_left));
        String before = LocalDate.now().minusMonths(1).toString();
        // An area request for today has already been made, so the wait is on the new date value
        // rather than on any request existing.
        waitFor(() -> before.equals(server.last("/inspect/area").params.get("date")));
        assertEquals(before, server.last("/inspect/area").params.get("date"));
        assertEquals(before.substring(0, 7), server.last("/inspect/boardTotalNew").params.get("monthDate"));
    }

    @Test
    public void monitorsFollowACameraAndShowThatVideoIsUnavailable() {
        // The first category ("我的关注") starts with monitor_count 0 and no cameras. Following camera
        // 21 must raise its count to 1.
        server.reply("monitor/getMonitor", ok("{\"accessToken\":\"at-1\",\"appKey\":\"ak-1\",\"recordList\":["
                + "{\"cate_name\":\"我的关注\",\"monitor_count\":0,\"monitorList\":[]},{\"cate_name\":\"破碎车间\",\"monitor_count\":1,"
                + "\"monitorList\":[{\"id\":21,\"type\":\"1\",\"title\":\"1号破碎机\",\"device_serial\":\"D123\",\"channel_no\":\"1\",\"focus\":\"0\"}]}]}"));
        server.reply("monitor/addFocus", ok("{}"));
        // not closed: Robolectric's SurfaceView holder has no Surface for the adapter's release on destroy
        MonitorActivity a = Robolectric.buildActivity(MonitorActivity.class).setup().get();
        View camera = row(shown(a, "1号破碎机"));
        // iv_attention posts addFocus with the camera id as monitoringId ("21"). The followed
        // category's count then updates in place.
        click(camera.findViewById(R.id.iv_attention));
        TextView followed = row(shown(a, "我的关注")).findViewById(R.id.tv_type_num);
        waitFor(() -> "1".equals(followed.getText().toString()));
        assertEquals("1", followed.getText().toString());
        assertEquals("21", server.last("/monitor/addFocus").params.get("monitoringId"));

        // Tapping the cover starts playback in the row, which ends with the unavailable-video
        // message carrying code -1. The full-screen screen opened from ll_full shows the same
        // message.
        click(row(shown(a, "1号破碎机")).findViewById(R.id.cover_iv));
        shown(a, "-1视频服务不可用");
        click(row(shown(a, "1号破碎机")).findViewById(R.id.ll_full));
        MonitorFullScreenActivity full = open(MonitorFullScreenActivity.class, next(a, MonitorFullScreenActivity.class));
        shown(full, "-1视频服务不可用");
        click(row(shown(a, "1号破碎机")).findViewById(R.id.iv_monitor_detail));
        Intent detail = next(a, MonitorDetailActivity.class);
        // The detail intent carries the camera bean as a Serializable under "data", and its list
        // position under the key "postion" exactly as spelled. Position 0 is the camera's place
        // inside its category.
        assertEquals("D123", ((MonitorTypeBean.ListBean.MonitorListBean) detail.getSerializableExtra("data")).getDevice_serial());
        assertEquals(0, detail.getExtras().get("postion"));
    }

    @Test
    public void powerUseShowsRankAndChartsForTheDayThenTheWeek() {
        // Of the four power endpoints, only fenBu and devRank carry rows. The empty hourly and
        // daily lists still have to answer for the screen to finish loading.
        server.reply("energy/fenBu", ok("{\"list\":[{\"name\":\"破碎\",\"value\":30}]}"));
        server.reply("energy/meterByHour", ok("{\"list\":[]}"));
        server.reply("energy/meterByDay", ok("{\"list\":[]}"));
        server.reply("energy/devRank", ok("{\"list\":[{\"device_name\":\"1号破碎机\",\"value\":\"1520.5\"}]}"));
        EnergyStatisticsActivity a = open(EnergyStatisticsActivity.class);
        // The rank row shows devRank's value string as given ("1520.5"), with no grouping or
        // rounding.
        assertEquals("1520.5", ((TextView) row(shown(a, "1号破碎机")).findViewById(R.id.value_tv)).getText().toString());
        // The day view spans today from 00:00:00 to 23:59:59. fenBu is checked for the start and
        // meterByHour for the end.
        assertEquals(today + " 00:00:00", sent("/energy/fenBu", "startTime"));
        assertEquals(today + " 23:59:59", sent("/energy/meterByHour", "endTime"));
        waitFor(() -> js(a, R.id.q_fen_bu_web_view) != null);
        // The fenBu list is passed to the chart page as one single-quoted JSON string inside
        // renderChart.
        assertEquals("renderChart('[{\"name\":\"破碎\",\"value\":30}]')", js(a, R.id.q_fen_bu_web_view));

        click(a.findViewById(R.id.week_tv));
        // In the week view, the daily endpoint must still end on a last second. Its start is not
        // checked.
        assertTrue(sent("/energy/meterByDay", "endTime").endsWith(" 23:59:59"));
    }

    @Test
    public void deviceStateFollowsADeviceAndShowsItsLiveData() {
        // The followed group ("0") starts empty. Group "1" holds device d1 with one live record,
        // so the row can show before any detail is loaded.
        server.reply("deviceapp/group", ok("{\"list\":[{\"groupName\":\"我的关注\",\"groupNumber\":\"0\",\"groupList\":[]},"
                + "{\"groupName\":\"破碎线\",\"groupNumber\":\"1\",\"groupList\":[{\"deviceId\":\"d1\",\"device\":\"1号颚破\","
                + "\"device_status\":\"1\",\"focus\":\"0\",\"recordList\":[{\"name\":\"电流\",\"value\":\"35A\"}]}]}]}"));
        server.reply("deviceapp/updateFocus", ok("{\"deviceStatus\":\"1\"}"));
        server.reply("deviceapp/openLineData", ok("{\"list\":[]}"));
        // One variables list answers both dianJiData and the websocket reply. Its machine and key
        // names are joined as "电机A-前轴温" in the temperature list.
        String variables = "[{\"machinerName\":\"电机A\",\"machiVariable\":[{\"key_name\":\"前轴温\",\"variableThreshold\":\"80\","
                + "\"variableRealValue\":\"45.2\",\"variableId\":\"v1\",\"variable_type\":\"1\"}]}]";
        server.reply("deviceapp/dianJiData", ok("{\"list\":" + variables + "}"));
        server.reply("deviceapp/threeTemper", ok("{\"list\":[]}"));
        server.reply("deviceapp/deviceInfo", ok("{\"rated_power\":\"160kW\",\"use\":[{\"name\":\"颚破说明书\",\"link\":\"http://x/a.pdf\",\"documentId\":1}],\"draw\":[]}"));
        server.reply("websocket/deviceTemper", "{\"device_temper\":" + variables + "}");
        DeviceStateActivity a = open(DeviceStateActivity.class);
        View device = row(shown(a, "1号颚破"));
        // collect_iv posts updateFocus with deviceId d1, and the followed group's size label then
        // changes to 1.
        click(device.findViewById(R.id.collect_iv));
        TextView followed = row(shown(a, "我的关注")).findViewById(R.id.dev_type_size_tv);
        waitFor(() -> "1".equals(followed.getText().toString()));
        assertEquals("1", followed.getText().toString());
        assertEquals("d1", server.last("/deviceapp/updateFocus").params.get("deviceId"));

        // Tapping the row loads the device's detail. The live temperatures come through
        // websocket/deviceTemper for d1, and the history comes from threeTemper for the variable
        // v1 of the tapped entry.
        click(device);
        // the name also shows as the chart's variable once dianJiData answers: look in the temperature list itself
        View temper = row(shown(a.findViewById(R.id.temper_rcl_view), "电机A-前轴温"));
        // The alarm label wraps variableThreshold (80) as "(报警值:80)".
        assertEquals("(报警值:80)", ((TextView) temper.findViewById(R.id.baojing_tv)).getText().toString());
        assertEquals("d1", sent("/websocket/deviceTemper", "deviceId"));
        assertEquals("v1", sent("/deviceapp/threeTemper", "variableId"));
        // rated_power from deviceInfo is shown as given. The manual row then opens
        // DevicePDFActivity with the "use" list serialized under "data".
        shown(a, "160kW");
        click(row(shown(a, "使用说明及保养手册")));
        assertTrue(next(a, DevicePDFActivity.class).getStringExtra("data").contains("颚破说明书"));
    }

    @Test
    public void deviceDocumentOpensAsPdf() {
        // The document URL points at the fake server and answers with a body that is not a PDF, so
        // the viewer has to fall back to its cannot-display message.
        server.reply("docs/jp.pdf", "\"not a pdf\"");
        Intent intent = new Intent(app, DevicePDFActivity.class).putExtra("title", "使用说明及保养手册")
                .putExtra("data", "[{\"name\":\"颚破说明书\",\"link\":\"" + server.url() + "docs/jp.pdf\",\"documentId\":1}]");
        DevicePDFActivity list = open(DevicePDFActivity.class, intent);
        // The storage permissions are granted on the application before the row is tapped.
        shadowOf(list.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(row(shown(list, "颚破说明书")));
        PDFViewActivity pdf = open(PDFViewActivity.class, next(list, PDFViewActivity.class));
        // The message names the file as the document name plus ".pdf". The file is fetched with
        // GET, and with no page rendered the counter reads "1/0".
        shown(pdf, "无法显示PDF：颚破说明书.pdf");
        assertEquals("GET", server.last("/docs/jp.pdf").method);
        assertEquals("1/0", ((TextView) pdf.findViewById(R.id.tv_page)).getText().toString());
    }

    /** A loading dialog still showing, or null. */
    private static Dialog loading() {
        // Looks through every dialog shown so far and keeps only WaitPorgressDialog instances
        // still showing, so dialogs already dismissed don't count.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof WaitPorgressDialog && d.isShowing()).findFirst().orElse(null);
    }

    @Test
    public void feedStoneReportShowsFiguresAndTable() {
        server.reply("feed/inStoneNum", ok("{\"list\":[]}"));
        // The weight series is "[1]" and the freight series is "[2]". Each is passed to
        // renderChart as given, so the test can tell which tab is drawn.
        server.reply("feed/inStoneAndMoneyNum", ok("{\"feedWeight\":\"[1]\",\"feedFreight\":\"[2]\"}"));
        server.reply("feed/menu", ok("{\"proValue\":\"1234.5\",\"feedCarNumber\":\"38\",\"feedFreight\":\"2.5\"}"));
        server.reply("feed/table", ok("{\"list\":[{\"supplier_name\":\"张家石场\",\"carNumber\":\"38\",\"freight\":\"900\",\"totalWeight\":\"1234.5\"}]}"));
        FeedStoneReportFormActivity a = open(FeedStoneReportFormActivity.class);
        // proValue "1234.5" is shown with a thousands separator as "1,234.5". The menu request
        // starts at today 00:00:00.
        assertEquals("1,234.5", ((TextView) row(shown(a, "进料量(吨)")).findViewById(R.id.value_tv)).getText().toString());
        assertEquals(today + " 00:00:00", sent("/feed/menu", "startTime"));
        // The weight tab is drawn first. Tapping money_tab_tv redraws the same WebView with the
        // freight series.
        waitFor(() -> "renderChart('[1]')".equals(js(a, R.id.q_sale_web_view)));
        click(view(a, R.id.money_tab_tv));
        assertEquals("renderChart('[2]')", js(a, R.id.q_sale_web_view));
        click(view(a, R.id.see_feed_stone_rv));
        // The record screen gets the start day with dots instead of dashes (yyyy.MM.dd).
        assertEquals(today.replace('-', '.'), next(a, FeedStoneRecordActivity.class).getStringExtra("startTime"));

        View back = view(a, R.id.select_left_lv);
        back.performClick(); // two quick taps: each asks for a loading dialog before any reply is in
        back.performClick();
        // Each tap moves back one day, so the final start is two days before today. The wait also
        // requires that no loading dialog is left, so every dialog the two taps opened must be
        // dismissed.
        String before = LocalDate.now().minusDays(2) + " 00:00:00";
        waitFor(() -> before.equals(server.last("/feed/menu").params.get("startTime")) && loading() == null);
        assertNull("a loading dialog is left", loading());

        // The second tab shows the supplier table, where freight "900" appears beside the supplier
        // name and a "平台方" label is shown.
        click(((ViewGroup) a.findViewById(R.id.tab_layout)).getChildAt(1));
        assertEquals("900", ((TextView) row(shown(a, "张家石场")).findViewById(R.id.tv_freight)).getText().toString());
        shown(a, "平台方");
    }

    @Test
    public void salesReportShowsRankAndPiesAndOpensItsRecords() {
        // The count ratio is "[1]" and the money ratio is "[2]". The chart shows the count ratio
        // until money_tab_tv is tapped.
        server.reply("saleData/numRatio", ok("{\"list\":[1]}"));
        server.reply("saleData/moneyRatio", ok("{\"list\":[2]}"));
        server.reply("saleData/inHour", ok("{\"list\":[]}"));
        server.reply("saleData/payRatio", ok("{\"list\":[]}"));
        server.reply("saleData/saleRank", ok("{\"list\":[{\"customer\":\"宏达建材\",\"pay\":\"8800\"}]}"));
        server.reply("saleData/menu", ok("{\"list\":[{\"name\":\"销售量(吨)\",\"value\":\"5200\"}]}"));
        SaleReportFormActivity a = open(SaleReportFormActivity.class);
        assertEquals("8800", ((TextView) row(shown(a, "宏达建材")).findViewById(R.id.money_tv)).getText().toString());
        // The menu value "5200" is shown with a thousands separator as "5,200". The rank's pay
        // ("8800") is shown unchanged.
        assertEquals("5,200", ((TextView) row(shown(a, "销售量(吨)")).findViewById(R.id.value_tv)).getText().toString());
        assertEquals(today + " 23:59:59", sent("/saleData/saleRank", "endTime"));
        waitFor(() -> "renderChart('[1]')".equals(js(a, R.id.q_sale_web_view)));
        click(view(a, R.id.money_tab_tv));
        waitFor(() -> "renderChart('[2]')".equals(js(a, R.id.q_sale_web_view)));
        assertEquals("renderChart('[2]')", js(a, R.id.q_sale_web_view));

        click(view(a, R.id.see_sale_order_rv));
        Intent records = next(a, SaleRecordActivity.class);
        // The sale records screen gets today in dotted form, the same as the feed records screen.
        assertEquals(today.replace('-', '.'), records.getStringExtra("startTime"));
    }

    @Test
    public void feedRecordsShowTotalsAndSearch() {
        // The record reply carries the totals ("350" freight, "32.5" weight) beside one row whose
        // weight is shown with a ton suffix.
        server.reply("feed/recordByTime", ok("{\"totalRow\":1,\"totalPage\":1,\"freight\":\"350\",\"totalWeight\":\"32.5\",\"list\":[{"
                + "\"car_number\":\"冀A12345\",\"freight\":350,\"weight\":32.5,\"stone_style\":\"石灰石\",\"feed_date\":\"2024-05-06 08:00\"}]}"));
        // A dotted start day and an empty end make the screen query that single day. The start day
        // is sent in dashed form with 00:00:00, and the dotted form is shown in time_tv.
        Intent intent = new Intent(app, FeedStoneRecordActivity.class).putExtra("startTime", "2024.05.06").putExtra("endTime", "");
        FeedStoneRecordActivity a = open(FeedStoneRecordActivity.class, intent);
        assertEquals("32.5吨", ((TextView) row(shown(a, "冀A12345")).findViewById(R.id.ton_tv)).getText().toString());
        shown(a, "合计运费:350元");
        assertEquals("2024-05-06 00:00:00", sent("/feed/recordByTime", "startTime"));
        assertEquals("2024.05.06", ((TextView) a.findViewById(R.id.time_tv)).getText().toString());
        // tv_left steps back one day, so the start sent becomes the previous day at 00:00:00.
        click(a.findViewById(R.id.select_left_lv));
        waitFor(() -> "2024-05-05 00:00:00".equals(server.last("/feed/recordByTime").params.get("startTime")));
        assertEquals("2024-05-05 00:00:00", server.last("/feed/recordByTime").params.get("startTime"));

        EditText search = a.findViewById(R.id.search_et);
        search.setText("冀A");
        // The IME search action sends the typed text as condition. The same request carries
        // pageSize "1".
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> "冀A".equals(server.last("/feed/recordByTime").params.get("condition")));
        assertEquals("1", server.last("/feed/recordByTime").params.get("pageSize"));
        assertEquals("冀A", server.last("/feed/recordByTime").params.get("condition"));
    }

    @Test
    public void salesRecordsOfTheReportsWeek() {
        server.reply("saleData/recordByTime", ok("{\"list\":[{\"date\":\"2024-05-07\",\"stone\":\"碎石\",\"carNumber\":\"冀B888\","
                + "\"customer\":\"宏达建材\",\"weight\":\"30\",\"pay\":\"1500\",\"payType\":\"现金\"}]}"));
        // The week arrives in 年/月/日 form. It is sent as the dashed start at 00:00:00 and the
        // dashed end at 23:59:59, the second date tab (the week) is selected, and only month and
        // day are shown.
        Intent intent = new Intent(app, SaleRecordActivity.class).putExtra("startTime", "2024年05月06日").putExtra("endTime", "2024年05月12日");
        SaleRecordActivity a = open(SaleRecordActivity.class, intent);
        assertEquals("￥1500", ((TextView) row(shown(a, "冀B888")).findViewById(R.id.money_tv)).getText().toString());
        assertEquals("2024-05-06 00:00:00", sent("/saleData/recordByTime", "startTime"));
        assertEquals("2024-05-12 23:59:59", server.last("/saleData/recordByTime").params.get("endTime"));
        assertTrue(((ViewGroup) a.findViewById(R.id.date_tab_lv)).getChildAt(1).findViewById(R.id.item_tv).isSelected());
        assertEquals("05月06日 ~ 05月12日", ((TextView) a.findViewById(R.id.time_tv)).getText().toString());
        // tv_left moves the whole week back seven days: the 06日–12日 range becomes the previous
        // 29th through the 05th.
        click(a.findViewById(R.id.select_left_lv));
        waitFor(() -> "2024-04-29 00:00:00".equals(server.last("/saleData/recordByTime").params.get("startTime")));
        assertEquals("2024-05-05 23:59:59", server.last("/saleData/recordByTime").params.get("endTime"));
    }

    @Test
    public void stoneTypesAddEditAndDelete() {
        server.reply("stone/getPrice", ok("{\"list\":[{\"id\":4,\"stone_name\":\"碎石\",\"price\":\"55\",\"update_time\":\"2024-05-01\"}]}"));
        // addPrice and deletePrice answer with null data, so the screen has to work from the
        // status alone.
        server.reply("stone/addPrice", ok("null"));
        server.reply("stone/deletePrice", ok("null"));
        StoneManageActivity a = open(StoneManageActivity.class);
        assertEquals("￥55/吨", ((TextView) row(shown(a, "碎石")).findViewById(R.id.tv_price)).getText().toString());
        // right_tv opens the add dialog. The add request carries no id, and that missing id is
        // what separates an add from an edit on the same addPrice endpoint.
        click(a.findViewById(R.id.right_tv));
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.et_stone)).setText("机制砂");
        ((EditText) add.findViewById(R.id.et_price)).setText("68");
        click(add.findViewById(R.id.tv_submit));
        assertEquals("机制砂", sent("/stone/addPrice", "stoneName"));
        assertEquals(null, server.last("/stone/addPrice").params.get("id"));

        // The edit dialog is filled in with the row's price ("55"). Submitting it posts addPrice
        // again with id "4".
        click(row(shown(a, "碎石")).findViewById(R.id.tv_edit));
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("55", ((EditText) edit.findViewById(R.id.et_price)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_price)).setText("60");
        click(edit.findViewById(R.id.tv_submit));
        waitFor(() -> "60".equals(server.last("/stone/addPrice").params.get("price")));
        assertEquals("4", server.last("/stone/addPrice").params.get("id"));

        // The next getPrice returns an empty list, so the reload after the delete removes the row.
        server.reply("stone/getPrice", ok("{\"list\":[]}"));
        click(row(shown(a, "碎石")).findViewById(R.id.tv_delete));
        // tv_sure confirms the delete, which sends id "4". The wait lays the window out again
        // until no view shows "碎石".
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertEquals("4", sent("/stone/deletePrice", "id"));
        waitFor(() -> find(layout(a.getWindow().getDecorView()), "碎石") == null);
        assertEquals(null, find(a.getWindow().getDecorView(), "碎石"));
    }

    @Test
    public void finishedStockShowsBinsAndSavesWeightRatios() {
        // stone_value "3.5" is shown with two decimals and an "m" suffix, as "3.50m". weight
        // "120.5" gets a ton suffix.
        server.reply("stockdata/stockStatusNotFloat", ok("{\"list\":[{\"name\":\"石粉\",\"stone_value\":\"3.5\",\"ratio\":\"40\",\"weight\":\"120.5\"}]}"));
        server.reply("stockdata/deviceWeightRatio", ok("{\"list\":[{\"device_name\":\"1号仓\",\"device_id\":\"b1\",\"weight_transfor_ratio\":1.5},"
                + "{\"device_name\":\"2号仓\",\"device_id\":\"b2\",\"weight_transfor_ratio\":3.0}]}"));
        server.reply("stockdata/saveWeightRatio", ok("null"));
        FinishStockActivity a = open(FinishStockActivity.class);
        View bin = row(shown(a, "石粉"));
        assertNotNull(find(bin, "3.50m"));
        assertNotNull(find(bin, "120.5吨"));

        // tv_change opens a dialog that lists every bin from deviceWeightRatio with its current
        // ratio in an EditText.
        click(a.findViewById(R.id.tv_change));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        EditText ratio = row(shown(dialog, "1号仓")).findViewById(R.id.et_ratio);
        assertEquals("1.5", ratio.getText().toString());
        ratio.setText("2.0");
        // a field left blank keeps its ratio
        ((EditText) row(shown(dialog, "2号仓")).findViewById(R.id.et_ratio)).setText("");
        // Saving posts every bin's ratio: the edited 2.0 and the blank field's old 3.0. The stock
        // list is then fetched again, making two stockStatusNotFloat requests in all.
        click(dialog.findViewById(R.id.tv_sure));
        waitFor(() -> server.requests().stream().filter(r -> r.path.equals("/stockdata/stockStatusNotFloat")).count() == 2);
        assertTrue(server.last("/stockdata/saveWeightRatio").body.contains("\"weight_transfor_ratio\":2.0"));
        assertTrue(server.last("/stockdata/saveWeightRatio").body.contains("\"weight_transfor_ratio\":3.0"));
        assertEquals(2, server.requests().stream().filter(r -> r.path.equals("/stockdata/stockStatusNotFloat")).count());
    }

    @Test
    public void rawMaterialStockOfConcreteFromTheReportUrl() {
        // This reply is a bare JSON array inside the ok wrapper, fetched with GET under the report
        // path, rather than an object holding a list.
        server.reply("report/report/stoneRealtimeStockOfConcrete", ok("[{\"warehouse_name\":\"商砼1号仓\",\"stone_name\":\"碎石\",\"stone_stock\":\"350\","
                + "\"max_stone_stock\":\"500\",\"max_stone_stock_warning\":\"450\",\"min_stone_stock\":\"0\",\"min_stone_stock_warning\":\"50\",\"show_status\":1}]"));
        // The screen takes its id and title from the intent. Rows show stone_stock with a ton
        // suffix, so "350" becomes "350吨".
        Intent intent = new Intent(app, OldStockActivity.class).putExtra("id", 178).putExtra("title", "商砼原料库存");
        OldStockActivity a = open(OldStockActivity.class, intent);
        assertEquals("350吨", ((TextView) row(shown(a, "1号仓")).findViewById(R.id.tv_weight)).getText().toString());
        assertEquals("GET", server.last("/report/report/stoneRealtimeStockOfConcrete").method);
    }
}
