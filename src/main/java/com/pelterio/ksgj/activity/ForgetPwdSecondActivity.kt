/*
 * Verifies an SMS code for a phone number and then opens SetPwdActivity. The phone and type come
 * from the launching intent. A code is requested as soon as the screen opens, and a countdown runs
 * on a text view. A completed code entry goes to the presenter, and its answer arrives in
 * setCheckCode, which either moves on or shows a toast.
 */
package com.pelterio.ksgj.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jkb.vcedittext.VerificationAction
import com.jkb.vcedittext.VerificationCodeEditText
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.view.RxToast
import com.pelterio.ksgj.R
import com.pelterio.ksgj.base.BaseMvpActivity
import com.pelterio.ksgj.contract.ForgetPwdSecondActivityContract
import com.pelterio.ksgj.presenter.ForgetPwdSecondActivityPresenter
import com.pelterio.ksgj.util.MyUtilJava

class ForgetPwdSecondActivity: BaseMvpActivity<ForgetPwdSecondActivityPresenter>(),
    ForgetPwdSecondActivityContract.View {
    private var phone:String = ""
    private var type:String = ""
    override fun initPresenter(): ForgetPwdSecondActivityPresenter {
        return ForgetPwdSecondActivityPresenter()
    }

    override fun loadMore() {
    }

    override fun refreData() {
    }

    override fun init(savedInstanceState: Bundle?) {
       // Both extras must be present, because each `!!` throws if the bundle or the key is
       // missing.
       phone = intent.extras!!.getString("phone")!!
        type = intent.extras!!.getString("type")!!
       var verificationCodeEditText = findViewById<VerificationCodeEditText>(R.id.verCode_black)
        verificationCodeEditText.setOnVerificationCodeChangedListener(object:
            VerificationAction.OnVerificationCodeChangedListener {
            override fun onVerCodeChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun onInputCompleted(s: CharSequence) {
                // The result of this check comes back asynchronously through setCheckCode.
                mPresenter!!.checkCode(s.toString(),phone)
            }

        })
        var num_text = findViewById<TextView>(R.id.tv_num)
        num_text.text = "+86  ${phone}"
        var cutdowm_tv = findViewById<TextView>(R.id.cutdown_tv)
        cutdowm_tv.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                // A resend happens only while the view's text equals this label, the same string
                // passed to countDown. Taps that find any other text do nothing.
                if ("重新获取" == cutdowm_tv.text.toString()){
                    MyUtilJava.countDown(cutdowm_tv, 60000L, 1000L, "重新获取")
                    mPresenter!!.getCode(phone)
                }
            }
        })
        findViewById<ImageView>(R.id.iv_back).setOnClickListener (object: View.OnClickListener{
            override fun onClick(p0: View?) {
                finish()
            }

        })
        // The first request and its 60000 ms countdown, in 1000 ms steps, start together when the
        // screen opens.
        mPresenter!!.getCode(phone)
        MyUtilJava.countDown(cutdowm_tv, 60000L, 1000L, "重新获取")
    }

    override fun getLayout(): Int {
return R.layout.activity_forgetpwd_second
    }

    override fun getTitleStr(): String {
     return ""
    }

    override fun onError(throwable: Throwable) {
    }

    override fun setCheckCode(value: String?) {
        // The match includes the quote characters, so only the exact text "1" wrapped in quotes
        // counts as success.
        if ("\"1\"" == value){
            val bundle = Bundle()
            bundle.putString("phone", phone)
            bundle.putString("type", type)
            RxActivityTool.skipActivity(this!!, SetPwdActivity::class.java, bundle)
        }else{
            RxToast.info("验证码输入错误")
        }
    }

}
