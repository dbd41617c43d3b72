/*
 * Shows a name and value pair for each list entry that is a BlockBean. The list is typed Any, so
 * it can take mixed data.
 */
package com.pelterio.ksgj.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelterio.ksgj.R
import com.pelterio.ksgj.bean.BlockBean

class BlockAdapter : BaseQuickAdapter<Any, BaseViewHolder> {
    constructor(layoutResId: Int, data: List<Any>?) : super(layoutResId, data)

    override fun convert(helper: BaseViewHolder?, item: Any?) {
        // Entries of any other type bind nothing, so their row keeps whatever text the layout or a
        // recycled view already holds.
        if (item is BlockBean) {
            helper!!.setText(R.id.name_tv, item.name)
            helper.setText(R.id.value_tv, item.value)
        }
    }
}
