/*
 * Fills one column of the sales overview, and only from pushed data. newInstance stores the type
 * in the arguments. init turns that type into a position in the pushed list and subscribes this
 * fragment on RxBus. Each HomeSaleRefreshMsg then rewrites the five sale texts and redraws both
 * pie web views from that entry. The contract's data, refresh, paging and error callbacks have
 * empty bodies, so the fragment never requests data itself.
 */
package com.pelterio.ksgj.fragment

import android.os.Bundle
import com.blankj.rxbus.RxBus
import com.pelterio.ksgj.R
import com.pelterio.ksgj.base.BaseMvpFragment
import com.pelterio.ksgj.bean.HomeSaleBean
import com.pelterio.ksgj.contract.HomeSaleFragmentContract
import com.pelterio.ksgj.msg.HomeSaleRefreshMsg
import com.pelterio.ksgj.presenter.HomeSaleFragmentPresenter
import com.pelterio.ksgj.util.GsonBinder
import kotlinx.android.synthetic.main.fragment_home_sale.view.*

/**
 * 综合概况里的销售概况一页：type 为 ziding / banci / ziranri，即推送列表的第 0 / 1 / 2 项
 */
class HomeSaleFragment : BaseMvpFragment<HomeSaleFragmentPresenter>(), HomeSaleFragmentContract.View {

    companion object {
        fun newInstance(type: String): HomeSaleFragment {
            val fragment = HomeSaleFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayout(): Int {
        return R.layout.fragment_home_sale
    }

    override fun initPresenter(): HomeSaleFragmentPresenter {
        return HomeSaleFragmentPresenter()
    }

    override fun init(savedInstanceState: Bundle?) {
        // The position is the type's place in this list: "banci" gives 1, so the fragment reads
        // the second pushed entry.
        val index = listOf("ziding", "banci", "ziranri").indexOf(arguments!!.getString("type"))
        // 销售数据由综合概况的 websocket 推送
        RxBus.getDefault().subscribe(this, object : RxBus.Callback<HomeSaleRefreshMsg>() {
            override fun onEvent(msg: HomeSaleRefreshMsg?) {
                val list = msg!!.homeSaleSocketBeanList
                // A missing list, or one too short for this position (two entries when the index
                // is 2), leaves the previous values on screen.
                if (list == null || list.size <= index) return
                val saleData = list[index].saleData
                mRootView!!.tv_openclose_time_sale.text = saleData.time
                mRootView!!.tv_run_time_sale.text = saleData.time_run
                mRootView!!.tv_sale_weight.text = saleData.total_num.toString()
                mRootView!!.tv_sale_avg.text = saleData.avg_num
                mRootView!!.tv_sale_money.text = saleData.total_money
                // Both charts get the same page, each with its own data as JSON text: the counts
                // here and the money on the next line.
                mRootView!!.wv_num.renderChart("http://h5-v4.app.example/pie1", GsonBinder.toJsonStr(saleData.stone_num_data))
                mRootView!!.wv_money.renderChart("http://h5-v4.app.example/pie1", GsonBinder.toJsonStr(saleData.stone_money_data))
            }
        })
    }

    override fun setData(baseBean: HomeSaleBean?) {
    }

    override fun refreData() {
    }

    override fun loadMore() {
    }

    override fun onError(throwable: Throwable) {
    }
}
