/*
 * Collects a phone number for sign-up and, once it passes the mobile-number check, opens
 * ForgetPwdSecondActivity with the number and a "注册" type marker. The back icon simply closes the
 * screen.
 */
package com.pelterio.ksgj.activity

import android.os.Bundle
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.view.RxToast
import com.pelterio.ksgj.R
import com.pelterio.ksgj.base.BaseMvpActivity
import com.pelterio.ksgj.contract.RegistActivityContract
import com.pelterio.ksgj.presenter.RegistActivityPresenter
import com.pelterio.ksgj.util.MyUtilJava
import kotlinx.android.synthetic.main.activity_regist.*

class RegistActivity : BaseMvpActivity<RegistActivityPresenter>(), RegistActivityContract.View {
    override fun initPresenter(): RegistActivityPresenter {
        return RegistActivityPresenter()
    }

    override fun init(savedInstanceState: Bundle?) {
        tv_next.setOnClickListener {
            // The number is trimmed before both the check and the bundle, so surrounding spaces
            // never reach the next screen.
            if (MyUtilJava.isMobile(et_phone.text.toString().trim())) {
                var bundle = Bundle()
                bundle.putString("phone", et_phone.text.toString().trim())
                // SetPwdActivity compares its "type" extra against this same "注册" value to choose
                // the registration path instead of a password reset.
                bundle.putString("type", "注册")
                RxActivityTool.skipActivity(this, ForgetPwdSecondActivity::class.java, bundle)
            } else {
                // On an invalid number the user stays on this screen and only sees the toast.
                RxToast.info("请输入正确手机号")
            }
        }
        iv_back.setOnClickListener { finish() }
    }

    override fun getLayout(): Int {
        return R.layout.activity_regist
    }

    override fun refreData() {
    }

    override fun getTitleStr(): String {
        return ""
    }

    override fun loadMore() {
    }

    override fun onError(throwable: Throwable) {
    }
}
