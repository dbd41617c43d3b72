/*
 * Binds BlockBean rows to a compact BatteryBarSmall. Each row shows the item name, hides the price
 * view and draws the bar from the stone value and ratio, both converted to Float.
 */
package com.pelterio.ksgj.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelterio.ksgj.R
import com.pelterio.ksgj.bean.BlockBean
import com.pelterio.ksgj.widget.view.BatteryBarSmall

class BatteryBarAdapterSmall : BaseQuickAdapter<BlockBean, BaseViewHolder> {
    private var unit = ""

    constructor(layoutResId: Int, data: MutableList<BlockBean>?, unit: String) : super(
        layoutResId,
        data
    ) {
        this.unit = unit
    }

    override fun convert(helper: BaseViewHolder?, item: BlockBean?) {

        helper!!.setText(R.id.tv_stone_name, item!!.name)
        var bar = helper.getView<BatteryBarSmall>(R.id.battery_bar)
        // setGone with false makes the view GONE, so the hidden price takes no space in the row.
        helper.setGone(R.id.tv_stone_price, false)
        bar.setHeight(
            item.stone_value.toFloat(),
            item.ratio.toFloat()
        )
    }
}
