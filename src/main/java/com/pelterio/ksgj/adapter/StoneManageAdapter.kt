/*
 * Fills each row from a StoneManageBean list entry with the stone name, a formatted price and the
 * last update time. It also registers the edit and delete views so their taps reach the adapter's
 * child-click listener.
 */
package com.pelterio.ksgj.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelterio.ksgj.bean.StoneManageBean
import com.pelterio.ksgj4.R

class StoneManageAdapter(layoutResId: Int, data: List<StoneManageBean.ListBean>?) :
    BaseQuickAdapter<StoneManageBean.ListBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: StoneManageBean.ListBean) {
        helper.setText(R.id.tv_name, item.stone_name)
        // String concatenation places the price between the fixed ￥ prefix and the /吨 suffix.
        helper.setText(com.pelterio.ksgj.R.id.tv_price, "￥" + item.price + "/吨")
        helper.setText(com.pelterio.ksgj.R.id.tv_time, "上次更新：" + item.update_time)
        helper.addOnClickListener(com.pelterio.ksgj.R.id.tv_delete)
        helper.addOnClickListener(com.pelterio.ksgj.R.id.tv_edit)
    }
}
