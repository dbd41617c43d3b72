/*
 * Shows an old-stock report as a four-column grid. init builds the adapter over the data list
 * once, then picks a report URL from the integer "id" extra and asks the presenter to fetch it.
 * setData replaces the list contents in place and notifies the adapter. Ids other than 178 and 179
 * send no request. The paging, refresh and error callbacks do nothing here.
 */
package com.pelterio.ksgj.activity

import android.graphics.Rect
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelterio.ksgj.R
import com.pelterio.ksgj.adapter.OldStockAdapter
import com.pelterio.ksgj.base.BaseMvpActivity
import com.pelterio.ksgj.base.MyApplication
import com.pelterio.ksgj.bean.OldStockBean
import com.pelterio.ksgj.contract.OldStockActivityContract
import com.pelterio.ksgj.presenter.OldStockActivityPresenter
import com.pelterio.ksgj.widget.view.BatteryBarLayoutWithWeight
import kotlinx.android.synthetic.main.activity_oldstock.*
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 老旧库存
 */
class OldStockActivity : BaseMvpActivity<OldStockActivityPresenter>(), OldStockActivityContract.View {

    override fun initPresenter(): OldStockActivityPresenter {
        return OldStockActivityPresenter()
    }

    private var adapter: OldStockAdapter? = null

    /**
     * Passed to the adapter by reference, so setData must change this list in place rather than
     * assign a new one.
     */
    private var data = mutableListOf<OldStockBean>()

    override fun init(savedInstanceState: Bundle?) {

        if (adapter == null){
            adapter = OldStockAdapter(R.layout.item_stock_old,data)
            val manaager = GridLayoutManager(this, 4)
            rv_oldstock!!.layoutManager = manaager
            rv_oldstock!!.adapter = adapter
            rv_oldstock!!.setHasFixedSize(true)
            rv_oldstock!!.isNestedScrollingEnabled = false
            // The decoration applied here is BatteryBarLayoutWithWeight.SpaceItemDecoration, not
            // the nested class declared in this activity.
            rv_oldstock!!.addItemDecoration(BatteryBarLayoutWithWeight.SpaceItemDecoration())
        }


        when (intent.extras!!.getInt("id")) {
            178 -> {
                mPresenter!!.getOldStock(com.pelterio.ksgj.base.Api.BASE_URL + "report/report/stoneRealtimeStockOfConcrete")
            }
            179 -> {
                mPresenter!!.getOldStock(com.pelterio.ksgj.base.Api.BASE_URL + "report/report/stoneRealtimeStockOfMortar")
            }
        }
    }

    override fun getTitleStr(): String {
        return intent.extras!!.getString("title")!!
    }

    /**
     * The old rows are cleared first, so each response fully replaces the grid. A null list throws
     * at the non-null assertion before the adapter is notified.
     */
    override fun setData(list: ArrayList<OldStockBean>?) {
        data!!.clear()
        data!!.addAll(list!!)
        adapter!!.notifyDataSetChanged()
    }

    override fun getLayout(): Int {
        return R.layout.activity_oldstock
    }

    override fun loadMore() {
    }

    override fun refreData() {
    }


    /**
     * Puts 7 dp of space on the left and right of every item, converted to pixels through
     * AutoSizeUtils with the application instance. The top and bottom offsets are left at zero.
     */
    class SpaceItemDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
            outRect.left = AutoSizeUtils.dp2px(MyApplication.getInstance(), 7f)
            outRect.right = AutoSizeUtils.dp2px(MyApplication.getInstance(), 7f)
        }
    }
    override fun onError(throwable: Throwable) {
    }
}
