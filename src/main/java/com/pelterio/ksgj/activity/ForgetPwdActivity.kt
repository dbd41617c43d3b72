/*
 * First step of changing a password: it checks a phone number and passes it on. Tapping tv_next
 * trims et_phone and validates it with MyUtilJava.isMobile. If valid, it starts
 * ForgetPwdSecondActivity with the number as "phone" and a fixed "type" string; otherwise it shows
 * a toast. iv_back simply finishes the screen.
 */
package com.pelterio.ksgj.activity

import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.view.RxToast
import com.pelterio.ksgj.R
import com.pelterio.ksgj.base.BaseMvpActivity
import com.pelterio.ksgj.contract.ForgetPwdActivityContract
import com.pelterio.ksgj.presenter.ForgetPwdActivityPresenter
import com.pelterio.ksgj.util.MyUtilJava

class ForgetPwdActivity : BaseMvpActivity<ForgetPwdActivityPresenter>(), ForgetPwdActivityContract.View {
    override fun initPresenter(): ForgetPwdActivityPresenter {
        return ForgetPwdActivityPresenter()
    }

    override fun loadMore() {

    }

    override fun refreData() {

    }

    override fun init(savedInstanceState: Bundle?) {
    findViewById<TextView>(R.id.tv_next).setOnClickListener {
        // The field is trimmed both here and when stored, so the number sent on is exactly the one
        // validated.
        if (MyUtilJava.isMobile(findViewById<EditText>(R.id.et_phone).text.toString().trim())) {
            val bundle = Bundle()
            bundle.putString("phone", findViewById<EditText>(R.id.et_phone).text.toString().trim())
            // A fixed value, so the next screen always gets the same "type" from this path.
            bundle.putString("type", "修改密码")
            RxActivityTool.skipActivity(this, ForgetPwdSecondActivity::class.java, bundle)
        } else {
            RxToast.info("请输入正确手机号")
        }
    }

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_forgetpwd
    }

    override fun getTitleStr(): String {
        // An empty title, since this screen handles back through its own iv_back view.
        return ""
    }

    override fun onError(throwable: Throwable) {

    }

}
