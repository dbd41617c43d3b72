/*
 * Binds one grid entry of the office menu: label, icon from a URL (with the launcher icon on
 * failure) and an optional count badge. The badge appears only for the entry with id 147 when its
 * count is not "0".
 */
package com.pelterio.ksgj.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelterio.ksgj.R
import com.pelterio.ksgj.base.MyApplication
import com.pelterio.ksgj.bean.OfficeBean

class OfficeThirdAdapter(layoutResId: Int, data: MutableList<OfficeBean.ListBean.ChildrenBeanX.ChildrenBean>?) :
    BaseQuickAdapter<OfficeBean.ListBean.ChildrenBeanX.ChildrenBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: OfficeBean.ListBean.ChildrenBeanX.ChildrenBean?) {
        helper!!.setText(R.id.tv_third, item!!.label)
        val iv_icon = helper.getView<ImageView>(R.id.iv_icon)
        // Glide is bound to the application instance rather than an activity, so this load is not
        // tied to a screen's lifecycle.
        Glide.with(MyApplication.getInstance()).load(item.pictureUrl).error(R.mipmap.ic_launcher).into(iv_icon)
        // Count is compared as a string; only the exact text "0" hides the badge, and GONE frees
        // its space.
        if (item.id == 147 && item.count != "0") {
            helper.setText(R.id.tv_msg_count, item.count)
            helper.setGone(R.id.tv_msg_count, true)
        } else {
            helper.setGone(R.id.tv_msg_count, false)
        }
    }
}
