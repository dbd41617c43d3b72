/*
 * Binds SortModel contacts to rows that show the user name, an avatar text and the item's name in
 * the organisation field. The letter header is hidden on every row.
 */
package com.pelterio.ksgj.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelterio.ksgj.bean.SortModel

class ContactActivityAdapter : BaseQuickAdapter<SortModel, BaseViewHolder> {

    constructor(layoutResId: Int, data: MutableList<SortModel>?) : super(
        layoutResId,
        data
    )

    override fun convert(helper: BaseViewHolder?, item: SortModel?) {
        // setGone with false sets the catalog header to GONE whatever the item's sort letter is.
        helper!!.setGone(com.pelterio.ksgj.R.id.catalog, false)
        // In the avatar code below, coerceAtLeast(0) keeps short names from giving a negative
        // start index: "abc" yields "bc", and a one-character name yields itself.
        helper.setText(com.pelterio.ksgj4.R.id.tv_name, item!!.user_name)
        // last two characters of the name as the avatar text
        helper.setText(
            com.necer.R.id.icon,item.user_name.substring(
                (item.user_name.length - 2).coerceAtLeast(0)
            )
        )

        helper.setText(
            com.pelterio.ksgj4.R.id.tv_org,item.name
        )
    }

}
