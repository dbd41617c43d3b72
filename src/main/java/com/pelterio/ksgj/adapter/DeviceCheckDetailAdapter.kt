/*
 * Binds check items whose yes/no state only the assigned user may change. When item.user_id
 * matches the saved user_id, taps on tv_yes or tv_no flip the pair's selection and pass the row
 * position with "1" or "2" to the activity's setStatus; otherwise taps do nothing. Selection is
 * then redrawn from item.status.
 */
package com.pelterio.ksgj.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vondear.rxtool.RxSPTool
import com.pelterio.ksgj.R
import com.pelterio.ksgj.activity.DeviceDayCheckDetailActivity
import com.pelterio.ksgj.bean.CheckDetailListBean

class DeviceCheckDetailAdapter(layoutResId: Int, data: List<CheckDetailListBean>,var deviceDayCheckDetailActivity: DeviceDayCheckDetailActivity) : BaseQuickAdapter<CheckDetailListBean, BaseViewHolder>(layoutResId, data) {


    override fun convert(helper: BaseViewHolder?, item: CheckDetailListBean?) {

        helper!!.addOnClickListener(R.id.tv_yes)
        helper.addOnClickListener(R.id.tv_no)
        val tvYes = helper.getView<TextView>(R.id.tv_yes)
        val tvNo = helper.getView<TextView>(R.id.tv_no)
        // The comparison uses item.user_id.toString(), so a numeric id 12 matches a stored "12".
        var userId = RxSPTool.getString(mContext, "user_id");
        //判断登陆者的user_id和巡检而分派的user_id
        if (item!!.user_id.toString().equals(userId)) {
            //可以操作
            tvYes.setOnClickListener {
                tvYes.isSelected = true
                tvNo.isSelected = false
                // getAdapterPosition is read at click time, not bind time, so the reported index
                // follows rows that have moved.
                deviceDayCheckDetailActivity.setStatus(helper.getAdapterPosition(), "1")
            }
            tvNo.setOnClickListener {
                tvYes.isSelected = false
                tvNo.isSelected = true
                deviceDayCheckDetailActivity.setStatus(helper.getAdapterPosition(), "2")
            }
        } else {
            //不可以操作
            tvYes.setOnClickListener { }
            // Empty listeners overwrite any set while this holder showed an editable row.
            tvNo.setOnClickListener { }
        }
        helper.setText(R.id.inspect_task, item.inspect_task)
        // Status 1 selects yes, 2 selects no and 0 clears both; other values leave the previous
        // selection.
        if (item.status == 0) {
            tvYes.isSelected = false
            tvNo.isSelected = false
        } else if (item.status == 1) {
            tvYes.isSelected = true
            tvNo.isSelected = false
        } else if (item.status == 2) {
            tvYes.isSelected = false
            tvNo.isSelected = true
        }

    }
}
