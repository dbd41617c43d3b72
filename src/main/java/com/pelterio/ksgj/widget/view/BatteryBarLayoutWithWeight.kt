/*
 * Lays out BlockBean items in a four-column grid using BatteryBarAdapterWithWeight and
 * item_stock_finish. initView inflates the layout, finds rv_block and attaches one
 * SpaceItemDecoration. The spacing is therefore added once for the view's lifetime, even though
 * setDataAndSpan swaps in a new GridLayoutManager and adapter on each call.
 */
package com.pelterio.ksgj.widget.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelterio.ksgj.R
import com.pelterio.ksgj.adapter.BatteryBarAdapterWithWeight
import com.pelterio.ksgj.base.MyApplication
import com.pelterio.ksgj.bean.BlockBean
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 电池条队列
 */
class BatteryBarLayoutWithWeight(context: Context, attrs: AttributeSet?) :
    RelativeLayout(
        context, attrs
    ) {
    private var rv_block: RecyclerView? = null

    constructor(context: Context) : this(context, null)

    init {
        initView(context)
    }


    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.layout_recycle_battery_withweight, this, true)
        rv_block = findViewById(R.id.rv_block)
        rv_block!!.addItemDecoration(SpaceItemDecoration())
    }


    fun setDataAndSpan(vararg params: Any?) {
        val list  = ArrayList<BlockBean>()
        if (params[0] is MutableList<*>) {
            list.addAll(params[0] as Collection<BlockBean>)
        }

        // A second String argument overrides the "M" default and reaches the adapter; anything
        // else keeps "M".
        var unit = "M"
        if (params.size > 1 && params[1] is String) {
            unit = params[1] as String
        }

        val layoutManager = GridLayoutManager(context,4)
        rv_block!!.layoutManager = layoutManager
        rv_block!!.adapter = BatteryBarAdapterWithWeight(R.layout.item_stock_finish, list,unit)
        rv_block!!.setHasFixedSize(true)
        rv_block!!.isNestedScrollingEnabled = false
    }

    /**
     * Gives every item 7dp of space on its left and right, converted to pixels through
     * AutoSizeUtils with the application instance as context, so neighbouring cells in a row sit
     * 14dp apart.
     */
    class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            itemPosition: Int,
            parent: RecyclerView
        ) {
            outRect.left = AutoSizeUtils.dp2px(MyApplication.getInstance(), 7f)
            outRect.right = AutoSizeUtils.dp2px(MyApplication.getInstance(), 7f)
        }
    }
}
