/*
 * Lists organisation entries with their name and user count, and appends a fixed suffix to the
 * count text. The two view ids come from two different R classes.
 */
package com.pelterio.ksgj.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelterio.ksgj.bean.OrganizationBean
import com.pelterio.ksgj4.R

class ContactHeadAdapter : BaseQuickAdapter<OrganizationBean.ListBean, BaseViewHolder> {
    constructor(layoutResId: Int, data: MutableList<OrganizationBean.ListBean>?) : super(
        layoutResId,
        data
    )

    override fun convert(helper: BaseViewHolder?, item: OrganizationBean.ListBean?) {
        helper!!.setText(R.id.tv_company, item!!.name)
        helper.setText(com.pelterio.ksgj.R.id.tv_count, item.userCount.toString() + "人")
    }
}
