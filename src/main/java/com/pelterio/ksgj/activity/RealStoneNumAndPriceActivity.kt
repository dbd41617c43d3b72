/*
 * Loads one list of stock items through the presenter and shows it in a RecyclerView. init builds
 * the adapter over the data list and starts the request, and the presenter answers through
 * setData, which replaces the whole list. There is no paging, refresh or error handling.
 */
package com.pelterio.ksgj.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelterio.ksgj.R
import com.pelterio.ksgj.adapter.RealStoneNumAndPriceAdapter
import com.pelterio.ksgj.base.BaseMvpActivity
import com.pelterio.ksgj.bean.HomeStoneBean
import com.pelterio.ksgj.contract.RealStoneNumAndPriceActivityContract
import com.pelterio.ksgj.presenter.RealStoneNumAndPriceActivityPresenter
import kotlinx.android.synthetic.main.activity_real_stone.*

/**
 * 实时库存：每种料的料位和价格
 */
class RealStoneNumAndPriceActivity : BaseMvpActivity<RealStoneNumAndPriceActivityPresenter>(), RealStoneNumAndPriceActivityContract.View {
    // Shared by reference with the adapter, so it is changed in place and never reassigned.
    private val data = ArrayList<HomeStoneBean.ListBean>()
    private var adapter: RealStoneNumAndPriceAdapter? = null

    override fun getLayout(): Int {
        return R.layout.activity_real_stone
    }

    override fun initPresenter(): RealStoneNumAndPriceActivityPresenter {
        return RealStoneNumAndPriceActivityPresenter()
    }

    override fun getTitleStr(): String {
        return "实时库存"
    }

    override fun init(savedInstanceState: Bundle?) {
        adapter = RealStoneNumAndPriceAdapter(R.layout.item_real_stone, data)
        rv_stone.layoutManager = LinearLayoutManager(this)
        rv_stone.adapter = adapter
        mPresenter.getData()
    }

    fun setData(bean: HomeStoneBean?) {
        data.clear()
        // Both a null bean and a null list throw here; an empty list leaves the view empty.
        data.addAll(bean!!.list)
        // adapter is set in init before the request that leads here, so the !! holds.
        adapter!!.notifyDataSetChanged()
    }

    override fun refreData() {
    }

    override fun loadMore() {
    }

    override fun onError(throwable: Throwable) {
    }
}
