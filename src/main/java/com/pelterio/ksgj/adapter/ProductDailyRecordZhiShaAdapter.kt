/*
 * Lists produced materials, one per row, showing the product amount converted to text and the
 * material name. View ids come from the R class of the com.pelterio.ksgj4 package.
 */
package com.pelterio.ksgj.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelterio.ksgj.bean.ProductDailyRecordZhiShaBean
import com.pelterio.ksgj4.R

class ProductDailyRecordZhiShaAdapter(
    layoutResId: Int,
    data: MutableList<ProductDailyRecordZhiShaBean.ListBean>?
) :
    BaseQuickAdapter<ProductDailyRecordZhiShaBean.ListBean, BaseViewHolder>(layoutResId, data) {


    override fun convert(helper: BaseViewHolder?, item: ProductDailyRecordZhiShaBean.ListBean?) {
        helper!!.setText(R.id.tv_num, item!!.pro_num.toString())
        helper.setText(R.id.tv_name, item.material_name)
    }


}
