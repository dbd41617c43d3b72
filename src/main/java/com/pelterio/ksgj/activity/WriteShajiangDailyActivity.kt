/*
 * Collects a daily report from three tables: purchases with weight and price per material,
 * consumption with weight per material, and a fixed production/sales table. getMortar asks the
 * presenter for the material list, and setMortor rebuilds the shared data list and fills both
 * material tables from it. On submit, each table row is matched by its label against data to
 * recover its materialId, and every required field is checked. Any blank field shows a toast and
 * stops before the presenter is called. Only when all checks pass are four presenter requests
 * sent, tagged with the selected day and business type "2". setSuccess shows a toast and closes
 * the screen.
 */
package com.pelterio.ksgj.activity

import android.os.Bundle
import android.widget.TextView
import com.vondear.rxtool.view.RxToast
import com.pelterio.ksgj.R
import com.pelterio.ksgj.base.BaseMvpActivity
import com.pelterio.ksgj.bean.MonthDailyStoneBean
import com.pelterio.ksgj.bean.TableBean
import com.pelterio.ksgj.bean.WriteShangtongBean
import com.pelterio.ksgj.contract.ShajiangDailyActivityContract
import com.pelterio.ksgj.presenter.ShajiangDailyActivityPresenter
import kotlinx.android.synthetic.main.activity_daily_shajiang.*

class WriteShajiangDailyActivity : BaseMvpActivity<ShajiangDailyActivityPresenter>(), ShajiangDailyActivityContract.View {
    private val head = arrayOf("砂浆原料", "水泥", "粉煤灰", "矿粉", "碱水剂", "膨胀剂")
    // Row labels for the production/sales table; index 0 is its header row, and indices 1 to 3 are
    // read back on submit.
    private val head2 = arrayOf("砂浆产销", "产量", "销量", "销售额")

    // Index 0 is a header row and the rest are materials; both material tables and the submit
    // lookup read this one list.
    private var data = mutableListOf<TableBean>()
    override fun getLayout(): Int {
        return R.layout.activity_daily_shajiang
    }

    override fun initPresenter(): ShajiangDailyActivityPresenter {
        return ShajiangDailyActivityPresenter()
    }

    override fun getTitleStr(): String {
        return "砂浆日报"
    }

    override fun init(savedInstanceState: Bundle?) {
        val list = mutableListOf<TableBean>()
        // Builds four rows from head2; only the header row gets a unit label in its second column.
        for (i in 0..3) {
            val bean = TableBean()
            bean.str1 = head2[i]
            if (i == 0)
                bean.str2 = "吨数/元"
            list.add(bean)
        }
        tl_chan.setDataAndSpan("产销", list, 2)
        tv_submit.setOnClickListener {
            val listGou = mutableListOf<WriteShangtongBean>()
            tl_gou.valueList.forEach {
                val bean = WriteShangtongBean()
                // Starts at 1 to skip the header row; a row whose label matches no material is
                // left out of the submission without a message.
                for (i in 1 until data.size) {
                    if (data[i].str1 == it.findViewById<TextView>(R.id.tv_head).text.toString().trim()) {
                        bean.materialId = data[i].materialId
                        bean.materialName = it.findViewById<TextView>(R.id.tv_head).text.toString().trim()
                        bean.passWeighing = it.findViewById<TextView>(R.id.et_1).text.toString().trim()
                        bean.price = it.findViewById<TextView>(R.id.et_2).text.toString().trim()
                        // Returning from the click listener here discards everything gathered so
                        // far, so nothing is sent unless every row is filled.
                        if (bean.price.isEmpty()) {
                            RxToast.showToast("报表项填写不完整")
                            return@setOnClickListener
                        }
                        if (bean.passWeighing.isEmpty()) {
                            RxToast.showToast("报表项填写不完整")
                            return@setOnClickListener
                        }
                        bean.busiType = "2"
                        // The day comes from the date picker's start time with dots turned into
                        // hyphens, e.g. "a.b.c" becomes "a-b-c".
                        bean.dayTime = tsl.startTime.replace(".", "-")
                        listGou.add(bean)
                        break
                    }
                }
            }
            val listXiao = mutableListOf<WriteShangtongBean>()
            tl_xiao.valueList.forEach {
                val bean = WriteShangtongBean()
                for (i in 1 until data.size) {
                    if (data[i].str1 == it.findViewById<TextView>(R.id.tv_head).text.toString().trim()) {
                        bean.materialId = data[i].materialId
                        bean.materialName = it.findViewById<TextView>(R.id.tv_head).text.toString().trim()
                        bean.passWeighing = it.findViewById<TextView>(R.id.et_1).text.toString().trim()
                        if (bean.passWeighing.isEmpty()) {
                            RxToast.showToast("报表项填写不完整")
                            return@setOnClickListener
                        }
                        bean.busiType = "2"
                        bean.dayTime = tsl.startTime.replace(".", "-")
                        listXiao.add(bean)
                        break
                    }
                }
            }
            val valueList = tl_chan.valueList
            // Checks rows 1 to 3 (production, sales volume, sales amount); `or` is not
            // short-circuit, so all three fields are read.
            if (valueList[2].findViewById<TextView>(R.id.et_1).text.toString().trim().isEmpty() or valueList[3].findViewById<TextView>(R.id.et_1).text.toString().trim().isEmpty() or valueList[1].findViewById<TextView>(R.id.et_1).text.toString().trim().isEmpty()) {
                RxToast.showToast("报表项填写不完整")
                return@setOnClickListener
            }
            //入库
            mPresenter.goujin(listGou)
            //出库
            mPresenter.xiaohao(listXiao)
            //销量
            mPresenter.xiaoliang(valueList[2].findViewById<TextView>(R.id.et_1).text.toString().trim(), valueList[3].findViewById<TextView>(R.id.et_1).text.toString().trim(), tsl.startTime.replace(".", "-"), "2")
            //产量
            mPresenter.chanliang(valueList[1].findViewById<TextView>(R.id.et_1).text.toString().trim(), tsl.startTime.replace(".", "-"), "2")
        }
        // Until the presenter answers via setMortor, data is empty and both material lists on
        // submit stay empty.
        mPresenter.getMortar()
    }

    override fun refreData() {
    }

    override fun onError(throwable: Throwable) {
    }

    override fun loadMore() {
    }

    // Clearing first means a repeated response replaces the rows instead of appending duplicates.
    override fun setMortor(value: MonthDailyStoneBean?) {
        data.clear()
        TableBean().let {
            it.str1 = "砂浆原料"
            it.str2 = "吨数"
            it.str3 = "单价/￥"
            data.add(it)
        }
        value!!.list.forEach {
            val bean = TableBean()
            bean.str1 = it.materialName
            data.add(bean)
            // The id is stored as text and copied into each submitted row.
            bean.materialId=it.materialId.toString()
        }
        tl_gou.setDataAndSpan("购进", data, 3)
        tl_xiao.setDataAndSpan("消耗", data, 2)
    }

    fun setSuccess() {
        RxToast.showToast("提交成功")
        finish()
    }
}
