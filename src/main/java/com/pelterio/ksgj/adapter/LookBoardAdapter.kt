/*
 * Shows one row per person: the name plus three counts from ListPeopleBean for devices, inspected
 * items and uninspected items.
 */
package com.pelterio.ksgj.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelterio.ksgj.bean.ListPeopleBean
import com.pelterio.ksgj4.R

class LookBoardAdapter(layoutResId: Int, data: MutableList<ListPeopleBean>) : BaseQuickAdapter<ListPeopleBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: ListPeopleBean) {
        helper.setText(R.id.tv_name, item.user_name)
        // Counts are turned into strings first, because setText with a bare Int would be read as a
        // string resource id.
        helper.setText(com.pelterio.ksgj.R.id.tv_device_count, item.deviceCount.toString() + "")
        helper.setText(com.pelterio.ksgj.R.id.tv_count, item.inspectProjectCount.toString() + "")
        helper.setText(com.pelterio.ksgj.R.id.tv_nocount, item.noInspectCount.toString() + "")
    }

}
