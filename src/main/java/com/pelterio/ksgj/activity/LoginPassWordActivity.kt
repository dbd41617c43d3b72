/*
 * Runs the password step of login for a phone number passed in the intent. A click checks for a
 * non-blank password and hands phone and password to the presenter. The presenter answers through
 * setLoginBean, which stores the user's fields in shared preferences and sets the global token. It
 * then resets the Retrofit manager, asks the presenter to send the device token, and moves to
 * MainActivity while finishing this screen. A forgot-password link opens ForgetPwdActivity.
 */
package com.pelterio.ksgj.activity

import android.os.Bundle
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxSPTool
import com.vondear.rxtool.view.RxToast
import com.pelterio.ksgj.R
import com.pelterio.ksgj.base.AppConstant
import com.pelterio.ksgj.base.BaseMvpActivity
import com.pelterio.ksgj.bean.LoginBean
import com.pelterio.ksgj.contract.LoginPasswrodContract
import com.pelterio.ksgj.net.RetrofitManager
import com.pelterio.ksgj.presenter.LoginPasswordActivityPresenter
import kotlinx.android.synthetic.main.activity_login_pass_word.*

class LoginPassWordActivity : BaseMvpActivity<LoginPasswordActivityPresenter>(), LoginPasswrodContract.View {
    override fun loadMore() {
    }

    override fun refreData() {
    }

    override fun onError(throwable: Throwable?) {
    }

    override fun initPresenter(): LoginPasswordActivityPresenter? {
        return LoginPasswordActivityPresenter()
    }

    override fun getLayout(): Int {
        return R.layout.activity_login_pass_word
    }


    override fun getTitleStr(): String {
        return ""
    }

    override fun init(savedInstanceState: Bundle?) {
        // Read once at init; if the extra is missing, a click with a password does nothing, with
        // no toast.
        val phone = intent.getStringExtra("phone")
        tv_login.setOnClickListener {
            // Trimming first means input such as "   " counts as empty and shows the prompt.
            if (et_pwd.text.toString().trim() == "") {
                RxToast.showToast("请输入密码")
                return@setOnClickListener
            }
            if (phone != null) {
                // The trimmed text is sent, so leading and trailing spaces never reach the server
                // as part of the password.
                mPresenter!!.login(phone, et_pwd.text.toString().trim())
            }
        }
        tv_forget.setOnClickListener { RxActivityTool.skipActivity(this, ForgetPwdActivity::class.java) }
    }

    // Callback from the presenter on success; loginVo!! throws if the result is null, before any
    // field is stored.
    override fun setLoginBean(loginVo: LoginBean?) {
        hideLoading()
        RxSPTool.putString(this, "token", loginVo!!.user_token)
        RxSPTool.putString(this, "user_phone", loginVo.user_phone)
        RxSPTool.putString(this, "user_icon", loginVo.user_icon)
        RxSPTool.putString(this, "factory", loginVo.factory)
        RxSPTool.putString(this, "user_name", loginVo.user_name)
        RxSPTool.putString(this, "factory_name", loginVo.factory_name)
        RxSPTool.putString(this, "purpose", loginVo.purpose)
        // Concatenating with "" turns user_id into a string whatever its numeric type.
        RxSPTool.putString(this, "user_id", "" + loginVo.user_id)
        RxSPTool.putString(this, "register_company_name", loginVo.register_company_name)
        RxSPTool.putString(this, "user_icon", loginVo.user_icon)
        RxSPTool.putString(this, "role_name", loginVo.role_name)
        // The token is assigned before reset(), so the reset manager and the setDeviceToken call
        // that follows both run after the new token is in place.
        AppConstant.Token = loginVo.user_token
        RetrofitManager.getRetrofitManager().reset()
        mPresenter!!.setDeviceToken()
        // This screen is finished, so Back from MainActivity does not return to the password step.
        RxActivityTool.skipActivityAndFinish(this, MainActivity::class.java)
    }
}
