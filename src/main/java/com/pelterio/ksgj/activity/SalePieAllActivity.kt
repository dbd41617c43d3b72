/*
 * Shows a list of sales for every category. init builds the adapter, reads "startTime", "endTime"
 * and "type" from the extras and asks the presenter for the data once, and setData replaces the
 * list with the reply. Paging, refresh and errors are not handled.
 */
package com.pelterio.ksgj.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelterio.ksgj.R
import com.pelterio.ksgj.adapter.SalePieALlAdapter
import com.pelterio.ksgj.base.BaseMvpActivity
import com.pelterio.ksgj.bean.SalePieAllBean
import com.pelterio.ksgj.contract.SalePieAllActivityContract
import com.pelterio.ksgj.presenter.SalePieAllActivityPresenter
import kotlinx.android.synthetic.main.activity_sale_pie_all.*

/**
 * 全部品类销售：起止时间和时间类型由销售概况传入
 */
class SalePieAllActivity : BaseMvpActivity<SalePieAllActivityPresenter>(), SalePieAllActivityContract.View {
    private val data = ArrayList<SalePieAllBean.ListBean>()
    private var adapter: SalePieALlAdapter? = null

    override fun getLayout(): Int {
        return R.layout.activity_sale_pie_all
    }

    override fun initPresenter(): SalePieAllActivityPresenter {
        return SalePieAllActivityPresenter()
    }

    override fun getTitleStr(): String {
        return "销售明细"
    }

    override fun init(savedInstanceState: Bundle?) {
        adapter = SalePieALlAdapter(R.layout.item_sale_pie_all, data)
        rv_sale.layoutManager = LinearLayoutManager(this)
        rv_sale.adapter = adapter
        // The !! throws if the activity starts with no extras at all; a single missing key just
        // passes null on to the presenter.
        val extras = intent.extras!!
        mPresenter.getData(extras.getString("startTime"), extras.getString("endTime"), extras.getString("type"))
    }

    override fun setData(bean: SalePieAllBean?) {
        data.clear()
        // A null bean or a null list throws; an empty list leaves the view empty.
        data.addAll(bean!!.list)
        // The adapter shares data, so a full refresh is enough to show the replaced rows.
        adapter!!.notifyDataSetChanged()
    }

    override fun refreData() {
    }

    override fun loadMore() {
    }

    override fun onError(throwable: Throwable) {
    }
}
