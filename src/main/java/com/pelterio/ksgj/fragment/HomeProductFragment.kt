/*
 * Shows one production tab: a list of class summaries, a three-column grid of values and a line
 * chart in a web view. init reads the tab type, builds the two adapters once, subscribes to pushed
 * refresh messages and asks the presenter for the product and line data. Pushes and presenter
 * callbacks both end in setTop, setProduct and setLine. These replace the shared lists topData and
 * prodata in place and then redraw.
 */
package com.pelterio.ksgj.fragment

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.rxbus.RxBus
import com.pelterio.ksgj.R
import com.pelterio.ksgj.adapter.HomeProductAdaapter
import com.pelterio.ksgj.adapter.HomeProductTopAdapter
import com.pelterio.ksgj.base.BaseMvpFragment
import com.pelterio.ksgj.bean.HomeProductBean
import com.pelterio.ksgj.bean.HomeProductLineBean
import com.pelterio.ksgj.contract.HomeProductFragmentContract
import com.pelterio.ksgj.msg.HomeProductionRefreshMsg
import com.pelterio.ksgj.presenter.HomeProductFragmentPresenter
import com.pelterio.ksgj.util.GsonBinder
import kotlinx.android.synthetic.main.fragment_home_product.view.*

/**
 * 综合概况里的生产概况一页：type 为 ziding / banci / ziranri（推送的 type 0 / 1 / 2）
 */
class HomeProductFragment : BaseMvpFragment<HomeProductFragmentPresenter>(), HomeProductFragmentContract.View {

    companion object {
        /**
         * Stores type in the arguments under "type"; init reads that key with !!, so a fragment
         * created without newInstance throws in init.
         */
        fun newInstance(type: String): HomeProductFragment {
            val fragment = HomeProductFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var type = ""
    // topData and prodata are the same list objects the adapters hold, so they are cleared and
    // refilled in place, never replaced.
    private val topData = ArrayList<HomeProductBean.ClassListBean>()
    private val prodata = ArrayList<HomeProductBean.ValueListBean>()
    private var topAdapter: HomeProductTopAdapter? = null
    private var productAdapter: HomeProductAdaapter? = null

    override fun getLayout(): Int {
        return R.layout.fragment_home_product
    }

    override fun initPresenter(): HomeProductFragmentPresenter {
        return HomeProductFragmentPresenter()
    }

    override fun init(savedInstanceState: Bundle?) {
        type = arguments!!.getString("type")!!
        // The adapters and layout managers are set up only while topAdapter is null, so a second
        // init on the same instance skips this block.
        if (topAdapter == null) {
            topAdapter = HomeProductTopAdapter(R.layout.item_home_product_top, topData)
            mRootView!!.rv_top.layoutManager = LinearLayoutManager(activity)
            mRootView!!.rv_top.adapter = topAdapter
            mRootView!!.rv_top.isNestedScrollingEnabled = false
            productAdapter = HomeProductAdaapter(R.layout.item_home_product_3, prodata)
            mRootView!!.rv_prodata.layoutManager = GridLayoutManager(activity, 3)
            mRootView!!.rv_prodata.adapter = productAdapter
            mRootView!!.rv_prodata.isNestedScrollingEnabled = false
        }
        // 综合概况的 websocket 推送，只取本页 type 的数据
        RxBus.getDefault().subscribe(this, object : RxBus.Callback<HomeProductionRefreshMsg>() {
            override fun onEvent(msg: HomeProductionRefreshMsg?) {
                // The page type maps to its index in the list, so "banci" gives 1 and only
                // DataBeans with type 1 are applied; a type not in the list gives -1. A null
                // message throws at the !!.
                msg!!.dataBeans.filter { it.type == listOf("ziding", "banci", "ziranri").indexOf(type) }
                    .forEach { setProductData(it) }
            }
        })
        mPresenter!!.getProduct(type)
        mPresenter!!.getLine(type)
    }

    // Applies only the sections a push carries; a null classList, proDate or proDateRatio leaves
    // that part of the screen as it was.
    fun setProductData(bean: HomeProductionRefreshMsg.DataBean) {
        if (bean.classList != null) setTop(bean.classList)
        if (bean.proDate != null) setProduct(bean.proDate)
        if (bean.proDateRatio != null) setLine(bean.proDateRatio)
    }

    override fun setData(baseBean: HomeProductBean?) {
        if (baseBean!!.classList != null) setTop(baseBean.classList)
        if (baseBean.valueList != null) setProduct(baseBean.valueList)
    }

    override fun setLineData(baseBean: HomeProductLineBean?) {
        setLine(baseBean!!.list)
    }

    // Clearing before adding leaves only the new rows; notifyDataSetChanged then redraws every
    // row.
    private fun setTop(list: List<HomeProductBean.ClassListBean>) {
        topData.clear()
        topData.addAll(list)
        topAdapter!!.notifyDataSetChanged()
    }

    private fun setProduct(list: List<HomeProductBean.ValueListBean>) {
        prodata.clear()
        prodata.addAll(list)
        productAdapter!!.notifyDataSetChanged()
    }

    private fun setLine(list: List<HomeProductLineBean.ListBean>) {
        // GsonBinder turns the list into one JSON string, which renderChart receives together with
        // the chart page address.
        mRootView!!.wv_product.renderChart("http://h5-v4-compatible.app.example/#/homeLine", GsonBinder.toJsonStr(list))
    }

    override fun refreData() {
    }

    override fun loadMore() {
    }

    override fun onError(throwable: Throwable) {
    }
}
