/*
 * Shows energy statistics for one period type: two chart web views and a device ranking list. init
 * reads the type that newInstance stored, picks the trend chart page, and wires the time selector
 * so every range change stores the new start and end and calls getData. getData asks the presenter
 * for both chart datasets and the ranking. The presenter answers through setWebViewData, where
 * status 0 is the distribution chart and 1 is the trend chart, and through setDevRankBean.
 * devRankBeans is the one list given to the adapter, so each update clears and refills it in place
 * and then refreshes the adapter.
 */
package com.pelterio.ksgj.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.vondear.rxtool.RxTimeTool
import com.pelterio.ksgj.R
import com.pelterio.ksgj.adapter.DevRankAdapter
import com.pelterio.ksgj.base.AppConstant
import com.pelterio.ksgj.base.BaseMvpFragment
import com.pelterio.ksgj.bean.DevRankBean
import com.pelterio.ksgj.contract.EnergyStatisticsFragmentContract
import com.pelterio.ksgj.presenter.EnergyStatisticsFragmentPresenter
import com.pelterio.ksgj.widget.view.TimeSelectLayout
import kotlinx.android.synthetic.main.fragment_energy_statistics.view.*
import java.text.SimpleDateFormat
import org.json.JSONException
import org.json.JSONObject

class EnergyStatisticsFragment : BaseMvpFragment<EnergyStatisticsFragmentPresenter>(), EnergyStatisticsFragmentContract.View {
    /**
     * Period type from the arguments. 0 and 3 load the time-based trend page and 1 and 2 the
     * day-based one, and the value is also passed to the time selector and to every presenter
     * request.
     */
    private var type = 0
    private var startTime: String? = null
    private var endTime: String? = null
    /**
     * Handed to the adapter when it is created. Later results clear and refill this same list and
     * then call notifyDataSetChanged, rather than assigning a new list.
     */
    private val devRankBeans = mutableListOf<DevRankBean.ListBean>()
    private var devRankAdapter: DevRankAdapter? = null
    override fun initPresenter(): EnergyStatisticsFragmentPresenter? {
        return EnergyStatisticsFragmentPresenter()
    }


    override fun init(savedInstanceState: Bundle?) {
        // Throws if the fragment was built without arguments, as happens when newInstance is
        // bypassed. A missing key gives 0.
        type = arguments!!.getInt("type")
        // Any type outside 0 to 3 loads no trend page at all.
        when (type) {
            0, 3 -> {
                mRootView!!.q_qu_shi_web_view.loadUrl("http://h5.charts.example/timeOneLine")
            }
            1, 2 -> {
                mRootView!!.q_qu_shi_web_view.loadUrl("http://h5.charts.example/dayOneLine")
            }
        }
        mRootView!!.time_select_lv.setType(type)
        mRootView!!.time_select_lv.setOnTimeChangeListener(object : TimeSelectLayout.OnTimeChangeListener {
            // The parameters shadow the fields, so the qualified this is needed to store the new
            // range before getData reads it.
            override fun onTimeChange(startTime: String?, endTime: String?) {
                this@EnergyStatisticsFragment.startTime = startTime
                this@EnergyStatisticsFragment.endTime = endTime
                getData()
            }

        })
        // The first range is read from the selector after setType, so the first request at startup
        // uses whatever range the selector holds for this type.
        startTime = mRootView!!.time_select_lv.startTime
        endTime = mRootView!!.time_select_lv.endTime
        mRootView!!.q_fen_bu_web_view.loadUrl("http://h5.charts.example/pie1")
        getData()
    }

    private fun getData() {
        // The last argument picks the target chart and matches the status values that
        // setWebViewData switches on.
        mPresenter!!.getWebData(type, startTime, endTime, 0)
        mPresenter!!.getWebData(type, startTime, endTime, 1)
        mPresenter!!.getDevRank(type, startTime, endTime)
        // Show 11 empty rank rows
        val dataList=DevRankBean()
        val listBeans = mutableListOf<DevRankBean.ListBean>()
        for (i in 0..10){
            listBeans.add(DevRankBean.ListBean())
        }

        dataList.list=listBeans
        // This goes through the same path as a presenter result, so the list is cleared and
        // refilled, and on the first call the adapter is created.
        setDevRankBean(dataList)
    }


    override fun refreData() {
    }

    override fun loadMore() {
    }

    override fun getLayout(): Int {
        return R.layout.fragment_energy_statistics
    }



    override fun onError(throwable: Throwable) {

    }

    /**
     * A null value keeps the current rows but still creates or refreshes the adapter.
     */
    override fun setDevRankBean(value: DevRankBean?) {
        if (value != null){
            devRankBeans.clear()
            devRankBeans.addAll(value.list)
        }
        setRankAdapter()
    }

    private fun setRankAdapter() {
        // The first call sets up the layout manager, adapter and empty view, then returns without
        // notifying, because the new adapter already holds the list. Later calls only notify.
        if (devRankAdapter == null) {
            devRankAdapter = DevRankAdapter(R.layout.item_dev_rank, devRankBeans)
            mRootView!!.dev_sort_rcl_view.layoutManager = LinearLayoutManager(context)
            mRootView!!.dev_sort_rcl_view.adapter = devRankAdapter
            devRankAdapter!!.setEmptyView(R.layout.empty_view, mRootView!!.dev_sort_rcl_view)
            return
        }
        devRankAdapter!!.notifyDataSetChanged()
    }

    override fun setWebViewData(value: String?, status: Int) {
        var data = ""
        // Takes the string under the "list" key. A null value, malformed JSON or a missing key
        // throws JSONException, and the chart then gets an empty string.
        data = try {
            JSONObject(value ?: "").getString("list")
        } catch (e: JSONException) {
            e.printStackTrace()
            ""
        }
        // Any status other than 0 or 1 is ignored.
        when (status) {
            0 -> mRootView!!.q_fen_bu_web_view.renderChart(data)
            1 -> mRootView!!.q_qu_shi_web_view.renderChart(data)
        }
    }

    /**
     * @param start 开始时间
     * @param end   结束时间
     */
    private fun changeViewOfSelectTime(start: String, end: String?) {
        // An empty start leaves both fields unchanged. Type 0 derives the end from the stored
        // startTime rather than from the start argument.
        if (start.isNotEmpty()) {
            when (type) {
                0 -> endTime = RxTimeTool.milliseconds2String(
                    RxTimeTool.string2Milliseconds(startTime, SimpleDateFormat(AppConstant.timeFormatDay)),
                    SimpleDateFormat(AppConstant.standardTimeSimpleFormat)
                )
                1 -> {
                    // Each branch parses the inputs with that period's format, then rewrites the
                    // start in day format and the end in the standard format.
                    startTime = RxTimeTool.milliseconds2String(
                        RxTimeTool.string2Milliseconds(start, SimpleDateFormat(AppConstant.timeFormatWeek)),
                        SimpleDateFormat(AppConstant.timeFormatDay)
                    )
                    endTime = RxTimeTool.milliseconds2String(
                        RxTimeTool.string2Milliseconds(end, SimpleDateFormat(AppConstant.timeFormatWeek)),
                        SimpleDateFormat(AppConstant.standardTimeSimpleFormat)
                    )
                }
                2 -> {
                    startTime = RxTimeTool.milliseconds2String(
                        RxTimeTool.string2Milliseconds(start, SimpleDateFormat(AppConstant.timeFormatMonth)),
                        SimpleDateFormat(AppConstant.timeFormatDay)
                    )
                    endTime = RxTimeTool.milliseconds2String(
                        RxTimeTool.string2Milliseconds(end, SimpleDateFormat(AppConstant.timeFormatWeek)),
                        SimpleDateFormat(AppConstant.standardTimeSimpleFormat)
                    )
                }
                3 -> {
                    startTime = RxTimeTool.milliseconds2String(
                        RxTimeTool.string2Milliseconds(start, SimpleDateFormat(AppConstant.customTimeFormat)),
                        SimpleDateFormat(AppConstant.timeFormatDay)
                    )
                    endTime = RxTimeTool.milliseconds2String(
                        RxTimeTool.string2Milliseconds(end, SimpleDateFormat(AppConstant.customTimeFormat)),
                        SimpleDateFormat(AppConstant.standardTimeSimpleFormat)
                    )
                }
                6 -> {
                    val cha = RxTimeTool.string2Milliseconds(end, SimpleDateFormat(AppConstant.customTimeFormat)) - RxTimeTool.string2Milliseconds(start, SimpleDateFormat(AppConstant.customTimeFormat))
                    // The comparison against one day has no effect
                    cha.compareTo(1 * 24 * 60 * 60 * 1000.toLong())
                }
            }
        }
    }

    companion object {
        fun newInstance(type: Int): EnergyStatisticsFragment {
            val fragment = EnergyStatisticsFragment()
            val args = Bundle()
            // The "type" key is where init reads the period type from.
            args.putInt("type", type)
            fragment.arguments = args
            return fragment
        }
    }
}
