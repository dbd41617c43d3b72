/*
 * Shows monitor categories in a vertical list and the selected category's monitors in a list or
 * two-column grid beside it. init builds both adapters and their listeners, then asks the
 * presenter for data. The presenter answers through setMonitor, setAttention and
 * setCancelAttention. typeData, itemData and typePos are the shared state: itemData holds the
 * selected category's monitors, which are also copied into AppConstant.Monitor. The item adapter's
 * playback is stopped when the playing row scrolls half out of view and when full screen or detail
 * opens; it is paused when the category changes or the screen pauses.
 */
package com.pelterio.ksgj.activity

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.vondear.rxtool.RxActivityTool
import com.pelterio.ksgj.R
import com.pelterio.ksgj.adapter.MonitorItemAdapter
import com.pelterio.ksgj.adapter.MonitorTypeAdapter
import com.pelterio.ksgj.base.AppConstant
import com.pelterio.ksgj.base.BaseMvpActivity
import com.pelterio.ksgj.bean.MonitorTypeBean
import com.pelterio.ksgj.bean.MonitorTypeBean.ListBean
import com.pelterio.ksgj.bean.MonitorTypeBean.ListBean.MonitorListBean
import com.pelterio.ksgj.contract.MonitorActivityContract
import com.pelterio.ksgj.presenter.MonitorActivityPresenter
import com.pelterio.ksgj.util.MyUtilJava
import kotlinx.android.synthetic.main.activity_monitor.*

class MonitorActivity : BaseMvpActivity<MonitorActivityPresenter>(), MonitorActivityContract.View {

    override fun initPresenter(): MonitorActivityPresenter {
        return MonitorActivityPresenter()
    }

    override fun loadMore() {
    }

    override fun refreData() {
    }

    private var typeAdapter: MonitorTypeAdapter? = null
    private val typeData = ArrayList<ListBean>()
    private var itemAdapter: MonitorItemAdapter? = null
    private val itemData = ArrayList<MonitorListBean>()
    // Index into typeData of the selected category. Index 0 is special: setAttention adds followed
    // monitors to it and setCancelAttention removes them from it.
    private var typePos = 0

    override fun init(savedInstanceState: Bundle?) {
        showLoading()
        // The null checks mean a repeated init call reuses the existing adapters instead of
        // attaching a second set of listeners.
        if (typeAdapter == null) {
            typeAdapter = MonitorTypeAdapter(R.layout.item_monitor_type, typeData)
            val manager = LinearLayoutManager(this)
            rv_monitor_type.layoutManager = manager
            rv_monitor_type.adapter = typeAdapter
            rv_monitor_type.setHasFixedSize(true)
            rv_monitor_type.isNestedScrollingEnabled = false
            // Pauses playback, clears every category's selection flag, then marks the clicked row.
            // itemData and AppConstant.Monitor are then refilled with that category's monitors so
            // both show the same content.
            typeAdapter!!.setOnItemClickListener { adapter, view, position ->
                if (itemAdapter != null){
                    itemAdapter!!.onPause()
                }
                for (i in typeData.indices) {
                    typeData[i].isSelect = false
                    typeAdapter!!.notifyItemChanged(i)
                }
                view.isSelected = true
                typeData[position].isSelect = true
                typePos = position
                itemData.clear()
                val bean = typeData[position]
                itemData.addAll(bean.monitorList)
                AppConstant.Monitor.clear()
                AppConstant.Monitor.addAll(bean.monitorList)
                itemAdapter!!.notifyDataSetChanged()
            }
        }
        if (itemAdapter == null) {
            itemAdapter = MonitorItemAdapter(R.layout.item_monitor_item, itemData)
            val h = QMUIDisplayHelper.getUsefulScreenHeight(this)
            val w = QMUIDisplayHelper.getUsefulScreenWidth(this)
            // The width-to-height ratio picks the layout. For example, 1080x1920 gives 0.5625,
            // which means a single column, while 1600x2000 gives 0.8, which means a two-column
            // grid.
            if (w*1.0/h > 0.7) {
                val manager = GridLayoutManager(this, 2)
                rv_monitor_item.layoutManager = manager
            }else{
                val manager = LinearLayoutManager(this)
                rv_monitor_item.layoutManager = manager
            }
            rv_monitor_item.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The cast also holds for the grid case, because GridLayoutManager extends
                    // LinearLayoutManager.
                    val manager = rv_monitor_item.layoutManager as LinearLayoutManager
                    if (itemAdapter!!.playPos != -1){
                        val itemView = manager.findViewByPosition(itemAdapter!!.playPos)
                        if (itemView != null){
                            // Both positions are screen y values, so the list's top and bottom
                            // edges and the item's edges can be compared directly.
                            val topRow = MyUtilJava.getViewScreenLocation(rv_monitor_item)[1]
                            val bottomRow = topRow + rv_monitor_item.height
                            val itemTopLocation = MyUtilJava.getViewScreenLocation(itemView)[1]
                            val itemBottomLocation = itemTopLocation + itemView.height
                            if (dy > 0) {// 手指向上滑动
                                // For example, with a list top at 300, an item top at 150 and an
                                // item height of 200, the gap of 150 is more than 100, so playback
                                // stops.
                                if (topRow > itemTopLocation && topRow - itemTopLocation > itemView.height * 1.0f / 2) {// 播放条移出列表的距离大于条目高度一半
                                    itemAdapter!!.stopPlay(itemAdapter!!.playPos)
                                    itemAdapter!!.notifyItemChanged(itemAdapter!!.playPos)
                                }
                            } else if (dy < 0) {// 手指向下滑动

                                // This mirrors the upward case using the bottom edges. With a list
                                // bottom at 1000, an item bottom at 1120 and a height of 200, the
                                // gap of 120 is more than 100, so playback stops.
                                if (itemBottomLocation > bottomRow && itemBottomLocation - bottomRow > itemView.height * 1.0f / 2) {// 播放条移出列表的距离大于条目高度一半
                                    itemAdapter!!.stopPlay(itemAdapter!!.playPos)
                                    itemAdapter!!.notifyItemChanged(itemAdapter!!.playPos)
                                }
                            }
                        }
                    }
                }
            })
            rv_monitor_item.adapter = itemAdapter
            rv_monitor_item.setHasFixedSize(true)
            rv_monitor_item.isNestedScrollingEnabled = false
            itemAdapter!!.setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.ll_full, R.id.iv_monitor_detail -> {
                        // Playback stops before opening full screen or the detail, so the list and
                        // that screen do not play the same item at once.
                        itemAdapter!!.stopPlay(itemAdapter!!.playPos)
                        itemAdapter!!.notifyItemChanged(itemAdapter!!.playPos)
                        val bundle = Bundle()
                        // The receiving screen must read the same "data" and "postion" keys.
                        bundle.putSerializable("data", itemData[position])
                        bundle.putSerializable("postion", position)
                        RxActivityTool.skipActivity(this, if (view.id == R.id.ll_full) MonitorFullScreenActivity::class.java else MonitorDetailActivity::class.java, bundle)
                    }
                    R.id.iv_attention -> {
                        // A focus of "1" marks a followed monitor. The position is passed to the
                        // presenter so its callback updates the matching row.
                        if (itemData[position].focus == "1") {
                            mPresenter!!.cancelAttention(itemData[position].id, itemData[position].type, position)
                        } else {
                            mPresenter!!.attention(itemData[position].id, itemData[position].type, position)
                        }
                    }
                }
            }
        }
        mPresenter!!.getData()
    }

    override fun setMonitor(value: MonitorTypeBean?) {
        hideLoading()
        // Loading is hidden first so the spinner goes away even when the response is unusable. A
        // null response leaves the current lists untouched.
        if (value == null || value.recordList == null) {
            return
        }
        typeData.clear()
        itemData.clear()
        typeData.addAll(value.recordList)
        if (typeData.isEmpty()) {
            AppConstant.Monitor.clear()
            typeAdapter!!.notifyDataSetChanged()
            itemAdapter!!.notifyDataSetChanged()
            return
        }
        // If the first category has no monitors, the second one is selected when it exists.
        // Otherwise typePos keeps its current value, which is 0 on the first load.
        if (typeData[0].monitorList.size == 0){
            if (typeData.size == 1){
                typePos = 0
            }else{
                typePos = 1
            }
        }

        itemData.addAll(typeData[typePos].monitorList)
        AppConstant.Monitor.clear()
        AppConstant.Monitor.addAll(typeData[typePos].monitorList)
        typeData[typePos].isSelect = true
        typeAdapter!!.notifyDataSetChanged()
        itemAdapter!!.notifyDataSetChanged()
    }


    override fun onError(throwable: Throwable) {
    }

    override fun getLayout(): Int {
        return R.layout.activity_monitor
    }

    override fun getTitleStr(): String {
        return "监控画面"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the base teardown so the item adapter can release its playback.
        itemAdapter?.onDestory()
    }

    // The item becomes followed. When another category is showing, the same object is appended to
    // category 0 and its count is refreshed for the category list. When category 0 is showing, the
    // item is already in it.
    override fun setAttention(pos: Int) {
        itemData[pos].focus = "1"
        if (typePos != 0) {
            typeData[0].monitorList.add(itemData[pos])
            typeData[0].monitor_count = typeData[0].monitorList.size
            typeAdapter!!.notifyDataSetChanged()
        }
        itemAdapter!!.notifyDataSetChanged()
    }

    override fun setCancelAttention(pos: Int) {
        // Removal by object comes first. The id loop then also drops an entry with the same id
        // that is a different object. It breaks right after removing, so the list is not iterated
        // after being changed.
        typeData[0].monitorList.remove(itemData[pos])
        for (it in typeData[0].monitorList) {
            if (it.id == itemData[pos].id) {
                typeData[0].monitorList.remove(it)
                break
            }
        }
        typeData[0].monitor_count = typeData[0].monitorList.size
        typeAdapter!!.notifyDataSetChanged()
        // Category 0 no longer holds the item, so the search finds the first copy in another
        // category and clears its flag. The row is then removed from the visible list.
        if (typePos == 0) {
            loop@ for (it in typeData) {
                for (monitor in it.monitorList) {
                    if (monitor.id == itemData[pos].id) {
                        monitor.focus = "0"
                        break@loop
                    }
                }
            }
            itemData.remove(itemData[pos])
        } else {
            // Outside category 0 the row stays and only loses its followed flag.
            itemData[pos].focus = "0"
        }
        itemAdapter!!.notifyDataSetChanged()
    }


    override fun onResume() {
        super.onResume()
        // Rebinds the rows on return, for example from the full screen or detail screen.
        itemAdapter!!.notifyDataSetChanged()
    }

    override fun onPause() {
        super.onPause()
        // Pauses playback whenever the screen leaves the foreground.
        itemAdapter?.onPause()
    }

}
