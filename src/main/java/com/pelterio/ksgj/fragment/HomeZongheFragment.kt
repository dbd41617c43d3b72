/*
 * Drives a home dashboard that shows production and sales pages, followed devices and stock
 * levels, fed mostly by one WebSocket connection. init wires the views, adapters and RxBus
 * subscriptions. A sticky HomePermissionMsg decides which of four sections stay visible and then
 * calls getAllData, which replaces the socket and connects it on a background thread. Once the
 * socket is open it sends four requests, and each reply arrives on the socket thread. There it is
 * routed by its top-level JSON key into a Message, and handler turns it into adapter updates or
 * RxBus posts for the child pages. The socket field is shared by the socket callbacks, the tab
 * click handler and onDestroy, which closes it and drops queued messages.
 */
package com.pelterio.ksgj.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.rxbus.RxBus
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxSPTool
import com.pelterio.ksgj.R
import com.pelterio.ksgj.activity.DeviceStateActivity
import com.pelterio.ksgj.activity.FeedStoneReportFormActivity
import com.pelterio.ksgj.activity.RealStoneNumAndPriceActivity
import com.pelterio.ksgj.activity.SaleReportFormActivity
import com.pelterio.ksgj.adapter.HomeAttentionDeviceAdapter
import com.pelterio.ksgj.adapter.HomeStoneAdapter
import com.pelterio.ksgj.adapter.MyViewPagerAdapter
import com.pelterio.ksgj.base.AppConstant
import com.pelterio.ksgj.base.BaseFragment
import com.pelterio.ksgj.base.BaseMvpFragment
import com.pelterio.ksgj.bean.HomeAttentionBean
import com.pelterio.ksgj.bean.HomeSaleSocketBean
import com.pelterio.ksgj.bean.HomeStoneBean
import com.pelterio.ksgj.contract.HomeZongheFragmentContract
import com.pelterio.ksgj.msg.ChangeFacMsg
import com.pelterio.ksgj.msg.HomePermissionMsg
import com.pelterio.ksgj.msg.HomeProductionRefreshMsg
import com.pelterio.ksgj.msg.HomeSaleRefreshMsg
import com.pelterio.ksgj.msg.LogOutMsg
import com.pelterio.ksgj.msg.UpdateDevFocusMsg
import com.pelterio.ksgj.presenter.HomeZongheFragmentPresenter
import com.pelterio.ksgj.util.GsonBinder
import com.pelterio.ksgj.widget.view.WarpContentHeightViewPager

import java.net.URI

import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake
import org.json.JSONException
import org.json.JSONObject

class HomeZongheFragment : BaseMvpFragment<HomeZongheFragmentPresenter>(),
    HomeZongheFragmentContract.View, View.OnClickListener {

    companion object {
        /**
         * Holds the single shared instance that newInstance hands out; onDestroy sets it back to
         * null, so the next newInstance call builds a fresh fragment.
         */
        private var zongheFragment: HomeZongheFragment? = null

        /**
         * Returns the cached instance when one exists, so repeated calls give the same fragment
         * object until it is destroyed.
         */
        fun newInstance(): HomeZongheFragment {
            if (zongheFragment == null) {
                zongheFragment = HomeZongheFragment()
            }
            return zongheFragment!!
        }
    }

    /**
     * Built once in init and kept if init runs again on the cached fragment; it is bound to
     * attentionList, so content changes go through that list.
     */
    private var attentionDeviceAdapter: HomeAttentionDeviceAdapter? = null

    override fun initPresenter(): HomeZongheFragmentPresenter? {
        return HomeZongheFragmentPresenter()
    }

    /**
     * The live connection, or null when none exists. getLastPriceData replaces it, a server-side
     * close nulls it and reconnects, and a ChangeFacMsg or onDestroy closes and nulls it without
     * reconnecting.
     */
    private var socket: WebSocketClient? = null

    /**
     * Backing lists owned by the fragment and passed by reference to the two adapters.
     * setAttentionDevice and setStone clear and refill them in place instead of assigning new
     * lists, so the adapters keep reading the same objects.
     */
    private val attentionList: MutableList<HomeAttentionBean.ListBean> = ArrayList()
    private val stoneList: MutableList<HomeStoneBean.ListBean> = ArrayList()
    private var stoneAdapter: HomeStoneAdapter? = null

    /**
     * Runs once the root view exists. It sets the title from the stored preference factory_name,
     * builds both pagers, registers the click targets, sets up two horizontal lists and adds three
     * bus subscriptions. Loading data starts only when a HomePermissionMsg is delivered.
     */
    override fun init(savedInstanceState: Bundle?) {

        mRootView!!.findViewById<TextView>(R.id.tv_app_name)
            .setText(RxSPTool.getString(activity, "factory_name"))
        initProductVP()
        initSaleVP()

        mRootView!!.findViewById<TextView>(R.id.tv_sale_ziding).setOnClickListener(this)
        mRootView!!.findViewById<TextView>(R.id.tv_sale_banci).setOnClickListener(this)
        mRootView!!.findViewById<TextView>(R.id.tv_sale_ziranri).setOnClickListener(this)
        mRootView!!.findViewById<TextView>(R.id.tv_product_ziding).setOnClickListener(this)
        mRootView!!.findViewById<TextView>(R.id.tv_product_banci).setOnClickListener(this)
        mRootView!!.findViewById<TextView>(R.id.tv_product_ziranri).setOnClickListener(this)
        mRootView!!.findViewById<ImageView>(R.id.iv_product_more).setOnClickListener(this)
        mRootView!!.findViewById<ImageView>(R.id.iv_sale_more).setOnClickListener(this)
        mRootView!!.findViewById<ImageView>(R.id.iv_device_more).setOnClickListener(this)
        mRootView!!.findViewById<ImageView>(R.id.iv_stone_more).setOnClickListener(this)


        // The null check keeps init from building a second adapter if it runs again on the same
        // cached fragment. The empty layout is shown while attentionList has no items.
        if (attentionDeviceAdapter == null) {
            attentionDeviceAdapter = HomeAttentionDeviceAdapter(R.layout.item_device_attention,
                attentionList)
            val linearLayoutManager = LinearLayoutManager(activity)
            linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            mRootView!!.findViewById<RecyclerView>(R.id.rv_device_attention).layoutManager = linearLayoutManager
            attentionDeviceAdapter!!.setEmptyView(
                R.layout.layout_empty,
                mRootView!!.findViewById<RecyclerView>(R.id.rv_device_attention)
            )
            mRootView!!.findViewById<RecyclerView>(R.id.rv_device_attention).adapter = attentionDeviceAdapter
            mRootView!!.findViewById<RecyclerView>(R.id.rv_device_attention).setHasFixedSize(true)
            mRootView!!.findViewById<RecyclerView>(R.id.rv_device_attention)
                .isNestedScrollingEnabled = false
        }

        //库存
        if (stoneAdapter == null) {
            // Same setup as the followed-device list, but bound to stoneList and rv_stone.
            stoneAdapter = HomeStoneAdapter(
                R.layout.item_home_stone,
                stoneList
            )
            val linearLayoutManager = LinearLayoutManager(activity)
            linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            mRootView!!.findViewById<RecyclerView>(R.id.rv_stone).layoutManager = linearLayoutManager
            stoneAdapter!!.setEmptyView(
                R.layout.layout_empty,
                mRootView!!.findViewById<RecyclerView>(R.id.rv_stone)
            )

            mRootView!!.findViewById<RecyclerView>(R.id.rv_stone).adapter = stoneAdapter
            mRootView!!.findViewById<RecyclerView>(R.id.rv_stone).setHasFixedSize(true)
            mRootView!!.findViewById<RecyclerView>(R.id.rv_stone).isNestedScrollingEnabled = false
        }
        // Only closes and drops the socket. Because this close is started locally, onClose sees
        // remote as false and does not reconnect, so new data waits for the next getAllData call.
        RxBus.getDefault().subscribe<ChangeFacMsg>(this, object : RxBus.Callback<ChangeFacMsg>() {
            override fun onEvent(changeMsg: ChangeFacMsg?) {
                socket?.close()
                socket = null
            }
        })
        // Sticky subscription: an UpdateDevFocusMsg posted before this point is still delivered on
        // subscribe. Each delivery asks the presenter to reload followed devices, separately from
        // the socket push.
        RxBus.getDefault()
            .subscribeSticky<UpdateDevFocusMsg>(this, object : RxBus.Callback<UpdateDevFocusMsg>() {
                override fun onEvent(changeMsg: UpdateDevFocusMsg) {
                    mPresenter!!.getAttentionDevice()
                }
            })
        // Sticky, so the last permission message posted earlier is replayed here. Each delivery
        // recomputes section visibility on a worker thread, then restarts the socket through
        // getAllData right away, without waiting for that thread.
        RxBus.getDefault()
            .subscribeSticky<HomePermissionMsg>(this, object : RxBus.Callback<HomePermissionMsg>() {
                override fun onEvent(homePermissionMsg: HomePermissionMsg) {
                    Thread {
                        // The four permission-gated section containers, in a fixed order that the
                        // loop below walks.
                        val views: MutableList<View> = mutableListOf()
                        views.add(mRootView!!.findViewById<QMUILinearLayout>(R.id.ll_scgk))
                        views.add(mRootView!!.findViewById<QMUILinearLayout>(R.id.ll_xsgk))
                        views.add(mRootView!!.findViewById<QMUILinearLayout>(R.id.ll_sbsk))
                        views.add(mRootView!!.findViewById<QMUILinearLayout>(R.id.ll_kc))
                        // Maps each section whose permission name appears in the message to that
                        // name. Names other than the four compared strings are ignored, and
                        // duplicates overwrite the same key. Example: a list holding only the
                        // first and fourth compared names leaves ll_scgk and ll_kc visible and
                        // hides ll_xsgk and ll_sbsk.
                        val map = HashMap<View, String>()
                        for (i in 0 until homePermissionMsg.getPermissionBean().size) {
                            val bean = homePermissionMsg.getPermissionBean()[i]
                            if (bean.name == "生产数据") {
                                map[mRootView!!.findViewById<QMUILinearLayout>(R.id.ll_scgk)] =
                                    bean.name
                            } else if (bean.name == "销售数据") {
                                map[mRootView!!.findViewById<QMUILinearLayout>(R.id.ll_xsgk)] =
                                    bean.name
                            }else if (bean.name == "关注的设备") {
                                map[mRootView!!.findViewById<QMUILinearLayout>(R.id.ll_sbsk)] =
                                    bean.name
                            }else if (bean.name == "实时料位") {
                                map[mRootView!!.findViewById<QMUILinearLayout>(R.id.ll_kc)] =
                                    bean.name
                            }
                        }
                        // Each visibility change is posted to the UI thread. A section becomes
                        // VISIBLE only if its view is a key in map; otherwise it is set to GONE,
                        // so sections missing from the latest message disappear.
                        for (i in views.indices) {
                            val view = views[i]
                            if (map.containsKey(view)) {
                                activity!!.runOnUiThread { view.visibility = View.VISIBLE }
                            } else {
                                activity!!.runOnUiThread { view.visibility = View.GONE }
                            }
                        }
                    }.start()
                    getAllData()
                }
            })
    }

    /**
     * Precondition: value is non-null. Its list replaces the contents of attentionList, and the
     * adapter is told that the whole data set changed. Both the presenter path and the socket
     * handler arrive here.
     */
    override fun setAttentionDevice(value: HomeAttentionBean?) {
        attentionList.clear()
        attentionList.addAll(value!!.list)
        attentionDeviceAdapter!!.notifyDataSetChanged()
    }

    /**
     * Replaces the stone contents in place and redraws the whole stone list.
     */
    private fun setStone(data: List<HomeStoneBean.ListBean>) {
        stoneList.clear()
        stoneList.addAll(data)
        stoneAdapter!!.notifyDataSetChanged()
    }


    /**
     * Entry point for reloading. It only restarts the socket, so all dashboard data after this
     * comes through the socket replies.
     */
    fun getAllData() {
        getLastPriceData()
    }

    /**
     * Message.what codes passed from onMessage to handler; both sides must use the same value for
     * a given payload type.
     */
    private val SALE_MSEEAGE = 1001
    private val REAL_MESSAGE = 1002
    private val PRODUCTION_MESSAGE = 1003
    private val PRODUCTION_LINE_MESSAGE = 1004
    private val FOCUS_DEV_MESSAGE = 1005

    /**
     * Closes any existing client and waits for that close on the calling thread before building a
     * new one. Because the close is local, the old connection's onClose gets remote false and does
     * not trigger its own reconnect. The new client connects on a separate thread, and the
     * requests are sent only in onOpen.
     */
    private fun getLastPriceData() {
        if (socket != null) {
            try {
                socket!!.closeBlocking()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
        // A new client is built on every call, using the URL that Api.wsUrl returns for a fixed
        // path.
        socket =
            object : WebSocketClient(URI.create(com.pelterio.ksgj.base.Api.wsUrl("ksgj4.0/websocket"))) {

                // Sends four requests as JSON maps, each carrying the token and a path. The
                // production request asks for type 1, which matches page 1 (banci) selected in
                // initProductVP. onMessage tells the replies apart by their keys, not by the order
                // of sending.
                override fun onOpen(handshakedata: ServerHandshake) {
                    run {
                        val map = HashMap<String, String>()
                        map["token"] = AppConstant.Token
                        map["path"] = "saleData" //销售数据
                        this@HomeZongheFragment.socket!!.send(GsonBinder.toJsonStr(map))

                        val map1 = HashMap<String, String>()
                        map1["token"] = AppConstant.Token
                        map1["path"] = "myFocusDevices" //我的关注（多条）
                        this@HomeZongheFragment.socket!!.send(GsonBinder.toJsonStr(map1))

                        val map2 = HashMap<String, String>()
                        map2["token"] = AppConstant.Token
                        map2["path"] = "realStockMeg" //实时库存数据
                        this@HomeZongheFragment.socket!!.send(GsonBinder.toJsonStr(map2))

                        val map3 = HashMap<String, String>()
                        map3["token"] = AppConstant.Token
                        map3["path"] = "proData" //生产数据
                        map3["type"] = "1"
                        this@HomeZongheFragment.socket!!.send(GsonBinder.toJsonStr(map3))
                    }
                }

                // Runs on the socket's thread, so it only parses and hands payloads to handler,
                // which does the UI work. A text containing the expiry marker is posted as
                // LogOutMsg without parsing. Otherwise the first key found, in the order checked,
                // picks the code; currentstock and realStockMeg both map to REAL_MESSAGE. A reply
                // with none of the keys is dropped, and non-JSON text is caught as JSONException
                // and only printed.
                override fun onMessage(message: String) {
                    try {
                        Log.v("socket返回", message)
                        if (message.contains("登录过期")) {
                            RxBus.getDefault().post(LogOutMsg(message))
                        } else {
                            val `object` = JSONObject(message)
                            if (`object`.has("currentstock")) {
                                val message1 = Message()
                                message1.what = REAL_MESSAGE
                                message1.obj = `object`.getString("currentstock")
                                handler.sendMessage(message1)
                            }
                            else if (`object`.has("sale_Data")) {
                                val message1 = Message()
                                message1.what = SALE_MSEEAGE
                                message1.obj = `object`.getString("sale_Data")
                                handler.sendMessage(message1)
                            }else if (`object`.has("myFocus_Devices")) {
                                val message1 = Message()
                                message1.what = FOCUS_DEV_MESSAGE
                                message1.obj = `object`.getString("myFocus_Devices")
                                handler.sendMessage(message1)
                            }else if (`object`.has("pro_Data")) {
                                val message1 = Message()
                                message1.what = PRODUCTION_MESSAGE
                                // pro_Data is read as a JSON object, while the other payloads are
                                // read as strings that handler later parses as lists.
                                message1.obj = `object`.getJSONObject("pro_Data")
                                handler.sendMessage(message1)
                            }
                            else if (`object`.has("realStockMeg")) {
                                val message1 = Message()
                                message1.what = REAL_MESSAGE
                                message1.obj = `object`.getString("realStockMeg")
                                handler.sendMessage(message1)
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                // A server-side close (remote true) clears the field and calls getAllData to open
                // a new connection immediately. A close started by this client only logs.
                override fun onClose(
                    code: Int,
                    reason: String,
                    remote: Boolean
                ) {
                    if (remote) {
                        Log.e("aaaa", "服务器断开链接了")
                        this@HomeZongheFragment.socket = null
                        getAllData()
                    } else {
                        Log.e("aaaa", "客户端断开链接了")
                    }
                }

                // Errors are only logged here; a reconnect happens only through onClose.
                override fun onError(ex: Exception) {
                    Log.e("aaaa", "错误" + ex.message);
                }
            }

        // connectBlocking waits until the handshake finishes, so it runs off the calling thread.
        // onOpen then sends the requests.
        Thread {
            try {
                socket!!.connectBlocking()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }.start()
    }

    /**
     * Receives what onMessage forwards and runs on the looper of the thread that created the
     * fragment. Sales and production data go out on RxBus for the child pages, while stock and
     * followed-device lists fill this fragment's own adapters and make those lists visible.
     */
    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            /*
                销售数据
             */
            if (msg.what == SALE_MSEEAGE) {
                // The sale payload is parsed as a list of HomeSaleSocketBean and posted as
                // HomeSaleRefreshMsg; this fragment keeps none of it itself.
                val list =
                    GsonBinder.toList(msg.obj.toString(), HomeSaleSocketBean::class.java)
                val msg = HomeSaleRefreshMsg()
                msg.setHomeSaleSocketBeanList(list)
                RxBus.getDefault().post(msg)
            }
            /*
                实时库存
             */
            else if (msg.what == REAL_MESSAGE) {
                // Stock arrives from either the currentstock or the realStockMeg key; both are
                // parsed the same way and replace the whole stone list.
                val list =
                    GsonBinder.toList(msg.obj.toString(), HomeStoneBean.ListBean::class.java)
                setStone(list)
                mRootView!!.findViewById<RecyclerView>(R.id.rv_stone).visibility =
                    View.VISIBLE

            }
            /*
                生产数据
             */
            else if (msg.what == PRODUCTION_MESSAGE) {
                // The single production object is wrapped in a one-item list before posting. Parse
                // or cast failures are caught and printed, so one bad reply does not stop later
                // messages from being handled.
                try {
                    val `object` = msg.obj as JSONObject
                    val msg = HomeProductionRefreshMsg()
                    val list: MutableList<HomeProductionRefreshMsg.DataBean> = ArrayList()
                    val o = GsonBinder.toObj(
                        `object`.toString(),
                        HomeProductionRefreshMsg.DataBean::class.java
                    )
                    list.add(o)
                    msg.setDataBeans(list)
                    RxBus.getDefault().post(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            /*
                关注的设备
             */
            else if (msg.what == FOCUS_DEV_MESSAGE) {
                // Wraps the parsed list in a HomeAttentionBean so that the same setAttentionDevice
                // path is used as for presenter results.
                val s = msg.obj.toString()
                val bean = HomeAttentionBean()
                bean.list = GsonBinder.toList(s, HomeAttentionBean.ListBean::class.java)
                setAttentionDevice(bean )
                mRootView!!.findViewById<RecyclerView>(R.id.rv_device_attention).visibility =
                    View.VISIBLE
            }
        }
    }

    /**
     * Builds three HomeProductFragment pages in the order ziding, banci, ziranri, so page indices
     * 0, 1 and 2 line up with the three product tabs. The offscreen limit equals the page count,
     * which keeps every page alive. The banci tab and page 1 start selected, matching the type 1
     * request sent in onOpen.
     */
    private fun initProductVP() {
        val bodyFragments: ArrayList<BaseFragment> =
            ArrayList<BaseFragment>()
        bodyFragments.add(HomeProductFragment.newInstance("ziding"))
        bodyFragments.add(HomeProductFragment.newInstance("banci"))
        bodyFragments.add(HomeProductFragment.newInstance("ziranri"))
        mRootView!!.findViewById<WarpContentHeightViewPager>(R.id.vp_product).adapter =
            MyViewPagerAdapter(childFragmentManager,bodyFragments)
        mRootView!!.findViewById<WarpContentHeightViewPager>(R.id.vp_product)
            .setOffscreenPageLimit(bodyFragments.size);
        mRootView!!.findViewById<TextView>(R.id.tv_product_banci).isSelected = true
        mRootView!!.findViewById<WarpContentHeightViewPager>(R.id.vp_product).currentItem = 1
    }

    /**
     * Same layout as the product pager, but it starts on the ziranri tab and page 2. Sale tabs
     * only switch pages and send no socket requests.
     */
    private fun initSaleVP() {
        val bodyFragments: ArrayList<BaseFragment> =
            ArrayList<BaseFragment>()
        bodyFragments.add(HomeSaleFragment.newInstance("ziding"))
        bodyFragments.add(HomeSaleFragment.newInstance("banci"))
        bodyFragments.add(HomeSaleFragment.newInstance("ziranri"))
        mRootView!!.findViewById<WarpContentHeightViewPager>(R.id.vp_sale).adapter =
            MyViewPagerAdapter(childFragmentManager,bodyFragments)
        mRootView!!.findViewById<WarpContentHeightViewPager>(R.id.vp_sale)
            .setOffscreenPageLimit(bodyFragments.size)
        mRootView!!.findViewById<TextView>(R.id.tv_sale_ziranri).isSelected = true
        mRootView!!.findViewById<WarpContentHeightViewPager>(R.id.vp_sale).currentItem = 2
    }

    override fun getLayout(): Int {
        return R.layout.fragment_zonghe
    }

    /**
     * The presenter error hook and the refresh and load-more hooks do nothing in this fragment.
     */
    override fun onError(throwable: Throwable) {}

    override fun refreData() {}

    override fun loadMore() {}

    /**
     * Closes the socket locally, so onClose does not reconnect. It then removes every pending
     * handler message so no queued payload reaches the views afterward, and clears the cached
     * instance after the superclass call.
     */
    override fun onDestroy() {
        socket?.close()
        socket = null
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
        zongheFragment = null
    }

    /**
     * A click on a tab that is already selected returns at once. Sale tabs only move vp_sale to
     * page 0, 1 or 2. Product tabs also account for hidden tabs and send a proData request whose
     * type string always equals the chosen page index, but only while the socket exists and is
     * open; otherwise only the view changes.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tv_sale_ziding -> {
                if (mRootView!!.findViewById<TextView>(R.id.tv_sale_ziding).isSelected) {
                    return
                }
                mRootView!!.findViewById<TextView>(R.id.tv_sale_ziding).isSelected = true
                mRootView!!.findViewById<TextView>(R.id.tv_sale_banci).isSelected = false
                mRootView!!.findViewById<TextView>(R.id.tv_sale_ziranri).isSelected = false
                mRootView!!.findViewById<WarpContentHeightViewPager>(R.id.vp_sale).currentItem = 0
            }
            R.id.tv_sale_banci -> {
                if (mRootView!!.findViewById<TextView>(R.id.tv_sale_banci).isSelected) {
                    return
                }
                mRootView!!.findViewById<TextView>(R.id.tv_sale_ziding).isSelected = false
                mRootView!!.findViewById<TextView>(R.id.tv_sale_banci).isSelected = true
                mRootView!!.findViewById<TextView>(R.id.tv_sale_ziranri).isSelected = false
                mRootView!!.findViewById<WarpContentHeightViewPager>(R.id.vp_sale).currentItem = 1
            }
            R.id.tv_sale_ziranri -> {
                if (mRootView!!.findViewById<TextView>(R.id.tv_sale_ziranri).isSelected) {
                    return
                }
                mRootView!!.findViewById<TextView>(R.id.tv_sale_ziding).isSelected = false
                mRootView!!.findViewById<TextView>(R.id.tv_sale_banci).isSelected = false
                mRootView!!.findViewById<TextView>(R.id.tv_sale_ziranri).isSelected = true
                mRootView!!.findViewById<WarpContentHeightViewPager>(R.id.vp_sale).currentItem = 2
            }
            R.id.tv_product_ziding -> {
                if (mRootView!!.findViewById<TextView>(R.id.tv_product_ziding).isSelected) {
                    return
                }
                // Acts only if the ziding tab is visible; it always maps to page 0 and type 0.
                if (mRootView!!.findViewById<TextView>(R.id.tv_product_ziding).visibility == View.VISIBLE) {
                    mRootView!!.findViewById<TextView>(R.id.tv_product_ziding).isSelected = true
                    mRootView!!.findViewById<TextView>(R.id.tv_product_banci).isSelected = false
                    mRootView!!.findViewById<TextView>(R.id.tv_product_ziranri).isSelected = false

                    mRootView!!.findViewById<WarpContentHeightViewPager>(R.id.vp_product).currentItem = 0
                    // In every branch of this method, each page index is paired with a fixed
                    // resetHeight argument: page 0 with 1, page 1 with 0, and page 2 with 2.
                    mRootView!!.findViewById<WarpContentHeightViewPager>(R.id.vp_product).resetHeight(1)
                    if (socket != null) {
                        if (socket!!.isOpen) {
                            val map = HashMap<String, String>()
                            map["token"] = AppConstant.Token
                            map["path"] = "proData" //生产数据
                            map["type"] = "0"
                            socket!!.send(GsonBinder.toJsonStr(map))
                        }
                    }
                }
            }
            R.id.tv_product_banci -> {
                if (mRootView!!.findViewById<TextView>(R.id.tv_product_banci).isSelected) {
                    return
                }
                if (mRootView!!.findViewById<TextView>(R.id.tv_product_banci).visibility == View.VISIBLE) {
                    mRootView!!.findViewById<TextView>(R.id.tv_product_ziding).isSelected = false
                    mRootView!!.findViewById<TextView>(R.id.tv_product_banci).isSelected = true
                    mRootView!!.findViewById<TextView>(R.id.tv_product_ziranri).isSelected = false

                    // When ziding is visible, banci is the second page (index 1, type 1). When
                    // ziding is hidden, banci falls back to page 0 and type 0.
                    if (mRootView!!.findViewById<TextView>(R.id.tv_product_ziding).visibility == View.VISIBLE){
                        mRootView!!.findViewById<WarpContentHeightViewPager>(R.id.vp_product).currentItem = 1
                        mRootView!!.findViewById<WarpContentHeightViewPager>(R.id.vp_product).resetHeight(0)
                        if (socket != null) {
                            if (socket!!.isOpen) {
                                val map = HashMap<String, String>()
                                map["token"] = AppConstant.Token
                                map["path"] = "proData" //生产数据
                                map["type"] = "1"
                                socket!!.send(GsonBinder.toJsonStr(map))
                            }
                        }
                    }else{
                        mRootView!!.findViewById<WarpContentHeightViewPager>(R.id.vp_product).currentItem = 0
                        mRootView!!.findViewById<WarpContentHeightViewPager>(R.id.vp_product).resetHeight(1)
                        if (socket != null) {
                            if (socket!!.isOpen) {
                                val map = HashMap<String, String>()
                                map["token"] = AppConstant.Token
                                map["path"] = "proData" //生产数据
                                map["type"] = "0"
                                socket!!.send(GsonBinder.toJsonStr(map))
                            }
                        }
                    }
                }
            }
            R.id.tv_product_ziranri -> {
                if (mRootView!!.findViewById<TextView>(R.id.tv_product_ziranri).isSelected) {
                    return
                }
                // Selection here is not gated on this tab's own visibility. The page depends on
                // which earlier tabs are visible: with both visible it is page 2 and type 2; with
                // only ziding visible, page 1 and type 1; with only banci visible, page 1 and type
                // 1; with neither visible, page 0 and type 0.
                mRootView!!.findViewById<TextView>(R.id.tv_product_ziding).isSelected = false
                mRootView!!.findViewById<TextView>(R.id.tv_product_banci).isSelected = false
                mRootView!!.findViewById<TextView>(R.id.tv_product_ziranri).isSelected = true
                if (mRootView!!.findViewById<TextView>(R.id.tv_product_ziding).visibility == View.VISIBLE) {
                    if (mRootView!!.findViewById<TextView>(R.id.tv_product_banci).visibility == View.VISIBLE) {
                        mRootView!!.findViewById<WarpContentHeightViewPager>(R.id.vp_product).currentItem = 2
                        mRootView!!.findViewById<WarpContentHeightViewPager>(R.id.vp_product).resetHeight(2)
                        if (socket != null) {
                            if (socket!!.isOpen) {
                                val map = HashMap<String, String>()
                                map["token"] = AppConstant.Token
                                map["path"] = "proData" //生产数据
                                map["type"] = "2"
                                socket!!.send(GsonBinder.toJsonStr(map))
                            }
                        }
                    }
                    else{
                        //取消班次
                        mRootView!!.findViewById<WarpContentHeightViewPager>(R.id.vp_product).currentItem = 1
                        mRootView!!.findViewById<WarpContentHeightViewPager>(R.id.vp_product).resetHeight(0)
                        if (socket != null) {
                            if (socket!!.isOpen) {
                                val map = HashMap<String, String>()
                                map["token"] = AppConstant.Token
                                map["path"] = "proData" //生产数据
                                map["type"] = "1"
                                socket!!.send(GsonBinder.toJsonStr(map))
                            }
                        }
                    }
                } else {
                    if (mRootView!!.findViewById<TextView>(R.id.tv_product_banci).visibility == View.VISIBLE){
                        mRootView!!.findViewById<WarpContentHeightViewPager>(R.id.vp_product).currentItem = 1
                        mRootView!!.findViewById<WarpContentHeightViewPager>(R.id.vp_product).resetHeight(0)
                        if (socket != null) {
                            if (socket!!.isOpen) {
                                val map = HashMap<String, String>()
                                map["token"] = AppConstant.Token
                                map["path"] = "proData" //生产数据
                                map["type"] = "1"
                                socket!!.send(GsonBinder.toJsonStr(map))
                            }
                        }
                    }else{
                        //取消班次
                        mRootView!!.findViewById<WarpContentHeightViewPager>(R.id.vp_product).currentItem = 0
                        mRootView!!.findViewById<WarpContentHeightViewPager>(R.id.vp_product).resetHeight(1)
                        if (socket != null) {
                            if (socket!!.isOpen) {
                                val map = HashMap<String, String>()
                                map["token"] = AppConstant.Token
                                map["path"] = "proData" //生产数据
                                map["type"] = "0"
                                socket!!.send(GsonBinder.toJsonStr(map))
                            }
                        }
                    }
                }
            }
            // The more icons open report screens through RxActivityTool.skipActivity, passing only
            // the activity and the target class.
            R.id.iv_sale_more -> {
                RxActivityTool.skipActivity(activity, SaleReportFormActivity::class.java);
            }
            R.id.iv_product_more -> {
                RxActivityTool.skipActivity(activity, FeedStoneReportFormActivity::class.java);
            }
            R.id.iv_device_more -> {
                RxActivityTool.skipActivity(activity, DeviceStateActivity::class.java);
            }
            R.id.iv_stone_more -> {
                RxActivityTool.skipActivity(activity, RealStoneNumAndPriceActivity::class.java);
            }
        }
    }


}
