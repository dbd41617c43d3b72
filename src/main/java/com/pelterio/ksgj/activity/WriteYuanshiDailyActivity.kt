/*
 * Shows two editable supplier tables, tl_zicai and tl_waigou, and turns their filled rows into
 * TableBean records that go to the presenter's submit. init binds both tables to their row lists
 * and calls getSupplier. setQuery receives the suppliers, keeps them in data, splits them by
 * supplier_type into the two lists and rebinds the tables. On tv_submit, each row's tv_head text
 * is matched to a supplier_name in data to recover its supplier_id, the row's fields are checked,
 * and buyType and dayTime are stamped on it. A YuanshiManageMsg on RxBus reloads the suppliers,
 * which rebuilds both tables.
 */
package com.pelterio.ksgj.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.rxbus.RxBus
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.view.RxToast
import com.pelterio.ksgj.R
import com.pelterio.ksgj.base.BaseMvpActivity
import com.pelterio.ksgj.bean.TableBean
import com.pelterio.ksgj.bean.YuanshiManageBean
import com.pelterio.ksgj.contract.YuanshiDailyActivityContract
import com.pelterio.ksgj.msg.YuanshiManageMsg
import com.pelterio.ksgj.presenter.YuanshiDailyActivityPresenter
import com.pelterio.ksgj.widget.view.TableLayout
import com.pelterio.ksgj.widget.view.TimeSelectLayoutForWrite

class WriteYuanshiDailyActivity : BaseMvpActivity<YuanshiDailyActivityPresenter>(), YuanshiDailyActivityContract.View {
    override fun initPresenter() = YuanshiDailyActivityPresenter()
    override fun getLayout() = R.layout.activity_daily_yuanshi
    override fun getTitleStr() = ""
    /**
     * Last supplier list from setQuery; submit maps row headers back to supplier_id through it, so
     * it must be set before tv_submit is tapped.
     */
    var data: YuanshiManageBean? = null
    override fun onError(throwable: Throwable) {

    }

    override fun refreData() {

    }

    override fun loadMore() {

    }

    override fun init(savedInstanceState: Bundle?) {
        // The lists are still empty at this point; setQuery fills them and binds again. tl_waigou
        // spans 5 columns because its rows also have et_4, the price column labelled by str5.
        findViewById<TableLayout>(R.id.tl_zicai).setDataAndSpan("自采", zicaidata, 4)
        findViewById<TableLayout>(R.id.tl_waigou).setDataAndSpan("外购", waigoudata, 5)
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener { finish() }
        findViewById<LinearLayout>(R.id.ll_gui_manage).setOnClickListener { RxActivityTool.skipActivity(this, YuanshiDailyManageActivity::class.java) }

        findViewById<QMUIAlphaTextView>(R.id.tv_submit).setOnClickListener {

            // Collects one bean per matched row, all tl_zicai rows first, then tl_waigou rows.
            var list = mutableListOf<TableBean>()
            for (view in findViewById<TableLayout>(R.id.tl_zicai).getValueList()) {//自采
                val bean = TableBean()
                // Compares supplier_name with the row's trimmed tv_head text. The first match
                // fills the bean and breaks out of the loop; a row whose text matches no supplier
                // adds nothing.
                for (index in data!!.list.indices) {
                    val str = data!!.list[index].supplier_name
                    val str1 = view.findViewById<TextView>(R.id.tv_head).text.toString().trim()
                    if (str == str1) {
                        bean.supplierId = data!!.list[index].supplier_id.toString()
                        bean.supplierName = data!!.list[index].supplier_name
                        bean.carNum = view.findViewById<TextView>(R.id.et_1).text.toString().trim()
                        bean.passWeighing = view.findViewById<TextView>(R.id.et_2).text.toString().trim()
                        bean.buckleTonnage = view.findViewById<TextView>(R.id.et_3).text.toString().trim()

                        // Any empty field returns from the whole listener, so submit is never
                        // called. For example, if row 1 is complete and row 2 lacks et_2, the
                        // toast shows and row 1 is discarded too.
                        if (bean.carNum.isEmpty()) {
                            RxToast.showToast("报表项填写不完整")
                            return@setOnClickListener
                        }
                        if (bean.passWeighing.isEmpty()) {
                            RxToast.showToast("报表项填写不完整")
                            return@setOnClickListener
                        }
                        if (bean.buckleTonnage.isEmpty()) {
                            RxToast.showToast("报表项填写不完整")
                            return@setOnClickListener
                        }
                        // buyType "1" marks tl_zicai rows; their cost is fixed at "0.00" because
                        // no et_4 is read here.
                        bean.buyType = "1"
                        bean.cost = "0.00"
                        var st = findViewById<TimeSelectLayoutForWrite>(R.id.tsl).startTime
                        // Every bean gets the same tsl start time, with each "." replaced by "-",
                        // so "a.b.c" becomes "a-b-c".
                        bean.dayTime = st.replace(".", "-")
                        list.add(bean)
                        break
                    }
                }
            }

            for (view in findViewById<TableLayout>(R.id.tl_waigou).getValueList()) {//外购
                val bean = TableBean()
                for (index in data!!.list.indices) {
                    val str = data!!.list[index].supplier_name
                    val str1 = view.findViewById<TextView>(R.id.tv_head).text.toString().trim()
                    if (str == str1) {
                        bean.supplierId = data!!.list[index].supplier_id.toString()
                        bean.supplierName = data!!.list[index].supplier_name
                        bean.carNum = view.findViewById<TextView>(R.id.et_1).text.toString().trim()
                        bean.passWeighing = view.findViewById<TextView>(R.id.et_2).text.toString().trim()
                        bean.buckleTonnage = view.findViewById<TextView>(R.id.et_3).text.toString().trim()
                        // Unlike tl_zicai rows, cost comes from et_4 and is also required to be
                        // non-empty.
                        bean.cost = view.findViewById<TextView>(R.id.et_4).text.toString().trim()

                        if (bean.carNum.isEmpty()) {
                            RxToast.showToast("报表项填写不完整")
                            return@setOnClickListener
                        }
                        if (bean.passWeighing.isEmpty()) {
                            RxToast.showToast("报表项填写不完整")
                            return@setOnClickListener
                        }
                        if (bean.buckleTonnage.isEmpty()) {
                            RxToast.showToast("报表项填写不完整")
                            return@setOnClickListener
                        }
                        if (bean.cost.isEmpty()) {
                            RxToast.showToast("报表项填写不完整")
                            return@setOnClickListener
                        }
                        // buyType "2" marks tl_waigou rows.
                        bean.buyType = "2"
                        var st = findViewById<TimeSelectLayoutForWrite>(R.id.tsl).startTime
                        bean.dayTime = st.replace(".", "-")
                        list.add(bean)
                        break
                    }
                }
            }

            // If no row header matched a supplier, the list is empty and is still passed to
            // submit.
            mPresenter!!.submit(list)
        }
        // Sets the header labels on the title beans; setQuery puts these same objects in as row 0
        // of each list.
        initData()

        // The supplier list arrives later through setQuery, which fills data and both tables.
        mPresenter!!.getSupplier()

        // The message content is ignored. Each YuanshiManageMsg triggers a fresh getSupplier, and
        // setQuery then rebuilds the tables.
        RxBus.getDefault().subscribe(this, object : RxBus.Callback<YuanshiManageMsg>() {
            override fun onEvent(msg: YuanshiManageMsg?) {
                mPresenter!!.getSupplier()
            }

        })
    }

    /**
     * These same list instances are given to setDataAndSpan; setQuery clears and refills them in
     * place.
     */
    val zicaidata = mutableListOf<TableBean>()
    val waigoudata = mutableListOf<TableBean>()
    var zicaiTitle = TableBean()
    var waigouTitle = TableBean()
    private fun initData() {
        zicaiTitle.str1 = "供应商"
        zicaiTitle.str2 = "车次"
        zicaiTitle.str3 = "过磅数"
        zicaiTitle.str4 = "扣吨数"
        waigouTitle.str1 = "供应商"
        waigouTitle.str2 = "车次"
        waigouTitle.str3 = "过磅数"
        waigouTitle.str4 = "扣吨数"
        waigouTitle.str5 = "单价"
    }

    /**
     * Each call fully replaces both lists. For suppliers A (type 1), B (type 2) and C (type 3),
     * zicaidata becomes [title, A] and waigoudata becomes [title, B, C], because any type other
     * than 1 goes to waigou. Only str1 (the name) is set on each new row.
     */
    override fun setQuery(value: YuanshiManageBean?) {
        data = value
        zicaidata.clear()
        waigoudata.clear()
        zicaidata.add(zicaiTitle)
        waigoudata.add(waigouTitle)
        for (bean in value!!.list) {
            val bean1 = TableBean()
            bean1.str1 = bean.supplier_name
            if (bean.supplier_type == 1) {
                zicaidata.add(bean1)
            } else {
                waigoudata.add(bean1)
            }
        }
        findViewById<TableLayout>(R.id.tl_zicai).setDataAndSpan("自采", zicaidata, 4)
        findViewById<TableLayout>(R.id.tl_waigou).setDataAndSpan("外购", waigoudata, 5)
    }

    override fun setSubmit() {
        RxToast.showToast("提交成功")
        finish()
    }
}
