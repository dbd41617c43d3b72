/*
 * Shows each first-level office entry as a row with its label and a nested five-column grid of its
 * children, then routes taps and long presses on those grid cells. The outer BaseQuickAdapter
 * calls convert for each row, and convert builds a fresh TreeRecyclerAdapter from item.children
 * and attaches click handlers that read the tapped OfficeThirdItem's data. A tap opens a web page
 * when authUrl is non-empty; otherwise it maps the label to an entry of the jump table. A long
 * press shows a popup whose confirm action passes the item's id to FactoryFragment.zhiding, and
 * lastClickTime is shared by every row's tap listener.
 */
package com.pelterio.ksgj.adapter

import android.graphics.drawable.ColorDrawable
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

import com.baozi.treerecyclerview.adpater.TreeRecyclerAdapter
import com.baozi.treerecyclerview.adpater.TreeRecyclerType
import com.baozi.treerecyclerview.base.BaseRecyclerAdapter
import com.baozi.treerecyclerview.base.ViewHolder
import com.baozi.treerecyclerview.factory.ItemHelperFactory
import com.baozi.treerecyclerview.item.TreeItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vondear.rxtool.RxActivityTool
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
import com.pelterio.ksgj.activity.WebViewForOfficeActivity
import com.pelterio.ksgj.activity.WriteDailyActivity
import com.pelterio.ksgj.activity.YuanshiDailyActivity
import com.pelterio.ksgj.bean.OfficeBean
import com.pelterio.ksgj.fragment.FactoryFragment
import com.pelterio.ksgj.util.MyUtilJava
import com.pelterio.ksgj4.R

/**
 * Outer list adapter; each row's inner grid has its own adapter but reports back through this
 * class's fields.
 */
class FactoryAdapter : BaseQuickAdapter<OfficeBean.ListBean, BaseViewHolder> {
    /**
     * Time in milliseconds of the last handled grid tap; it starts at 0, so the first tap always
     * passes the gap check.
     */
    private var lastClickTime: Long = 0L
    /**
     * Minimum gap in milliseconds between handled taps; the check uses >=, so a tap exactly 1000
     * ms after the last one is accepted.
     */
    private val FAST_CLICK_DELAY_TIME = 1000
    /**
     * Receives skipWeb and zhiding calls and supplies the Activity used to open
     * WebViewForOfficeActivity.
     */
    var factoryFragment : FactoryFragment
    /**
     * The tap handler picks screens by fixed indexes 0 to 15, so reordering this array changes
     * which screen each label opens; index 5 serves four labels that differ only in the "title"
     * extra.
     */
    private val jump = arrayOf(WriteDailyActivity::class.java,JingyingDailyActivity::class.java,ShashiDailyActivity::class.java,
            ShajiangDailyActivity::class.java,GuliaoAccountNewActivity::class.java,OfficeMingxiActivity::class.java,ProductAccountActivity::class.java,
    DeviceDayCheckActivity::class.java,MonitorActivity::class.java,EnergyStatisticsActivity::class.java,DeviceStateActivity::class.java,
    YuanshiDailyActivity::class.java,FeedStoneReportFormActivity::class.java,SaleReportFormActivity::class.java,FeedStoneRecordActivity::class.java,
    SaleRecordActivity::class.java) as Array<Class<*>>

    /**
     * Hands layout and data to BaseQuickAdapter, whose signature allows a null list.
     */
    constructor(layoutResId: Int, data: MutableList<OfficeBean.ListBean>?, factoryFragment: FactoryFragment) : super(layoutResId, data) {
        this.factoryFragment = factoryFragment;
    }

    /**
     * Runs on every bind, so each bind replaces the row's grid adapter and its listeners with new
     * ones built from this item.
     */
    override fun convert(helper: BaseViewHolder, item: OfficeBean.ListBean) {
        helper.setText(R.id.tv_first, item.label)
        val rv2 = helper.getView<RecyclerView>(R.id.rv_second)
        val adapter: TreeRecyclerAdapter = TreeRecyclerAdapter(TreeRecyclerType.SHOW_ALL)
        // Five columns, so for example 7 children lay out as a row of 5 and a row of 2.
        rv2.setLayoutManager(GridLayoutManager(mContext, 5))
        rv2.setItemAnimator(DefaultItemAnimator())
        rv2.setAdapter(adapter)
        // Fixed size and disabled nested scrolling keep the grid from scrolling on its own inside
        // the outer list.
        rv2.setHasFixedSize(true)
        rv2.setNestedScrollingEnabled(false)
        // replaceAllItem drops whatever the grid held before, so a recycled row shows only this
        // item's children.
        val list = ItemHelperFactory.createItems(item.children)
        adapter.itemManager.replaceAllItem(list)
        adapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(viewHolder: ViewHolder, i: Int) {
                // ignore clicks that follow the previous one too quickly
                if (System.currentTimeMillis() - lastClickTime >= FAST_CLICK_DELAY_TIME) {
                    // Taps on items that are not OfficeThirdItem do nothing and leave
                    // lastClickTime unchanged, so they don't start the 1000 ms gap.
                    val data: TreeItem<*>? = adapter.getData(i)
                    if (data != null && data is OfficeThirdItem) {
                        val itemChilren = data
                        // A non-empty authUrl leads to a web page; an empty one falls through to
                        // the label matching below.
                        if (itemChilren.data.authUrl != ""){
                            // link_type "2" hands URL and label to the fragment's skipWeb; any
                            // other value, null included, opens WebViewForOfficeActivity with
                            // "office_url" and "title" extras.
                            if ("2".equals(itemChilren.data.link_type)){
                                factoryFragment.skipWeb(itemChilren.data.authUrl,itemChilren.data.label)
                            }else{
                                // The Activity is taken from the fragment here, while the label
                                // branches below use the adapter's mContext.
                                var bundle = Bundle()
                                bundle.putString("office_url", itemChilren.data.authUrl)
                                bundle.putString("title",itemChilren.data.label)
                                RxActivityTool.skipActivity(factoryFragment.getActivity(),
                                        WebViewForOfficeActivity::class.java,bundle)
                            }
                        }else{
                            // Labels must match exactly; a label that matches no branch opens
                            // nothing but still updates lastClickTime below.
                            if ("写日报".equals(itemChilren.data.label)){
                                RxActivityTool.skipActivity(mContext, jump[0])
                            }else if("经营概况".equals(itemChilren.data.label)){
                                RxActivityTool.skipActivity(mContext, jump[1])
                            }else if("砂石骨料".equals(itemChilren.data.label)){
                                RxActivityTool.skipActivity(mContext, jump[2])
                            }else if("商砼砂浆".equals(itemChilren.data.label)){
                                RxActivityTool.skipActivity(mContext, jump[3])
                            }else if("骨料台账".equals(itemChilren.data.label)){
                                RxActivityTool.skipActivity(mContext, jump[4])
                            }else if("原石明细".equals(itemChilren.data.label)){
                                // jump[5] also serves three other labels; the "title" extra is the
                                // only thing that tells the four apart.
                                var bundle = Bundle()
                                bundle.putString("title", "原石明细")
                                RxActivityTool.skipActivity(mContext, jump[5],bundle)
                            }else if("砂石销售".equals(itemChilren.data.label)){
                                var bundle = Bundle()
                                bundle.putString("title", "砂石销售")
                                RxActivityTool.skipActivity(mContext, jump[5],bundle)
                            }else if("生产台账".equals(itemChilren.data.label)){
                                RxActivityTool.skipActivity(mContext, jump[6])
                            }else if("原料明细".equals(itemChilren.data.label)){
                                var bundle = Bundle()
                                bundle.putString("title", "原料明细")
                                RxActivityTool.skipActivity(mContext, jump[5],bundle)
                            }else if("商砼销售".equals(itemChilren.data.label)){
                                var bundle = Bundle()
                                bundle.putString("title", "商砼销售")
                                RxActivityTool.skipActivity(mContext, jump[5],bundle)
                            }else if("设备日检".equals(itemChilren.data.label)){
                                RxActivityTool.skipActivity(mContext, jump[7])
                            }else if("监控".equals(itemChilren.data.label)){
                                RxActivityTool.skipActivity(mContext, jump[8])
                            }else if("耗电".equals(itemChilren.data.label)){
                                RxActivityTool.skipActivity(mContext, jump[9])
                            }else if("设备实况".equals(itemChilren.data.label)){
                                RxActivityTool.skipActivity(mContext, jump[10])
                            }else if("原石开采".equals(itemChilren.data.label)){
                                RxActivityTool.skipActivity(mContext, jump[11])
                            }else if("进料报表".equals(itemChilren.data.label)){
                                RxActivityTool.skipActivity(mContext, jump[12])
                            }else if("销售报表".equals(itemChilren.data.label)){
                                RxActivityTool.skipActivity(mContext, jump[13])
                            }else if("进料记录".equals(itemChilren.data.label)){
                                RxActivityTool.skipActivity(mContext, jump[14])
                            }else if("销售记录".equals(itemChilren.data.label)){
                                RxActivityTool.skipActivity(mContext, jump[15])
                            }
                        }
                        // Stamped after the jump, so with a tap handled at t=1000 a tap at t=1500
                        // is dropped and one at t=2000 passes.
                        lastClickTime = System.currentTimeMillis()
                    }
                }
            }
        })
        // Long presses skip the lastClickTime check and don't update it.
        adapter.setOnItemLongClickListener(object : BaseRecyclerAdapter.OnItemLongClickListener {
            override fun onItemLongClick(viewHolder: ViewHolder, i: Int): Boolean {
                val data: TreeItem<*>? = adapter.getData(i)
                if (data != null && data is OfficeThirdItem) {
                    val itemChilren = data as OfficeThirdItem?
                    showPup(itemChilren!!.data,viewHolder.getView<TextView>(com.pelterio.ksgj.R.id.tv_third))
                }
                // Returning true consumes the long press at every position, even when no popup is
                // shown.
                return true
            }
        })
    }
    /**
     * Shows a two-action popup beside the pressed cell's tv_third view; data must be non-null by
     * the time the confirm action is tapped because its listener uses !!.
     */
    private fun showPup(data: OfficeBean.ListBean.ChildrenBeanX.ChildrenBean?, view: TextView){
        val popupWindow = PopupWindow(mContext)
        // Inflated without a parent, so the WRAP_CONTENT width and height set below decide the
        // popup's size.
        val pupView = LayoutInflater.from(mContext).inflate(com.pelterio.ksgj.R.layout.layout_office_zhiding, null, false)
        val tv_zhiding = pupView.findViewById<TextView>(com.pelterio.ksgj.R.id.tv_zhiding)
        val tv_cancel = pupView.findViewById<TextView>(com.pelterio.ksgj.R.id.tv_cancel)
        // Confirm passes the child's id to the fragment's zhiding, then closes the popup; cancel
        // only closes it.
        tv_zhiding.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                factoryFragment.zhiding(data!!.id)
                popupWindow.dismiss()
            }
        })
        tv_cancel.setOnClickListener { popupWindow.dismiss() }
        //5设置显示内容
        popupWindow.contentView = pupView
        //6设置高度和宽度
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // With the transparent background and outside-touch flag set next, taps reach the two
        // actions and a tap outside closes the popup.
        popupWindow.isTouchable = true
        //7设置外观
        popupWindow.setBackgroundDrawable(ColorDrawable(0x00000000))
        //8设置点击外面是否消失
        popupWindow.isOutsideTouchable = true
        // Only index 1, the vertical position, is used from this result; the horizontal position
        // comes from the view's own screen location.
        val popPos: IntArray = MyUtilJava.calculatePopWindowPos(view, pupView)
        val windowPos = intArrayOf(0, 0)
        view.getLocationOnScreen(windowPos)
        val dx = windowPos[0]
        // NO_GRAVITY makes dx and popPos[1] absolute screen offsets from the top-left, so the
        // popup's left edge lines up with the pressed cell's left edge.
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, dx, popPos[1])
    }
}
