/*
 * Shows a three-column grid of report tiles, each opening its own screen on tap, and fills each
 * tile's status text from the presenter's time data. init sets up the grid once, appends one tile
 * per entry in the name and icon arrays with a default status, then asks the presenter for times.
 * The presenter answers through setTime, which copies matching values into the tiles and redraws
 * the grid.
 */
package com.pelterio.ksgj.activity

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.vondear.rxtool.RxActivityTool
import com.pelterio.ksgj.R
import com.pelterio.ksgj.adapter.WriteDailyAdapter
import com.pelterio.ksgj.base.BaseMvpActivity
import com.pelterio.ksgj.bean.DailyTimeBean
import com.pelterio.ksgj.bean.WriteDailyBean
import com.pelterio.ksgj.contract.WriteDailyActivityContract
import com.pelterio.ksgj.presenter.WriteDailyActivityPresenter
import kotlinx.android.synthetic.main.activity_writedaily.*

class WriteDailyActivity : BaseMvpActivity<WriteDailyActivityPresenter>(), WriteDailyActivityContract.View {
    private val data = mutableListOf<WriteDailyBean>()
    private lateinit var adapter: WriteDailyAdapter
    // name, icon and jump are parallel arrays: index i of each describes the same tile, so the
    // clicked position indexes jump directly.
    private val name = arrayOf("其它收入日报", "成本月报", "月末盘点产量", "提交记录")
    private val icon = arrayOf(R.mipmap.icon_write_qita, R.mipmap.icon_write_chengben, R.mipmap.icon_write_yuemo, R.mipmap.icon_write_jilu)
    private val jump = arrayOf(OtherIncomeDailyActivity::class.java, MonthDailyActivity::class.java, MonthEndDailyActivity::class.java, RecordDailyActivity::class.java)
    // Clicks within FAST_CLICK_DELAY_TIME ms of the last accepted one are ignored; starting at 0
    // lets the first click through.
    private var lastClickTime: Long = 0
    private val FAST_CLICK_DELAY_TIME=1000
    override fun getLayout(): Int {
        return R.layout.activity_writedaily
    }

    override fun initPresenter(): WriteDailyActivityPresenter {
        return WriteDailyActivityPresenter()
    }

    override fun init(savedInstanceState: Bundle?) {
        // The guard keeps the adapter and layout manager from being rebuilt if init runs again.
        if (!::adapter.isInitialized) {
            adapter = WriteDailyAdapter(R.layout.item_writedaily, data)
            rv_writedaily.layoutManager = GridLayoutManager(this, 3)
            rv_writedaily.adapter = adapter
            rv_writedaily.setHasFixedSize(true)
            rv_writedaily.isNestedScrollingEnabled = false
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            if (System.currentTimeMillis() - lastClickTime >= FAST_CLICK_DELAY_TIME) {
                RxActivityTool.skipActivity(this, jump[position])
                lastClickTime = System.currentTimeMillis()
            }
        }
        // Loops over name, so icon must have at least as many entries.
        for (i in 0 until name.size) {
            val bean = WriteDailyBean(name[i], icon[i], "暂未提交")
            data.add(bean)
        }
        adapter.notifyDataSetChanged()
        mPresenter.getTime()
    }

    override fun getTitleStr(): String {
        return "写日报"
    }


    override fun refreData() {

    }

    override fun onError(throwable: Throwable) {
    }

    override fun loadMore() {
    }

    // For each tile, the first list entry whose label equals the tile name supplies its date;
    // tiles with no match keep their default status.
    override fun setTime(value: DailyTimeBean?) {
        data.forEach { it1 ->
            for (it2 in value!!.list) {
                if (it1.name == it2.label) {
                    it1.date = it2.value
                    break
                }
            }
        }
        adapter.notifyDataSetChanged()
    }
}
