/*
 * Home dashboard screen that shows production, sales, followed-device, stock-level and customer
 * statistics, most of it fed by one WebSocket client. getLastPriceData builds the client; its
 * onOpen sends one subscription request per data path, onMessage routes each reply by its
 * top-level JSON key into a Message for handler, and handler parses the payload on that handler's
 * thread and refills the lists behind the adapters or the chart web views. A HomePermissionMsg
 * event drives loading: it shows or hides the four sections by permission name and then calls
 * getAllData. A heartbeat runnable on mHandler checks the client every HEART_BEAT_RATE ms and
 * reconnects or rebuilds it, while ChangeFacMsg and onDestroy stop the heartbeat and close the
 * client. Sales payloads are cached in saleSocketBeans, so switching sales tabs needs no new
 * request.
 */
package com.pelterio.ksgj.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.PagerAdapter

import com.blankj.rxbus.RxBus
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxSPTool
import com.vondear.rxtool.view.RxToast
import com.pelterio.ksgj.R
import com.pelterio.ksgj.activity.SalePieAllActivity
import com.pelterio.ksgj.adapter.HomeAttentionDeviceAdapter
import com.pelterio.ksgj.adapter.HomeFacAdaapter
import com.pelterio.ksgj.adapter.HomeProductAdaapter
import com.pelterio.ksgj.adapter.HomeProductTopAdapter
import com.pelterio.ksgj.adapter.HomeStoneAdapter
import com.pelterio.ksgj.base.AppConstant
import com.pelterio.ksgj.base.BaseMvpFragment
import com.pelterio.ksgj.bean.FactoryStoneSaleBean
import com.pelterio.ksgj.bean.HomeAttentionBean
import com.pelterio.ksgj.bean.HomeProductBean
import com.pelterio.ksgj.bean.HomeProductLineBean
import com.pelterio.ksgj.bean.HomeSaleSocketBean
import com.pelterio.ksgj.bean.HomeStoneBean
import com.pelterio.ksgj.bean.UserPermissionBean
import com.pelterio.ksgj.contract.HomeFragmetnFor3Contract
import com.pelterio.ksgj.msg.ChangeFacMsg
import com.pelterio.ksgj.msg.HomePermissionMsg
import com.pelterio.ksgj.msg.HomeProductionRefreshMsg
import com.pelterio.ksgj.msg.LogOutMsg
import com.pelterio.ksgj.msg.UpdateDevFocusMsg
import com.pelterio.ksgj.presenter.HomeFragmetnFor3Presenter
import com.pelterio.ksgj.util.GsonBinder
import com.pelterio.ksgj.widget.view.ProgressWebview2

import java.net.URI

import kotlinx.android.synthetic.main.fragment_home_for_3.view.*

import org.java_websocket.WebSocket
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake
import org.json.JSONException
import org.json.JSONObject

class HomeFragmetnFor3 : BaseMvpFragment<HomeFragmetnFor3Presenter>(), HomeFragmetnFor3Contract.View {

    /**
     * newInstance hands out one shared instance kept in the companion. Repeated calls return the
     * same fragment object until onDestroy clears homeFragment, and the next call after that
     * creates a new one.
     */
    companion object {
        private var homeFragment: HomeFragmetnFor3? = null
        fun newInstance(): HomeFragmetnFor3 {
            if (homeFragment == null) {
                homeFragment = HomeFragmetnFor3()
            }
            return homeFragment!!
        }
    }

    private var homeProductTopAdapter: HomeProductTopAdapter? = null//产量统计 top的adapter
    private var homeProductAdaapter: HomeProductAdaapter? = null//首页的产量adapter
    private var attentionDeviceAdapter: HomeAttentionDeviceAdapter? = null

    private var stoneAdapter: HomeStoneAdapter? = null
    private var homeFacAdapter: HomeFacAdaapter? = null
    private var socket: WebSocketClient? = null//链接后台
    /**
     * These backing lists are given to their adapters once and are later cleared and refilled in
     * place. An adapter then shows new content after notifyDataSetChanged without being replaced,
     * so these list objects must never be reassigned.
     */
    private val attentionList = ArrayList<HomeAttentionBean.ListBean>()
    private val stoneList = java.util.ArrayList<HomeStoneBean.ListBean>()
    private val topData = ArrayList<HomeProductBean.ClassListBean>()
    private val prodata = ArrayList<HomeProductBean.ValueListBean>()
    /**
     * notifyFacLine refills this list and passes it to notifyHomeFactory, which gives this same
     * object to HomeFacAdaapter on the first call.
     */
    val facData = ArrayList<FactoryStoneSaleBean.StoneNumDataBean.CustomerSaleStoneDataBean>()
    /**
     * Holds the two pie-chart web views in page order. Index 0 gets the quantity chart and is
     * shown for tv_sale; index 1 gets the money chart and is shown for tv_money.
     */
    private val views = ArrayList<View>()
    /**
     * Index into saleSocketBeans, set to 0, 1 or 2 by the three sales tabs. It starts at 2 because
     * tv_sale_ziranri is the tab selected at start.
     */
    private var saleType = 2
    /**
     * Last list parsed from a sale_Data push; it stays empty until the first push arrives.
     */
    private var saleSocketBeans: List<HomeSaleSocketBean> = ArrayList()

    override fun initPresenter(): HomeFragmetnFor3Presenter {
        return HomeFragmetnFor3Presenter()
    }

    override fun refreData() {

    }

    override fun loadMore() {

    }

    override fun onError(throwable: Throwable) {

    }

    override fun getLayout(): Int {
        return R.layout.fragment_home_for_3
    }

    override fun init(savedInstanceState: Bundle?) {
        // The factory name is read from shared preferences under the key factory_name.
        mRootView!!.tv_app_name.text = RxSPTool.getString(activity as Context?, "factory_name")
        // Each adapter block runs only while its field is null, so a layout manager and adapter
        // are attached at most once per adapter object.
        if (homeProductTopAdapter == null) {
            homeProductTopAdapter = HomeProductTopAdapter(R.layout.item_home_product_top, topData)
            mRootView!!.rv_top.layoutManager = LinearLayoutManager(activity)
            mRootView!!.rv_top.adapter = homeProductTopAdapter
            mRootView!!.rv_top.setHasFixedSize(true)
            mRootView!!.rv_top.isNestedScrollingEnabled = false
        }
        if (homeProductAdaapter == null) {
            homeProductAdaapter = HomeProductAdaapter(R.layout.item_home_product_3, prodata)
            // Production values are laid out as a grid with three columns.
            mRootView!!.rv_prodata.layoutManager = GridLayoutManager(activity, 3)
            mRootView!!.rv_prodata.adapter = homeProductAdaapter
            mRootView!!.rv_prodata.setHasFixedSize(true)
            mRootView!!.rv_prodata.isNestedScrollingEnabled = false
        }
        if (attentionDeviceAdapter == null) {
            attentionDeviceAdapter = HomeAttentionDeviceAdapter(R.layout.item_device_attention, attentionList)
            mRootView!!.rv_device_attention.layoutManager = LinearLayoutManager(activity).apply { orientation = LinearLayoutManager.HORIZONTAL }
            // The empty layout is shown while attentionList has no items.
            attentionDeviceAdapter!!.setEmptyView(R.layout.layout_empty, mRootView!!.rv_device_attention)
            mRootView!!.rv_device_attention.adapter = attentionDeviceAdapter
            mRootView!!.rv_device_attention.setHasFixedSize(true)
            mRootView!!.rv_device_attention.isNestedScrollingEnabled = false
        }
        // Both pages load the same chart page; which data each one shows is decided later by its
        // index in views.
        val webview = ProgressWebview2(activity)
        webview.loadUrl("http://h5-v4.app.example/pie1")
        val webview1 = ProgressWebview2(activity)
        webview1.loadUrl("http://h5-v4.app.example/pie1")
        views.add(webview)
        views.add(webview1)
        mRootView!!.vp_pie.adapter = CustomPagerAdapter(views)
        // Page 0 with tv_sale selected is the start state; the two click listeners below keep the
        // selected tab and the pager page in step.
        mRootView!!.tv_sale.isSelected = true
        mRootView!!.vp_pie.currentItem = 0
        mRootView!!.tv_sale.setOnClickListener {
            mRootView!!.tv_sale.isSelected = true
            mRootView!!.tv_money.isSelected = false
            mRootView!!.vp_pie.currentItem = 0
        }
        mRootView!!.tv_money.setOnClickListener {
            mRootView!!.tv_sale.isSelected = false
            mRootView!!.tv_money.isSelected = true
            mRootView!!.vp_pie.currentItem = 1
        }

        mRootView!!.tv_all.setOnClickListener {
            // startTime stays empty until a sales payload sets it, so a tap before any sales data
            // arrives only shows a toast and does not open the activity.
            if (startTime == "") {
                RxToast.showToast("暂无数据")
                return@setOnClickListener
            }
            // The bundle carries the time window of the sales entry shown last, set by
            // refreshSaleData or by the sales branch of handler.
            val bundle = Bundle()
            bundle.putString("startTime", startTime)
            bundle.putString("endTime", endTime)
            bundle.putString("type", "4")
            RxActivityTool.skipActivity(context, SalePieAllActivity::class.java, bundle)
        }
        if (stoneAdapter == null) {
            stoneAdapter = HomeStoneAdapter(R.layout.item_home_stone, stoneList)
            mRootView!!.rv_stone.layoutManager = LinearLayoutManager(activity).apply { orientation = LinearLayoutManager.HORIZONTAL }
            stoneAdapter!!.setEmptyView(R.layout.layout_empty, mRootView!!.rv_stone)
            mRootView!!.rv_stone.adapter = stoneAdapter
            mRootView!!.rv_stone.setHasFixedSize(true)
            mRootView!!.rv_stone.isNestedScrollingEnabled = false
        }
        // On ChangeFacMsg the heartbeat is cancelled first so that it cannot rebuild the client,
        // and then the client is closed and dropped. No new connection starts here; a later
        // getLastPriceData call opens one.
        RxBus.getDefault().subscribe(this, object : RxBus.Callback<ChangeFacMsg>() {
            override fun onEvent(changeMsg: ChangeFacMsg?) {
                if (socket != null) {
                    mHandler.removeCallbacks(heartBeatRunnable)
                    // close starts the close handshake without waiting for it.
                    socket?.close()
                    socket = null
                }
            }
        })
        // This is a sticky subscription, so an UpdateDevFocusMsg posted before it exists is still
        // delivered, and each delivery asks the presenter for the followed devices again.
        RxBus.getDefault().subscribeSticky(this, object : RxBus.Callback<UpdateDevFocusMsg>() {
            override fun onEvent(changeMsg: UpdateDevFocusMsg?) {
                mPresenter!!.getAttentionDevice()
            }
        })
        RxBus.getDefault().subscribeSticky(this, object : RxBus.Callback<HomePermissionMsg>() {
            override fun onEvent(homePermissionMsg: HomePermissionMsg) {//获取app权限
                // The permission scan runs on a worker thread, and every visibility change is
                // posted back with runOnUiThread. getAllData below is called right after start and
                // does not wait for this thread.
                Thread {
                    val listLinearLayout: MutableList<View> = ArrayList()
                    //获取权限成功后在回调中刷信息。
                    listLinearLayout.add(mRootView!!.ll_scgk) //生产概况
                    listLinearLayout.add(mRootView!!.ll_xsgk) //销售概况
                    listLinearLayout.add(mRootView!!.ll_sbsk) //设备实况
                    listLinearLayout.add(mRootView!!.ll_kc) //库存

                    // Keys are the section views. A section stays visible only when some
                    // permission name mapped to it; names other than the four matched strings are
                    // ignored, and a repeated name just rewrites the same key.
                    val permissionMap = HashMap<View, String?>()
                    var bean: UserPermissionBean.ListBeanX.ListBean?
                    var i = 0
                    var i1 = 0
                    // size1 is the permission count, and the loop reads each entry once by index.
                    val size1 = homePermissionMsg.permissionBean?.size
                    while (i1 < size1!!) {
                        bean = homePermissionMsg.permissionBean?.get(i1)
                        when (bean?.name) {
                            "生产数据" -> {
                                permissionMap[mRootView!!.ll_scgk] = bean.name
                            }
                            "销售数据" -> {
                                permissionMap[mRootView!!.ll_xsgk] = bean.name
                            }
                            "关注的设备" -> {
                                permissionMap[mRootView!!.ll_sbsk] = bean.name
                            }
                            "实时料位" -> {
                                permissionMap[mRootView!!.ll_kc] = bean.name
                            }
                        }
                        i1++
                    }
                    val size = listLinearLayout.size
                    // Each of the four sections is set to VISIBLE or GONE, so a section hidden by
                    // an earlier event can be shown again.
                    while (i < size) {
                        val iShowItem = listLinearLayout[i]
                        if (permissionMap.containsKey(iShowItem)) {
                            activity!!.runOnUiThread {
                                iShowItem.visibility = View.VISIBLE
                            }
                        } else {
                            activity!!.runOnUiThread {
                                iShowItem.visibility = View.GONE
                            }
                        }
                        i++
                    }
                }.start()
                getAllData()
            }
        })

        // Production tabs start on tv_product_banci, which matches the type "1" that onOpen sends
        // when no other production tab is selected.
        mRootView!!.tv_product_banci.isSelected = true
        mRootView!!.tv_product_ziding.setOnClickListener {
            // Tapping the tab that is already selected does nothing, so no duplicate request is
            // sent.
            if (mRootView!!.tv_product_ziding.isSelected) {
                return@setOnClickListener
            }
            mRootView!!.tv_product_ziding.isSelected = true
            mRootView!!.tv_product_banci.isSelected = false
            mRootView!!.tv_product_ziranri.isSelected = false

            // Each production tab asks for proData with its own type: tv_product_ziding sends "0",
            // tv_product_banci sends "1" and tv_product_ziranri sends "2". The answer comes back
            // as a pro_Data push.
            val map = HashMap<String, String>()
            map["token"] = AppConstant.Token
            map["path"] = "proData"
            map["type"] = "0"
            // If the socket is not open, tapping a tab only starts a new connection. That
            // connection's onOpen asks for the proData type of the tab selected at that time.
            if (null != socket && socket?.readyState != null && socket?.readyState == WebSocket.READYSTATE.OPEN) {
                socket?.send(GsonBinder.toJsonStr(map))
            } else getLastPriceData()

        }

        mRootView!!.tv_product_banci.setOnClickListener {
            if (mRootView!!.tv_product_banci.isSelected) {
                return@setOnClickListener
            }
            mRootView!!.tv_product_ziding.isSelected = false
            mRootView!!.tv_product_banci.isSelected = true
            mRootView!!.tv_product_ziranri.isSelected = false
            val map = HashMap<String, String>()
            map["token"] = AppConstant.Token
            map["path"] = "proData"
            map["type"] = "1"
            if (null != socket && socket?.readyState != null && socket?.readyState == WebSocket.READYSTATE.OPEN) {
                socket?.send(GsonBinder.toJsonStr(map))
            } else getLastPriceData()
        }
        mRootView!!.tv_product_ziranri.setOnClickListener {
            if (mRootView!!.tv_product_ziranri.isSelected) {
                return@setOnClickListener
            }
            mRootView!!.tv_product_ziding.isSelected = false
            mRootView!!.tv_product_banci.isSelected = false
            mRootView!!.tv_product_ziranri.isSelected = true

            val map = HashMap<String, String>()
            map["token"] = AppConstant.Token
            map["path"] = "proData"
            map["type"] = "2"
            if (null != socket && socket?.readyState != null && socket?.readyState == WebSocket.READYSTATE.OPEN) {
                socket?.send(GsonBinder.toJsonStr(map))
            } else getLastPriceData()
        }

        // Sales tabs start on tv_sale_ziranri, matching the initial saleType of 2.
        mRootView!!.tv_sale_ziranri.isSelected = true
        mRootView!!.tv_sale_ziding.setOnClickListener {
            if (mRootView!!.tv_sale_ziding.isSelected) {
                return@setOnClickListener
            }
            mRootView!!.tv_sale_ziding.isSelected = true
            mRootView!!.tv_sale_banci.isSelected = false
            mRootView!!.tv_sale_ziranri.isSelected = false
            // Sales tabs never contact the server; they only change the index into the cached
            // saleSocketBeans and redraw from it.
            saleType = 0
            refreshSaleData()
        }
        mRootView!!.tv_sale_banci.setOnClickListener {
            if (mRootView!!.tv_sale_banci.isSelected) {
                return@setOnClickListener
            }
            mRootView!!.tv_sale_ziding.isSelected = false
            mRootView!!.tv_sale_banci.isSelected = true
            mRootView!!.tv_sale_ziranri.isSelected = false
            saleType = 1
            refreshSaleData()
        }
        mRootView!!.tv_sale_ziranri.setOnClickListener {
            if (mRootView!!.tv_sale_ziranri.isSelected) {
                return@setOnClickListener
            }
            mRootView!!.tv_sale_ziding.isSelected = false
            mRootView!!.tv_sale_banci.isSelected = false
            mRootView!!.tv_sale_ziranri.isSelected = true
            saleType = 2
            refreshSaleData()
        }

    }

    /**
     * Shows the cached sales entry at saleType in the text fields and both pie charts. For
     * example, with no push yet the size is 0 and 0 <= 2 returns early, while a list of three
     * entries with saleType 2 reads saleSocketBeans[2].
     */
    private fun refreshSaleData() {
        // 销售数据尚未推送时不刷新
        if (saleSocketBeans.size <= saleType) {
            return
        }
        val saleData = saleSocketBeans[saleType].saleData

        mRootView!!.tv_openclose_time_sale.text = saleData.time
        mRootView!!.tv_run_time_sale.text = saleData.time_run
        mRootView!!.tv_sale_weight.text = saleData.total_num.toString()
        mRootView!!.tv_sale_avg.text = saleData.avg_num
        mRootView!!.tv_sale_money.text = saleData.total_money

        (views[0] as ProgressWebview2).renderChart(GsonBinder.toJsonStr(saleData.stone_num_data))
        (views[1] as ProgressWebview2).renderChart(GsonBinder.toJsonStr(saleData.stone_money_data))
        // The saved window is what tv_all passes on to SalePieAllActivity.
        startTime = saleData.startTime
        endTime = saleData.endTime
    }

    /**
     * The heartbeat is removed before the client is closed, so a pending run cannot build a new
     * client after destruction. Clearing homeFragment makes the next newInstance create a new
     * fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacks(heartBeatRunnable)
        socket?.close()
        socket = null
        homeFragment = null
    }

    /**
     * value must be non-null. Its list replaces the whole content of attentionList, which is the
     * list object the adapter already holds.
     */
    override fun setAttentionDevice(value: HomeAttentionBean?) {
        attentionList.clear()
        attentionList.addAll(value!!.list)
        attentionDeviceAdapter!!.notifyDataSetChanged()
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs this fragment.
     * Messages sent from onMessage on the socket thread are handled on that looper, where the
     * views are touched.
     */
    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            val what = msg.what
            when (what) {
                SALE_MSEEAGE -> {//首页 socket 的返回ION
                    // The whole cached list is replaced, then the entry at the current saleType is
                    // drawn, doing the same field and chart work as refreshSaleData.
                    saleSocketBeans = GsonBinder.toList(msg.obj.toString(), HomeSaleSocketBean::class.java)
                    val saleData = saleSocketBeans[saleType].saleData
                    mRootView!!.tv_openclose_time_sale.text = saleData.time
                    mRootView!!.tv_run_time_sale.text = saleData.time_run
                    mRootView!!.tv_sale_weight.text = saleData.total_num.toString()
                    mRootView!!.tv_sale_avg.text = saleData.avg_num
                    mRootView!!.tv_sale_money.text = saleData.total_money

                    (views[0] as ProgressWebview2).renderChart(GsonBinder.toJsonStr(saleData.stone_num_data))
                    (views[1] as ProgressWebview2).renderChart(GsonBinder.toJsonStr(saleData.stone_money_data))
                    startTime = saleData.startTime
                    endTime = saleData.endTime
                }
                REAL_MESSAGE -> {//实时料位的推送ION
                    // REAL_MESSAGE is produced by both the currentstock key and the realStockMeg
                    // key in onMessage, so both payloads fill the same stone list.
                    val list = GsonBinder.toList(msg.obj.toString(), HomeStoneBean.ListBean::class.java)
                    setStone(list)
                    mRootView!!.rv_stone.visibility = View.VISIBLE
                }
                PRODUCTION_MESSAGE -> {//产量和车间的数据
                    try {
                        // onMessage stores pro_Data as a JSONObject, so it is cast back to one
                        // here. Any exception stops the remaining production updates, and the
                        // exception is only printed.
                        val obj = msg.obj as JSONObject
                        val bean = GsonBinder.toObj(obj.toString(), HomeProductionRefreshMsg.DataBean::class.java)
                        val classList = bean.classList
                        notifyProductTop(classList)
                        val proDate = bean.proDate
                        notifyProduct(proDate)
                        val proDateRatio = bean.proDateRatio
                        notifyProductLine(proDateRatio)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                FOCUS_DEV_MESSAGE -> {
                    val s = msg.obj.toString()
                    // The bare device list is wrapped in a HomeAttentionBean so that
                    // setAttentionDevice can be reused.
                    val bean = HomeAttentionBean()
                    bean.list = GsonBinder.toList(s, HomeAttentionBean.ListBean::class.java)
                    setAttentionDevice(bean)
                    mRootView!!.rv_device_attention.visibility = View.VISIBLE
                }
                FACTORY_SALE_MESSAGE -> {
                    // The customer payload is passed on as the raw string; the chart web view
                    // parses it.
                    val s = msg.obj.toString()
                    notifyFacLine(s)
                }
            }
        }
    }
    /**
     * These flags make only the first render load the chart page together with the data; later
     * renders push just the new data into the already loaded page.
     */
    private var isFirst = true
    private var facIsFirst = true

    /**
     * 车间
     *
     * @param proDateRatio
     */
    private fun notifyProductLine(proDateRatio: List<HomeProductLineBean.ListBean>) {
        // Workshop ratios are serialized back to JSON for the chart. The first call loads the
        // page, and later calls only update it.
        val s = GsonBinder.toJsonStr(proDateRatio)
        if (isFirst) {
            mRootView!!.wv_product.renderChart("http://h5-v4-compatible.app.example/#/homeLine", s)
            isFirst = false
        } else mRootView!!.wv_product.renderChart(s)
    }

    /**
     * 客户统计
     *
     * @param proDateRatio
     */
    private fun notifyFacLine(proDateRatio: String) {
        // The customer chart is rendered the same way as the workshop chart, and the customer
        // section is made visible on every call. The listener is registered again on each call.
        if (facIsFirst) {
            mRootView!!.wv_factory.factoryChart("http://h5-v4.app.example/totalStoneBar", proDateRatio)
            facIsFirst = false
        } else mRootView!!.wv_factory.factoryChart(proDateRatio)
        mRootView!!.ll_fac.visibility = View.VISIBLE

        mRootView!!.wv_factory.onGetHeightListener(object : ProgressWebview2.onGetHeight {
            override fun sendHeight(s: String?) {
                // The callback is posted to the main looper before any view is touched. Its string
                // is parsed as the customer list, and facData is refilled in place from it.
                Handler(Looper.getMainLooper()).post {
                    mRootView!!.llStoneNum.visibility = View.VISIBLE
                    val asList = GsonBinder.toList(s, FactoryStoneSaleBean.StoneNumDataBean.CustomerSaleStoneDataBean::class.java)
                    facData.clear()
                    facData.addAll(asList)
                    notifyHomeFactory(facData)
                }
            }
        })
    }

    /**
     * 客户统计
     * @param factoryData
     */
    internal fun notifyHomeFactory(factoryData: List<FactoryStoneSaleBean.StoneNumDataBean.CustomerSaleStoneDataBean>) {
        // The first call builds the adapter around the given list, and later calls only notify.
        // Later data therefore appears only if it is written into that same list, which
        // notifyFacLine does by refilling facData.
        if (homeFacAdapter == null) {
            homeFacAdapter = HomeFacAdaapter(R.layout.item_home_factory, factoryData)
            val layoutManager = LinearLayoutManager(context)
            mRootView!!.rv_fac.layoutManager = layoutManager
            mRootView!!.rv_fac.adapter = homeFacAdapter
            mRootView!!.rv_fac.setHasFixedSize(true)
            mRootView!!.rv_fac.isNestedScrollingEnabled = false
        } else {
            homeFacAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * 产量
     * @param proDate
     */
    private fun notifyProduct(proDate: List<HomeProductBean.ValueListBean>) {
        // The list the adapter holds is replaced in place, then a full refresh is requested.
        prodata.clear()
        prodata.addAll(proDate)
        homeProductAdaapter!!.notifyDataSetChanged()
    }

    /**
     * 产量top
     * @param proDate
     */
    private fun notifyProductTop(proDate: List<HomeProductBean.ClassListBean>) {
        // Gson can leave this field null despite its non-null type. In that case this returns and
        // topData is kept as it was.
        proDate ?: return
        topData.clear()
        topData.addAll(proDate)
        homeProductTopAdapter!!.notifyDataSetChanged()
    }

    /**
     * Replaces the stone-level list in place and refreshes its adapter.
     */
    private fun setStone(data: List<HomeStoneBean.ListBean>) {
        stoneList.clear()
        stoneList.addAll(data)
        stoneAdapter!!.notifyDataSetChanged()
    }

    /**
     * Starts or replaces the socket connection, then asks the presenter for the line data.
     */
    internal fun getAllData() {
        getLastPriceData()
        mPresenter!!.getLine()
    }

    private fun getLastPriceData() {
        Log.e("地址:Socket_HomePrice", com.pelterio.ksgj.base.Api.wsUrl("ksgj4.0/websocket"))
        // Each call closes the current client and replaces the socket field with a new one. The
        // subscriptions in onOpen go out on the client that opened.
        socket?.close()
        // Each new client keeps its own callbacks. onClose checks identity so that a replaced
        // client cannot clear the field that holds its successor.
        socket = object : WebSocketClient(URI.create(com.pelterio.ksgj.base.Api.wsUrl("ksgj4.0/websocket"))) {
            // On every open, the heartbeat is restarted and five subscription messages are sent,
            // each a JSON map with the token and one path: saleData, myFocusDevices, realStockMeg,
            // proData and factorySaleStoneData.
            override fun onOpen(handshakedata: ServerHandshake) {
                //心跳
                mHandler.removeCallbacks(heartBeatRunnable)
                mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE)
                //销售 推送ION
                val map = HashMap<String, String>()
                map["token"] = AppConstant.Token
                map["path"] = "saleData"
                send(GsonBinder.toJsonStr(map))
                //关注的设备
                val map2 = HashMap<String, String>()
                map2["token"] = AppConstant.Token
                map2["path"] = "myFocusDevices"
                send(GsonBinder.toJsonStr(map2))
                //实时库存 推送ION
                val map3 = HashMap<String, String>()
                map3["token"] = AppConstant.Token
                map3["path"] = "realStockMeg"
                send(GsonBinder.toJsonStr(map3))
                val map4 = HashMap<String, String>()
                map4["token"] = AppConstant.Token
                map4["path"] = "proData"
                // The type follows the production tab selected when the connection opens.
                map4["type"] = when {
                    mRootView!!.tv_product_ziding.isSelected -> "0"
                    mRootView!!.tv_product_ziranri.isSelected -> "2"
                    else -> "1"
                }
                send(GsonBinder.toJsonStr(map4))
                val map5 = HashMap<String, String>()
                map5["token"] = AppConstant.Token
                map5["path"] = "factorySaleStoneData"
                send(GsonBinder.toJsonStr(map5))
            }

            // Routes each reply by the first matching top-level key, checked in this order:
            // currentstock, sale_Data, myFocus_Devices, pro_Data, realStockMeg,
            // factorySaleStoneData. For example, a reply with a sale_Data key becomes a
            // SALE_MSEEAGE message. A reply with none of these keys is dropped, and a reply that
            // is not JSON is only printed.
            override fun onMessage(message: String) {
                try {
                    Log.v("socket返回", message)
                    // A text that contains the login-expired phrase posts LogOutMsg and is not
                    // parsed further.
                    if (message.contains("登录过期")) {//用户登录过期退出登录
                        RxBus.getDefault().post(LogOutMsg(message))
                        return
                    }
                    val obj = JSONObject(message)
                    if (obj.has("currentstock")) {//总库存
                        val message1 = Message()
                        message1.what = REAL_MESSAGE
                        message1.obj = obj.getString("currentstock")
                        handler.sendMessage(message1)
                    } else if (obj.has("sale_Data")) {
                        val message1 = Message()
                        message1.what = SALE_MSEEAGE
                        message1.obj = obj.getString("sale_Data")
                        handler.sendMessage(message1)
                    } else if (obj.has("myFocus_Devices")) {//关注的设备
                        val message1 = Message()
                        message1.what = FOCUS_DEV_MESSAGE
                        message1.obj = obj.getString("myFocus_Devices")
                        handler.sendMessage(message1)
                    } else if (obj.has("pro_Data")) {//产量数据
                        val message1 = Message()
                        message1.what = PRODUCTION_MESSAGE
                        // pro_Data is taken as a JSON object, while every other key is taken as a
                        // string and parsed again in handler.
                        message1.obj = obj.getJSONObject("pro_Data")
                        handler.sendMessage(message1)
                    } else if (obj.has("realStockMeg")) {//实时料位
                        val message1 = Message()
                        message1.what = REAL_MESSAGE
                        message1.obj = obj.getString("realStockMeg")
                        handler.sendMessage(message1)
                    } else if (obj.has("factorySaleStoneData")) {//客户数据
                        val message1 = Message()
                        message1.what = FACTORY_SALE_MESSAGE
                        message1.obj = obj.getString("factorySaleStoneData")
                        handler.sendMessage(message1)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            // The field is cleared only when this client is still the current one, whether the
            // close came from the server or from this side.
            override fun onClose(code: Int, reason: String, remote: Boolean) {
                if (remote) {
                    Log.e("aaaa", "服务器断开链接了")
                    if (this@HomeFragmetnFor3.socket === this) this@HomeFragmetnFor3.socket = null
                } else {
                    Log.e("aaaa", "客户端断开链接了")
                    if (this@HomeFragmetnFor3.socket === this) this@HomeFragmetnFor3.socket = null
                }
                Log.e("onClose:code=====>", code.toString())
                Log.e("onClose:reason=====>", reason)
            }

            // On any error a fresh client is built through getLastPriceData, which also closes
            // this one first.
            override fun onError(ex: Exception) {
                Log.e("aaaa", "错误" + ex.message)
                getLastPriceData()
            }
        }

        // 连接
        object : Thread() {
            /**
             * Connecting runs off the calling thread. The field is read when the thread runs, so
             * it acts on whichever client is current then: nothing happens if it is null or open,
             * connect is used for a client that never connected, and reconnect for a closing or
             * closed one. Exceptions from connect are ignored.
             */
            override fun run() {
                if (socket == null) {
                    return
                }
                if (socket!!.isOpen) {
                    return
                }
                if (socket!!.readyState == WebSocket.READYSTATE.NOT_YET_CONNECTED) {
                    try {
                        socket!!.connect()
                    } catch (ignore: Exception) {
                    }

                } else if (socket!!.readyState == WebSocket.READYSTATE.CLOSING || socket!!.readyState == WebSocket.READYSTATE.CLOSED) {
                    socket!!.reconnect()
                }
            }
        }.start()
    }

    /**
     * 心跳检测时间
     */
    private val HEART_BEAT_RATE = (10 * 1000).toLong()

    /**
     * This handler is used only to schedule heartbeatRunnable and is kept apart from handler,
     * which only receives data messages.
     */
    private val mHandler = Handler()

    /**
     * 发送心跳包
     */
    private val heartBeatRunnable = object : Runnable {
        // A closed client is reconnected and the chain stops, because onOpen starts it again. A
        // null client is rebuilt, and its onOpen also restarts the chain. In every other state,
        // including connecting or closing, the check is only scheduled again.
        override fun run() {
            Log.e("WebSocketClient", "心跳包检测websocket连接状态")
            if (socket != null) {
                if (socket!!.isClosed) {
                    reconnectWs()
                    return
                }
            } else {
                //如果client已为空，重新初始化连接
                socket = null
                getLastPriceData()
                return
            }
            //每隔一定的时间，对长连接进行一次心跳检测
            mHandler.postDelayed(this, HEART_BEAT_RATE)
        }
    }

    /**
     * The heartbeat is cancelled, then reconnectBlocking runs on a worker thread so the handler
     * thread is not blocked. Heartbeats resume through onOpen once the reconnected client opens.
     */
    private fun reconnectWs() {
        mHandler.removeCallbacks(heartBeatRunnable)
        object : Thread() {
            override fun run() {
                try {
                    Log.e("WebSocketClient", "开启重连")
                    socket?.reconnectBlocking()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }

            }
        }.start()

    }

    /**
     * The pages are views built in advance. instantiateItem adds the view and returns the view
     * itself as the page key, and isViewFromObject compares by identity, so each key must be the
     * same view object held in views.
     */
    private class CustomPagerAdapter(private val views: List<View>) : PagerAdapter() {

        override fun getCount(): Int {
            return views.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container.addView(views[position])
            return views[position]
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(views[position])
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }
    }

    /**
     * Message.what codes shared between onMessage and handler; each code selects one branch of
     * handleMessage.
     */
    private val SALE_MSEEAGE = 1001
    private val REAL_MESSAGE = 1002
    private val PRODUCTION_MESSAGE = 1003
    private val PRODUCTION_LINE_MESSAGE = 1004
    private val FOCUS_DEV_MESSAGE = 1005
    private val FACTORY_SALE_MESSAGE = 1006
    /**
     * Both stay empty until the first sales payload sets them; tv_all treats an empty startTime as
     * meaning there is no data yet.
     */
    private var startTime = ""
    private var endTime = ""
}
