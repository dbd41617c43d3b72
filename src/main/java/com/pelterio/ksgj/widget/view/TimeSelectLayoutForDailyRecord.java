/*
 * A compound date and period selector built on RelativeLayout, whose integer type picks the
 * inflated layout and which click handlers get wired. Day, week and month modes (0 to 2) step the
 * period with left and right arrows, or pick one from a calendar or server-supplied list popup.
 * Mode 3 edits a start and end time through a wheel picker, and modes 5 and 6 walk a ShiftBean
 * list. All modes share the startTime and endTime strings and the timeTv label, and report changes
 * through OnTimeChangeListener or OnShiftSelectListener. Calling setType rebuilds the whole view,
 * so listeners and shift data keep working but the displayed state resets.
 */
package com.pelterio.ksgj.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.necer.calendar.BaseCalendar;
import com.necer.calendar.MonthCalendar;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.CalendarBackground;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import com.vondear.rxtool.RxTimeTool;
import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.R;
import com.pelterio.ksgj.adapter.ShiftSelectAdapter;
import com.pelterio.ksgj.adapter.WeekAndMonthSelectAdapter;
import com.pelterio.ksgj.base.AppConstant;
import com.pelterio.ksgj.bean.AppDateSelectBean;
import com.pelterio.ksgj.bean.JiaoJieBanBean;
import com.pelterio.ksgj.bean.ShiftBean;
import com.pelterio.ksgj.net.RetrofitManager;
import com.pelterio.ksgj.net.RxScheduler;
import com.pelterio.ksgj.util.GsonBinder;
import com.pelterio.ksgj.util.MyTimeUtil;
import com.pelterio.ksgj.widget.datepicker.CustomDatePicker;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.joda.time.LocalDate;

import retrofit2.Response;

/**
 * The view holds one active mode at a time. Every handler reads the current type field, so the
 * same method can behave differently depending on which mode inflated the layout.
 */
public class TimeSelectLayoutForDailyRecord extends RelativeLayout {

    private Context context;
    /**
     * Mode selector, read from the first styleable attribute or set through setType. The values
     * handled are 0 to 6, and any other value inflates a plain layout without wiring any clicks.
     */
    private int type = 0;

    TextView timeTv;
    /**
     * Anchor view under which every popup in this class is shown. It is only assigned in the modes
     * that go through setClick or setClick5.
     */
    QMUILinearLayout timeLv;
    TextView startTimeTv;
    TextView endTimeTv;
    QMUILinearLayout quickSelectTimeLv;
    TextView quickSelectTimeTv;


    /**
     * Calendar popup for day mode. A new one is built on each tap of the label.
     */
    private QMUIPopup timePopup;
    /**
     * Shift list popup. It is cached between taps and cleared by setShiftBean so the next tap
     * rebuilds it with the new list.
     */
    private QMUIPopup qmuiPopup;
    private MonthCalendar datePicker;
    /**
     * Week or month list popup, rebuilt on every tap so it always uses the latest
     * appDateSelectBean.
     */
    private QMUIPopup weekPopup;


    public TimeSelectLayoutForDailyRecord(Context context) {
        super(context);
        initView(context);
    }

    public TimeSelectLayoutForDailyRecord(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 0 of the time_select_layout styleable is read as the mode, with 0 (day selection)
        // as the default.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.time_select_layout);
        type = a.getInt(0, 0);
        initView(context);
    }

    public TimeSelectLayoutForDailyRecord(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.time_select_layout);
        type = a.getInt(0, 0);
        initView(context);
    }


    /**
     * Switching mode rebuilds the children immediately, and the new layout's setClick method
     * resets startTime and endTime.
     */
    public void setType(int type) {
        this.type = type;
        initView(context);
    }

    /**
     * Inflates the mode's layout and binds its views. removeAllViews runs first so that repeated
     * calls from setType replace the old content instead of stacking it.
     */
    private void initView(Context context) {
        this.removeAllViews();
        this.context = context;

        View view;
        switch (type) {
            // Modes 0, 1 and 2 share one layout and one wiring method, and setClick then branches
            // on type to set the initial period.
            case 0://日期选择
                view = View.inflate(context, R.layout.layout_date_select_for_dailyrecord, null);
                setClick(view);
                break;
            case 1://周期选择
                view = View.inflate(context, R.layout.layout_date_select_for_dailyrecord, null);
                setClick(view);
                break;
            case 2://月份选择
                view = View.inflate(context, R.layout.layout_date_select_for_dailyrecord, null);
                setClick(view);
                break;
            case 3://自定义时间选择带界面
                view = View.inflate(context, R.layout.layout_custom_time_select_with_quick, null);
                setClick3(view);
                break;
            case 4://自定义时间选择
                view = View.inflate(context, R.layout.layout_custom_time_select, null);
                setClick4(view);
                break;
            case 5://班次选择
                view = View.inflate(context, R.layout.layout_date_select_for_dailyrecord, null);
                setClick5(view);
                break;
            // Modes 5 and 6 run the same shift logic and differ only in the inflated layout.
            case 6://班次选择
                view = View.inflate(context, R.layout.layout_date_select_homecolor, null);
                setClick5(view);
                break;
            // No handler is wired here, and timeTv stays whatever an earlier mode assigned.
            default:
                view = View.inflate(context, R.layout.layout_date_select, null);
                break;
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A 15dp top padding is applied on every rebuild, whatever the mode.
        this.setPadding(0, QMUIDisplayHelper.dp2px(context, 15), 0, 0);
        addView(view, params);
    }

    private ShiftBean shiftBean = null;
    /**
     * Reversed index into the shift list: the displayed item is at list index size - 1 -
     * shiftBeanPosition. With 3 shifts, position 2 shows item 0, and position 0 shows item 2.
     */
    private int shiftBeanPosition = 0;

    /**
     * Dismisses and drops any cached shift popup so the next tap builds one with the new list. It
     * then shows the first item and sets the position to size - 1, which maps back to index 0.
     */
    public void setShiftBean(ShiftBean shiftBean) {
        this.shiftBean = shiftBean;
        if (qmuiPopup != null) {
            qmuiPopup.dismiss();
            qmuiPopup = null;
        }
        if (shiftBean != null && shiftBean.getList() != null && shiftBean.getList().size() > 0) {
            timeTv.setText(shiftBean.getList().get(0).getShowTime());
            shiftBeanPosition = shiftBean.getList().size() - 1;
        }

    }

    /**
     * Takes a plain list index and stores its reversed form. With 5 shifts, current 1 shows item 1
     * and sets the position to 3. It needs setShiftBean to have supplied a list containing that
     * index first.
     */
    public void setCurrent(int current) {
        timeTv.setText(shiftBean.getList().get(current).getShowTime());
        shiftBeanPosition = shiftBean.getList().size() - 1 - current;
    }

    /**
     * Wires shift mode. The arrows move shiftBeanPosition by one and the label opens a list popup,
     * and each successful change shows the item's time and notifies onShiftSelectListener.
     */
    private void setClick5(View view) {
        QMUILinearLayout selectLeftLv = view.findViewById(R.id.select_left_lv);
        QMUILinearLayout selectRightLv = view.findViewById(R.id.select_right_lv);
        timeTv = view.findViewById(R.id.time_tv);
        timeLv = view.findViewById(R.id.time_lv);

        selectLeftLv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a non-empty shift list has been set.
                if (shiftBean == null || shiftBean.getList() == null || shiftBean.getList().size() <= 0) {
                    return;
                }
                // At position 0 the last list item is already shown, so the left arrow stops with
                // a toast.
                if (shiftBeanPosition <= 0) {
                    RxToast.showToast("前面没有了...");
                    return;
                }
                // Decrementing the position moves to a higher list index. With 3 shifts, position
                // 2 becomes 1 and item 1 is shown.
                shiftBeanPosition--;
                timeTv.setText(shiftBean.getList().get(shiftBean.getList().size() - 1 - shiftBeanPosition).getShowTime());
                if (onShiftSelectListener != null) {
                    onShiftSelectListener.onShiftSelect(shiftBean.getList().get(shiftBean.getList().size() - 1 - shiftBeanPosition));
                }
            }
        });
        selectRightLv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shiftBean == null || shiftBean.getList() == null || shiftBean.getList().size() <= 0) {
                    return;
                }
                // At size - 1 the first list item is shown, so the right arrow cannot go further.
                if (shiftBeanPosition >= shiftBean.getList().size() - 1) {
                    RxToast.showToast("后面没有了...");
                    return;
                }
                // Incrementing the position moves toward list index 0.
                shiftBeanPosition++;
                timeTv.setText(shiftBean.getList().get(shiftBean.getList().size() - 1 - shiftBeanPosition).getShowTime());
                if (onShiftSelectListener != null) {
                    onShiftSelectListener.onShiftSelect(shiftBean.getList().get(shiftBean.getList().size() - 1 - shiftBeanPosition));
                }
            }
        });


        timeTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shiftBean == null || shiftBean.getList() == null || shiftBean.getList().size() <= 0) {
                    return;
                }
                
                // The popup is built on the first tap after the shift data is set and reused
                // afterwards. This adapter is only attached on that build.
                final ShiftSelectAdapter adapter = new ShiftSelectAdapter(context, shiftBean);
                if (qmuiPopup == null) {
                    qmuiPopup = QMUIPopups.listPopup(context,
                            QMUIDisplayHelper.dp2px(context, 230),
                            QMUIDisplayHelper.dp2px(context, 200),
                            adapter,
                            new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                    // The tapped row i is a plain list index, so it is converted
                                    // to the reversed position to keep the arrow buttons in step.
                                    // With 4 shifts, row 1 gives position 2.
                                    shiftBeanPosition =  shiftBean.getList().size() - 1 - i;
                                    adapter.setSelectPosition(i);
                                    timeTv.setText(shiftBean.getList().get(i).getShowTime());
                                    if (onShiftSelectListener != null) {
                                        onShiftSelectListener.onShiftSelect(shiftBean.getList().get(i));
                                    }
                                    // The popup is dismissed but kept, and the next tap re-shows
                                    // the same instance.
                                    qmuiPopup.dismiss();
                                }
                            })
                            .arrow(false)
                            .bgColor(R.drawable.selector_bg_color_white)
                            .dismissIfOutsideTouch(true)
                            .skinManager(QMUISkinManager.defaultInstance(getContext()))
                            .shadow(true)
                            .borderWidth(0)
                            .animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);

                    qmuiPopup.show(timeLv);
                } else {
                    qmuiPopup.show(timeLv);
                }

            }
        });
    }


    /**
     * Binds the arrow buttons and label of the day, week and month modes to the shared
     * onClickListener. It then seeds startTime and endTime with the current period and shows it.
     */
    private void setClick(View view) {
        QMUILinearLayout selectLeftLv = view.findViewById(R.id.select_left_lv);
        QMUILinearLayout selectRightLv = view.findViewById(R.id.select_right_lv);
        timeTv = view.findViewById(R.id.time_tv);
        timeLv = view.findViewById(R.id.time_lv);

        selectLeftLv.setOnClickListener(onClickListener);
        selectRightLv.setOnClickListener(onClickListener);
        timeTv.setOnClickListener(onClickListener);

        switch (type) {
            case 0:
                // Day mode starts on today and leaves endTime as it was.
                startTime = RxTimeTool.getCurrentDateTime(AppConstant.timeFormatDay);
                timeTv.setText(startTime);
                break;
            case 1:
                startTime = MyTimeUtil.getFirstDayOfWeekNew(AppConstant.timeFormatWeek);//获取这周第一天
                endTime = MyTimeUtil.getLastDayOfWeekNew(AppConstant.timeFormatWeek);//获取这周最后一天

                // Shows characters 5 to 10 of each week boundary string joined by " ~ ". It then
                // requests the selectable week list from the server for the popup.
                timeTv.setText(startTime.substring(5, 11) + " ~ " + endTime.substring(5, 11));
                getShowDateList(type);
                break;
            case 2:
                startTime = RxTimeTool.getCurrentDateTime(AppConstant.timeFormatMonth);
                Date dateTwo = RxTimeTool.string2Date(AppConstant.timeFormatMonth, startTime);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(dateTwo);
                // Calendar.MONTH is zero-based, so 1 is added before asking for the month's day
                // count. For February 2024 this gives 29, so endTime is built from "2024.2.29".
                int days = RxTimeTool.getDaysByYearMonth(calendar.get(Calendar.YEAR), (calendar.get(Calendar.MONTH) + 1));
                endTime = MyTimeUtil.changeTimeStr(calendar.get(Calendar.YEAR) + "." + (calendar.get(Calendar.MONTH) + 1) + "." + days, "yyyy.MM.dd", AppConstant.timeFormatWeek);
                timeTv.setText(startTime);
                getShowDateList(type);
                break;
        }


    }

    /**
     * Last server response for the week and month list, read later by createWeekAndMonthPopup. It
     * stays null until the request succeeds.
     */
    private AppDateSelectBean appDateSelectBean = null;

    /**
     * Posts a JSON body whose datetype is "2" for week mode and "1" for month mode. Any other type
     * sends an empty map.
     */
    private void getShowDateList(int type) {
        Map<String, String> map = new HashMap<>();
        if (type == 1) {
            map.put("datetype", (type + 1) + "");
        } else if (type == 2) {
            map.put("datetype", (type - 1) + "");
        }

        RetrofitManager.getRetrofitManager().getApiService()
                .getAppSelectTimes(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonBinder.toJsonStr(map)))
                .compose(RxScheduler.<Response<AppDateSelectBean>>Obs_io_main())
                .subscribe(new Observer<Response<AppDateSelectBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<AppDateSelectBean> appDateSelectBeanResponse) {
                        // Only the response body is kept. Errors and empty completions leave the
                        // previous value in place.
                        appDateSelectBean = appDateSelectBeanResponse.body();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Wires the custom range mode. Start and end open the wheel picker, and the quick select row
     * confirms the range. Both ends default to the whole current day, from 00:00 to 23:59.
     */
    private void setClick3(View view) {
        startTimeTv = view.findViewById(R.id.start_time_tv);
        endTimeTv = view.findViewById(R.id.end_time_tv);
        quickSelectTimeLv = view.findViewById(R.id.quick_select_time_lv);
        quickSelectTimeTv = view.findViewById(R.id.quick_select_time_tv);
        timeTv = view.findViewById(R.id.time_tv);

        startTimeTv.setOnClickListener(onClickListener);
        endTimeTv.setOnClickListener(onClickListener);
        quickSelectTimeLv.setOnClickListener(onClickListener);
        startTime = RxTimeTool.getCurrentDateTime(AppConstant.timeFormatDay) + " 00:00";
        endTime = RxTimeTool.getCurrentDateTime(AppConstant.timeFormatDay) + " 23:59";
        startTimeTv.setText(startTime);
        endTimeTv.setText(endTime);

    }

    /**
     * Only the label is bound in this mode, and no click handlers are attached.
     */
    private void setClick4(View view) {
        timeTv = view.findViewById(R.id.time_tv);

    }

    /**
     * Opens the picker matching the mode. Day mode gets a calendar popup that closes only through
     * its confirm button, because outside touches are ignored. Week and month modes get the list
     * popup.
     */
    private void showTimeSelectPopu() {
        switch (type) {
            case 0:
                timePopup = QMUIPopups.popup(context, QMUIDisplayHelper.dp2px(context, 310), QMUIDisplayHelper.dp2px(context, 330))
                        .arrow(false)
                        .view(initDatePicker())
                        .dismissIfOutsideTouch(false)
                        .shadow(true)
                        .borderWidth(1)
                        .radius(0)
                        .animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
                timePopup.show(timeLv);
                break;
            case 1:
            case 2:
                createWeekAndMonthPopup();
                break;

        }
    }


    /**
     * Builds the calendar content for day mode. The month arrows page the MonthCalendar, and the
     * confirm button reports startTime with an empty end time.
     */
    private View initDatePicker() {
        View view = View.inflate(context, R.layout.layout_date_picker, null);
        QMUILinearLayout sureLv = view.findViewById(R.id.sure_lv);
        TextView leftMonthTv = view.findViewById(R.id.left_month_tv);
        TextView monthTv = view.findViewById(R.id.month_tv);
        TextView rightMonthTv = view.findViewById(R.id.right_month_tv);

        leftMonthTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                datePicker.toLastPager();
            }
        });
        rightMonthTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                datePicker.toNextPager();
            }
        });
        sureLv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTimeChangeListener != null) {
                    // The end time is passed as an empty string because day mode covers a single
                    // date.
                    onTimeChangeListener.onTimeChange(startTime, "");
                }
                timePopup.dismiss();
            }
        });


        datePicker = view.findViewById(com.pelterio.ksgj4.R.id.calendar_white);

        drawable = context.getDrawable(R.drawable.bg_content_white);
        // Every date cell is drawn over the same white drawable, whatever the date or page.
        datePicker.setCalendarBackground(new CalendarBackground() {

            @Override
            public Drawable getBackgroundDrawable(LocalDate date, int currPagerPosition, int selectPagerPosition) {
                return drawable;
            }
        });

        datePicker.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior dateChangeBehavior) {
                // Dates later than now are rejected with a toast and the previous selection is
                // kept. Today passes because toDate() yields midnight, which is not later than the
                // current time.
                if (localDate != null) {

                    long mills = RxTimeTool.date2Milliseconds(localDate.toDate());
                    if (mills > RxTimeTool.getCurTimeMills()) {
                        RxToast.showToast("填写不能大于当天时间");
                    } else {
                        monthTv.setText(year + "年" + month + "月");
                        // startTime is built without zero padding, for example 2024.3.5. The label
                        // instead shows the ISO date with dots, so 2024-03-05 becomes 2024.03.05.
                        startTime = (year + "." + month + "." + localDate.getDayOfMonth());
                        timeTv.setText(localDate.toString().replace("-", "."));
                    }
                }


            }
        });
        // Registers the inflated view with the default skin manager so it follows the app's skin.
        QMUISkinManager.defaultInstance(context).register(view);
        return view;
    }


    /**
     * Shared background returned for every calendar cell, loaded in initDatePicker.
     */
    Drawable drawable = null;

    /**
     * Lists the periods from the last server response. It needs appDateSelectBean to have arrived,
     * since both the adapter and the click handler read it.
     */
    private void createWeekAndMonthPopup() {

        final WeekAndMonthSelectAdapter adapter = new WeekAndMonthSelectAdapter(context, appDateSelectBean, type);
        weekPopup = QMUIPopups.listPopup(context,
                QMUIDisplayHelper.dp2px(context, 230),
                QMUIDisplayHelper.dp2px(context, 280),
                adapter,
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        adapter.setSelectPosition(i);
                        // The server gives times as yyyy-MM-dd HH:mm:ss, and they are converted
                        // below to the formats this view uses.
                        startTime = appDateSelectBean.getData().getList().get(i).getStartTime();
                        endTime = appDateSelectBean.getData().getList().get(i).getEndTime();
                        switch (type) {
                            case 1://周

                                startTime = MyTimeUtil.changeTimeStr(startTime, "yyyy-MM-dd HH:mm:ss", AppConstant.timeFormatWeek);
                                endTime = MyTimeUtil.changeTimeStr(endTime, "yyyy-MM-dd HH:mm:ss", AppConstant.timeFormatWeek);
                                // Week labels show each boundary from character 5 to the end,
                                // joined by " ~ ".
                                timeTv.setText(startTime.substring(5, startTime.length()) + " ~ " + endTime.substring(5, endTime.length()));
                                break;
                            case 2://月
                                // For months only the start is taken from the server. The end is
                                // recomputed as the last day of that month, the same way as
                                // setClick does.
                                startTime = MyTimeUtil.changeTimeStr(startTime, "yyyy-MM-dd HH:mm:ss", AppConstant.timeFormatMonth);
                                Date dateTwo = RxTimeTool.string2Date(AppConstant.timeFormatMonth, startTime);
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(dateTwo);
                                int days = RxTimeTool.getDaysByYearMonth(calendar.get(Calendar.YEAR), (calendar.get(Calendar.MONTH) + 1));
                                String dateStr = calendar.get(Calendar.YEAR) + "." + (calendar.get(Calendar.MONTH) + 1) + "." + days;
                                endTime = MyTimeUtil.changeTimeStr(dateStr, "yyyy.MM.dd", AppConstant.timeFormatWeek);
                                timeTv.setText(startTime);

                                break;
                        }

                        // The listener is notified only after both times are converted, then the
                        // popup closes.
                        if (onTimeChangeListener != null) {
                            onTimeChangeListener.onTimeChange(startTime, endTime);
                        }
                        weekPopup.dismiss();
                    }
                })
                .arrow(false)
                .bgColor(R.drawable.selector_bg_color_white)
                .dismissIfOutsideTouch(false)
                .skinManager(QMUISkinManager.defaultInstance(getContext()))
                .shadow(true)
                .borderWidth(0)
                .animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
        weekPopup.show(timeLv);
    }


    /**
     * Single click handler shared by the controls of modes 0 to 3, dispatched by view id. Each
     * mode binds only its own views, so only the matching cases fire.
     */
    OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.time_tv:
                    showTimeSelectPopu();
                    break;
                case R.id.select_left_lv:
                    changeTime(-1, timeTv);
                    break;
                case R.id.select_right_lv:
                    changeTime(1, timeTv);
                    break;

                case R.id.start_time_tv:
                    // tag records which field the picker callback should update: 0 for the start
                    // time and 1 for the end time.
                    tag = 0;
                    selectTimeDialog();
                    break;
                case R.id.end_time_tv:
                    tag = 1;
                    selectTimeDialog();
                    break;

                case R.id.quick_select_time_lv:
                    // The confirm path checks that both ends are set and that the end is strictly
                    // later than the start before notifying the listener.
                    if (startTime.isEmpty()) {
                        RxToast.showToast("请选择开始时间");
                        return;
                    }
                    if (endTime.isEmpty()) {
                        RxToast.showToast("请选择结束时间");
                        return;
                    }
                    // Both times are parsed with customTimeFormat and subtracted. An equal or
                    // earlier end gives an interval of 0 or less and is refused.
                    long interval = RxTimeTool.string2Milliseconds(endTime, new SimpleDateFormat(AppConstant.customTimeFormat)) - RxTimeTool.string2Milliseconds(startTime, new SimpleDateFormat(AppConstant.customTimeFormat));
                    if (interval <= 0) {
                        RxToast.showToast("请确保结束时间大于开始时间");
                        return;
                    }
                    if (onTimeChangeListener != null) {
                        onTimeChangeListener.onTimeChange(startTime, endTime);
                    }


                    break;
            }
        }
    };


    private CustomDatePicker mTimerPicker;
    private int tag = 0;  //0 开始时间  1 结束时间

    /**
     * Opens the wheel picker for whichever field tag names, and each selection updates that field
     * and reports the pair.
     */
    private void selectTimeDialog() {

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);


        // The picker is created once and reused, so its selectable range from 2017.01.01 08:00 up
        // to the current time is fixed when it is first built.
        if (mTimerPicker == null) {
            mTimerPicker = new CustomDatePicker(getContext(), new CustomDatePicker.Callback() {
                @Override
                public void onTimeSelected(long timestamp) {
                    // The chosen timestamp is formatted with customTimeFormat, the same format the
                    // quick select check parses.
                    String time = RxTimeTool.milliseconds2String(timestamp, new SimpleDateFormat(AppConstant.customTimeFormat));
                    switch (tag) {
                        case 0:
                            startTime = time;
                            startTimeTv.setText(time);
                            break;
                        case 1:
                            endTime = time;
                            endTimeTv.setText(time);
                            break;
                    }
                    if (onTimeChangeListener != null) {
                        onTimeChangeListener.onTimeChange(startTime, endTime);
                    }

                }

            }, RxTimeTool.string2Milliseconds("2017.01.01 08:00",
                    new SimpleDateFormat(AppConstant.customTimeFormat)), RxTimeTool
                    .getCurTimeMills());
            mTimerPicker.setCancelable(true);
            mTimerPicker.setCanShowPreciseTime(true);
            mTimerPicker.setScrollLoop(false);
            mTimerPicker.setCanShowAnim(true);
            mTimerPicker.show(AppConstant.customTimeFormat);
            // Each opening preselects the current time instead of the field's previous value.
            mTimerPicker.setSelectedTime(RxTimeTool.getCurTimeMills(), true);

        } else {
            mTimerPicker.show(AppConstant.customTimeFormat);
            mTimerPicker.setSelectedTime(RxTimeTool.getCurTimeMills(), true);

        }

    }

    /**
     * Steps the period by one unit in the direction of position (-1 or +1), refusing any step
     * whose new start lies after now. A refused step returns early, so the listener is only
     * notified after a successful move.
     */
    private void changeTime(int position, TextView timeTv) {
        switch (type) {
            case 0:
                // Day mode: today plus one is later than now and is refused, while earlier days
                // pass.
                String nextItem = MyTimeUtil.getDateYesterdayOrTomorrow(startTime, position, AppConstant.timeFormatDay);
                long time = RxTimeTool.string2Milliseconds(nextItem, new SimpleDateFormat(AppConstant.timeFormatDay));
                if (time > RxTimeTool.getCurTimeMills()) {
                    RxToast.showToast("填写不能大于当天时间");
                    return;
                }
                startTime = nextItem;
                timeTv.setText(nextItem);
                break;
            case 1:
                // Week mode turns the direction into a 7-day shift applied to both start and end.
                int positionNew = position > 0 ? 7 : -7;
                long timeNew = RxTimeTool.string2Milliseconds(MyTimeUtil.getDateYesterdayOrTomorrow(startTime, positionNew, AppConstant.timeFormatWeek), new SimpleDateFormat(AppConstant.timeFormatWeek));

                if (timeNew > RxTimeTool.getCurTimeMills()) {
                    RxToast.showToast("填写不能大于当天时间");
                    return;
                }
                startTime = MyTimeUtil.getDateYesterdayOrTomorrow(startTime, positionNew, AppConstant.timeFormatWeek);
                endTime = MyTimeUtil.getDateYesterdayOrTomorrow(endTime, positionNew, AppConstant.timeFormatWeek);

                long timeEnd = RxTimeTool.string2Milliseconds(startTime, new SimpleDateFormat(AppConstant.timeFormatDay));
                if (timeEnd > RxTimeTool.getCurTimeMills()) {
                    RxToast.showToast("填写不能大于当天时间");
                    return;
                }
                timeTv.setText(startTime.substring(5, 11) + " ~ " + endTime.substring(5, 11));

                break;
            case 2:
                // Month mode moves the start by one month, then rebuilds the end as that month's
                // last day. Moving back from March 2024 gives February with 29 days.
                long timeMonth = RxTimeTool.string2Milliseconds(MyTimeUtil.getDateMonthStart(startTime, position, AppConstant.timeFormatMonth), new SimpleDateFormat(AppConstant.timeFormatMonth));
                if (timeMonth > RxTimeTool.getCurTimeMills()) {
                    RxToast.showToast("填写不能大于当天时间");
                    return;
                }
                startTime = MyTimeUtil.getDateMonthStart(startTime, position, AppConstant.timeFormatMonth);
                Date dateTwo = RxTimeTool.string2Date(AppConstant.timeFormatMonth, startTime);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(dateTwo);
                int days = RxTimeTool.getDaysByYearMonth(calendar.get(Calendar.YEAR), (calendar.get(Calendar.MONTH) + 1));
                String dateStr = calendar.get(Calendar.YEAR) + "." + (calendar.get(Calendar.MONTH) + 1) + "." + days;
                endTime = MyTimeUtil.changeTimeStr(dateStr, "yyyy.MM.dd", AppConstant.timeFormatWeek);
                timeTv.setText(startTime);

                break;
        }
        if (onTimeChangeListener != null) {
            onTimeChangeListener.onTimeChange(startTime, endTime);
        }
    }


    /**
     * Receives start and end strings whenever a period or range changes.
     */
    OnTimeChangeListener onTimeChangeListener;

    public void setOnTimeChangeListener(OnTimeChangeListener onTimeChangeListener) {
        this.onTimeChangeListener = onTimeChangeListener;
    }

    public interface OnTimeChangeListener {
        void onTimeChange(String startTime, String endTime);
    }

    /**
     * Despite the comment, the string's format depends on the mode: day, week, month or custom
     * formats are all stored here.
     */
    private String startTime = "";//年.月.日
    private String endTime = "";//年.月.日


    /**
     * Shows the handover record's display time. A null record is ignored.
     */
    public void setJiaoJieBan(JiaoJieBanBean jiaoJieBanBean) {
        if (jiaoJieBanBean == null) {
            return;
        }
        timeTv.setText(jiaoJieBanBean.getShow_time());
    }

    /**
     * Converts the stored start from the day format into yyyy-MM-dd.
     */
    public String getStartTime() {
        return MyTimeUtil.changeTimeStr(startTime, AppConstant.timeFormatDay, "yyyy-MM-dd");
    }

    /**
     * Converts the stored end using the same day format as getStartTime.
     */
    public String getEndTime() {
        return MyTimeUtil.changeTimeStr(endTime, AppConstant.timeFormatDay, "yyyy-MM-dd");
    }


    /**
     * Receives the chosen shift item from the arrows or the list popup in modes 5 and 6.
     */
    OnShiftSelectListener onShiftSelectListener;

    public void setOnShiftSelectListener(OnShiftSelectListener onShiftSelectListener) {
        this.onShiftSelectListener = onShiftSelectListener;
    }

    public interface OnShiftSelectListener {
        void onShiftSelect(ShiftBean.ListBean shiftBean);
    }


}
