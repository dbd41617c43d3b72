/*
 * These Robolectric tests cover SideBar, CustomDatePicker, TableLayout and TitleGoldTabLayout
 * inside a bare activity. Every listener appends to the shared got list, so each assertion checks
 * both what was reported and in what order. Views are measured and laid out by hand at exact
 * sizes, so touch positions map to known items.
 */
package com.pelterio.ksgj.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.pelterio.ksgj.R;
import com.pelterio.ksgj.bean.TableBean;
import com.pelterio.ksgj.widget.datepicker.CustomDatePicker;
import com.pelterio.ksgj.widget.view.SideBar;
import com.pelterio.ksgj.widget.view.TableLayout;
import com.pelterio.ksgj.widget.view.TitleGoldTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Custom views whose rules the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final List<Object> got = new ArrayList<>();

    /**
     * EXACTLY specs force the view to exactly width by height, whatever it would ask for itself.
     */
    private static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    private void touch(View view, int action, float y) {
        // Arguments are down time, event time, action, x, y and meta state. x = 5 sits inside the
        // 30 px bar.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 5, y, 0));
    }

    @Test
    public void sideBarReportsTheLetterUnderTheFingerAndHidesItsHintOnRelease() {
        SideBar sideBar = new SideBar(activity, null);
        TextView hint = new TextView(activity);
        sideBar.setTextView(hint);
        sideBar.setOnTouchingLetterChangedListener(got::add);
        // 270 px split evenly over A to Z plus "#" gives 10 px per letter. That fits y 25 falling
        // in index 2, C, and y 265 in index 26, "#".
        layout(sideBar, 30, 270);
        touch(sideBar, MotionEvent.ACTION_DOWN, 25);
        // y 28 is still inside C, and got shows no second C, so only a change of letter is
        // reported.
        touch(sideBar, MotionEvent.ACTION_MOVE, 28);
        touch(sideBar, MotionEvent.ACTION_MOVE, 265);
        assertEquals(Arrays.asList("C", "#"), got);
        assertEquals("#", hint.getText().toString());
        touch(sideBar, MotionEvent.ACTION_UP, 265);
        assertEquals(View.INVISIBLE, hint.getVisibility());
    }

    @Test
    public void datePickerKeepsTheChoiceWithinItsRange() throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        long end = format.parse("2020.03.15 10:30").getTime();
        CustomDatePicker picker = new CustomDatePicker(activity, got::add, format.parse("2017.01.01 08:00").getTime(), end);
        picker.setCanShowPreciseTime(true);
        picker.show("yyyy.MM.dd HH:mm");
        // The requested time lies past the end of the range, so the picker moves the choice back
        // to the end.
        picker.setSelectedTime(format.parse("2021.06.01 00:00").getTime(), true);
        NumberPicker year = picker.findViewById(R.id.dpv_year), month = picker.findViewById(R.id.dpv_month);
        // With the end year 2020 selected, the month wheel's maximum drops to 2, matching a range
        // that stops in March.
        assertEquals(Arrays.asList(2017, 2020, 2), Arrays.asList(year.getMinValue(), year.getMaxValue(), month.getMaxValue()));
        assertEquals("2020.03.15 10:30", ((TextView) picker.findViewById(R.id.tv_title)).getText().toString());
        picker.findViewById(R.id.tv_confirm).performClick();
        // Confirm reports the clamped choice as epoch millis, equal to end.
        assertEquals(Arrays.asList((Object) end), got);
    }

    @Test
    public void tableValueRowsStartWithTheHeader() {
        List<TableBean> rows = new ArrayList<>();
        for (String name : new String[]{"供应商", "甲矿", "乙矿"}) {
            TableBean bean = new TableBean();
            bean.setStr1(name);
            rows.add(bean);
        }
        TableLayout table = new TableLayout(activity, null);
        // "供应商" is the first bean and the first row, so the header text leads the value rows.
        table.setDataAndSpan("自采", rows, 4);
        // Attaching the table to the activity before layout lets its rows be built and measured.
        activity.setContentView(table);
        layout(table, 1080, 1920);
        List<String> heads = new ArrayList<>();
        for (View row : table.getValueList()) {
            heads.add(((TextView) row.findViewById(R.id.tv_head)).getText().toString());
        }
        assertEquals(Arrays.asList("供应商", "甲矿", "乙矿"), heads);
    }

    @Test
    public void goldTabSelectsTheTappedTabAndReportsItsIndex() {
        TitleGoldTabLayout tabs = new TitleGoldTabLayout(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.tab_items, "日,周,月").build());
        tabs.setOnItemSelectListener(got::add);
        // Clicking the third child reports index 2 and moves the selection off the first tab.
        tabs.getChildAt(2).performClick();
        assertEquals(Arrays.asList((Object) 2), got);
        assertEquals("月", ((TextView) tabs.getChildAt(2).findViewById(R.id.item_tv)).getText().toString());
        assertEquals(Arrays.asList(false, true), Arrays.asList(tabs.getChildAt(0).isSelected(), tabs.getChildAt(2).isSelected()));
    }
}
