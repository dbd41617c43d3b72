/*
 * Robolectric tests of the report screens. Each test sets server replies, written with single
 * quotes that json turns into double quotes, and then opens a screen. Content inside nested page
 * fragments is reached with page, which walks the fragment managers breadth first for a fragment
 * of a given class and "type" argument. List rows are read after layoutAllRows lays the window out
 * 20000 pixels tall, so every row gets bound. Tests then check what the screen shows and what it
 * sent, read back by path, and compare dates with today in the pattern the parameter uses.
 */
package com.pelterio.ksgj.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelterio.ksgj.AppTest;
import com.pelterio.ksgj.R;
import com.pelterio.ksgj.activity.*;
import com.pelterio.ksgj.backend.BackendServer.Request;
import com.pelterio.ksgj.base.Api;
import com.pelterio.ksgj.fragment.*;
import com.pelterio.ksgj.widget.view.TableLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.Deque;

import me.jessyan.autosize.utils.AutoSizeUtils;

/** Jobs 29-41: daily reports, report screens, ledgers and the production daily record. */
@RunWith(RobolectricTestRunner.class)
public class ReportJobsTest extends AppTest {

    private static String json(String data) {
        // Every single quote becomes a double quote, so {'a':1} is sent as {"a":1} and a data
        // string cannot hold a literal single quote.
        return "{\"status\":\"1\",\"info\":\"\",\"data\":" + data.replace('\'', '"') + "}";
    }

    private void ok(String path, String data) {
        server.reply(path, json(data));
    }

    /** A reply chosen by one request parameter: key, then value/data pairs. */
    private void okBy(String path, String key, String... valueData) {
        // Builds a JSON array of when/reply entries. Key busiType with values 1, A, 2, B gives two
        // entries, one per value. valueData needs an even length, or valueData[i + 1] throws.
        StringBuilder s = new StringBuilder("[");
        for (int i = 0; i < valueData.length; i += 2)
            s.append(i > 0 ? "," : "").append("{\"when\":{\"").append(key).append("\":\"").append(valueData[i])
                    .append("\"},\"reply\":").append(json(valueData[i + 1])).append("}");
        server.reply(path, s.append("]").toString());
    }

    private <T extends Activity> T open(Class<T> type, String... extras) {
        Intent intent = new Intent(app, type);
        // Extras come in pairs, name then value, all put as strings.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return open(type, intent);
    }

    private Request sent(String path) {
        // The last request to the path, or null when none was sent. Callers pass the path without
        // its leading slash.
        return server.last("/" + path);
    }

    private long count(String path) {
        return server.requests().stream().filter(r -> r.path.equals("/" + path)).count();
    }

    private static void layoutAllRows(View v) {
        // Measures from the root, so the whole window is laid out. 20000 px of height lets a
        // RecyclerView bind every row, not only those that fit a phone screen.
        View root = v.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 20000);
    }

    private static View row(View list, int position) {
        layoutAllRows(list);
        // Null while the position is past the list's end or not yet bound, which tests use as a
        // wait condition.
        RecyclerView.ViewHolder holder = ((RecyclerView) list).findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Row of a BlockLayout's list on a page, or null. */
    private static View block(View page, int id, int position) {
        // Looks for rv_block inside the given block, so two blocks on one page each give their own
        // rows. A null page gives null, so waits can run before the page exists.
        return page == null ? null : row(page.findViewById(id).findViewById(R.id.rv_block), position);
    }

    private static String text(View root, int id) {
        // A null root gives null rather than throwing, so wait conditions can be checked before
        // rows exist.
        return root == null ? null : ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String today(String format) {
        // Today in the given pattern. yyyy-MM gives the month, to which tests append -01 for the
        // month's first day.
        return new SimpleDateFormat(format).format(new Date());
    }

    private static String next(Activity a) {
        // Takes the next started activity; if none was started, the call throws.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /** The view of the page fragment of that class and "type" argument, searched through nested fragments. */
    private static View page(FragmentActivity a, Class<?> type, int arg) {
        // Breadth first: the activity's manager first, then the child manager of each added
        // fragment.
        Deque<FragmentManager> managers = new ArrayDeque<>();
        managers.add(a.getSupportFragmentManager());
        while (!managers.isEmpty())
            for (Fragment f : managers.poll().getFragments()) {
                // Only a fragment with a created view matches, so a page not yet built is passed
                // over and the call can return null.
                if (type.isInstance(f) && f.getArguments().getInt("type") == arg && f.getView() != null) return f.getView();
                // Child managers are queued only for added fragments.
                if (f.isAdded()) managers.add(f.getChildFragmentManager());
            }
        return null;
    }

    @Test
    public void job29DailyHubShowsLastSubmittedDatesAndOpensAReport() {
        // One label has a last date; 提交记录 carries x.
        ok(Api.QueryDailyTimeUrl, "{'list':[{'label':'成本月报','value':'2024-05-31'},{'label':'提交记录','value':'x'}]}");
        WriteDailyActivity a = open(WriteDailyActivity.class);
        View list = a.findViewById(R.id.rv_writedaily);
        // Row 1 shows 成本月报 with its date, and row 0, with no reply entry, shows 暂未提交. Row 3 hides
        // its date, and row 2 opens the month-end report.
        waitFor(() -> "2024-05-31".equals(text(row(list, 1), R.id.tv_date)));
        assertEquals("2024-05-31", text(row(list, 1), R.id.tv_date));
        assertEquals("成本月报", text(row(list, 1), R.id.tv_name));
        assertEquals("暂未提交", text(row(list, 0), R.id.tv_date));
        assertFalse(shown(row(list, 3), R.id.tv_date));
        row(list, 2).performClick();
        assertEquals(MonthEndDailyActivity.class.getName(), next(a));
    }

    @Test
    public void job30OtherIncomeReportSendsTheAmountForTheDay() {
        ok(Api.WriteotherDailyUrl, "{}");
        OtherIncomeDailyActivity a = open(OtherIncomeDailyActivity.class);
        // An empty amount is refused with a toast, and nothing is sent.
        a.findViewById(R.id.tv_submit).performClick();
        assertEquals("请填写其它收入总额", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_income)).setText(" 1200.5 ");
        a.findViewById(R.id.tv_submit).performClick();
        waitFor(a::isFinishing);
        assertEquals(1, count(Api.WriteotherDailyUrl));
        Request r = sent(Api.WriteotherDailyUrl);
        assertEquals("1200.5", r.params.get("otherTotalIncome"));
        assertEquals(today("yyyy-MM-dd"), r.params.get("dayTime"));
        assertTrue(ShadowToast.showedToast("提交成功"));
    }

    @Test
    public void job31MonthlyCostReportSendsEachTablesAmounts() {
        // One material per table, with ids 11, 21, 31 and 41; the loop below checks them as 11 +
        // 10 * i.
        ok(Api.MonthDailyStoneUrl, "{'sand':[{'materialId':11,'materialName':'石子'}],'concrete':[{'materialId':21,'materialName':'C30'}],"
                + "'mortar':[{'materialId':31,'materialName':'M10'}],'other':[{'materialId':41,'materialName':'电费'}]}");
        String[] urls = {Api.MonthDailyShashiUrl, Api.MonthDailyShangtongUrl, Api.MonthDailyShajiangUrl, Api.MonthDailyqitaUrl};
        for (String url : urls) ok(url, "{}");
        MonthDailyActivity a = open(MonthDailyActivity.class);
        TableLayout[] tables = {a.findViewById(R.id.tl_shashi), a.findViewById(R.id.tl_shangtong), a.findViewById(R.id.tl_shajiang), a.findViewById(R.id.tl_qita)};
        // Waits until the last table holds two entries, with the material row at index 1.
        waitFor(() -> {
            layoutAllRows(tables[0]);
            return tables[3].getValueList().size() == 2;
        });
        String[] names = {"石子", "C30", "M10", "电费"};
        for (int i = 0; i < 4; i++) {
            View r = tables[i].getValueList().get(1);
            assertEquals(names[i], text(r, R.id.tv_head));
            // Fills the first three tables with 100, 200 and 300 and leaves the fourth empty.
            if (i < 3) ((EditText) r.findViewById(R.id.et_1)).setText((i + 1) + "00");
        }
        a.findViewById(R.id.tv_submit).performClick();
        // Any empty amount blocks the submit with a toast, and no table is sent.
        assertEquals("报表项填写不完整", ShadowToast.getTextOfLatestToast());
        assertNull(sent(Api.MonthDailyShashiUrl));
        ((EditText) tables[3].getValueList().get(1).findViewById(R.id.et_1)).setText("400");
        a.findViewById(R.id.tv_submit).performClick();
        waitFor(a::isFinishing);
        assertTrue(a.isFinishing());
        for (int i = 0; i < 4; i++) {
            // Each table goes out as a JSON array body. Its first object carries the material
            // name, the id, the amount as totalMoney, and today.
            JsonObject o = JsonParser.parseString(sent(urls[i]).body).getAsJsonArray().get(0).getAsJsonObject();
            assertEquals(names[i], o.get("materialName").getAsString());
            assertEquals(11 + 10 * i, o.get("materialId").getAsInt());
            assertEquals((i + 1) + "00", o.get("totalMoney").getAsString());
            assertEquals(today("yyyy-MM-dd"), o.get("dayTime").getAsString());
        }
    }

    @Test
    public void job32MonthEndCountIsSentAndTheScreenCloses() {
        ok(Api.WriteMonthEndiDailyUrl, "{}");
        MonthEndDailyActivity a = open(MonthEndDailyActivity.class);
        ((EditText) a.findViewById(R.id.et_product)).setText("8600");
        a.findViewById(R.id.tv_submit).performClick();
        waitFor(a::isFinishing);
        // monthPro carries the entered count, and dayTime is today.
        assertEquals("8600", sent(Api.WriteMonthEndiDailyUrl).params.get("monthPro"));
        assertEquals(today("yyyy-MM-dd"), sent(Api.WriteMonthEndiDailyUrl).params.get("dayTime"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void job33SubmittedReportsListAndVoidOnlyTheVoidableOne() {
        // Two records: the first with invalid 1, the second with invalid 0.
        ok(Api.QitaRecordUrl, "{'list':[{'create_by':'张三','create_time':'2024-06-01 10:00','day_time':'2024-05-31','invalid':1},"
                + "{'create_by':'李四','create_time':'2024-05-31 09:00','day_time':'2024-05-30','invalid':0}]}");
        ok(Api.QitaZuofeiUrl, "{}");
        ok(Api.ChengbenRecordUrl, "{'list':[]}");
        RecordDailyActivity a = open(RecordDailyActivity.class);
        View list = a.findViewById(R.id.rv_daiban);
        waitFor(() -> row(list, 1) != null);
        assertEquals("张三", text(row(list, 0), R.id.tv_name));
        assertEquals("2024-05-30", text(row(list, 1), R.id.tv_daytime));
        // Void is pressed on both rows, but only one void request goes out, carrying the first
        // row's day_time. The list then reloads, giving two list requests.
        row(list, 1).findViewById(R.id.tv_zuofei).performClick();
        row(list, 0).findViewById(R.id.tv_zuofei).performClick();
        waitFor(() -> count(Api.QitaRecordUrl) == 2);
        assertEquals(2, count(Api.QitaRecordUrl));
        assertEquals(1, count(Api.QitaZuofeiUrl));
        assertEquals("2024-05-31", sent(Api.QitaZuofeiUrl).params.get("dayTime"));
        // The cost tab asks for its own record list once.
        a.findViewById(R.id.tv_chengben).performClick();
        waitFor(() -> sent(Api.ChengbenRecordUrl) != null);
        assertEquals(1, count(Api.ChengbenRecordUrl));
    }

    @Test
    public void job34BusinessOverviewShowsTotalsAndAsksMonthFigures() {
        // Income totals 12.5, from two items; sand gross profit is 8.2.
        ok("business/findBuyOut", "{'totalIncome':'12.5','incomeList':[{'name':'砂石','value':'10','percent':'80%'},{'name':'商砼','value':'2.5','percent':'20%'}],"
                + "'totalSpending':'3','spendingList':[],'totalCash':'9.5','costList':[]}");
        ok("business/findSand", "{'sand':[{'n':1}],'totalSand':[{'name':'砂石毛利','value':'8.2'}]}");
        JingyingDailyActivity a = open(JingyingDailyActivity.class);
        waitFor(() -> "8.2".equals(text(page(a, JingyingDailyFragment.class, 0), R.id.tv_value1)));
        View day = page(a, JingyingDailyFragment.class, 0);
        View income = day.findViewById(R.id.mhb_in);
        // The total 12.5 shows as 12.5万, with one content child per income item.
        waitFor(() -> "12.5万".equals(text(income, com.pelterio.ksgj4.R.id.tv_num)));
        assertEquals("12.5万", text(income, com.pelterio.ksgj4.R.id.tv_num));
        assertEquals(2, ((ViewGroup) income.findViewById(R.id.ll_content)).getChildCount());
        assertEquals("砂石毛利", text(day, R.id.tv_name1));
        assertEquals("8.2", text(day, R.id.tv_value1));
        assertEquals(today("yyyy-MM-dd"), sent("business/findSand").params.get("startTime"));
        assertEquals("1", sent("business/findSand").params.get("type"));
        // The day tab sends type 1 to findSand and no findDayBuy request.
        assertNull(sent("business/findDayBuy"));

        // The month tab sends findDayBuy with no type, starting from the first of the month, and
        // findSand and findBuyOut with type 2; the test waits for findOther first.
        a.findViewById(R.id.month_lv).performClick();
        waitFor(() -> sent("business/findOther") != null);
        assertFalse(sent("business/findDayBuy").params.containsKey("type"));
        assertEquals(today("yyyy-MM") + "-01", sent("business/findDayBuy").params.get("startTime"));
        waitFor(() -> "2".equals(sent("business/findSand").params.get("type")));
        assertEquals("2", sent("business/findSand").params.get("type"));
        assertEquals("2", sent("business/findBuyOut").params.get("type"));

        // After recreation, the screen builds its day tab again and shows the same figure.
        JingyingDailyActivity turned = openTurned(JingyingDailyActivity.class);
        waitFor(() -> "8.2".equals(text(page(turned, JingyingDailyFragment.class, 0), R.id.tv_value1)));
        assertEquals("the turned screen shows its day tab again", "8.2", text(page(turned, JingyingDailyFragment.class, 0), R.id.tv_value1));
    }

    @Test
    public void job35SandReportShowsFeedBlocksAndOpensTheLedger() {
        ok("sand/getStoneFeed", "{'list':[{'name':'进料','value':'120'},{'name':'车次','value':'8'}]}");
        ShashiDailyActivity a = open(ShashiDailyActivity.class);
        // block_jin lists 进料 at row 0 and 车次 at row 1.
        waitFor(() -> block(page(a, ShashiDailyFragment.class, 0), R.id.block_jin, 1) != null);
        View day = page(a, ShashiDailyFragment.class, 0);
        View r = block(day, R.id.block_jin, 1);
        assertEquals("车次", text(r, R.id.name_tv));
        assertEquals("8", text(r, R.id.value_tv));
        assertEquals(today("yyyy-MM-dd"), sent("sand/getStoneFeed").params.get("startTime"));
        assertTrue(shown(day, R.id.ll_kc));
        day.findViewById(R.id.select_left_lv).performClick();
        assertFalse("the live stock block shows for yesterday", shown(day, R.id.ll_kc));
        day.findViewById(R.id.select_right_lv).performClick();
        assertTrue("the live stock block stays hidden back on today", shown(day, R.id.ll_kc));
        // The product-detail icon opens the ledger screen.
        day.findViewById(R.id.iv_product_detail).performClick();
        assertEquals(GuliaoAccountNewActivity.class.getName(), next(a));
    }

    @Test
    public void job36ConcreteReportPutsEachBusinessSalesInItsBlock() {
        // busiType 1 answers the concrete block and 2 the mortar block, so each block's first row
        // comes from its own reply.
        okBy("commercial/getSaleData", "busiType", "1", "{'list':[{'name':'商砼销量','value':'300'}]}", "2", "{'list':[{'name':'砂浆销量','value':'40'}]}");
        ShajiangDailyActivity a = open(ShajiangDailyActivity.class);
        waitFor(() -> block(page(a, ShajiangDailyFragment.class, 0), R.id.bl_shajiang, 0) != null
                && block(page(a, ShajiangDailyFragment.class, 0), R.id.bl_shangtong, 0) != null);
        View day = page(a, ShajiangDailyFragment.class, 0);
        assertEquals("商砼销量", text(block(day, R.id.bl_shangtong, 0), R.id.name_tv));
        assertEquals("40", text(block(day, R.id.bl_shajiang, 0), R.id.value_tv));
    }

    @Test
    public void job37RawStoneReportForTheMonthTab() {
        ok("original/getStoneExploit", "{'list':[{'name':'自采量','value':'5200'}]}");
        YuanshiDailyActivity a = open(YuanshiDailyActivity.class);
        waitFor(() -> sent("original/getStoneExploit") != null);
        // Counts the requests before switching, so the month tab's single extra request can be
        // checked.
        long before = count("original/getStoneExploit");
        a.findViewById(R.id.month_lv).performClick();
        // The month tab is page type 2; its request starts on the first of the month.
        waitFor(() -> block(page(a, YuanshiDailyFragment.class, 2), R.id.block_cai, 0) != null);
        assertEquals(before + 1, count("original/getStoneExploit"));
        assertEquals(today("yyyy-MM") + "-01", sent("original/getStoneExploit").params.get("startTime"));
        View r = block(page(a, YuanshiDailyFragment.class, 2), R.id.block_cai, 0);
        assertEquals("5200", text(r, R.id.value_tv));

        YuanshiDailyActivity turned = openTurned(YuanshiDailyActivity.class);
        waitFor(() -> block(page(turned, YuanshiDailyFragment.class, 0), R.id.block_cai, 0) != null);
        assertEquals("the turned screen shows its day tab again", "5200", text(block(page(turned, YuanshiDailyFragment.class, 0), R.id.block_cai, 0), R.id.value_tv));
    }

    @Test
    public void job38LedgerStopReasonIsEditedAndSent() {
        // One open period of 10 hours and one stop with an empty msg.
        ok(Api.GuliaoAccountDetailNewJJBUrl, "{'openDetails':[{'openCloseTime':'08:00-18:00','time':'10'}],'proData':[],"
                + "'stopDetails':[{'openCloseTime':'12:00-12:30','time':'0.5','msg':''}]}");
        ok(Api.ModifyReasonUrl, "{}");
        GuliaoAccountNewActivity a = open(GuliaoAccountNewActivity.class);
        waitFor(() -> page(a, GuliaoAccountNewFragment.class, 0) != null && row(page(a, GuliaoAccountNewFragment.class, 0).findViewById(R.id.rv_stop), 0) != null);
        View shift = page(a, GuliaoAccountNewFragment.class, 0);
        assertEquals("08:00-18:00", text(shift, R.id.tv_main_time));
        View r = row(shift.findViewById(R.id.rv_stop), 0);
        // An empty msg shows the prompt 请填写停机原因 in the row.
        assertEquals("请填写停机原因", text(r, R.id.tv_reason));
        r.findViewById(R.id.iv_edit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("12:00-12:30", ((TextView) dialog.findViewById(R.id.tv_time)).getText().toString());
        ((EditText) dialog.findViewById(R.id.et_reason)).setText(" 停电 ");
        dialog.findViewById(com.pelterio.ksgj4.R.id.tv_submit).performClick();
        assertFalse(dialog.isShowing());
        waitFor(() -> ShadowToast.showedToast("修改成功"));
        assertTrue(ShadowToast.showedToast("修改成功"));
        Request m = sent(Api.ModifyReasonUrl);
        assertEquals("12:00-12:30", m.params.get("openCloseTime"));
        assertEquals("停电", m.params.get("msg"));
        assertEquals("0", m.params.get("status"));
        assertEquals(today("yyyy-MM-dd"), m.params.get("dayTime"));
    }

    @Test
    public void job39SalesDetailListsRecordsAndSearches() {
        // One sale record, with totals of weight 35.5 and money 1200.5.
        ok(Api.ShashiSaleUrl, "{'totalWeight':35.5,'totalConst':1200.5,'details':{'totalRow':1,'totalPage':1,'list':[{'plate_num':'豫A12345',"
                + "'cus_name':'王五','pay_type':'现金','material_name':'石子','pass_weighing':35.5,'pay':1200.5,'settlement_time':'2024-06-01 09:00'}]}}");
        OfficeMingxiActivity a = open(OfficeMingxiActivity.class, "title", "砂石销售");
        waitFor(() -> "共1条记录".equals(text(a, R.id.list_count_tv)));
        Request r = sent(Api.ShashiSaleUrl);
        // The day range starts at today's midnight, and the first page is 1.
        assertEquals(today("yyyy-MM-dd") + " 00:00:00", r.params.get("startTime"));
        assertEquals("1", r.params.get("pageNumber"));
        assertEquals("合计金额:1200.5元", text(a, R.id.money_sum_tv));
        View row = row(a.findViewById(R.id.rclView), 0);
        assertEquals("购买方:王五", text(row, R.id.tv_12));
        assertEquals("石子", text(row, R.id.stone_name_tv));
        assertFalse(shown(row, R.id.tv_21));
        EditText search = a.findViewById(R.id.search_et);
        search.setText("豫A");
        // The search action sends the typed text as the search parameter.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> "豫A".equals(sent(Api.ShashiSaleUrl).params.get("search")));
        assertEquals("豫A", sent(Api.ShashiSaleUrl).params.get("search"));
    }

    @Test
    public void job40ProductionLedgerChartsEachBusiness() {
        // busiType 1 returns two rows, C30 and C40, and busiType 2 returns none. The concrete
        // chart is then 158 dp tall and the mortar chart 125 dp.
        okBy(Api.ShangtongShajiangProductUrl, "busiType", "1", "{'list':{'sand':[{'n':'C30'},{'n':'C40'}]}}", "2", "{'list':{'sand':[]}}");
        ProductAccountActivity a = open(ProductAccountActivity.class);
        WebView concrete = a.findViewById(R.id.clstWv), mortar = a.findViewById(R.id.clsjWv);
        waitFor(() -> concrete.getLayoutParams().height == AutoSizeUtils.dp2px(a, 158) && mortar.getLayoutParams().height == AutoSizeUtils.dp2px(a, 125));
        assertEquals(AutoSizeUtils.dp2px(a, 158), concrete.getLayoutParams().height);
        assertEquals(AutoSizeUtils.dp2px(a, 125), mortar.getLayoutParams().height);
        assertEquals(today("yyyy-MM-dd"), sent(Api.ShangtongShajiangProductUrl).params.get("startTime"));
        // The chart page loads first. After onPageFinished, the rows are passed in by script, and
        // that script contains C40.
        assertEquals("http://h5.chartserver.example/mergeTable", shadowOf(concrete).getLastLoadedUrl());
        shadowOf(concrete).getWebViewClient().onPageFinished(concrete, "http://h5.chartserver.example/mergeTable");
        assertTrue(shadowOf(concrete).getLastEvaluatedJavascript().contains("C40"));
    }

    @Test
    public void job41DailyRecordOpenedAgainLoadsTheShiftAndSendsAnEditedStopReasonOnce() {
        // Two shifts; the first listed runs 08:00 to 20:00, and getMainData answers only for its
        // startTime.
        ok("product/getChangeShiftDate", "{'list':[{'startTime':'2024-06-01 08:00:00','endTime':'2024-06-01 20:00:00','startEndTime':'06-01 白班'},"
                + "{'startTime':'2024-05-31 20:00:00','endTime':'2024-06-01 08:00:00','startEndTime':'05-31 夜班'}]}");
        okBy("product/getMainData", "startTime", "2024-06-01 08:00:00", "{'pro_num':350}");
        ok("product/getClassesUsers", "{'list':[{'name':'白班','userList':[{'user_name':'赵六'}]}]}");
        okBy("product/getOpenCloseList", "type", "0", "{'list':[{'openCloseTime':'08:00-12:00','totalHour':'4','closeNum':'1'}]}");
        ok("product/proCloseDetail", "{'list':[{'openCloseTime':'12:00-12:30','totalHour':'0.5','stopMsg':'','status':'0','dayTime':'2024-06-01',"
                + "'openCloseTimeQuery':'2024-06-01 12:00:00'}]}");
        ok(Api.ModifyReasonUrl, "{}");
        ProductDailyRecordActivity before = open(ProductDailyRecordActivity.class, "title", "生产日报");
        waitFor(() -> page(before, ProductDailyRecordFragment.class, 1) != null);
        before.onBackPressed(); // opened once before and left
        // Destroys the screen that was left, as Android would, before it is opened a second time.
        closeFinished();
        ProductDailyRecordActivity a = open(ProductDailyRecordActivity.class, "title", "生产日报");
        // pro_num 350 is shown as 350.0.
        waitFor(() -> "350.0".equals(text(page(a, ProductDailyRecordFragment.class, 0), R.id.tv_zhupo)));
        View shift = page(a, ProductDailyRecordFragment.class, 0);
        assertEquals("350.0", text(shift, R.id.tv_zhupo));
        assertEquals("06-01 白班", text(shift, R.id.time_tv));
        waitFor(() -> row(shift.findViewById(R.id.rv_people), 0) != null);
        assertEquals("白班", text(row(shift.findViewById(R.id.rv_people), 0), R.id.tv_class));
        // The class users are asked for up to the first shift's endTime.
        assertEquals("2024-06-01 20:00:00", sent("product/getClassesUsers").params.get("endTime"));

        View onOff = page(a, ProductDailyRecordFragment.class, 1);
        waitFor(() -> row(onOff.findViewById(R.id.rv_zhuji_oc), 0) != null);
        // Tapping tv_shop in the on/off row opens a dialog of stops, requested from today's
        // midnight.
        row(onOff.findViewById(R.id.rv_zhuji_oc), 0).findViewById(R.id.tv_shop).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(today("yyyy-MM-dd") + " 00:00:00", sent("product/proCloseDetail").params.get("startTime"));
        View stops = ShadowDialog.getLatestDialog().findViewById(com.pelterio.ksgj4.R.id.rv_stop);
        waitFor(() -> row(stops, 0) != null);
        View stop = row(stops, 0);
        // An empty stopMsg shows 未填写.
        assertEquals("未填写", text(stop, R.id.et_reason));
        // The first tap on tv_write sends nothing. The second sends the typed reason once, with
        // the stop's openCloseTimeQuery as openCloseTime and its dayTime.
        stop.findViewById(R.id.tv_write).performClick();
        ((EditText) stop.findViewById(R.id.et_reason)).setText("皮带跑偏");
        stop.findViewById(R.id.tv_write).performClick();
        waitFor(() -> sent(Api.ModifyReasonUrl) != null);
        Request m = sent(Api.ModifyReasonUrl);
        assertEquals("2024-06-01 12:00:00", m.params.get("openCloseTime"));
        assertEquals("皮带跑偏", m.params.get("msg"));
        assertEquals("2024-06-01", m.params.get("dayTime"));
        assertEquals(1, count(Api.ModifyReasonUrl));
    }
}
