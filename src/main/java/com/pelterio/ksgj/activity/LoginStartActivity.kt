/*
 * Entry screen for signing in. On the first launch it shows a privacy dialog; once the dialog is
 * accepted, it records consent in shared preferences and starts push setup. On later launches, a
 * stored token sends the user straight to MainActivity; otherwise the saved phone number is
 * prefilled. When one-tap login is allowed, it prefetches the device number through QuickLogin,
 * installs a custom auth UI and opens the auth page, and the resulting tokens go to the presenter,
 * which reports back through setLoginBean. The auth page is closed on token errors, cancel,
 * presenter errors and onStop, and the prefetch is retried in onRestart.
 */
package com.pelterio.ksgj.activity

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.CheckBox
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener
import com.netease.nis.quicklogin.utils.LoginUiHelper
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxDataTool
import com.vondear.rxtool.RxSPTool
import com.vondear.rxtool.view.RxToast
import com.pelterio.ksgj.R
import com.pelterio.ksgj.base.AppConstant
import com.pelterio.ksgj.base.BaseMvpActivity
import com.pelterio.ksgj.base.MyApplication
import com.pelterio.ksgj.bean.LoginBean
import com.pelterio.ksgj.contract.LoginStartActivityContract
import com.pelterio.ksgj.net.RetrofitManager
import com.pelterio.ksgj.presenter.LoginStartActivityPresenter
import com.pelterio.ksgj.util.PushHelper
import com.pelterio.ksgj.util.UiConfigs
import com.pelterio.ksgj.widget.dialog.MainPermissionDialog
import com.pelterio.ksgj.widget.dialog.RxDialogSureCancel
import kotlinx.android.synthetic.main.activity_login_start.*
import org.json.JSONObject

class LoginStartActivity : BaseMvpActivity<LoginStartActivityPresenter>(), LoginStartActivityContract.View {
    override fun getTitleStr(): String {
        return ""
    }

    override fun getLayout(): Int {
        return R.layout.activity_login_start
    }

    /**
     * Set only when the privacy dialog is shown on this launch; nothing else shown here reads it.
     */
    private var isFirst: Boolean = false
    /**
     * Assigned only on the returning-user path, so after the first-launch dialog it stays null and
     * the safe calls in getPreMobileNumber and openAuth do nothing.
     */
    var quickLogin: QuickLogin? = null
    override fun init(savedInstanceState: Bundle?) {
        // The "isFirst" preference is written true only in the dialog's confirm callback, so the
        // dialog reappears on every launch until it is accepted.
        if (!RxSPTool.getBoolean(this, "isFirst")) {
            showPrivateDialog()
            isFirst = true
        } else {
            this.quickLogin = MyApplication.quickLogin
            // A non-empty stored token (written by setLoginBean) is copied into AppConstant.Token
            // before every other activity is finished and MainActivity is opened.
            if (!RxDataTool.isEmpty(RxSPTool.getString(this, "token"))) {
                AppConstant.Token = RxSPTool.getString(this, "token")
                RxActivityTool.skipActivityAndFinishAll(this, MainActivity::class.java)
            } else {
                //回显手机号
                val s = RxSPTool.getString(this, "user_phone")
                if (!RxDataTool.isEmpty(s)) {
                    et_phone.setText(s)
                }
                // Prefetch runs only when one-tap login is enabled globally; otherwise the phone
                // button is the way on to LoginActivity.
                if (AppConstant.canOneLogin) {
                    getPreMobileNumber()
                }
            }
        }
        tvPermission.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View) {
                var bundle = Bundle()
                bundle.putString("title", "《隐私政策》")
                bundle.putString("url", "http://h5.app.example/#/license/privacy")
                RxActivityTool.skipActivity(this@LoginStartActivity, AgreementActivity::class.java, bundle)
            }
        })
        tv_userText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View) {
                var bundle = Bundle()
                bundle.putString("title", "《用户协议》")
                bundle.putString("url", "http://h5.app.example/#/license/index")
                RxActivityTool.skipActivity(this@LoginStartActivity, AgreementActivity::class.java, bundle)
            }
        })
        btnPhone.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View) {
                // Login is blocked until the agreement checkbox is ticked; only then is
                // LoginActivity opened.
                var user = findViewById<CheckBox>(R.id.cbUser)
                if (!user.isChecked) {
                    RxToast.info("请先同意隐私协议及用户协议")
                } else {
                    RxActivityTool.skipActivity(this@LoginStartActivity, LoginActivity::class.java)
                }
            }
        })
    }

    private fun showPrivateDialog() {
        var mainPermissionDialog = MainPermissionDialog(this@LoginStartActivity, object : MainPermissionDialog.OnSureClickListener {
            // The consent flags are stored before push init and the number prefetch, so the next
            // launch takes the returning-user path.
            override fun sureClickListener() {
                RxSPTool.putBoolean(mContext, "isFirst", true)
                RxSPTool.putBoolean(mContext, "agree", true)
                PushHelper.init(mContext)
                getPreMobileNumber()
            }
        })
        mainPermissionDialog.show()
    }

    /**
     * Asks QuickLogin for the device number. On success, the unified UI config is set before
     * openAuth is called, so the custom view is in place when onePass shows the page. Tapping that
     * custom view closes the auth page and falls back to LoginActivity. On error, only a log line
     * is written.
     */
    private fun getPreMobileNumber() {
        this.quickLogin?.prefetchMobileNumber(object : QuickLoginPreMobileListener() {
            override fun onGetMobileNumberSuccess(YDToken: String, mobileNumber: String) {
                Log.d("DunLogin", "[onGetMobileNumberSuccess]callback mobileNumber is:$mobileNumber")
                this@LoginStartActivity.quickLogin?.setUnifyUiConfig(UiConfigs.getAConfig(this@LoginStartActivity, object : LoginUiHelper.CustomViewListener {
                    override fun onClick(context: Context, widgetId: View) {
                        quickLogin?.quitActivity()
                        RxActivityTool.skipActivity(this@LoginStartActivity, LoginActivity::class.java)
                    }
                }))
                openAuth()
            }

            override fun onGetMobileNumberError(YDToken: String, msg: String) {
                Log.e("DunLogin", "[onGetMobileNumberError]callback error msg is:$msg")
            }

            override fun onExtendMsg(extendMsg: JSONObject): Boolean {
                Log.d("DunLogin", "获取的扩展字段内容为:" + extendMsg)
                return super.onExtendMsg(extendMsg)
            }
        })
    }

    /**
     * Starts one-pass authentication. Only when both the QuickLogin token and the carrier access
     * code are non-null are they passed to the presenter's oneKeyLogin; otherwise the success
     * callback only logs. Token errors and user cancel, including the back key, close the auth
     * page.
     */
    fun openAuth() {
        quickLogin?.onePass(object : QuickLoginTokenListener() {
            override fun onGetTokenSuccess(token: String?, accessCode: String?) {
                Log.d("DunLogin", "易盾token" + (token != null) + "运营商token" + (accessCode != null))
                if (token != null && accessCode != null) {
                    mPresenter!!.oneKeyLogin(token, accessCode)
                }
            }

            override fun onGetTokenError(token: String?, msg: String?) {
                quickLogin?.quitActivity()
                Log.e("DunLogin", "易盾token" + token + "错误信息" + msg)
            }

            override fun onCancelGetToken() {
                quickLogin?.quitActivity()
                Log.d("DunLogin", "用户取消登录/包括物理返回")
            }
        })
    }

    /**
     * Presenter callback after a successful login. It stores the returned profile fields in shared
     * preferences and sets the global token, then resets RetrofitManager after the token change.
     * It then asks the presenter to register the device token, opens MainActivity and finishes
     * with a fade transition.
     */
    override fun setLoginBean(loginVo: LoginBean?) {
        hideLoading()
        // loginVo is asserted non-null, so a null bean throws here before anything is saved.
        RxSPTool.putString(this, "token", loginVo!!.user_token)
        RxSPTool.putString(this, "user_phone", loginVo.user_phone)
        RxSPTool.putString(this, "user_icon", loginVo.user_icon)
        RxSPTool.putString(this, "factory", loginVo.factory)
        RxSPTool.putString(this, "user_name", loginVo.user_name)
        RxSPTool.putString(this, "factory_name", loginVo.factory_name)
        RxSPTool.putString(this, "purpose", loginVo.purpose)
        // user_id is stored in its string form, so it must be read back as a string.
        RxSPTool.putString(this, "user_id", "" + loginVo.user_id.toString())
        RxSPTool.putString(this, "register_company_name", loginVo.register_company_name)
        RxSPTool.putString(this, "user_icon", loginVo.user_icon)
        RxSPTool.putString(this, "role_name", loginVo.role_name)
        AppConstant.Token = loginVo.user_token
        //获取网络重置
        RetrofitManager.getRetrofitManager().reset()
        mPresenter!!.setDeviceToken()
        RxActivityTool.skipActivity(this, MainActivity::class.java)
        RxActivityTool.finishActivity()
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
    }

    override fun loadMore() {

    }

    override fun refreData() {

    }

    override fun onError(throwable: Throwable?) {

    }

    /**
     * Tells the user that this number is not registered. Confirm opens RegistActivity with the
     * number under "mobile" and dismisses the dialog; cancel only dismisses it.
     */
    fun goToRegist(mobile: String?) {
        hideLoading()
        val dialog = RxDialogSureCancel(this)
        dialog.contentView.text = "本机号码暂未注册矿山管家"
        dialog.sureView.text = "去注册"
        dialog.sureView.setOnClickListener(View.OnClickListener {
            var bundle = Bundle()
            bundle.putString("mobile", mobile)
            RxActivityTool.skipActivity(this@LoginStartActivity, RegistActivity::class.java, bundle)
            dialog.dismiss()
        })
        dialog.cancelView.setOnClickListener(View.OnClickListener { dialog.dismiss() })
        dialog.show()
    }

    override fun initPresenter(): LoginStartActivityPresenter? {
        return LoginStartActivityPresenter()
    }

    /**
     * Presenter error hook for one-tap login: closes the auth page so the user is back on this
     * screen.
     */
    override fun oneError() {
        quickLogin?.quitActivity()
    }

    /**
     * Closes the auth page whenever this activity is stopped; onRestart prefetches again so the
     * page can be reopened.
     */
    override fun onStop() {
        super.onStop()
        quickLogin?.quitActivity()
    }

    override fun onRestart() {
        super.onRestart()
        if (AppConstant.canOneLogin) {
            getPreMobileNumber()
        }
    }
}
