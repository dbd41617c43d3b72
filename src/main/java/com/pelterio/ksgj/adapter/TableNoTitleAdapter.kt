/*
 * Binds a two-column row from a TableBean, placing str1 in tv_head and str2 in et_1. The remaining
 * fields are ignored, and no row gets header treatment.
 */
package com.pelterio.ksgj.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelterio.ksgj.R
import com.pelterio.ksgj.bean.TableBean

class TableNoTitleAdapter(layoutResId: Int, data: List<TableBean>?) : BaseQuickAdapter<TableBean, BaseViewHolder>(layoutResId, data){
    override fun convert(helper: BaseViewHolder, item: TableBean) {
        helper.setText(R.id.tv_head, item.str1)
        helper.setText(R.id.et_1, item.str2)
    }

}
