/*
 * Shows one period's set of charts and lists for a chosen time range. lazyInit reads the period
 * type from the arguments, takes the initial range from the time selector, reformats it with
 * changeViewOfSelectTime and calls requestData, which asks the view model for ten blocks, each
 * keyed by a tag. Results come back through the observed mDatas map and are dispatched by tag:
 * four blocks go to web chart views, which are resized before rendering, and six go to list
 * layouts. The time selector repeats the reformat-then-request path on every change. A layout
 * listener that runs once can scroll to the sale section when the "scroll" argument asks for it.
 */
package com.pelterio.ksgj.fragment

import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.vondear.rxtool.RxTimeTool
import com.pelterio.ksgj.R
import com.pelterio.ksgj.base.AppConstant
import com.pelterio.ksgj.base.DLBaseFragment
import com.pelterio.ksgj.bean.WebDataBean
import com.pelterio.ksgj.model.HomeBlockDataBean
import com.pelterio.ksgj.presenter.HomeShangtongFragmentPresenter
import com.pelterio.ksgj.util.GsonBinder
import com.pelterio.ksgj.widget.view.TimeSelectLayout
import kotlinx.android.synthetic.main.fragment_shangtong.view.*
import me.jessyan.autosize.utils.AutoSizeUtils
import java.text.SimpleDateFormat

class ShajiangDailyFragment : DLBaseFragment<HomeShangtongFragmentPresenter>() {

    /**
     * Period type from the "type" argument. It is passed to the time selector and picks the
     * parsing formats in changeViewOfSelectTime, where cases 0, 1, 2, 3 and 6 are handled.
     */
    private var type: Int = 0
    /**
     * Range bounds sent with every block request. They are set from the selector, then rewritten
     * into request formats, and must be non-null before requestData, which dereferences them with
     * !!.
     */
    private var startTime: String? = null
    private var endTime: String? = null

    /**
     * Parses the selector's strings with a format chosen by type and writes them back: the start
     * in the day format and the end in the standard format. Does nothing when start is empty, and
     * leaves both fields as the selector gave them for any type not listed. Callers assign the
     * fields first, so the fields and the parameters match on entry.
     */
    private fun changeViewOfSelectTime(start: String, end: String) {
        if (start.isNotEmpty())
            when (type) {
                1 -> {

                    // Week type: both bounds are parsed with the week format; only the output
                    // format differs between them.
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
                        RxTimeTool.string2Milliseconds(start, SimpleDateFormat(AppConstant.timeFormatMonth)), SimpleDateFormat(
                            AppConstant.timeFormatDay
                        )
                    )
                    endTime = RxTimeTool.milliseconds2String(
                        RxTimeTool.string2Milliseconds(end, SimpleDateFormat(AppConstant.timeFormatWeek)), SimpleDateFormat(
                            AppConstant.standardTimeSimpleFormat
                        )
                    )
                }
                // Custom range: both bounds come in the custom format.
                3 -> {
                    startTime =
                        RxTimeTool.milliseconds2String(
                            RxTimeTool.string2Milliseconds(start, SimpleDateFormat(AppConstant.customTimeFormat)), SimpleDateFormat(
                                AppConstant.timeFormatDay
                            )
                        )
                    endTime =
                        RxTimeTool.milliseconds2String(
                            RxTimeTool.string2Milliseconds(end, SimpleDateFormat(AppConstant.customTimeFormat)),
                            SimpleDateFormat(AppConstant.standardTimeSimpleFormat)
                        )
                }
                // Day type: the stored start, already in day format, is reparsed to derive the end
                // in the standard format, and startTime is left unchanged.
                0 -> {
                    endTime =
                        RxTimeTool.milliseconds2String(
                            RxTimeTool.string2Milliseconds(startTime, SimpleDateFormat(AppConstant.timeFormatDay)),
                            SimpleDateFormat(AppConstant.standardTimeSimpleFormat)
                        )
                }
                6 -> {
                    // Whether the custom range is shorter than a day; the result is not used
                    RxTimeTool.string2Milliseconds(end, SimpleDateFormat(AppConstant.customTimeFormat)) -
                        RxTimeTool.string2Milliseconds(start, SimpleDateFormat(AppConstant.customTimeFormat)) < 1000 * 60 * 60 * 24
                }
            }
    }

    override fun loadMore() {

    }

    /**
     * Order matters here. The change listener is set before the first request so later changes
     * follow the same path. The initial range is copied from the selector and reformatted before
     * requestData, whose !! would throw on null.
     */
    override fun lazyInit() {
        type = arguments!!.getInt("type")
        // Registers the scroll listener, which removes itself after the first global layout.
        mRootView!!.test.viewTreeObserver.addOnGlobalLayoutListener(mOnGlobalLayoutListener)

        // The selector gets the type before its start and end are read below.
        mRootView!!.time_select_lv.setType(type)
        mRootView!!.time_select_lv.setOnTimeChangeListener(object : TimeSelectLayout.OnTimeChangeListener {
            override fun onTimeChange(startTime: String?, endTime: String?) {
                this@ShajiangDailyFragment.startTime = startTime
                this@ShajiangDailyFragment.endTime = endTime
                // Both values are asserted non-null, so a null bound from the selector throws
                // here.
                changeViewOfSelectTime(this@ShajiangDailyFragment.startTime!!, this@ShajiangDailyFragment.endTime!!)
                requestData()

            }
        })
        startTime = mRootView!!.time_select_lv.startTime
        endTime = mRootView!!.time_select_lv.endTime
        changeViewOfSelectTime(startTime!!, endTime!!)
        requestData()

        // Each emission walks every entry of the map and re-applies it to its view, dispatching on
        // the entry's tag. Entries with an unlisted tag are only logged.
        mViewModel.mDatas.observe(this,
            Observer<Map<String, HomeBlockDataBean>> { map ->
                for (d in map.values) {
                    when (d.tag) {
                        HomeShangtongFragmentPresenter.STJL_TAG -> {
                            // Chart height follows the size of the parsed sand list: 125dp when it
                            // is empty, otherwise 80dp plus 39dp per item. For example, 3 items
                            // give 80 + 117 = 197dp, converted to pixels before the chart renders
                            // the raw JSON.
                            val web = GsonBinder.toObj(d.dataStr, WebDataBean::class.java)
                            mRootView!!.stjlWv!!.layoutParams =
                                LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    AutoSizeUtils.dp2px(activity, if (web.sand.size == 0) 125f else 80 + 39f * (web.sand.size))
                                )
                            mRootView!!.stjlWv.renderChart("http://h5.charts.example/table", d.dataStr, 1)
                        }

                        HomeShangtongFragmentPresenter.SJJL_TAG -> {
                            // Same sizing rule and chart page as the block above, applied to the
                            // second web view.
                            val web = GsonBinder.toObj(d.dataStr, WebDataBean::class.java)
                            mRootView!!.sjjlWv!!.layoutParams =
                                LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    AutoSizeUtils.dp2px(activity, if (web.sand.size == 0) 125f else 80 + 39f * (web.sand.size))
                                )
                            mRootView!!.sjjlWv.renderChart("http://h5.charts.example/table", d.dataStr, 1)
                        }

                        HomeShangtongFragmentPresenter.CLST_TAG -> {
                            // Same sizing rule. This block and the next render on a second chart
                            // page and pass no third argument.
                            val web = GsonBinder.toObj(d.dataStr, WebDataBean::class.java)
                            mRootView!!.clstWv!!.layoutParams =
                                LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    AutoSizeUtils.dp2px(activity, if (web.sand.size == 0) 125f else 80 + 39f * (web.sand.size))
                                )
                            mRootView!!.clstWv.renderChart("http://h5.charts.example/mergeTable", d.dataStr)

                        }

                        HomeShangtongFragmentPresenter.CLSJ_TAG -> {
                            val web = GsonBinder.toObj(d.dataStr, WebDataBean::class.java)
                            mRootView!!.clsjWv!!.layoutParams =
                                LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    AutoSizeUtils.dp2px(activity, if (web.sand.size == 0) 125f else 80 + 39f * (web.sand.size))
                                )
                            mRootView!!.clsjWv.renderChart("http://h5.charts.example/mergeTable", d.dataStr)

                        }

                        HomeShangtongFragmentPresenter.CLSTJH_TAG -> {
                            // List blocks: setDataAndSpan gets 1 here and in the next block, and 3
                            // for the two blocks after that.
                            mRootView!!.pbl_product.setDataAndSpan(1, d.list)
                        }
                        HomeShangtongFragmentPresenter.CLSJJH_TAG -> {
                            mRootView!!.pbl_product1.setDataAndSpan(1, d.list)
                        }
                        HomeShangtongFragmentPresenter.YSST_TAG -> {
                            mRootView!!.bl_shangtong.setDataAndSpan(3, d.list)
                        }
                        HomeShangtongFragmentPresenter.YSSJ_TAG -> {
                            mRootView!!.bl_shajiang.setDataAndSpan(3, d.list)
                        }
                        // These two blocks take the list with a unit label instead of a number.
                        HomeShangtongFragmentPresenter.STYLKC_TAG -> {
                            mRootView!!.cbl_shangtong.setDataAndSpan(d.list, "吨")
                        }
                        HomeShangtongFragmentPresenter.SJYLKC_TAG -> {
                            mRootView!!.cbl_shajiang.setDataAndSpan(d.list, "吨")

                        }
                        else -> {
                            Log.e("Elsetag", tag.toString())
                        }
                    }
                }
            })
    }

    companion object {
        /**
         * Builds the fragment with only the period type, so the scroll listener finds no "scroll"
         * value and does not move.
         */
        fun newInstance(type: Int): ShajiangDailyFragment {
            val bundle = Bundle()
            bundle.putInt("type", type)
            val fragment = ShajiangDailyFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Adds a "scroll" value; only "sale" triggers a jump in the layout listener.
         */
        fun newInstance(type: Int, scroll: String): ShajiangDailyFragment {
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putString("scroll", scroll)
            val fragment = ShajiangDailyFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Sends ten separate requests over the same range, one per tag. Results reach the views only
     * through the mDatas observer. Throws if called before startTime and endTime are set.
     */
    fun requestData() {
        mViewModel.getBlockData(this, HomeShangtongFragmentPresenter.STJL_TAG, startTime!!, endTime!!)
        mViewModel.getBlockData(this, HomeShangtongFragmentPresenter.SJJL_TAG, startTime!!, endTime!!)
        mViewModel.getBlockData(this, HomeShangtongFragmentPresenter.CLST_TAG, startTime!!, endTime!!)
        mViewModel.getBlockData(this, HomeShangtongFragmentPresenter.CLSJ_TAG, startTime!!, endTime!!)
        mViewModel.getBlockData(this, HomeShangtongFragmentPresenter.CLSTJH_TAG, startTime!!, endTime!!)
        mViewModel.getBlockData(this, HomeShangtongFragmentPresenter.CLSJJH_TAG, startTime!!, endTime!!)
        mViewModel.getBlockData(this, HomeShangtongFragmentPresenter.YSST_TAG, startTime!!, endTime!!)
        mViewModel.getBlockData(this, HomeShangtongFragmentPresenter.YSSJ_TAG, startTime!!, endTime!!)
        mViewModel.getBlockData(this, HomeShangtongFragmentPresenter.STYLKC_TAG, startTime!!, endTime!!)
        mViewModel.getBlockData(this, HomeShangtongFragmentPresenter.SJYLKC_TAG, startTime!!, endTime!!)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_shangtong
    }

    override fun refreData() {
    }

    override fun onError(throwable: Throwable) {
    }

    /**
     * Runs on the first global layout of the test view, when child positions are known, so
     * ll_sale's top is usable as a scroll target.
     */
    var mOnGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // getString returns null when no "scroll" was given, and null matches no branch.
            when (arguments!!.getString("scroll")) {
                "sale" -> {
                    val height2 = mRootView!!.findViewById<NestedScrollView>(R.id.scroll)
                    val height1 = mRootView!!.findViewById<QMUILinearLayout>(R.id.ll_sale)
                    // Scrolls the NestedScrollView to the vertical offset of the sale section's
                    // top.
                    height2.scrollTo(0, height1.top)
                }
            }

            // Removing itself makes the jump happen once, so later layout passes don't pull the
            // view back to the sale section.
            mRootView!!.findViewById<LinearLayout>(R.id.test).viewTreeObserver.removeGlobalOnLayoutListener(this)
        }
    }
}
