/*
 * Each test drives one screen through Robolectric. It registers canned server replies, starts the
 * activity straight from an Intent, works its views, and then checks both what is shown and what
 * the server field from AppTest recorded. Small helpers do the routine work: they type text into
 * views named by id strings, lay the window out at 1080x1920 so RecyclerViews and TableLayouts
 * create their rows, and find the showing dialog that holds a given view. Server replies arrive
 * asynchronously, so tests poll with waitFor before checking anything that depends on them. The
 * main evidence of what a screen sent is the request count and the last request recorded for each
 * path.
 */
package com.pelterio.ksgj.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.rxbus.RxBus;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.pelterio.ksgj.AppTest;
import com.pelterio.ksgj.R;
import com.pelterio.ksgj.activity.GuliaoAccountActivity;
import com.pelterio.ksgj.activity.HomeAllStoneProductActivity;
import com.pelterio.ksgj.activity.LoginPassWordActivity;
import com.pelterio.ksgj.activity.MainActivity;
import com.pelterio.ksgj.activity.MessageDaiBanDetailActivity;
import com.pelterio.ksgj.activity.MonitorDetailActivity;
import com.pelterio.ksgj.activity.MonitorFullScreenActivity;
import com.pelterio.ksgj.activity.VerificationActivity;
import com.pelterio.ksgj.activity.WebViewForHuaweiActivity;
import com.pelterio.ksgj.activity.WriteGuliaoDailyActivity;
import com.pelterio.ksgj.activity.WriteShajiangDailyActivity;
import com.pelterio.ksgj.activity.WriteShangtongDailyActivity;
import com.pelterio.ksgj.activity.WriteYuanshiDailyActivity;
import com.pelterio.ksgj.activity.YuanshiDailyManageActivity;
import com.pelterio.ksgj.base.BaseMvpActivity;
import com.pelterio.ksgj.bean.MonitorTypeBean;
import com.pelterio.ksgj.bean.UserPermissionBean;
import com.pelterio.ksgj.fragment.HomeNewFragment;
import com.pelterio.ksgj.msg.HomePermissionMsg;
import com.pelterio.ksgj.presenter.MainActivityPresenter;
import com.pelterio.ksgj.widget.view.TableLayout;
import com.vondear.rxtool.RxSPTool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** Jobs 55-65: screens of other versions that nothing reachable opens, started directly. */
@RunWith(RobolectricTestRunner.class)
public class OtherVersionJobsTest extends AppTest {
    /**
     * Formatted once, when the test instance is built. It uses the same yyyy-MM-dd shape the
     * screens send as dayTime, so every expected dayTime in a test uses this single value.
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    /**
     * Wraps the data in the success envelope from ok() before registering it, so callers pass only
     * the data part. Paths are given here without a leading slash, while count() and server.last()
     * take the recorded form that starts with one.
     */
    private void reply(String path, String data) {
        server.reply(path, ok(data));
    }

    /**
     * setup() runs the activity through create, start, resume and visible. The activity has
     * therefore inflated its content and issued its opening requests before the test touches it.
     */
    private static <A extends Activity> A start(Class<A> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Measures and lays out the whole decor view at a fixed 1080x1920 size. Calling this inside a
     * waitFor condition re-lays out after each reply, so rows created by newly arrived data become
     * real children before they are counted or read.
     */
    private static void lay(Activity a) {
        View v = a.getWindow().getDecorView();
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /**
     * Arguments come as alternating id names and texts. For example, ("et_1","3","et_2","90") sets
     * et_1 to 3 and et_2 to 90. Names are resolved at runtime in the app package, so an unknown
     * name leaves findViewById with id 0 and the cast view is null, and an odd count runs past the
     * array end.
     */
    private static void type(View root, String... idThenText) {
        for (int i = 0; i < idThenText.length; i += 2) {
            int id = root.getResources().getIdentifier(idThenText[i], "id", "com.pelterio.ksgj");
            ((TextView) root.findViewById(id)).setText(idThenText[i + 1]);
        }
    }

    private static String text(View root, int id) {
        // The view must be a TextView or a subclass such as EditText; a missing id throws here.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static View root(Dialog d) {
        return d.getWindow().getDecorView();
    }

    private static JsonArray jsonArray(String s) {
        return JsonParser.parseString(s).getAsJsonArray();
    }

    private int count(String path) {
        // Only exact matches count, so the argument must include the leading slash, for example
        // "/daily/addSupplier".
        return (int) server.requests().stream().filter(r -> r.path.equals(path)).count();
    }

    private static void assertFinishes(Activity a) {
        // Screens close only after the server answers a submit, so this polls first. The plain
        // assert that follows gives a clear failure if the activity never finishes.
        waitFor(a::isFinishing);
        assertTrue(a.isFinishing());
    }

    private static Dialog dialogWith(int id) {
        // Only dialogs still showing are considered, and the first one containing the id wins, so
        // an earlier dismissed dialog with the same layout is skipped. Returning null when nothing
        // matches lets waitFor use this as its condition.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.findViewById(id) != null) return d;
        return null;
    }

    @Test
    public void job55_rawStoneReportSendsEachSupplierRowAndManagesSuppliers() {
        // Two suppliers are returned: 7 with supplier_type 1 and 8 with supplier_type 2. The
        // submitted body later shows supplier 7 coming from the zicai table and supplier 8 from
        // the waigou table.
        String suppliers = "{\"list\":[{\"supplier_id\":7,\"supplier_type\":1,\"supplier_name\":\"甲矿\",\"status\":1},"
                + "{\"supplier_id\":8,\"supplier_type\":2,\"supplier_name\":\"乙石场\",\"status\":1}]}";
        reply("daily/querySupplier", suppliers);
        reply("daily/queryManageSupplier", suppliers);
        reply("daily/addSupplier", "{}");
        reply("daily/writeYuanshi", "{}");
        WriteYuanshiDailyActivity a = start(WriteYuanshiDailyActivity.class, null);
        TableLayout zicai = a.findViewById(R.id.tl_zicai), waigou = a.findViewById(R.id.tl_waigou);
        // Each table must reach two value rows. The tests fill index 1 as the one supplier row.
        waitFor(() -> { lay(a); return zicai.getValueList().size() == 2 && waigou.getValueList().size() == 2; });

        a.findViewById(R.id.ll_gui_manage).performClick();
        // The click only queues an intent. Starting it by hand runs the manage screen inside the
        // same test, with the extras the report screen put on it.
        YuanshiDailyManageActivity m = start(YuanshiDailyManageActivity.class, shadowOf(a).getNextStartedActivity());
        RecyclerView rv = m.findViewById(R.id.rv_manage);
        waitFor(() -> { lay(m); return rv.getChildCount() == 2; });
        assertEquals("乙石场", text(rv.getChildAt(1), R.id.et_name));
        m.findViewById(R.id.ll_add).performClick();
        Dialog add = dialogWith(R.id.rb_waigou);
        type(root(add), "et_name", "丙矿");
        add.findViewById(R.id.rb_waigou).performClick();
        add.findViewById(R.id.tv_submit).performClick();
        // Each list was queried once when its screen opened. Waiting for a second query of both
        // shows that adding a supplier reloads the report screen's list as well as the manage
        // list.
        waitFor(() -> count("/daily/querySupplier") == 2 && count("/daily/queryManageSupplier") == 2);
        Map<String, String> added = server.last("/daily/addSupplier").params;
        // The dialog sends the typed name, supplierType 2 from the rb_waigou choice, and status 1,
        // as form parameters.
        assertEquals("丙矿|2|1", added.get("supplierName") + "|" + added.get("supplierType") + "|" + added.get("status"));

        lay(a);
        // zicai rows take three fields, and waigou rows take a fourth, et_4, which comes back as
        // cost.
        type(zicai.getValueList().get(1), "et_1", "3", "et_2", "90", "et_3", "2");
        type(waigou.getValueList().get(1), "et_1", "5", "et_2", "150", "et_3", "4", "et_4", "36");
        a.findViewById(R.id.tv_submit).performClick();
        assertFinishes(a);
        // Both rows are sent together as one JSON array body, with every number as a string. The
        // zicai row gets buyType 1 and cost 0.00 even though no cost was typed; the waigou row
        // gets buyType 2 and the typed 36. Each row carries today's dayTime.
        assertEquals(jsonArray("[{supplierId:'7',supplierName:'甲矿',carNum:'3',passWeighing:'90',buckleTonnage:'2',cost:'0.00',buyType:'1',dayTime:'" + today + "'},"
                + "{supplierId:'8',supplierName:'乙石场',carNum:'5',passWeighing:'150',buckleTonnage:'4',cost:'36',buyType:'2',dayTime:'" + today + "'}]"),
                jsonArray(server.last("/daily/writeYuanshi").body));
    }

    /**
     * Opens the picker behind a time field and accepts it as it stands with tv_confirm. The latest
     * dialog is taken to be that picker, so calls must not overlap.
     */
    private static void pick(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void job56_aggregateReportChecksEveryFieldThenSendsBothLines() {
        // A complete form sends two requests, a Zhu one and a Zhi one, so both paths need a reply.
        reply("daily/writeGuliaoZhu", "{}");
        reply("daily/writeGuliaoZhi", "{}");
        WriteGuliaoDailyActivity a = start(WriteGuliaoDailyActivity.class, null);
        View root = a.getWindow().getDecorView();
        for (int id : new int[]{R.id.tv_start_time, R.id.tv_end_time, R.id.tv_zhisha_start, R.id.tv_zhisha_end}) pick(a, id);
        // Every numeric field but et_shouchen is filled here, so the first submit has exactly one
        // gap to reject.
        type(root, "et_time", "10", "et_product", "300", "et_time_zhisha", "8", "et_product_zhisha", "120", "et_jingpinsha", "11",
                "et_12", "12", "et_05", "13", "et_shifen", "14", "et_13", "15", "et_pufen", "16", "et_feitu", "17");
        // The stop row only exists as a view after layout, so layout runs before its start,
        // resume, hours and reason are typed.
        a.findViewById(R.id.tv_stop).performClick();
        lay(a);
        View stop = ((RecyclerView) a.findViewById(R.id.rv_stop)).getChildAt(0);
        type(stop, "tv_stop_time", "12:00", "tv_huifu_time", "13:00", "et_time", "1", "et_msg", "检修");
        a.findViewById(R.id.tv_submit).performClick();
        assertEquals("报表项填写不完整", ShadowToast.getTextOfLatestToast());
        // A rejected form sends neither request, not just the second one.
        assertEquals(0, count("/daily/writeGuliaoZhu") + count("/daily/writeGuliaoZhi"));

        type(root, "et_shouchen", "18");
        a.findViewById(R.id.tv_submit).performClick();
        assertFinishes(a);
        Map<String, String> zhu = server.last("/daily/writeGuliaoZhu").params, zhi = server.last("/daily/writeGuliaoZhi").params;
        // startTime is whatever the picker confirmed. It is sent in the full date-time shape that
        // the field displays.
        assertEquals(text(a, R.id.tv_start_time), zhu.get("startTime"));
        assertTrue(zhu.get("startTime").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("10|300|" + today, zhu.get("runTime") + "|" + zhu.get("proNum") + "|" + zhu.get("dayTime"));
        assertEquals(jsonArray("[{startTime:'12:00',endTime:'13:00',stopTime:'1',msg:'检修'}]"), jsonArray(zhu.get("stopDetails")));
        // The Zhi request carries its own run time and output but an empty stop list. The one stop
        // row is sent only with Zhu.
        assertEquals("8|120|[]", zhi.get("runTime") + "|" + zhi.get("proNum") + "|" + zhi.get("stopDetails"));
        JsonArray stones = jsonArray(zhi.get("stones"));
        // The stone figures go as name/proNum objects. The last one, index 7, carries the
        // et_shouchen value typed after the rejection.
        assertEquals(8, stones.size());
        assertEquals(JsonParser.parseString("{name:'收尘粉',proNum:'18'}"), stones.get(7));
    }

    /**
     * Shared by the mortar and concrete reports, which differ only in screen class, material
     * lookup path and busiType. One material comes back, so the purchase and use tables each get a
     * row at index 1. The output table's rows 1 to 3 take output, sales count and sales money.
     */
    private void materialDaily(Class<? extends Activity> cls, String findPath, String busiType) {
        reply(findPath, "{\"list\":[{\"materialId\":3,\"materialName\":\"水泥\"}]}");
        for (String p : new String[]{"daily/writeGoujin", "daily/writeXiaohao", "daily/writeXiaoliang", "daily/writeChanliang"}) reply(p, "{}");
        Activity a = start(cls, null);
        TableLayout gou = a.findViewById(R.id.tl_gou), xiao = a.findViewById(R.id.tl_xiao), chan = a.findViewById(R.id.tl_chan);
        waitFor(() -> { lay(a); return gou.getValueList().size() == 2 && xiao.getValueList().size() == 2; });
        type(gou.getValueList().get(1), "et_1", "20", "et_2", "350");
        type(xiao.getValueList().get(1), "et_1", "18");
        List<View> c = chan.getValueList();
        type(c.get(1), "et_1", "100");
        type(c.get(2), "et_1", "80");
        type(c.get(3), "et_1", "24000");
        a.findViewById(R.id.tv_submit).performClick();
        assertFinishes(a);
        // Closing fragment shared by every expected object: the report's busiType (for example 2
        // for mortar) and today's dayTime.
        String day = ",busiType:'" + busiType + "',dayTime:'" + today + "'}";
        assertEquals(jsonArray("[{materialId:'3',materialName:'水泥',passWeighing:'20',price:'350'" + day + "]"), jsonArray(server.last("/daily/writeGoujin").body));
        assertEquals(jsonArray("[{materialId:'3',materialName:'水泥',passWeighing:'18'" + day + "]"), jsonArray(server.last("/daily/writeXiaohao").body));
        // Sales and output are sent as single JSON objects, while purchase and use are sent as
        // arrays.
        assertEquals(JsonParser.parseString("{saleNum:'80',saleMoney:'24000'" + day), JsonParser.parseString(server.last("/daily/writeXiaoliang").body));
        assertEquals(JsonParser.parseString("{proNum:'100'" + day), JsonParser.parseString(server.last("/daily/writeChanliang").body));
    }

    @Test
    public void job57_mortarDailyReportSendsPurchaseUseSalesAndOutput() {
        materialDaily(WriteShajiangDailyActivity.class, "daily/findMortar", "2");
    }

    @Test
    public void job58_concreteDailyReportSendsPurchaseUseSalesAndOutput() {
        materialDaily(WriteShangtongDailyActivity.class, "daily/findConcrete", "1");
    }

    @Test
    public void job59_oldAggregateLedgerShowsTheDayAndEditsAStopReason() {
        // The detail path has two entries. A request with type 0 gets one run period (10 hours)
        // and one stop with an empty msg. The other entry has no condition and gives empty lists,
        // which is what the second time block displays.
        server.reply("account/guliaoDetail", "[{\"when\":{\"type\":\"0\"},\"reply\":" + ok("{\"openDetails\":[{\"openCloseTime\":\"08:00-18:00\",\"time\":\"10\"}],"
                + "\"stopDetails\":[{\"openCloseTime\":\"12:00-13:00\",\"time\":\"1\",\"msg\":\"\"}]}") + "},{\"reply\":" + ok("{\"openDetails\":[],\"stopDetails\":[]}") + "}]");
        reply("account/guliaoZhuJi", "{\"material_name\":\"主机料\",\"pro_num\":120}");
        reply("account/guliaoZhiSha", "{\"stones\":[{\"material_name\":\"机制砂\",\"pro_num\":30.5}]}");
        reply("account/modifyReason", "{}");
        GuliaoAccountActivity a = start(GuliaoAccountActivity.class, null);
        RecyclerView zhuji = a.findViewById(R.id.tntl_zhuji), zhisha = a.findViewById(R.id.tntl_zhisha), stops = a.findViewById(R.id.rv_stop);
        waitFor(() -> { lay(a); return zhuji.getChildCount() == 1 && zhisha.getChildCount() == 1 && stops.getChildCount() == 1
                && text(a, R.id.tv_finish_time).length() > 0 && text(a, R.id.tv_finish_time_one).length() > 0; });
        // The day's queries start at midnight today, in full date-time form.
        assertEquals(today + " 00:00:00", server.last("/account/guliaoZhuJi").params.get("startTime"));
        assertEquals("08:00-18:00 10小时", text(a, R.id.tv_main_time) + " " + text(a, R.id.tv_main_leng));
        assertEquals("暂无开关机时间 0小时", text(a, R.id.tv_finish_time) + " " + text(a, R.id.tv_finish_leng));
        // pro_num 120 arrives as a JSON number and is displayed as 120.0, while 30.5 stays 30.5.
        assertEquals("主机料 120.0", text(zhuji.getChildAt(0), R.id.tv_head) + " " + text(zhuji.getChildAt(0), R.id.et_1));
        assertEquals("机制砂 30.5", text(zhisha.getChildAt(0), R.id.tv_head) + " " + text(zhisha.getChildAt(0), R.id.et_1));
        // An empty msg makes the row show the prompt text in place of a reason.
        assertEquals("请填写停机原因", text(stops.getChildAt(0), R.id.tv_reason));

        stops.getChildAt(0).findViewById(R.id.iv_edit).performClick();
        Dialog edit = dialogWith(R.id.et_reason);
        assertEquals("12:00-13:00", text(root(edit), R.id.tv_time));
        type(root(edit), "et_reason", "皮带跑偏");
        edit.findViewById(R.id.tv_submit).performClick();
        // Saving the reason reloads the details. The test waits until the detail path has been
        // requested six times in all.
        waitFor(() -> count("/account/guliaoDetail") == 6);
        Map<String, String> sent = server.last("/account/modifyReason").params;
        // The edit sends the stop's period, today's date, the typed reason and status 0.
        assertEquals("12:00-13:00|" + today + "|皮带跑偏|0", sent.get("openCloseTime") + "|" + sent.get("dayTime") + "|" + sent.get("msg") + "|" + sent.get("status"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job60_cameraDetailTellsPlayFailureAndOpensFullScreen() {
        // The bean is built with Gson and passed as a Serializable extra under data. The value
        // under postion must be carried on into the full-screen intent.
        MonitorTypeBean.ListBean.MonitorListBean cam = new Gson().fromJson(
                "{\"title\":\"1号破碎机\",\"device_serial\":\"D100\",\"channel_no\":\"1\",\"pic_url\":\"\"}", MonitorTypeBean.ListBean.MonitorListBean.class);
        MonitorDetailActivity a = start(MonitorDetailActivity.class, new Intent(app, MonitorDetailActivity.class).putExtra("data", cam).putExtra("postion", 2));
        assertEquals("1号破碎机", text(a, R.id.title_tv));
        a.findViewById(R.id.ll_photo).performClick();
        // Asking for a screenshot before playback starts is refused with a toast.
        assertEquals("请先点击播放开启监控", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.start_iv).performClick();
        // Playback cannot start here. The screen reports the failure in error_tv with the error
        // code in front, hides the progress view and keeps the cover.
        waitFor(() -> a.findViewById(R.id.error_tv).getVisibility() == View.VISIBLE);
        assertEquals("-1视频服务不可用", text(a, R.id.error_tv));
        assertEquals(View.GONE, a.findViewById(R.id.progress).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.cover_iv).getVisibility());
        View video = layout(a.getWindow().getDecorView()).findViewById(R.id.surface_view), bar = a.findViewById(R.id.bottom_ll);
        // The error text must end inside the video surface, and the bottom control bar must end
        // within the 1920-pixel window height.
        assertTrue(a.findViewById(R.id.error_tv).getBottom() <= video.getBottom());
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        assertTrue("the 截图/录像/全屏 bar is off the screen", at[1] + bar.getHeight() <= 1920);

        a.findViewById(R.id.ll_full).performClick();
        // The full-screen intent must carry the same camera bean, identified by device serial, and
        // the position 2 given to this screen.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MonitorFullScreenActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("D100", ((MonitorTypeBean.ListBean.MonitorListBean) next.getSerializableExtra("data")).getDevice_serial());
        assertEquals(2, next.getExtras().get("postion"));
    }

    @Test
    public void job61_allStoneProductionShowsTheFirstShiftsData() {
        // Only one shift is returned. Both data requests then send that shift's start and end as a
        // JSON body.
        reply("product/banciNew", "{\"list\":[{\"start_time\":\"2024-05-01 08:00:00\",\"end_time\":\"2024-05-01 20:00:00\",\"showTime\":\"白班\"}]}");
        reply("product/dataNew", "{\"datahead\":[{\"name\":\"总产量\",\"value\":\"120\"}],\"databody\":[{\"name\":\"机制砂\",\"value\":\"30\"}]}");
        reply("product/lineDataNew", "{\"list\":[{\"area_name\":\"一号线\",\"titleList\":[{\"name\":\"料名\",\"value\":\"key1\"}],\"dataList\":[{\"key1\":\"石粉\"}]}]}");
        HomeAllStoneProductActivity a = start(HomeAllStoneProductActivity.class, new Intent(app, HomeAllStoneProductActivity.class).putExtra("type", "1"));
        RecyclerView lines = a.findViewById(R.id.rclView), menu = a.findViewById(R.id.menu_rcl_view);
        ViewGroup head = a.findViewById(R.id.jin_chan_xiao_lv);
        // Waits for one row in each of the line list, the menu list and the header group.
        waitFor(() -> { lay(a); return lines.getChildCount() == 1 && menu.getChildCount() == 1 && head.getChildCount() == 1; });
        JsonElement shift = JsonParser.parseString("{start_time:'2024-05-01 08:00:00',end_time:'2024-05-01 20:00:00'}");
        assertEquals(shift, JsonParser.parseString(server.last("/product/dataNew").body));
        assertEquals(shift, JsonParser.parseString(server.last("/product/lineDataNew").body));
        assertEquals("总产量", text(head.getChildAt(0), R.id.name_tv));
        assertEquals("机制砂", text(menu.getChildAt(0), R.id.name_tv));
        assertEquals("一号线", text(lines.getChildAt(0), R.id.tv_line_name));
    }

    @Test
    public void job62_todoRemindersSwitchTabsAndShowBadges() {
        MessageDaiBanDetailActivity a = start(MessageDaiBanDetailActivity.class, null);
        List<Fragment> fs = a.getSupportFragmentManager().getFragments();
        Fragment[] byType = new Fragment[4];
        // Fragments are indexed by their type argument, 0 to 3, so the checks do not depend on the
        // order the fragment manager lists them in.
        for (Fragment f : fs) byType[f.getArguments().getInt("type")] = f;
        assertFalse(byType[0].isHidden());
        assertTrue(byType[1].isHidden() && byType[2].isHidden() && byType[3].isHidden());
        // The first child of the bottom navigation view holds the item views, so child i is tab i.
        ViewGroup items = (ViewGroup) ((ViewGroup) a.findViewById(R.id.bnv_daiban)).getChildAt(0);
        // Tab 1 shows its badge capped as 99+, and tab 2 has no badge view at all.
        assertEquals("99+", text(items.getChildAt(1), R.id.tv_badge_num));
        assertNull(items.getChildAt(2).findViewById(R.id.tv_badge_num));

        // Selecting tab 3 hides tab 0's fragment and shows tab 3's, whose list holds three items.
        items.getChildAt(3).performClick();
        assertTrue(byType[0].isHidden());
        assertFalse(byType[3].isHidden());
        assertEquals(3, ((RecyclerView) byType[3].getView().findViewById(R.id.rv_daiban)).getAdapter().getItemCount());
    }

    @Test
    public void job63_codeLoginAndPasswordPageBothReachMain() {
        reply("appUser/sendMsg", "{}");
        reply("appUser/getMsg", "\"1\"");
        // The token is the one placeholder. Each login route therefore stores a distinct token,
        // tk-code or tk-pwd, and the stored value shows which request logged in.
        String user = "{\"user_token\":\"tk-%s\",\"user_phone\":\"13800000000\",\"user_name\":\"王工\",\"user_id\":5}";
        reply("appLogin/userLoginByMobile", String.format(user, "code"));
        reply("appLogin/userLogin", String.format(user, "pwd"));
        Intent intent = new Intent(app, VerificationActivity.class).putExtra("phone", "13800000000");
        VerificationActivity v = start(VerificationActivity.class, intent);
        // Opening the screen sends the code to the phone number given in the intent extra.
        waitFor(() -> server.last("/appUser/sendMsg") != null);
        assertEquals("13800000000", server.last("/appUser/sendMsg").params.get("mobile"));
        assertEquals("13800000000", text(v, R.id.tv_user_phone));
        ViewGroup boxes = v.findViewById(R.id.code_lv);
        // Takes as many digits as there are code boxes; six boxes would give 123456. Filling the
        // boxes alone triggers the check, with no button click.
        String code = "123456".substring(0, boxes.getChildCount());
        type(v.getWindow().getDecorView(), "et_code", code);
        // A successful login is seen as the returned token stored under the token key in shared
        // preferences.
        waitFor(() -> "tk-code".equals(RxSPTool.getString(app, "token")));
        Map<String, String> check = server.last("/appUser/getMsg").params;
        assertEquals(code + "|13800000000", check.get("verification_code") + "|" + check.get("phone"));
        assertEquals(MainActivity.class.getName(), shadowOf(v).getNextStartedActivity().getComponent().getClassName());
        // Reading the next started activity consumes it, so null here means main was started only
        // once.
        assertNull("main opened twice", shadowOf(v).getNextStartedActivity());

        v = start(VerificationActivity.class, intent);
        v.findViewById(R.id.tvPasswordLogin).performClick();
        Intent next = shadowOf(v).getNextStartedActivity();
        assertEquals(LoginPassWordActivity.class.getName(), next.getComponent().getClassName());
        LoginPassWordActivity p = start(LoginPassWordActivity.class, next);
        // Only the password is typed. The phone number from the intent is what goes out as
        // userCode.
        type(p.getWindow().getDecorView(), "et_pwd", "abc123");
        p.findViewById(R.id.tv_login).performClick();
        waitFor(() -> "tk-pwd".equals(RxSPTool.getString(app, "token")));
        // psd is not the typed text. It must equal the fixed 32-character value the test gives for
        // abc123.
        assertEquals("13800000000|e99a18c428cb38d5f260853678922e03",
                server.last("/appLogin/userLogin").params.get("userCode") + "|" + server.last("/appLogin/userLogin").params.get("psd"));
        assertEquals(MainActivity.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
        // The password screen finishes itself after starting main.
        assertTrue(p.isFinishing());
    }

    @Test
    public void job64_oldHomeDashboardShowsServerFiguresInPermittedBlocks() {
        reply("home/reportNew", "{\"mainPro\":\"1200\",\"stonePro\":\"900\",\"mainTime\":\"9.5\",\"totalEle\":\"3000\",\"saleNum\":\"800\",\"saleMoney\":\"56000\"}");
        reply("home/dayCheck", "{\"list\":[{\"name\":\"已检\",\"value\":\"5\"},{\"name\":\"未检\",\"value\":\"2\"},{\"name\":\"异常\",\"value\":\"1\"}]}");
        // A bare AppCompatActivity hosts the fragment, so only the fragment's own code runs.
        // commitNow attaches it synchronously, before the permission message is posted.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeNewFragment f = HomeNewFragment.Companion.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        List<UserPermissionBean.ListBeanX.ListBean> perms = new Gson().fromJson("[{\"name\":\"砂石骨料\"},{\"name\":\"设备日检\"}]",
                new TypeToken<List<UserPermissionBean.ListBeanX.ListBean>>() { }.getType());
        // The permissions arrive over RxBus and name two blocks. A block that is not named, such
        // as ll_stsj, stays hidden.
        RxBus.getDefault().post(new HomePermissionMsg(perms));
        View root = f.getView();
        // Both replies must have landed: the report figure and the first day-check value.
        waitFor(() -> "1200".equals(text(root, R.id.tv_mainpro)) && "5".equals(text(root, R.id.tv_value1)));
        assertEquals(today, server.last("/home/reportNew").params.get("dayTime"));
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_ssgl).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_sbrj).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.ll_stsj).getVisibility());
        assertEquals("56000", text(root, R.id.tv_salemoney));
        // The third day-check entry fills the third name/value pair.
        assertEquals("异常 1", text(root, R.id.tv_name3) + " " + text(root, R.id.tv_value3));
    }

    @Test
    public void job65_systemAlertOpensItsPageAndFestivalSwitchesTheLauncherIcon() throws Exception {
        server.reply("sysRoleApp/getRolePermissions", ok("{\"list\":[{\"name\":\"我的\",\"list\":[]}]}"));
        // The image key is a URL on the test server's own address, followed by a.png.
        reply("message/getSystemMessage", "{\"list\":[{\"key\":\"" + server.url() + "a.png\",\"url\":\"http://h5.example/notice\"}]}");
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis();
        // The festival runs from one day before now to one day after (86400000 ms each way), so
        // the current time falls inside it.
        reply("weather/logo", "[{\"festival_name\":\"春节\",\"start_date\":\"" + f.format(new Date(now - 86400000L))
                + "\",\"end_date\":\"" + f.format(new Date(now + 86400000L)) + "\"}]");
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        // The presenter is read from BaseMvpActivity's private mPresenter field by reflection, so
        // the two presenter calls can be made directly.
        Field field = BaseMvpActivity.class.getDeclaredField("mPresenter");
        field.setAccessible(true);
        MainActivityPresenter presenter = (MainActivityPresenter) field.get(main);

        presenter.getSystemAlert();
        waitFor(() -> dialogWith(R.id.iv_dialog) != null);
        Dialog alert = dialogWith(R.id.iv_dialog);
        // Drains every intent main queued while starting, so the next one read is the one started
        // by the dialog click.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        alert.findViewById(R.id.iv_dialog).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewForHuaweiActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://h5.example/notice", next.getStringExtra("url"));
        // Clicking the image also dismisses the alert.
        assertFalse(alert.isShowing());

        PackageManager pm = app.getPackageManager();
        // The launcher icon switches by enabling one activity alias and disabling the other. The
        // test checks both states once the enabled state has changed.
        ComponentName newYear = new ComponentName(app, "com.pelterio.ksgj.NewYearActivityAlias");
        presenter.getLogoList();
        waitFor(() -> pm.getComponentEnabledSetting(newYear) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(newYear));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                pm.getComponentEnabledSetting(new ComponentName(app, "com.pelterio.ksgj.CommonActivityAlias")));
        assertNotNull(server.last("/weather/logo"));
    }
}
