/*
 * Drives a phone-number and SMS-code sign-in screen: the user enters a number, requests a code,
 * then submits both to the presenter for checking. A successful check leads to a second presenter
 * call that logs in with the phone number alone. The result of that call is stored in AppConstant
 * and shared preferences before MainActivity opens. Links on the screen lead to password reset,
 * registration and LoginActivity, and the click throttle state is kept only in this instance.
 */
package com.pelterio.ksgj.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxKeyboardTool
import com.vondear.rxtool.RxSPTool
import com.vondear.rxtool.view.RxToast
import com.pelterio.ksgj.R
import com.pelterio.ksgj.base.AppConstant
import com.pelterio.ksgj.base.BaseMvpActivity
import com.pelterio.ksgj.bean.LoginBean
import com.pelterio.ksgj.contract.LoginCodeActivityContract
import com.pelterio.ksgj.net.RetrofitManager
import com.pelterio.ksgj.presenter.LoginCodeActivityPresenter
import com.pelterio.ksgj.util.MyUtilJava
import kotlinx.android.synthetic.main.activity_login_code.*

class LoginCodeActivity : BaseMvpActivity<LoginCodeActivityPresenter>(), LoginCodeActivityContract.View {
    // Time of the last accepted login click. It starts at 0, so the first click always passes the
    // throttle.
    private var lastClickTime = 0L
    private val FAST_CLICK_DELAY_TIME = 2000//快速点击间隔
    override fun loadMore() {
    }

    override fun refreData() {
    }

    override fun initPresenter(): LoginCodeActivityPresenter {
        return LoginCodeActivityPresenter()
    }

    override fun getLayout(): Int {
        return R.layout.activity_login_code
    }

    override fun init(savedInstanceState: Bundle?) {
        // Each field's background view is marked selected while the field has focus, so the
        // highlight follows the cursor.
        et_phone.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                bg_phone.setSelected(hasFocus)
            }
        }
        et_pwd.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                bg_pwd.setSelected(hasFocus)
            }
        }

        // The IME Next key on the phone field moves focus to the code field, and Done on the code
        // field submits. Other actions return false so the keyboard handles them.
        et_phone.setOnEditorActionListener(object:TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    et_pwd.requestFocus()
                    return true
                }
                return false
            }

        })
        et_pwd.setOnEditorActionListener(object:TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    login()
                    return true
                }
                return false
            }

        })
        addLayoutListener(rl_main, ll_main)


        tv_login.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // A click is accepted only if at least FAST_CLICK_DELAY_TIME ms have
                        // passed since the last accepted one. For example, after an accepted click
                        // at 5000, a click at 6500 is ignored and one at 7000 passes. Ignored
                        // clicks do not move the timestamp.
                        if (System.currentTimeMillis() - lastClickTime >= FAST_CLICK_DELAY_TIME) {
                            login()
                            RxKeyboardTool.hideSoftInput(this@LoginCodeActivity)
                            lastClickTime = System.currentTimeMillis()
                        }
                    }

                })
        tv_forget.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                RxActivityTool.skipActivity(
                        this@LoginCodeActivity,
                        ForgetPwdActivity::class.java
                )
            }

        })
        tv_regist.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                RxActivityTool.skipActivity(
                        this@LoginCodeActivity,
                        RegistActivity::class.java
                )
            }

        })
        tv_login_code.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                RxActivityTool.skipActivity(
                        this@LoginCodeActivity,
                        LoginActivity::class.java
                )
                // Finishing removes this screen from the back stack after switching to
                // LoginActivity.
                finish()
            }
        })
        cutdown_tv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Requesting a code works only while the label equals one of these two literals.
                // The countdown call is given one of them as its final text.
                if ("重新获取" == cutdown_tv.getText().toString()
                    || "获取验证码" == cutdown_tv.getText().toString()) {
                    val phone = et_phone.getText().toString()
                    // The number is validated in trimmed form, and the same trimmed value is sent
                    // to getCode.
                    if (MyUtilJava.isMobile(phone.trim())) {
                        MyUtilJava.countDown(cutdown_tv, 60000, 1000, "重新获取")
                        mPresenter!!.getCode(et_phone.getText().toString().trim())
                    } else {
                        RxToast.error("请输入正确手机号")
                    }
                }
            }
        })
    }

    // Rejects an empty phone or code, checked after trimming, and then an invalid phone. Only then
    // does it ask the presenter to verify the code. The reply arrives in setCheckCode.
    private fun login() {
        if (et_phone.getText().toString().trim().equals("")) {
            RxToast.showToast("请输入账号")
            return
        }
        if (et_pwd.getText().toString().trim().equals("")) {
            RxToast.showToast("请输入验证码")
            return
        }
        if (MyUtilJava.isMobile(et_phone.getText().toString().trim())) {
             mPresenter!!.check(et_phone.getText().toString().trim(), et_pwd.getText().toString().trim())
        } else {
            RxToast.error("请输入正确手机号")
        }


    }





    override fun setLogin(loginVo: LoginBean?) {//设置登录,并保存用户信息
        // Throws if loginVo is null. The token is assigned before the Retrofit reset so the reset
        // runs with the new token already in AppConstant.
        AppConstant.Token = loginVo!!.user_token
        //重置Retrofit
        RetrofitManager.getRetrofitManager().reset()

        RxActivityTool.skipActivity(this, MainActivity::class.java)
        RxSPTool.putString(this, "token", loginVo.user_token)
        RxSPTool.putString(this, "user_phone", loginVo.user_phone)
        RxSPTool.putString(this, "user_icon", loginVo.user_icon)
        RxSPTool.putString(this, "factory", loginVo.factory)
        RxSPTool.putString(this, "user_name", loginVo.user_name)
        RxSPTool.putString(this, "factory_name", loginVo.factory_name)
        RxSPTool.putString(this, "purpose", loginVo.purpose)
        RxSPTool.putString(this, "register_company_name", loginVo.register_company_name)
        RxSPTool.putString(this, "user_icon", loginVo.user_icon)
        // user_id is stored as a string because the preference call takes strings.
        RxSPTool.putString(this, "user_id", loginVo.user_id.toString() + "")
        RxSPTool.putString(this, "role_name", loginVo.role_name)
        // The device token is sent after the user data is saved, and the activity finishes last.
        mPresenter!!.setDeviceToken()

        finish()
    }

    // Second step of sign-in: the code check reply must be exactly the quoted string "1", quotes
    // included. Only then does the presenter log in with the trimmed phone, leading to setLogin.
    // Any other value shows an error.
    override fun setCheckCode(value: String) {
        if ("\"1\"" == value) {
           mPresenter!!.login(et_phone.getText().toString().trim())
        } else {
            RxToast.error("验证码输入错误")
        }
    }

    override fun getTitleStr(): String {
        return ""
    }

    override fun onError(throwable: Throwable) {

    }
}
