/*
 * Binds the message-center list: each row shows a category title, an icon picked from MessageItem
 * by message type, an unread badge, the last message and its time. MessageItem holds the icon and
 * name arrays that MessageDetailAdapter also indexes.
 */
package com.pelterio.ksgj.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder
import com.pelterio.ksgj.bean.MessageBean
import com.pelterio.ksgj4.R

class MessageAdapter(layoutResId: Int, data: MutableList<out MessageBean.ListBean>) : BaseQuickAdapter<MessageBean.ListBean, BaseViewHolder>(layoutResId, data as MutableList<MessageBean.ListBean>) {
    override fun convert(helper: BaseViewHolder, item: MessageBean.ListBean) {
        helper.setText(R.id.tv_title, item.type_txt)
        val icon = helper.getView<ImageView>(com.pelterio.ksgj.R.id.iv_icon)
        val skinValueBuilder = QMUISkinValueBuilder.acquire()

        // Type codes map to MessageItem indexes out of order: 1→3, 2→5, 3→1, 4→2, 5 and 6→0, 7→4.
        // Any other type sets no image, so a recycled row keeps its earlier icon.
        when (item.type) {
            1 -> icon.setImageResource(MessageItem.src.get(3))
            2 -> icon.setImageResource(MessageItem.src.get(5))
            3 -> icon.setImageResource(MessageItem.src.get(1))
            4 -> icon.setImageResource(MessageItem.src.get(2))
            5 -> icon.setImageResource(MessageItem.src.get(0))
            6 -> icon.setImageResource(MessageItem.src.get(0))
            7 -> icon.setImageResource(MessageItem.src.get(4))
        }
        // messageNum must be a numeric string, because parseInt throws on an empty or non-numeric
        // value. Zero hides the badge, 1 to 99 shows the number as sent, and anything larger shows
        // "99+"; for example, "150" displays as 99+.
        if (Integer.parseInt(item.messageNum) == 0) {
            helper.setVisible(com.pelterio.ksgj.R.id.tv_msg_count, false)
        } else {
            helper.setVisible(com.pelterio.ksgj.R.id.tv_msg_count, true)
            if (Integer.parseInt(item.messageNum) > 99) {
                helper.setText(com.pelterio.ksgj.R.id.tv_msg_count, "99+")
            } else {
                helper.setText(com.pelterio.ksgj.R.id.tv_msg_count, item.messageNum)
            }
        }
        skinValueBuilder.release()


        helper.setText(com.pelterio.ksgj.R.id.tv_content, item.last_message)
        helper.setText(com.pelterio.ksgj.R.id.tv_time, item.time)

    }

    /**
     * itemName and src are parallel six-entry arrays: index i gives the label and icon of one
     * category.
     */
    object MessageItem {
        var itemName = arrayOf("厂区公告", "库存预警", "班次提醒", "设备提醒", "OA待办", "系统公告")
        var src = intArrayOf(com.pelterio.ksgj.R.mipmap.icon_cqgg, com.pelterio.ksgj.R.mipmap.icon_kcbj, com.pelterio.ksgj.R.mipmap.icon_bctx, com.pelterio.ksgj.R.mipmap.icon_sbtx, com.pelterio.ksgj.R.mipmap.icon_dbsx, com.pelterio.ksgj.R.mipmap.icon_xtgg)
    }
}
