/*
 * Builds a list of WriteDailyBean items, each with an icon, a name and a date. Only the entry
 * whose name matches one fixed label shows them differently.
 */
package com.pelterio.ksgj.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelterio.ksgj.R
import com.pelterio.ksgj.bean.WriteDailyBean

class WriteDailyAdapter(layoutResId: Int, data: List<WriteDailyBean>?) :
    BaseQuickAdapter<WriteDailyBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: WriteDailyBean) {
        helper.setImageResource(R.id.iv_icon, item.icon)
        helper.setText(R.id.tv_name, item.name)
        helper.setText(R.id.tv_date, item.date)
        // For that label, setGone with false hides both tv_zuijin and the date. Every other name
        // shows them, set explicitly so a recycled row does not keep the hidden state.
        if (item.name == "提交记录") {
            helper.setGone(R.id.tv_zuijin, false)
            helper.setGone(R.id.tv_date, false)
        } else {
            helper.setGone(R.id.tv_zuijin, true)
            helper.setGone(R.id.tv_date, true)
        }
    }
}
