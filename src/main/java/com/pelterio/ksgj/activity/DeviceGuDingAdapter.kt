/*
 * Binds each `DevGuDingBean.UseBean` to a list row by writing its `name` into `R.id.tv_title`, and
 * throws if the holder or item is null.
 */
package com.pelterio.ksgj.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelterio.ksgj.bean.DevGuDingBean
import com.pelterio.ksgj.R

class DeviceGuDingAdapter(layoutResId: Int, data: List<DevGuDingBean.UseBean>) : BaseQuickAdapter<DevGuDingBean.UseBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: DevGuDingBean.UseBean?) {
        helper!!.setText(R.id.tv_title, item!!.name)
    }
}
