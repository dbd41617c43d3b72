/*
 * Builds the one-tap login screen's UnifyUiConfig for the quick-login SDK. It creates two custom
 * views: an edit icon placed next to the masked phone number, and an inflated panel for other ways
 * to log in, whose phone icon opens LoginActivity. It also sets the style of the logo, number,
 * slogan, login button and privacy bar. Both views are attached with addCustomView, and only the
 * icon gets the caller's listener. The lifecycle callbacks only log, and the login listener shows
 * a toast when someone tries to log in without ticking the privacy box.
 */
package com.pelterio.ksgj.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.netease.nis.quicklogin.helper.UnifyUiConfig
import com.netease.nis.quicklogin.listener.ActivityLifecycleCallbacks
import com.netease.nis.quicklogin.listener.LoginListener
import com.netease.nis.quicklogin.utils.LoginUiHelper
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.view.RxToast
import com.pelterio.ksgj.R
import com.pelterio.ksgj.activity.LoginActivity

object UiConfigs {
    /**
     * Each call creates new views tied to the given context, so the result should not be reused
     * with another context. The lint suppression covers inflating with a null parent; that is why
     * the panel's layout params are set by hand.
     */
    @SuppressLint("InflateParams")
    fun getAConfig(context: Context, listener: LoginUiHelper.CustomViewListener): UnifyUiConfig {
        val iv = ImageView(context)
        iv.setImageResource(R.drawable.login_demo_edit)
        iv.scaleType = ImageView.ScaleType.FIT_XY
        iv.setBackgroundColor(Color.TRANSPARENT)
        // RelativeLayout.LayoutParams takes pixels, so the icon is 50 by 50 px whatever the screen
        // density.
        val ivParams = RelativeLayout.LayoutParams(50, 50)
        // These rules point at oauth_mobile_et, which is not created here. They only take effect
        // once the SDK places the icon in a layout that holds a view with that id, putting the
        // icon to its right with matching bottom edges.
        ivParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.oauth_mobile_et)
        ivParams.addRule(RelativeLayout.RIGHT_OF, R.id.oauth_mobile_et)
        ivParams.leftMargin = 20
        iv.layoutParams = ivParams
        // With a null root, the layout's own root layout attributes are dropped, so otherParams
        // below decides where the panel goes.
        val otherView =
            LayoutInflater.from(context).inflate(R.layout.custom_other_login, null) as RelativeLayout
        val otherParams =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
        // The panel sits 130 px above the parent's bottom edge and is centred horizontally.
        otherParams.setMargins(0, 0, 0, 130)
        otherParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        otherParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        otherView.layoutParams = otherParams
        // Tapping the phone icon leaves the one-tap page for the ordinary LoginActivity through
        // RxActivityTool.skipActivity.
        val btnPhoneLogin = otherView.findViewById<ImageView>(R.id.ivPhone)
        btnPhoneLogin.setOnClickListener {
            RxActivityTool.skipActivity(context, LoginActivity::class.java)
        }
        // Every element is placed by its own top offset (logo 184, number 452, slogan 487, button
        // 533, privacy 553), so moving one element does not move the others.
        val builder = UnifyUiConfig.Builder()
            .setStatusBarColor(Color.WHITE) //设置状态栏颜色
            .setStatusBarDarkColor(true) //设置状态栏文字颜色
            .setLogoIconName("logo_start") //通过图片drawable名设置logo
            .setBackgroundImage("login_start_back")

            //设置logo宽
            .setLogoWidth(100) //设置logo高
            .setLogoHeight(100) //设置logo顶部偏移
            .setLogoTopYOffset(184)
            .setMaskNumberColor(Color.BLACK) //设置手机号字体颜色
            .setMaskNumberSize(23) //设置手机号字体大小
            .setMaskNumberTypeface(Typeface.DEFAULT_BOLD) //设置手机号字体样式
            .setMaskNumberTopYOffset(452) //设置手机号顶部偏移
            .setSloganSize(11)
            .setSloganColor(Color.BLACK)
            .setSloganTopYOffset(487) //设置标语顶部偏移
            .setLoginBtnText("一键登录") //设置登录按钮文字
            .setLoginBtnTextColor(Color.WHITE) //设置登录按钮文字颜色
            .setLoginBtnBackgroundRes("s1_btn") //设置登录按钮背景
            .setLoginBtnWidth(285) //设置登录按钮宽
            .setLoginBtnHeight(50) //设置登录按钮高
            .setLoginBtnTextSize(15)
            .setLoginBtnTopYOffset(533)


            .setPrivacyTextStart("我已阅读并同意")
            .setProtocolText("《用户协议》")
            .setPrivacyTextColor(Color.parseColor("#5878F3"))
            .setProtocolLink("http://h5.portal.example/#/license/index")
            .setProtocol2Text("《隐私政策》")
            .setProtocol2Link("http://h5.portal.example/#/license/privacy")
            .setPrivacyTextEnd("")
            .setPrivacyTextColor(Color.BLACK)
            .setPrivacyProtocolColor(Color.parseColor("#5878F3"))
            .setPrivacySize(12) // 设置隐私栏字体大小
            .setPrivacyTopYOffset(553) // 设置隐私栏顶部偏移
            .setPrivacyMarginLeft(78)
            .setPrivacyMarginRight(78)

            .setPrivacyTextMarginLeft(5)
            .setCheckBoxGravity(Gravity.TOP)
            .setPrivacyTextGravityCenter(true)
            .setPrivacyTextLayoutGravity(Gravity.CENTER)

            .setPrivacyCheckBoxWidth(13)
            .setPrivacyCheckBoxHeight(13)
            .setHidePrivacySmh(true)
            .setCheckedImageName("checked")
            .setUnCheckedImageName("not_check")

            .setProtocolPageNavColor(Color.parseColor("#FFFFFF"))
            .setPrivacyState(false)
            .setActivityTranslateAnimation("anim_fade_in", "anim_fade_out")

            //登录页的生命周期回调
            .setActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
                // All six callbacks only log their step at error level under the tag DunLogin;
                // none of them changes the activity.
                override fun onCreate(activity: Activity?) {
                    Log.e("DunLogin", "create")
                }

                override fun onResume(activity: Activity?) {
                    Log.e("DunLogin", "onResume")
                }

                override fun onStart(activity: Activity?) {
                    Log.e("DunLogin", "onStart")
                }

                override fun onPause(activity: Activity?) {
                    Log.e("DunLogin", "onPause")
                }

                override fun onStop(activity: Activity?) {
                    Log.e("DunLogin", "onStop")
                }

                override fun onDestroy(activity: Activity?) {
                    Log.e("DunLogin", "onDestroy")
                }
            })

            .addCustomView(iv, "edit_btn", 0, listener)
            .addCustomView(otherView, "relative", 0, null)
            .setLoginListener(object : LoginListener() {

                /**
                 * @param privacyTv 勾选隐私协议栏文字
                 * @param btnLogin 登录按钮
                 * @return 始终返回true
                 */
                override fun onDisagreePrivacy(privacyTv: TextView?, btnLogin: Button?): Boolean {
                    // The toast is shown only when the SDK passes the privacy text view; with
                    // null, the method returns silently.
                    if (privacyTv != null) {
                        RxToast.info("请同意隐私协议及用户协议")
                    }
                    // The same value is returned on both branches, so the toast is the only thing
                    // that depends on privacyTv.
                    return true
                }
            })
        // The finished config holds references to iv and otherView, which were created above with
        // this context.
        return builder.build(context)
    }
}
