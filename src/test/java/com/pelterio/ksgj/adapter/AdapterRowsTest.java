/*
 * Binds list adapters to beans parsed from short JSON, lays each list out in a plain Robolectric
 * activity, and checks the texts, visibility, colours, icons and child clicks of single rows. The
 * JSON is written with single quotes and converted before parsing. Child clicks are recorded into
 * clicks as pairs of view id and position.
 */
package com.pelterio.ksgj.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.pelterio.ksgj.R;
import com.pelterio.ksgj.bean.HomeAttentionBean;
import com.pelterio.ksgj.bean.MessageBean;
import com.pelterio.ksgj.bean.OfficeMingxiBean;
import com.pelterio.ksgj.bean.ProductDailyRecordZhujiOCBean;
import com.pelterio.ksgj.bean.SortModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Adapters bound from server beans in a laid-out list, as their screens use them. */
@RunWith(RobolectricTestRunner.class)
public class AdapterRowsTest {
    /**
     * JUnit creates a new instance for each test, so every test gets its own activity and an empty
     * clicks list.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    /**
     * Holds the view id and adapter position of each child click, in order. It keeps growing
     * across all the lists shown in one test.
     */
    private final List<Object> clicks = new ArrayList<>();

    private <T> List<T> beans(String json, Class<T[]> type) {
        // Every single quote becomes a double quote, so the data itself cannot contain an
        // apostrophe. The parsed array is copied into an ArrayList, which, unlike Arrays.asList,
        // can grow.
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(json.replace('\'', '"'), type)));
    }

    private RecyclerView show(BaseQuickAdapter<?, ?> adapter) {
        adapter.setOnItemChildClickListener((a, view, position) -> clicks.addAll(Arrays.asList(view.getId(), position)));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // A 6000 px tall viewport lays out every row, so getChildAt(i) reaches each row without
        // scrolling. Each call replaces the activity's content view.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Only VISIBLE counts as shown; INVISIBLE and GONE both count as hidden.
     */
    private static boolean shown(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void contactsShowTheLetterOnTheFirstOfEachSectionBelowTheHeader() {
        // The beans carry section letters, and a header view is added so that the rows start below
        // it.
        ContactAdapter adapter = new ContactAdapter(R.layout.phone_constacts_item, beans("[{'user_name':'安小明','name':'生产部','sortLetters':'A'},"
                + "{'user_name':'艾琳','name':'财务部','sortLetters':'A'},{'user_name':'白','name':'销售部','sortLetters':'B'}]", SortModel[].class));
        adapter.addHeaderView(new View(activity));
        RecyclerView list = show(adapter);
        // The header is child 0, so the three beans are children 1 to 3.
        View first = list.getChildAt(1), second = list.getChildAt(2), third = list.getChildAt(3);
        assertEquals("A", text(first, R.id.catalog));
        // A three-character name shows its last two characters, while the two- and one-character
        // names below are shown whole.
        assertEquals("小明", text(first, R.id.icon));
        assertEquals("生产部", text(first, R.id.tv_org));
        // The second row has the same letter as the first, so its catalog is hidden; the letter
        // appears only on the first row of each section.
        assertFalse(shown(second, R.id.catalog));
        assertEquals("艾琳", text(second, R.id.icon));
        assertEquals("B", text(third, R.id.catalog));
        assertEquals("白", text(third, R.id.icon));
        third.findViewById(R.id.ll_constact).performClick();
        // The click on child 3 reports position 2, because the header is not counted in the data
        // position.
        assertEquals(Arrays.asList(R.id.ll_constact, 2), clicks);
    }

    @Test
    public void mingxiRowsFollowTheScreenTitle() {
        String json = "[{'tare_weight':12.5,'gross_weight':42.5,'buckle_tonnage':0.5,'plate_num':'冀A12345','supplier_name':'石场',"
                + "'inwarehouse_time':'2024-05-01 08:00','settlement_time':'2024-05-02 09:00','pass_weighing':29.5,'cost':1180.0,'pay':2360.0,"
                + "'buy_type':1,'busi_type':2,'contract_name':'合同一','building_name':'一号楼','material_name':'C30'}]";
        // The same bean is bound under two screen titles. Under "原石明细" the row shows tare weight,
        // supplier, pass weighing in tons, cost and the buy_type label, and it hides tv_32.
        View stone = show(new OfficeMingxiAdapter(R.layout.item_sale_record, beans(json, OfficeMingxiBean.DetailsBean.ListBean[].class), "原石明细")).getChildAt(0);
        assertEquals("皮重:12.5吨", text(stone, R.id.tv_11));
        assertEquals("供应商:石场", text(stone, R.id.tv_22));
        assertEquals("29.5吨", text(stone, R.id.ton_tv));
        assertEquals("￥1180.0", text(stone, R.id.money_tv));
        assertEquals("自采", text(stone, R.id.stone_name_tv));
        assertFalse(shown(stone, R.id.tv_32));
        // Under "商砼销售" the row shows the building, the material grade, pay as the amount and the
        // busi_type label, and it hides tv_21.
        View concrete = show(new OfficeMingxiAdapter(R.layout.item_sale_record, beans(json, OfficeMingxiBean.DetailsBean.ListBean[].class), "商砼销售")).getChildAt(0);
        assertEquals("工程:一号楼", text(concrete, R.id.tv_13));
        assertEquals("标号：C30", text(concrete, R.id.tv_32));
        assertEquals("￥2360.0", text(concrete, R.id.money_tv));
        assertEquals("砂浆", text(concrete, R.id.stone_name_tv));
        assertFalse(shown(concrete, R.id.tv_21));
    }

    @Test
    public void followedDevicesShowRunStateAndOnlyTheReadingsTheyHave() {
        RecyclerView list = show(new HomeAttentionDeviceAdapter(R.layout.item_device_attention, beans("[{'device_name':'颚破','switch_change':'1','the_temperature':'NO','the_current':'35A'},"
                + "{'device_name':'圆锥破','switch_change':'0','the_temperature':'62℃','the_current':'NO'}]", HomeAttentionBean.ListBean[].class)));
        // switch_change "1" gives the running text, colour and icon, and "0" gives the stopped
        // ones.
        View running = list.getChildAt(0), stopped = list.getChildAt(1);
        assertEquals("颚破", text(running, R.id.tv_name));
        assertEquals("运行", text(running, R.id.tv_run));
        assertEquals(Color.parseColor("#333333"), ((TextView) running.findViewById(R.id.tv_run)).getCurrentTextColor());
        assertEquals(R.mipmap.icon_home_device_run, shadowOf(((ImageView) running.findViewById(R.id.iv_run)).getDrawable()).getCreatedFromResId());
        // A reading of "NO" hides its whole group: the temperature group for the first device and
        // the current group for the second.
        assertFalse(shown(running, R.id.ll_wendu));
        assertEquals("35A", text(running, R.id.tv_dianliu));
        assertEquals("未运行", text(stopped, R.id.tv_run));
        assertEquals(R.mipmap.icon_home_device_norun, shadowOf(((ImageView) stopped.findViewById(R.id.iv_run)).getDrawable()).getCreatedFromResId());
        assertEquals("62℃", text(stopped, R.id.tv_wendu));
        assertFalse(shown(stopped, R.id.ll_dianliu));
    }

    @Test
    public void mainMachineRowsOfferStopDetailsOnlyWhenItStopped() {
        RecyclerView list = show(new ProductDailyRecordOCAdapter(R.layout.item_product_daliyredord_oc, beans("[{'openCloseTime':'08:00-12:00','totalHour':'4','closeNum':'0','mainProNumOneHour':'120','totalEle':'800','tonEle':'1.6'},"
                + "{'openCloseTime':'13:00-18:00','totalHour':'5','closeNum':'2','mainProNumOneHour':'110','totalEle':'900','tonEle':'1.7'}]", ProductDailyRecordZhujiOCBean.ListBean[].class), 0));
        // closeNum "0" hides the stop-detail button tv_shop, while "2" shows it.
        View calm = list.getChildAt(0), stopped = list.getChildAt(1);
        assertEquals("开停机信息", text(calm, R.id.tv_title));
        assertEquals("平均时产/吨：120", text(calm, R.id.tv_product_ava));
        assertEquals("吨耗电/度：1.6", text(calm, R.id.tv_power_avg));
        assertEquals("运行时长/时：4", text(calm, R.id.tv_run_time));
        assertFalse(shown(calm, R.id.tv_shop));
        assertEquals("停机次数：2", text(stopped, R.id.tv_stop_num));
        assertTrue(shown(stopped, R.id.tv_shop));
        stopped.findViewById(R.id.tv_shop).performClick();
        // There is no header here, so the second row reports position 1.
        assertEquals(Arrays.asList(R.id.tv_shop, 1), clicks);
    }

    @Test
    public void messageTypesShowTheirIconAndCappedUnreadCount() {
        RecyclerView list = show(new MessageAdapter(R.layout.item_message, beans("[{'type':1,'type_txt':'设备提醒','messageNum':'120','last_message':'颚破温度过高','time':'10:20'},"
                + "{'type':2,'type_txt':'系统公告','messageNum':'0','last_message':'系统升级','time':'09:00'}]", MessageBean.ListBean[].class)));
        View device = list.getChildAt(0), notice = list.getChildAt(1);
        assertEquals("设备提醒", text(device, R.id.tv_title));
        // An unread count of 120 is capped and shown as "99+".
        assertEquals("99+", text(device, R.id.tv_msg_count));
        assertEquals("颚破温度过高", text(device, R.id.tv_content));
        // Each message type picks its own icon: type 1 here and type 2 two lines below.
        assertEquals(R.mipmap.icon_sbtx, shadowOf(((ImageView) device.findViewById(R.id.iv_icon)).getDrawable()).getCreatedFromResId());
        // A count of "0" makes the badge INVISIBLE rather than GONE, so the badge keeps its space
        // in the row.
        assertEquals(View.INVISIBLE, notice.findViewById(R.id.tv_msg_count).getVisibility());
        assertEquals(R.mipmap.icon_xtgg, shadowOf(((ImageView) notice.findViewById(R.id.iv_icon)).getDrawable()).getCreatedFromResId());
    }
}
