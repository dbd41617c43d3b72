/*
 * Binds each second-level office menu group on the home screen: a heading plus a nested
 * four-column grid of its children, whose taps go to web pages or native screens. convert builds a
 * fresh OfficeThirdAdapter over the group's children and attaches one click listener, which reads
 * the tapped child by position from that same item.children list. Taps on a child with a non-empty
 * authUrl go to the hosting fragment's skipWeb or to one of two WebView activities. Taps without
 * one are matched by id against the jump array or posted on RxBus. One lastClickTime field is
 * shared by every grid this adapter binds, so the tap throttle spans all groups.
 */
package com.pelterio.ksgj.adapter

import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View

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
import com.pelterio.ksgj.activity.FinishStockActivity
import com.pelterio.ksgj.activity.JingyingDailyActivity
import com.pelterio.ksgj.activity.MonitorActivity
import com.pelterio.ksgj.activity.OfficeMingxiActivity
import com.pelterio.ksgj.activity.OldStockActivity
import com.pelterio.ksgj.activity.ProductAccountActivity
import com.pelterio.ksgj.activity.ProductDailyRecordActivity
import com.pelterio.ksgj.activity.SaleRecordActivity
import com.pelterio.ksgj.activity.SaleReportFormActivity
import com.pelterio.ksgj.activity.ShajiangDailyActivity
import com.pelterio.ksgj.activity.ShashiDailyActivity
import com.pelterio.ksgj.activity.StoneManageActivity
import com.pelterio.ksgj.activity.WebViewForHuaweiActivity
import com.pelterio.ksgj.activity.WebViewForOfficeActivity
import com.pelterio.ksgj.activity.WriteDailyActivity
import com.pelterio.ksgj.activity.YuanshiDailyActivity
import com.pelterio.ksgj.base.MyApplication
import com.pelterio.ksgj.bean.OfficeBean
import com.pelterio.ksgj.fragment.HomeFragmentForBlueSkyNew
import com.pelterio.ksgj.msg.ScanCodeMsg
import com.pelterio.ksgj4.R

import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * The WebView launches use factoryFragment.activity, which is only non-null while that fragment is
 * attached to an activity.
 */
class HomeSecondAdapterForBKNew(layoutResId: Int, data: List<OfficeBean.ListBean.ChildrenBeanX>, var factoryFragment: HomeFragmentForBlueSkyNew) : BaseQuickAdapter<OfficeBean.ListBean.ChildrenBeanX, BaseViewHolder>(layoutResId, data) {
    /**
     * Minimum gap in milliseconds between two accepted taps; a tap at 5500 when lastClickTime is
     * 5000 is only 500 apart, fails the >= check and is dropped.
     */
    private val FAST_CLICK_DELAY_TIME = 1000 // 快速点击间隔
    /**
     * Time of the last accepted tap, set only after a tap passes the throttle; starting at 0 lets
     * the very first tap through.
     */
    private var lastClickTime: Long = 0
    override fun convert(helper: BaseViewHolder, item: OfficeBean.ListBean.ChildrenBeanX) {

        helper.setText(R.id.tv_first, item.label)
        val rvSecond = helper.getView<RecyclerView>(R.id.rv_second)

        // A new adapter and layout manager are made on every bind, so a recycled row shows only
        // the current group's children; the grid is driven by item.children, the same list the
        // click handler indexes.
        val thirdAdapter = OfficeThirdAdapter(com.pelterio.ksgj.R.layout.item_home_third_forbs_new, item.children)
        rvSecond.layoutManager = GridLayoutManager(mContext, 4)


        rvSecond.itemAnimator = DefaultItemAnimator()
        rvSecond.adapter = thirdAdapter

        // The nested grid does not scroll on its own, so the outer list carries it; fixed size
        // lets it skip re-measuring when its adapter contents change.
        rvSecond.setHasFixedSize(true)
        rvSecond.isNestedScrollingEnabled = false

        thirdAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, p: Int) {
                if (System.currentTimeMillis() - lastClickTime >= FAST_CLICK_DELAY_TIME) {

                    // p is a position in thirdAdapter, which wraps item.children, so the same
                    // index selects the tapped child.
                    val bean = item.children[p]
                    // A non-empty authUrl means a web destination; an empty one falls through to
                    // the id-based native screens below.
                    if (bean.authUrl != "") {
                        // For link_type "2" the hosting fragment opens the page itself and
                        // receives the trimmed label and the child id.
                        if ("2" == bean.link_type) {//处理不同类型的跳转
                            factoryFragment.skipWeb(bean.authUrl, bean.label.trim(), bean.id)
                        } else {
                            val bundle = Bundle()
                            bundle.putString("office_url", bean.authUrl)
                            //OA 跳转 添加参数
                            if (bean.authUrl.contains("purchaseApply") || bean.authUrl.contains("delivery")) {
                                // For purchase-apply and delivery pages, the current user's name
                                // and id from shared preferences are appended as query parameters.
                                // Only the name is URL-encoded, so a space in it becomes %20.
                                bundle.putString("office_url", bean.authUrl + "?apply_user=" + Uri.encode(RxSPTool.getString(mContext, "user_name")) + "&apply_user_id=" + RxSPTool.getString(mContext, "user_id"))
                            } else {
                                bundle.putString("office_url", bean.authUrl)
                            }
                            // The title joins the group label and the trimmed child label with a
                            // dash; group "A" and child " B " give "A—B".
                            bundle.putString("title", item.label + "—" + bean.label.trim())
                            // URLs containing flag=ea also get a "url" extra and open
                            // WebViewForHuaweiActivity; all others open WebViewForOfficeActivity
                            // with only office_url and title.
                            if (bean.authUrl.contains("flag=ea")) {//OA跳转
                                bundle.putString("url", bean.authUrl)
                                RxActivityTool.skipActivity(factoryFragment.activity, WebViewForHuaweiActivity::class.java, bundle)
                            } else {
                                RxActivityTool.skipActivity(factoryFragment.activity, WebViewForOfficeActivity::class.java, bundle)
                            }
                        }
                    } else {
                        // Without a URL, the child id picks a native screen from jump: 153 goes to
                        // index 4 (ProductDailyRecordActivity), 152 to 7, 151 to 8, 150 to 10 and
                        // 176 to 17, and each gets only a title.
                        if (153 == bean.id) {
                            val bundle = Bundle()
                            bundle.putString("title", item.label + "—" + bean.label)
                            RxActivityTool.skipActivity(mContext, jump[4], bundle)
                        } else if (152 == bean.id) {
                            val bundle = Bundle()
                            bundle.putString("title", item.label + "—" + bean.label)
                            RxActivityTool.skipActivity(mContext, jump[7], bundle)

                        } else if (151 == bean.id) {
                            val bundle = Bundle()
                            bundle.putString("title", item.label + "—" + bean.label)
                            RxActivityTool.skipActivity(mContext, jump[8], bundle)

                        } else if (150 == bean.id) {
                            val bundle = Bundle()
                            bundle.putString("title", item.label + "—" + bean.label)
                            RxActivityTool.skipActivity(mContext, jump[10], bundle)

                        } else if (176 == bean.id) {
                            val bundle = Bundle()
                            bundle.putString("title", item.label + "—" + bean.label)
                            RxActivityTool.skipActivity(mContext, jump[17], bundle)


                        } else if (177 == bean.id || 178 == bean.id || 179 == bean.id) {
                            val bundle = Bundle()
                            bundle.putInt("id", bean.id)
                            bundle.putString("title", item.label + "—" + bean.label)
                            RxActivityTool.skipActivity(mContext, jump[18], bundle)
                        } else if (234 == bean.id) {//扫码盘点
                            // Posts a ScanCodeMsg on the global RxBus instead of starting a
                            // screen; the scan is handled by whichever subscriber is registered.
                            RxBus.getDefault().post(ScanCodeMsg())
                        }
                    }

                    // Runs for every tap that passed the throttle, including ids that match no
                    // branch, so those taps still start a new 1000 ms window.
                    lastClickTime = System.currentTimeMillis()
                }

            }
        })
    }

    //二级菜单item跳转页面集合
    private val jump = arrayOf(WriteDailyActivity::class.java, JingyingDailyActivity::class.java, ShashiDailyActivity::class.java,
            ShajiangDailyActivity::class.java, ProductDailyRecordActivity::class.java, OfficeMingxiActivity::class.java,
            ProductAccountActivity::class.java, DeviceDayCheckNewActivity::class.java, MonitorActivity::class.java,
            EnergyStatisticsActivity::class.java, DeviceStateActivity::class.java, YuanshiDailyActivity::class.java,
            FeedStoneReportFormActivity::class.java, SaleReportFormActivity::class.java, FeedStoneRecordActivity::class.java, SaleRecordActivity::class.java
            , StoneManageActivity::class.java, FinishStockActivity::class.java, OldStockActivity::class.java)

    /**
     * Gives grid cells from position 4 onward a 30 dp top gap and the first four none; in a
     * four-column grid, that spaces every row after the first.
     */
    class SpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (parent.getChildLayoutPosition(view) >= 4) {
                // The dp value is converted with the application context, so the gap follows the
                // device's screen density.
                outRect.top = AutoSizeUtils.dp2px(MyApplication.getInstance(), 30f)
            } else {
                outRect.top = 0
            }
        }
    }
}
