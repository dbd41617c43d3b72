/*
 * Shows a dashboard of blocks, bars, pie charts and web-rendered tables, plus a cost dialog, for a
 * period chosen in a TimeSelectLayout. The period mode comes from the "type" argument in lazyInit.
 * Each time change first passes the selector's strings through changeViewOfSelectTime, which
 * rewrites the shared startTime and endTime fields into request formats. requestData then asks
 * mViewModel for each section by tag, and the mDatas observer routes every returned entry to its
 * view by that tag. The cost dialog's views exist only after showChengbenDialog runs, so its tags
 * are requested only from the click that opens it.
 */
package com.pelterio.ksgj.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer

import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxTimeTool
import com.vondear.rxtool.view.RxToast
import com.pelterio.ksgj.R
import com.pelterio.ksgj.activity.GuliaoAccountNewActivity
import com.pelterio.ksgj.activity.SalePieAllActivity
import com.pelterio.ksgj.base.AppConstant
import com.pelterio.ksgj.base.BaseDialog
import com.pelterio.ksgj.base.DLBaseFragment
import com.pelterio.ksgj.bean.WebDataBean
import com.pelterio.ksgj.model.HomeBlockDataBean
import com.pelterio.ksgj.presenter.HomeShashiFragmentPresenter
import com.pelterio.ksgj.presenter.ShashiDailyFragmentPresenter
import com.pelterio.ksgj.util.GsonBinder
import com.pelterio.ksgj.widget.view.BatteryBarLayout
import com.pelterio.ksgj.widget.view.BlockLayout
import com.pelterio.ksgj.widget.view.ProgressBarLayout
import com.pelterio.ksgj.widget.view.ProgressDoubleBarLayout
import com.pelterio.ksgj.widget.view.ProgressWebview
import com.pelterio.ksgj.widget.view.TimeSelectLayout

import java.text.SimpleDateFormat

import me.jessyan.autosize.utils.AutoSizeUtils

/*
*明细
*
*/
class ShashiDailyFragment : DLBaseFragment<HomeShashiFragmentPresenter>() {

    /**
     * Null until the cost text is first clicked; showChengbenDialog builds it once and reuses it
     * on later clicks.
     */
    var dialog: Dialog? = null

    // Once laid out, scrolls to the section named by the "scroll" argument and unregisters itself
    var mOnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        // Reads the fragment arguments with !!, so the fragment must be made through a newInstance
        // factory. A null "scroll" value, as newInstance(type) leaves, matches no branch, so only
        // the unregister step runs.
        override fun onGlobalLayout() {
            when (arguments!!.getString("scroll")) {
                "sale" -> {
                    // The horizontal target is the section's x position in the window. The
                    // vertical target is its top within its parent plus a fixed offset, so a top
                    // of 300 scrolls to 1300 here.
                    val location = IntArray(2)
                    mRootView!!.findViewById<QMUILinearLayout>(R.id.ll_sale).getLocationInWindow(location)
                    mRootView!!.findViewById<NestedScrollView>(R.id.scroll).scrollTo(location[0], mRootView!!.findViewById<QMUILinearLayout>(R.id.ll_sale).top + 1000)
                }
                "product" -> {
                    val location = IntArray(2)
                    mRootView!!.findViewById<QMUILinearLayout>(R.id.ll_product).getLocationInWindow(location)
                    mRootView!!.findViewById<NestedScrollView>(R.id.scroll).scrollTo(location[0], mRootView!!.findViewById<QMUILinearLayout>(R.id.ll_product).top + 200)
                }
            }
            // Unregisters from the same test view that init registered on, so the jump happens
            // after the first layout only; left registered, every later layout pass would scroll
            // the page again.
            mRootView!!.findViewById<LinearLayout>(R.id.test).getViewTreeObserver()
                    .removeGlobalOnLayoutListener(this)
        }
    };

    var webview: ProgressWebview? = null
    /**
     * Creates the presenter instance that the base fragment receives from this override.
     */
    override fun initPresenter(): ShashiDailyFragmentPresenter {
        return ShashiDailyFragmentPresenter()
    }

    override fun init(savedInstanceState: Bundle?) {
        mRootView!!.findViewById<LinearLayout>(R.id.test).getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener)

        mRootView!!.findViewById<TextView>(R.id.tv_all).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // startTime stays "" when the selector reports an empty start, because
                // changeViewOfSelectTime skips conversion then. In that case the detail screen is
                // not opened and a toast is shown instead.
                if (startTime == "") {
                    RxToast.showToast("暂无数据")
                    return
                }
                // Hands the already converted period strings to the detail screen, together with a
                // fixed type value of "4" rather than this fragment's own type.
                val bundle = Bundle()
                bundle.putString("startTime", startTime)
                bundle.putString("endTime", endTime)
                bundle.putString("type", "4")
                RxActivityTool.skipActivity(context, SalePieAllActivity::class.java, bundle)
            }

        })
    }

    /**
     * Period mode taken from the arguments in lazyInit; it selects the date formats in
     * changeViewOfSelectTime and decides whether ll_kc may be shown.
     */
    private var type = 0
    /**
     * Shared by the time listener, requestData and the click handlers; they hold the converted
     * request strings once changeViewOfSelectTime has run.
     */
    private var startTime: String? = null;
    private var endTime: String? = null
    override fun lazyInit() {
        type = arguments!!.getInt("type")
        // Only type 0 shows ll_kc at startup; the time listener below may hide it again.
        if (type == 0) {
            mRootView!!.findViewById<QMUILinearLayout>(R.id.ll_kc).visibility = View.VISIBLE
        }

        mRootView!!.findViewById<TimeSelectLayout>(R.id.time_select_lv).setType(type)
        mRootView!!.findViewById<TimeSelectLayout>(R.id.time_select_lv).setOnTimeChangeListener(object : TimeSelectLayout.OnTimeChangeListener {
            override fun onTimeChange(start: String, end: String) {
                startTime = start
                endTime = end
                // Conversion must run before requestData, because requestData reads the rewritten
                // fields rather than the raw start and end.
                changeViewOfSelectTime(startTime!!, endTime!!)

                // For type 0, startTime keeps the selector's day string. With dots turned into
                // dashes, it must equal the first ten characters of the current time string for
                // ll_kc to stay visible. Any other day or type hides it, and the data is requested
                // either way.
                if (type == 0 && startTime!!.replace(".", "-") == RxTimeTool.getCurTimeString().substring(0, 10)) {
                    mRootView!!.findViewById<QMUILinearLayout>(R.id.ll_kc).visibility = View.VISIBLE
                    requestData()
                } else {
                    mRootView!!.findViewById<QMUILinearLayout>(R.id.ll_kc).visibility = View.GONE
                    requestData()
                }
            }

        })
        // Seeds the period from the selector so the first requestData below has values; a null
        // from either getter would throw at the !! that follows.
        startTime = mRootView!!.findViewById<TimeSelectLayout>(R.id.time_select_lv).getStartTime()
        endTime = mRootView!!.findViewById<TimeSelectLayout>(R.id.time_select_lv).getEndTime()
        changeViewOfSelectTime(startTime!!, endTime!!)

        // Starts with tv_xiaoliang selected. The two click handlers keep exactly one of
        // tv_xiaoliang and tv_jine selected and show only the matching chart view, pieWv or
        // pieWv2.
        mRootView!!.findViewById<TextView>(R.id.tv_xiaoliang).setSelected(true)
        mRootView!!.findViewById<TextView>(R.id.tv_xiaoliang).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mRootView!!.findViewById<ProgressWebview>(R.id.pieWv).visibility = View.VISIBLE
                mRootView!!.findViewById<ProgressWebview>(R.id.pieWv2).visibility = View.GONE
                mRootView!!.findViewById<TextView>(R.id.tv_xiaoliang).setSelected(true)
                mRootView!!.findViewById<TextView>(R.id.tv_jine).setSelected(false)
            }
        })
        mRootView!!.findViewById<TextView>(R.id.tv_jine).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mRootView!!.findViewById<ProgressWebview>(R.id.pieWv).visibility = View.GONE
                mRootView!!.findViewById<ProgressWebview>(R.id.pieWv2).visibility = View.VISIBLE
                mRootView!!.findViewById<TextView>(R.id.tv_jine).setSelected(true)
                mRootView!!.findViewById<TextView>(R.id.tv_xiaoliang).setSelected(false)
            }
        })



        // The request goes out before the observer is attached; LiveData hands its latest value to
        // an observer once that observer becomes active.
        requestData()
        mViewModel.mDatas.observe(this, object : Observer<Map<String, HomeBlockDataBean>> {
            override fun onChanged(t: Map<String, HomeBlockDataBean>?) {
                // A null emission throws here. Every entry in the emitted map is re-rendered on
                // each emission, not only the entry whose request just finished.
                t!!.values.forEach {
                    when (it.tag) {
                        HomeShashiFragmentPresenter.JL_TAG -> {
                            // The first argument to setDataAndSpan differs per view: 2 here and
                            // for pbl_gong, 1 for pbl_chan, 3 for block_xiao and block_chan.
                            mRootView!!.findViewById<BlockLayout>(R.id.block_jin)
                                    .setDataAndSpan(2, it.list)
                        }

                        HomeShashiFragmentPresenter.GGYSDB_TAG -> {
                            mRootView!!.findViewById<ProgressDoubleBarLayout>(R.id.pbl_gong)
                                    .setDataAndSpan(2, it.list)
                        }
                        HomeShashiFragmentPresenter.CL_TAG -> {
                            mRootView!!.findViewById<ProgressBarLayout>(R.id.pbl_chan)
                                    .setDataAndSpan(1, it.list)
                        }

                        HomeShashiFragmentPresenter.XL_TAG -> {
                            mRootView!!.findViewById<BlockLayout>(R.id.block_xiao)
                                    .setDataAndSpan(3, it.list)
                        }

                        HomeShashiFragmentPresenter.XLPIE_TAG -> {
                            mRootView!!.findViewById<ProgressWebview>(R.id.pieWv)
                                    .renderChart("http://charts.example/pie", it.dataStr,1)
                        }

                        HomeShashiFragmentPresenter.XLPIE2_TAG -> {
                            mRootView!!.findViewById<ProgressWebview>(R.id.pieWv2)
                                    .renderChart("http://charts.example/pie", it.dataStr,2)
                        }

                        HomeShashiFragmentPresenter.YSPLK_TAG -> {
                        }
                        HomeShashiFragmentPresenter.CPLW_TAG -> {
                            mRootView!!.findViewById<BatteryBarLayout>(R.id.cbl_chengpin)
                                    .setDataAndSpan(it.list)
                        }

                        HomeShashiFragmentPresenter.CPPLK_TAG -> {
                        }
                        HomeShashiFragmentPresenter.STSJLYL_TAG -> {
                            var webdatabean = GsonBinder.toObj(it.dataStr, WebDataBean::class.java)
                            // The table height follows the row count in the sand list: 125 dp when
                            // it is empty, otherwise 39 dp per row plus 80. For example, 3 rows
                            // give 3 × 39 + 80 = 197 dp, which is converted to pixels before the
                            // chart is rendered.
                            mRootView!!.findViewById<ProgressWebview>(R.id.stlylWv)!!.layoutParams = LinearLayout.LayoutParams(-1, AutoSizeUtils.dp2px(activity as Context, (if (webdatabean.sand.size == 0) 125 else webdatabean.sand.size * 39 + 80).toFloat()))
                            mRootView!!.findViewById<ProgressWebview>(R.id.stlylWv)
                                    .renderChart("http://charts.example/table", it.dataStr,1)
                        }
                        HomeShashiFragmentPresenter.CLBLOCK_TAG -> {
                            mRootView!!.findViewById<BlockLayout>(R.id.block_chan)
                                    .setDataAndSpan(3, it.list)
                        }


                        HomeShashiFragmentPresenter.CBXQ_TAG -> {
                            var webdatabean = GsonBinder.toObj(it.dataStr, WebDataBean::class.java)
                            // webview belongs to the cost dialog and is only set once
                            // showChengbenDialog has run. The click that requests this tag opens
                            // the dialog first, so the view exists when the result is delivered.
                            webview!!.layoutParams = LinearLayout.LayoutParams(-1, AutoSizeUtils.dp2px(activity as Context, (if (webdatabean.sand.size == 0) 125 else webdatabean.sand.size * 39 + 80).toFloat()))
                            webview!!.renderChart("http://charts.example/table", it.dataStr,1)
                        }
                        HomeShashiFragmentPresenter.CBXQY_TAG -> {
                            var webdatabean = GsonBinder.toObj(it.dataStr, WebDataBean::class.java)
                            webview!!.layoutParams = LinearLayout.LayoutParams(-1, AutoSizeUtils.dp2px(activity as Context, (if (webdatabean.sand.size == 0) 125 else webdatabean.sand.size * 39 + 80).toFloat()))
                            webview!!.renderChart("http://charts.example/table", it.dataStr,1)
                        }

                        HomeShashiFragmentPresenter.SSYSKC_TAG -> {
                            var webdatabean = GsonBinder.toObj(it.dataStr, WebDataBean::class.java)
                            mRootView!!.findViewById<ProgressWebview>(R.id.ysplkWv)!!.layoutParams = LinearLayout.LayoutParams(-1, AutoSizeUtils.dp2px(activity as Context, (if (webdatabean.sand.size == 0) 125 else webdatabean.sand.size * 39 + 80).toFloat()))
                            mRootView!!.findViewById<ProgressWebview>(R.id.ysplkWv)
                                    .renderChart("http://charts.example/table", it.dataStr,2)
                        }
                        HomeShashiFragmentPresenter.SSCPKC_TAG -> {
                            var webdatabean = GsonBinder.toObj(it.dataStr, WebDataBean::class.java)
                            mRootView!!.findViewById<ProgressWebview>(R.id.cpplkWv)!!.layoutParams = LinearLayout.LayoutParams(-1, AutoSizeUtils.dp2px(activity as Context, (if (webdatabean.sand.size == 0) 125 else webdatabean.sand.size * 39 + 80).toFloat()))
                            mRootView!!.findViewById<ProgressWebview>(R.id.cpplkWv)
                                    .renderChart("http://charts.example/table", it.dataStr,2)
                        }
                        HomeShashiFragmentPresenter.CBTIME_TAG -> {
                            // tv_time also lives in the dialog, and it is set together with
                            // webview in showChengbenDialog.
                            tv_time!!.text = "最新更新时间" + it.dataStr
                        }

                        else -> {
                            Log.e("Elsetag", tag.toString())
                        }
                    }
                }

            }
        })

        // Opens the account screen without passing the current period.
        mRootView!!.findViewById<TextView>(R.id.iv_product_detail).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                RxActivityTool.skipActivity(activity as Context, GuliaoAccountNewActivity::class.java)
            }

        })
        mRootView!!.findViewById<TextView>(R.id.tv_chengben).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The dialog is shown before the requests are sent, so webview and tv_time are
                // non-null by the time the CBXQ, CBXQY or CBTIME results are delivered.
                showChengbenDialog()
                // Type 2 asks for the CBXQY table and every other type asks for CBXQ; both are
                // drawn into the same dialog webview.
                if (type == 2) {
                    mViewModel.getBlockData(this@ShashiDailyFragment, HomeShashiFragmentPresenter.CBXQY_TAG, startTime!!, endTime!!)
                } else {
                    mViewModel.getBlockData(this@ShashiDailyFragment, HomeShashiFragmentPresenter.CBXQ_TAG, startTime!!, endTime!!)
                }
                // Requested on every click, so the dialog's update time is refreshed each time it
                // opens.
                mViewModel.getBlockData(this@ShashiDailyFragment, HomeShashiFragmentPresenter.CBTIME_TAG, startTime!!, endTime!!)
            }
        })
    }

    /**
     * Assigned in showChengbenDialog from the dialog layout; it stays null until the dialog has
     * been opened once.
     */
    var tv_time: TextView? = null
    private fun showChengbenDialog() {
        // The first call inflates the dialog layout and keeps references to its views. Later calls
        // only show it again, so the same webview and tv_time keep receiving results.
        if (dialog == null) {
            dialog = BaseDialog(activity as Context)
            var view = LayoutInflater.from(activity as Context).inflate(R.layout.dialog_chengben, null)
            view.findViewById<ImageView>(R.id.iv_close).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // dismiss hides the dialog but keeps the instance, which the next call reuses.
                    dialog!!.dismiss()
                }
            })
            tv_time = view.findViewById<TextView>(R.id.tv_time)
            webview = view.findViewById<ProgressWebview>(R.id.webview)
            dialog!!.setContentView(view)
            dialog!!.show()
        } else {
            dialog!!.show()
        }
    }

    /**
     * Sends eleven requests with the same start and end strings, one per dashboard section. The
     * cost-dialog tags are left out and are requested only from the tv_chengben click.
     */
    fun requestData() {
        mViewModel.getBlockData(this@ShashiDailyFragment, HomeShashiFragmentPresenter.JL_TAG, startTime!!, endTime!!)
        mViewModel.getBlockData(this@ShashiDailyFragment, HomeShashiFragmentPresenter.GGYSDB_TAG, startTime!!, endTime!!)
        mViewModel.getBlockData(this@ShashiDailyFragment, HomeShashiFragmentPresenter.CL_TAG, startTime!!, endTime!!)
        mViewModel.getBlockData(this@ShashiDailyFragment, HomeShashiFragmentPresenter.XL_TAG, startTime!!, endTime!!)
        mViewModel.getBlockData(this@ShashiDailyFragment, HomeShashiFragmentPresenter.XLPIE_TAG, startTime!!, endTime!!)
        mViewModel.getBlockData(this@ShashiDailyFragment, HomeShashiFragmentPresenter.XLPIE2_TAG, startTime!!, endTime!!)
        mViewModel.getBlockData(this@ShashiDailyFragment, HomeShashiFragmentPresenter.STSJLYL_TAG, startTime!!, endTime!!)
        mViewModel.getBlockData(this@ShashiDailyFragment, HomeShashiFragmentPresenter.CPLW_TAG, startTime!!, endTime!!)
        mViewModel.getBlockData(this@ShashiDailyFragment, HomeShashiFragmentPresenter.CLBLOCK_TAG, startTime!!, endTime!!)
        mViewModel.getBlockData(this@ShashiDailyFragment, HomeShashiFragmentPresenter.SSYSKC_TAG, startTime!!, endTime!!)
        mViewModel.getBlockData(this@ShashiDailyFragment, HomeShashiFragmentPresenter.SSCPKC_TAG, startTime!!, endTime!!)
    }

    /**
     * The start and end parameters carry the selector's raw strings. The method rewrites the
     * startTime and endTime fields by parsing with a type-specific format and printing with
     * timeFormatDay for the start and standardTimeSimpleFormat for the end.
     */
    private fun changeViewOfSelectTime(start: String, end: String) {
        // An empty start leaves both fields as the listener set them, which is the case the tv_all
        // click treats as having no data.
        if (start.length != 0) {
            when (type) {
                0 -> {
                    // For type 0, startTime is kept as is and endTime is derived from it alone, so
                    // both fields describe the same day.
                    endTime = RxTimeTool.milliseconds2String(RxTimeTool.string2Milliseconds(startTime, SimpleDateFormat(AppConstant.timeFormatDay)), SimpleDateFormat(AppConstant.standardTimeSimpleFormat))
                }
                1 -> {
                    // Type 1 parses both ends with the week format before reprinting them.
                    startTime = RxTimeTool.milliseconds2String(RxTimeTool.string2Milliseconds(start, SimpleDateFormat(AppConstant.timeFormatWeek)), SimpleDateFormat(AppConstant.timeFormatDay))
                    endTime = RxTimeTool.milliseconds2String(RxTimeTool.string2Milliseconds(end, SimpleDateFormat(AppConstant.timeFormatWeek)), SimpleDateFormat(AppConstant.standardTimeSimpleFormat))
                }
                2 -> {

                    // Type 2 parses the start with the month format and the end with the week
                    // format.
                    startTime = RxTimeTool.milliseconds2String(RxTimeTool.string2Milliseconds(start, SimpleDateFormat(AppConstant.timeFormatMonth)), SimpleDateFormat(AppConstant.timeFormatDay))
                    endTime = RxTimeTool.milliseconds2String(RxTimeTool.string2Milliseconds(end, SimpleDateFormat(AppConstant.timeFormatWeek)), SimpleDateFormat(AppConstant.standardTimeSimpleFormat))

                }
                3 -> {
                    // Type 3 parses both ends with the custom format.
                    startTime = RxTimeTool.milliseconds2String(RxTimeTool.string2Milliseconds(start, SimpleDateFormat(AppConstant.customTimeFormat)), SimpleDateFormat(AppConstant.timeFormatDay))
                    endTime = RxTimeTool.milliseconds2String(RxTimeTool.string2Milliseconds(end, SimpleDateFormat(AppConstant.customTimeFormat)), SimpleDateFormat(AppConstant.standardTimeSimpleFormat))
                }
                6 -> {
                    var long = RxTimeTool.string2Milliseconds(end, SimpleDateFormat(AppConstant.customTimeFormat)) - RxTimeTool.string2Milliseconds(start, SimpleDateFormat(AppConstant.customTimeFormat))
                    when {
                        long < 1000 * 60 * 60 * 24 -> {

                        }
                        long == 1000 * 60 * 60 * 24L -> {
                        }
                        long > 1000 * 60 * 60 * 24 -> {

                        }
                    }
                }
            }
        }
    }


    override fun refreData() {
    }

    override fun loadMore() {

    }

    /**
     * Every findViewById lookup in this class, including scroll, test, ll_sale and ll_product,
     * expects this layout.
     */
    override fun getLayout(): Int {
        return R.layout.fragment_shashi
    }

    override fun onError(t: Throwable) {

    }

    companion object {
        /**
         * Sets only "type", so the layout listener finds no "scroll" value and does not move the
         * page.
         */
        fun newInstance(type: Int): ShashiDailyFragment {
            val fragment = ShashiDailyFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Of the scroll values, only "sale" and "product" move the page after the first layout;
         * any other value leaves the page where it is.
         */
        fun newInstance(type: Int, scroll: String): ShashiDailyFragment {
            val fragment = ShashiDailyFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putString("scroll", scroll)
            fragment.arguments = bundle
            return fragment
        }
    }
}
