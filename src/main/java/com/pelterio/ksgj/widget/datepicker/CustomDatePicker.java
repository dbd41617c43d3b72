/*
 * Shows number wheels for year, month, day, hour and minute that all edit one shared Calendar,
 * selected, and keep it between beginTime and endTime. Each wheel change writes its field into
 * selected and calls refresh, which clamps the time, rebuilds every wheel's range and value, and
 * updates the title. Wheel ranges are set only by refresh, so show(pattern) or setSelectedTime
 * must run before the wheels are used. Confirm dismisses the dialog and then passes selected's
 * milliseconds to the Callback; cancel only dismisses.
 */
package com.pelterio.ksgj.widget.datepicker;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.pelterio.ksgj.R;
import com.pelterio.ksgj.base.BaseDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 日期时间选择弹窗：年、月、日(、时、分)滚轮，只能选开始与结束时间之间的时刻，点确定回调所选时间戳
 */
public class CustomDatePicker extends BaseDialog {
    /**
     * Wheel i edits FIELDS[i]. The view ids in the constructor and the index checks in the
     * listeners rely on this order: 1 is month, 2 is day, and 3 and 4 are hour and minute.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
    private final Calendar selected = Calendar.getInstance();
    private final long beginTime, endTime;
    private final TextView titleTv;
    private SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm");
    /**
     * Only refresh reads this, so a change made through setScrollLoop takes effect at the next
     * refresh.
     */
    private boolean scrollLoop = true;

    public CustomDatePicker(Context context, final Callback callback, long beginTimestamp, long endTimestamp) {
        super(context);
        beginTime = beginTimestamp;
        endTime = endTimestamp;
        View view = View.inflate(context, R.layout.dialog_date_picker, null);
        titleTv = view.findViewById(R.id.tv_title);
        int[] ids = {R.id.dpv_year, R.id.dpv_month, R.id.dpv_day, R.id.dpv_hour, R.id.dpv_minute};
        for (int i = 0; i < ids.length; i++) {
            final int index = i;
            pickers[i] = view.findViewById(ids[i]);
            pickers[i].setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    // Calendar months start at 0, so the month wheel shows value plus one; for
                    // example, 0 is shown as "01". Every wheel is padded to two digits.
                    return String.format("%02d", index == 1 ? value + 1 : value);
                }
            });
            pickers[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    // 换年/月时日数不超过该月天数
                    int day = selected.get(Calendar.DAY_OF_MONTH);
                    // The day is set to 1 before the new field is written so that a lenient
                    // Calendar cannot roll over. Without this, day 31 moved into a 30-day month
                    // would land in the next month.
                    selected.set(Calendar.DAY_OF_MONTH, 1);
                    selected.set(FIELDS[index], newVal);
                    // When the day wheel itself changed, newVal is already the day. For the other
                    // wheels the old day comes back, capped to the new month's length, so 31
                    // becomes 30.
                    if (index != 2) {
                        selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    }
                    refresh();
                }
            });
        }
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callback.onTimeSelected(selected.getTimeInMillis());
            }
        });
        setContentView(view);
        // The hour and minute wheels start hidden, but refresh still gives them ranges and values.
        setCanShowPreciseTime(false);
    }

    /**
     * 所选时间先限定在范围内；每个滚轮的取值范围在更高位都等于开始(结束)时间时收窄到开始(结束)时间的值
     */
    private void refresh() {
        // Clamping comes first, so the wheel ranges below are built from a time inside the range.
        selected.setTimeInMillis(Math.max(beginTime, Math.min(endTime, selected.getTimeInMillis())));
        Calendar begin = Calendar.getInstance(), end = Calendar.getInstance();
        begin.setTimeInMillis(beginTime);
        end.setTimeInMillis(endTime);
        // Example: the begin day is 15, and selected is day 20 of the begin year and month. The
        // day wheel then runs from 15 to the month's last day. Because 20 is not 15, atBegin turns
        // false and the hour wheel opens to its full range.
        boolean atBegin = true, atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i], value = selected.get(field);
            pickers[i].setMinValue(atBegin ? begin.get(field) : selected.getActualMinimum(field));
            pickers[i].setMaxValue(atEnd ? end.get(field) : selected.getActualMaximum(field));
            // The value is set after both bounds so that it falls inside the new range.
            pickers[i].setValue(value);
            pickers[i].setWrapSelectorWheel(scrollLoop);
            atBegin = atBegin && value == begin.get(field);
            atEnd = atEnd && value == end.get(field);
        }
        titleTv.setText(format.format(selected.getTime()));
    }

    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        pickers[3].setVisibility(canShowPreciseTime ? View.VISIBLE : View.GONE);
        pickers[4].setVisibility(canShowPreciseTime ? View.VISIBLE : View.GONE);
    }

    public void setScrollLoop(boolean canLoop) {
        scrollLoop = canLoop;
    }

    public void setCanShowAnim(boolean canShowAnim) {
        // Passing 0 removes the window animation.
        getWindow().setWindowAnimations(canShowAnim ? android.R.style.Animation_Dialog : 0);
    }

    /**
     * @param dateFormatPattern 标题显示所选时间的格式
     */
    public void show(String dateFormatPattern) {
        // The new pattern applies to this refresh and to every later one.
        format = new SimpleDateFormat(dateFormatPattern);
        refresh();
        show();
    }

    public void setSelectedTime(long timestamp, boolean showAnim) {
        // A timestamp outside the range is clamped by refresh.
        selected.setTimeInMillis(timestamp);
        refresh();
    }

    public interface Callback {
        void onTimeSelected(long timestamp);
    }
}
