/*
 * Binds the second-level sections of the office menu, each a label above a four-column grid of
 * entries drawn by OfficeThirdAdapter. A tap on an entry is throttled to one per second, then
 * routed. A non-empty authUrl opens a web page; otherwise the entry id picks a native activity
 * from the jump array or posts a scan request on RxBus. A long press opens a popup whose confirm
 * action passes the entry id to OfficeFragment.zhiding. One click timestamp is shared by every
 * grid this adapter binds.
 */
package com.pelterio.ksgj.adapter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.rxbus.RxBus
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxSPTool
import com.pelterio.ksgj.activity.DeviceDayCheckNewActivity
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
import com.pelterio.ksgj.bean.OfficeBean
import com.pelterio.ksgj.fragment.OfficeFragment
import com.pelterio.ksgj.msg.ScanCodeMsg
import com.pelterio.ksgj.util.MyUtilJava
import com.pelterio.ksgj4.R

class OfficeSecondAdapter(
    layoutResId: Int,
    data: MutableList<OfficeBean.ListBean.ChildrenBeanX>?,
    factoryFragment: OfficeFragment
) :
    BaseQuickAdapter<OfficeBean.ListBean.ChildrenBeanX, BaseViewHolder>(layoutResId, data) {
    /**
     * Used to open web pages via skipWeb, as the launching activity for the web views, and for
     * zhiding.
     */
    var factoryFragment: OfficeFragment = factoryFragment


    /**
     * Targets are read by index below, only at 7, 8, 10 and 12 to 15, so inserting or reordering
     * entries changes which screen an id opens.
     */
    private val jump: Array<Class<*>> = arrayOf(
        WriteDailyActivity::class.java,
        JingyingDailyActivity::class.java,
        ShashiDailyActivity::class.java,
        ShajiangDailyActivity::class.java,
        GuliaoAccountNewActivity::class.java,
        OfficeMingxiActivity::class.java,
        ProductAccountActivity::class.java,
        DeviceDayCheckNewActivity::class.java,
        MonitorActivity::class.java,
        EnergyStatisticsActivity::class.java,
        DeviceStateActivity::class.java,
        YuanshiDailyActivity::class.java,
        FeedStoneReportFormActivity::class.java,
        SaleReportFormActivity::class.java,
        FeedStoneRecordActivity::class.java,
        SaleRecordActivity::class.java,
        StoneManageActivity::class.java

    )

    /**
     * Rebuilds the grid for one section on each bind and attaches fresh click and long-click
     * listeners that capture this section's item.
     */
    override fun convert(helper: BaseViewHolder?, item: OfficeBean.ListBean.ChildrenBeanX?) {
        helper!!.setText(R.id.tv_first, item!!.label)
        val rvThird: RecyclerView = helper.getView(R.id.rv_second)
        // The grid adapter wraps item.children directly, so a grid position indexes the same list
        // the listeners read from.
        val adapter = OfficeThirdAdapter(com.pelterio.ksgj.R.layout.item_office_third_new, item.children)
        rvThird.layoutManager = GridLayoutManager(mContext, 4)
        rvThird.itemAnimator = DefaultItemAnimator()
        rvThird.adapter = adapter
        rvThird.setHasFixedSize(true)
        rvThird.isNestedScrollingEnabled = false
        // Ignores a tap within FAST_CLICK_DELAY_TIME of the last accepted one. For example, an
        // accepted tap at 5000 ms blocks a tap at 5600 ms (600 < 1000) but allows one at 6000 ms.
        // Ignored taps do not move lastClickTime, so they do not extend the wait.
        adapter.setOnItemClickListener { baseAdapter, viewa, position ->
            if (System.currentTimeMillis() - lastClickTime >= FAST_CLICK_DELAY_TIME) {
                val bean = item!!.children[position]
                // A non-empty authUrl always leads to a web view; only an empty one falls through
                // to the id-based native routing.
                if (bean.authUrl != "") {
                    // For link_type "2", the fragment opens the page itself with the trimmed label
                    // as the title; the bundle below is not built.
                    if ("2" == bean.link_type) {
                        factoryFragment.skipWeb(bean.authUrl, bean.label.trim())
                    } else {
                        // The web activities read the page address from "office_url" and the
                        // heading from "title".
                        val bundle = Bundle()
                        bundle.putString("office_url", bean.authUrl)
                        //id为124或125时附加申请人参数
                        if (124 == bean.id || 125 == bean.id) {
                            // For ids 124 and 125, "office_url" is overwritten with authUrl plus
                            // apply_user and apply_user_id from shared preferences. Only the user
                            // name is URL-encoded; user_id is appended as stored.
                            bundle.putString(
                                "office_url",
                                bean.authUrl + "?apply_user=" + Uri.encode(
                                    RxSPTool.getString(
                                        mContext,
                                        "user_name"
                                    )
                                ) + "&apply_user_id=" + RxSPTool.getString(mContext, "user_id")
                            )
                        } else {
                            bundle.putString("office_url", bean.authUrl)
                        }
                        bundle.putString("title", bean.label.trim())
                        // The check uses the plain authUrl, not the one with the user parameters
                        // added. A match also sets "url" and opens WebViewForHuaweiActivity
                        // instead of WebViewForOfficeActivity.
                        if (bean.authUrl.contains("flag=ea")) {
                            bundle.putString("url", bean.authUrl)
                            RxActivityTool.skipActivity(
                                factoryFragment.activity,
                                WebViewForHuaweiActivity::class.java,
                                bundle
                            )
                        } else {
                            RxActivityTool.skipActivity(
                                factoryFragment.activity,
                                WebViewForOfficeActivity::class.java,
                                bundle
                            )
                        }
                    }

                } else {
                    // An id not listed here does nothing, but the tap still updates lastClickTime
                    // and blocks the next second.
                    if (76 == bean.id) {//设备点检
                        RxActivityTool.skipActivity(mContext, jump[7])
                    } else if (92 == bean.id) {//视频监控
                        RxActivityTool.skipActivity(mContext, jump[8])
                    } else if (93 == bean.id) {//设备管理
                        RxActivityTool.skipActivity(mContext, jump[10])
                    } else if (111 == bean.id) {//饲料石日报
                        RxActivityTool.skipActivity(mContext, jump[12])
                    } else if (112 == bean.id) {//销售石日报
                        RxActivityTool.skipActivity(mContext, jump[13])
                    } else if (113 == bean.id) {//饲料石明细
                        RxActivityTool.skipActivity(mContext, jump[14])
                    } else if (114 == bean.id) {//销售石明细
                        RxActivityTool.skipActivity(mContext, jump[15])
                    } else if (226 == bean.id) {//石料管理：扫码
                        // No activity starts here; a ScanCodeMsg is posted on the default RxBus
                        // for a subscriber to handle.
                        RxBus.getDefault().post(ScanCodeMsg())
                    }
                }
                // Set only after a tap passes the throttle and has been routed.
                lastClickTime = System.currentTimeMillis()
            }

        }

        // Returning true consumes the long press, so the item click listener does not also run.
        adapter.setOnItemLongClickListener { baseAdapter, viewa, position ->
            val bean = item!!.children[position]
            showPup(bean, viewa)
            true
        }


    }

    /**
     * Shared by all sections this adapter binds, so a tap in one grid also blocks taps in the
     * others for the delay.
     */
    private var lastClickTime: Long = 0

    /**
     * Milliseconds, compared with System.currentTimeMillis differences.
     */
    private val FAST_CLICK_DELAY_TIME = 1000 // FAST_CLICK_DELAY_TIME为允许点击的时间间隔
    /**
     * Same popup as in OfficeAdapter, but anchored to any View. Confirm passes the entry id to
     * zhiding and dismisses; cancel only dismisses.
     */
    private fun showPup(bean: OfficeBean.ListBean.ChildrenBeanX.ChildrenBean?, view: View) {
        val popupWindow = PopupWindow(mContext)
        val upView = LayoutInflater.from(mContext).inflate(com.pelterio.ksgj.R.layout.layout_office_zhiding, null, false)
        val batteryChange = upView.findViewById(com.pelterio.ksgj.R.id.tv_zhiding) as TextView
        val clear = upView.findViewById(com.pelterio.ksgj.R.id.tv_cancel) as TextView
        batteryChange.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                factoryFragment.zhiding(bean!!.id)
                popupWindow.dismiss()
            }
        })
        clear.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                popupWindow.dismiss()
            }

        })
        popupWindow.contentView = upView
        //设置弹出窗口的宽高
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        //设置弹出窗体可点击
        popupWindow.isTouchable = true
        // Needed with isOutsideTouchable so that an outside touch dismisses the popup.
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.isOutsideTouchable = true
        // Only index 1 of the returned pair (the vertical position) is used.
        val posXY: IntArray =
            MyUtilJava.calculatePopWindowPos(
                view,
                upView
            )
        //加载位置
        val location = IntArray(2)
        // The anchor's on-screen x sets the popup's left edge; NO_GRAVITY makes the coordinates
        // absolute.
        view.getLocationOnScreen(location)
        //显示窗口
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0], posXY[1]) //设置layout在PopupWindow中显示的位置
    }
}
