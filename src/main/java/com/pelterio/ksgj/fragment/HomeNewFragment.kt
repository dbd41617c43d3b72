/*
 * Builds the home screen and keeps it filled with data from the presenter. init creates three
 * lists: a five-column shortcut grid, a horizontal list of followed devices and a price list. It
 * then sets up a banner, asks the presenter for every block, subscribes to sticky bus messages and
 * wires click handlers. The presenter answers through the set* callbacks, which either refill a
 * list that an adapter already holds and notify it, or write text into views. Each adapter keeps
 * the very list object it was built with, so callbacks must refill that object in place rather
 * than assign a new one.
 */
package com.pelterio.ksgj.fragment

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.rxbus.RxBus
import com.bumptech.glide.Glide
import com.stx.xhb.androidx.XBanner
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxPermissionsTool
import com.vondear.rxtool.RxSPTool
import com.pelterio.ksgj.R
import com.pelterio.ksgj.activity.DeviceDayCheckActivity
import com.pelterio.ksgj.activity.DeviceStateActivity
import com.pelterio.ksgj.activity.EnergyStatisticsActivity
import com.pelterio.ksgj.activity.FeedStoneRecordActivity
import com.pelterio.ksgj.activity.FeedStoneReportFormActivity
import com.pelterio.ksgj.activity.GuliaoAccountNewActivity
import com.pelterio.ksgj.activity.JingyingDailyActivity
import com.pelterio.ksgj.activity.MonitorActivity
import com.pelterio.ksgj.activity.OfficeMingxiActivity
import com.pelterio.ksgj.activity.ProductAccountActivity
import com.pelterio.ksgj.activity.SaleRecordActivity
import com.pelterio.ksgj.activity.SaleReportFormActivity
import com.pelterio.ksgj.activity.ShajiangDailyActivity
import com.pelterio.ksgj.activity.ShashiDailyActivity
import com.pelterio.ksgj.activity.StoneManageActivity
import com.pelterio.ksgj.activity.WebViewForHuaweiActivity
import com.pelterio.ksgj.activity.WebViewForOfficeActivity
import com.pelterio.ksgj.activity.WriteDailyActivity
import com.pelterio.ksgj.activity.YuanshiDailyActivity
import com.pelterio.ksgj.adapter.BlockAdapter
import com.pelterio.ksgj.adapter.HomeAttentionDeviceAdapter
import com.pelterio.ksgj.adapter.HomePriceAdapter
import com.pelterio.ksgj.adapter.OfficeHeadAdapter
import com.pelterio.ksgj.base.BaseMvpFragment
import com.pelterio.ksgj.bean.BlockBean
import com.pelterio.ksgj.bean.HomeAttentionBean
import com.pelterio.ksgj.bean.HomeBannerBean
import com.pelterio.ksgj.bean.HomeBannerListBean
import com.pelterio.ksgj.bean.HomeDayCheckBean
import com.pelterio.ksgj.bean.HomeJingyingTotalBean
import com.pelterio.ksgj.bean.HomePriceBean
import com.pelterio.ksgj.bean.HomeReportRightBean
import com.pelterio.ksgj.bean.HomeSSGLBean
import com.pelterio.ksgj.bean.HomeSTSJBean
import com.pelterio.ksgj.bean.HomeShashiBean
import com.pelterio.ksgj.bean.MessageBean
import com.pelterio.ksgj.bean.OfficeHeadBean
import com.pelterio.ksgj.contract.HomeNewFragmentContract
import com.pelterio.ksgj.model.HomeBlockDataBean
import com.pelterio.ksgj.msg.HomeCountMsg
import com.pelterio.ksgj.msg.HomePermissionMsg
import com.pelterio.ksgj.msg.RefreshMessageMsg
import com.pelterio.ksgj.msg.RefreshStonePriceMsg
import com.pelterio.ksgj.msg.UpdateDevFocusMsg
import com.pelterio.ksgj.presenter.HomeNewFragmentPresenter
import com.pelterio.ksgj.util.GsonBinder
import com.pelterio.ksgj.util.MyUtilJava

import kotlinx.android.synthetic.main.fragment_home_new.view.*

import org.json.JSONObject

class HomeNewFragment : BaseMvpFragment<HomeNewFragmentPresenter>(), HomeNewFragmentContract.View {
    /**
     * Same list object handed to OfficeHeadAdapter; setTopOa clears and refills it in place, and
     * the click handler reads the tapped item from it by adapter position.
     */
    private var headData: MutableList<OfficeHeadBean.ListBean> = ArrayList()// OA
    private var bannerListData: MutableList<HomeBannerListBean> = ArrayList()
    private var shashiData: MutableList<BlockBean> = ArrayList()
    private var headAdapter: OfficeHeadAdapter? = null
    private val attentionList: MutableList<HomeAttentionBean.ListBean> = ArrayList()

    private var shashiAdapter: BlockAdapter? = null

    private var attentionDeviceAdapter: HomeAttentionDeviceAdapter? = null

    /**
     * The click handler refers to targets by index, so reordering this array changes which screen
     * each label opens; index 5 is shared by four labels.
     */
    private val jump = arrayOf<Class<out Activity>>(//OFFICE_JUMP
        WriteDailyActivity::class.java,//写日报
        JingyingDailyActivity::class.java,//经营概况
        ShashiDailyActivity::class.java,//砂石骨料
        ShajiangDailyActivity::class.java,//商砼砂浆
        GuliaoAccountNewActivity::class.java,//骨料台账
        OfficeMingxiActivity::class.java,//原石明细
        ProductAccountActivity::class.java,//生产台账
        DeviceDayCheckActivity::class.java,//设备日检
        MonitorActivity::class.java,//设备监控
        EnergyStatisticsActivity::class.java,//耗电统计
        DeviceStateActivity::class.java,//设备实况
        YuanshiDailyActivity::class.java,//原石日报
        FeedStoneReportFormActivity::class.java,//进料统计
        SaleReportFormActivity::class.java,//销售统计
        FeedStoneRecordActivity::class.java,//进料记录
        SaleRecordActivity::class.java,//销售记录
        StoneManageActivity::class.java//料类管理
    )
    /**
     * Holds the time of the last accepted shortcut click; a click counts only if at least
     * FAST_CLICK_DELAY_TIME ms have passed, e.g. accepted at 5000, ignored at 5600, accepted at
     * 6000.
     */
    private var lastClickTime: Long = 0
    private val FAST_CLICK_DELAY_TIME = 1000// 快速点击间隔

    companion object {
        /**
         * newInstance hands out this cached fragment until onDestroy clears it, so every caller
         * gets the same instance while it is alive.
         */
        private var homeFragment: HomeNewFragment? = null
        fun newInstance(): HomeNewFragment {
            if (homeFragment == null) {
                homeFragment = HomeNewFragment()
            }
            return homeFragment!!
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the cache here makes the next newInstance call build a new fragment instead of
        // returning the destroyed one.
        homeFragment = null
    }

    override fun getLayout(): Int {
        return R.layout.fragment_home_new
    }

    override fun initPresenter(): HomeNewFragmentPresenter? {
        return HomeNewFragmentPresenter()
    }

    override fun loadMore() {

    }

    override fun onError(throwable: Throwable) {

    }

    override fun refreData() {

    }

    override fun init(savedInstanceState: Bundle?) {
        // Header title comes from the "factory_name" entry in shared preferences.
        mRootView!!.tv_app_name.text = RxSPTool.getString(activity, "factory_name")


        //OA
        if (headAdapter == null) {
            // Guarded so a repeat init keeps the existing adapter and its headData binding; the
            // listener below sits outside the guard and is replaced on every init.
            headAdapter = OfficeHeadAdapter(R.layout.item_office_third_new, headData)
            // Five shortcut cells per row.
            mRootView!!.rv_home_top.layoutManager = GridLayoutManager(context, 5)
            mRootView!!.rv_home_top!!.itemAnimator = DefaultItemAnimator()
            mRootView!!.rv_home_top.adapter = headAdapter
        }
        // Three routes: a non-empty authurl with link_type "2" asks the presenter for a token,
        // passing the same user name, address and trimmed name that setOAToekn takes; any other
        // non-empty authurl opens the office web view directly; an empty authurl opens a native
        // screen chosen by the label.
        headAdapter!!.setOnItemClickListener { adapter, view, i ->
            if (System.currentTimeMillis() - lastClickTime >= FAST_CLICK_DELAY_TIME) {
                // A non-empty authurl marks a web shortcut, and link_type then picks the route.
                if (headData[i].authurl != "") {
                    if ("2" == headData[i].link_type) {
                        mPresenter!!.getToken(
                                RxSPTool.getString(context, "user_name"),
                                headData[i].authurl,
                                headData[i].name.trim()
                        )
                    } else {
                        // The web view receives the raw address in "office_url", with no token
                        // added.
                        val bundle = Bundle()
                        bundle.putString("office_url", headData[i].authurl)
                        bundle.putString("title", headData[i].name.trim())
                        RxActivityTool.skipActivity(activity, WebViewForOfficeActivity::class.java, bundle)
                    }

                } else {
                    // Names are trimmed because the when below needs an exact label match; a label
                    // matching no branch opens nothing, yet it still counts as a click for the
                    // delay.
                    val name = headData[i].name.trim()
                    when (name) {
                        "写日报" -> RxActivityTool.skipActivity(context, jump[0])
                        "经营概况" -> RxActivityTool.skipActivity(context, jump[1])
                        "砂石骨料" -> RxActivityTool.skipActivity(context, jump[2])
                        "商砼砂浆" -> RxActivityTool.skipActivity(context, jump[3])
                        "骨料台账" -> RxActivityTool.skipActivity(context, jump[4])
                        "原石明细" -> {
                            // "原石明细", "砂石销售", "原料明细" and "商砼销售" all open jump[5] and differ only
                            // by the "title" extra; "原石明细" sends the same title as "原料明细".
                            val bundle = Bundle()
                            bundle.putString("title", "原料明细")
                            RxActivityTool.skipActivity(context, jump[5], bundle)
                        }
                        "砂石销售" -> {
                            val bundle = Bundle()
                            bundle.putString("title", "砂石销售")
                            RxActivityTool.skipActivity(context, jump[5], bundle)
                        }
                        "生产台账" -> RxActivityTool.skipActivity(context, jump[6])
                        "原料明细" -> {
                            val bundle = Bundle()
                            bundle.putString("title", "原料明细")
                            RxActivityTool.skipActivity(context, jump[5], bundle)
                        }
                        "商砼销售" -> {
                            val bundle = Bundle()
                            bundle.putString("title", "商砼销售")
                            RxActivityTool.skipActivity(context, jump[5], bundle)
                        }
                        "设备日检" -> RxActivityTool.skipActivity(context, jump[7])
                        "监控" -> RxActivityTool.skipActivity(context, jump[8])
                        "耗电" -> RxActivityTool.skipActivity(context, jump[9])
                        "设备实况" -> RxActivityTool.skipActivity(context, jump[10])
                        "原石开采" -> RxActivityTool.skipActivity(context, jump[11])
                        "进料报表" -> RxActivityTool.skipActivity(context, jump[12])
                        "销售报表" -> RxActivityTool.skipActivity(context, jump[13])
                        "进料记录" -> RxActivityTool.skipActivity(context, jump[14])
                        "销售记录" -> RxActivityTool.skipActivity(context, jump[15])
                        "料类管理" -> RxActivityTool.skipActivity(context, jump[16])
                    }

                }
                // Set only when a click passes the delay check, so rapid repeat taps do not keep
                // pushing the window forward.
                lastClickTime = System.currentTimeMillis()
            }
        }

        //轮播图
        mRootView!!.xbanner.setBannerData(bannerListData)
        // Glide loads each banner image from the model's url into the ImageView that XBanner
        // supplies; activity!! requires the fragment to be attached when a page is drawn.
        mRootView!!.xbanner.loadImage(XBanner.XBannerAdapter { banner, model, view, position -> Glide.with(activity!!).load((model as HomeBannerListBean).url).into(view as ImageView) })


        // The price and followed-device adapters must exist before the presenter requests below,
        // because setPrice and setAttentionDevice call their adapters with !!.
        initPrice()
        initMorePraise()

        // Each request runs independently, and its result comes back through the matching set*
        // callback, in whatever order the answers arrive.
        mPresenter!!.getTopOA()
        //轮播图
        mPresenter!!.getSlideShow()
        //原石进料
        mPresenter!!.getYSJL()
        //砂石骨料
        mPresenter!!.getSSGL()
        //商砼砂浆
        mPresenter!!.getSTSJ()
        //经营概况
        mPresenter!!.getTotal()
        // Prices are requested here once and again whenever a RefreshStonePriceMsg arrives.
        mPresenter!!.getPrice()
        //成品料位
        mPresenter!!.getLiaoWei()
        //关注设备
        mPresenter!!.getAttentionDevice()
        //设备日检
        mPresenter!!.getDayCheck()

        //关注设备
        RxBus.getDefault().subscribeSticky(this, object : RxBus.Callback<UpdateDevFocusMsg>() {
            // Any UpdateDevFocusMsg, including a sticky one delivered when the subscription
            // starts, reloads the followed-device list.
            override fun onEvent(changeMsg: UpdateDevFocusMsg?) {
                mPresenter!!.getAttentionDevice()

            }
        })

        //待办
        RxBus.getDefault().subscribeSticky(this, object : RxBus.Callback<HomeCountMsg>() {
            // Writes the pending-task count onto the first shortcut named "待办事宜" and stops
            // looking; if headData holds no such item, the count is dropped.
            override fun onEvent(changeMsg: HomeCountMsg?) {
                for (i in headData) {
                    if (i.name == "待办事宜") {
                        i.count = changeMsg!!.count
                        headAdapter!!.notifyDataSetChanged()
                        break
                    }
                }
            }
        })

        // A sticky price-refresh message simply fetches prices again; setPrice then redraws the
        // list.
        RxBus.getDefault().subscribeSticky(this, object : RxBus.Callback<RefreshStonePriceMsg>() {
            override fun onEvent(changeMsg: RefreshStonePriceMsg?) {
                mPresenter!!.getPrice()
            }
        })


        // The label and the surrounding row both open the same daily-check screen.
        mRootView!!.tv_daycheck.setOnClickListener {
            RxActivityTool.skipActivity(activity, DeviceDayCheckActivity::class.java)
        }
        mRootView!!.ll_daycheck.setOnClickListener {
            RxActivityTool.skipActivity(activity, DeviceDayCheckActivity::class.java)
        }
        // Every cell in this block opens the same daily screen, so the position is not used.
        mRootView!!.block_ysjl.setOnClick { adapter, view, position ->
            //原石进料
            RxActivityTool.skipActivity(activity, YuanshiDailyActivity::class.java)
        }

        //原石进料更多
        mRootView!!.iv_ysjl_more.setOnClickListener { RxActivityTool.skipActivity(activity, YuanshiDailyActivity::class.java) }
        //经营概况更多
        mRootView!!.iv_jygk_more.setOnClickListener { RxActivityTool.skipActivity(activity, JingyingDailyActivity::class.java) }
        //砂石骨料更多
        mRootView!!.iv_ssgl_more.setOnClickListener { RxActivityTool.skipActivity(activity, ShashiDailyActivity::class.java) }
        //砂石骨料跳转详情
        mRootView!!.ll_ssgl_product.setOnClickListener {
            // The product row and the power row both send scroll "product"; only the sale row
            // below sends "sale".
            val bundle = Bundle()
            bundle.putString("scroll", "product")
            RxActivityTool.skipActivity(activity, ShashiDailyActivity::class.java, bundle)
        }
        mRootView!!.ll_ssgl_power.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("scroll", "product")
            RxActivityTool.skipActivity(activity, ShashiDailyActivity::class.java, bundle)
        }
        mRootView!!.ll_ssgl_sale.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("scroll", "sale")
            RxActivityTool.skipActivity(activity, ShashiDailyActivity::class.java, bundle)
        }
        //骨料台账跳转详情
        mRootView!!.ll_center.setOnClickListener { RxActivityTool.skipActivity(activity, GuliaoAccountNewActivity::class.java) }
        //商砼砂浆更多
        mRootView!!.iv_stsj_more.setOnClickListener { RxActivityTool.skipActivity(activity, ShajiangDailyActivity::class.java) }
        // The top row, the bottom row and the more icon all open the mortar daily screen without a
        // scroll extra; the right-hand row adds scroll "sale".
        mRootView!!.ll_stsj_top.setOnClickListener { RxActivityTool.skipActivity(activity, ShajiangDailyActivity::class.java) }
        mRootView!!.ll_stsj_bottom.setOnClickListener { RxActivityTool.skipActivity(activity, ShajiangDailyActivity::class.java) }
        //商砼砂浆跳转详情
        mRootView!!.ll_stsj_right.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("scroll", "sale")
            RxActivityTool.skipActivity(activity, ShajiangDailyActivity::class.java, bundle)
        }
        //料类管理
        mRootView!!.iv_lllj_more.setOnClickListener { RxActivityTool.skipActivity(activity, StoneManageActivity::class.java) }

        //按权限显示模块
        RxBus.getDefault().subscribeSticky(this, object : RxBus.Callback<HomePermissionMsg>() {
            // Permissions only ever switch modules to VISIBLE; modules the list does not name keep
            // their current visibility, and unknown names are skipped. The grid is also shown or
            // hidden by setTopOa, so whichever of the two runs last decides it.
            override fun onEvent(homePermissionMsg: HomePermissionMsg?) {
                for (bean in homePermissionMsg!!.permissionBean) {
                    if (null != bean.getName()) {
                        when (bean.getName()) {
                            "设备日检" -> mRootView!!.ll_sbrj.visibility = View.VISIBLE
                            "设备实况" -> mRootView!!.ll_sbsk.visibility = View.VISIBLE
                            "经营概况" -> mRootView!!.ll_jygk.visibility = View.VISIBLE
                            "砂石骨料" -> mRootView!!.ll_ssgl.visibility = View.VISIBLE
                            "料类料价" -> mRootView!!.ll_lllj.visibility = View.VISIBLE
                            "商砼砂浆" -> mRootView!!.ll_stsj.visibility = View.VISIBLE
                            "原石进料" -> mRootView!!.ll_ysjl.visibility = View.VISIBLE
                            "OA" -> mRootView!!.rv_home_top.visibility = View.VISIBLE
                            "banner" -> mRootView!!.rl_banner.visibility = View.VISIBLE
                            "砂石骨料料位" -> mRootView!!.ll_cplw.visibility = View.VISIBLE
                        }
                    }
                }

            }
        })
    }







    //我的关注
    private fun initMorePraise() {
        // Guarded so a repeat call keeps the first adapter bound to attentionList.
        if (attentionDeviceAdapter == null) {
            attentionDeviceAdapter = HomeAttentionDeviceAdapter(R.layout.item_device_attention, attentionList)
            val manager = LinearLayoutManager(activity)
            manager.orientation = LinearLayoutManager.HORIZONTAL
            mRootView!!.rv_device_attention.layoutManager = manager
            //空布局
            attentionDeviceAdapter!!.setEmptyView(R.layout.layout_empty, mRootView!!.rv_device_attention)
            mRootView!!.rv_device_attention.adapter = attentionDeviceAdapter
            // Fixed size, with nested scrolling off, keeps this horizontal row from scrolling
            // together with the page.
            mRootView!!.rv_device_attention.setHasFixedSize(true)
            mRootView!!.rv_device_attention.isNestedScrollingEnabled = false
        }
    }







    /*     OA   */
    override fun setTopOa(value: OfficeHeadBean?) {
        // An empty list hides the grid and leaves the previous headData untouched; a null value
        // throws because of the !!.
        if (value!!.list.size == 0) {
            mRootView!!.rv_home_top.visibility = View.GONE
        } else {
            mRootView!!.rv_home_top.visibility = View.VISIBLE
            // Refilled in place because headAdapter holds this exact list object.
            headData.clear()
            headData.addAll(value.list)
            headAdapter!!.notifyDataSetChanged()
        }
    }

    override fun setBottom(value: HomeShashiBean?) {
        shashiData.clear()
        shashiData.addAll(value!!.list)
        shashiAdapter!!.notifyDataSetChanged()
    }

    override fun setRight(value: HomeReportRightBean?) {
    }

    override fun setLiaoWei(value: HomeBlockDataBean?) {
        // Passes the whole list to the finished-stock level view unchanged.
        mRootView!!.cbl_chengpin.setDataAndSpan(value!!.list)
    }

    override fun setYSJL(value: HomeBlockDataBean?) {
        mRootView!!.block_ysjl.setDataAndSpan(3,value!!.list)
    }


    /*料价*/
    override fun setPrice(value: HomePriceBean?) {
        // Refilled in place so priceAdapter, built on this same list, shows the new rows.
        priceData.clear()
        priceData.addAll(value!!.list)
        priceAdapter!!.notifyDataSetChanged()
    }

    /*商砼砂浆*/
    override fun setSTSJ(value: HomeSTSJBean?) {
        // Top row holds the three commercial concrete figures and the next row the three mortar
        // figures, written as the strings received.
        mRootView!!.tv_stbuy.text = value!!.commercialFeed
        mRootView!!.tv_stsale.text = value.commercialSaleNum
        mRootView!!.tv_stuse.text = value.commercialSaleMoney


        mRootView!!.tv_sjbuy.text = value.mortarFeed
        mRootView!!.tv_sjsale.text = value.mortarSaleNum
        mRootView!!.tv_sjuse.text = value.mortarSaleMoney
    }

    /**
     * The body may wrap the figures in a "list" key or send them bare. For example,
     * {"list":{"totalIncome":…}} yields the inner text, while {"totalIncome":…} is used whole;
     * either way Gson then builds a HomeJingyingTotalBean. A null or non-object body makes
     * JSONObject throw.
     */
    override fun setTotal(value: String?) {
        //经营概况实体类
        val mHomeBlockDataBean = HomeBlockDataBean()
        // tag is this fragment's own tag.
        mHomeBlockDataBean.tag = tag
        val obj = JSONObject(value)
        if (obj.has("list")){
            mHomeBlockDataBean.dataStr = obj.getString("list")
        }else{
            mHomeBlockDataBean.dataStr = value
        }
        val mTotal = GsonBinder.toObj(mHomeBlockDataBean.dataStr, HomeJingyingTotalBean::class.java)
        // Income, spending and cash flow each get a caption, a total and a list; the cash-flow
        // chart is fed costList.
        mRootView!!.mhb_in.SetData("收入", mTotal.totalIncome, mTotal.incomeList)
        mRootView!!.mhb_out.SetData("支出", mTotal.totalSpending, mTotal.spendingList)
        mRootView!!.mhb_crash.SetData("现金流", mTotal.totalCash, mTotal.costList)
    }

    override fun setUpdate(info: String?) {
        // The info text is ignored; the call only tells listeners to refresh their messages.
        RxBus.getDefault().post(RefreshMessageMsg())
    }

    override fun setMsg(value: MessageBean?) {
    }

    override fun setAttentionDevice(value: HomeAttentionBean?) {
        attentionList.clear()
        // Refilled in place for the adapter built in initMorePraise; an empty result brings back
        // the empty layout.
        attentionList.addAll(value!!.list)
        attentionDeviceAdapter!!.notifyDataSetChanged()
    }

    /**
     * Rebuilds the OA address with the token as the first query parameter after "html?". When
     * authurl already has "html?", the old query follows after "&". For example, "a.html?x=1" with
     * token t gives "a.html?ssoToken=t&x=1". When it has no "html?", the text after "html" is
     * appended directly, so "a.html#p" gives "a.html?ssoToken=t#p". Without "html", the token is
     * appended as a query parameter.
     */
    fun setOAToekn(s: String, authurl: String, name: String) {
        //传递token值打开OA
        val bundle = Bundle()
        // The tokenized address goes under "url", not the "office_url" key that the non-token
        // route in the click handler uses.
        bundle.putString("url", MyUtilJava.ssoUrl(authurl, s))

        bundle.putString("title", name)
        if (name == "新建流程") {
            // When initPermission reports any storage permission still missing, the method returns
            // and nothing is opened on this tap.
            if (RxPermissionsTool.with(activity)
                            .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .addPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                            .initPermission().size != 0) {
                return
            }
        }
        if (name == "考勤打卡" || name == "我的考勤" || name == "考勤情况") {
            // Attendance pages are gated the same way on the two location permissions.
            if (RxPermissionsTool.with(activity)
                            .addPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                            .addPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                            .initPermission().size != 0) {
                return
            }
        }
        if (name == "待办事宜") {
            // Only this entry is started for a result, with request code 999, so the hosting
            // activity's result handling sees it when the page closes.
            RxActivityTool.skipActivityForResult(activity, WebViewForHuaweiActivity::class.java, bundle, 999)
        } else {
            RxActivityTool.skipActivity(activity, WebViewForHuaweiActivity::class.java, bundle)
        }
    }

    /*设备日检*/
    override fun setDayCheck(value: HomeDayCheckBean?) {
        // Expects at least three entries and fills the three slots from positions 0 to 2; a
        // shorter list throws IndexOutOfBoundsException.
        mRootView!!.tv_value1.text = value!!.list[0].value.toString()
        mRootView!!.tv_name1.text = value.list[0].name
        mRootView!!.tv_value2.text = value.list[1].value.toString()
        mRootView!!.tv_name2.text = value.list[1].name
        mRootView!!.tv_value3.text = value.list[2].value.toString()
        mRootView!!.tv_name3.text = value.list[2].name
    }

    /*轮播图*/
    override fun setSlideShow(value: HomeBannerBean?) {
        // setBannerData is called again because refilling bannerListData does not by itself redraw
        // the banner.
        bannerListData.clear()
        bannerListData.addAll(value!!.list)
        mRootView!!.xbanner.setBannerData(bannerListData)
    }

    /*砂石骨料*/
    override fun setSSGL(value: HomeSSGLBean?) {
        // Each field is written to its text view as received.
        mRootView!!.tv_mainpro.text = value!!.mainPro
        mRootView!!.tv_stonepro.text = value.stonePro
        mRootView!!.tv_maintime.text = value.mainTime; //运行时长
        mRootView!!.tv_totalele.text = value.totalEle; //用电量
        mRootView!!.tv_salenum.text = value.saleNum; //销售量
        mRootView!!.tv_salemoney.text = value.saleMoney; //销售额
    }




    //料价列表适配
    private var priceAdapter: HomePriceAdapter? = null
    /**
     * Shared with priceAdapter; setPrice refills it in place.
     */
    private var priceData: MutableList<HomePriceBean.ListBean> = ArrayList()
    private fun initPrice() {
        // Guarded so a repeat init keeps the first adapter; like the followed-device list, nested
        // scrolling is off so it scrolls with the page.
        if (priceAdapter == null) {
            priceAdapter = HomePriceAdapter(R.layout.item_home_lllj, priceData)
            mRootView!!.rv_lllj.layoutManager = LinearLayoutManager(context)
            mRootView!!.rv_lllj!!.adapter = priceAdapter
            mRootView!!.rv_lllj.setHasFixedSize(true)
            mRootView!!.rv_lllj.isNestedScrollingEnabled = false
        }
    }

}
