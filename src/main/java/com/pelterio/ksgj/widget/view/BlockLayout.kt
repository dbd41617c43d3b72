/*
 * Renders a two-column grid through BlockAdapter and item_block, fed either by a real list or by a
 * count of placeholder entries. setDataAndSpan reads only params[1]. It replaces the adapter on
 * each call and then attaches layout_empty as the empty view.
 */
package com.pelterio.ksgj.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelterio.ksgj.R
import com.pelterio.ksgj.adapter.BlockAdapter

/**
 * 两列网格方块列表
 */
class BlockLayout(context: Context, attrs: AttributeSet?) : RelativeLayout(
    context, attrs
) {
    private var rv_block: RecyclerView? = null

    constructor(context: Context) : this(context, null)

    init {
        initView(context)
    }


    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.layout_block, this, true)
        rv_block = findViewById(R.id.rv_block)
    }


    /**
     * params[1] must exist. A MutableList is shown as is, and anything else is cast to Int, so a
     * null or another type throws.
     */
    fun setDataAndSpan(vararg params: Any?) {
        rv_block!!.layoutManager = GridLayoutManager(context,2)
        if (params[1] is MutableList<*>){
            rv_block!!.adapter = BlockAdapter(R.layout.item_block, params[1] as List<Any>)
        }else{
            // 传入数量时生成 count 个占位数据
            val count = params[1] as Int
            val list  = ArrayList<Int>()
            // For count 3 the list becomes 0, 1, 2; a negative count yields an empty list.
            if (count >=0){
                (0 until count).forEach {
                    list.add(it)
                }
            }
            rv_block!!.adapter = BlockAdapter(R.layout.item_block, list)
        }

        (rv_block!!.adapter as BlockAdapter).setEmptyView(R.layout.layout_empty,rv_block)
        rv_block!!.setHasFixedSize(true)
        rv_block!!.isNestedScrollingEnabled = false
    }
}
