/*
 * Fills each inspection row with the device type name, the device name and a progress line built
 * from the item's counts.
 */
package com.pelterio.ksgj.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelterio.ksgj.R
import com.pelterio.ksgj.bean.LookMissionBean

/**
 *巡检的小adapter
 */
class DeviceCheckAdapter(layoutResId: Int, data: List<LookMissionBean.ListBean>) : BaseQuickAdapter<LookMissionBean.ListBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: LookMissionBean.ListBean?) {
            helper!!.setText(R.id.deviceTypeName,item!!.deviceTypeName)
            helper!!.setText(R.id.deviceName,item.deviceName)
        // With totalInspectNum 5 and finish 3 this reads 巡检项：5/已完成：3.
        helper!!.setText(R.id.tv_detail,"巡检项："+item.totalInspectNum.toString() + "/已完成："+item.finish.toString())
    }
}
