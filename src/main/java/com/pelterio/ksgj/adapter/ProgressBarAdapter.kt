/*
 * Renders BlockBean items as labelled progress rows, with the percent text, name and value beside
 * a progress bar; items of any other type leave the row unbound.
 */
package com.pelterio.ksgj.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelterio.ksgj.R
import com.pelterio.ksgj.bean.BlockBean

class ProgressBarAdapter(layoutResId: Int, data: MutableList<Any>, private var span: Int) :
    BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder?, item: Any?) {
        if (item is BlockBean) {
            var percent = 0
            if (item.percent.isNotBlank()) {
                // Percent text like "12.5%" becomes 12.5 × 100 = 1250, so progress is in
                // hundredths of a percent; a blank string gives 0 and non-numeric text throws.
                percent = (item.percent.replace("%", "").toDouble() * 100).toInt()
            }
            helper!!.setProgress(R.id.pb_weight, percent)
            helper.setText(R.id.tv_weight, item.percent)
            helper.setText(com.pelterio.ksgj4.R.id.tv_left, item.name)
            helper.setText(com.pelterio.ksgj4.R.id.tv_right, item.value)
        }
    }
}
