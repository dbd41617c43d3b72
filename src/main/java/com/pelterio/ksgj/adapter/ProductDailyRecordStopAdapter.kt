/*
 * Binds stop records with an editable reason field toggled by the tv_write button. The first tap
 * makes the EditText focusable and moves the cursor to its end. The next tap locks it again,
 * stores the trimmed text in the item's stopMsg and posts the item on the default RxBus for a
 * subscriber to handle. The toggle state is read from the button's own text, so its two labels
 * must match the literals compared here.
 */
package com.pelterio.ksgj.adapter

import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.blankj.rxbus.RxBus
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelterio.ksgj.R
import com.pelterio.ksgj.bean.ProductDailyRecordStopBean

class ProductDailyRecordStopAdapter(
    layoutResId: Int,
    data: MutableList<ProductDailyRecordStopBean.ListBean>?
) :
    BaseQuickAdapter<ProductDailyRecordStopBean.ListBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: ProductDailyRecordStopBean.ListBean?) {
        helper!!.setText(R.id.tv_oc, "停机时间：" + item!!.openCloseTime)
        helper.setText(R.id.tv_run_time, "停机时长/时：" + item.totalHour)
        // An empty stopMsg shows a placeholder text, which is cleared when editing starts so it is
        // not stored as the reason.
        if (item.stopMsg == "") {
            helper.setText(R.id.et_reason, "未填写")
        } else {
            helper.setText(R.id.et_reason, item.stopMsg)
        }

        var tvWrite = helper.getView<TextView>(R.id.tv_write)

        var etReason = helper.getView<EditText>(R.id.et_reason)
        // A new listener is set on every bind, replacing the one left from the row's previous item
        // when views are recycled.
        tvWrite.setOnClickListener(object : View.OnClickListener {
            override
            fun onClick(v: View?) {

                if (tvWrite.text == "确定") {
                    tvWrite.setText("填写")
                    etReason.background = null
                    etReason.setFocusable(false);
                    etReason.setFocusableInTouchMode(false);
                    item!!.stopMsg = etReason.text.toString().trim()
                    RxBus.getDefault().post(item!!)

                } else {
                    tvWrite.setText("确定")
                    etReason.background = mContext.getDrawable(R.drawable.bg_gray_6_nosolid)
                    etReason.setFocusable(true);
                    etReason.setFocusableInTouchMode(true);
                    etReason.requestFocus()
                    if (etReason.text.toString().trim() == "未填写") {
                        etReason.setText("")
                    }

                    var length = etReason.text.toString().trim().length
                    etReason.setSelection(length)


                }

            }

        })

    }
}
