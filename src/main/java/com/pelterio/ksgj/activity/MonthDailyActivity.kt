/*
 * Builds a monthly cost report form from four material categories and submits the amounts entered
 * for each. init labels the shared header row and asks the presenter for the material lists.
 * setStone receives them, keeps the bean in stones, turns each category into a name list headed by
 * tableBean, and fills one table layout per category. The submit listener reads each table's rows
 * back and matches each row by its trimmed name against the same list to recover the materialId
 * from stones. Only after all four categories pass the empty-amount check does it send them
 * through four separate presenter calls.
 */
package com.pelterio.ksgj.activity

import android.os.Bundle
import android.widget.TextView
import com.vondear.rxtool.view.RxToast
import com.pelterio.ksgj.R
import com.pelterio.ksgj.base.BaseMvpActivity
import com.pelterio.ksgj.bean.MonthDailyStoneBean
import com.pelterio.ksgj.bean.TableBean
import com.pelterio.ksgj.contract.MonthDailyActivityContract
import com.pelterio.ksgj.presenter.MonthDailyActivityPresenter
import kotlinx.android.synthetic.main.activity_daily_month.*

class MonthDailyActivity : BaseMvpActivity<MonthDailyActivityPresenter>(), MonthDailyActivityContract.View {


    override fun loadMore() {}

    override fun refreData() {}

    override fun initPresenter(): MonthDailyActivityPresenter {
        return MonthDailyActivityPresenter()
    }

    override fun init(savedInstanceState: Bundle?) {
        // These labels go on the single tableBean instance that setStone places at index 0 of all
        // four lists, so every table shows the same header.
        tableBean.str1 = "分项"
        tableBean.str2 = "支出总额"

        // The materials come back through setStone, which is what fills stones and the four name
        // lists used by the submit listener.
        mPresenter!!.getStone()

        tv_submit.setOnClickListener {



            // Row 0 of each table is the header, so table row i maps to material i-1
            var list = ArrayList<MonthDailyStoneBean.ConcreteBean>();
            // Each row is matched by its trimmed head text against names from index 1 on, which
            // skips the header. With duplicate names the break keeps the first match, and a row
            // matching no name is left out of the list.
            tl_shangtong.valueList.forEach {
                var bean =MonthDailyStoneBean.ConcreteBean();
                for(i in 1..data2.size -1){
                    if(data2[i].str1 == it.findViewById<TextView>(R.id.tv_head).text.toString().trim()){
                        bean.materialName = it.findViewById<TextView>(R.id.tv_head).text.toString().trim()
                        bean.totalMoney = it.findViewById<TextView>(R.id.et_1).text.toString().trim()
                        // An empty amount returns from the whole click listener, not just this
                        // row, so nothing from any table is sent until every matched row has a
                        // value.
                        if(bean.totalMoney.isEmpty()){
                            RxToast.showToast("报表项填写不完整")
                            return@setOnClickListener

                        }
                        bean.materialId = stones!!.concrete[i-1].materialId
                        // Each dot in the selector's start time becomes a hyphen, and the same
                        // value is stamped on every bean in all four lists.
                        bean.dayTime = tsl.startTime.replace(".","-")
                        list.add(bean)
                        break
                    }
                }

            }

            // Same steps for the sand table, whose names come from data and whose ids come from
            // stones.sand.
            var list1 = ArrayList<MonthDailyStoneBean.ConcreteBean>();
            tl_shashi.valueList.forEach {
                var bean =MonthDailyStoneBean.ConcreteBean();
                for(i in 1..data.size -1){
                    if(data[i].str1 == it.findViewById<TextView>(R.id.tv_head).text.toString().trim()){
                        bean.materialName = it.findViewById<TextView>(R.id.tv_head).text.toString().trim()
                        bean.totalMoney = it.findViewById<TextView>(R.id.et_1).text.toString().trim()
                        if(bean.totalMoney.isEmpty()){
                            RxToast.showToast("报表项填写不完整")
                            return@setOnClickListener
                        }
                        bean.materialId = stones!!.sand[i-1].materialId
                        bean.dayTime = tsl.startTime.replace(".","-")
                        list1.add(bean)
                        break
                    }
                }

            }

            // Mortar rows pair data3 with stones.mortar, and the block below pairs data4 with
            // stones.other.
            var list2 = ArrayList<MonthDailyStoneBean.ConcreteBean>();
            tl_shajiang.valueList.forEach {
                var bean =MonthDailyStoneBean.ConcreteBean();
                for(i in 1..data3.size -1){
                    if(data3[i].str1 == it.findViewById<TextView>(R.id.tv_head).text.toString().trim()){
                        bean.materialName = it.findViewById<TextView>(R.id.tv_head).text.toString().trim()
                        bean.totalMoney = it.findViewById<TextView>(R.id.et_1).text.toString().trim()
                        if(bean.totalMoney.isEmpty()){
                            RxToast.showToast("报表项填写不完整")
                            return@setOnClickListener
                        }
                        bean.materialId = stones!!.mortar[i-1].materialId
                        bean.dayTime = tsl.startTime.replace(".","-")
                        list2.add(bean)
                        break
                    }
                }

            }

            var list3 = ArrayList<MonthDailyStoneBean.ConcreteBean>();
            tl_qita.valueList.forEach {
                var bean =MonthDailyStoneBean.ConcreteBean();
                for(i in 1..data4.size -1){
                    if(data4[i].str1 == it.findViewById<TextView>(R.id.tv_head).text.toString().trim()){
                        bean.materialName = it.findViewById<TextView>(R.id.tv_head).text.toString().trim()
                        bean.totalMoney = it.findViewById<TextView>(R.id.et_1).text.toString().trim()
                        if(bean.totalMoney.isEmpty()){
                            RxToast.showToast("报表项填写不完整")
                            return@setOnClickListener
                        }

                        bean.materialId = stones!!.other[i-1].materialId
                        bean.dayTime = tsl.startTime.replace(".","-")
                        list3.add(bean)
                        break
                    }
                }

            }

            // The presenter is reached only once all four lists are built. A table with no
            // matching rows still sends an empty list.
            mPresenter!!.shangtong(list)
            mPresenter!!.shashi(list1)
            mPresenter!!.shajiang(list2)
            mPresenter!!.qita(list3)

        }


    }

    // Stays null until setStone runs. The submit listener indexes its four category lists with
    // i-1.
    var stones: MonthDailyStoneBean? = null
    // Name lists per table: data holds sand, data2 concrete, data3 mortar and data4 other. Each
    // has tableBean at index 0, so entry i lines up with entry i-1 of the matching stones list.
    val data: MutableList<TableBean> = ArrayList()
    val data2: MutableList<TableBean> = ArrayList()
    val data3: MutableList<TableBean> = ArrayList()
    val data4: MutableList<TableBean> = ArrayList()

    val tableBean =TableBean()

    // Every list is cleared before refilling, so a repeated delivery replaces the rows instead of
    // appending to them. A null value fails at the first value!! dereference.
    override fun setStone(value: MonthDailyStoneBean?) {
        stones = value
        data.clear()
        data.add(tableBean)
        for (item in value!!.sand) {
            val bean = TableBean()
            bean.str1 = item.materialName
            data.add(bean)
        }
        data2.clear()
        data2.add(tableBean)
        for (item in value.concrete) {
            val bean = TableBean()
            bean.str1 = item.materialName
            data2.add(bean)
        }
        data3.clear()
        data3.add(tableBean)
        for (item in value.mortar) {
            val bean = TableBean()
            bean.str1 = item.materialName
            data3.add(bean)
        }
        data4.clear()
        data4.add(tableBean)
        for (item in value.other) {
            val bean = TableBean()
            bean.str1 = item.materialName
            data4.add(bean)
        }

        // tl_shashi gets data (sand) and tl_shangtong gets data2 (concrete), so the table and list
        // names do not line up by number. The submit listener relies on this same pairing.
        tl_shashi.setDataAndSpan("砂石骨料", data, 2)
        tl_shangtong.setDataAndSpan("商砼", data2, 2)
        tl_shajiang.setDataAndSpan("砂浆", data3, 2)
        tl_qita.setDataAndSpan("其它", data4, 2)
    }

    override fun getLayout(): Int {
        return R.layout.activity_daily_month
    }

    override fun onError(throwable: Throwable) {

    }

    override fun getTitleStr(): String {
        return "成本月报"
    }


    // It has no override modifier, so it is not one of the View contract methods implemented here.
    // It shows a toast and then closes the activity.
    fun setSuccess() {
        RxToast.showToast("提交成功")
        finish()
    }
}
