/*
 * Screen for entering the month-end stocktake production figure. The submit button checks that the
 * trimmed product field is not blank, and then passes that value and the date from tsl to the
 * presenter's send. setSuccess shows a toast and closes the screen. The paging, refresh and error
 * callbacks do nothing.
 */
package com.pelterio.ksgj.activity

import android.os.Bundle
import com.vondear.rxtool.view.RxToast
import com.pelterio.ksgj.R
import com.pelterio.ksgj.base.BaseMvpActivity
import com.pelterio.ksgj.contract.MonthEndDailyActivityContract
import com.pelterio.ksgj.presenter.MonthEndDailyActivityPresenter
import kotlinx.android.synthetic.main.activity_daily_monthend.*

/**
 * 月末盘点产量录入
 */
class MonthEndDailyActivity : BaseMvpActivity<MonthEndDailyActivityPresenter>(), MonthEndDailyActivityContract.View {

    override fun initPresenter(): MonthEndDailyActivityPresenter {
        return MonthEndDailyActivityPresenter()
    }

    override fun init(savedInstanceState: Bundle?) {

        tv_submit.setOnClickListener      {
            if (et_product.text.toString().trim().isEmpty()){
                RxToast.showToast("请填写月末盘点产量")
            }else{
                // Each dot in tsl's start time is turned into a dash before sending, so the
                // request gets a dash-separated date.
                mPresenter!!.send(et_product.text.toString().trim(),tsl.startTime.replace(".","-"))
            }
        }

    }

    fun setSuccess(){
        RxToast.showToast("提交成功")
        finish()
    }

    override fun getLayout(): Int {
        return R.layout.activity_daily_monthend
    }

    override fun getTitleStr(): String {
        return "月末盘点产量"
    }

    override fun loadMore() {
    }

    override fun refreData() {
    }

    override fun onError(throwable: Throwable) {
    }


}
