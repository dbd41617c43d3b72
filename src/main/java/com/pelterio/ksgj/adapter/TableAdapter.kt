/*
 * Renders a table in which each row holds a head text and up to four editable cells, filled in
 * order from a TableBean's str1 to str5. The span value sets how many of those cells are visible.
 * Row 0 is treated as the header: its cells are disabled and drawn in lighter grey, while every
 * other row is editable and drawn in darker text.
 */
package com.pelterio.ksgj.adapter

import android.graphics.Color
import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelterio.ksgj.R
import com.pelterio.ksgj.bean.TableBean

class TableAdapter(layoutResId: Int, data: List<TableBean>, span: Int) :
    BaseQuickAdapter<TableBean, BaseViewHolder>(layoutResId, data) {
    /**
     * Counts the visible columns including the head. It is public and mutable, and a change only
     * affects rows bound after it.
     */
    var span: Int = span

    override fun convert(helper: BaseViewHolder, item: TableBean) {
        // Cells are hidden from the right, because setGone with false makes a view gone. Span 4
        // hides et_4, span 3 hides et_4 and et_3, span 2 leaves only et_1 beside the head, and a
        // span of 5 or more hides nothing.
        if (span <= 4) {
            helper.setGone(R.id.et_4, false)
            if (span <= 3) {
                helper.setGone(R.id.et_3, false)
                if (span == 2) {
                    helper.setGone(R.id.et_2, false)
                }
            }
        }
        val et1 = helper.getView<EditText>(R.id.et_1)
        val et2 = helper.getView<EditText>(R.id.et_2)
        val et3 = helper.getView<EditText>(R.id.et_3)
        val et4 = helper.getView<EditText>(R.id.et_4)
        // Position 0 is the header row. Both branches set the enabled state and colours because a
        // recycled holder keeps whatever the previous row left.
        if (helper.layoutPosition == 0) {
            et1.isEnabled = false
            et2.isEnabled = false
            et3.isEnabled = false
            et4.isEnabled = false
            helper.setTextColor(R.id.tv_head, Color.parseColor("#666666"))
            et1.setTextColor(Color.parseColor("#666666"))
            et2.setTextColor(Color.parseColor("#666666"))
            et3.setTextColor(Color.parseColor("#666666"))
            et4.setTextColor(Color.parseColor("#666666"))
        } else {
            et1.isEnabled = true
            et2.isEnabled = true
            et3.isEnabled = true
            et4.isEnabled = true
            helper.setTextColor(R.id.tv_head, Color.parseColor("#333333"))
            et1.setTextColor(Color.parseColor("#333333"))
            et2.setTextColor(Color.parseColor("#333333"))
            et3.setTextColor(Color.parseColor("#333333"))
            et4.setTextColor(Color.parseColor("#333333"))
        }
        // The head takes str1, and str2 to str5 fill et_1 to et_4 in order.
        helper.setText(R.id.tv_head, item.str1)
        et1.setText(item.str2)
        et2.setText(item.str3)
        et3.setText(item.str4)
        et4.setText(item.str5)
    }
}
