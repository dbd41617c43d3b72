/*
 * Third step of changing the phone number: it checks a code sent to the number passed in as
 * "phone". init requests a code at once and starts a 60-second countdown on the resend label.
 * Entering the full code calls checkCode, a passing check calls modify, and setModify posts a
 * LogOutMsg on RxBus.
 */
package com.pelterio.ksgj.activity

import android.os.Bundle
import android.widget.TextView
import com.blankj.rxbus.RxBus
import com.jkb.vcedittext.VerificationAction
import com.jkb.vcedittext.VerificationCodeEditText
import com.vondear.rxtool.view.RxToast
import com.pelterio.ksgj.R
import com.pelterio.ksgj.base.BaseMvpActivity
import com.pelterio.ksgj.contract.ModifyMobileThirdActivityContract
import com.pelterio.ksgj.msg.LogOutMsg
import com.pelterio.ksgj.presenter.ModifyMobileThirdActivityPresenter
import com.pelterio.ksgj.util.MyUtilJava

class ModifyMobileThirdActivity : BaseMvpActivity<ModifyMobileThirdActivityPresenter>(), ModifyMobileThirdActivityContract.View {
    override fun initPresenter(): ModifyMobileThirdActivityPresenter {
        return ModifyMobileThirdActivityPresenter()
    }

    override fun getTitleStr(): String? {
        return "修改手机号"
    }

    override fun refreData() {

    }

    override fun onError(throwable: Throwable) {

    }

    override fun loadMore() {

    }

    override fun init(savedInstanceState: Bundle?) {
        phone = intent.extras!!.getString("phone")!!
        findViewById<VerificationCodeEditText>(R.id.verCode_black).setOnVerificationCodeChangedListener(object : VerificationAction.OnVerificationCodeChangedListener {
            override fun onVerCodeChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onInputCompleted(s: CharSequence) {
                mPresenter.checkCode(s.toString(), phone)
            }
        })
        findViewById<TextView>(R.id.tv_num).setText("+86  "+phone)
        findViewById<TextView>(R.id.cutdown_tv).setOnClickListener {
            // Resending only happens when the label shows the same text that was handed to
            // countDown as its last argument, so taps while the label shows any other text do
            // nothing.
            if ("重新获取" == findViewById<TextView>(R.id.cutdown_tv).getText().toString()) {
                MyUtilJava.countDown(findViewById<TextView>(R.id.cutdown_tv), 60000, 1000, "重新获取")
                mPresenter.getCode(phone)
            }
        }
        mPresenter.getCode(phone)
        MyUtilJava.countDown(findViewById<TextView>(R.id.cutdown_tv), 60000, 1000, "重新获取")
    }

    private var phone = ""
    private var code = ""

    override fun setCode(msg: String?) {

    }

    override fun setCheckCode(value: String?) {
        // The reply is compared with a quoted "1", quotes included, so a bare 1 counts as a wrong
        // code.
        if("\"1\"" == value){
            mPresenter.modify(phone)
        }else{
            RxToast.info("验证码输入错误")
        }
    }
    /**
     * msg is ignored; each call posts the same logout message.
     */
    override fun setModify(msg: String?) {
        RxBus.getDefault().post(LogOutMsg("请重新登录"))
    }

    override fun getLayout(): Int {
        return R.layout.activity_modifymobile_third
    }
}
