/*
 * Second login step: it shows the phone number, asks for an SMS code on open, checks the typed
 * code through the presenter, and on success logs in and saves the session. The flow runs from
 * init (presenter getCode plus a 60-second resend countdown) to the code view's completion
 * callback, which calls check. Then setCheckCode calls login, and setLogin stores the token and
 * profile before jumping to MainActivity. The password-login link hands the phone number to
 * LoginPassWordActivity instead.
 */
package com.pelterio.ksgj.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxSPTool
import com.vondear.rxtool.view.RxToast
import com.pelterio.ksgj.base.AppConstant
import com.pelterio.ksgj.base.BaseMvpActivity
import com.pelterio.ksgj.bean.LoginBean
import com.pelterio.ksgj.contract.VerificationContract
import com.pelterio.ksgj.net.RetrofitManager
import com.pelterio.ksgj.presenter.VerificationPresenter
import com.pelterio.ksgj.widget.edit.VerifyCodeView
import com.pelterio.ksgj4.R
import kotlinx.android.synthetic.main.activity_verification.*

class VerificationActivity : BaseMvpActivity<VerificationPresenter>(), VerificationContract.View, View.OnClickListener {


    // Phone number passed in by the previous screen and reused for every presenter call here.
    var phone: String = ""

    override fun onError(throwable: Throwable) {

    }

    override fun refreData() {

    }

    override fun loadMore() {

    }

    // Receives the presenter's check result as raw text. Only the exact three-character value "1",
    // double quotes included, counts as a match and triggers login with the same phone.
    override fun setCheckCode(value: String?) {
        if ("\"1\"" == (value)) {
            mPresenter.login(phone)
        } else {
            RxToast.info("验证码输入错误")
        }
    }

    // The token is published to AppConstant and the Retrofit manager reset before setDeviceToken
    // runs, so that request is issued after the new token is set. Profile fields go to shared
    // preferences, where WebViewForOfficeActivity later reads "factory".
    override fun setLogin(loginVo: LoginBean) {
        AppConstant.Token = loginVo.user_token
        RetrofitManager.getRetrofitManager().reset()
        RxSPTool.putString(this, "token", loginVo.user_token)
        RxSPTool.putString(this, "user_phone", loginVo.user_phone)
        RxSPTool.putString(this, "user_icon", loginVo.user_icon)
        RxSPTool.putString(this, "factory", loginVo.factory)
        RxSPTool.putString(this, "user_name", loginVo.user_name)
        RxSPTool.putString(this, "factory_name", loginVo.factory_name)
        RxSPTool.putString(this, "purpose", loginVo.purpose)
        RxSPTool.putString(this, "register_company_name", loginVo.register_company_name)
        RxSPTool.putString(this, "user_icon", loginVo.user_icon)
        RxSPTool.putString(this, "user_id", loginVo.user_id.toString() + "")
        RxSPTool.putString(this, "role_name", loginVo.role_name)
        mPresenter.setDeviceToken()
        // Opens MainActivity and finishes the other activities, so Back cannot return to the login
        // screens.
        RxActivityTool.skipActivityAndFinishAll(this@VerificationActivity, MainActivity::class.java)
    }

    override fun getLayout(): Int {
        return com.pelterio.ksgj.R.layout.activity_verification
    }

    override fun initPresenter(): VerificationPresenter {
        return VerificationPresenter()
    }

    override fun init(savedInstanceState: Bundle?) {
        // A missing extra becomes the text "null" through toString().
        phone = intent.getStringExtra("phone").toString()
        tvGetCode.setOnClickListener(this)
        tvPasswordLogin.setOnClickListener(this)
        iv_back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })

        getCode()

        tv_user_phone.setText(phone)
        mPresenter.getCode(phone.trim())
        // Once every digit is entered, this shows loading and sends the phone and trimmed code to
        // the presenter. The answer comes back in setCheckCode.
        verify_code_view.setInputCompleteListener(object : VerifyCodeView.InputCompleteListener {
            override fun inputComplete() {
                showLoading()
                mPresenter.check(phone, verify_code_view.editContent.toString().trim())
            }

            override fun invalidContent() {
            }
        })
    }

    private var timer: CountDownTimer? = null

    fun getCode() {
        tvGetCode.setEnabled(false)
        // The total is 60100 ms so the first tick, which arrives a little under the total, still
        // reads 60 after integer division (60090 / 1000 = 60). The button stays disabled until
        // onFinish.
        timer = object : CountDownTimer(60100, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                tvGetCode.setText(String.format("重新发送(%d)", millisUntilFinished / 1000))
            }

            override fun onFinish() {
                tvGetCode.setEnabled(true)
                tvGetCode.setText("获取验证码")
            }
        }
        timer?.start()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvGetCode -> {
                // Resend asks for a fresh code and restarts the countdown, which disables the
                // button again.
                mPresenter.getCode(phone.trim())
                getCode()
            }
            R.id.tvPasswordLogin -> {
                var bundle = Bundle()
                bundle.putString("phone", phone)
                RxActivityTool.skipActivityAndFinishAll(
                    this,
                    LoginPassWordActivity::class.java,
                    bundle
                )
            }
        }
    }

    override fun getTitleStr(): String? {
        return ""
    }

}
