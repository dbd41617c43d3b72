/*
 * Shows blocks in a grid like BlockLayout, but the caller picks the column count and can receive
 * item click callbacks. setOnClick only stores the listener. setDataAndSpan copies the stored
 * listener into each new adapter it builds, so setOnClick must run before setDataAndSpan to affect
 * the current list.
 */
package com.pelterio.ksgj.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelterio.ksgj.R
import com.pelterio.ksgj.adapter.BlockAdapter

/**
 * 可点击的网格方块列表
 */
class BlockLayoutForMore(context: Context, attrs: AttributeSet?) : RelativeLayout(
    context, attrs
) {
    /**
     * Null until setOnClick is called.
     */
    private var onItemChildClickListener: BaseQuickAdapter.OnItemClickListener? = null
    private var rv_block: RecyclerView? = null
    constructor(context: Context) : this(context, null)

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.layout_block, this, true)
        rv_block = findViewById(R.id.rv_block)
    }


    fun setDataAndSpan(vararg params: Any?) {
        // params[0] is cast to Int for the span count, so omitting it or passing a non-Int throws.
        // params[1] follows the list-or-count rule below.
        rv_block!!.layoutManager = GridLayoutManager(context,params[0] as Int)
        if (params[1] is MutableList<*>){
            rv_block!!.adapter = BlockAdapter(R.layout.item_block, params[1] as List<Any>)
        }else{
            // 传入数量时生成 count 个占位数据
            val count = params[1] as Int
            val list  = ArrayList<Int>()
            // For count 4 this yields 0 through 3 as placeholder data; a negative count gives an
            // empty list.
            if (count >=0){
                (0 until count).forEach {
                    list.add(it)
                }
            }
            rv_block!!.adapter = BlockAdapter(R.layout.item_block, list)
        }

        (rv_block!!.adapter as BlockAdapter).setOnItemClickListener(onItemChildClickListener)

        (rv_block!!.adapter as BlockAdapter).setEmptyView(R.layout.layout_empty,rv_block)
        rv_block!!.setHasFixedSize(true)
        rv_block!!.isNestedScrollingEnabled = false
    }

    fun setOnClick(onItemChildClickListener: BaseQuickAdapter.OnItemClickListener){
        this.onItemChildClickListener = onItemChildClickListener
    }
}
