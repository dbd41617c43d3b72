/*
 * Binds the header shortcut tiles: a name, an icon loaded from a URL, and an unread-count badge.
 * The badge appears only on the one tile whose name matches a fixed label.
 */
package com.pelterio.ksgj.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelterio.ksgj.R
import com.pelterio.ksgj.bean.OfficeHeadBean

class OfficeHeadAdapter(layoutResId: Int, data: MutableList<OfficeHeadBean.ListBean>?) :
    BaseQuickAdapter<OfficeHeadBean.ListBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: OfficeHeadBean.ListBean?) {
        helper!!.setText(R.id.tv_third, item!!.name)

        // The badge shows only when the name equals the fixed label and count is not the string
        // "0". Count is compared as text, so any other value, including non-numeric text, is
        // displayed.
        if (item.name == "待办事宜" && item.count != "0") {
            helper.setText(R.id.tv_msg_count, item.count)
            helper.setGone(R.id.tv_msg_count, true)
        } else {
            helper.setGone(R.id.tv_msg_count, false)
        }
        val iv_icon = helper.getView<ImageView>(R.id.iv_icon)
        // If picture_url fails to load, Glide shows the launcher icon instead.
        Glide.with(mContext).load(item.picture_url).error(R.mipmap.ic_launcher).into(iv_icon)
    }
}
