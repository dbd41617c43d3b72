/*
 * Binds open/close records of a daily production record, and the constructor's type selects the
 * variant. Type 0 shows the hourly output and power fields, while any other value hides them;
 * types 0, 1 and 2 each set a different title text. The tv_shop view is shown only when closeNum
 * is not "0". Its clicks are reported through the adapter's child-click listener.
 */
package com.pelterio.ksgj.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelterio.ksgj.R
import com.pelterio.ksgj.bean.ProductDailyRecordZhujiOCBean

class ProductDailyRecordOCAdapter(layoutResId: Int, data: MutableList<ProductDailyRecordZhujiOCBean.ListBean>?,
                                  var type: Int,

) :
    BaseQuickAdapter<ProductDailyRecordZhujiOCBean.ListBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder?, item: ProductDailyRecordZhujiOCBean.ListBean?) {
        if (type == 0) {
            helper!!.setText(R.id.tv_product_ava,"平均时产/吨："+item!!.mainProNumOneHour)
            helper.setText(R.id.tv_power,"耗电量/度："+item.totalEle)
            helper.setText(R.id.tv_power_avg,"吨耗电/度："+item.tonEle)
        } else {

            helper!!.setGone(R.id.tv_product_ava,false)
            helper.setGone(R.id.tv_power,false)
            helper.setGone(R.id.tv_power_avg,false)
        }
        helper.setText(R.id.tv_oc,"开停机时间："+item!!.openCloseTime)
        helper.setText(R.id.tv_run_time,"运行时长/时："+item.totalHour)
        helper.setText(R.id.tv_stop_num,"停机次数："+item.closeNum)
        helper.addOnClickListener(R.id.tv_shop)

        // closeNum is compared as a string, so only the exact text "0" hides the view; "00" or an
        // empty string shows it.
        if (item.closeNum=="0"){
            helper.setGone(R.id.tv_shop,false)

        }else{
            helper.setGone(R.id.tv_shop,true)
        }

        when (type) {
            0 -> {
                helper.setText(com.pelterio.ksgj4.R.id.tv_title,"开停机信息")
            }
            1 -> {
                helper.setText(com.pelterio.ksgj4.R.id.tv_title,"一号制砂楼开停机信息")
            }
            2 -> {
                helper.setText(com.pelterio.ksgj4.R.id.tv_title,"二号制砂楼开停机信息")
            }
        }

    }

}
