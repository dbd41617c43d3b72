/*
 * Shows a month calendar of device daily checks and a list of results for the selected day. The
 * calendar's change listener records the chosen date. It asks the presenter for the month's
 * statuses only when the year-month part changes, and for the day's list on every change.
 * `setMonthData` hands the statuses to `mPainter` to draw on the calendar, and `setArea` refills
 * `data`, which the adapter shows. Both callbacks use `!!`, so `init` must create the painter and
 * adapter before presenter results arrive.
 */
package com.pelterio.ksgj.activity

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.vondear.rxtool.RxTimeTool
import com.pelterio.ksgj.R
import com.pelterio.ksgj.adapter.DeviceDayCheckNewAdapter
import com.pelterio.ksgj.base.BaseMvpActivity
import com.pelterio.ksgj.bean.CheckStatusBean
import com.pelterio.ksgj.bean.DeviceDayCheckNewBean
import com.pelterio.ksgj.bean.ListBean
import com.pelterio.ksgj.contract.DeviceDayCheckNewActivityContract
import com.pelterio.ksgj.presenter.DeviceDayCheckNewActivityPresenter
import com.pelterio.ksgj.widget.datepicker.MyInnerPainter

import kotlinx.android.synthetic.main.activity_device_daycheck_new.*

class DeviceDayCheckNewActivity : BaseMvpActivity<DeviceDayCheckNewActivityPresenter>(), DeviceDayCheckNewActivityContract.View {
    override fun initPresenter(): DeviceDayCheckNewActivityPresenter {
        return DeviceDayCheckNewActivityPresenter()

    }

    override fun getLayout(): Int {
        return R.layout.activity_device_daycheck_new

    }

    override fun getTitleStr(): String {
        return "设备日检"

    }

    override fun refreData() {

    }

    override fun loadMore() {

    }

    override fun onError(throwable: Throwable) {
    }

    // `startTime` holds the selected date's text, and `monthTime` holds its first seven
    // characters, the year-month prefix used to spot a month change.
    private var startTime = ""
    private var monthTime = ""
    private var data: MutableList<ListBean> = mutableListOf()
    override fun init(savedInstanceState: Bundle?) {
        tv_left.setOnClickListener {
            calendar_white.toLastPager()
        }

        tv_right.setOnClickListener {
            calendar_white.toNextPager()
        }

        // Selection runs from a fixed start to today, and `substring(0, 10)` keeps only the date
        // part of the current time string.
        calendar_white.setDateInterval("2000-01-01", RxTimeTool.getCurTimeString().substring(0, 10))
        mPainter = MyInnerPainter(this, calendar_white)
        calendar_white.calendarPainter = mPainter
        calendar_white.setOnCalendarChangedListener { baseCalendar, year, month, localDate, dateChangeBehavior ->

            if (localDate != null) {
                monthTv.text = "$year" + "年" + month + "月"
                startTime = localDate.toString()
                // Reload the month's check status only when the month changes
                if (monthTime != startTime.substring(0, 7)) {
                    monthTime = startTime.substring(0, 7)
                    mPresenter!!.getMonthData(monthTime)
                }
                // Any dots in the date text are replaced with dashes before it is sent; a date
                // that already uses dashes passes through unchanged.
                mPresenter!!.getAreaData(startTime.replace(".", "-"))

            }

        }


        // The adapter gets the same `data` instance that `setArea` refills in place.
        if (adapter == null) {
            adapter = DeviceDayCheckNewAdapter(R.layout.item_daycheck_new, data)
            rv_lookboard.layoutManager = LinearLayoutManager(this@DeviceDayCheckNewActivity)
            rv_lookboard.adapter = adapter
            rv_lookboard.setHasFixedSize(true)
            rv_lookboard.isNestedScrollingEnabled = false
        }

    }

    private var mPainter: MyInnerPainter? = null
    private var adapter: DeviceDayCheckNewAdapter? = null
    // A null `value` or a missing painter throws here.
    override fun setMonthData(value: CheckStatusBean?) {
        mPainter!!.setPointListAndStatus(value!!.list)
    }

    // A null `value` throws; the list is cleared and refilled, then every row is redrawn.
    override fun setArea(value: DeviceDayCheckNewBean?) {
        data.clear()
        data.addAll(value!!.list)
        adapter!!.notifyDataSetChanged()
    }
}
