/*
 * Runs the login screen. On start it decides between a first-run consent dialog, a direct jump to
 * MainActivity when a saved token exists, or the carrier one-key login page. It also offers
 * phone-and-password login. One-key results pass from the verification SDK's VerifyListener to
 * mPresenter.oneKeyLogin, and password logins pass from login() to mPresenter.login. A successful
 * login comes back through setLoginBean, which stores the user fields in shared preferences, sets
 * AppConstant.Token and opens MainActivity. The isFirst field links the consent path to the phone
 * field's focus listener, and lastClickTime throttles the login button.
 */
package com.pelterio.ksgj.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.NotificationManagerCompat

import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import cn.jiguang.verifysdk.api.LoginSettings
import cn.jiguang.verifysdk.api.RequestCallback
import cn.jiguang.verifysdk.api.VerifyListener

import com.tencent.bugly.Bugly
import com.tencent.bugly.beta.Beta
import com.tencent.smtt.sdk.QbSdk
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxActivityTool.skipActivity
import com.vondear.rxtool.RxDataTool
import com.vondear.rxtool.RxImageTool
import com.vondear.rxtool.RxKeyboardTool
import com.vondear.rxtool.RxPermissionsTool
import com.vondear.rxtool.RxSPTool
import com.vondear.rxtool.view.RxToast
import com.pelterio.ksgj.R
import com.pelterio.ksgj.base.AppConstant
import com.pelterio.ksgj.base.BaseDialog
import com.pelterio.ksgj.base.BaseMvpActivity
import com.pelterio.ksgj.base.MyApplication
import com.pelterio.ksgj.bean.LoginBean
import com.pelterio.ksgj.contract.LoginActivityContract
import com.pelterio.ksgj.net.RetrofitManager
import com.pelterio.ksgj.presenter.LoginActivityPresenter
import com.pelterio.ksgj.util.MyUtilJava
import com.pelterio.ksgj.util.PushHelper
import com.pelterio.ksgj.util.RestartUtils
import com.pelterio.ksgj.widget.dialog.MainPermissionDialog
import com.pelterio.ksgj.widget.dialog.RxDialogSureCancel

import kotlinx.android.synthetic.main.activity_login.*

class LoginActivity : BaseMvpActivity<LoginActivityPresenter>(), LoginActivityContract.View {

    override fun initPresenter(): LoginActivityPresenter {
        return LoginActivityPresenter()
    }

    override fun getLayout(): Int {
        return R.layout.activity_login
    }

    override fun loadMore() {

    }

    override fun refreData() {

    }

    override fun onError(throwable: Throwable) {

    }


    override fun setLogin(value: LoginBean?) {

    }

    override fun setCheckCode(checkCode: String?) {
    }

    //上次点击时间 防止快速点击
    private var lastClickTime: Long = 0
    // Measured in milliseconds against differences of System.currentTimeMillis(). For example, if
    // a press is accepted at 10000 and the next press comes at 11500, the gap is 1500, which is
    // below 2000, so that press is ignored.
    private val FAST_CLICK_DELAY_TIME = 2000  // 快速点击的间隔

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is set before super.onCreate, so anything the base class runs during creation
        // already sees appStatus as 1.
        RestartUtils.getInstance().appStatus = 1
        super.onCreate(savedInstanceState)
    }

    override fun getTitleStr(): String {
        return ""
    }

    //是否是刚打开首次登录
    private var isFirst: Boolean = false

    // Chooses the start-up path from shared preferences. The "isFirst" key is written true only by
    // the consent dialog's confirm button. Until that button is pressed, the consent dialog
    // appears on every launch. Each path that skips the token check ends in one-key login.
    override fun init(savedInstanceState: Bundle?) {
        et_phone.onFocusChangeListener = object : View.OnFocusChangeListener {
            // The background tracks focus. While the isFirst field is set, the first focus event
            // of either kind starts one-key login once. Clearing the flag afterwards stops later
            // focus changes from reopening the auth page.
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                bg_phone.isSelected = hasFocus
                if (isFirst) {
                    onClickLogin()
                    isFirst = false
                }
            }
        }
        et_pwd.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                bg_pwd.isSelected = hasFocus
            }
        }


        // On the consent path, one-key login waits for a focus change instead of starting at once.
        // This gives the dialog's confirm handler time to start SDK initialisation first.
        if (!RxSPTool.getBoolean(this, "isFirst")) {
            showPrivateDialog()
            isFirst = true
        } else {
            //判断是否存有token
            if (!RxDataTool.isEmpty(RxSPTool.getString(this, "token"))) {
                // The token is copied into AppConstant before leaving, and the login screen is
                // finished so that Back does not return to it.
                AppConstant.Token = RxSPTool.getString(this, "token")
                RxActivityTool.skipActivityAndFinish(this, MainActivity::class.java)
            } else {
                //判断上次是否存有手机号
                if (!RxDataTool.isEmpty(RxSPTool.getString(this, "user_phone"))) {
                    // A previously saved phone number is prefilled so the password form is ready
                    // if the one-key page is closed or fails.
                    et_phone.setText(RxSPTool.getString(this, "user_phone"))
                    onClickLogin()
                } else {
                    //运行一键登录
                    onClickLogin()
                }
            }
        }

        et_phone.setOnEditorActionListener { textView, i, keyEvent ->
            when (i) {
                // Moves from phone to password on the keyboard's Next action. Returning true
                // consumes the event, so the IME does not also run its default handling.
                EditorInfo.IME_ACTION_NEXT -> {
                    et_pwd.requestFocus()
                    true
                }
                else -> false
            }
        }
        et_pwd.setOnEditorActionListener { textView, i, keyEvent ->
            when (i) {
                // The keyboard's Done action calls login() directly and does not apply the 2000 ms
                // gap that tv_login uses.
                EditorInfo.IME_ACTION_DONE -> {
                    login()
                    true
                }
                else -> false
            }
        }
        addLayoutListener(rl_main, ll_main)
        tv_login.setOnClickListener {
            // lastClickTime is updated only when a press is accepted, so rapid repeated taps do
            // not push the lockout window further out.
            if (System.currentTimeMillis() - lastClickTime >= FAST_CLICK_DELAY_TIME) {
                login()
                RxKeyboardTool.hideSoftInput(this)
                lastClickTime = System.currentTimeMillis()
            }
        }
        tv_forget.setOnClickListener {
            RxActivityTool.skipActivity(this@LoginActivity, ForgetPwdActivity::class.java)
        }
        tv_regist.setOnClickListener {
            RxActivityTool.skipActivity(this@LoginActivity, RegistActivity::class.java)
        }
        tv_login_code.setOnClickListener {
            RxActivityTool.skipActivity(this@LoginActivity, LoginCodeActivity::class.java)
            // The login screen is finished after switching to code login, so the two screens are
            // not stacked.
            finish()
        }
        iv_eye.setOnClickListener {
            // The selected state means the password is shown in plain text, and unselected means
            // it is masked.
            iv_eye.isSelected = !iv_eye.isSelected
            if (iv_eye.isSelected) {
                et_pwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                et_pwd.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // Places the cursor after the text once the display mode has been swapped. The
            // position uses the trimmed length, so trailing spaces sit after the cursor.
            et_pwd.setSelection(et_pwd.text.toString().trim().length)
        }


    }

    // Shows the consent dialog. Only its confirm callback stores "isFirst" and "agree" and starts
    // the verification, push, Bugly and X5 SDKs, so none of these are initialised from this screen
    // before the user agrees.
    private fun showPrivateDialog() {
        MainPermissionDialog(this, object : MainPermissionDialog.OnSureClickListener {
            override fun sureClickListener() {
                RxSPTool.putBoolean(mContext, "isFirst", true)
                RxSPTool.putBoolean(mContext, "agree", true)
                initJVerification()
                PushHelper.init(mContext)
                initBugly()
                initX5()
            }
        }).show()


    }


    private fun initX5() {
        // Only the view-initialisation result is logged. Core initialisation completion is
        // ignored.
        val cb: QbSdk.PreInitCallback = object : QbSdk.PreInitCallback {
            override fun onViewInitFinished(arg0: Boolean) {
                Log.e("X5X5X5X5X5X5X5X5X5X5X5", "$arg0")
            }

            override fun onCoreInitFinished() {}
        }
        //x5内核初始化接口
        QbSdk.initX5Environment(this, cb)

    }


    //一键登录
    fun onClickLogin() {

        val uiConfig: JVerifyUIConfig
        // Extra view for the auth page. It is given 15 dp side margins and a 380 dp top margin,
        // and it is centred horizontally. Its click callback only dismisses the auth page.
        val view =
            View.inflate(mContext, R.layout.layout_onekey, null)
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(RxImageTool.dip2px(15f), RxImageTool.dip2px(380f), RxImageTool.dip2px(15f), 0)
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        view.layoutParams = layoutParams

        // Configures the carrier auth page. The navigation bar and logo are hidden, and the
        // number, slogan and login button are placed by Y offsets. A toast is shown while the
        // privacy terms are unchecked, and two agreement links appear in the privacy line.
        uiConfig =
            JVerifyUIConfig.Builder()
                .setNavHidden(true)
                .setLogoHidden(true)
                .setNumFieldOffsetY(176)
                .setNumberTextBold(true)
                .setSloganHidden(false)
                .setSloganOffsetY(200)
                .setNumberColor(resources.getColor(R.color.black))
                .setNumberSize(29)
                .setLogBtnOffsetY(310)
                .setLogBtnText("本手机号码一键登录")
                .setLogBtnImgPath("s1_btn")
                .setLogBtnHeight(50)
                .enableHintToast(true, Toast.makeText(mContext, "请您阅读并同意下方条款", Toast.LENGTH_SHORT))
                .setPrivacyStatusBarDarkMode(true)
                .setPrivacyWithBookTitleMark(true)
                .setPrivacyOffsetX(70)
                .setPrivacyText("请您阅读并同意", "和", "、", "，并同意使用本机号码登录")
                .setAppPrivacyOne("《用户协议》", "http://h5.host.example/#/license/index")
                .setAppPrivacyTwo("《隐私政策》", "http://h5.host.example/#/license/privacy")
                .setAppPrivacyColor(Color.parseColor("#666666"), Color.parseColor("#108EE9"))
                .setSloganTextSize(13)
                .setSloganTextColor(Color.parseColor("#A7A7A7"))
                .setSloganOffsetY(214)
                .setAuthBGImgPath("bg_onekey")
                .setLogBtnTextColor(Color.WHITE)
                .setNavReturnBtnHidden(true)
                .addCustomView(view, false,
                    JVerifyUIClickCallback { _: Context?, _: View? ->
                        JVerificationInterface.dismissLoginAuthActivity()
                    })
                .build()


        // The UI config is applied before loginAuth is called, so that the auth page opens with
        // this layout.
        JVerificationInterface.setCustomUIWithConfig(uiConfig)


        // If the SDK reports that it is not initialised, nothing is shown and the password form
        // stays in use. This can happen when initJVerification's asynchronous init has not
        // finished.
        if (JVerificationInterface.isInitSuccess()) {
            JVerificationInterface.loginAuth(this, LoginSettings().apply {
                // autoFinish closes the auth page when a result comes back. The timeout of 15000
                // ms limits how long loginAuth waits.
                autoFinish = true
                timeout = 15000
            }, object : VerifyListener {
                override fun onResult(p0: Int, p1: String?, p2: String?) {
                    Log.e("TAGonekey", "onResult: code=$p0,token=$p1,operator=$p2")
                    val desc = "operator=$p2,code=$p0\ncontent=$p1"
                    // The result is handled on the UI thread because the branches show loading,
                    // toasts and dialogs. Code 6000 passes p1, logged as the token, to the
                    // presenter. Code 6002 produces no message, and every other code is turned
                    // into an error toast.
                    runOnUiThread {
                        if (p0 == 6000) {
                            showLoading()
                            Log.e("TAGonekey", "onResult: loginSuccess")
                            mPresenter.oneKeyLogin(p1)
                        } else if (p0 != 6002) {
                            Log.e("TAGonekey", "onResult: loginError")
                            toFailedActivigy(p0, p1!!)
                        }
                    }
                }
            })


        }

    }


    // Maps a result code to a readable message. Unlisted codes, and the group that has an empty
    // branch, keep the default message. For example, code 2005 sets "请求超时", and the toast then
    // reads "请求超时,请稍后重试".
    internal fun toFailedActivigy(code: Int, errorMsg: String) {
        var desc: String? = "当前不支持认证"
        when (code) {
            2003 -> desc = "网络连接不通"
            2005, 1002, 1007 -> desc = "请求超时"
            2016, 1004, 1008 -> desc = "当前网络环境不支持认证"
            2010 -> desc = "未开启读取手机状态权限"
            6001, 1005, 1006, 1009, 2017 -> desc = "运营商限制"
            6006 -> desc = "预取号结果超时，需要重新预取号"
            6004, 1003, 2008, 2009 -> desc = "正在登录中"
            1001 -> desc = "手机号验证不一致"
            1010, 3003 -> desc = "请勿连续点击登录"
            2000, 20001, 2002, 2004, 4032, 4033 -> {
            }
            2006, 6003 -> desc = "获取应用配置失败"
            2007, 2011, 2012 -> desc = "验证遇到代码异常"
            2013 -> desc = "网络发生异常"
            2014, 3004, 8004, 8005 -> desc = "请求时发生内部错误"
            2018 -> desc = "本地不支持的运营商"
            3002 -> desc = "无效电话号码"
            4001 -> desc = "检查手机号是否正确"
            4014 -> desc = "功能被禁用"
            4018 -> desc = "没有足够的余额"
            4031 -> desc = "不是认证SDK用户"
            5000 -> desc = "服务器未知错误"
            7001 -> desc = "预取号失败"
            7002 -> desc = "正在预取号中"
        }
        RxToast.error(desc + ",请稍后重试")
    }

    //手机号+密码登录
    private fun login() {
        // Checks run in a fixed order: empty account, empty password, then mobile-number format.
        // Only trimmed values reach the presenter, so leading and trailing spaces are never sent,
        // even in the password.
        if (et_phone.text.toString().trim() == "") {
            RxToast.showToast("请输入账号")
            return
        }
        if (et_pwd.text.toString().trim() == "") {
            RxToast.showToast("请输入密码")
            return
        }
        if (MyUtilJava.isMobile(et_phone.text.toString().trim())) {
            mPresenter.login(et_phone.text.toString().trim(), et_pwd.text.toString().trim())
        } else {
            RxToast.error("请输入正确手机号")
        }

    }

    // Builds a full-screen permission dialog that cannot be cancelled, so only its buttons close
    // it. Each of the four rows toggles its own selected state. On Agree, those states are passed
    // to getPermission, while Disagree just closes the dialog.
    private fun showNewAgreeDialog() {
        val agreeDialog = BaseDialog(this)
        @SuppressLint("InflateParams") val view =
            LayoutInflater.from(this).inflate(R.layout.dialog_agreementnew, null)
        val tvDisAgree = view.findViewById<TextView>(R.id.tv_disagree)
        val tvAgree = view.findViewById<TextView>(R.id.tv_agree)
        val tvPersonal = view.findViewById<TextView>(R.id.tv_personal)
        val tvServer = view.findViewById<TextView>(R.id.tv_service)
        val rlSave = view.findViewById<RelativeLayout>(R.id.rl_save)
        val rlCamera = view.findViewById<RelativeLayout>(R.id.rl_camera)
        val rlMessage = view.findViewById<RelativeLayout>(R.id.rl_msg)
        val rlLocation = view.findViewById<RelativeLayout>(R.id.rl_location)
        tvDisAgree.setOnClickListener { agreeDialog.dismiss() }
        tvAgree.setOnClickListener {
            agreeDialog.dismiss()
            getPermission(
                rlSave.isSelected,
                rlCamera.isSelected,
                rlMessage.isSelected,
                rlLocation.isSelected
            )

        }
        // Both agreement links open AgreementActivity and pass a "title" and a "url" extra.
        tvPersonal.setOnClickListener {
            val bundle = Bundle()
            bundle.putString(
                "title",
                "《隐私政策》"
            )
            bundle.putString("url", "http://h5.host.example/#/license/privacy")
            skipActivity(this@LoginActivity, AgreementActivity::class.java, bundle)
        }
        tvServer.setOnClickListener {
            val bundle = Bundle()
            bundle.putString(
                "title",
                "《用户协议》"
            )
            bundle.putString("url", "http://h5.host.example/#/license/index")
            skipActivity(this@LoginActivity, AgreementActivity::class.java, bundle)

        }
        rlSave.isSelected = true
        rlCamera.isSelected = true
        rlLocation.isSelected = true
        // If notifications are already enabled, the message row is hidden and deselected. As a
        // result, getPermission receives false for msg and does not open the settings dialog.
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            rlMessage.visibility = View.GONE
            rlMessage.isSelected = false
        } else {
            rlMessage.visibility = View.VISIBLE
            rlMessage.isSelected = true
        }
        rlSave.setOnClickListener { rlSave.isSelected = !rlSave.isSelected }
        rlCamera.setOnClickListener { rlCamera.isSelected = !rlCamera.isSelected }
        rlMessage.setOnClickListener { rlMessage.isSelected = !rlMessage.isSelected }
        rlLocation.setOnClickListener { rlLocation.isSelected = !rlLocation.isSelected }


        agreeDialog.setContentView(view)
        agreeDialog.setFullScreen()
        agreeDialog.setCancelable(false)
        agreeDialog.setCanceledOnTouchOutside(false)
        agreeDialog.show()

    }


    // Sets the upgrade dialog layout and turns off automatic upgrade checks before initialising
    // Bugly with the application instance. Setting them first lets init pick them up.
    private fun initBugly() {
        //Beta配置
        Beta.upgradeDialogLayoutId = R.layout.upgrade_dialog
        Beta.autoCheckUpgrade = false
        Bugly.init(MyApplication.getInstance(), "YOUR_BUGLY_APP_ID", false)


    }

    /**
     * 初始化极光一键登录
     */
    private fun initJVerification() {
        // The 5000 value is the init timeout. The result is only logged, and success is checked
        // later through isInitSuccess in onClickLogin.
        JVerificationInterface.init(MyApplication.getInstance(), 5000, object : RequestCallback<String> {
            override fun onResult(code: Int, msg: String?) {
                Log.d("tag", "code = $code msg = $msg")
            }
        })
    }

    // Adds runtime permissions only for the chosen groups: storage adds both read and write, and
    // location adds both coarse and fine. Notifications are not a runtime permission here, so msg
    // opens the settings dialog after the request is started.
    internal fun getPermission(save: Boolean, camera: Boolean, msg: Boolean, location: Boolean) {
        val builder = RxPermissionsTool.with(this)
        if (save) {
            builder.addPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                .addPermission("android.permission.READ_EXTERNAL_STORAGE")
        }
        if (camera) {
            builder.addPermission("android.permission.CAMERA")
        }

        if (location) {
            builder.addPermission("android.permission.ACCESS_COARSE_LOCATION")
                .addPermission("android.permission.ACCESS_FINE_LOCATION")
        }

        builder.initPermission()

        if (msg) {
            showMsgSettingDialog()
        }


    }

    // Opens the app's notification settings using the intent form that suits the API level. For
    // example, API 20 fails the checks for >= 26, >= 21 and == 19, so it reaches the last branch
    // and opens the app-details page with FLAG_ACTIVITY_NEW_TASK.
    private fun showMsgSettingDialog() {
        val msgDialog = RxDialogSureCancel(this)
        msgDialog.contentView.text = "开启消息通知"
        msgDialog.sureView.text = "去设置"

        msgDialog.sureView.setOnClickListener {
            msgDialog.dismiss()
            val intent = Intent()
            val api = Build.VERSION.SDK_INT
            if (api >= 26) {//android 8.0
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                // From API 26 the package name goes in the platform's EXTRA_APP_PACKAGE key. APIs
                // 21 to 25 use the "app_package" and "app_uid" extras instead.
                intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
            } else if (api >= 21) {//5.0
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("app_package", packageName)
                intent.putExtra("app_uid", applicationInfo.uid)
            } else if (api == 19) {//4.4
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.data = Uri.parse("package:$packageName")
            } else if (api >= 15) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
            }
            startActivity(intent)

        }
        msgDialog.cancelView.setOnClickListener { msgDialog.dismiss() }

        msgDialog.show()
    }

    public override fun setUpdate(value: String) {
        // Quotes are stripped first, so a raw value of "\"1\"" still matches "1". Bugly is
        // configured here only if the consent dialog stored "agree", and the setup repeats
        // initBugly's settings.
        if (value.replace("\"", "") == "1" && RxSPTool.getBoolean(this, "agree")) {
            //Beta配置
            Beta.upgradeDialogLayoutId = R.layout.upgrade_dialog
            Beta.autoCheckUpgrade = false
            Bugly.init(MyApplication.getInstance(), "YOUR_BUGLY_APP_ID", false)
        }

    }


    // Stores the user fields in shared preferences. The saved "token" lets init skip this screen
    // on the next launch. user_id is stored as a string.
    public override fun setLoginBean(loginVo: LoginBean) {
        hideLoading()
        RxSPTool.putString(this, "token", loginVo.user_token)
        RxSPTool.putString(this, "user_phone", loginVo.user_phone)
        RxSPTool.putString(this, "user_icon", loginVo.user_icon)
        RxSPTool.putString(this, "factory", loginVo.factory)
        RxSPTool.putString(this, "user_name", loginVo.user_name)
        RxSPTool.putString(this, "factory_name", loginVo.factory_name)
        RxSPTool.putString(this, "purpose", loginVo.purpose)
        RxSPTool.putString(this, "user_id", loginVo.user_id.toString() +"")
        RxSPTool.putString(this, "register_company_name", loginVo.register_company_name)
        RxSPTool.putString(this, "user_icon", loginVo.user_icon)
        RxSPTool.putString(this, "role_name", loginVo.role_name)
        // The token is set before RetrofitManager is reset, so anything the manager rebuilds is
        // created after the new token is in place. The device token is then registered, and the
        // login screen is finished.
        AppConstant.Token = loginVo.user_token
        RetrofitManager.getRetrofitManager().reset()
        mPresenter.setDeviceToken()
        RxActivityTool.skipActivityAndFinish(this, MainActivity::class.java)
    }


    // Hides the loading shown by the one-key path and offers registration for the given mobile
    // number. Confirming opens RegistActivity with a "mobile" extra, but this screen stays open
    // underneath.
    public fun goToRegist(mobile: String) {
        hideLoading()
        val dialog = RxDialogSureCancel(this)
        dialog.contentView.text = "本机号码暂未注册矿山管家"
        dialog.sureView.text = "去注册"


        dialog.sureView.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("mobile", mobile)
            skipActivity(this@LoginActivity, RegistActivity::class.java, bundle)

            dialog.dismiss()
        }
        dialog.cancelView.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }


}
