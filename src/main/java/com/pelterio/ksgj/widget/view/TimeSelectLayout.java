/*
 * A selector bar that shows one of several layouts chosen by the integer mode in type and keeps
 * the chosen range in the strings startTime and endTime. Modes 0–2 step by day, week or month with
 * arrow buttons or pick from a popup: a calendar for days, a server-fetched list for weeks and
 * months. Mode 3 picks a custom start and end through CustomDatePicker, mode 4 only binds the time
 * text, and modes 5 and 6 step through a ShiftBean list. Results go out through
 * OnTimeChangeListener as start/end strings, or through OnShiftSelectListener as the chosen shift
 * entry, and setType/setRange rebind every view field by inflating afresh.
 */
package com.pelterio.ksgj.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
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
 * @Describe 日周月选择器
 */
public class TimeSelectLayout extends RelativeLayout {
    /**
     * Anchor for every popup; only setClick and setClick5 assign it, so modes 3 and 4 leave it
     * unset.
     */
    QMUILinearLayout timeLv;
    /**
     * timeTv is bound in modes 0–6 by their setClick methods; startTimeTv and endTimeTv are bound
     * only in mode 3, and the default branch of initView binds none of them.
     */
    TextView timeTv, startTimeTv, endTimeTv;
    //快捷选择日期按钮
    QMUILinearLayout quickSelectTimeLv;
    TextView quickSelectTimeTv;
    //是哪一种模式 0日 1周 2月
    private int type = 0;
    /**
     * Stored by initView so that setType can rebuild the layout without being handed a context.
     */
    private Context context;
    /**
     * Built anew by createWeekAndMonthPopup on each tap in week or month mode.
     */
    private QMUIPopup weekPopup;
    /**
     * Built anew on each tap in day mode; the confirm button inside its view dismisses it.
     */
    private QMUIPopup timePopup;
    /**
     * Shift list popup, cached across taps and dropped by setShiftBean so the next tap rebuilds it
     * for the new list.
     */
    private QMUIPopup qmuiPopup;
    /**
     * Set by initDatePicker and used by the month arrow buttons of the same calendar view.
     */
    private MonthCalendar datePicker;
    OnTimeChangeListener onTimeChangeListener;
    OnShiftSelectListener onShiftSelectListener;
    /**
     * Data source for shift modes 5 and 6; null or an empty list makes the arrows and the text tap
     * do nothing.
     */
    private ShiftBean shiftBean;
    /**
     * Counts from the end of the list, so the shown index is size - 1 - shiftBeanPosition; with 4
     * shifts, position 3 is index 0 and position 0 is index 3.
     */
    private int shiftBeanPosition = 0;
    @SuppressLint("UseCompatLoadingForDrawables")
    Drawable drawable = null;

    public TimeSelectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Mode comes from index 0 of the time_select_layout styleable, defaulting to 0 (day), and
        // must be read before initView, which branches on it.
        TypedArray typedAttributes = context.obtainStyledAttributes(attrs, R.styleable.time_select_layout);
        type = typedAttributes.getInt(0, 0);
        initView(context);
    }

    public TimeSelectLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Same attribute read as the two-argument constructor, so XML-inflated bars start in their
        // declared mode.
        TypedArray typedAttributes = context.obtainStyledAttributes(attrs, R.styleable.time_select_layout);
        type = typedAttributes.getInt(0, 0);
        initView(context);

    }

    /**
     * Code-created bars keep the default type 0 and start as a day selector.
     */
    public TimeSelectLayout(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Every constructor runs initView first, so context is already set when this rebuild uses it.
     */
    public void setType(int type) {
        this.type = type;
        initView(context);
    }

    private void initView(Context context) {
        // Clearing first keeps repeated calls from setType or setRange from stacking layouts.
        removeAllViews();
        View view = null;
        this.context = context;
        switch (type) {
            case 0://日选择
            case 1://周选择
            case 2://月选择
                view = View.inflate(context, R.layout.layout_date_select, null);
                setClick(view);
                break;
            case 3://自定义时间选择 + 快捷选择

                view = View.inflate(context, R.layout.layout_custom_time_select_with_quick, null);
                setClick3(view);

                break;
            case 4://自定义时间选择
                view = View.inflate(context, R.layout.layout_custom_time_select, null);
                setClick4(view);

                break;
            case 5://班次选择
                view = View.inflate(context, R.layout.layout_date_select, null);
                setClick5(view);
                break;
            case 6://班次选择（首页配色）
                view = View.inflate(context, R.layout.layout_date_select_homecolor, null);
                setClick5(view);
                break;
            default:
                view = View.inflate(context, R.layout.layout_date_select, null);
                break;
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A 15dp top padding is applied on each rebuild regardless of mode.
        setPadding(0, QMUIDisplayHelper.dp2px(context, 15), 0, 0);
        addView(view, layoutParams);
    }


    /**
     * Ignores an empty or null list after dropping the popup, so the old text stays; otherwise
     * shows index 0 and sets position to size - 1, which maps back to index 0 (5 shifts give
     * position 4). From there the right arrow reports "后面没有了".
     */
    public void setShiftBean(ShiftBean shiftBean) {
        this.shiftBean = shiftBean;
        if (qmuiPopup != null) {
            qmuiPopup.dismiss();
            qmuiPopup = null;
        }
        if (shiftBean == null || shiftBean.getList() == null || shiftBean.getList().size() <= 0) {
            return;
        }
        timeTv.setText(shiftBean.getList().get(0).getShowTime());
        shiftBeanPosition = shiftBean.getList().size() - 1;
    }

    /**
     * No null or range checks: shiftBean must hold a list containing position. The listener is not
     * notified and the popup adapter's selection is left unchanged.
     */
    public void setCurrent(int position) {
        timeTv.setText(shiftBean.getList().get(position).getShowTime());
        shiftBeanPosition = shiftBean.getList().size() - 1 - position;//由于传过来的position是下标 ，做个切换，保持一致
    }

    /**
     * Shift-mode wiring: arrows move shiftBeanPosition by one and convert it back to a list index,
     * and the text opens a list popup; each change reports the chosen entry to
     * onShiftSelectListener.
     */
    private void setClick5(View v) {
        QMUILinearLayout selectLeftLv = v.findViewById(R.id.select_left_lv);
        QMUILinearLayout selectRightLv = v.findViewById(R.id.select_right_lv);
        timeTv = v.findViewById(R.id.time_tv);
        timeLv = v.findViewById(R.id.time_lv);
        //上一个班次
        selectLeftLv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != shiftBean && null != shiftBean.getList() && shiftBean.getList().size() > 0) {
                    // Position 0 is the last list index, so the left arrow walks toward higher
                    // indices; with 4 shifts, position 3 (index 0) becomes 2 (index 1).
                    if (shiftBeanPosition > 0) {
                        shiftBeanPosition--;
                        int position = shiftBean.getList().size() - 1 - shiftBeanPosition;//由于传过来的position是下标 ，做个切换，保持一致
                        timeTv.setText(shiftBean.getList().get(position).getShowTime());
                        if (onShiftSelectListener != null) {
                            onShiftSelectListener.onShiftSelect(shiftBean.getList().get(position));
                        }
                    } else {
                        RxToast.showToast("前面没有了...");
                    }
                }
            }
        });
        //下一个班次
        selectRightLv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != shiftBean && null != shiftBean.getList() && shiftBean.getList().size() > 0) {
                    // The upper bound size - 1 corresponds to index 0, the entry setShiftBean
                    // shows first.
                    if (shiftBeanPosition < shiftBean.getList().size() - 1) {
                        shiftBeanPosition++;
                        int position = shiftBean.getList().size() - 1 - shiftBeanPosition;//由于传过来的position是下标 ，做个切换，保持一致
                        timeTv.setText(shiftBean.getList().get(position).getShowTime());
                        if (onShiftSelectListener != null) {
                            onShiftSelectListener.onShiftSelect(shiftBean.getList().get(position));
                        }
                    } else {
                        RxToast.showToast("后面没有了...");
                    }
                }
            }
        });
        //选择班次
        timeTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == shiftBean || null == shiftBean.getList() || shiftBean.getList().size() <= 0) {
                    return;
                }
                // A new adapter is built on every tap, but only the first one is given to the
                // popup; the popup and its item listener are reused until setShiftBean drops
                // them, so the next tap rebuilds them for the new bean list.
                ShiftSelectAdapter adapter = new ShiftSelectAdapter(context, shiftBean);
                if (qmuiPopup == null) {
                    qmuiPopup = QMUIPopups.listPopup(context,
                            QMUIDisplayHelper.dp2px(context, 230),
                            QMUIDisplayHelper.dp2px(context, 200),
                            adapter
                            , new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                    // Converts the list index back to the counted-from-end form;
                                    // with 4 shifts, tapping i = 1 stores position 2, which the
                                    // arrows turn back into index 1.
                                    shiftBeanPosition = shiftBean.getList().size() - 1 - i;//由于传过来的position是下标 ，做个切换，保持一致
                                    adapter.setSelectPosition(i);
                                    timeTv.setText(shiftBean.getList().get(i).getShowTime());
                                    if (onShiftSelectListener != null) {
                                        onShiftSelectListener.onShiftSelect(shiftBean.getList().get(i));
                                    }
                                    // Only dismissed, not cleared, so the next tap reuses this
                                    // popup and its adapter.
                                    qmuiPopup.dismiss();
                                }
                            })
                            .arrow(false)
                            .bgColor(R.drawable.selector_bg_color_white)
                            .dismissIfOutsideTouch(true)
                            .skinManager(QMUISkinManager.defaultInstance(getContext()))
                            .shadow(true)
                            .borderWidth(0)
                            .animStyle(3);
                    qmuiPopup.show(timeLv);
                } else {
                    qmuiPopup.show(timeLv);
                }
            }
        });
    }

    //type 0 1 2
    private void setClick(View v) {
        // Binds the shared click listener and seeds the range from the current date in the current
        // mode's format, replacing any earlier startTime and endTime.
        QMUILinearLayout selectLeftLv = v.findViewById(R.id.select_left_lv);
        QMUILinearLayout selectRightLv = v.findViewById(R.id.select_right_lv);
        timeTv = v.findViewById(R.id.time_tv);
        timeLv = v.findViewById(R.id.time_lv);
        selectLeftLv.setOnClickListener(onClickListener);
        selectRightLv.setOnClickListener(onClickListener);
        timeTv.setOnClickListener(onClickListener);


        switch (type) {
            case 0:
                startTime = RxTimeTool.getCurrentDateTime(AppConstant.timeFormatDay);
                timeTv.setText(startTime);
                break;
            case 1:
                startTime = MyTimeUtil.getFirstDayOfWeekNew(AppConstant.timeFormatWeek);
                endTime = MyTimeUtil.getLastDayOfWeekNew(AppConstant.timeFormatWeek);
                // Displays characters 5 through 10 of each week string joined by " ~ ", so
                // timeFormatWeek output must be at least 11 characters long.
                timeTv.setText(startTime.substring(5, 11) + " ~ " + endTime.substring(5, 11));
                // Starts the async fetch that fills appDateSelectBean; the week/month popup reads
                // that field, so it holds nothing until the reply arrives.
                getShowDateList(type);
                break;
            case 2:
                startTime = RxTimeTool.getCurrentDateTime(AppConstant.timeFormatMonth);
                // The month's end is derived from its start: parse the start, take the year and
                // the 1-based month (Calendar months start at 0), look up the day count, then
                // reformat "year.month.days" from yyyy.MM.dd into timeFormatWeek. For April,
                // Calendar gives 3, month becomes 4, and 30 days yield year + ".4.30";
                // SimpleDateFormat accepts single-digit fields for MM and dd when parsing.
                Date bigDate = RxTimeTool.string2Date(AppConstant.timeFormatMonth, startTime);
                Calendar calendarBig = Calendar.getInstance();
                calendarBig.setTime(bigDate);
                int year = calendarBig.get(Calendar.YEAR);
                int month = calendarBig.get(Calendar.MONTH) + 1;//起始月
                int days = RxTimeTool.getDaysByYearMonth(year, month);
                endTime = MyTimeUtil.changeTimeStr(calendarBig.get(Calendar.YEAR) + "." + (calendarBig.get(Calendar.MONTH) + 1) + "." + days, "yyyy.MM.dd", AppConstant.timeFormatWeek);
                timeTv.setText(startTime);
                getShowDateList(type);
                break;
        }

    }

    /**
     * 获取周/月可选日期列表
     */
    private void getShowDateList(int type) {
        // The request code is the reverse of the mode: type 1 (week) sends "2" and type 2 (month)
        // sends "1"; other types send an empty map.
        Map<String, Object> map = new HashMap<>();
        if (type == 1) {
            map.put("datetype", (type + 1)+"");
        }else if (type == 2)  {
            map.put("datetype", (type - 1)+"");
        }
        // Posts the map as a JSON body and delivers the reply through RxScheduler.Obs_io_main.
        RetrofitManager.getRetrofitManager().getApiService().getAppSelectTimes(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonBinder.toJsonStr(map)))
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Observer<Response<AppDateSelectBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<AppDateSelectBean> response) {
                        // Retrofit's body() is null on a non-2xx reply, so the field can be null
                        // after this.
                        appDateSelectBean = response.body();
                    }

                    // Errors leave appDateSelectBean as it was, which is null until some request
                    // succeeds.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Custom range mode: the start and end texts each open the picker, and the quick-select button
     * validates and reports the range. Defaults span the whole current day, built by appending
     * clock parts to the day-format string, and the quick-select check later parses them with
     * customTimeFormat.
     */
    private void setClick3(View v) {
        startTimeTv = v.findViewById(R.id.start_time_tv);
        endTimeTv = v.findViewById(R.id.end_time_tv);
        quickSelectTimeLv = v.findViewById(R.id.quick_select_time_lv);
        quickSelectTimeTv = v.findViewById(R.id.quick_select_time_tv);
        timeTv = v.findViewById(R.id.time_tv);
        startTimeTv.setOnClickListener(onClickListener);
        endTimeTv.setOnClickListener(onClickListener);
        quickSelectTimeLv.setOnClickListener(onClickListener);
        startTime = RxTimeTool.getCurrentDateTime(AppConstant.timeFormatDay) + " 00:00";
        endTime = RxTimeTool.getCurrentDateTime(AppConstant.timeFormatDay) + " 23:59";
        startTimeTv.setText(startTime);
        endTimeTv.setText(endTime);
    }

    /**
     * No listeners are attached in this mode; timeTv text is set only from outside, e.g. through
     * setJiaoJieBan.
     */
    private void setClick4(View v) {
        timeTv = v.findViewById(R.id.time_tv);
    }

    /**
     * Reached from timeTv taps in modes 0–2 only; modes 3–6 never route timeTv to the shared
     * listener, so the switch has no branch for them.
     */
    private void showTimeSelectPopu() {
        switch (type) {
            case 0://日选择
                // A new popup and a new calendar view are built on every tap. Outside touches do
                // not close it, so the confirm button is the way out.
                timePopup = QMUIPopups.popup(context,
                        QMUIDisplayHelper.dp2px(context, 310),
                        QMUIDisplayHelper.dp2px(context, 330))
                        .arrow(false)
                        .view(initDatePicker())
                        .dismissIfOutsideTouch(false)
                        .shadow(true)
                        .borderWidth(1)
                        .radius(0)
                        .animStyle(3);
                timePopup.show(timeLv);
                break;
            case 1:
            case 2:
                // Week and month share one list popup that branches on type inside its item
                // handler.
                createWeekAndMonthPopup();
                break;
        }

    }

    private void createWeekAndMonthPopup() {
        // A fresh adapter over whatever appDateSelectBean holds at tap time, so a list fetched
        // later shows up on the next tap.
        WeekAndMonthSelectAdapter adapter = new WeekAndMonthSelectAdapter(context, appDateSelectBean, type);
        weekPopup = QMUIPopups.listPopup(context,
                QMUIDisplayHelper.dp2px(context, 230),
                QMUIDisplayHelper.dp2px(context, 280),
                adapter
                , new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        adapter.setSelectPosition(i);
                        // Item i of the popup is item i of the server list; both strings arrive as
                        // "yyyy-MM-dd HH:mm:ss" and are reformatted below to the bar's own week or
                        // month format.
                        startTime = appDateSelectBean.getData().getList().get(i).getStartTime();
                        endTime = appDateSelectBean.getData().getList().get(i).getEndTime();
                        switch (type) {
                            case 1:
                                startTime = MyTimeUtil.changeTimeStr(startTime, "yyyy-MM-dd HH:mm:ss", AppConstant.timeFormatWeek);
                                endTime = MyTimeUtil.changeTimeStr(endTime, "yyyy-MM-dd HH:mm:ss", AppConstant.timeFormatWeek);
                                // Drops the first five characters of each reformatted string,
                                // unlike the arrows and setClick, which take only characters 5
                                // through 10.
                                timeTv.setText(startTime.substring(5, startTime.length()) + " ~ " + endTime.substring(5, endTime.length()));
                                break;
                            case 2:
                                // For months only the start from the server is kept; the end is
                                // rederived as the month's last day, as in setClick.
                                startTime = MyTimeUtil.changeTimeStr(startTime, "yyyy-MM-dd HH:mm:ss", AppConstant.timeFormatMonth);
                                Date bigDate = RxTimeTool.string2Date(AppConstant.timeFormatMonth, startTime);
                                Calendar calendarBig = Calendar.getInstance();
                                calendarBig.setTime(bigDate);
                                int year = calendarBig.get(Calendar.YEAR);
                                int month = calendarBig.get(Calendar.MONTH) + 1;//起始月
                                int days = RxTimeTool.getDaysByYearMonth(year, month);
                                endTime = MyTimeUtil.changeTimeStr(calendarBig.get(Calendar.YEAR) + "." + (calendarBig.get(Calendar.MONTH) + 1) + "." + days, "yyyy.MM.dd", AppConstant.timeFormatWeek);
                                timeTv.setText(startTime);
                                break;
                        }
                        if (onTimeChangeListener != null) {
                            onTimeChangeListener.onTimeChange(startTime, endTime);
                        }
                        // Outside touches do not close this popup, so choosing an item is what
                        // dismisses it.
                        weekPopup.dismiss();
                    }
                })
                .arrow(false)
                .bgColor(R.drawable.selector_bg_color_white)
                .dismissIfOutsideTouch(false)
                .skinManager(QMUISkinManager.defaultInstance(getContext()))
                .shadow(true)
                .borderWidth(0)
                .animStyle(3);
        weekPopup.show(timeLv);
    }

    /**
     * 初始化 自定义日期选择器
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private View initDatePicker() {
        // Builds the day-mode calendar view: arrows page months, tapping a day updates startTime
        // and timeTv, and the confirm button reports startTime with an empty end.
        View v = View.inflate(context, R.layout.layout_date_picker, null);
        QMUILinearLayout sureIv = v.findViewById(R.id.sure_lv);
        TextView leftMonthTv = v.findViewById(R.id.left_month_tv);
        TextView monthTv = v.findViewById(R.id.month_tv);
        TextView rightMonthTv = v.findViewById(R.id.right_month_tv);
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
        sureIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTimeChangeListener != null) {
                    // Day mode has no end, so listeners get "" as endTime from this button.
                    onTimeChangeListener.onTimeChange(startTime, "");
                }
                // timePopup is the popup showTimeSelectPopu built around this very view, so it is
                // set by the time the button can be tapped.
                timePopup.dismiss();
            }
        });
        datePicker = v.findViewById(com.pelterio.ksgj4.R.id.calendar_white);
        drawable = context.getDrawable(R.drawable.bg_content_white);
        datePicker.setCalendarBackground(new CalendarBackground() {
            @Override
            public Drawable getBackgroundDrawable(LocalDate localDate, int pivotDate, int state) {
                return drawable;
            }
        });
        datePicker.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior dateChangeBehavior) {
                if (localDate == null) {
                    return;
                }
                // Joda's LocalDate.toDate gives that day's midnight in the default zone, so today
                // passes and any later day is rejected, leaving startTime, the month label and
                // timeTv unchanged.
                if (RxTimeTool.date2Milliseconds(localDate.toDate()) > RxTimeTool.getCurTimeMills()) {
                    RxToast.showToast("查询不能大于当天时间");
                    return;
                }
                monthTv.setText(year + "年" + month + "月");
                // Builds startTime without zero padding while timeTv uses LocalDate's padded ISO
                // text with '-' replaced by '.'; for the 5th of March startTime ends in ".3.5" and
                // timeTv in ".03.05".
                startTime = year + "." + month + "." + localDate.getDayOfMonth();
                timeTv.setText(localDate.toString().replace("-", "."));
            }
        });
        // Registers the inflated view with the default skin manager so it follows skin changes.
        QMUISkinManager.defaultInstance(context).register(v);
        return v;
    }

    /**
     * One listener serves every view wired in modes 0–3, dispatching on the clicked view's id.
     */
    OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.select_left_lv://当前选择时间前一天、前一周 或者 前一月
                    changeTime(-1, timeTv);
                    break;
                case R.id.select_right_lv://当前选择时间后一天、后一周 或者 后一月
                    changeTime(1, timeTv);
                    break;
                case R.id.time_tv:
                    showTimeSelectPopu();
                    break;
                case R.id.start_time_tv:
                    tag = 0;
                    selectTimeDialog();
                    break;
                case R.id.end_time_tv:
                    tag = 1;
                    selectTimeDialog();
                    break;
                case R.id.quick_select_time_lv:
                    // startTime and endTime start as "" rather than null, so isEmpty is safe
                    // before any pick.
                    if (startTime.isEmpty()) {
                        RxToast.showToast("请选择开始时间");
                        return;
                    }
                    if (endTime.isEmpty()) {
                        RxToast.showToast("请选择结束时间");
                        return;
                    }
                    // Both ends are parsed with customTimeFormat, the same pattern the picker
                    // callback formats with; equal times give 0 and are rejected, so the end must
                    // be strictly later.
                    if ((RxTimeTool.string2Milliseconds(endTime, new SimpleDateFormat(AppConstant.customTimeFormat)) - RxTimeTool.string2Milliseconds(startTime, new SimpleDateFormat(AppConstant.customTimeFormat))) <= 0) {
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
    /**
     * start time end  time tag 事件的触发
     * 0  start
     * 1  end
     */
    private int tag = 0;
    /**
     * Shared by every mode, with a format that depends on the mode; exposed through the getters
     * and passed to onTimeChangeListener.
     */
    private String startTime = "", endTime = "";
    /**
     * 日期选择弹窗
     */
    private CustomDatePicker mTimerPicker;

    private void selectTimeDialog() {
        Calendar instance = Calendar.getInstance();
        int years = instance.get(Calendar.YEAR);
        int months = instance.get(Calendar.MONTH);
        int days = instance.get(Calendar.DAY_OF_MONTH);
        if (mTimerPicker == null) {
            // The selectable range runs from the fixed start string to the current time at
            // creation, and that upper bound stays as it was on later taps because the picker is
            // reused.
            mTimerPicker = new CustomDatePicker(getContext(), new CustomDatePicker.Callback() {

                @Override
                public void onTimeSelected(long timestamp) {

                    // Formats the chosen timestamp with customTimeFormat, matching the parse in
                    // the quick-select check.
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
                        default:
                            break;
                    }

                    // Each pick reports both ends straight away; start/end order is checked only
                    // when the quick-select button is pressed.
                    if (onTimeChangeListener != null) {
                        onTimeChangeListener.onTimeChange(startTime, endTime);
                    }
                }
            }, RxTimeTool.string2Milliseconds("2017.01.01 08:00", new SimpleDateFormat(AppConstant.customTimeFormat)), RxTimeTool.getCurTimeMills());
            mTimerPicker.setCancelable(true);
            //显示时和分
            mTimerPicker.setCanShowPreciseTime(true);
            //不允许循环滚动
            mTimerPicker.setScrollLoop(false);
            //允许滚动动画
            mTimerPicker.setCanShowAnim(true);
            //显示日期时间格式
            mTimerPicker.show(AppConstant.customTimeFormat);
            //默认选中当前时间
            mTimerPicker.setSelectedTime(RxTimeTool.getCurTimeMills(), true);
        } else {
            //显示日期时间格式
            mTimerPicker.show(AppConstant.customTimeFormat);
            //默认选中当前时间
            mTimerPicker.setSelectedTime(RxTimeTool.getCurTimeMills(), true);
        }


    }

    /**
     * isGo is +1 or -1 from the arrows. A step is accepted only if the new start does not lie
     * after now; a rejected step shows a toast and returns before the listener is called.
     */
    private void changeTime(int isGo, TextView view) {

        switch (type) {
            case 0://日历
                // Day mode moves only startTime; endTime keeps its current value.
                String time = MyTimeUtil.getDateYesterdayOrTomorrow(startTime, isGo, AppConstant.timeFormatDay);
                if ((RxTimeTool.string2Milliseconds(time, new SimpleDateFormat(AppConstant.timeFormatDay))) <= RxTimeTool.getCurTimeMills()) {
                    startTime = time;
                    view.setText(time);
                } else {
                    RxToast.showToast("查询不能大于当天时间");
                    return;
                }
                break;
            case 1://周历
                // Weeks move by seven days, so isGo = -1 shifts both ends by -7.
                int dayCount = isGo > 0 ? 7 : -7;
                String timeWeek = MyTimeUtil.getDateYesterdayOrTomorrow(startTime, dayCount, AppConstant.timeFormatWeek);
                if ((RxTimeTool.string2Milliseconds(timeWeek, new SimpleDateFormat(AppConstant.timeFormatWeek))) <= RxTimeTool.getCurTimeMills()) {
                    // The candidate computed above is recomputed and both ends shift by the same
                    // count, so the range keeps its length.
                    startTime = MyTimeUtil.getDateYesterdayOrTomorrow(startTime, dayCount, AppConstant.timeFormatWeek);
                    endTime = MyTimeUtil.getDateYesterdayOrTomorrow(endTime, dayCount, AppConstant.timeFormatWeek);

                    // The shifted start is parsed a second time with timeFormatDay before the text
                    // is updated; after this return startTime and endTime already hold the shifted
                    // values.
                    if ((RxTimeTool.string2Milliseconds(startTime, new SimpleDateFormat(AppConstant.timeFormatDay))) > RxTimeTool.getCurTimeMills()) {
                        RxToast.showToast("查询不能大于当天时间");
                        return;
                    }
                    view.setText(startTime.substring(5, 11) + " ~ " + endTime.substring(5, 11));
                } else {
                    RxToast.showToast("查询不能大于当天时间");
                    return;
                }
                break;
            case 2:
                // getDateMonthStart gives the start of the neighbouring month; the end is then
                // rederived as its last day, as in setClick.
                String timeMonth = MyTimeUtil.getDateMonthStart(startTime, isGo, AppConstant.timeFormatMonth);
                if ((RxTimeTool.string2Milliseconds(timeMonth, new SimpleDateFormat(AppConstant.timeFormatMonth))) <= RxTimeTool.getCurTimeMills()) {
                    startTime = MyTimeUtil.getDateMonthStart(startTime, isGo, AppConstant.timeFormatMonth);
                } else {
                    RxToast.showToast("查询不能大于当天时间");
                    return;
                }
                Date bigDate = RxTimeTool.string2Date(AppConstant.timeFormatMonth, startTime);
                Calendar calendarBig = Calendar.getInstance();
                calendarBig.setTime(bigDate);
                int year = calendarBig.get(Calendar.YEAR);
                int month = calendarBig.get(Calendar.MONTH) + 1;//起始月
                int days = RxTimeTool.getDaysByYearMonth(year, month);
                endTime = MyTimeUtil.changeTimeStr(calendarBig.get(Calendar.YEAR) + "." + (calendarBig.get(Calendar.MONTH) + 1) + "." + days, "yyyy.MM.dd", AppConstant.timeFormatWeek);
                view.setText(startTime);
                break;
        }

        //日历要立即回调
        if (onTimeChangeListener != null) {
            onTimeChangeListener.onTimeChange(startTime, endTime);
        }
    }

    public void setOnTimeChangeListener(OnTimeChangeListener onTimeChangeListener) {
        this.onTimeChangeListener = onTimeChangeListener;
    }

    /**
     * Null is ignored; otherwise timeTv must already be bound by the current mode's layout.
     */
    public void setJiaoJieBan(JiaoJieBanBean jiaoJieBanBean) {
        if (jiaoJieBanBean == null) {
            return;
        }
        timeTv.setText(jiaoJieBanBean.getShow_time());
    }

    public interface OnTimeChangeListener {
        /**
         * endTime is "" when the day calendar's confirm button fires, and the strings use the
         * current mode's format.
         */
        void onTimeChange(String startTime, String endTime);
    }

    /**
     * Shows a range another screen handed on in this bar's own formats (day, week or month as the
     * arrows set them, custom as customTimeFormat) and steps from it; returns the mode it takes,
     * the current one when no range was handed on.
     */
    public int setRange(String start, String end) {
        if (start == null || end == null) {
            return type;
        }
        // Mode is guessed from the start string: a ':' means custom (3), "日" means week (1), "月"
        // means month (2), anything else day (0). setType must run before the assignments below
        // because its setClick seeds default times that would otherwise replace the given ones;
        // for week and month it also starts a new list fetch.
        setType(start.contains(":") ? 3 : start.contains("日") ? 1 : start.contains("月") ? 2 : 0);
        startTime = start;
        endTime = end;
        if (type == 3) {
            startTimeTv.setText(start);
            endTimeTv.setText(end);
        } else {
            // Week text uses characters 5 through 10 of each end, as setClick does, so week
            // strings must be at least 11 characters long; other modes show start alone.
            timeTv.setText(type == 1 ? start.substring(5, 11) + " ~ " + end.substring(5, 11) : start);
        }
        return type;
    }

    public String getStartTime() {
        // Format depends on the mode; in day mode it is the unpadded calendar form after a
        // calendar pick.
        return startTime;
    }

    public String getEndTime() {
        // Empty in day mode until an arrow step or setRange supplies a value.
        return endTime;
    }

    public void setOnShiftSelectListener(OnShiftSelectListener onShiftSelectListener) {
        this.onShiftSelectListener = onShiftSelectListener;
    }

    public interface OnShiftSelectListener {
        /**
         * Receives the list entry, not its index, from arrows and popup alike.
         */
        void onShiftSelect(ShiftBean.ListBean info);
    }

    /**
     * 周/月可选时间数据
     */
    private AppDateSelectBean appDateSelectBean = null;
}
