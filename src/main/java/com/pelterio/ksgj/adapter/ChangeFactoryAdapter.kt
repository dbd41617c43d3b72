/*
 * Lists ChangeFactoryBean.ListBean entries by name and copies each entry's isCheck flag onto the
 * row's selected state.
 */
package com.pelterio.ksgj.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelterio.ksgj.R
import com.pelterio.ksgj.bean.ChangeFactoryBean

class ChangeFactoryAdapter : BaseQuickAdapter<ChangeFactoryBean.ListBean, BaseViewHolder> {
    constructor(layoutResId: Int, data: MutableList<ChangeFactoryBean.ListBean>?) : super(
        layoutResId,
        data
    )

    override fun convert(helper: BaseViewHolder?, item: ChangeFactoryBean.ListBean?) {
        // The adapter only reads isCheck. To move the highlight, callers must change the flags and
        // then refresh the affected rows.
        helper!!.itemView.isSelected = item!!.isCheck
        helper.setText(
            R.id.tv_fac_name,
            item.name
        )
    }


}
