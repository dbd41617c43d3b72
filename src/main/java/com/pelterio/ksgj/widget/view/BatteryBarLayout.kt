/*
 * Shows a horizontal list of battery-bar items built from BlockBean data. The init block inflates
 * layout_circle_bar and finds rv_block. Each setDataAndSpan call then installs a fresh horizontal
 * LinearLayoutManager and a new BatteryBarAdapter over a copy of the given list.
 */
package com.pelterio.ksgj.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelterio.ksgj.R
import com.pelterio.ksgj.adapter.BatteryBarAdapter
import com.pelterio.ksgj.bean.BlockBean

/**
 * 电池条队列
 */
class BatteryBarLayout(context: Context, attrs: AttributeSet?) :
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


    /**
     * params[0] must exist or the read throws; if it is not a MutableList, including null, the bar
     * shows no items.
     */
    fun setDataAndSpan(vararg params: Any?) {
        val list  = ArrayList<BlockBean>()
        if (params[0] is MutableList<*>) {
            list.addAll(params[0] as Collection<BlockBean>)
        }

        var unit = "M"
        if (params.size > 1 && params[1] is String) {
            unit = params[1] as String
        }

        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rv_block!!.layoutManager = layoutManager
        rv_block!!.adapter = BatteryBarAdapter(R.layout.item_home_stone, list)
        // Marks the list's size as independent of adapter changes, so item updates can skip a full
        // relayout.
        rv_block!!.setHasFixedSize(true)
        rv_block!!.isNestedScrollingEnabled = false
    }
}
