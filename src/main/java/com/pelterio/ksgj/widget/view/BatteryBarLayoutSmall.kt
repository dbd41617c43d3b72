/*
 * Shows a horizontal battery-bar list through BatteryBarAdapterSmall with item_home_stone_small,
 * and hands the adapter a unit label. Layout inflation in init finds rv_block, which
 * setDataAndSpan needs. setDataAndSpan rebuilds the layout manager and adapter on every call over
 * a copy of params[0].
 */
package com.pelterio.ksgj.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelterio.ksgj.R
import com.pelterio.ksgj.adapter.BatteryBarAdapterSmall
import com.pelterio.ksgj.bean.BlockBean

/**
 * 电池条队列
 */
class BatteryBarLayoutSmall(context: Context, attrs: AttributeSet?) :
    RelativeLayout(
        context, attrs
    ) {
    private var rv_block: HorizontalRecyclerView? = null

    constructor(context: Context) : this(context, null)

    init {
        initView(context)
    }


    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.layout_circle_bar, this, true)
        rv_block = findViewById(R.id.rv_block)
    }


    fun setDataAndSpan(vararg params: Any?) {
        val list  = ArrayList<BlockBean>()
        if (params[0] is MutableList<*>) {
            list.addAll(params[0] as Collection<BlockBean>)
        }

        // Defaults to "M". A call like setDataAndSpan(list, "G") passes "G" to the adapter, while
        // a non-String second argument such as 5 keeps "M".
        var unit = "M"
        if (params.size > 1 && params[1] is String) {
            unit = params[1] as String
        }

        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rv_block!!.layoutManager = layoutManager
        rv_block!!.adapter = BatteryBarAdapterSmall(R.layout.item_home_stone_small, list,unit)
        rv_block!!.setHasFixedSize(true)
        // Disables nested scrolling so the list does not pass its scroll events to a scrolling
        // parent.
        rv_block!!.isNestedScrollingEnabled = false
    }
}
