/*
 * Adapter for OriginalStockBean rows whose convert binds nothing, so each row shows only its
 * layout's static content.
 */
package com.pelterio.ksgj.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelterio.ksgj.bean.OriginalStockBean

class OriginalStockAdapter(layoutResId: Int, data: MutableList<OriginalStockBean>?) :
    BaseQuickAdapter<OriginalStockBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: OriginalStockBean?) {


    }
}
