/*
 * Binds the top-level groups of the office menu. Each group row shows its label and hosts a
 * vertical inner list, driven by a new OfficeSecondAdapter, over the group's children. The
 * OfficeFragment is passed down so the nested adapters can call back into it. A popup builder
 * offers a confirm action that sends an item id to OfficeFragment.zhiding and a cancel action that
 * only closes it.
 */
package com.pelterio.ksgj.adapter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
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
import com.pelterio.ksgj.activity.WriteDailyActivity
import com.pelterio.ksgj.activity.YuanshiDailyActivity
import com.pelterio.ksgj.bean.OfficeBean
import com.pelterio.ksgj.fragment.OfficeFragment
import com.pelterio.ksgj.util.MyUtilJava
import com.pelterio.ksgj4.R

/**
 * Data nests three levels deep: ListBean holds ChildrenBeanX sections, and each section holds
 * ChildrenBean entries.
 */
class OfficeAdapter(layoutResId: Int, data: MutableList<OfficeBean.ListBean>?, factoryFragment: OfficeFragment) :
    BaseQuickAdapter<OfficeBean.ListBean, BaseViewHolder>(layoutResId, data) {
    /**
     * Kept so that inner adapters and the popup can call OfficeFragment methods such as zhiding.
     */
    var factoryFragment: OfficeFragment = factoryFragment

    /**
     * Activity classes in a fixed order; OfficeSecondAdapter keeps its own list of the same shape,
     * where index 7 holds a different activity.
     */
    private val jump: Array<Class<*>> = arrayOf(
        WriteDailyActivity::class.java,
        JingyingDailyActivity::class.java,
        ShashiDailyActivity::class.java,
        ShajiangDailyActivity::class.java,
        GuliaoAccountNewActivity::class.java,
        OfficeMingxiActivity::class.java,
        ProductAccountActivity::class.java,
        DeviceDayCheckActivity::class.java,
        MonitorActivity::class.java,
        EnergyStatisticsActivity::class.java,
        DeviceStateActivity::class.java,
        YuanshiDailyActivity::class.java,
        FeedStoneReportFormActivity::class.java,
        SaleReportFormActivity::class.java,
        FeedStoneRecordActivity::class.java,
        SaleRecordActivity::class.java
    )

    /**
     * Called for each group row. It sets the label and rebuilds the inner list, so a recycled row
     * never shows the children of the group it held before.
     */
    override fun convert(helper: BaseViewHolder?, item: OfficeBean.ListBean?) {
        helper!!.setText(R.id.tv_first, item!!.label)
        val rvSecond: RecyclerView = helper.getView(R.id.rv_second)
        // A new adapter is created on every bind rather than reused, so the inner list always
        // reflects this item's children.
        val adapter = OfficeSecondAdapter(com.pelterio.ksgj.R.layout.item_office_second_new, item.children, factoryFragment)
        rvSecond.layoutManager = LinearLayoutManager(mContext)
        rvSecond.itemAnimator = DefaultItemAnimator()
        rvSecond.adapter = adapter
        rvSecond.setHasFixedSize(true)
        // With nested scrolling off, the outer list handles all scrolling and each inner list lays
        // out every child row.
        rvSecond.isNestedScrollingEnabled = false
    }

    /**
     * Builds a popup from layout_office_zhiding. Confirm calls factoryFragment.zhiding with the
     * bean's id and then dismisses; cancel only dismisses.
     */
    private fun showPup(bean: OfficeBean.ListBean.ChildrenBeanX.ChildrenBean?, view: TextView) {
        val popupWindow = PopupWindow(mContext)
        val upView = LayoutInflater.from(mContext).inflate(com.pelterio.ksgj.R.layout.layout_office_zhiding, null, false)
        val batteryChange = upView.findViewById<TextView>(com.pelterio.ksgj.R.id.tv_zhiding)
        val clear = upView.findViewById<TextView>(com.pelterio.ksgj.R.id.tv_cancel)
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
        // A background drawable is set with isOutsideTouchable so that touches outside the popup
        // dismiss it; the transparent colour keeps it invisible.
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.isOutsideTouchable = true
        // Only the y value (index 1) from calculatePopWindowPos is used. The x value comes from
        // the anchor view's own screen position below.
        val posXY = MyUtilJava.calculatePopWindowPos(view, upView)
        //加载位置
        val location = IntArray(2)
        // Fills location with the anchor's on-screen x and y; x then sets the popup's left edge,
        // with Gravity.NO_GRAVITY treating the coordinates as absolute.
        view.getLocationOnScreen(location)
        //显示窗口
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0], posXY[1]) //设置layout在PopupWindow中显示的位置
    }


}
