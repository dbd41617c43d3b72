/*
 * Lists the entries of one message category with their time and content. The category comes from
 * the type string given at construction, so every row gets the same icon and label. These are read
 * from MessageAdapter.MessageItem using the same type-to-index mapping as MessageAdapter. Rows of
 * type 7 also expose a tappable detail view.
 */
package com.pelterio.ksgj.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelterio.ksgj.R
import com.pelterio.ksgj.bean.MessageDetailBean

/**
 * type must hold an integer string; it is parsed again on every bind, and a non-numeric value
 * makes parseInt throw.
 */
class MessageDetailAdapter(layoutResId: Int, data: MutableList<out MessageDetailBean.ListBean>, private val type: String) : BaseQuickAdapter<MessageDetailBean.ListBean, BaseViewHolder>(layoutResId, data as MutableList<MessageDetailBean.ListBean>) {
    override fun convert(helper: BaseViewHolder, item: MessageDetailBean.ListBean) {
        helper.setText(R.id.tv_time, item.time)
        helper.setText(R.id.tv_content, item.content)
        val icon = helper.getView<ImageView>(R.id.iv_icon)

        when (Integer.parseInt(type)) {
            1//设备提醒
            -> {
                icon.setImageResource(MessageAdapter.MessageItem.src.get(3))
                helper.setText(com.pelterio.ksgj4.R.id.tv_type, MessageAdapter.MessageItem.itemName.get(3))
            }
            2//系统公告
            -> {
                icon.setImageResource(MessageAdapter.MessageItem.src.get(5))
                helper.setText(com.pelterio.ksgj4.R.id.tv_type, MessageAdapter.MessageItem.itemName.get(5))
            }
            3//库存预警
            -> {
                icon.setImageResource(MessageAdapter.MessageItem.src.get(1))
                helper.setText(com.pelterio.ksgj4.R.id.tv_type, MessageAdapter.MessageItem.itemName.get(1))
            }
            4//班次提醒
            -> {
                icon.setImageResource(MessageAdapter.MessageItem.src.get(2))
                helper.setText(com.pelterio.ksgj4.R.id.tv_type, MessageAdapter.MessageItem.itemName.get(2))
            }
            5//厂区公告
            -> {
                icon.setImageResource(MessageAdapter.MessageItem.src.get(0))
                helper.setText(com.pelterio.ksgj4.R.id.tv_type, MessageAdapter.MessageItem.itemName.get(0))
            }
            // Type 6 sets neither icon nor label, unlike MessageAdapter, which gives it index 0,
            // so these views keep whatever they already show.
            6
            -> {
            }
            7//OA待办
            -> {
                icon.setImageResource(MessageAdapter.MessageItem.src.get(4))
                helper.setText(com.pelterio.ksgj4.R.id.tv_type, MessageAdapter.MessageItem.itemName.get(4))
                // setGone with true makes tv_oa_detail visible, and addOnClickListener routes its
                // taps to the adapter's item-child click listener. Other types never touch this
                // view, so it keeps its layout visibility.
                helper.setGone(R.id.tv_oa_detail, true)
                helper.addOnClickListener(R.id.tv_oa_detail)
            }
            else -> {
            }
        }
    }
}
