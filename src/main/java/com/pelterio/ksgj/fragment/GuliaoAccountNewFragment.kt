/*
 * Shows shift records for one screen: up to three lists of stop records, their open/close time
 * summaries and two product tables, all filled by presenter callbacks that follow the contract
 * View. init reads the "type" argument to decide whether the time picker is shown and which
 * presenter query runs first. The three stop lists are fields shared with their RecyclerView
 * adapters and are rewritten in place by the set* callbacks. Tapping a row's edit icon opens a
 * reason dialog that calls presenter.modify. The presenter then answers through setModify, which
 * fetches the data again.
 */
package com.pelterio.ksgj.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.vondear.rxtool.view.RxToast
import com.pelterio.ksgj.R
import com.pelterio.ksgj.adapter.DailyShowStopAdapter
import com.pelterio.ksgj.base.BaseDialog
import com.pelterio.ksgj.base.BaseMvpFragment
import com.pelterio.ksgj.bean.GuliaoAccountNewBean
import com.pelterio.ksgj.bean.TableBean
import com.pelterio.ksgj.contract.GuliaoAccountNewFragmentContract
import com.pelterio.ksgj.presenter.GuliaoAccountNewFragmentPresenter
import com.pelterio.ksgj.widget.view.TableNoTitleLayout
import com.pelterio.ksgj.widget.view.TimeSelectLayout

import java.util.ArrayList

/**
 * Every set* callback dereferences the adapters and mRootView with !!, so the presenter must only
 * call them after init has built the adapters.
 */
class GuliaoAccountNewFragment : BaseMvpFragment<GuliaoAccountNewFragmentPresenter>(), GuliaoAccountNewFragmentContract.View {


    /**
     * Taken from arguments in init. 0 and 1 use getJJBData and getKGJData, and 2 to 5 use
     * getDataNew with the picker mode set to type minus 2.
     */
    private var type = 0

    /**
     * Built once in init. Each wraps one of the lists below by reference, so the set* methods only
     * need notifyDataSetChanged after changing a list.
     */
    private var zhishaStopAdapter: DailyShowStopAdapter? = null
    private var zhishaStopAdapterOne: DailyShowStopAdapter? = null
    private var zhujiStopAdapter: DailyShowStopAdapter? = null
    /**
     * For types 2 to 5 these are seeded from the picker in init and then updated by its two
     * listeners. For types 0 and 1 they stay empty strings.
     */
    private var startTime = ""
    private var endTime = ""

    /**
     * These lists are handed to the adapters, so they are always changed with clear and addAll and
     * never reassigned. A new list object would no longer be seen by its adapter.
     */
    private var zhujiStop: MutableList<GuliaoAccountNewBean.StonDetailsBean> = ArrayList()
    private var zhishaStop: MutableList<GuliaoAccountNewBean.StonDetailsBean> = ArrayList()
    private var zhishaStopOne: MutableList<GuliaoAccountNewBean.StonDetailsBean> = ArrayList()

    /**
     * Fills the tv_main row from the first openDetails entry only. With three entries, entries 1
     * and 2 are ignored, and with none a fixed placeholder and "0小时" are shown. It then replaces
     * zhujiStop with stonDetails and puts only the first proData item into tntl_zhuji.
     */
    override fun setZjTimeAndPro(value: GuliaoAccountNewBean?) {
        if (value!!.openDetails.size == 0) {
            mRootView!!.findViewById<TextView>(R.id.tv_main_time).text = "暂无开关机时间"
            mRootView!!.findViewById<TextView>(R.id.tv_main_leng).text = "0小时"
        } else {
            // The hour suffix is added to the raw time string, so a time of "2.5" is shown as
            // "2.5小时".
            mRootView!!.findViewById<TextView>(R.id.tv_main_time).text = value.openDetails[0].openCloseTime
            mRootView!!.findViewById<TextView>(R.id.tv_main_leng).text = value.openDetails[0].time + "小时"
        }
        zhujiStop.clear()
        zhujiStop.addAll(value.stonDetails)
        zhujiStopAdapter!!.notifyDataSetChanged()

        // With empty proData the tntl_zhuji table is not touched and keeps the rows from any
        // earlier call.
        if (value.proData.size != 0) {
            val beans = ArrayList<TableBean>()
            val tableBean = TableBean()
            tableBean.str1=value.proData[0].material_name
            tableBean.str2=value.proData[0].pro_num.toString()
            beans.add(tableBean)
            view!!.findViewById<TableNoTitleLayout>(R.id.tntl_zhuji).setDataAndSpan(beans)
        }
    }

    /**
     * Does the same time-row and zhujiStop update as setZjTimeAndPro, but leaves the tntl_zhuji
     * table as it is.
     */
    override fun setZjTime(value: GuliaoAccountNewBean?) {
        if (value!!.openDetails.size == 0) {
            mRootView!!.findViewById<TextView>(R.id.tv_main_time).text = "暂无开关机时间"
            mRootView!!.findViewById<TextView>(R.id.tv_main_leng).text = "0小时"
        } else {
            mRootView!!.findViewById<TextView>(R.id.tv_main_time).text = value.openDetails[0].openCloseTime
            mRootView!!.findViewById<TextView>(R.id.tv_main_leng).text = value.openDetails[0].time + "小时"
        }
        zhujiStop.clear()
        zhujiStop.addAll(value.stonDetails)
        zhujiStopAdapter!!.notifyDataSetChanged()
    }

    /**
     * Builds a one-row table from the bean's own material_name and pro_num rather than from
     * proData, replacing whatever tntl_zhuji showed before.
     */
    override fun setZjProduct(value: GuliaoAccountNewBean?) {
        val beans = ArrayList<TableBean>()
        val tableBean = TableBean()
        tableBean.str1=value!!.material_name
        tableBean.str2=value.pro_num.toString()
        beans.add(tableBean)
        mRootView!!.findViewById<TableNoTitleLayout>(R.id.tntl_zhuji).setDataAndSpan(beans)
    }

    /**
     * Writes the tv_finish_*_one row and the zhishaStopOne list. Unlike setZjTimeAndPro, every
     * proData item becomes a row, so three items give three rows. An empty proData still calls
     * setDataAndSpan with an empty list.
     */
    override fun setZsTimeOneAndPro(value: GuliaoAccountNewBean?) {
        if (value!!.openDetails.size == 0) {
            mRootView!!.findViewById<TextView>(R.id.tv_finish_time_one).text = "暂无开关机时间"
            mRootView!!.findViewById<TextView>(R.id.tv_finish_leng_one).text = "0小时"
        } else {
            mRootView!!.findViewById<TextView>(R.id.tv_finish_time_one).text = value.openDetails[0].openCloseTime
            mRootView!!.findViewById<TextView>(R.id.tv_finish_leng_one).text = value.openDetails[0].time + "小时"
        }
        zhishaStopOne.clear()
        zhishaStopOne.addAll(value.stonDetails)
        zhishaStopAdapterOne!!.notifyDataSetChanged()

        val beans = ArrayList<TableBean>()
        for (productBean in value.proData){
            val tableBean = TableBean()
            tableBean.str1=productBean.material_name
            tableBean.str2=productBean.pro_num.toString()
            beans.add(tableBean)
        }

        mRootView!!.findViewById<TableNoTitleLayout>(R.id.tntl_zhisha).setDataAndSpan(beans)

    }

    /**
     * Rows come from stones, not proData, and go into the same tntl_zhisha table that
     * setZsTimeOneAndPro fills, so whichever of the two runs last decides what is shown.
     */
    override fun setZsProduct(value: GuliaoAccountNewBean?) {
        val beans = ArrayList<TableBean>()
        for (productBean in value!!.stones){
            val tableBean = TableBean()
            tableBean.str1=productBean.material_name
            tableBean.str2=productBean.pro_num.toString()
            beans.add(tableBean)
        }

        mRootView!!.findViewById<TableNoTitleLayout>(R.id.tntl_zhisha).setDataAndSpan(beans)
    }

    /**
     * Called after a modify request succeeds. It reloads with the picker's current start, the
     * stored endTime and the current type, then shows a toast.
     */
    override fun setModify() {
        mPresenter!!.getDataNew(mRootView!!.findViewById<TimeSelectLayout>(R.id.time_select_lv).startTime, endTime, type)
        RxToast.showToast("修改成功")
    }

    /**
     * Like setZsTimeOneAndPro without the product table: it only refreshes the tv_finish_*_one row
     * and zhishaStopOne.
     */
    override fun setZsTimeOne(value: GuliaoAccountNewBean?) {
        if (value!!.openDetails.size == 0) {
            mRootView!!.findViewById<TextView>(R.id.tv_finish_time_one).text = "暂无开关机时间"
            mRootView!!.findViewById<TextView>(R.id.tv_finish_leng_one).text = "0小时"
        } else {
            mRootView!!.findViewById<TextView>(R.id.tv_finish_time_one).text = value.openDetails[0].openCloseTime
            mRootView!!.findViewById<TextView>(R.id.tv_finish_leng_one).text = value.openDetails[0].time + "小时"
        }
        zhishaStopOne.clear()
        zhishaStopOne.addAll(value.stonDetails)
        zhishaStopAdapterOne!!.notifyDataSetChanged()
    }

    /**
     * Of the callbacks shown, only this one writes the tv_finish_time row and zhishaStop, which
     * backs rv_stop_zhisha.
     */
    override fun setZsTime(value: GuliaoAccountNewBean?) {
        if (value!!.openDetails.size == 0) {
            mRootView!!.findViewById<TextView>(R.id.tv_finish_time).text = "暂无开关机时间"
            mRootView!!.findViewById<TextView>(R.id.tv_finish_leng).text = "0小时"
        } else {
            mRootView!!.findViewById<TextView>(R.id.tv_finish_time).text = value.openDetails[0].openCloseTime
            mRootView!!.findViewById<TextView>(R.id.tv_finish_leng).text = value.openDetails[0].time + "小时"
        }
        zhishaStop.clear()
        zhishaStop.addAll(value.stonDetails)
        zhishaStopAdapter!!.notifyDataSetChanged()
    }

    /**
     * Left empty, so the base class's load-more hook has no effect here.
     */
    override fun loadMore() {
    }

    override fun getLayout(): Int {
        return R.layout.fragment_guliao_account_new
    }

    override fun initPresenter(): GuliaoAccountNewFragmentPresenter {
        return GuliaoAccountNewFragmentPresenter()
    }

    /**
     * Runs in this order: read type, configure the picker, build the three adapters, issue the
     * first request, then attach the picker listeners. The adapters exist before any request goes
     * out because the callbacks use them with !!.
     */
    override fun init(savedInstanceState: Bundle?) {
        // Throws if the fragment was created without arguments. Bundle.getInt returns 0 for a
        // missing key, so arguments without "type" behave like type 0.
        type = arguments!!.getInt("type")
        // types 0 and 1 hide the time picker, the others pick a time range
        when (type) {
            0 ->
                mRootView!!.findViewById<TimeSelectLayout>(R.id.time_select_lv).visibility = View.GONE
            1 ->
                mRootView!!.findViewById<TimeSelectLayout>(R.id.time_select_lv).visibility = View.GONE
            // For types 2 to 5 setType gets type minus 2, so 2 maps to 0 and 5 maps to 3.
            // startTime and endTime are read after setType so they hold the picker's range for
            // that mode. The three ll_time_* rows are hidden in each of these cases.
            2 ->
            {
                mRootView!!.findViewById<TimeSelectLayout>(R.id.time_select_lv).setType(0)
                startTime = mRootView!!.findViewById<TimeSelectLayout>(R.id.time_select_lv).startTime
                endTime = mRootView!!.findViewById<TimeSelectLayout>(R.id.time_select_lv).endTime
                mRootView!!.findViewById<TimeSelectLayout>(R.id.time_select_lv).visibility = View.VISIBLE
                mRootView!!.findViewById<LinearLayout>(R.id.ll_time_zj).visibility = View.GONE
                mRootView!!.findViewById<LinearLayout>(R.id.ll_time_zs).visibility = View.GONE
                mRootView!!.findViewById<LinearLayout>(R.id.ll_time_zs_two).visibility = View.GONE
            }
            3 ->
            {
                mRootView!!.findViewById<TimeSelectLayout>(R.id.time_select_lv).setType(1)
                startTime = mRootView!!.findViewById<TimeSelectLayout>(R.id.time_select_lv).startTime
                endTime = mRootView!!.findViewById<TimeSelectLayout>(R.id.time_select_lv).endTime
                mRootView!!.findViewById<TimeSelectLayout>(R.id.time_select_lv).visibility = View.VISIBLE
                mRootView!!.findViewById<LinearLayout>(R.id.ll_time_zj).visibility = View.GONE
                mRootView!!.findViewById<LinearLayout>(R.id.ll_time_zs).visibility = View.GONE
                mRootView!!.findViewById<LinearLayout>(R.id.ll_time_zs_two).visibility = View.GONE
            }
            4 ->
            {
                mRootView!!.findViewById<TimeSelectLayout>(R.id.time_select_lv).setType(2)
                startTime = mRootView!!.findViewById<TimeSelectLayout>(R.id.time_select_lv).startTime
                endTime = mRootView!!.findViewById<TimeSelectLayout>(R.id.time_select_lv).endTime
                mRootView!!.findViewById<TimeSelectLayout>(R.id.time_select_lv).visibility = View.VISIBLE
                mRootView!!.findViewById<LinearLayout>(R.id.ll_time_zj).visibility = View.GONE
                mRootView!!.findViewById<LinearLayout>(R.id.ll_time_zs).visibility = View.GONE
                mRootView!!.findViewById<LinearLayout>(R.id.ll_time_zs_two).visibility = View.GONE
            }
            5 ->
            {
                mRootView!!.findViewById<TimeSelectLayout>(R.id.time_select_lv).setType(3)
                startTime = mRootView!!.findViewById<TimeSelectLayout>(R.id.time_select_lv).startTime
                endTime = mRootView!!.findViewById<TimeSelectLayout>(R.id.time_select_lv).endTime
                mRootView!!.findViewById<TimeSelectLayout>(R.id.time_select_lv).visibility = View.VISIBLE
                mRootView!!.findViewById<LinearLayout>(R.id.ll_time_zj).visibility = View.GONE
                mRootView!!.findViewById<LinearLayout>(R.id.ll_time_zs).visibility = View.GONE
                mRootView!!.findViewById<LinearLayout>(R.id.ll_time_zs_two).visibility = View.GONE
            }
        }
        // The tv_ziran option starts out selected.
        val rbZiran = mRootView!!.findViewById<TextView>(R.id.tv_ziran)
        rbZiran.isSelected = true
        // The null checks keep an existing adapter and its click listener if init runs again while
        // the fields are still set.
        if (zhujiStopAdapter == null) {
            zhujiStopAdapter = DailyShowStopAdapter(R.layout.item_daily_stop_show, zhujiStop)
            mRootView!!.findViewById<RecyclerView>(R.id.rv_stop).adapter = zhujiStopAdapter
            mRootView!!.findViewById<RecyclerView>(R.id.rv_stop).layoutManager = LinearLayoutManager(activity)
            mRootView!!.findViewById<RecyclerView>(R.id.rv_stop).setHasFixedSize(true)
            mRootView!!.findViewById<RecyclerView>(R.id.rv_stop).isNestedScrollingEnabled = false
            // The status passed on to modify depends on the list: "0" here, "2" for zhishaStop and
            // "1" for zhishaStopOne.
            zhujiStopAdapter!!.setOnItemChildClickListener { adapter, view, i ->
                if (view.id == R.id.iv_edit) {
                    // The position indexes the same list that backs this adapter, so it points to
                    // the record that was tapped.
                    showEditDialog(zhujiStop[i], "0")
                }
            }
        }
        if (zhishaStopAdapter == null) {
            zhishaStopAdapter = DailyShowStopAdapter(R.layout.item_daily_stop_show, zhishaStop)
            mRootView!!.findViewById<RecyclerView>(R.id.rv_stop_zhisha).adapter = zhishaStopAdapter
            mRootView!!.findViewById<RecyclerView>(R.id.rv_stop_zhisha).layoutManager = LinearLayoutManager(activity)
            mRootView!!.findViewById<RecyclerView>(R.id.rv_stop_zhisha).setHasFixedSize(true)
            mRootView!!.findViewById<RecyclerView>(R.id.rv_stop_zhisha).isNestedScrollingEnabled = false
            zhishaStopAdapter!!.setOnItemChildClickListener { adapter, view, i ->
                if (view.id == R.id.iv_edit) {
                    showEditDialog(zhishaStop[i], "2")
                }
            }
        }
        if (zhishaStopAdapterOne == null) {
            zhishaStopAdapterOne = DailyShowStopAdapter(R.layout.item_daily_stop_show, zhishaStopOne)
            mRootView!!.findViewById<RecyclerView>(R.id.rv_stop_zhishaone).adapter = zhishaStopAdapterOne
            mRootView!!.findViewById<RecyclerView>(R.id.rv_stop_zhishaone).layoutManager = LinearLayoutManager(activity)
            mRootView!!.findViewById<RecyclerView>(R.id.rv_stop_zhishaone).setHasFixedSize(true)
            mRootView!!.findViewById<RecyclerView>(R.id.rv_stop_zhishaone).isNestedScrollingEnabled = false
            zhishaStopAdapterOne!!.setOnItemChildClickListener { adapter, view, i ->
                if (view.id == R.id.iv_edit) {
                    showEditDialog(zhishaStopOne[i], "1")
                }
            }
        }
        // Any type outside 0 to 5 issues no request, and the lists stay empty.
        when (type) {
            0 -> mPresenter!!.getJJBData()
            1 -> mPresenter!!.getKGJData()
            2 -> mPresenter!!.getDataNew(startTime, endTime, type)
            3 -> mPresenter!!.getDataNew(startTime, endTime, type)
            4 -> mPresenter!!.getDataNew(startTime, endTime, type)
            5 -> mPresenter!!.getDataNew(startTime, endTime, type)
            else -> {
            }
        }
        // Registered for every type, including 0 and 1 where the picker is hidden.
        mRootView!!.findViewById<TimeSelectLayout>(R.id.time_select_lv).setOnTimeChangeListener(object : TimeSelectLayout.OnTimeChangeListener {
            override fun onTimeChange(startTime: String?, endTime: String?) {
                this@GuliaoAccountNewFragment.startTime = startTime!!
                // If the picker gives a start but no end, both fields get the start, so a
                // single-day choice queries that day as both bounds.
                this@GuliaoAccountNewFragment.endTime = endTime ?: startTime
                mPresenter!!.getDataNew(startTime, this@GuliaoAccountNewFragment.endTime, type)
            }
        })
        // The also calls store the shift's start_time and end_time in the fields while passing the
        // same values to getDataNew.
        mRootView!!.findViewById<TimeSelectLayout>(R.id.time_select_lv).setOnShiftSelectListener { bean -> mPresenter!!.getDataNew(bean!!.start_time.also { startTime = it }, bean.end_time.also { endTime = it }, type) }
    }

    /**
     * Shows the record's openCloseTime and time in a full-screen dialog. On submit it sends
     * openCloseTime, the picker's current start, the trimmed reason and the list's status code to
     * the presenter. The dialog closes at once without waiting for the result, which comes back
     * through setModify.
     */
    private fun showEditDialog(mainOffBean: GuliaoAccountNewBean.StonDetailsBean, status: String) {
        val dialog = BaseDialog(activity)
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_modify_reason, null)
        val tv_time = dialogView.findViewById<TextView>(R.id.tv_time)
        val tv_long = dialogView.findViewById<TextView>(R.id.tv_long)
        val tv_submit = dialogView.findViewById<TextView>(com.pelterio.ksgj4.R.id.tv_submit)
        val et_reason = dialogView.findViewById<EditText>(R.id.et_reason)
        tv_time.text = mainOffBean.openCloseTime
        tv_long.text = mainOffBean.time
        tv_submit.setOnClickListener {
            mPresenter!!.modify(mainOffBean.openCloseTime, mRootView!!.findViewById<TimeSelectLayout>(R.id.time_select_lv).startTime, et_reason.text.toString().trim(), status)
            dialog.dismiss()
        }

        dialog.setFullScreen()
        dialog.setContentView(dialogView)
        dialog.show()
    }

    /**
     * Both are no-ops, so a refresh request does nothing and an error leaves the views showing
     * their last data.
     */
    override fun refreData() {}
    override fun onError(throwable: Throwable) {}

    companion object {
        /**
         * Puts type in the arguments under the "type" key that init reads back.
         */
        fun newInstance(type: Int): GuliaoAccountNewFragment {
            val fragment = GuliaoAccountNewFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
