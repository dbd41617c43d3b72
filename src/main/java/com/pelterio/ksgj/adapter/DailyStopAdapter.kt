/*
 * Binds DailyStopBean rows whose two time views are filled in by tapping them. convert sets the
 * dash view by row position and wires both time views to showDatePick. The picker's callback
 * writes the chosen time straight back into the tapped TextView, so the item itself is never read
 * or updated.
 */
package com.pelterio.ksgj.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vondear.rxtool.RxTimeTool
import com.pelterio.ksgj.R
import com.pelterio.ksgj.base.AppConstant
import com.pelterio.ksgj.bean.DailyStopBean
import com.pelterio.ksgj.widget.datepicker.CustomDatePicker
import java.text.SimpleDateFormat

class DailyStopAdapter(layoutResId: Int, data: List<DailyStopBean>) : BaseQuickAdapter<DailyStopBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder?, item: DailyStopBean?) {
        // Only the final row matches: with 3 items, position 2 passes false to setGone and
        // positions 0 and 1 pass true.
        if (mData.size - 1 == helper!!.layoutPosition) {
            helper!!.setGone(R.id.tv_dash, false)
        } else {
            helper!!.setGone(R.id.tv_dash, true)
        }
        val tvStopTime = helper.getView<TextView>(R.id.tv_stop_time)
        val tvHuifuTime = helper.getView<TextView>(R.id.tv_huifu_time)
        // Listeners are replaced on every bind, so a recycled holder always targets its current
        // views.
        tvStopTime.setOnClickListener {
            showDatePick(tvStopTime)
        }
        tvHuifuTime.setOnClickListener {
            showDatePick(tvHuifuTime)
        }

    }

    private fun showDatePick(tv: TextView) {
        /**
         * 年-月-日 时:分
         *
         */
        val customDatePicker2 = CustomDatePicker(mContext,
                object : CustomDatePicker.Callback {
                    override fun onTimeSelected(timestamp: Long) {
                        // Output uses standardTimeFormat while the start bound and show use
                        // customTimeFormat, so the written text may differ from the picker's own
                        // pattern.
                        tv.setText(RxTimeTool.milliseconds2String(timestamp, SimpleDateFormat(AppConstant.standardTimeFormat)))
                    }
                }, RxTimeTool.string2Milliseconds("2017.01.01 08:00", SimpleDateFormat(AppConstant.customTimeFormat)), RxTimeTool.getCurTimeMills())
        customDatePicker2.setCancelable(true)
        customDatePicker2.setCanShowPreciseTime(true)
        customDatePicker2.setScrollLoop(false)
        customDatePicker2.setCanShowAnim(true)
        customDatePicker2.show(AppConstant.customTimeFormat)
        customDatePicker2.setSelectedTime(RxTimeTool.getCurTimeMills(), true)
    }
}
