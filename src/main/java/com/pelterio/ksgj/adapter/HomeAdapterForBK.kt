/*
 * Binds each top-level office group row by setting its label and filling the row's inner list with
 * a HomeSecondAdapterForBK built from the group's children, with the HomeFragmentForBlueSky passed
 * on so second-level clicks can call back into it.
 */
package com.pelterio.ksgj.adapter

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelterio.ksgj.bean.OfficeBean
import com.pelterio.ksgj.fragment.HomeFragmentForBlueSky
import com.pelterio.ksgj4.R

class HomeAdapterForBK(layoutResId: Int, data: MutableList<OfficeBean.ListBean>?, var factoryFragment: HomeFragmentForBlueSky) : BaseQuickAdapter<OfficeBean.ListBean, BaseViewHolder>(layoutResId, data) {
    /**
     * Every bind builds a new child adapter and vertical layout manager for the recycled row, and
     * nested scrolling is off so the inner list scrolls with the outer one.
     */
    override fun convert(helper: BaseViewHolder?, item: OfficeBean.ListBean?) {
        helper!!.setText(R.id.tv_first, item!!.label)
        val recyclerView = helper.getView<RecyclerView>(R.id.rv_second)
        val homeSecondAdapterForBK = HomeSecondAdapterForBK(com.pelterio.ksgj.R.layout.item_home_second_forbs, item.children, factoryFragment)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = homeSecondAdapterForBK
        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled = false

    }
}
