/*
 * Fills each row of a BaseQuickAdapter list from a RecordDailyBean list entry with the creation
 * time, day and creator. The tv_zuofei view is selected when invalid is 1, and its taps go to the
 * adapter's child-click listener.
 */
package com.pelterio.ksgj.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelterio.ksgj.R
import com.pelterio.ksgj.bean.RecordDailyBean

class RecordDailyAdapter(layoutResId: Int, data: List<RecordDailyBean.ListBean>?) :
    BaseQuickAdapter<RecordDailyBean.ListBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: RecordDailyBean.ListBean) {
        val tvZuofei = helper.getView<TextView>(R.id.tv_zuofei)
        // The selected state is set in both branches because rows are recycled; any invalid value
        // other than 1, such as 0 or 2, leaves it unselected.
        if (item.invalid == 1) {
            tvZuofei.isSelected = true
        } else {
            tvZuofei.isSelected = false
        }
        helper.addOnClickListener(R.id.tv_zuofei)
        helper.setText(R.id.tv_time, item.create_time)
        helper.setText(R.id.tv_daytime, item.day_time)
        helper.setText(com.pelterio.ksgj4.R.id.tv_name, item.create_by)
    }
}
