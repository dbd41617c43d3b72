/*
 * Draws one CircleBar per BlockBean. It passes the ratio as a Float, the adapter's context, and
 * the name, stone value and unit, so the bar draws its own labels.
 */
package com.pelterio.ksgj.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelterio.ksgj.R
import com.pelterio.ksgj.bean.BlockBean
import com.pelterio.ksgj.widget.view.CircleBar

class CircleBarAdapter : BaseQuickAdapter<BlockBean, BaseViewHolder> {
    constructor(layoutResId: Int, data: MutableList<BlockBean>?) : super(
        layoutResId,
        data
    )

    override fun convert(helper: BaseViewHolder?, item: BlockBean?) {
        helper!!.getView<CircleBar>(R.id.cb)
            .setHeight(item!!.ratio.toFloat(), mContext,item.name, item.stone_value, item.unit)
    }
}
