/*
 * Builds a screen with a vertical list of office entries and a five-column grid of pinned entries,
 * both filled by presenter queries started in init and applied through setOffice and
 * setOfficeHead. A tap on a pinned entry does one of three things: it asks the presenter for a
 * token and lets setOAToekn open the tokenised page, it opens a plain web page, or it opens a
 * built-in screen picked from the jump table by the entry's name. A long press offers a popup that
 * sends the entry id to the presenter, and setHead and setCancelHead both re-run the head query.
 * The adapters hold data and headData, so those lists are always refilled in place. newInstance
 * caches one fragment until onDestroy clears it.
 */
package com.pelterio.ksgj.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tencent.smtt.export.external.TbsCoreSettings
import com.tencent.smtt.sdk.QbSdk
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
import com.pelterio.ksgj.activity.WebViewForHuaweiActivity
import com.pelterio.ksgj.activity.WebViewForOfficeActivity
import com.pelterio.ksgj.activity.WriteDailyActivity
import com.pelterio.ksgj.activity.YuanshiDailyActivity
import com.pelterio.ksgj.adapter.FactoryAdapter
import com.pelterio.ksgj.adapter.OfficeHeadAdapter
import com.pelterio.ksgj.base.BaseMvpFragment
import com.pelterio.ksgj.bean.OfficeBean
import com.pelterio.ksgj.bean.OfficeHeadBean
import com.pelterio.ksgj.contract.FactoryFragmentContract
import com.pelterio.ksgj.presenter.FactoryFragmentPresenter
import com.pelterio.ksgj.util.MyUtilJava
import kotlinx.android.synthetic.main.fragment_factory.view.*
import java.util.HashMap

/**
 * Every callback and handler reaches the presenter through mPresenter with a non-null assertion,
 * so all of them rely on the presenter from initPresenter being set before they run.
 */
class FactoryFragment : BaseMvpFragment<FactoryFragmentPresenter>(), FactoryFragmentContract.View {

    companion object {
        /**
         * Cached instance returned by every newInstance call; onDestroy resets it to null.
         */
        private var factoryFragment: FactoryFragment? = null
        /**
         * Creates a fragment only when none is cached, so repeated calls before destruction return
         * the same object.
         */
        fun newInstance(): FactoryFragment {
            if (factoryFragment == null) {
                factoryFragment = FactoryFragment()
            }
            return factoryFragment!!
        }
    }

    private var adapter: FactoryAdapter? = null
    private var headAdapter: OfficeHeadAdapter? = null
    /**
     * Backing list that FactoryAdapter is built on; setOffice refills this same list so the
     * adapter sees the change.
     */
    private var data: MutableList<OfficeBean.ListBean> = mutableListOf()
    /**
     * Backing list of the pinned grid, shared with OfficeHeadAdapter and read by position in both
     * the tap and long-press handlers.
     */
    private var headData: MutableList<OfficeHeadBean.ListBean> = mutableListOf()

    override fun loadMore() {
    }

    override fun refreData() {
    }

    override fun getLayout() = R.layout.fragment_factory

    override fun initPresenter(): FactoryFragmentPresenter {
        return FactoryFragmentPresenter()
    }

    /**
     * Empty, so a failed request leaves both lists showing whatever they held before.
     */
    override fun onError(throwable: Throwable) {

    }

    override fun init(savedInstanceState: Bundle?) {
        // Adapters are created only on the first init of this instance; later calls keep the
        // existing adapters and their lists.
        if (adapter == null) {
            adapter = FactoryAdapter(R.layout.item_office, data, this)
            val linearLayoutManager = LinearLayoutManager(context)
            mRootView!!.rv_office.layoutManager = linearLayoutManager
            mRootView!!.rv_office.adapter = adapter
            mRootView!!.rv_office.setHasFixedSize(true)
            mRootView!!.rv_office.isNestedScrollingEnabled = false
        }
        mRootView!!.tv_first.text = "置顶应用"
        if (headAdapter == null) {
            headAdapter = OfficeHeadAdapter(R.layout.item_office_third, headData)
            // Pinned entries are laid out five per row.
            mRootView!!.rv_second.layoutManager = GridLayoutManager(context, 5)
            mRootView!!.rv_second.itemAnimator = DefaultItemAnimator()
            mRootView!!.rv_second.adapter = headAdapter
        }
        // Routing order: a non-empty authurl takes precedence over any name match, only entries
        // with an empty authurl are matched by name, and a name with no match opens nothing but
        // still updates lastClickTime.
        headAdapter!!.setOnItemClickListener { adapter, view, position ->
            // Ignore taps that follow the previous one too quickly
            if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) return@setOnItemClickListener
            if (headData!![position].authurl != "") {
                // Entries with link_type "2" need a token first; the page itself is opened in
                // setOAToekn, which takes the token together with this URL and name.
                if ("2" == headData!![position].link_type) {
                    mPresenter!!.getToken(RxSPTool.getString(context, "user_name"), headData!![position].authurl, headData!![position].name)
                } else {
                    // Other linked entries open their URL directly, passed under the keys
                    // office_url and title.
                    val bundle = Bundle()
                    bundle.putString("office_url", headData!![position].authurl)
                    bundle.putString("title", headData!![position].name)
                    RxActivityTool.skipActivity(activity, WebViewForOfficeActivity::class.java, bundle)
                }
            } else if (headData!![position].name == "写日报") {
                // Each name selects a fixed index into jump, so reordering jump changes which
                // screen every later name opens.
                RxActivityTool.skipActivity(context, jump[0])
            } else if (headData!![position].name == "经营概况") {
                RxActivityTool.skipActivity(context, jump[1])
            } else if (headData!![position].name == "砂石骨料") {
                RxActivityTool.skipActivity(context, jump[2])
            } else if (headData!![position].name == "商砼砂浆") {
                RxActivityTool.skipActivity(context, jump[3])
            } else if (headData!![position].name == "骨料台账") {
                RxActivityTool.skipActivity(context, jump[4])
            } else if (headData!![position].name == "原石明细") {
                // Several names share jump[5] and differ only in the title extra they pass.
                val bundle = Bundle()
                bundle.putString("title", "原料明细")
                RxActivityTool.skipActivity(context, jump[5], bundle)
            } else if (headData!![position].name == "砂石销售") {
                val bundle = Bundle()
                bundle.putString("title", "砂石销售")
                RxActivityTool.skipActivity(context, jump[5], bundle)
            } else if (headData!![position].name == "生产台账") {
                RxActivityTool.skipActivity(context, jump[6])
            } else if (headData!![position].name == "原料明细") {
                val bundle = Bundle()
                bundle.putString("title", "原料明细")
                RxActivityTool.skipActivity(context, jump[5], bundle)
            } else if (headData!![position].name == "商砼销售") {
                val bundle = Bundle()
                bundle.putString("title", "商砼销售")
                RxActivityTool.skipActivity(context, jump[5], bundle)
            } else if (headData!![position].name == "设备日检") {
                RxActivityTool.skipActivity(context, jump[7])
            } else if (headData!![position].name == "监控") {
                RxActivityTool.skipActivity(context, jump[8])
            } else if (headData!![position].name == "耗电") {
                RxActivityTool.skipActivity(context, jump[9])
            } else if (headData!![position].name == "设备实况") {
                RxActivityTool.skipActivity(context, jump[10])
            } else if (headData!![position].name == "原石开采") {
                RxActivityTool.skipActivity(context, jump[11])
            }
            else if (headData!![position].name.trim() == "进料报表") {
                RxActivityTool.skipActivity(context, jump[12])
            } else if (headData!![position].name.trim() == "销售报表") {
                RxActivityTool.skipActivity(context, jump[13])
            }else if (headData!![position].name.trim() == "进料记录") {
                RxActivityTool.skipActivity(context, jump[14])
            } else if (headData!![position].name.trim() == "销售记录") {
                RxActivityTool.skipActivity(context, jump[15])
            }
            // Updated only for taps that passed the check. Example: taps at 5000 and 5600 ms
            // handle only the first, and a tap at 6100 is handled because 6100 minus 5000 is 1100,
            // which is at least 1000.
            lastClickTime = System.currentTimeMillis()
        }
        // Returning true consumes the long press, so the tap listener does not also fire for it.
        headAdapter!!.setOnItemLongClickListener(object : BaseQuickAdapter.OnItemLongClickListener {
            override fun onItemLongClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int): Boolean {
                showPup(headData[position], view)
                return true
            }
        })
        // Both queries are issued on every init, and their results are applied by setOffice and
        // setOfficeHead, which need the adapters created above.
        mPresenter!!.officeQuery()
        mPresenter!!.officeHeadQuery()
        val map = HashMap<String,Any>();
        // Turns on QbSdk's speedy class loader and dex loader service options in the map before
        // the settings are applied.
        map[TbsCoreSettings.TBS_SETTINGS_USE_SPEEDY_CLASSLOADER] = true;
        map[TbsCoreSettings.TBS_SETTINGS_USE_DEXLOADER_SERVICE] = true;
        QbSdk.initTbsSettings(map);
    }

    /**
     * Throws on a null value; refilling headData instead of replacing it keeps the adapter bound
     * to the same list.
     */
    override fun setOfficeHead(value: OfficeHeadBean?) {
        headData.clear()
        headData.addAll(value!!.list)
        headAdapter!!.notifyDataSetChanged()
    }

    /**
     * Both this and setHead reload the pinned grid with a fresh head query instead of editing
     * headData locally.
     */
    override fun setCancelHead() {
        mPresenter!!.officeHeadQuery()
    }

    override fun setHead() {
        mPresenter!!.officeHeadQuery()
    }

    /**
     * Builds the tokenised URL, checks permissions for certain page names, and then opens the web
     * page with url and title extras. The split uses the first "html?", and the limit of 2 keeps
     * any later "html?" in the query part. Example: "a.html?u=b.html?c" splits into "a." and
     * "u=b.html?c" and becomes "a.html?ssoToken=T&u=b.html?c".
     */
    override fun setOAToekn(s: String, authurl: String, name: String) {
        val bundle = Bundle()
        if (authurl.contains("html?")) {
            // The token goes right after "html?" and the original query follows after "&".
            // Example: "a/b.html?x=1" with token T becomes "a/b.html?ssoToken=T&x=1".
            bundle.putString("url", authurl.split("html?", limit = 2)[0] + "html?ssoToken=" + s + "&" + authurl.split("html?", limit = 2)[1])
        } else {
            // Without a query the token becomes the whole query. Example: "a/b.html" with token T
            // becomes "a/b.html?ssoToken=T". If "html" never occurs, the token is appended as a
            // query parameter.
            bundle.putString("url", if (authurl.contains("html")) authurl.substringBeforeLast("html") + "html?ssoToken=" + s + authurl.substringAfterLast("html") else authurl + (if (authurl.contains("?")) "&" else "?") + "ssoToken=" + s)
        }
        bundle.putString("title", name)
        // initPermission returns a list; for this page name a non-empty result returns here, so
        // the page is not opened on this call.
        if (name == "新建流程" && RxPermissionsTool.with(activity)
                        .addPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .addPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                        .initPermission().size != 0) {
            return
        }
        // The `or` operator evaluates all three comparisons; any of these names requires both
        // location permissions before the page opens.
        if ((name == "考勤打卡") or (name == "我的考勤") or (name == "考勤情况")) {
            if (RxPermissionsTool.with(activity)
                            .addPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION)
                            .addPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)
                            .initPermission().size != 0) {
                return
            }
        }
        // Reached only when neither permission check above has returned early.
        RxActivityTool.skipActivity(context, WebViewForHuaweiActivity::class.java, bundle)
    }

    /**
     * Applies the same in-place refill as setOfficeHead, here for the office list.
     */
    override fun setOffice(value: OfficeBean?) {
        data.clear()
        data.addAll(value!!.list)
        adapter!!.notifyDataSetChanged()
    }

    /**
     * Time in milliseconds of the last handled tap on the pinned grid; the starting value 0 lets
     * the first tap through.
     */
    private var lastClickTime: Long = 0
    /**
     * Minimum gap in milliseconds between handled taps on the pinned grid.
     */
    private val FAST_CLICK_DELAY_TIME = 1000
    // Target activities of the built-in head entries, indexed by the click handler
    private val jump: Array<Class<*>> = arrayOf(
            WriteDailyActivity::class.java, JingyingDailyActivity::class.java,
            ShashiDailyActivity::class.java, ShajiangDailyActivity::class.java,
            GuliaoAccountNewActivity::class.java,
            OfficeMingxiActivity::class.java,
            ProductAccountActivity::class.java, DeviceDayCheckActivity::class.java, MonitorActivity::class.java, EnergyStatisticsActivity::class.java,
        DeviceStateActivity:: class.java, YuanshiDailyActivity:: class.java,
            FeedStoneReportFormActivity:: class.java,
            SaleReportFormActivity:: class.java,
            FeedStoneRecordActivity:: class.java,
            SaleRecordActivity:: class.java
    )

    /**
     * Passes the position to the presenter's zhiding unchanged; the fragment keeps no pin state of
     * its own.
     */
    fun zhiding(position: Int) {
        mPresenter!!.zhiding(position)
    }

    /**
     * Creates a new popup on each long press. Its first button sends the entry id to qvxiaozhiding
     * and then dismisses the popup; the second only dismisses it.
     */
    private fun showPup(item: OfficeHeadBean.ListBean?, view: View) {
        val popupWindow = PopupWindow(context)
        val conentView = LayoutInflater.from(context).inflate(R.layout.layout_office_zhiding, null, false)
        val tv_zhiding = conentView.findViewById<TextView>(R.id.tv_zhiding)
        val tv_cancel = conentView.findViewById<TextView>(R.id.tv_cancel)
        tv_zhiding.text = "取消置顶"
        tv_zhiding.setOnClickListener {
            mPresenter!!.qvxiaozhiding(item!!.id)
            popupWindow.dismiss()
        }
        tv_cancel.setOnClickListener { popupWindow.dismiss() }
        popupWindow.contentView = conentView
        popupWindow.width = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindow.height = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindow.isTouchable = true
        // A non-null background together with isOutsideTouchable lets a touch outside the popup
        // close it.
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.isOutsideTouchable = true
        // Only the y value of the computed position is used; x comes from the pressed view's own
        // screen position.
        val pos = MyUtilJava.calculatePopWindowPos(view, conentView)
        // 设置pop窗口的显示位置
        val location = IntArray(2)
        // 获取当前位置在屏幕中的坐标
        view.getLocationOnScreen(location)
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0], pos[1])
    }

    /**
     * Follows the same token path as a link_type "2" tap, but accepts any URL and label; the page
     * opens later in setOAToekn.
     */
    fun skipWeb(authUrl: String?, label: String) {
        mPresenter!!.getToken(RxSPTool.getString(context, "user_name"), authUrl, label)
    }

    /**
     * Clearing the cache makes the next newInstance build a fresh fragment instead of returning
     * this destroyed one.
     */
    override fun onDestroy() {
        super.onDestroy()
        factoryFragment = null
    }

}
