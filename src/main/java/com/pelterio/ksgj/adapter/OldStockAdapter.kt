/*
 * Binds each OldStockBean to a row showing a warehouse stock bar. The row shows the warehouse
 * name, the stock in tons, and a five-piece bar image set that switches to red variants when stock
 * falls outside the min/max warning range. A solid fill's height shows the stock's share of
 * capacity. All numeric fields arrive as strings and are parsed with toFloat, so a non-numeric
 * value throws NumberFormatException during binding.
 */
package com.pelterio.ksgj.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vondear.rxtool.RxImageTool
import com.pelterio.ksgj.R
import com.pelterio.ksgj.bean.OldStockBean

class OldStockAdapter(layoutResId: Int, data: MutableList<OldStockBean>?) :
    BaseQuickAdapter<OldStockBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: OldStockBean?) {
        var ivSolid = helper!!.getView<ImageView>(R.id.iv_solid)
        var ivHollo = helper!!.getView<ImageView>(R.id.iv_hollow)
        var ivBottom = helper!!.getView<ImageView>(R.id.iv_bottom)
        var ivMid = helper!!.getView<ImageView>(R.id.iv_mid)
        var ivTop = helper!!.getView<ImageView>(R.id.iv_top)
        // Full bar height in dp; the solid fill is scaled against this value.
        var mHeight = 119
        helper.setText(R.id.tv_stone_name, item!!.warehouse_name.replace("商砼", ""))
        var stone_stock = item.stone_stock.toFloat()
        val maxStoneWarning = item.max_stone_stock_warning.toFloat()
        // Stock outside the warning range is drawn in red
        if (stone_stock > maxStoneWarning || stone_stock < item.min_stone_stock_warning.toFloat())
        {
            ivSolid.setImageResource(R.mipmap.bar_solid_red)
            ivHollo.setImageResource(R.mipmap.bar_hollow_red)
            ivBottom.setImageResource(R.mipmap.bar_bottom_red)
            ivMid.setImageResource(R.mipmap.bar_mid_red)
            ivTop.setImageResource(R.mipmap.bar_top_red)
        }else {
            ivSolid.setImageResource(R.mipmap.bar_solid)
            ivHollo.setImageResource(R.mipmap.bar_hollow)
            ivBottom.setImageResource(R.mipmap.bar_bottom)
            ivMid.setImageResource(R.mipmap.bar_mid)
            ivTop.setImageResource(R.mipmap.bar_top)
        }
        helper?.setText(R.id.tv_weight, item.stone_stock + "吨")

        var mPercent = 0f
        // A zero capacity yields 0% for zero stock and 100% for any other stock, avoiding division
        // by zero; otherwise, for example, 30 of 120 gives 25.
        mPercent = if (0f == item.max_stone_stock.toFloat())
            if (0f == item.stone_stock.toFloat()) 0f else 100f
        else item.stone_stock.toFloat() / item.max_stone_stock.toFloat() * 100

        // Overstock is capped so the fill never exceeds the bar: 150 of 120 would be 125% and is
        // clamped to 100.
        if (mPercent > 100f) mPercent = 100f
        val lp =ivSolid.layoutParams
        // Example: 25% of 119 dp is 29.75 dp, converted to pixels for the solid image's height.
        lp.height= RxImageTool.dp2px(mHeight.toFloat() * mPercent / 100f)
    }

}
