/*
 * Screen for entering an "other income" total and submitting it together with the start date
 * picked in tsl. A click on tv_submit checks the amount, then passes it and the date to the
 * presenter's send. setSuccess shows a confirmation toast and closes the screen.
 */
package com.pelterio.ksgj.activity

import android.os.Bundle
import android.view.View

import com.vondear.rxtool.view.RxToast
import com.pelterio.ksgj.R
import com.pelterio.ksgj.base.BaseMvpActivity
import com.pelterio.ksgj.contract.OtherIncomeDailyActivityContract
import com.pelterio.ksgj.presenter.OtherIncomeDailyActivityPresenter
import kotlinx.android.synthetic.main.activity_daily_otherincome.*

class OtherIncomeDailyActivity: BaseMvpActivity<OtherIncomeDailyActivityPresenter>(), OtherIncomeDailyActivityContract.View {



    override fun refreData() {

    }

    override fun loadMore() {

    }

    override fun onError(throwable: Throwable) {

    }

    override fun initPresenter(): OtherIncomeDailyActivityPresenter {
        return OtherIncomeDailyActivityPresenter()
    }

    fun setSuccess() {
        RxToast.showToast("提交成功")
        finish()
    }

    override fun getLayout() = R.layout.activity_daily_otherincome

    override fun getTitleStr() = "其它收入日报"

    override fun init(savedInstanceState: Bundle?) {

        tv_submit.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                // Text that is empty or only whitespace stops here, so the presenter never
                // receives a blank amount.
                if (et_income.text.toString().trim().length==0){
                    RxToast.showToast("请填写其它收入总额")
                    return
                }
                // Every '.' in tsl.startTime becomes '-' before sending. The `!!` throws if
                // mPresenter is null.
                mPresenter!!.send(
                    et_income.text.toString().trim(),tsl.startTime.replace(".","-"))
            }
        })

    }

}
