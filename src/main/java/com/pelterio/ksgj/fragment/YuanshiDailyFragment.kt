/*
 * Shows a dashboard of seven data blocks for a time range chosen in a TimeSelectLayout. The type
 * from the arguments sets the selector's mode and decides how changeViewOfSelectTime re-parses the
 * selector's strings before they are sent. lazyInit wires the selector listener, seeds the range
 * from the selector, requests every block, then observes the ViewModel's tag-keyed map and routes
 * each block to its view. startTime and endTime are the shared state: the listener writes them,
 * changeViewOfSelectTime rewrites them, and requestData reads them, so the reformatting must run
 * before each request.
 */
package com.pelterio.ksgj.fragment

import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.vondear.rxtool.RxTimeTool
import com.pelterio.ksgj.R
import com.pelterio.ksgj.base.AppConstant
import com.pelterio.ksgj.base.DLBaseFragment
import com.pelterio.ksgj.bean.WebDataBean
import com.pelterio.ksgj.model.HomeBlockDataBean
import com.pelterio.ksgj.presenter.HomeYuanshiFragmentPresenter
import com.pelterio.ksgj.presenter.YuanshiDailyFragmentPresenter
import com.pelterio.ksgj.util.GsonBinder
import com.pelterio.ksgj.widget.view.TimeSelectLayout
import kotlinx.android.synthetic.main.fragment_yuanshi.view.*
import me.jessyan.autosize.utils.AutoSizeUtils
import java.text.SimpleDateFormat

class YuanshiDailyFragment : DLBaseFragment<HomeYuanshiFragmentPresenter>() {

    /**
     * The current range: first the raw selector strings, then the day and standard formats that
     * requestData sends.
     */
    private var startTime:String ?=null
    private var endTime:String ?=null
    /**
     * Stays 0 until lazyInit reads the arguments, so changeViewOfSelectTime treats the range as
     * type 0 if it is called earlier.
     */
    private var type = 0
    override fun onError(throwable: Throwable) {
    }

    override fun refreData() {
    }

    override fun loadMore() {
    }

    override fun getLayout(): Int {
        return R.layout.fragment_yuanshi
    }

    override fun initPresenter(): YuanshiDailyFragmentPresenter {
        return YuanshiDailyFragmentPresenter()
    }

    /**
     * Left empty; all view and data setup happens in lazyInit.
     */
    override fun init(savedInstanceState: Bundle?) {

    }

    companion object{
        fun newInstance(type:Int):YuanshiDailyFragment{
            val fragment = YuanshiDailyFragment()
            val bundle = Bundle()
            bundle.putInt("type",type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Returns without changes when start is empty; otherwise each handled type parses with that
     * mode's pattern and re-formats the result.
     */
    private fun changeViewOfSelectTime(start:String,end:String){
        if (start.isEmpty()) return
        // Types 1 to 3 rewrite both fields, start as timeFormatDay and end as
        // standardTimeSimpleFormat; types 4, 5 and 6, and any others, keep the strings as the
        // selector delivered them.
        when(type){
            0->{
                // For type 0 only endTime changes, and it is derived from the stored startTime
                // field, not from the start parameter.
                endTime = RxTimeTool.milliseconds2String(RxTimeTool.string2Milliseconds(startTime,SimpleDateFormat(AppConstant.timeFormatDay)), SimpleDateFormat(AppConstant.standardTimeSimpleFormat))
            }
            1->{
                startTime = RxTimeTool.milliseconds2String(RxTimeTool.string2Milliseconds(start,SimpleDateFormat(AppConstant.timeFormatWeek)), SimpleDateFormat(AppConstant.timeFormatDay))
                endTime = RxTimeTool.milliseconds2String(RxTimeTool.string2Milliseconds(end,SimpleDateFormat(AppConstant.timeFormatWeek)), SimpleDateFormat(AppConstant.standardTimeSimpleFormat))
            }
            2->{
                startTime = RxTimeTool.milliseconds2String(RxTimeTool.string2Milliseconds(start,SimpleDateFormat(AppConstant.timeFormatMonth)), SimpleDateFormat(AppConstant.timeFormatDay))
                endTime = RxTimeTool.milliseconds2String(RxTimeTool.string2Milliseconds(end,SimpleDateFormat(AppConstant.timeFormatWeek)), SimpleDateFormat(AppConstant.standardTimeSimpleFormat))
            }
            3->{
                startTime = RxTimeTool.milliseconds2String(RxTimeTool.string2Milliseconds(start,SimpleDateFormat(AppConstant.customTimeFormat)), SimpleDateFormat(AppConstant.timeFormatDay))
                endTime = RxTimeTool.milliseconds2String(RxTimeTool.string2Milliseconds(end,SimpleDateFormat(AppConstant.customTimeFormat)), SimpleDateFormat(AppConstant.standardTimeSimpleFormat))
            }
            6->{
                val compareResult = RxTimeTool.string2Milliseconds(end,SimpleDateFormat(AppConstant.customTimeFormat)) - RxTimeTool.string2Milliseconds(start,SimpleDateFormat(AppConstant.customTimeFormat))
                when {
                    compareResult > (1000 * 60 * 60 * 24) -> {

                    }
                    compareResult == (1000 * 60 * 60 * 24).toLong() -> {

                    }
                    compareResult < (1000 * 60 * 60 * 24) -> {

                    }
                }
            }
        }
    }

    /**
     * type must be read before setType, and the listener is attached before the initial times are
     * read, so later selector changes are picked up.
     */
    override fun lazyInit() {
        type = arguments!!.getInt("type")
        mRootView!!.time_select_lv.setType(type)
        mRootView!!.time_select_lv.setOnTimeChangeListener(object :TimeSelectLayout.OnTimeChangeListener{
            override fun onTimeChange(start: String?, end: String?) {
                // The fields are assigned first because type 0 reads startTime from the field; a
                // null start or end throws at the !! below.
                this@YuanshiDailyFragment.startTime = start
                this@YuanshiDailyFragment.endTime = end
                changeViewOfSelectTime(startTime!!,endTime!!)
                requestData()
            }
        })
        // Taking the selector's initial values lets the first request go out with no user action.
        startTime = mRootView!!.time_select_lv.startTime
        endTime = mRootView!!.time_select_lv.endTime
        changeViewOfSelectTime(startTime!!,endTime!!)
        requestData()
        // Each emission carries the whole map, so every block present in it is redrawn; the first
        // argument of setDataAndSpan differs per block (1, 2 or 3).
        mViewModel.mDatas.observe(this, Observer<Map<String, HomeBlockDataBean>> { tt->
            tt.values.forEach {
                when(it.tag){
                    HomeYuanshiFragmentPresenter.JH_TAG->{
                        mRootView!!.pbl_plan.setDataAndSpan(1,it.list)
                    }
                    HomeYuanshiFragmentPresenter.ZC_TAG->{
                        mRootView!!.block_cai.setDataAndSpan(2,it.list)
                    }
                    HomeYuanshiFragmentPresenter.ZCGGYSDB_TAG->{
                        mRootView!!.pbl_gong.setDataAndSpan(2,it.list)
                    }
                    HomeYuanshiFragmentPresenter.RKCZC_TAG->{
                        val bean = GsonBinder.toObj(it.dataStr, WebDataBean::class.java)
                        mRootView!!.rkczcWv.layoutParams =
                                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AutoSizeUtils.dp2px(activity, if (bean.sand.size != 0) 80+39* bean.sand.size else 125))
                        mRootView!!.rkczcWv.renderChart("http://charts.example/table", it.dataStr, 1)

                    }
                    HomeYuanshiFragmentPresenter.WG_TAG->{
                        mRootView!!.block_gou.setDataAndSpan(3,it.list)
                    }
                    HomeYuanshiFragmentPresenter.WGGGYSDB_TAG->{
                        mRootView!!.pbl_gong2.setDataAndSpan(2,it.list)
                    }
                    HomeYuanshiFragmentPresenter.RCGZC_TAG->{
                        val bean = GsonBinder.toObj(it.dataStr, WebDataBean::class.java)
                        mRootView!!.rcgzcWv.layoutParams =
                                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AutoSizeUtils.dp2px(activity, if (bean.sand.size != 0) 80+39* bean.sand.size else 125))
                        mRootView!!.rcgzcWv.renderChart("http://charts.example/table", it.dataStr, 1)

                    }
                    else ->{
                        // Tags with no branch draw nothing and are only logged.
                        Log.e("Elsetag",tag.toString())
                    }

                }
            }
        })
    }
    /**
     * Sends one request per tag, seven in all, with the same range; the results come back through
     * mDatas, which lazyInit observes. Both times must be non-null here.
     */
    fun requestData(){
        mViewModel.getBlockData(this, HomeYuanshiFragmentPresenter.JH_TAG,startTime!!,endTime!!)
        mViewModel.getBlockData(this, HomeYuanshiFragmentPresenter.ZC_TAG,startTime!!,endTime!!)
        mViewModel.getBlockData(this, HomeYuanshiFragmentPresenter.ZCGGYSDB_TAG,startTime!!,endTime!!)
        mViewModel.getBlockData(this, HomeYuanshiFragmentPresenter.RKCZC_TAG,startTime!!,endTime!!)
        mViewModel.getBlockData(this, HomeYuanshiFragmentPresenter.WG_TAG,startTime!!,endTime!!)
        mViewModel.getBlockData(this, HomeYuanshiFragmentPresenter.WGGGYSDB_TAG,startTime!!,endTime!!)
        mViewModel.getBlockData(this, HomeYuanshiFragmentPresenter.RCGZC_TAG,startTime!!,endTime!!)
    }
}
