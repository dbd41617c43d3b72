/*
 * Fills each row from a StockRatioBean list entry with the device name and its weight ratio, which
 * goes into the et_ratio field.
 */
package com.pelterio.ksgj.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelterio.ksgj.bean.StockRatioBean
import com.pelterio.ksgj4.R

class StockRatioAdapter(layoutResId: Int, data: List<StockRatioBean.ListBean>?) :
    BaseQuickAdapter<StockRatioBean.ListBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: StockRatioBean.ListBean) {
        helper.setText(R.id.tv_name, item.device_name)
        // The ratio is converted to a string because setText takes text, not a number.
        helper.setText(com.pelterio.ksgj.R.id.et_ratio, item.weight_transfor_ratio.toString())
    }
}
