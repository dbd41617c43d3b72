package com.pelterio.ksgj.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelterio.ksgj.bean.ListBean
import com.pelterio.ksgj4.R

class DeviceDayCheckNewAdapter (layoutResId: Int, data: List<ListBean>): BaseQuickAdapter<ListBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder?, item: ListBean?) {
        helper!!.setText(R.id.tv_name,item!!.name)
        // The layout comes from com.pelterio.ksgj4.R while these ids come from com.pelterio.ksgj.R, so
        // both resource classes must define these ids.
        helper!!.setText(com.pelterio.ksgj.R.id.tv_device_count,item.point_total_num.toString())
        helper!!.setText(com.pelterio.ksgj.R.id.tv_count,item.not_patrol_point_num.toString())
    }
}
