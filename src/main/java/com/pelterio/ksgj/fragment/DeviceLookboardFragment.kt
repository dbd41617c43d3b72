/*
 * Shows a calendar-driven dashboard for one category, chosen by the integer type passed in through
 * the arguments. Picking a date in the calendar sends presenter requests, and the presenter
 * answers through setMonthData, setBlock and setPeople. The calendar listener keeps the selected
 * date in startTime and its year-month in monthTime. The view callbacks depend on init having
 * already created mPainter and the adapter.
 */
package com.pelterio.ksgj.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.necer.calendar.BaseCalendar
import com.necer.enumeration.DateChangeBehavior
import com.necer.listener.OnCalendarChangedListener
import com.vondear.rxtool.RxTimeTool
import com.pelterio.ksgj.R
import com.pelterio.ksgj.adapter.LookBoardAdapter
import com.pelterio.ksgj.base.BaseMvpFragment
import com.pelterio.ksgj.bean.BlockBean
import com.pelterio.ksgj.bean.CheckStatusBean
import com.pelterio.ksgj.bean.ListPeopleBean
import com.pelterio.ksgj.bean.LookBoardBean
import com.pelterio.ksgj.bean.LookBoardPeopleBean
import com.pelterio.ksgj.contract.DeviceLookboardFragmentContract
import com.pelterio.ksgj.presenter.DeviceLookboardFragmentPresenter
import com.pelterio.ksgj.widget.datepicker.MyInnerPainter
import kotlinx.android.synthetic.main.fragment_lookboard.view.*
import org.joda.time.LocalDate

class DeviceLookboardFragment : BaseMvpFragment<DeviceLookboardFragmentPresenter>(), DeviceLookboardFragmentContract.View {

    private var type: Int? = null

    override fun initPresenter(): DeviceLookboardFragmentPresenter {
        return DeviceLookboardFragmentPresenter()
    }

    companion object {
        /**
         * The type is stored in the arguments so init can read it back; creating the fragment any
         * other way leaves arguments null and makes init throw.
         */
        fun newInstance(type: Int): DeviceLookboardFragment {
            val args = Bundle()
            args.putInt("type", type)
            val fragment = DeviceLookboardFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var mPainter: MyInnerPainter? = null

    override fun init(savedInstanceState: Bundle?) {
        type = arguments!!.getInt("type")

        mRootView!!.tv_left.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mRootView!!.calendar_white.toLastPager()
            }
        })
        mRootView!!.tv_right.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mRootView!!.calendar_white.toNextPager()
            }
        })
        // Selection is limited to dates from 2000-01-01 up to today, using the first ten
        // characters of the current time string as the end date.
        mRootView!!.calendar_white.setDateInterval("2000-01-01", RxTimeTool.getCurTimeString().substring(0, 10))
        mPainter = MyInnerPainter(activity, mRootView!!.calendar_white)
        mRootView!!.calendar_white.setCalendarPainter(mPainter)
        mRootView!!.calendar_white.setOnCalendarChangedListener(object : OnCalendarChangedListener {
            override fun onCalendarChange(baseCalendar: BaseCalendar?, year: Int, month: Int, localDate: LocalDate?, dateChangeBehavior: DateChangeBehavior?) {
                if (localDate != null) {
                    mRootView!!.monthTv.text = "${year}年${month}月"
                    // Joda's LocalDate.toString gives YYYY-MM-DD, so substring(0, 7) below yields
                    // YYYY-MM.
                    startTime = localDate.toString()

                    // Month status points are only reloaded when the month changes
                    if (monthTime != startTime.substring(0, 7)) {
                        // monthTime starts empty, so the first calendar change always loads the
                        // month points.
                        monthTime = startTime.substring(0, 7)
                        mPresenter!!.getMonthData(monthTime, type!!)
                    }
                    // Unlike the month points, the summary tiles and people list are requested
                    // again on every date change, even within the same month.
                    mPresenter!!.getBlock(startTime.replace(".", "-"), type!!)
                    mPresenter!!.getPeople(startTime.replace(".", "-"), type!!)
                }
            }
        })

        // The null check creates and attaches the adapter only once, even if init runs again.
        if (adapter == null) {
            adapter = LookBoardAdapter(R.layout.item_lookboard, data)
            mRootView!!.rv_lookboard.layoutManager = LinearLayoutManager(context)
            mRootView!!.rv_lookboard.adapter = adapter
            mRootView!!.rv_lookboard.setHasFixedSize(true)
            mRootView!!.rv_lookboard.isNestedScrollingEnabled = false
        }

    }

    /**
     * This list is the one the adapter was built with, so setPeople refills it in place instead of
     * replacing it.
     */
    private val data = mutableListOf<ListPeopleBean>()
    private var adapter: LookBoardAdapter? = null
    private var startTime: String = ""
    private var monthTime: String = ""

    override fun setMonthData(value: CheckStatusBean?) {
        // Hands the month's status list to the painter that draws the calendar; throws if called
        // before init or with a null value.
        mPainter!!.setPointListAndStatus(value!!.list)
    }

    override fun setBlock(value: LookBoardBean?) {
        // Builds four tiles in a fixed order: people, devices, inspection items and not-inspected,
        // each value converted to text.
        var block = mutableListOf<BlockBean>()
        var b1 = BlockBean()
        b1.value = value!!.personCount.toString()
        b1.name = "人员总数"
        block.add(b1)
        var b2 = BlockBean()
        b2.value = value.deviceCount.toString()
        b2.name = "设备总数"
        block.add(b2)
        var b3 = BlockBean()
        b3.value = value.inspectProjectCount.toString()
        b3.name = "巡检项总数"
        block.add(b3)
        var b4 = BlockBean()
        b4.value = value.noInspectCount.toString()
        b4.name = "未巡检"
        block.add(b4)
        mRootView!!.bl_lookboard.setDataAndSpan(4, block)
    }

    override fun setPeople(value: LookBoardPeopleBean?) {
        // Clears before adding so each response replaces the list rather than appending, then
        // redraws it fully.
        data.clear()
        data.addAll(value!!.list)
        adapter!!.notifyDataSetChanged()
    }

    override fun refreData() {
    }

    override fun loadMore() {
    }

    override fun getLayout(): Int {
        // This layout supplies the views reached through mRootView, such as the calendar, tiles
        // and list.
        return R.layout.fragment_lookboard
    }

    override fun onError(throwable: Throwable) {
    }
}
