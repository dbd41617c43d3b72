/*
 * Shows each class name with its users' names joined into one line, each name followed by a
 * full-width comma separator.
 */
package com.pelterio.ksgj.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelterio.ksgj.R
import com.pelterio.ksgj.bean.ProductDailyRecordPeopleBean

class ProductDailyRecordPeopleAdapter(
    layoutResId: Int,
    data: MutableList<ProductDailyRecordPeopleBean.ListBean>?
) :
    BaseQuickAdapter<ProductDailyRecordPeopleBean.ListBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: ProductDailyRecordPeopleBean.ListBean?) {
        helper!!.setText(R.id.tv_class, item!!.name)
        var people = ""
        for (i in item.userList) {
            people = people + i.user_name + "，"
        }

        // Drop the trailing separator
        var peopleStr = if (people.isEmpty()) people else people.substring(0, people.length - 1)
        helper.setText(R.id.tv_people, peopleStr)
    }
}
