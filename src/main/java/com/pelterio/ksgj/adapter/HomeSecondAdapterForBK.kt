/*
 * Binds each second-level office section by showing its label and laying its children out in a
 * four-column grid through OfficeThirdAdapter. A tap on a grid cell is routed by the cell's data.
 * A non-empty authUrl goes either to the fragment's skipWeb (link_type "2") or to
 * WebViewForOfficeActivity. An empty authUrl picks a native screen from the jump table by the
 * cell's id. All sections share one lastClickTime, so an accepted tap in any grid throttles taps
 * in every other grid.
 */
package com.pelterio.ksgj.adapter

import android.net.Uri
import android.os.Bundle

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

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
import com.pelterio.ksgj.activity.WebViewForOfficeActivity
import com.pelterio.ksgj.activity.WriteDailyActivity
import com.pelterio.ksgj.activity.YuanshiDailyActivity
import com.pelterio.ksgj.bean.OfficeBean
import com.pelterio.ksgj.fragment.HomeFragmentForBlueSky
import com.pelterio.ksgj4.R

class HomeSecondAdapterForBK(layoutResId: Int, data: MutableList<OfficeBean.ListBean.ChildrenBeanX>?, var factoryFragment: HomeFragmentForBlueSky) : BaseQuickAdapter<OfficeBean.ListBean.ChildrenBeanX, BaseViewHolder>(layoutResId, data) {
    /**
     * Time in milliseconds of the last accepted tap, held once per adapter rather than per row; it
     * starts at 0, so the first tap passes.
     */
    private var lastClickTime: Long =0
    private val FAST_CLICK_DELAY_TIME = 1000 // 快速点击的时间间隔

    /**
     * Target screens looked up by fixed index below, for example index 4 is
     * ProductDailyRecordActivity and 18 is OldStockActivity, so reordering this array changes
     * which screen each id opens.
     */
    private val jump: Array<Class<*>> = arrayOf(WriteDailyActivity::class.java,
            JingyingDailyActivity::class.java, //经营日志
            ShashiDailyActivity::class.java, //砂石生产
            ShajiangDailyActivity::class.java, //沙浆生产
            ProductDailyRecordActivity::class.java,  //产品日志
            OfficeMingxiActivity::class.java, //交易明细
            ProductAccountActivity::class.java, //产品台账
            DeviceDayCheckNewActivity::class.java, //设备点检
            MonitorActivity::class.java, //视频监控
            EnergyStatisticsActivity::class.java,
            DeviceStateActivity::class.java,
            YuanshiDailyActivity::class.java, //原石日志
            FeedStoneReportFormActivity::class.java, //进石报表
            SaleReportFormActivity::class.java, //销石报表
            FeedStoneRecordActivity::class.java, //进石记录
            SaleRecordActivity::class.java, //销石记录
            StoneManageActivity::class.java, //石头管理
            FinishStockActivity::class.java, //成品库存
            OldStockActivity::class.java) //废料库存

    /**
     * A null holder or item throws at the !! checks; otherwise the section's children feed the
     * grid adapter built below.
     */
    override fun convert(helper: BaseViewHolder?, item: OfficeBean.ListBean.ChildrenBeanX?) {
        helper!!.setText(R.id.tv_first, item!!.label)
        val recyclerView = helper.getView<RecyclerView>(R.id.rv_second)
        val thirdAdapter = OfficeThirdAdapter(com.pelterio.ksgj.R.layout.item_home_third_forbs, item.children)
        // Each bind creates a new adapter, layout manager and click listener for the recycled row.
        recyclerView.layoutManager = GridLayoutManager(mContext, 4)
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = thirdAdapter
        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled = false
        // Taps within FAST_CLICK_DELAY_TIME of the last accepted one are dropped, and the time is
        // reset only after an accepted tap. For example, with an accepted tap at 5000, a tap at
        // 5600 is ignored (600 < 1000) and one at 6000 passes.
        thirdAdapter.setOnItemClickListener { adapter, view, position ->

            if (System.currentTimeMillis() - lastClickTime >= FAST_CLICK_DELAY_TIME) {
                // The listener captures this bind's item, so position indexes the same children
                // list that the grid adapter shows.
                val bean = item.children[position]

                if ("" != bean.authUrl) {
                    if ("2" == bean.link_type) {
                        // For link_type "2", the URL, trimmed label and id go to the fragment
                        // instead of opening the office web view here.
                        factoryFragment.skipWeb(bean.authUrl, bean.label.trim(), bean.id)
                    } else {
                        val bundle = Bundle()
                        bundle.putString("office_url", bean.authUrl)
                        // Purchase-apply and delivery pages get the stored user name (URL-encoded)
                        // and user id appended as a query string, replacing the office_url put
                        // just above.
                        if (bean.authUrl.contains("purchaseApply") || bean.authUrl.contains("delivery")) {
                            bundle.putString("office_url", bean.authUrl + "?apply_user=" + Uri.encode(RxSPTool.getString(mContext, "user_name")) + "&apply_user_id=" + RxSPTool.getString(mContext, "user_id"))
                        } else {
                            bundle.putString("office_url", bean.authUrl)
                        }
                        // The title joins the section and cell labels with an em dash, so "A" and
                        // " B " give "A—B".
                        bundle.putString("title", item.label + "—" + bean.label.trim())
                        RxActivityTool.skipActivity(factoryFragment.activity, WebViewForOfficeActivity::class.java, bundle)
                    }
                } else {
                    // Without a URL, only the ids listed here open a screen; for any other id
                    // nothing opens, but the tap still resets the click time.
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
                    } else if (176 == bean.id) {//成品库存
                        val bundle = Bundle()
                        bundle.putString("title", item.label + "—" + bean.label)
                        RxActivityTool.skipActivity(mContext, jump[17], bundle)
                    } else if (177 == bean.id || 178 == bean.id || 179 == bean.id) {
                        val bundle = Bundle()
                        // These three ids all open OldStockActivity and are told apart only by the
                        // id put in the bundle.
                        bundle.putInt("id", bean.id)
                        bundle.putString("title", item.label + "—" + bean.label)
                        RxActivityTool.skipActivity(mContext, jump[18], bundle)
                    }
                }
                // 重置上次点击点击时间
                lastClickTime = System.currentTimeMillis()
            }
        }
    }
}
