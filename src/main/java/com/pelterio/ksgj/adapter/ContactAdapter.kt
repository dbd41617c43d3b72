/*
 * Binds SortModel contacts into an alphabetical list with a name, a two-character avatar and an
 * organisation. The first row of each sort letter also shows that letter as a header. Adapter
 * positions are treated as one ahead of data indices, and taps on the row container are reported
 * as child clicks.
 */
package com.pelterio.ksgj.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelterio.ksgj.R
import com.pelterio.ksgj.bean.SortModel

class ContactAdapter : BaseQuickAdapter<SortModel, BaseViewHolder> {

    constructor(layoutResId: Int, data: MutableList<SortModel>?) : super(
        layoutResId,
        data
    )

    @SuppressLint("DefaultLocale")
    override fun convert(helper: BaseViewHolder?, item: SortModel?) {
        val position = helper!!.adapterPosition
        val section: Int = getSectionForPosition(position)
        // show the letter header only on the first entry of each section
        if (position == getPositionForSection(section) + 1) {
            helper.setGone(R.id.catalog, true)
            helper.setText(R.id.catalog, item!!.sortLetters)
        } else {
            helper.setGone(R.id.catalog, false)
        }
        helper.setText(com.pelterio.ksgj4.R.id.tv_name, item!!.user_name)
        // last two characters of the name as the avatar text
        helper.setText(
            com.necer.R.id.icon, item.user_name.substring(
                (item.user_name.length - 2).coerceAtLeast(0)
            )
        )

        helper.setText(
            com.pelterio.ksgj4.R.id.tv_org, item.name
        )
        helper.addOnClickListener(R.id.ll_constact)
    }


    fun getSectionForPosition(position: Int): Int {
        // Subtracts one to turn the adapter position into a data index, then returns the character
        // code of that entry's first sort letter.
        return data[position - 1].sortLetters[0].toInt()
    }

    /**
     * Scans from the start and returns the index of the first entry whose uppercased first letter
     * has this code, or -1 if none does.
     */
    fun getPositionForSection(section: Int): Int {
        for (i in data.indices) {
            val sortStr: String = data[i].sortLetters.toUpperCase()
            val firstChar: Int = sortStr[0].toInt()
            if (firstChar == section) {
                return i
            }
        }
        return -1
    }

    private fun getAlpha(str: String): String {
        val sortStr = str.trim()
        val sortString = sortStr.substring(0, 1).toUpperCase()
        return if (sortString.matches("[A-Z]".toRegex())) {
            sortString
        } else {
            "#"
        }
    }


}
