/*
 * Shows a single vertical column of double progress bars, built like ProgressBarLayout from the
 * same inflated layout with a RecyclerView and a title row. setDataAndSpan fills the list and sets
 * the adapter. Unlike the grid version, it leaves the title row's visibility as the layout defines
 * it.
 */
package com.pelterio.ksgj.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelterio.ksgj.R
import com.pelterio.ksgj.adapter.ProgressDoubleBarAdapter

class ProgressDoubleBarLayout(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    private var rv: RecyclerView? = null
    private var ll_title: LinearLayout? = null

    private fun initView(mContext: Context) {
        val view = LayoutInflater.from(mContext).inflate(R.layout.layout_progress, this, true)
        rv = view.findViewById(R.id.rv_block)
        ll_title = view.findViewById(R.id.ll_title)
    }

    /**
     * params[0]: bar type (must be an Int); params[1]: either the item list or the last index,
     * in which case the items 0..index are used.
     */
    fun setDataAndSpan(vararg params: Any?) {
        // The cast only checks that the first argument is an Int, throwing ClassCastException
        // otherwise; its value is not used further.
        params[0] as Int
        val data: MutableList<Any> = ArrayList()
        rv!!.layoutManager = LinearLayoutManager(context)
        if (params[1] is MutableList<*>) {
            data.addAll(params[1] as Collection<Any>)
        } else {
            // The expansion matches the grid version: index 2 gives items 0, 1, 2.
            val index = params[1] as Int
            var i = 0
            while (i <= index) {
                data.add(i)
                i++
            }
        }
        rv!!.adapter = ProgressDoubleBarAdapter(R.layout.item_horizontal_double_bar, data)
        rv!!.setHasFixedSize(true)
        rv!!.isNestedScrollingEnabled = false
    }

    constructor(context: Context) : this(context, null)

    init {
        initView(context)
    }
}
