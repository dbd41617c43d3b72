/*
 * Fills each price row with a stone name and three price strings: price, then price_one and
 * price_two in the last-price and last-last-price views.
 */
package com.pelterio.ksgj.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelterio.ksgj.bean.HomePriceBean
import com.pelterio.ksgj4.R

class HomePriceAdapter(layoutResId: Int, data: List<HomePriceBean.ListBean>?) : BaseQuickAdapter<HomePriceBean.ListBean, BaseViewHolder>(layoutResId, data) {
    /**
     * Holder and item are forced non-null, so a null entry in the data list throws here.
     */
    override fun convert(helper: BaseViewHolder?, item: HomePriceBean.ListBean?) {
        helper!!.setText(R.id.tv_name, item!!.stone_name)
        helper.setText(com.pelterio.ksgj.R.id.tv_price, item.price)
        helper.setText(com.pelterio.ksgj.R.id.tv_last_price, item.price_one)
        helper.setText(com.pelterio.ksgj.R.id.tv_last_last_price, item.price_two)
    }
}
