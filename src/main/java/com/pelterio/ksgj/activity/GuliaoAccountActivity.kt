/*
 * Shows a daily report screen built from three lists of stop records plus two product tables and
 * open/close time labels, all filled by presenter callbacks. init binds each list to its own
 * adapter, requests data for the time selector's start time, and requests again whenever that time
 * changes. The presenter answers through the set* callbacks, which refill the lists in place and
 * notify their adapters. Tapping an item's edit icon opens a dialog whose submit sends a modify
 * request; setModify then re-requests the same date so the edited row is shown.
 */
package com.pelterio.ksgj.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vondear.rxtool.view.RxToast
import com.pelterio.ksgj.R
import com.pelterio.ksgj.adapter.DailyShowStopAdapter
import com.pelterio.ksgj.base.BaseDialog
import com.pelterio.ksgj.base.BaseMvpActivity
import com.pelterio.ksgj.bean.GuliaoAccountBean
import com.pelterio.ksgj.bean.GuliaoAccountNewBean
import com.pelterio.ksgj.bean.TableBean
import com.pelterio.ksgj.contract.GuliaoAccountActivityContract
import com.pelterio.ksgj.presenter.GuliaoAccountActivityPresenter
import com.pelterio.ksgj.widget.view.TableNoTitleLayout
import com.pelterio.ksgj.widget.view.TimeSelectLayout
import kotlinx.android.synthetic.main.activity_guliao_account.*

class GuliaoAccountActivity : BaseMvpActivity<GuliaoAccountActivityPresenter>(), GuliaoAccountActivityContract.View {

    override fun initPresenter(): GuliaoAccountActivityPresenter = GuliaoAccountActivityPresenter()
    override fun getLayout(): Int = R.layout.activity_guliao_account

    override fun getTitleStr(): String = "骨料台账"

    // Built once in init and each holds a reference to one list below, so a refresh only needs
    // clear, addAll and notifyDataSetChanged.
    private var zhujiStopAdapter: DailyShowStopAdapter? = null
    private  var zhishaStopAdapter: DailyShowStopAdapter? = null
    private   var zhishaStopAdapterOne: DailyShowStopAdapter? = null
    // These lists are val and are passed to the adapters by reference, so they are only mutated
    // and never replaced.
    private val zhujiStop = ArrayList<GuliaoAccountNewBean.StonDetailsBean>()
    private val zhishaStop = ArrayList<GuliaoAccountNewBean.StonDetailsBean>()
    private val zhishaStopOne = ArrayList<GuliaoAccountNewBean.StonDetailsBean>()

    @SuppressLint("SetTextI18n")
    override fun init(savedInstanceState: Bundle?) {
        time_select_lv.setType(0)
        var tvZiran = findViewById<TextView>(R.id.tv_ziran)
        tvZiran.setSelected(true)
        //主机停机
        if (zhujiStopAdapter == null) {
            zhujiStopAdapter = DailyShowStopAdapter(R.layout.item_daily_stop_show, zhujiStop)
            rv_stop.adapter = zhujiStopAdapter
            rv_stop.layoutManager = LinearLayoutManager(this)
            rv_stop.setHasFixedSize(true)
            rv_stop.isNestedScrollingEnabled = false
            // position indexes the same list the adapter shows, so zhujiStop.get(position) is the
            // tapped row; the "0" code is passed unchanged through the dialog to modify.
            zhujiStopAdapter!!.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener{
                override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                    if(view!!.id == R.id.iv_edit){
                        showEditDialog(zhujiStop.get(position),"0")
                    }
                }
            })
        }
        //制砂机火电停机一
        if (zhishaStopAdapter == null) {
            zhishaStopAdapter = DailyShowStopAdapter(R.layout.item_daily_stop_show, zhishaStop)
            rv_stop_zhisha.adapter = zhishaStopAdapter
            rv_stop_zhisha.layoutManager = LinearLayoutManager(this)
            rv_stop_zhisha.setHasFixedSize(true)
            rv_stop_zhisha.isNestedScrollingEnabled = false
            // Same wiring as the first list, but rows come from zhishaStop and carry code "2".
            zhishaStopAdapter!!.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener{
                override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                    if(view!!.id == R.id.iv_edit){
                        showEditDialog(zhishaStop.get(position),"2")
                    }
                }
            })
        }
        //制砂机火电停机二
        if (zhishaStopAdapterOne == null) {
            zhishaStopAdapterOne = DailyShowStopAdapter(R.layout.item_daily_stop_show, zhishaStopOne)
            rv_stop_zhishaone.adapter = zhishaStopAdapterOne
            rv_stop_zhishaone.layoutManager = LinearLayoutManager(this)
            rv_stop_zhishaone.setHasFixedSize(true)
            rv_stop_zhishaone.isNestedScrollingEnabled = false
            // Same wiring again, for zhishaStopOne with code "1".
            zhishaStopAdapterOne!!.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener{
                override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                    if(view!!.id == R.id.iv_edit){
                        showEditDialog(zhishaStopOne.get(position),"1")
                    }
                }
            })
        }

        // The first fetch uses the selector's current start time; results come back through the
        // set* callbacks, which need the adapters created above.
        mPresenter!!.getDataNew(time_select_lv.startTime)

        // Only startTime is forwarded, so a change to endTime alone refetches the same start date.
        time_select_lv.setOnTimeChangeListener(object : TimeSelectLayout.OnTimeChangeListener{
            override fun onTimeChange(startTime: String?, endTime: String?) {
                mPresenter!!.getDataNew(startTime)
            }
        })

    }
    @SuppressLint("SetTextI18n")
    private fun showEditDialog(mainOffBean: GuliaoAccountNewBean.StonDetailsBean, status: String) {
        var dialog = BaseDialog(this)
        var dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_modify_reason, null)
        var tvTime = dialogView.findViewById<TextView>(R.id.tv_time)
        var tvLong = dialogView.findViewById<TextView>(R.id.tv_long)
        var tvSubmit = dialogView.findViewById<TextView>(com.pelterio.ksgj4.R.id.tv_submit)
        var etReason = dialogView.findViewById<EditText>(R.id.et_reason)
        tvTime.text = mainOffBean.openCloseTime
        tvLong.text = mainOffBean.time
        tvSubmit.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The time sent is read from the selector at submit time, not when the dialog
                // opened; an empty or whitespace-only reason is sent as an empty string.
                mPresenter!!.modify(mainOffBean.openCloseTime,time_select_lv.startTime,etReason.text.toString().trim(),status)
                // The dialog closes as soon as the request is sent, whatever its result.
                dialog.dismiss()
            }
        })
        dialog.setFullScreen()
        dialog.setContentView(dialogView)
        dialog.show()
    }

    // Contract callbacks that this screen leaves empty.
    override fun setData(value: GuliaoAccountBean?) {

    }

    override fun refreData() {
    }

    override fun loadMore() {
    }

    override fun onError(throwable: Throwable) {
    }

    @SuppressLint("SetTextI18n")
    override fun setZjProduct(value: GuliaoAccountNewBean?) {
        // Builds a one-row table from the top-level material_name and pro_num; a null value throws
        // at value!!.
        var listTable = ArrayList<TableBean>()
        var bean = TableBean()
       bean.str1 = value!!.material_name
        bean.str2 = value!!.pro_num.toString()
        listTable.add(bean)
        tntl_zhuji.setDataAndSpan(listTable)
    }


    @SuppressLint("SetTextI18n")
    override fun setZsProduct(value: GuliaoAccountNewBean?) {
        var listTable = ArrayList<TableBean>()
        // One table row per stones entry, so an empty stones list gives an empty table.
        for (item in value!!.stones){
            var bean = TableBean()
            bean.str1 = item.material_name
            bean.str2 = item.pro_num.toString()
            listTable.add(bean)
        }
        tntl_zhisha.setDataAndSpan(listTable)
    }

    override fun setModify() {
        // Refetches the currently selected date so the list shows the edited reason, then shows a
        // toast.
        mPresenter!!.getDataNew(time_select_lv.startTime)
        RxToast.showToast("修改成功")

    }

    override fun setZjTime(value: GuliaoAccountNewBean?) {
        // Only openDetails[0] is shown; with no entries both labels get fixed placeholder text,
        // and the length reads as 0 followed by the hour unit.
        if (value!!.openDetails.size ==0){
            tv_main_time.text = "暂无开关机时间"
            tv_main_leng.text = "0小时"
        }else{
            tv_main_time.text = value.openDetails[0].openCloseTime
            // time is a String, so a value of "3.5" is shown as 3.5 directly followed by the hour
            // unit.
            tv_main_leng.text = value.openDetails[0].time+"小时"
        }
        // Cleared and refilled in place because zhujiStopAdapter holds this exact list; the !!
        // means this callback must not run before init.
        zhujiStop.clear()
        zhujiStop.addAll(value.stonDetails)
        zhujiStopAdapter!!.notifyDataSetChanged()
    }

    // Same steps as setZjTime, but it writes the tv_finish_*_one labels and refills zhishaStopOne.
    override fun setZsTimeOne(value: GuliaoAccountNewBean?) {
        if (value!!.openDetails.size ==0){
            tv_finish_time_one.text = "暂无开关机时间"
            tv_finish_leng_one.text = "0小时"
        }else{
            tv_finish_time_one.text = value.openDetails[0].openCloseTime
            tv_finish_leng_one.text = value.openDetails[0].time+"小时"
        }
        zhishaStopOne.clear()
        zhishaStopOne.addAll(value.stonDetails)
        zhishaStopAdapterOne!!.notifyDataSetChanged()
    }

    // Same steps again, writing the tv_finish_* labels and refilling zhishaStop.
    override fun setZsTime(value: GuliaoAccountNewBean?) {
        if (value!!.openDetails.size ==0){
            tv_finish_time.text = "暂无开关机时间"
            tv_finish_leng.text = "0小时"
        }else{
            tv_finish_time.text = value.openDetails[0].openCloseTime
            tv_finish_leng.text = value.openDetails[0].time+"小时"
        }
        zhishaStop.clear()
        zhishaStop.addAll(value.stonDetails)
        zhishaStopAdapter!!.notifyDataSetChanged()
    }

}
