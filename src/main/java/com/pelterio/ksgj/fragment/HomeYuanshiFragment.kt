/*
 * Shows a dashboard of data blocks for one selected start time. On lazy init it wires the time
 * picker, sends one request per block tag through the view model, and observes the shared mDatas
 * map. The observer sends each entry to its view by tag. List blocks go to setDataAndSpan, while
 * the two chart tags parse their raw JSON only to size a WebView before rendering it. The field
 * timeStr is the state shared between the picker callback and requestData, and it must be set
 * before each call.
 */
package com.pelterio.ksgj.fragment

import android.util.Log
import android.widget.LinearLayout

import com.pelterio.ksgj.R
import com.pelterio.ksgj.base.DLBaseFragment
import com.pelterio.ksgj.bean.WebDataBean
import com.pelterio.ksgj.presenter.HomeYuanshiFragmentPresenter
import com.pelterio.ksgj.util.GsonBinder
import com.pelterio.ksgj.widget.view.TimeSelectLayout

import kotlinx.android.synthetic.main.fragment_yuanshi.view.*

import me.jessyan.autosize.utils.AutoSizeUtils

class HomeYuanshiFragment : DLBaseFragment<HomeYuanshiFragmentPresenter>() {

    override fun getLayout(): Int {
        return R.layout.fragment_yuanshi
    }

    /**
     * Start time sent with every block request; it is reassigned from the picker just before each
     * requestData call.
     */
    var timeStr=""
    override fun lazyInit() {
        // Any change of the range reads only startTime from the layout, so the end value passed to
        // the callback is not used here.
        mRootView.time_select_lv.setOnTimeChangeListener(object : TimeSelectLayout.OnTimeChangeListener {
            override fun onTimeChange(start: String?, end: String?) {
                timeStr=mRootView!!.time_select_lv.startTime
                requestData()
            }
        })
        // The first load uses whatever start time the picker holds when lazyInit runs.
        timeStr=mRootView!!.time_select_lv.startTime
        requestData()
        // Each emission walks every value in the map, so blocks already loaded are set again along
        // with the one that changed.
        mViewModel.mDatas.observe(this, androidx.lifecycle.Observer {
            for (data in it.values){
                if (data.tag == HomeYuanshiFragmentPresenter.JH_TAG) {
                    mRootView!!.pbl_plan.setDataAndSpan(1, data.list)
                } else if (data.tag == HomeYuanshiFragmentPresenter.ZC_TAG) {
                    mRootView!!.block_cai.setDataAndSpan(2, data.list)
                } else if (data.tag == HomeYuanshiFragmentPresenter.ZCGGYSDB_TAG) {
                    mRootView!!.pbl_gong.setDataAndSpan(2, data.list)
                } else if (data.tag == HomeYuanshiFragmentPresenter.RKCZC_TAG) {
                    var webDataBean = GsonBinder.toObj<WebDataBean>(
                        data.dataStr,
                        WebDataBean::class.java
                    )
                    // Height in dp is 125 when sand is empty, otherwise 80 plus 39 per row; for
                    // example, 3 rows gives 80 + 117 = 197 dp, then AutoSizeUtils converts it to
                    // px.
                    mRootView!!.rkczcWv.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        AutoSizeUtils.dp2px(
                            activity,
                        if (webDataBean.sand.size == 0) 125f else (80 + (webDataBean.sand.size * 39)).toFloat()
                        )
                    )
                    // The raw dataStr, not the parsed bean, is what the chart receives; the bean
                    // only drives the height above.
                    mRootView!!.rkczcWv.renderChart("http://h5.charts.example/table",data.dataStr,1)
                } else if (data.tag == HomeYuanshiFragmentPresenter.WG_TAG) {
                    mRootView!!.block_gou.setDataAndSpan(3, data.list)
                } else if (data.tag == HomeYuanshiFragmentPresenter.WGGGYSDB_TAG) {
                    mRootView!!.pbl_gong2.setDataAndSpan(2, data.list)
                } else if (data.tag == HomeYuanshiFragmentPresenter.RCGZC_TAG) {
                    var webDataBean = GsonBinder.toObj<WebDataBean>(
                        data.dataStr,
                        WebDataBean::class.java
                    )
                    // Same height rule as the RKCZC chart, applied to its own sand row count.
                    mRootView!!.rcgzcWv.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        AutoSizeUtils.dp2px(
                            activity,
                        if (webDataBean.sand.size == 0) 125f else (80 + (webDataBean.sand.size * 39)).toFloat()
                        )
                    )
                    mRootView!!.rcgzcWv.renderChart("http://h5.charts.example/table",data.dataStr,1)
                }else {
                    Log.e("Elsetag", tag.toString())
                }
            }
        })

    }

    /**
     * Sends seven requests, one per tag, all with the same timeStr and an empty last argument.
     * Their results come back through the mDatas observer set up in lazyInit, not through return
     * values.
     */
    fun requestData() {
        mViewModel.getBlockData(this, HomeYuanshiFragmentPresenter.JH_TAG,timeStr, "")
        mViewModel.getBlockData(this, HomeYuanshiFragmentPresenter.ZC_TAG,timeStr, "")
        mViewModel.getBlockData(this, HomeYuanshiFragmentPresenter.ZCGGYSDB_TAG,timeStr, "")
        mViewModel.getBlockData(this, HomeYuanshiFragmentPresenter.RKCZC_TAG,timeStr, "")
        mViewModel.getBlockData(this, HomeYuanshiFragmentPresenter.WG_TAG,timeStr, "")
        mViewModel.getBlockData(this, HomeYuanshiFragmentPresenter.WGGGYSDB_TAG,timeStr, "")
        mViewModel.getBlockData(this, HomeYuanshiFragmentPresenter.RCGZC_TAG,timeStr, "")
    }

    override fun onError(throwable: Throwable) {

    }

    companion object {
        private var yuanshiFragment: HomeYuanshiFragment? = null
        /**
         * Hands out one cached instance held in the companion; only the first call constructs it.
         */
        fun newInstance(): HomeYuanshiFragment {
            if (yuanshiFragment == null) {
                yuanshiFragment = HomeYuanshiFragment()
            }
            return yuanshiFragment!!
        }
    }

    override fun refreData() {
    }

    override fun loadMore() {

    }
}
