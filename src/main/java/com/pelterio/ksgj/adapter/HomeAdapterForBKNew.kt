/*
 * Binds each top-level office group row by setting its label and filling the row's inner list with
 * a HomeSecondAdapterForBKNew built from the group's children and the _new second-level layout,
 * with the HomeFragmentForBlueSkyNew passed on for clicks.
 */
package com.pelterio.ksgj.adapter

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelterio.ksgj.bean.OfficeBean
import com.pelterio.ksgj.fragment.HomeFragmentForBlueSkyNew
import com.pelterio.ksgj4.R

class HomeAdapterForBKNew(layoutResId: Int, data: MutableList<OfficeBean.ListBean>?, var factoryFragment: HomeFragmentForBlueSkyNew) : BaseQuickAdapter<OfficeBean.ListBean, BaseViewHolder>(layoutResId, data) {
    /**
     * Every bind builds a new child adapter and vertical layout manager for the recycled row, and
     * nested scrolling is off so the inner list scrolls with the outer one.
     */
    override fun convert(helper: BaseViewHolder?, item: OfficeBean.ListBean?) {
        helper!!.setText(R.id.tv_first, item!!.label)
        val recyclerView = helper.getView<RecyclerView>(R.id.rv_second)
        val homeSecondAdapterForBKNew = HomeSecondAdapterForBKNew(com.pelterio.ksgj.R.layout.item_home_second_forbs_new, item.children, factoryFragment)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = homeSecondAdapterForBKNew
        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled = false

    }
}
