/*
 * Collects a two-section daily report and submits it: the first section has a time range,
 * duration, product and optional downtime events, and the second (zhisha) has the same fields plus
 * eight per-product quantities. init wires two RecyclerViews to mutable lists of DailyStopBean
 * that the activity owns and shares with its adapters. Toggles and add links grow or clear those
 * lists, and the time fields open a date picker that writes back into them. On submit, every field
 * is read and validated, stopping at the first empty one with a toast; then the presenter gets
 * zhuji followed by zhisha, and setSuccess closes the screen.
 */
package com.pelterio.ksgj.activity

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.vondear.rxtool.RxTimeTool
import com.vondear.rxtool.view.RxToast
import com.pelterio.ksgj.R
import com.pelterio.ksgj.adapter.DailyStopAdapter
import com.pelterio.ksgj.base.AppConstant
import com.pelterio.ksgj.base.BaseMvpActivity
import com.pelterio.ksgj.bean.DailyStoneBean
import com.pelterio.ksgj.bean.DailyStopBean
import com.pelterio.ksgj.contract.GuliaoDailyActivityContract
import com.pelterio.ksgj.presenter.GuliaoDailyActivityPresenter
import com.pelterio.ksgj.widget.datepicker.CustomDatePicker
import kotlinx.android.synthetic.main.activity_daily_guliao.*
import java.text.SimpleDateFormat

class WriteGuliaoDailyActivity : BaseMvpActivity<GuliaoDailyActivityPresenter>(), GuliaoDailyActivityContract.View {

    /**
     * Adapter for the second section's downtime rows; zhishaAdapter pairs with zhishaData, while
     * zonghuiAdapter pairs with zongjiData.
     */
    private var zhishaAdapter: DailyStopAdapter? = null
    private var zonghuiAdapter: DailyStopAdapter? = null
    /**
     * Downtime rows for the first section; this same list instance is handed to zonghuiAdapter, so
     * appending here and calling notifyDataSetChanged is how a new row appears on screen.
     */
    private var zongjiData: MutableList<DailyStopBean> = ArrayList()
    private var zhishaData: MutableList<DailyStopBean> = ArrayList()

    override fun initPresenter(): GuliaoDailyActivityPresenter? {
        return GuliaoDailyActivityPresenter()
    }

    override fun getLayout(): Int {
        return R.layout.activity_daily_guliao
    }

    override fun getTitleStr(): String {
        return "骨料日报"
    }

    override fun refreData() {
        TODO("Not yet implemented")
    }

    /**
     * Product labels paired by index with viewid; both hold eight entries, matching the 0..7 loop
     * at submit, e.g. index 3 pairs "石粉" with R.id.et_shifen.
     */
    private var name = arrayOf("精品砂", "1-2", "0-5", "石粉", "普1-2", "普粉", "废土", "收尘粉")
    private var viewid = arrayOf(R.id.et_jingpinsha, R.id.et_12, R.id.et_05,
            R.id.et_shifen, R.id.et_13, R.id.et_pufen, R.id.et_feitu, R.id.et_shouchen)

    /**
     * The adapters are created here from the lists above, so any click handler that dereferences
     * them with !! relies on init having run first.
     */
    override fun init(savedInstanceState: Bundle?) {
        rv_stop.layoutManager = LinearLayoutManager(this)
        zonghuiAdapter = DailyStopAdapter(R.layout.item_daily_stop, zongjiData)
        rv_stop.adapter = zonghuiAdapter
        rv_stop.setHasFixedSize(true)
        rv_stop.isNestedScrollingEnabled = false

        rv_stop_zhisha.layoutManager = LinearLayoutManager(this)
        zhishaAdapter = DailyStopAdapter(R.layout.item_daily_stop, zhishaData)
        rv_stop_zhisha.adapter = zhishaAdapter
        rv_stop_zhisha.setHasFixedSize(true)
        rv_stop_zhisha.isNestedScrollingEnabled = false
        tv_add.setText(Html.fromHtml("<u>继续添加停机事件</u>"))
        tv_add_zhisha.setText(Html.fromHtml("<u>继续添加停机事件</u>"))

        // The selected state of tv_stop is the flag submit checks. Turning it on adds one blank
        // row, and turning it off clears every row, so switching back on starts again with a
        // single blank row.
        tv_stop.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                tv_stop.setSelected(!tv_stop.isSelected())
                if (tv_stop.isSelected()) {
                    rv_stop.setVisibility(View.VISIBLE)
                    tv_add.setVisibility(View.VISIBLE)
                    zongjiData.add(DailyStopBean())
                    zonghuiAdapter!!.notifyDataSetChanged()
                } else {
                    rv_stop.setVisibility(View.GONE)
                    tv_add.setVisibility(View.GONE)
                    zongjiData.clear()
                }
            }
        })

        // Same toggle logic as tv_stop, applied to the second section's list, adapter and add
        // link.
        tv_stop_zhisha.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                tv_stop_zhisha.setSelected(!tv_stop_zhisha.isSelected())
                if (tv_stop_zhisha.isSelected()) {
                    rv_stop_zhisha.setVisibility(View.VISIBLE)
                    tv_add_zhisha.setVisibility(View.VISIBLE)
                    zhishaData.add(DailyStopBean())
                    zhishaAdapter!!.notifyDataSetChanged()
                } else {
                    rv_stop_zhisha.setVisibility(View.GONE)
                    tv_add_zhisha.setVisibility(View.GONE)
                    zhishaData.clear()
                }
            }
        })

        // Each tap appends one blank DailyStopBean and refreshes the whole list; the rows stay
        // empty until the user fills them and submit copies the text in.
        tv_add.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                zongjiData.add(DailyStopBean())
                zonghuiAdapter!!.notifyDataSetChanged()
            }
        })

        tv_add_zhisha.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                zhishaData.add(DailyStopBean())
                zhishaAdapter!!.notifyDataSetChanged()
            }
        })

        zonghuiAdapter!!.notifyDataSetChanged()
        zhishaAdapter!!.notifyDataSetChanged()
        // Each of the four time fields opens the same picker, which writes the chosen time back
        // into the field that was tapped.
        tv_start_time.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showDatePick(tv_start_time)
            }
        })
        tv_end_time.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showDatePick(tv_end_time)
            }
        })
        tv_zhisha_start.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showDatePick(tv_zhisha_start)
            }
        })
        tv_zhisha_end.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showDatePick(tv_zhisha_end)
            }
        })


        tv_submit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // lastClickTime is set only after both presenter calls, so a tap that fails
                // validation does not start the wait; after a full submit at t=5000 ms, further
                // taps are ignored until t=6000 ms.
                if (System.currentTimeMillis() - lastClickTime >= FAST_CLICK_DELAY_TIME) {


                    // Row i's child view is matched to list item i, and its four texts are written
                    // into that bean in place, so the list passed to the presenter carries what
                    // the user typed. An empty field in any row aborts the submit with the
                    // incomplete-report toast.
                    if (tv_stop.isSelected()) {
                        val childCount = rv_stop.childCount
                        for (i in 0 until childCount) {
                            val view = rv_stop.getChildAt(i)
                            var bean = zongjiData[i]
                            bean.startTime = view.findViewById<TextView>(R.id.tv_stop_time).text.toString().trim()
                            bean.endTime = view.findViewById<TextView>(R.id.tv_huifu_time).text.toString().trim()
                            bean.stopTime = view.findViewById<TextView>(com.pelterio.ksgj4.R.id.et_time).text.toString().trim()
                            bean.msg = view.findViewById<TextView>(R.id.et_msg).text.toString().trim()
                            if (bean.startTime.length == 0) {
                                RxToast.showToast("报表项填写不完整")
                                return
                            }
                            if (bean.endTime.length == 0) {
                                RxToast.showToast("报表项填写不完整")
                                return
                            }
                            if (bean.stopTime.length == 0) {
                                RxToast.showToast("报表项填写不完整")
                                return
                            }
                            if (bean.msg.length == 0) {
                                RxToast.showToast("报表项填写不完整")
                                return
                            }
                        }
                    }

                    // The first section's own fields are checked after its rows but before the
                    // second section; the order only decides which failure is reported, since
                    // everything must pass before anything is sent.
                    if ((tv_start_time.text.toString().trim().length == 0
                                    || tv_end_time.getText().toString().trim().length == 0
                                    || et_time.getText().toString().trim().length == 0
                                    || et_product.getText().toString().trim().length == 0)) {
                        RxToast.showToast("报表项填写不完整")
                        return
                    }


                    // Same per-row copy and checks as above, using the second section's
                    // RecyclerView and list.
                    if (tv_stop_zhisha.isSelected()) {
                        val childCount = rv_stop_zhisha.childCount
                        for (i in 0 until childCount) {
                            val view = rv_stop_zhisha.getChildAt(i)
                            var bean = zhishaData[i]
                            bean.startTime = view.findViewById<TextView>(R.id.tv_stop_time).text.toString().trim()
                            bean.endTime = view.findViewById<TextView>(R.id.tv_huifu_time).text.toString().trim()
                            bean.stopTime = view.findViewById<TextView>(com.pelterio.ksgj4.R.id.et_time).text.toString().trim()
                            bean.msg = view.findViewById<TextView>(R.id.et_msg).text.toString().trim()
                            if (bean.startTime.length == 0) {
                                RxToast.showToast("报表项填写不完整")
                                return
                            }
                            if (bean.endTime.length == 0) {
                                RxToast.showToast("报表项填写不完整")
                                return
                            }
                            if (bean.stopTime.length == 0) {
                                RxToast.showToast("报表项填写不完整")
                                return
                            }
                            if (bean.msg.length == 0) {
                                RxToast.showToast("报表项填写不完整")
                                return
                            }
                        }
                    }

                    // Builds one DailyStoneBean per product from name and viewid. The first empty
                    // quantity aborts the submit, so the list always holds all eight items when it
                    // reaches zhisha.
                    var list: MutableList<DailyStoneBean> = ArrayList()
                    for (i in 0..7) {
                        var bean = DailyStoneBean()
                        bean.name = name[i]
                        bean.proNum = findViewById<EditText>(viewid[i]).text.toString().trim()
                        if (bean.proNum.length == 0) {
                            RxToast.showToast("报表项填写不完整")
                            return
                        }
                        list.add(bean)
                    }

                    // The second section's time range, duration and product must all be non-empty.
                    if ((tv_zhisha_start.text.toString().trim().length == 0
                                    || tv_zhisha_end.getText().toString().trim().length == 0
                                    || et_time_zhisha.getText().toString().trim().length == 0
                                    || et_product_zhisha.getText().toString().trim().length == 0)) {
                        RxToast.showToast("报表项填写不完整")
                        return
                    }


                    // Sends the first section with zongjiData, which is empty when its toggle is
                    // off because turning it off cleared the list. Both calls pass the same day
                    // string, taken from tsl.getStartTime() with every "." replaced by "-", e.g.
                    // "a.b.c" becomes "a-b-c".
                    mPresenter!!.zhuji(
                            tv_start_time.text.toString().trim(),
                            tv_end_time.getText().toString().trim(),
                            et_time.getText().toString().trim(),
                            et_product.getText().toString().trim(),
                            tsl.getStartTime().replace(".", "-"),
                            zongjiData
                    )

                    // Sends the second section with its downtime rows and the eight product
                    // quantities; it is issued right after zhuji, without waiting for that call's
                    // result.
                    mPresenter!!.zhisha(
                            tv_zhisha_start.text.toString().trim(),
                            tv_zhisha_end.getText().toString().trim(),
                            et_time_zhisha.getText().toString().trim(),
                            et_product_zhisha.getText().toString().trim(),
                            tsl.getStartTime().replace(".", "-"),
                            zhishaData,
                            list
                    )

                    lastClickTime = System.currentTimeMillis()
                }
            }
        })

    }

    override fun loadMore() {
        TODO("Not yet implemented")
    }

    /**
     * Presenter callback after a successful submission: it shows a confirmation toast and closes
     * the activity.
     */
    override fun setSuccess() {
        RxToast.showToast("提交成功")
        finish()
    }

    override fun onError(e: Throwable) {
        TODO("Not yet implemented")
    }

    /**
     * Opens a picker ranging from a fixed earliest time, parsed with customTimeFormat, up to the
     * current time. The chosen milliseconds are formatted with standardTimeFormat, which may
     * differ from the picker's own display format, and written into tv.
     */
    private fun showDatePick(tv: TextView?) {
        val customDatePicker = CustomDatePicker(
                this@WriteGuliaoDailyActivity, CustomDatePicker.Callback { time ->
            val dateFormat: SimpleDateFormat = SimpleDateFormat(AppConstant.standardTimeFormat)
            val format: String = RxTimeTool.milliseconds2String(time, dateFormat)
            tv!!.setText(format)
        }, RxTimeTool.string2Milliseconds("2017.01.01 08:00", SimpleDateFormat(AppConstant.customTimeFormat))
                , RxTimeTool.getCurTimeMills())
        customDatePicker.setCancelable(true)
        // Allows the picker to select a time of day, not only a date.
        customDatePicker.setCanShowPreciseTime(true)
        customDatePicker.setScrollLoop(false)
        customDatePicker.setCanShowAnim(true)
        customDatePicker.show(AppConstant.customTimeFormat)
        // Preselects the current time; this runs after show.
        customDatePicker.setSelectedTime(RxTimeTool.getCurTimeMills(), true)
    }


    /**
     * 用于防止多次点击
     */
    private var lastClickTime: Long = 0
    /**
     * Minimum gap in milliseconds between two accepted submit taps.
     */
    private val FAST_CLICK_DELAY_TIME = 1000 // 快速点击的间隔
}
