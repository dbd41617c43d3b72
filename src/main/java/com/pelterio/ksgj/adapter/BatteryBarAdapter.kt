/*
 * Binds each BlockBean to a row that shows its name and a BatteryBar sized from its stone value,
 * ratio and unit. The price view is hidden on every row.
 */
package com.pelterio.ksgj.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelterio.ksgj.R
import com.pelterio.ksgj.bean.BlockBean
import com.pelterio.ksgj.widget.view.BatteryBar

class BatteryBarAdapter : BaseQuickAdapter<BlockBean, BaseViewHolder> {
    constructor(layoutResId: Int, data: MutableList<BlockBean>?) : super(
        layoutResId,
        data
    )

    override fun convert(helper: BaseViewHolder?, item: BlockBean?) {

        // Both arguments are force-unwrapped, so a null holder or item throws here.
        helper!!.setText(R.id.tv_stone_name, item!!.name)
        var bar = helper.getView<BatteryBar>(R.id.battery_bar)
        helper.setGone(R.id.tv_stone_price, false)
        bar.setHeight(item.stone_value.toFloat(), item.ratio.toFloat(), item.unit)
    }
}
