/*
 * Shows a paged, searchable record list along with its row count, total amount and total tonnage,
 * taking its data from an endpoint chosen by the "title" extra. The date tab, the time-range
 * picker and the search key each reset page to 1 and call getData, which maps the title to one of
 * four Api URLs and asks the presenter for that page. The presenter answers through
 * setSaleRecordBean, which clears the shared list only when page is 1 and then appends the rows.
 * The adapter is built once, on the first answer, and after that it is only notified. loadMore and
 * refreData reuse the stored type and times with the current search text.
 */
package com.pelterio.ksgj.activity

import android.os.Bundle
import android.text.Html
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.vondear.rxtool.RxKeyboardTool
import com.vondear.rxtool.view.RxToast
import com.pelterio.ksgj.R
import com.pelterio.ksgj.adapter.OfficeMingxiAdapter
import com.pelterio.ksgj.base.Api
import com.pelterio.ksgj.base.BaseMvpActivity
import com.pelterio.ksgj.bean.OfficeMingxiBean
import com.pelterio.ksgj.contract.OfficeMingxiActivityContract
import com.pelterio.ksgj.presenter.OfficeMingxiActivityPresenter
import kotlinx.android.synthetic.main.activity_office_mingxi.*
import java.math.BigDecimal

class OfficeMingxiActivity : BaseMvpActivity<OfficeMingxiActivityPresenter>(), OfficeMingxiActivityContract.View {

    /**
     * Taken from the latest response, and loadMore stops requesting once page goes past it.
     */
    private var totalPage = 0
    /**
     * One-based, and setSaleRecordBean reads this field to tell a fresh query (1) from an appended
     * page, so it must be set before getData is called.
     */
    private var page = 1
    /**
     * This same list object is handed to the adapter when the adapter is created, so the clear and
     * addAll calls in setSaleRecordBean show up after notifyDataSetChanged.
     */
    private val saleRecordBeans: MutableList<OfficeMingxiBean.DetailsBean.ListBean> = ArrayList()
    var saleRecordAdapter: OfficeMingxiAdapter? = null
    private var title: String? = null
    private var type = 0
    private var startTime:String? = null
    private var endTime:String? = null
    private var searchStr = ""
    private var action = false


    override fun initPresenter(): OfficeMingxiActivityPresenter {
        return OfficeMingxiActivityPresenter()
    }

    override fun init(savedInstanceState: Bundle?) {
        title = intent.extras!!.getString("title")

        date_tab_lv.setOnItemSelectListener { i: Int ->
            action = false
            type = i
            // The times are read after setType, so they come from the picker once it holds the new
            // tab's type.
            time_select_lv.setType(type)
            page = 1
            startTime = time_select_lv.startTime
            endTime = time_select_lv.endTime
            searchStr = search_et.text.toString()
            getData(searchStr,type, startTime, endTime, page)
        }

        // The lambda parameters shadow the fields, so the fields are assigned through this,
        // letting loadMore and refreData reuse the new range.
        time_select_lv.setOnTimeChangeListener { startTime, endTime ->
            this.startTime = startTime
            this.endTime = endTime
            page = 1
            searchStr = search_et.text.toString()
            getData(searchStr,type, startTime, endTime, page)
        }
        //搜索键监听事件
        search_et.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //刷新数据
                searchStr = search_et.text.toString()
                action = true
                page = 1
                getData(searchStr,type, startTime, endTime, page)
                RxKeyboardTool.hideSoftInput(this)
            }
            // Returning false reports the action as not consumed, so the editor still runs its
            // default handling.
            false
        }

        // The first load uses the picker's initial range, an empty search, type 0 and page 1.
        this.startTime = time_select_lv.startTime
        this.endTime = time_select_lv.endTime
        getData(searchStr,type, startTime, endTime, page)


    }

    private fun getData(searchStr:String,type: kotlin.Int, startTime: String?, endTime: String?, page: kotlin.Int) {
        // A title matching none of the four strings sends no request, so the list stays empty.
        when (title) {
            //获取原石记录
            "原石明细" -> {
                mPresenter!!.getRecord(searchStr,type, startTime, endTime, page, Api.YuanshiMingxiUrl)
            }
            //获取砂石销售记录
            "砂石销售" -> {
                mPresenter!!.getRecord(searchStr,type, startTime, endTime, page, Api.ShashiSaleUrl)
            }
            //获取商砼原料记录
            "原料明细" -> {
                mPresenter!!.getRecord(searchStr,type, startTime, endTime, page, Api.ShangtongYuanliaoUrl)
            }
            //获取商砼销售记录
            "商砼销售" -> {
                mPresenter!!.getRecord(searchStr,type, startTime, endTime, page, Api.ShangtongSaleUrl)
            }
        }
    }

    override fun getTitleStr(): String {
        return intent.extras!!.getString("title")!!
    }

    override fun loadMore() {
        // The page is raised before the check: with page 2 and totalPage 3 it becomes 3 and is
        // requested, while a result above totalPage only shows the toast.
        page++
        if (page > totalPage) {
            RxToast.showToast("没有更多记录了")
            return
        }
        searchStr = search_et.text.toString()
        getData(searchStr,type, startTime, endTime, page)

    }

    override fun refreData() {
        page = 1
        searchStr = search_et.text.toString()
        getData(searchStr,type, startTime, endTime, page)
    }

    override fun setSaleRecordBean(value: OfficeMingxiBean) {
        // Page 1 means a new query, so the old rows are dropped; any later page appends to them.
        if (page == 1) {
            saleRecordBeans.clear()
        }
        totalPage = value.details.totalPage
        saleRecordBeans.addAll(value.details.list)
        // With no rows at all, both pull-to-refresh and load-more are switched off until a later
        // response brings rows.
        if (saleRecordBeans.size === 0) {
            refreshLayout.setEnableLoadMore(false)
            refreshLayout.setEnableRefresh(false)
        } else {
            refreshLayout.setEnableLoadMore(true)
            refreshLayout.setEnableRefresh(true)
        }
        list_count_tv.text = "共" + value.details.totalRow + "条记录"
        // The totals are wrapped in a colored font tag and rendered through Html.fromHtml.
        money_sum_tv.text = Html.fromHtml("合计金额:<font color='#333333'>"
                + BigDecimal.valueOf(value.totalConst)
                + "</font>元")
        ton_sum_tv.text = Html.fromHtml("合计吨数:<font color='#333333'>"
                + BigDecimal.valueOf(value.totalWeight)
                + "</font>吨")
        setRecordListAdapter()
    }

    private fun setRecordListAdapter() {
        // The first call sets the layout manager, the adapter and the empty view. Later calls only
        // notify, because the adapter already holds saleRecordBeans.
        if (saleRecordAdapter == null) {
            saleRecordAdapter = OfficeMingxiAdapter(R.layout.item_sale_record, saleRecordBeans, title)
            rclView.layoutManager = LinearLayoutManager(this)
            rclView.adapter = saleRecordAdapter
            saleRecordAdapter!!.setEmptyView(R.layout.layout_empty, rclView)
        } else {
            saleRecordAdapter!!.notifyDataSetChanged()
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_office_mingxi
    }

    override fun onError(throwable: Throwable) {

    }
}
