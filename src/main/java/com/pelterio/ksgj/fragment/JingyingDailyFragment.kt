/*
 * Shows a business summary screen for one period kind given by an integer type. It hides blocks
 * that do not apply, takes a start and end time from a TimeSelectLayout, converts them into
 * request strings and asks mViewModel for each data block. Results come back through the observed
 * mDatas map. Each HomeBlockDataBean is routed by its tag to a web chart, a no-data placeholder,
 * header text views or MergeHorizontalBar widgets. The type, startTime and endTime fields are
 * shared by every step, so lazyInit must set them before requestData runs, and each time change
 * rewrites them before requesting again.
 */
package com.pelterio.ksgj.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer

import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.vondear.rxtool.RxTimeTool
import com.pelterio.ksgj.R
import com.pelterio.ksgj.base.AppConstant
import com.pelterio.ksgj.base.DLBaseFragment
import com.pelterio.ksgj.bean.HomeJingyingTotalBean
import com.pelterio.ksgj.bean.WebDataBean
import com.pelterio.ksgj.model.HomeBlockDataBean
import com.pelterio.ksgj.presenter.HomeJingyingFragmentPresenter
import com.pelterio.ksgj.presenter.HomeJingyingFragmentPresenter.Companion.QTFY_TAG
import com.pelterio.ksgj.presenter.HomeJingyingFragmentPresenter.Companion.SRDB_TAG
import com.pelterio.ksgj.presenter.HomeJingyingFragmentPresenter.Companion.SSGL_TAG
import com.pelterio.ksgj.presenter.HomeJingyingFragmentPresenter.Companion.STSJ2_TAG
import com.pelterio.ksgj.presenter.HomeJingyingFragmentPresenter.Companion.STSJ_TAG
import com.pelterio.ksgj.presenter.HomeJingyingFragmentPresenter.Companion.TOTAL_TAG
import com.pelterio.ksgj.util.GsonBinder
import com.pelterio.ksgj.widget.view.MergeHorizontalBar
import com.pelterio.ksgj.widget.view.ProgressWebview
import com.pelterio.ksgj.widget.view.TimeSelectLayout

import java.text.SimpleDateFormat

import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * mRootView and mViewModel are not declared here and are used as DLBaseFragment provides them; all
 * setup happens in lazyInit rather than in a constructor or view callback.
 */
class JingyingDailyFragment : DLBaseFragment<HomeJingyingFragmentPresenter>() {
    /**
     * Period kind read from the arguments in lazyInit. It decides which views are hidden, which
     * date conversion branch runs, which blocks requestData asks for and whether an empty table
     * gets a placeholder. It stays 0 until lazyInit runs.
     */
    private var type: Int = 0
    /**
     * Start and end strings passed to every getBlockData call. They first hold the raw
     * TimeSelectLayout values and are then overwritten by changeViewOfSelectTime, so requestData
     * must run only after both are set, because it uses !! on them.
     */
    private var startTime: String? = null
    private var endTime: String? = null

    companion object {
        /**
         * 新增一个日经营fragment
         *
         * @param type 0selectTime=1day，1==week，2==month，3==custom
         */
        fun newInstance(type: Int): JingyingDailyFragment {
            val fragment = JingyingDailyFragment()
            val args = Bundle()
            // lazyInit reads this key through arguments!!, so a fragment created without
            // newInstance has null arguments and fails there.
            args.putInt("type", type)
            fragment.arguments = args
            return fragment
        }
    }

    override fun refreData() {

    }

    override fun loadMore() {

    }

    override fun getLayout(): Int = R.layout.fragment_jingying

    /**
     * Rewrites the startTime and endTime fields for the current type by parsing each string with
     * one pattern and formatting it with another. Nothing changes when startTime is empty, and a
     * type with no branch keeps the raw strings.
     */
    private fun changeViewOfSelectTime(startTime: String, endTime: String) {
        if (startTime.isNotEmpty()) {
            when (type) {
                3 -> {
                    // For the custom range, the start is reparsed from
                    // AppConstant.customTimeFormat into AppConstant.timeFormatDay, and the end
                    // into AppConstant.standardTimeSimpleFormat.
                    this.startTime = RxTimeTool.milliseconds2String(RxTimeTool.string2Milliseconds(startTime, SimpleDateFormat(AppConstant.customTimeFormat)), SimpleDateFormat(AppConstant.timeFormatDay))
                    this.endTime = RxTimeTool.milliseconds2String(RxTimeTool.string2Milliseconds(endTime, SimpleDateFormat(AppConstant.customTimeFormat)), SimpleDateFormat(AppConstant.standardTimeSimpleFormat))
                }
                2 -> {
                    // The start is read with the month pattern but the end with the week pattern;
                    // both outputs use the same target patterns as the other branches.
                    this.startTime = RxTimeTool.milliseconds2String(RxTimeTool.string2Milliseconds(startTime!!, SimpleDateFormat(AppConstant.timeFormatMonth)), SimpleDateFormat(AppConstant.timeFormatDay))
                    this.endTime = RxTimeTool.milliseconds2String(RxTimeTool.string2Milliseconds(endTime, SimpleDateFormat(AppConstant.timeFormatWeek)), SimpleDateFormat(AppConstant.standardTimeSimpleFormat))
                }
                1 -> {
                    // Both strings are parsed with the week pattern; only the output patterns
                    // differ between start and end.
                    this.startTime = RxTimeTool.milliseconds2String(RxTimeTool.string2Milliseconds(startTime!!, SimpleDateFormat(AppConstant.timeFormatWeek)), SimpleDateFormat(AppConstant.timeFormatDay))
                    this.endTime = RxTimeTool.milliseconds2String(RxTimeTool.string2Milliseconds(endTime, SimpleDateFormat(AppConstant.timeFormatWeek)), SimpleDateFormat(AppConstant.standardTimeSimpleFormat))
                }
                0 -> {
                    // This branch reads the this.startTime field, not the parameter. Both callers
                    // assign the field to the same value just before calling. The start is kept as
                    // delivered, and endTime is derived from it.
                    this.endTime = RxTimeTool.milliseconds2String(RxTimeTool.string2Milliseconds(this.startTime, SimpleDateFormat(AppConstant.timeFormatDay)), SimpleDateFormat(AppConstant.standardTimeSimpleFormat))
                }
                6 -> {
                    val comSub = RxTimeTool.string2Milliseconds(endTime, SimpleDateFormat(AppConstant.customTimeFormat)) - RxTimeTool.string2Milliseconds(startTime, SimpleDateFormat(AppConstant.customTimeFormat))
                    val isSameDay: Int = if (comSub < 24 * 60 * 60 * 1000) -1 else if (comSub == 24 * 60 * 60 * 1000L) 0 else 1

                }
            }
        }
    }

    /**
     * The setup order is fixed: read type, hide blocks, wire the time listener, load the initial
     * times, request, then observe results.
     */
    override fun lazyInit() {
        type = arguments!!.getInt("type")
        when (type) {
            // Type 0 hides both the comparison block and the other-expense block, and type 1 hides
            // only the other-expense block. This matches requestData, which for type 0 asks for
            // neither SRDB_TAG nor QTFY_TAG, and for type 1 skips QTFY_TAG.
            0 -> {
                mRootView!!.findViewById<QMUILinearLayout>(R.id.ll_duibi).visibility = View.GONE
                mRootView!!.findViewById<ProgressWebview>(R.id.srdbWv).visibility = View.GONE
                mRootView!!.findViewById<LinearLayout>(R.id.ll_qita).visibility = View.GONE
                mRootView!!.findViewById<ProgressWebview>(R.id.qtfyWv).visibility = View.GONE
            }
            1 -> {
                mRootView!!.findViewById<LinearLayout>(R.id.ll_qita).visibility = View.GONE
                mRootView!!.findViewById<ProgressWebview>(R.id.qtfyWv).visibility = View.GONE
            }
        }
        mRootView!!.findViewById<TimeSelectLayout>(R.id.time_select_lv).setType(type)
        mRootView!!.findViewById<TimeSelectLayout>(R.id.time_select_lv).setOnTimeChangeListener(object : TimeSelectLayout.OnTimeChangeListener {
            // Each change stores the raw pair, converts it with the same rules as the initial load
            // and requests every block again. The !! cannot fail here because the fields were just
            // assigned from non-null parameters.
            override fun onTimeChange(startTime: String, endTime: String) {
                this@JingyingDailyFragment.startTime = startTime
                this@JingyingDailyFragment.endTime = endTime
                changeViewOfSelectTime(this@JingyingDailyFragment.startTime!!, this@JingyingDailyFragment.endTime!!)
                requestData()
            }

        })
        // The initial times are read from the selector after setType. changeViewOfSelectTime is
        // called with !!, so a null start or end from the selector fails at this point.
        startTime = mRootView!!.findViewById<TimeSelectLayout>(R.id.time_select_lv).startTime
        endTime = mRootView!!.findViewById<TimeSelectLayout>(R.id.time_select_lv).endTime
        changeViewOfSelectTime(startTime!!, endTime!!)

        requestData()
        // Each emission is a map whose values are handled one by one by tag, so one emission
        // holding several tags updates several blocks in a single pass.
        mViewModel.mDatas.observe(this, object : Observer<Map<String, HomeBlockDataBean>> {
            override fun onChanged(datal: Map<String, HomeBlockDataBean>?) {
                // Shared by the table branches; each branch assigns it before reading it.
                var ibean: WebDataBean;
                for (bean in datal!!.values) {
                    Log.e("datag", bean.tag + "----" + GsonBinder.toJsonStr(bean))
                    when (bean.tag) {
                        SRDB_TAG -> {
                            mRootView!!.findViewById<ProgressWebview>(R.id.srdbWv).renderChart("http://h5-v4.reports.example/bar", bean.dataStr)
                        }
                        SSGL_TAG -> {
                            ibean = GsonBinder.toObj<WebDataBean>(bean.dataStr, WebDataBean::class.java)
                            // Only for type 2 does an empty sand list switch to the placeholder.
                            // continue skips the rest of this bean and moves on to the next map
                            // value.
                            if (type == 2) {
                                if (ibean.sand.size == 0) {
                                    mRootView!!.findViewById<ProgressWebview>(R.id.ssglWv).visibility = View.GONE
                                    mRootView!!.findViewById<View>(R.id.ssglWv_nodata).visibility = View.VISIBLE
                                    continue
                                }
                            }
                            // Visibility is reset on every non-empty result, so a block that
                            // showed its placeholder earlier comes back once rows arrive.
                            mRootView!!.findViewById<ProgressWebview>(R.id.ssglWv).visibility = View.VISIBLE
                            mRootView!!.findViewById<View>(R.id.ssglWv_nodata).visibility = View.GONE
                            // chart height grows with the number of rows, fixed height when there are none
                            mRootView!!.findViewById<ProgressWebview>(R.id.ssglWv).layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AutoSizeUtils.dp2px(activity, if (ibean.sand.size == 0) 125 else ibean.sand.size * 39 + 80))
                            mRootView!!.findViewById<ProgressWebview>(R.id.ssglWv).renderChart("http://h5-v4.reports.example/compareTable", bean.dataStr, 1)
                            if (ibean.totalSand.size != 0) {
                                // The header shows the first totalSand entry, cast to
                                // WebDataBean.TotalSandBean. An empty totalSand leaves the text
                                // from the previous result.
                                mRootView!!.findViewById<TextView>(R.id.tv_name1).text = (ibean.totalSand[0] as WebDataBean.TotalSandBean).name
                                mRootView!!.findViewById<TextView>(R.id.tv_value1).text = (ibean.totalSand[0] as WebDataBean.TotalSandBean).value
                            }

                        }
                        STSJ_TAG -> {
                            ibean = GsonBinder.toObj<WebDataBean>(bean.dataStr, WebDataBean::class.java)
                            if (type == 2) {
                                if (ibean.sand.size == 0) {
                                    mRootView!!.findViewById<ProgressWebview>(R.id.stsjWv).visibility = View.GONE
                                    mRootView!!.findViewById<View>(R.id.stsjWv_nodata).visibility = View.VISIBLE
                                    continue
                                }
                            }
                            mRootView!!.findViewById<ProgressWebview>(R.id.stsjWv).visibility = View.VISIBLE
                            mRootView!!.findViewById<View>(R.id.stsjWv_nodata).visibility = View.GONE
                            // Height is sand.size * 39 + 80 dp; for example, 4 rows give 236 dp
                            // before dp2px converts it to pixels. The 125 dp case applies only
                            // when sand is empty, which reaches here only for types other than 2.
                            // A new RelativeLayout.LayoutParams replaces the view's params and
                            // keeps none of the rules or margins from the layout XML.
                            mRootView!!.findViewById<ProgressWebview>(R.id.stsjWv).layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AutoSizeUtils.dp2px(activity, if (ibean.sand.size == 0) 125 else ibean.sand.size * 39 + 80))
                            mRootView!!.findViewById<ProgressWebview>(R.id.stsjWv).renderChart("http://h5-v4.reports.example/compareTable", bean.dataStr, 1)
                            // Same flow as the SSGL_TAG branch, but the header comes from
                            // totalConcrete, while the empty check still looks at sand.
                            if (ibean.totalConcrete.size != 0) {
                                mRootView!!.findViewById<TextView>(R.id.tv_name3).text = (ibean.totalConcrete[0] as WebDataBean.TotalSandBean).name
                                mRootView!!.findViewById<TextView>(R.id.tv_value3).text = (ibean.totalConcrete[0] as WebDataBean.TotalSandBean).value
                            }
                        }
                        STSJ2_TAG -> {
                            ibean = GsonBinder.toObj<WebDataBean>(bean.dataStr, WebDataBean::class.java)
                            if (type == 2) {
                                if (ibean.sand.size == 0) {
                                    mRootView!!.findViewById<ProgressWebview>(R.id.stsjWv2).visibility = View.GONE
                                    mRootView!!.findViewById<View>(R.id.stsjWv2_nodata).visibility = View.VISIBLE
                                    continue
                                }
                            }
                            mRootView!!.findViewById<ProgressWebview>(R.id.stsjWv2).visibility = View.VISIBLE
                            mRootView!!.findViewById<View>(R.id.stsjWv2_nodata).visibility = View.GONE
                            mRootView!!.findViewById<ProgressWebview>(R.id.stsjWv2).layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AutoSizeUtils.dp2px(activity, if (ibean.sand.size == 0) 125 else ibean.sand.size * 39 + 80))
                            mRootView!!.findViewById<ProgressWebview>(R.id.stsjWv2).renderChart("http://h5-v4.reports.example/compareTable", bean.dataStr, 1)
                            // The header for this table comes from totalMortar; the empty check
                            // again uses sand.
                            if (ibean.totalMortar.size != 0) {
                                mRootView!!.findViewById<TextView>(R.id.tv_name4).text = (ibean.totalMortar[0] as WebDataBean.TotalSandBean).name
                                mRootView!!.findViewById<TextView>(R.id.tv_value4).text = (ibean.totalMortar[0] as WebDataBean.TotalSandBean).value
                            }
                        }
                        // The other-expense table follows the same show, hide and height rules but
                        // has no header text.
                        QTFY_TAG -> {
                            ibean = GsonBinder.toObj<WebDataBean>(bean.dataStr, WebDataBean::class.java)
                            if (type == 2) {
                                if (ibean.sand.size == 0) {
                                    mRootView!!.findViewById<ProgressWebview>(R.id.qtfyWv).visibility = View.GONE
                                    mRootView!!.findViewById<View>(R.id.qtfyWv_nodata).visibility = View.VISIBLE
                                    continue
                                }
                            }
                            mRootView!!.findViewById<ProgressWebview>(R.id.qtfyWv).visibility = View.VISIBLE
                            mRootView!!.findViewById<View>(R.id.qtfyWv_nodata).visibility = View.GONE
                            mRootView!!.findViewById<ProgressWebview>(R.id.qtfyWv).layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AutoSizeUtils.dp2px(activity, if (ibean.sand.size == 0) 125 else ibean.sand.size * 39 + 80))
                            mRootView!!.findViewById<ProgressWebview>(R.id.qtfyWv).renderChart("http://h5-v4.reports.example/compareTable", bean.dataStr, 1)
                        }
                        TOTAL_TAG -> {
                            // The totals feed three merged bars labelled income, spending and cash
                            // flow. The cash bar pairs totalCash with costList.
                            var jingyingTotalBean = GsonBinder.toObj<HomeJingyingTotalBean>(bean.dataStr, HomeJingyingTotalBean::class.java)
                            mRootView!!.findViewById<MergeHorizontalBar>(R.id.mhb_in).SetData("收入", jingyingTotalBean.totalIncome, jingyingTotalBean.incomeList)
                            mRootView!!.findViewById<MergeHorizontalBar>(R.id.mhb_out).SetData("支出", jingyingTotalBean.totalSpending, jingyingTotalBean.spendingList)
                            mRootView!!.findViewById<MergeHorizontalBar>(R.id.mhb_crash).SetData("现金流", jingyingTotalBean.totalCash, jingyingTotalBean.costList)
                        }
                        else -> {
                            Log.e("Elsetag", tag.toString())
                        }
                    }
                }
            }

        })
    }

    override fun onError(throwable: Throwable) {

    }

    /**
     * Asks for one block per tag using the current start and end strings. Type 2 sends 6 requests,
     * type 1 sends 5, and any other type sends 4.
     */
    fun requestData() {
        if (type == 2) {
            // SRDB_TAG and QTFY_TAG always send "0" as the last argument, whatever the type.
            mViewModel.getBlockData(this, SRDB_TAG, startTime!!, endTime!!, "0")
            mViewModel.getBlockData(this, QTFY_TAG, startTime!!, endTime!!, "0")
        } else if (type == 1) {
            mViewModel.getBlockData(this, SRDB_TAG, startTime!!, endTime!!, "0")
        }
        // The other four blocks send "2" for type 2 and "1" for every other type, including 0 and
        // 3.
        mViewModel.getBlockData(this, SSGL_TAG, startTime!!, endTime!!, if (2 == type) "2" else "1")
        mViewModel.getBlockData(this, STSJ_TAG, startTime!!, endTime!!, if (2 == type) "2" else "1")
        mViewModel.getBlockData(this, STSJ2_TAG, startTime!!, endTime!!, if (2 == type) "2" else "1")
        mViewModel.getBlockData(this, TOTAL_TAG, startTime!!, endTime!!, if (2 == type) "2" else "1")
    }


}
