/*
 * Shows each BlockBean with two progress bars, pb_hege from percentNum and pb_weight from
 * percentSum, plus its name, value and percentNum text. Other item types leave the row unbound.
 */
package com.pelterio.ksgj.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelterio.ksgj.R
import com.pelterio.ksgj.bean.BlockBean

class ProgressDoubleBarAdapter(layoutResId: Int, data: MutableList<Any>) :
    BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: Any?) {
        if(item is BlockBean){
            var percentW = 0
            // Each percent string has its "%" removed and is scaled by 100, for example "45.6%"
            // gives 4560; a blank string gives 0 and non-numeric text throws
            // NumberFormatException.
            if (item.percentSum.isNotBlank()) {
                percentW = (item.percentSum.replace("%", "").toDouble() * 100).toInt()
            }
            var percentH = 0
            if (item.percentNum.isNotBlank()) {
                percentH = (item.percentNum.replace("%", "").toDouble() * 100).toInt()
            }
            helper!!.setProgress(R.id.pb_hege,percentH)
            helper.setProgress(R.id.pb_weight, percentW)
            helper.setText(R.id.tv_sup_name,item.name)
            helper.setText(R.id.tv_weight,item.value)
            helper.setText(R.id.tv_hege,item.percentNum)
        }
    }
}
