/*
 * Lists stop records with their open and close time, their duration with a fixed hours suffix, and
 * their reason.
 */
package com.pelterio.ksgj.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelterio.ksgj.R
import com.pelterio.ksgj.bean.GuliaoAccountNewBean

class DailyShowStopAdapter(layoutResId: Int, data: MutableList<GuliaoAccountNewBean.StonDetailsBean>?) :
    BaseQuickAdapter<GuliaoAccountNewBean.StonDetailsBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: GuliaoAccountNewBean.StonDetailsBean?) {
        helper!!.setText(R.id.tv_time, item!!.openCloseTime)
        helper.setText(R.id.tv_leng, item.time + "小时")
        // Only an exactly empty message is replaced by the prompt text. Any other value is shown
        // as it is.
        helper.setText(R.id.tv_reason, if (item.msg == "") "请填写停机原因" else item.msg)
        // Taps on the edit icon go to the adapter's child-click listener, together with this row's
        // position.
        helper.addOnClickListener(R.id.iv_edit)
    }

}
