/*
 * Collects a concrete daily report: material rows come from the presenter, the user fills in
 * amounts across three tables, and submitting checks the inputs and sends them on. The shared
 * `data` list does two jobs: it builds the purchase and consumption tables, and it maps each row's
 * label back to a material id on submit. `init` wires the submit listener first and then asks the
 * presenter for materials, which come back through `setConcrete`.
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
import com.pelterio.ksgj.contract.ShangtongDailyActivityContract
import com.pelterio.ksgj.presenter.ShangtongDailyActivityPresenter
import kotlinx.android.synthetic.main.activity_daily_shajiang.*

/**
 * activity 商砼日报
 */
class WriteShangtongDailyActivity : BaseMvpActivity<ShangtongDailyActivityPresenter>(), ShangtongDailyActivityContract.View {

    // Rebuilds `data` as one header row plus one row per material. The same list then fills both
    // the purchase table and the consumption table. The purchase table gets 3 where consumption
    // gets 2, which matches submit reading a price field only for purchase rows.
    override fun setConcrete(value: MonthDailyStoneBean?) {
        data.clear()
        var bean = TableBean()
        bean.str1 = "商砼原料"
        bean.str2 = "吨数"
        bean.str3 = "单价/￥"
        data.add(bean)
        for (ele in value!!.list) {
            bean = TableBean()
            bean.str1 = ele.materialName
            data.add(bean)
            // Setting the id after `add` still counts, because the list holds this same object.
            bean.materialId = ele.materialId.toString()
        }
        tl_gou.setDataAndSpan("购进", data, 3)
        tl_xiao.setDataAndSpan("消耗", data, 2)
    }

    override fun getLayout() = R.layout.activity_daily_shajiang
    override fun loadMore() {   }
    override fun refreData() {  }
    override fun onError(throwable: Throwable) {    }
    override fun getTitleStr() = "商砼日报"

    private var head = arrayOf("商砼原料", "水泥", "粉煤灰", "矿粉", "碱水剂", "膨胀剂")
    private var head2 = arrayOf("商砼产销", "产量", "销量", "销售额")
    // Index 0 is always the header row, so the submit loops start matching at index 1.
    private var data: MutableList<TableBean> = mutableListOf() //请求到的材料名，首项为表头

    override fun initPresenter(): ShangtongDailyActivityPresenter {
        return ShangtongDailyActivityPresenter()
    }

    // Builds the fixed four-row production and sales table. Row 0 is the header, and rows 1 to 3
    // hold output, sales volume and sales amount. Submit reads `et_1` from rows 1, 2 and 3 by
    // position.
    override fun init(state: Bundle?) {
        var list2: MutableList<TableBean> = mutableListOf()

        for (i in 0..3) {
            var tableBean = TableBean()
            tableBean.str1 = head2[i]
            if (i == 0) {
                tableBean.str2 = "吨数/元"
            }
            list2.add(tableBean)
        }

        tl_chan.setDataAndSpan("产销", list2, 2)

        tv_submit.setOnClickListener {


            var data2: MutableList<WriteShangtongBean> = mutableListOf()
            var value = tl_gou.valueList

            // Each purchase row is matched to a material by its trimmed label, and the first match
            // wins. Rows whose label matches no material, such as the header, add nothing to the
            // list. One empty field on any matched row stops the whole submit before any request
            // is sent.
            for (ele in value) {
                var data1: WriteShangtongBean = WriteShangtongBean()
                for (i in 1 until this.data.size) {
                    if (this.data[i].str1 == ele.findViewById<TextView>(com.pelterio.ksgj.R.id.tv_head).text.toString().trim()) {
                        data1.materialId = this.data[i].materialId
                        data1.materialName = ele.findViewById<TextView>(com.pelterio.ksgj.R.id.tv_head).text.toString().trim()
                        data1.passWeighing = ele.findViewById<TextView>(com.pelterio.ksgj.R.id.et_1).text.toString().trim()
                        data1.price = ele.findViewById<TextView>(com.pelterio.ksgj.R.id.et_2).text.toString().trim()
                        if (data1.price.isEmpty()) {
                            RxToast.showToast("报表项填写不完整")
                            return@setOnClickListener
                        }
                        if (data1.passWeighing.isEmpty()) {
                            RxToast.showToast("报表项填写不完整")
                            return@setOnClickListener
                        }
                        data1.busiType = "1"
                        // The report date is the selected start time with dots changed to dashes,
                        // so "a.b.c" becomes "a-b-c".
                        data1.dayTime = tsl.getStartTime().replace(".", "-")
                        data2.add(data1)
                        break
                    }
                }
            }

            var data3: MutableList<WriteShangtongBean> = mutableListOf()
            var value2 = tl_xiao.valueList
            // Works the same way as the purchase loop, but checks only the tonnage field.
            for (ele in value2) {  //遍历所有表项
                var data1: WriteShangtongBean = WriteShangtongBean()
                for (i in 1 until this.data.size) {
                    if (this.data[i].str1 == ele.findViewById<TextView>(com.pelterio.ksgj.R.id.tv_head).text.toString().trim()) {
                        data1.materialId = this.data[i].materialId
                        data1.materialName = ele.findViewById<TextView>(com.pelterio.ksgj.R.id.tv_head).text.toString().trim()
                        data1.passWeighing = ele.findViewById<TextView>(com.pelterio.ksgj.R.id.et_1).text.toString().trim()
                        if (data1.passWeighing.isEmpty()) {
                            RxToast.showToast("报表项填写不完整")
                            return@setOnClickListener
                        }
                        data1.busiType = "1"
                        data1.dayTime = tsl.getStartTime().replace(".", "-")
                        data3.add(data1)
                        break
                    }
                }

            }

            var value3 = tl_chan.valueList
            // `or` evaluates all three checks. If any of output (row 1), sales volume (row 2) or
            // sales amount (row 3) is blank, the submit is rejected.
            if (value3[2].findViewById<TextView>(com.pelterio.ksgj.R.id.et_1).text.toString().trim().isEmpty() or value3[3].findViewById<TextView>(com.pelterio.ksgj.R.id.et_1).text.toString().trim().isEmpty() or value3[1].findViewById<TextView>(com.pelterio.ksgj.R.id.et_1).text.toString().trim().isEmpty()) {
                RxToast.showToast("报表项填写不完整")
                return@setOnClickListener
            }




            // These four requests go out only after every check has passed. Consumption is sent
            // first, then purchase, then sales volume and amount, then output.
            mPresenter.xiaohao(data3)
            mPresenter.goujin(data2)

            mPresenter.xiaoliang(value3[2].findViewById<TextView>(com.pelterio.ksgj.R.id.et_1).text.toString().trim(), value3[3].findViewById<TextView>(com.pelterio.ksgj.R.id.et_1).text.toString().trim(), tsl.getStartTime().replace(".", "-"), "1")
            mPresenter.chanliang(value3[1].findViewById<TextView>(com.pelterio.ksgj.R.id.et_1).text.toString().trim(), tsl.getStartTime().replace(".", "-"), "1")
        }
        // Until `setConcrete` fills `data`, no rows match on submit, so the purchase and
        // consumption lists would go out empty.
        mPresenter.getConcrete()
    }

    // Shows a success toast and closes the screen.
    public fun setSuccess() {
        RxToast.showToast("提交成功")
        finish()
    }


}
