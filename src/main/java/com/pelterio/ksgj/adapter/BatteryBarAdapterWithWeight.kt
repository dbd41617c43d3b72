/*
 * Binds BlockBean rows to a BatteryBarWithWeight. It sets the item name and passes the stone
 * value, ratio and weight as Floats in one call, so the bar gets all three together.
 */
package com.pelterio.ksgj.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelterio.ksgj.R
import com.pelterio.ksgj.bean.BlockBean
import com.pelterio.ksgj.widget.view.BatteryBarWithWeight

class BatteryBarAdapterWithWeight : BaseQuickAdapter<BlockBean, BaseViewHolder> {
    private var unit = ""

    constructor(layoutResId: Int, data: MutableList<BlockBean>?, unit: String) : super(
        layoutResId,
        data
    ) {
        this.unit = unit
    }
    override fun convert(helper: BaseViewHolder?, item: BlockBean?) {

        helper!!.setText(R.id.tv_stone_name, item!!.name)
        var bar = helper.getView<BatteryBarWithWeight>(R.id.battery_bar)
        // Unlike the other bar adapters, this one never calls setGone, so the price view keeps
        // whatever visibility the layout gives it.
        bar.setHeightAndWeight(item.stone_value.toFloat(), item.ratio.toFloat(), item.weight.toFloat())
    }
}
