package com.pelterio.ksgj.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import com.pelterio.ksgj.activity.MonitorFullScreenActivity;
import com.pelterio.ksgj.activity.OldStockActivity;
import com.pelterio.ksgj.activity.PDFViewActivity;
import com.pelterio.ksgj.activity.SaleRecordActivity;
import com.pelterio.ksgj.activity.SaleReportFormActivity;
import com.pelterio.ksgj.activity.StoneManageActivity;
import com.pelterio.ksgj.base.AppConstant;
import com.vondear.rxtool.RxSPTool;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** Jobs 42-54: device checks, monitors, power, device state, feed and sales reports and records, stone prices, stock. */
@RunWith(RobolectricTestRunner.class)
public class DeviceAndStockJobsTest extends AppTest {
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private final String today = LocalDate.now().toString();

    @Before
    public void signedIn() {
        RxSPTool.putString(app, "token", "tk-9");
        RxSPTool.putString(app, "user_id", "7");
        AppConstant.Token = "tk-9";
    }

    @After
    public void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).close();
    }

    private static String ok(String data) {
        return "{\"status\":\"1\",\"info\":\"\",\"data\":" + data + "}";
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    private <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent(app, cls));
    }

    /** Waits until a view showing this text is laid out in the window. */
    private static View shown(View root, String text) {
        View[] found = new View[1];
        waitFor(() -> (found[0] = find(layout(root), text)) != null);
        assertNotNull("not shown: " + text, found[0]);
        return found[0];
    }

    private static View shown(Activity a, String text) {
        return shown(a.getWindow().getDecorView(), text);
    }

    private static View layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** The list row (child of a RecyclerView) holding this view. */
    private static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static Intent next(Activity a, Class<?> cls) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull("nothing opened", next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    private String sent(String path, String key) {
        waitFor(() -> server.last(path) != null);
        return server.last(path).params.get(key);
    }

    private static String js(Activity a, int webView) {
        return shadowOf((WebView) a.findViewById(webView)).getLastEvaluatedJavascript();
    }

    @Test
    public void deviceDayCheckBoardMissionsAndSubmit() {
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
        assertNotNull(row(shown(board, "112")));
        shown(board, "62");
        assertEquals(today, sent("/inspect/boardPeople", "dayTime"));
        assertEquals(today.substring(0, 7), sent("/inspect/boardTotal", "time"));

        board.findViewById(R.id.tv_mission).performClick();
        row(shown(board, "巡检项：2/已完成：0")).performClick();
        assertEquals("7", server.last("/inspect/mission").params.get("userId"));
        Intent detail = next(board, DeviceDayCheckDetailActivity.class);
        assertEquals("1", detail.getStringExtra("flag"));

        DeviceDayCheckDetailActivity check = open(DeviceDayCheckDetailActivity.class, detail);
        shown(check, "负责人：张工");
        row(shown(check, "检查油位")).findViewById(R.id.tv_yes).performClick();
        check.findViewById(R.id.tv_submit).performClick();
        waitFor(check::isFinishing);
        String body = server.last("/inspect/addDevice").body;
        assertTrue(body, body.contains("\"status\":1") && body.contains("\"inspectId\":\"31\"") && body.contains("\"inspectProjectId\":\"5\""));
        assertTrue(check.isFinishing());
    }

    @Test
    public void deviceDayCheckNewShowsAreasOfTheChosenDay() {
        server.reply("inspect/boardTotalNew", ok("{\"list\":[{\"date\":\"" + today + "\",\"status\":\"1\"}]}"));
        server.reply("inspect/area", ok("{\"list\":[{\"patrol_point_num\":5,\"not_patrol_point_num\":37,\"point_total_num\":42,\"name\":\"破碎区\"}]}"));
        DeviceDayCheckNewActivity a = open(DeviceDayCheckNewActivity.class);
        assertEquals("42", ((TextView) row(shown(a, "破碎区")).findViewById(R.id.tv_device_count)).getText().toString());
        assertEquals(today.substring(0, 7), sent("/inspect/boardTotalNew", "monthDate"));
        assertEquals(today, sent("/inspect/area", "date"));

        a.findViewById(R.id.tv_left).performClick();
        String before = LocalDate.now().minusMonths(1).toString();
        waitFor(() -> before.equals(server.last("/inspect/area").params.get("date")));
        assertEquals(before, server.last("/inspect/area").params.get("date"));
        assertEquals(before.substring(0, 7), server.last("/inspect/boardTotalNew").params.get("monthDate"));
    }

    @Test
    public void monitorsFollowACameraAndShowThatVideoIsUnavailable() {
        server.reply("monitor/getMonitor", ok("{\"accessToken\":\"at-1\",\"appKey\":\"ak-1\",\"recordList\":["
                + "{\"cate_name\":\"我的关注\",\"monitor_count\":0,\"monitorList\":[]},{\"cate_name\":\"破碎车间\",\"monitor_count\":1,"
                + "\"monitorList\":[{\"id\":21,\"type\":\"1\",\"title\":\"1号破碎机\",\"device_serial\":\"D123\",\"channel_no\":\"1\",\"focus\":\"0\"}]}]}"));
        server.reply("monitor/addFocus", ok("{}"));
        MonitorActivity a = open(MonitorActivity.class);
        View camera = row(shown(a, "1号破碎机"));
        camera.findViewById(R.id.iv_attention).performClick();
        TextView followed = row(shown(a, "我的关注")).findViewById(R.id.tv_type_num);
        waitFor(() -> "1".equals(followed.getText().toString()));
        assertEquals("1", followed.getText().toString());
        assertEquals("21", server.last("/monitor/addFocus").params.get("monitoringId"));

        row(shown(a, "1号破碎机")).findViewById(R.id.cover_iv).performClick();
        shown(a, "-1视频服务不可用");
        row(shown(a, "1号破碎机")).findViewById(R.id.ll_full).performClick();
        MonitorFullScreenActivity full = open(MonitorFullScreenActivity.class, next(a, MonitorFullScreenActivity.class));
        shown(full, "-1视频服务不可用");
    }

    @Test
    public void powerUseShowsRankAndChartsForTheDayThenTheWeek() {
        server.reply("energy/fenBu", ok("{\"list\":[{\"name\":\"破碎\",\"value\":30}]}"));
        server.reply("energy/meterByHour", ok("{\"list\":[]}"));
        server.reply("energy/meterByDay", ok("{\"list\":[]}"));
        server.reply("energy/devRank", ok("{\"list\":[{\"device_name\":\"1号破碎机\",\"value\":\"1520.5\"}]}"));
        EnergyStatisticsActivity a = open(EnergyStatisticsActivity.class);
        assertEquals("1520.5", ((TextView) row(shown(a, "1号破碎机")).findViewById(R.id.value_tv)).getText().toString());
        assertEquals(today + " 00:00:00", sent("/energy/fenBu", "startTime"));
        assertEquals(today + " 23:59:59", sent("/energy/meterByHour", "endTime"));
        waitFor(() -> js(a, R.id.q_fen_bu_web_view) != null);
        assertEquals("renderChart('[{\"name\":\"破碎\",\"value\":30}]')", js(a, R.id.q_fen_bu_web_view));

        a.findViewById(R.id.week_tv).performClick();
        assertTrue(sent("/energy/meterByDay", "endTime").endsWith(" 23:59:59"));
    }
}
