/*
 * Adapter for MessageDaibanBean rows whose convert binds nothing, so each row shows its layout
 * exactly as inflated.
 */
package com.pelterio.ksgj.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelterio.ksgj.bean.MessageDaibanBean

class MessageDaibanAdapter(layoutResId: Int, data: MutableList<MessageDaibanBean>) : BaseQuickAdapter<MessageDaibanBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: MessageDaibanBean?) {
    }

}
