/*
 * Shows a date, date-range or shift selector whose mode is an integer `type`, set from the XML
 * attribute or from setType. initView inflates one layout per mode and wires its clicks. Day, week
 * and month modes keep the range in the shared `startTime` and `endTime` strings. Custom-range
 * modes fill them from a wheel picker, and shift modes step through a `ShiftBean` list. Each
 * accepted change goes to OnTimeChangeListener, or to OnShiftSelectListener for shift modes.
 * setShiftBean and setCurrent write to the label that initView bound, so initView must run first;
 * every constructor does this.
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
 * @Package com.pelterio.ksgj.widget.view
 * @Description: 修矿填写时间选择
 */
public class TimeSelectLayoutForWrite extends RelativeLayout {

    /**
     * Stored by initView so that setType and the popups built later can inflate views with the
     * same context.
     */
    private Context context;
    /**
     * Selects the layout in initView and the branch in showTimeSelectPopu and changeTime; values
     * above 6 get the default layout with no click handling.
     */
    private int type = 0;//0为按天，1为按周，2为按月，3为自定义带快捷选择，4为自定义，5、6为班次选择
    /**
     * Label for the current selection, looked up again by each setClick variant, so after initView
     * it points into the newly inflated layout.
     */
    TextView timeTv;
    QMUILinearLayout timeLv;

    //自定义类型布局预备
    QMUILinearLayout quickSelectTimeLv;//快捷选择
    TextView startTimeTv, endTimeTv, quickSelectTimeTv;


    /**
     * Receives (startTime, endTime) after each accepted change; while null, changes are only kept
     * in the fields.
     */
    OnTimeChangeListener onTimeChangeListener;
    /**
     * Both popups are created anew on every label tap, so each shows freshly built content.
     */
    private QMUIPopup timePopup, weekPopup;
    /**
     * Built lazily on the first label tap in shift mode; setShiftBean dismisses it and sets it to
     * null so the next tap builds it over the new list.
     */
    private QMUIPopup qmuiPopup;//班次选择用

    /*班次类型*/
    private ShiftBean shiftBean;


    //btn
    OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.select_left_lv:
                    changeTime(-1, timeTv);
                    break;
                case R.id.select_right_lv:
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
                    // The quick-select button reports the range only when both ends are set and
                    // the end is strictly later: equal times give dif 0 and are rejected with a
                    // toast.
                    if (startTime.isEmpty()) {
                        RxToast.showToast("请选择开始时间");
                        return;
                    }
                    if (endTime.isEmpty()) {
                        RxToast.showToast("请选择结束时间");
                        return;
                    }
                    // Both ends are parsed with customTimeFormat, the same format selectTimeDialog
                    // writes them in.
                    long dif = RxTimeTool.string2Milliseconds(endTime, new SimpleDateFormat(AppConstant.customTimeFormat))
                            - RxTimeTool.string2Milliseconds(startTime, new SimpleDateFormat(AppConstant.customTimeFormat));
                    if (dif <= 0) {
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
     * Counts from the end of the list: position p shows list index size-1-p. With 4 items,
     * position 3 is index 0, and position 0 is index 3.
     */
    private int shiftBeanPosition=0;

    /**
     * Assigned in initDatePicker; the month arrows in the day popup page this calendar.
     */
    private MonthCalendar datePicker;
    /**
     * One drawable returned for every day cell's background.
     */
    Drawable drawable = null;

    public TimeSelectLayoutForWrite(Context context) {
        super(context);
        initView(context);
    }

    public TimeSelectLayoutForWrite(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads the first attribute of the styleable with default 0, so a view declared without it
        // starts in day mode.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.time_select_layout);
        type = ta.getInt(0, 0);
        initView(context);
    }

    public TimeSelectLayoutForWrite(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.time_select_layout);
        type = ta.getInt(0, 0);
        initView(context);
    }

    /**
     * Rebuilds the whole view for the new mode; modes 0 to 3 reset startTime and endTime (mode 0
     * resets only startTime), while modes 4, 5 and 6 keep the previous values.
     */
    public void setType(int type) {
        this.type = type;
        initView(context);
    }

    //自定义时间选择
    private CustomDatePicker mTimerPicker;

    /**
     * Removing all children first makes repeated calls replace the inflated layout instead of
     * stacking a second one.
     */
    private void initView(Context context) {
        removeAllViews();
        this.context = context;
        View view = null;
        switch (type) {
            case 0:
            case 1:
            case 2:
                view = View.inflate(context, R.layout.layout_date_select, null);
                setClick(view);
                break;
            case 3:
                view = View.inflate(context, R.layout.layout_custom_time_select_with_quick, null);
                setClick3(view);
                break;
            case 4:
                view = View.inflate(context, R.layout.layout_custom_time_select, null);
                setClick4(view);
                break;
            case 5:
                view = View.inflate(context, R.layout.layout_date_select, null);
                setClick5(view);
                break;
            case 6:
                view = View.inflate(context, R.layout.layout_date_select_homecolor, null);
                setClick5(view);
                break;
            // No setClick call here, so timeTv keeps whatever it pointed to before.
            default:
                view = View.inflate(context, R.layout.layout_date_select, null);
                break;
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Adds 15dp of top padding in every mode.
        setPadding(0, QMUIDisplayHelper.dp2px(context, 15), 0, 0);
        addView(view, layoutParams);
    }


    /**
     * The label shows element 0, and position size-1 maps back to index 0. With 5 items the
     * position becomes 4, which is size-1-4 = index 0. A null or empty list leaves the label and
     * position unchanged but still clears the popup.
     */
    public void setShiftBean(ShiftBean shiftBean) {
        this.shiftBean = shiftBean;
        if (qmuiPopup != null) qmuiPopup.dismiss();
        qmuiPopup = null;
        if(shiftBean!=null&&shiftBean.getList()!=null&&shiftBean.getList().size()>0) {
            //初始化为最后一条，传入的是逆序的
            timeTv.setText(shiftBean.getList().get(0).getShowTime());
            shiftBeanPosition=shiftBean.getList().size()-1;
        }
    }

    /**
     * Takes a list index and converts it to the reversed position: with 5 items, current 1 gives
     * position 3. Needs a non-null shiftBean and an index within the list, and does not notify the
     * shift listener.
     */
    public void setCurrent(int current){
        timeTv.setText(shiftBean.getList().get(current).getShowTime());
        shiftBeanPosition=shiftBean.getList().size()-1-current;
    }

    /**
     * Shift modes use the arrows to walk the list and the label to open a list popup; every move
     * updates the label and notifies onShiftSelectListener with the chosen item.
     */
    private void setClick5(View view) {
        QMUILinearLayout selectLeftLv = view.findViewById(R.id.select_left_lv);
        QMUILinearLayout selectRightLv = view.findViewById(R.id.select_right_lv);

        timeTv = view.findViewById(R.id.time_tv);
        timeLv = view.findViewById(R.id.time_lv);

        selectLeftLv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(shiftBean==null || shiftBean.getList()==null || shiftBean.getList().size()<=0){
                    return;
                }
                // Left lowers the position and so raises the list index. With 4 items, going from
                // position 3 to 2 moves from index 0 to index 1. Position 0, the last index, is
                // the end.
                if(shiftBeanPosition>0){
                    shiftBeanPosition--;
                    int current=shiftBean.getList().size()-1-shiftBeanPosition;
                    timeTv.setText(shiftBean.getList().get(current).getShowTime());
                    if(onShiftSelectListener!=null){
                        onShiftSelectListener.onShiftSelect(shiftBean.getList().get(current));
                    }

                }else{
                    RxToast.showToast("前面没有了...");
                }


            }
        });
        selectRightLv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(shiftBean==null || shiftBean.getList()==null || shiftBean.getList().size()<=0){
                    return;
                }
                // Right raises the position back toward size-1, which is index 0, the item
                // setShiftBean shows first.
                if(shiftBeanPosition<shiftBean.getList().size()-1){
                    shiftBeanPosition++;
                    int current=shiftBean.getList().size()-1-shiftBeanPosition;
                    timeTv.setText(shiftBean.getList().get(current).getShowTime());
                    if(onShiftSelectListener!=null){
                        onShiftSelectListener.onShiftSelect(shiftBean.getList().get(current));
                    }

                }else{
                    RxToast.showToast("后面没有了...");
                }
            }
        });
        timeTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(shiftBean==null || shiftBean.getList()==null || shiftBean.getList().size()<=0){
                    return;
                }
                final ShiftSelectAdapter adapter=new ShiftSelectAdapter(context,shiftBean);
                // The popup is built on the first tap after setShiftBean. Later taps show that
                // same popup together with the adapter it was built with.
                if (qmuiPopup == null) {
                    qmuiPopup = QMUIPopups.listPopup(context,
                            QMUIDisplayHelper.dp2px(context, 230),
                            QMUIDisplayHelper.dp2px(context, 200),
                            adapter,
                            new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                                    // Converts the tapped list index back into the reversed
                                    // position so that later arrow taps continue from the tapped
                                    // item.
                                    shiftBeanPosition=shiftBean.getList().size()-1-position;
                                    adapter.setSelectPosition(position);
                                    timeTv.setText(shiftBean.getList().get(position).getShowTime());
                                    if(onShiftSelectListener!=null){
                                        onShiftSelectListener.onShiftSelect(shiftBean.getList().get(position));
                                    }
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
     * In modes 0 to 2 the arrows are hidden and the label opens a picker popup; each mode seeds
     * startTime and endTime with the current day, week or month.
     */
    private void setClick(View view) {
        QMUILinearLayout selectLeftLv = view.findViewById(R.id.select_left_lv);
        QMUILinearLayout selectRightLv = view.findViewById(R.id.select_right_lv);
        selectLeftLv.setVisibility(GONE);
        selectRightLv.setVisibility(GONE);
        timeTv = view.findViewById(R.id.time_tv);
        timeLv = view.findViewById(R.id.time_lv);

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
                // The label takes characters 5 to 10 of each end, so timeFormatWeek must produce
                // at least 11 characters.
                timeTv.setText(startTime.substring(5, 11) + " ~ " + endTime.substring(5, 11));
                // Starts the asynchronous load of the period list that the week and month popup
                // shows.
                getShowDateList(type);
                break;
            case 2:
                startTime = RxTimeTool.getCurrentDateTime(AppConstant.timeFormatMonth);
                Date date = RxTimeTool.string2Date(AppConstant.timeFormatMonth, startTime);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Finds the month's last day from the 1-based month. With Calendar.MONTH 1
                // (February) in 2024 this gives 29 days, so "2024.2.29" is built without zero
                // padding and reformatted into timeFormatWeek.
                int mDay = RxTimeTool.getDaysByYearMonth(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH) + 1);
                endTime = MyTimeUtil.changeTimeStr(calendar.get(Calendar.YEAR) + "." + (calendar.get(Calendar.MONTH) + 1) + "." + mDay, "yyyy.MM.dd", AppConstant.timeFormatWeek);
                timeTv.setText(startTime);
                getShowDateList(type);
                break;
        }
    }

    /**
     * The period list from the server; it stays null until the first response arrives and keeps
     * its old value if a request fails.
     */
    private AppDateSelectBean appDateSelectBean = null;

    /**
     * Maps the view mode to the server's datetype: mode 1 (week) sends "2" and mode 2 (month)
     * sends "1", so the body is {"datetype":"2"} for weeks.
     */
    private void getShowDateList(int type) {
        Map<String, String> map = new HashMap<>();
        if (type == 1) {
            map.put("datetype", type + 1 + "");
        } else if (type == 2) {
            map.put("datetype", type - 1 + "");
        }
        RetrofitManager.getRetrofitManager().getApiService().getAppSelectTimes(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonBinder.toJsonStr(map)))
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Observer<Response<AppDateSelectBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<AppDateSelectBean> objectResponse) {
                        // Retrofit's body() is null for unsuccessful responses, and that null is
                        // stored here as it is.
                        appDateSelectBean = objectResponse.body();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //自定义
    private void setClick3(View view) {
        startTimeTv = view.findViewById(R.id.start_time_tv);
        endTimeTv = view.findViewById(R.id.end_time_tv);
        quickSelectTimeLv = view.findViewById(R.id.quick_select_time_lv);
        quickSelectTimeTv = view.findViewById(R.id.quick_select_time_tv);
        timeTv = view.findViewById(R.id.time_tv);

        startTimeTv.setOnClickListener(onClickListener);
        endTimeTv.setOnClickListener(onClickListener);
        quickSelectTimeLv.setOnClickListener(onClickListener);

        //填充时间
        startTime = RxTimeTool.getCurrentDateTime(AppConstant.timeFormatDay) + " 00:00";
        endTime = RxTimeTool.getCurrentDateTime(AppConstant.timeFormatDay) + " 23:59";

            startTimeTv.setText(startTime);
            endTimeTv.setText(endTime);
    }

    /**
     * 0 means the picker writes the start, 1 the end; it is set by the click handler just before
     * selectTimeDialog.
     */
    private int tag = 0;
    /**
     * Mode 4 binds only the label and attaches no listeners.
     */
    private void setClick4(View view) {
        timeTv = view.findViewById(R.id.time_tv);
    }

    /**
     * Day mode builds a new popup around a freshly inflated calendar; outside taps do not dismiss
     * it, so it closes through its confirm button. Week and month modes use the list popup
     * instead.
     */
    private void showTimeSelectPopu() {
        switch (type) {
            case 0:
                timePopup = QMUIPopups.popup(context,
                        QMUIDisplayHelper.dp2px(context, 310),
                        QMUIDisplayHelper.dp2px(context, 330))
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
     * The adapter is built from whatever appDateSelectBean holds at tap time. A tapped row's times
     * are reformatted per mode, written to the fields and label, and reported before the popup
     * closes.
     */
    private void createWeekAndMonthPopup() {
        final WeekAndMonthSelectAdapter adapter1 = new WeekAndMonthSelectAdapter(context, appDateSelectBean, type);

        weekPopup = QMUIPopups.listPopup(context,
                QMUIDisplayHelper.dp2px(context, 230),
                QMUIDisplayHelper.dp2px(context, 280),
                adapter1,
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        adapter1.setSelectPosition(i);
                        // Server times arrive as "yyyy-MM-dd HH:mm:ss" and are converted below
                        // into the view's own formats.
                        startTime = appDateSelectBean.getData().getList().get(i).getStartTime();
                        endTime = appDateSelectBean.getData().getList().get(i).getEndTime();
                        switch (type) {
                            case 1:
                                startTime = MyTimeUtil.changeTimeStr(startTime, "yyyy-MM-dd HH:mm:ss", AppConstant.timeFormatWeek);
                                endTime = MyTimeUtil.changeTimeStr(endTime, "yyyy-MM-dd HH:mm:ss", AppConstant.timeFormatWeek);
                                // The week label drops the first five characters of each end and
                                // keeps the rest.
                                timeTv.setText(startTime.substring(5, startTime.length()) + " ~ " + endTime.substring(5, endTime.length()));
                                break;
                            case 2:
                                // For months only the start comes from the row; the end is
                                // recomputed as the last day of that month, as in setClick.
                                startTime = MyTimeUtil.changeTimeStr(startTime, "yyyy-MM-dd HH:mm:ss", AppConstant.timeFormatMonth);
                                Date date = RxTimeTool.string2Date(AppConstant.timeFormatMonth, startTime);
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(date);
                                int mDay = RxTimeTool.getDaysByYearMonth(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH) + 1);
                                String dateTime = calendar.get(Calendar.YEAR) + "." + (calendar.get(Calendar.MONTH) + 1) + "." + mDay;
                                endTime = MyTimeUtil.changeTimeStr(dateTime, "yyyy.MM.dd", AppConstant.timeFormatWeek);
                                timeTv.setText(startTime);
                                break;
                        }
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
     * The month arrows page the calendar, and confirm reports startTime with an empty end. A
     * tapped date is accepted only if it is not later than now.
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
                    // Reports whichever date was last accepted, or the value set by setClick if
                    // none was tapped.
                    onTimeChangeListener.onTimeChange(startTime, "");
                }
                timePopup.dismiss();
            }
        });
        datePicker = view.findViewById(com.pelterio.ksgj4.R.id.calendar_white);
        drawable = context.getDrawable(R.drawable.bg_content_white);
        datePicker.setCalendarBackground(new CalendarBackground() {
            @Override
            public Drawable getBackgroundDrawable(LocalDate date, int position, int state) {
                return drawable;
            }
        });
        datePicker.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate date, DateChangeBehavior dateChangeBehavior) {
                if (date != null) {
                    // LocalDate.toDate gives the start of that day, so today passes the check and
                    // any later day is rejected, leaving startTime unchanged.
                    long selectDataTime = RxTimeTool.date2Milliseconds(date.toDate());
                    if (selectDataTime > RxTimeTool.getCurTimeMills()) {
                        RxToast.showToast("填写不能大于当天时间");
                    } else {
                        monthTv.setText(year + "年" + month + "月");
                        // Built without zero padding, while the label uses the ISO form with
                        // dashes swapped: 2024-03-05 gives startTime "2024.3.5" and the label
                        // "2024.03.05".
                        startTime = year + "." + month + "." + date.getDayOfMonth();
                        timeTv.setText(date.toString().replace("-", "."));
                    }
                }
            }
        });

        // Registers the inflated popup view with the default skin manager.
        QMUISkinManager qmuiSkinManager = QMUISkinManager.defaultInstance(context);
        qmuiSkinManager.register(view);
        return view;
    }

    /**
     * @Description: 填写时间选择器
     */
    private void selectTimeDialog() {
        //获取当前日期
        final Calendar calendar = Calendar.getInstance();
        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);

        if (mTimerPicker == null) {
            // The picker allows times from the fixed start constant up to the moment it is first
            // created; since it is reused, that upper bound is not moved forward later.
            mTimerPicker = new CustomDatePicker(getContext(), new CustomDatePicker.Callback() {
                @Override
                public void onTimeSelected(long timestamp) {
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
            }, RxTimeTool.string2Milliseconds("2017.01.01 08:00", new SimpleDateFormat(AppConstant.customTimeFormat)), RxTimeTool.getCurTimeMills());
            mTimerPicker.setCancelable(true);
            mTimerPicker.setCanShowPreciseTime(true);
            mTimerPicker.setScrollLoop(false);
            mTimerPicker.setCanShowAnim(true);
            mTimerPicker.show(AppConstant.customTimeFormat);
            // Each opening preselects the current time, not the value already in the field being
            // edited.
            mTimerPicker.setSelectedTime(RxTimeTool.getCurTimeMills(), true);
        } else {
            mTimerPicker.show(AppConstant.customTimeFormat);
            mTimerPicker.setSelectedTime(RxTimeTool.getCurTimeMills(), true);
        }
    }

    //时间改变，type为-1或1
    private String startTime = "";
    private String endTime = "";

    /**
     * The parameter `type` is the direction (-1 or +1) and shadows the field; `this.type` picks
     * the mode. A step that would land after now returns before any listener call.
     */
    private void changeTime(int type, TextView tv) {
        switch (this.type) {
            case 0:
                // Day mode moves one day: from "today" a +1 step gives tomorrow, which is later
                // than now and is refused with a toast.
                String selectTime = MyTimeUtil.getDateYesterdayOrTomorrow(startTime, type, AppConstant.timeFormatDay);
                long selectDataTime = RxTimeTool.string2Milliseconds(selectTime, new SimpleDateFormat(AppConstant.timeFormatDay));
                if (selectDataTime > RxTimeTool.getCurTimeMills()) {
                    RxToast.showToast("填写不能大于当天时间");
                    return;
                }
                startTime = selectTime;
                tv.setText(selectTime);
                break;
            case 1:
                int start;
                // Week mode turns the direction into a 7-day shift and applies it to both ends, so
                // the range stays a week long.
                if (type > 0) {
                    start = 7;
                } else {
                    start = -7;
                }
                String selectTimeS = MyTimeUtil.getDateYesterdayOrTomorrow(startTime, start, AppConstant.timeFormatWeek);
                selectDataTime = RxTimeTool.string2Milliseconds(selectTimeS, new SimpleDateFormat(AppConstant.timeFormatWeek));
                if (selectDataTime > RxTimeTool.getCurTimeMills()) {
                    RxToast.showToast("填写不能大于当天时间");
                    return;
                }
                startTime = MyTimeUtil.getDateYesterdayOrTomorrow(startTime, start, AppConstant.timeFormatWeek);
                endTime = MyTimeUtil.getDateYesterdayOrTomorrow(endTime, start, AppConstant.timeFormatWeek);
                selectDataTime = RxTimeTool.string2Milliseconds(startTime, new SimpleDateFormat(AppConstant.timeFormatDay));
                if (selectDataTime > RxTimeTool.getCurTimeMills()) {
                    RxToast.showToast("填写不能大于当天时间");
                    return;
                }
                tv.setText(startTime.substring(5, 11) + " ~ " + endTime.substring(5, 11));
                break;
            case 2:
                // Month mode moves the start to the neighbouring month's start and recomputes the
                // end as that month's last day.
                String selectTimeM = MyTimeUtil.getDateMonthStart(startTime, type, AppConstant.timeFormatMonth);
                selectDataTime = RxTimeTool.string2Milliseconds(selectTimeM, new SimpleDateFormat(AppConstant.timeFormatMonth));
                if (selectDataTime > RxTimeTool.getCurTimeMills()) {
                    RxToast.showToast("填写不能大于当天时间");
                    return;
                }
                startTime = MyTimeUtil.getDateMonthStart(startTime, type, AppConstant.timeFormatMonth);
                Date date = RxTimeTool.string2Date(AppConstant.timeFormatMonth, startTime);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int mDay = RxTimeTool.getDaysByYearMonth(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH) + 1);
                endTime = MyTimeUtil.changeTimeStr(calendar.get(Calendar.YEAR) + "." + (calendar.get(Calendar.MONTH) + 1) + "." + mDay, "yyyy.MM.dd", AppConstant.timeFormatWeek);
                tv.setText(startTime);
                break;
        }
        // Reached only when the step was accepted in one of the three modes, or in any other mode
        // with no change.
        if (onTimeChangeListener != null) {
            onTimeChangeListener.onTimeChange(startTime, endTime);
        }
    }

    public void setOnTimeChangeListener(OnTimeChangeListener onTimeChangeListener) {
        this.onTimeChangeListener = onTimeChangeListener;
    }

    /**
     * endTime can be an empty string, which the day popup's confirm button sends.
     */
    public interface OnTimeChangeListener {
        void onTimeChange(String startTime, String endTime);
    }

    /**
     * Changes only the label; startTime and endTime keep their values, and a null argument is
     * ignored.
     */
    public void setJiaoJieBan(JiaoJieBanBean shift_leader) {
        if (shift_leader == null)
            return;
        timeTv.setText(shift_leader.getShow_time());

    }


    /**
     * Converts from timeFormatDay to "yyyy-MM-dd", so the result depends on startTime being held
     * in timeFormatDay at the time of the call.
     */
    public String getStartTime() {
        //填写时间
        return MyTimeUtil.changeTimeStr(startTime, AppConstant.timeFormatDay, "yyyy-MM-dd");
    }

    public String getEndTime() {
        return MyTimeUtil.changeTimeStr(endTime, AppConstant.timeFormatDay, "yyyy-MM-dd");
    }

    /**
     * Called from arrow steps and list taps in shift modes, but not from setShiftBean or
     * setCurrent.
     */
    OnShiftSelectListener onShiftSelectListener;

    public void setOnShiftSelectListener(OnShiftSelectListener onShiftSelectListener) {
        this.onShiftSelectListener = onShiftSelectListener;
    }

    public interface OnShiftSelectListener {
        void onShiftSelect(ShiftBean.ListBean listBean);
    }
}
