/*
 * Shows a grid of progress bars inside a RelativeLayout. Construction inflates a layout holding a
 * RecyclerView and a title row, and caches both views. setDataAndSpan then sets the grid, the
 * items and the adapter. Its first argument is both the column count and the bar type, and only
 * type 2 shows the title row.
 */
package com.pelterio.ksgj.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelterio.ksgj.R
import com.pelterio.ksgj.adapter.ProgressBarAdapter

class ProgressBarLayout(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    /**
     * initView fills both fields from the init block, which runs after these initializers, so the
     * null defaults never overwrite the found views.
     */
    private var rv: RecyclerView? = null
    private var ll_title: LinearLayout? = null

    private fun initView(mContext: Context) {
        val view = LayoutInflater.from(mContext).inflate(R.layout.layout_progress, this, true)
        rv = view.findViewById(R.id.rv_block)
        ll_title = view.findViewById(R.id.ll_title)
    }

    /**
     * params[0]: span count and bar type; params[1]: either the item list or the last index,
     * in which case the items 0..index are used.
     */
    fun setDataAndSpan(vararg params: Any?) {
        val type = params[0] as Int
        val data: MutableList<Any> = ArrayList()
        rv!!.layoutManager = GridLayoutManager(context, params[0] as Int)
        if (params[1] is MutableList<*>) {
            data.addAll(params[1] as Collection<Any>)
        } else {
            // Any argument that is not a list must be an Int, or the cast throws
            // ClassCastException; index 3 yields items 0, 1, 2, 3, and a negative index yields
            // none.
            val index = params[1] as Int
            var i = 0
            while (i <= index) {
                data.add(i)
                i++
            }
        }
        rv!!.adapter = ProgressBarAdapter(R.layout.item_horizontal_bar, data, type)

        if (type == 2) {
            ll_title!!.visibility = View.VISIBLE
        } else {
            ll_title!!.visibility = View.GONE
        }
        rv!!.setHasFixedSize(true)
        rv!!.isNestedScrollingEnabled = false
    }

    constructor(context: Context) : this(context, null)

    init {
        initView(context)
    }
}
