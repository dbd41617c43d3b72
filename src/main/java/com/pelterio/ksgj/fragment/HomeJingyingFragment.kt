/*
 * Shows a dashboard for a chosen time range: a bar chart, four comparison tables drawn in
 * ProgressWebview views, and three MergeHorizontalBar totals. lazyInit reads the range from the
 * TimeSelectLayout, reformats it into startTime and endTime, and sends six block requests through
 * mViewModel. The selector's listener repeats that path on every change. Results come back through
 * the mDatas LiveData, whose observer picks the target view for each HomeBlockDataBean by its tag.
 * startTime and endTime are the shared state: requestData reads them, so they must be set before
 * it runs.
 */
package com.pelterio.ksgj.fragment

import android.util.Log
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.vondear.rxtool.RxTimeTool
import com.pelterio.ksgj.R
import com.pelterio.ksgj.base.AppConstant
import com.pelterio.ksgj.base.DLBaseFragment
import com.pelterio.ksgj.bean.HomeJingyingTotalBean
import com.pelterio.ksgj.bean.WebDataBean
import com.pelterio.ksgj.model.HomeBlockDataBean
import com.pelterio.ksgj.presenter.HomeJingyingFragmentPresenter
import com.pelterio.ksgj.util.GsonBinder
import com.pelterio.ksgj.widget.view.MergeHorizontalBar
import com.pelterio.ksgj.widget.view.ProgressWebview
import com.pelterio.ksgj.widget.view.TimeSelectLayout
import java.text.SimpleDateFormat
import me.jessyan.autosize.utils.AutoSizeUtils

class HomeJingyingFragment : DLBaseFragment<HomeJingyingFragmentPresenter>() {

    private var isScroll: Boolean = false
    /**
     * Range bounds sent with every block request. changeViewOfSelectTime overwrites both, so they
     * hold reformatted strings rather than the selector's raw values.
     */
    var startTime = ""
    var endTime = ""
    companion object {
        /**
         * Returns a new fragment on each call; no fragment is kept in the companion object.
         */
        fun newInstance(homeFragment: HomeFragment): HomeJingyingFragment {
            return HomeJingyingFragment()
        }
    }
    /**
     * Works from its parameters, not the fields. start is parsed with timeFormatMonth and
     * rewritten with timeFormatDay into startTime. end is parsed with timeFormatWeek and rewritten
     * with standardTimeSimpleFormat into endTime.
     */
    private fun changeViewOfSelectTime(start: String, end:String) {
        val  format1 = SimpleDateFormat(AppConstant.timeFormatMonth)
        val  time = RxTimeTool.string2Milliseconds(start, format1 )
        val  format2 = SimpleDateFormat(AppConstant.timeFormatDay)
        startTime = RxTimeTool.milliseconds2String(
                time,  format2)
        val  format3 = SimpleDateFormat(AppConstant.timeFormatWeek)
        val  time2 = RxTimeTool.string2Milliseconds(end, format3 )
        val  format4 = SimpleDateFormat(AppConstant.standardTimeSimpleFormat)
        endTime = RxTimeTool.milliseconds2String(
                time2,  format4)

    }

    /**
     * Order matters: the listener is attached, the initial range is read and reformatted, the
     * first requests go out, then the observer is registered. Registering after requestData still
     * delivers a value already posted, since LiveData hands its current value to a newly active
     * observer.
     */
    override fun lazyInit() {

        mRootView!!.findViewById<TimeSelectLayout>(R.id.time_select_lv).setType(2)
        mRootView!!.findViewById<TimeSelectLayout>(R.id.time_select_lv).setOnTimeChangeListener(object : TimeSelectLayout.OnTimeChangeListener{
            override fun onTimeChange(start: String, end: String) {
                // changeViewOfSelectTime replaces these two reads straight away, using the
                // listener's start and end. requestData then sends the new range.
                startTime = mRootView!!.findViewById<TimeSelectLayout>(R.id.time_select_lv).startTime
                endTime = mRootView!!.findViewById<TimeSelectLayout>(R.id.time_select_lv).endTime

                changeViewOfSelectTime(start,  end)

                requestData()

            }
        })
        // Initial load takes the same path as the listener, so data appears without waiting for
        // the user to change the range.
        startTime = mRootView!!.findViewById<TimeSelectLayout>(R.id.time_select_lv).startTime
        endTime = mRootView!!.findViewById<TimeSelectLayout>(R.id.time_select_lv).endTime

        changeViewOfSelectTime(startTime,  endTime)

        requestData()

        // Bound to this fragment as lifecycle owner. Each emission walks every value in the map,
        // so every block the map holds is rendered again, not only the one that just arrived.
        mViewModel.mDatas.observe(this, object : Observer<Map<String, HomeBlockDataBean>> {
            override fun onChanged(t: Map<String, HomeBlockDataBean>) {

                for(v in t.values){
                    Log.e("datag","${v.tag}"+"----${GsonBinder.toJsonStr(v)}")

                    // table heights grow with the number of rows, 125dp when empty
                    when {
                        v.tag == HomeJingyingFragmentPresenter.SRDB_TAG -> {

                            // The bar chart receives dataStr unparsed; only the table blocks below
                            // parse it.
                            mRootView!!.findViewById<ProgressWebview>(R.id.srdbWv).renderChart("http://h5-v4.charts.example/bar",v.dataStr)

                        }
                        v.tag == HomeJingyingFragmentPresenter.SSGL_TAG -> {

                            val mWebDatas = GsonBinder.toObj(v.dataStr, WebDataBean::class.java)
                            // Parsing here only sizes the view and fills the summary; the chart
                            // still gets the raw dataStr. Width -1 is MATCH_PARENT. Example: 4
                            // sand rows give 4*39+80 = 236 dp, which dp2px converts to pixels.
                            mRootView!!.findViewById<ProgressWebview>(R.id.ssglWv).layoutParams = LinearLayout.LayoutParams(-1, AutoSizeUtils.dp2px(activity, if (mWebDatas.sand.size != 0) (mWebDatas.sand.size) * 39 + 80 else 125))

                            mRootView!!.findViewById<ProgressWebview>(R.id.ssglWv).renderChart("http://h5-v4.charts.example/compareTable", v.dataStr,1)
                            // Only the first totalSand entry is shown. An empty list leaves
                            // tv_name1 and tv_value1 as they were.
                            if(mWebDatas.totalSand.size!=0){
                                mRootView!!.findViewById<TextView>(R.id.tv_name1).text = mWebDatas.totalSand[0].name
                                mRootView!!.findViewById<TextView>(R.id.tv_value1).text = mWebDatas.totalSand[0].value
                            }

                        }
                        v.tag == HomeJingyingFragmentPresenter.STSJ_TAG -> {

                            val mWebDatas = GsonBinder.toObj(v.dataStr, WebDataBean::class.java)
                            // Sized from the sand list like the block above; the summary comes
                            // from totalConcrete into slot 3.
                            mRootView!!.findViewById<ProgressWebview>(R.id.stsjWv).layoutParams = LinearLayout.LayoutParams(-1, AutoSizeUtils.dp2px(activity, if (mWebDatas.sand.size != 0) (mWebDatas.sand.size) * 39 + 80 else 125))

                            mRootView!!.findViewById<ProgressWebview>(R.id.stsjWv).renderChart("http://h5-v4.charts.example/compareTable", v.dataStr,1)
                            if(mWebDatas.totalConcrete.size!=0){
                                mRootView!!.findViewById<TextView>(R.id.tv_name3).text = mWebDatas.totalConcrete[0].name
                                mRootView!!.findViewById<TextView>(R.id.tv_value3).text = mWebDatas.totalConcrete[0].value
                            }

                        }
                        v.tag == HomeJingyingFragmentPresenter.STSJ2_TAG -> {

                            val mWebDatas = GsonBinder.toObj(v.dataStr, WebDataBean::class.java)
                            // Same sizing rule; the summary comes from totalMortar into slot 4.
                            mRootView!!.findViewById<ProgressWebview>(R.id.stsjWv2).layoutParams = LinearLayout.LayoutParams(-1, AutoSizeUtils.dp2px(activity, if (mWebDatas.sand.size != 0) (mWebDatas.sand.size) * 39 + 80 else 125))

                            mRootView!!.findViewById<ProgressWebview>(R.id.stsjWv2).renderChart("http://h5-v4.charts.example/compareTable", v.dataStr,1)
                            if(mWebDatas.totalMortar.size!=0){
                                mRootView!!.findViewById<TextView>(R.id.tv_name4).text = mWebDatas.totalMortar[0].name
                                mRootView!!.findViewById<TextView>(R.id.tv_value4).text = mWebDatas.totalMortar[0].value
                            }
                        }
                        v.tag == HomeJingyingFragmentPresenter.QTFY_TAG -> {

                            val mWebDatas = GsonBinder.toObj(v.dataStr, WebDataBean::class.java)
                            // 38 dp per row here instead of 39, so 3 rows give 3*38+80 = 194 dp.
                            // This block sets no summary text.
                            mRootView!!.findViewById<ProgressWebview>(R.id.qtfyWv).layoutParams = LinearLayout.LayoutParams(-1, AutoSizeUtils.dp2px(activity, if (mWebDatas.sand.size != 0) (mWebDatas.sand.size) * 38 + 80 else 125))

                            mRootView!!.findViewById<ProgressWebview>(R.id.qtfyWv).renderChart("http://h5-v4.charts.example/compareTable", v.dataStr,1)
                        }
                        v.tag == HomeJingyingFragmentPresenter.TOTAL_TAG -> {

                            // The totals block has its own bean type. Each bar gets a label, a
                            // total and a list; the cash bar is fed costList.
                            val mWebDatas = GsonBinder.toObj(v.dataStr, HomeJingyingTotalBean::class.java)
                            mRootView!!.findViewById<MergeHorizontalBar>(R.id.mhb_in).SetData("收入", mWebDatas.totalIncome, mWebDatas.incomeList)
                            mRootView!!.findViewById<MergeHorizontalBar>(R.id.mhb_out).SetData("支出", mWebDatas.totalSpending, mWebDatas.spendingList)
                            mRootView!!.findViewById<MergeHorizontalBar>(R.id.mhb_crash).SetData("现金流", mWebDatas.totalCash, mWebDatas.costList)
                        }
                        else -> { Log.e("Elsetag","$tag")}
                    }

                }
            }
        })

    }

    override fun getLayout(): Int {
        return R.layout.fragment_jingying
    }

    /**
     * Left empty; new data comes only through requestData when the range changes.
     */
    override fun refreData() {

    }

    override fun loadMore() {

    }



    /**
     * One request per tag, all with the same range and the same literal "2". Nothing is returned
     * here: results reach the mDatas observer, which matches them by tag, so the order in which
     * they arrive doesn't matter.
     */
    fun requestData() {
        mViewModel.getBlockData(this, HomeJingyingFragmentPresenter.SRDB_TAG,startTime,endTime,"2")
        mViewModel.getBlockData(this, HomeJingyingFragmentPresenter.SSGL_TAG,startTime,endTime,"2")
        mViewModel.getBlockData(this, HomeJingyingFragmentPresenter.STSJ_TAG,startTime,endTime,"2")
        mViewModel.getBlockData(this, HomeJingyingFragmentPresenter.STSJ2_TAG,startTime,endTime,"2")
        mViewModel.getBlockData(this, HomeJingyingFragmentPresenter.QTFY_TAG,startTime,endTime,"2")
        mViewModel.getBlockData(this, HomeJingyingFragmentPresenter.TOTAL_TAG,startTime,endTime,"2")

    }


    override fun onError(throwable: Throwable) {
    }
}
