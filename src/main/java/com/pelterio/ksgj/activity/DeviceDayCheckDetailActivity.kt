/*
 * Shows the daily check items for one device and day, and lets only the user the check belongs to
 * submit them. `init` reads everything from the intent extras, binds the adapter to the shared
 * `data` list and asks the presenter for the items. The presenter answers through `setData`, which
 * refills that same list. `setStatus` writes a row's status into it. Submit stamps each item and
 * sends the list through `Add` or `Update`, and `setSuccess` then toasts and closes the screen.
 */
package com.pelterio.ksgj.activity

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.vondear.rxtool.RxSPTool
import com.vondear.rxtool.view.RxToast
import com.pelterio.ksgj.R
import com.pelterio.ksgj.adapter.DeviceCheckDetailAdapter
import com.pelterio.ksgj.base.BaseMvpActivity
import com.pelterio.ksgj.bean.CheckDetailBean
import com.pelterio.ksgj.bean.CheckDetailListBean
import com.pelterio.ksgj.contract.DeviceDayCheckDetailActivityContract
import com.pelterio.ksgj.presenter.DeviceDayCheckDetailActivityPresenter

import kotlinx.android.synthetic.main.activity_device_daycheck_detail.*

class DeviceDayCheckDetailActivity : BaseMvpActivity<DeviceDayCheckDetailActivityPresenter>(), DeviceDayCheckDetailActivityContract.View {
    override fun initPresenter(): DeviceDayCheckDetailActivityPresenter {
        return DeviceDayCheckDetailActivityPresenter()

    }

    override fun setSuccess() {
        RxToast.showToast("提交成功")
        finish()
    }

    override fun getLayout(): Int {
        return R.layout.activity_device_daycheck_detail

    }

    override fun getTitleStr(): String {
        return "设备日检"

    }

    override fun refreData() {

    }

    override fun loadMore() {

    }

    override fun onError(throwable: Throwable) {
    }


    // The adapter holds this exact list instance, so `setData` must change it in place; assigning
    // a new list would leave the adapter showing the old one.
    private var data: MutableList<CheckDetailListBean> = mutableListOf()
    private var adpater: DeviceCheckDetailAdapter? = null
    private var inspectId: String? = null
    override fun init(savedInstanceState: Bundle?) {
        // Every extra is read with `!!`, so starting this screen without an extras bundle throws
        // here.
        inspectId = intent.extras!!.getString("inspectId")
        // Only the user the check belongs to may submit it
        if (intent.extras!!.getString("user_id") != RxSPTool.getString(this@DeviceDayCheckDetailActivity, "user_id")) {
            tv_submit.visibility = View.GONE
        }
        tv_device_name.text = "设备名称：" + intent.extras!!.getString("deviceName")
        tv_name.text = "负责人：" + intent.extras!!.getString("people")
        // The adapter is built only while `adpater` is null, so a later `init` call reuses it
        // instead of binding a second one.
        if (adpater == null) {
            adpater = DeviceCheckDetailAdapter(R.layout.item_checkmission_detail, data, this)
            rv_check.layoutManager = LinearLayoutManager(this@DeviceDayCheckDetailActivity)
            rv_check.adapter = adpater
            rv_check.setHasFixedSize(true)
            rv_check.isNestedScrollingEnabled = false
            adpater!!.setOnItemChildClickListener { _, view, _ ->
                when (view.id) {
                }
            }

        }
        // The result comes back through `setData`.
        mPresenter!!.getData(inspectId, intent.extras!!.getString("dayTime"), intent.extras!!.getString("flag"))

        tv_submit.setOnClickListener {
            // Each item gets the request's ids, day and type before sending, and
            // `inspect_project_id` and `inspect_task` are copied into their camelCase fields; a
            // null `inspectId` becomes the text "null" through `toString()`.
            for (i: CheckDetailListBean in data) {
                i.inspectId = inspectId.toString()
                // The `dayTime` and `type` extras must be non-null, or `!!` throws on submit.
                i.dayTime = intent.extras!!.getString("dayTime")!!
                i.inspectProjectId = i.inspect_project_id.toString()
                i.inspectTask = i.inspect_task
                i.type = intent.extras!!.getString("type")!!
            }
            // flag "1" means a new record, anything else updates an existing one
            if (intent.extras!!.getString("flag") == "1") {
                mPresenter!!.Add(data)
            } else {
                mPresenter!!.Update(data)
            }


        }
    }

    // `s` must parse as an Int (for example "1" gives 1, while "x" throws NumberFormatException),
    // and the position must be within `data`, so position 2 needs at least three items.
    fun setStatus(adapterPosition: Int, s: String) {
        data[adapterPosition].status = s.toInt()
    }

    // A null `value` throws. Clearing and then adding keeps the adapter's reference valid, and
    // `notifyDataSetChanged` redraws every row.
    override fun setData(value: CheckDetailBean?) {
        data.clear()
        data.addAll(value!!.list)
        adpater!!.notifyDataSetChanged()
    }
}
