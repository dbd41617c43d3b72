/*
 * Shows a dashboard page of tables and bar blocks for a selected start time, fetching ten data
 * blocks through the view model. lazyInit wires the time picker so that every change stores the
 * new start time and requests all blocks again. It also observes the view model's map of results
 * and routes each entry by its tag to one view. The four table blocks are parsed to size their web
 * views before rendering. The remaining blocks hand their list straight to a bar-style widget.
 */
package com.pelterio.ksgj.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.lifecycle.Observer

import com.pelterio.ksgj.R
import com.pelterio.ksgj.base.DLBaseFragment
import com.pelterio.ksgj.bean.WebDataBean
import com.pelterio.ksgj.presenter.HomeShangtongFragmentPresenter
import com.pelterio.ksgj.util.GsonBinder
import com.pelterio.ksgj.widget.view.TimeSelectLayout

import kotlinx.android.synthetic.main.fragment_shangtong.view.*

import me.jessyan.autosize.utils.AutoSizeUtils

class HomeShangtongFragment : DLBaseFragment<HomeShangtongFragmentPresenter>() {

    /**
     * Start time sent with every request; it is empty until lazyInit reads it from the picker.
     */
    var timeStr = ""
    override fun lazyInit() {

        mRootView.time_select_lv.setOnTimeChangeListener(object : TimeSelectLayout.OnTimeChangeListener {
            override fun onTimeChange(s: String?, s1: String?) {
                // The callback ignores its two arguments and reads startTime from the layout, so
                // only the picker's start value reaches the requests.
                timeStr = mRootView.time_select_lv.startTime
                requestData()
            }
        })
        // Reads the picker's current start time before the first request, so the initial load uses
        // the default selection and not the empty string.
        timeStr = mRootView.time_select_lv.startTime
        requestData()

        // Chart heights grow with the number of rows; 125dp when there are none
        mViewModel.mDatas.observe(this, Observer { map ->
            for (bean in map.values) {
                // Each emission walks every entry in the map, so blocks that are already shown are
                // resized and rendered again, not just the block that changed.
                when (bean.tag) {
                    HomeShangtongFragmentPresenter.STJL_TAG -> {
                        // The table payload is parsed only to count its sand rows; the raw JSON
                        // string is what the chart receives.
                        val objData = GsonBinder.toObj<WebDataBean>(bean.dataStr, WebDataBean::class.java)
                        mRootView.stjlWv.layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            AutoSizeUtils.dp2px(activity as Context?, if (objData.sand.size == 0) 125 else objData.sand.size * 39 + 80)
                        )
                        // Single tables pass an extra argument of 1; the merged tables in the CLST
                        // and CLSJ branches omit it.
                        mRootView.stjlWv.renderChart("http://h5.charts.example/table", bean.dataStr, 1)
                    }
                    HomeShangtongFragmentPresenter.SJJL_TAG -> {
                        val objData = GsonBinder.toObj<WebDataBean>(bean.dataStr, WebDataBean::class.java)
                        mRootView.sjjlWv.layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            AutoSizeUtils.dp2px(activity as Context?, if (objData.sand.size == 0) 125 else objData.sand.size * 39 + 80)
                        )
                        mRootView.sjjlWv.renderChart("http://h5.charts.example/table", bean.dataStr, 1)
                    }
                    HomeShangtongFragmentPresenter.CLST_TAG -> {
                        val objData = GsonBinder.toObj<WebDataBean>(bean.dataStr, WebDataBean::class.java)
                        mRootView.clstWv.layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            AutoSizeUtils.dp2px(activity as Context?, if (objData.sand.size == 0) 125 else objData.sand.size * 39 + 80)
                        )
                        mRootView.clstWv.renderChart("http://h5.charts.example/mergeTable", bean.dataStr)
                    }
                    HomeShangtongFragmentPresenter.CLSJ_TAG -> {
                        val objData = GsonBinder.toObj<WebDataBean>(bean.dataStr, WebDataBean::class.java)
                        mRootView.clsjWv.layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            AutoSizeUtils.dp2px(activity as Context?, if (objData.sand.size == 0) 125 else objData.sand.size * 39 + 80)
                        )
                        mRootView.clsjWv.renderChart("http://h5.charts.example/mergeTable", bean.dataStr)
                    }
                    HomeShangtongFragmentPresenter.CLSTJH_TAG -> {
                        // The two product blocks use 1 as the first argument, while the YSST and
                        // YSSJ blocks below use 3.
                        mRootView.pbl_product.setDataAndSpan(1, bean.list)
                    }
                    HomeShangtongFragmentPresenter.CLSJJH_TAG -> {
                        mRootView.pbl_product1.setDataAndSpan(1, bean.list)
                    }
                    HomeShangtongFragmentPresenter.YSST_TAG -> {
                        mRootView.bl_shangtong.setDataAndSpan(3, bean.list)
                    }
                    HomeShangtongFragmentPresenter.YSSJ_TAG -> {
                        mRootView.bl_shajiang.setDataAndSpan(3, bean.list)
                    }
                    HomeShangtongFragmentPresenter.STYLKC_TAG -> {
                        // Both inventory blocks pass the list with the unit label "吨" (tonnes).
                        mRootView.cbl_shangtong.setDataAndSpan(
                            bean.list, "吨"
                        )
                    }
                    HomeShangtongFragmentPresenter.SJYLKC_TAG -> {
                        mRootView.cbl_shajiang.setDataAndSpan(
                            bean.list, "吨"
                        )
                    }
                    else -> {
                        Log.e("Elsetag", "$tag")
                    }
                }
            }
        })
    }

    /**
     * Issues one request per tag, all with the same timeStr and an empty last argument; each
     * result comes back through the observer in lazyInit and is matched by that tag.
     */
    fun requestData() {
        mViewModel.getBlockData(this, HomeShangtongFragmentPresenter.STJL_TAG, timeStr, "")
        mViewModel.getBlockData(this, HomeShangtongFragmentPresenter.SJJL_TAG, timeStr, "")
        mViewModel.getBlockData(this, HomeShangtongFragmentPresenter.CLST_TAG, timeStr, "")
        mViewModel.getBlockData(this, HomeShangtongFragmentPresenter.CLSJ_TAG, timeStr, "")
        mViewModel.getBlockData(this, HomeShangtongFragmentPresenter.CLSTJH_TAG, timeStr, "")
        mViewModel.getBlockData(this, HomeShangtongFragmentPresenter.CLSJJH_TAG, timeStr, "")
        mViewModel.getBlockData(this, HomeShangtongFragmentPresenter.YSST_TAG, timeStr, "")
        mViewModel.getBlockData(this, HomeShangtongFragmentPresenter.YSSJ_TAG, timeStr, "")
        mViewModel.getBlockData(this, HomeShangtongFragmentPresenter.STYLKC_TAG, timeStr, "")
        mViewModel.getBlockData(this, HomeShangtongFragmentPresenter.SJYLKC_TAG, timeStr, "")
    }

    /**
     * Empty, so this hook neither refreshes nor reloads; data changes only through the time
     * picker.
     */
    override fun refreData() {
    }

    override fun loadMore() {
    }

    override fun init(savedInstanceState: Bundle?) {
    }

    override fun getLayout(): Int {
        return R.layout.fragment_shangtong
    }

    /**
     * Empty body, so any error delivered here is dropped without logging or feedback.
     */
    override fun onError(throwable: Throwable) {
    }


    companion object {
        /**
         * Each call creates and returns a new fragment.
         */
        fun newInstance(): HomeShangtongFragment {
            return HomeShangtongFragment()
        }
    }
}
