/*
 * Displays a list of Bitmaps, one per row, by setting each item into the row's iv_pdf image view.
 */
package com.pelterio.ksgj.adapter

import android.graphics.Bitmap

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelterio.ksgj.R

class PDFAdpater(layoutResId: Int, data: MutableList<Bitmap>?) :
    BaseQuickAdapter<Bitmap, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: Bitmap?) {
        helper!!.setImageBitmap(R.id.iv_pdf,item)
    }
}
