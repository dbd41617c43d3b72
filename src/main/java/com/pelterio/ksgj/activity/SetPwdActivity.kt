/*
 * Lets the user enter a password, then either forwards phone and password to CommitInfoActivity
 * for registration or asks the presenter to set a new password, depending on the "type" extra.
 * Both "phone" and "type" are read once in init and reused by the click handler. When a reply
 * whose message contains "成功" arrives in setBean, this screen and the earlier
 * ForgetPwdSecondActivity and ForgetPwdActivity screens are all closed.
 */
package com.pelterio.ksgj.activity

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.view.RxToast
import com.pelterio.ksgj.R
import com.pelterio.ksgj.base.BaseMvpActivity
import com.pelterio.ksgj.bean.MsgBean
import com.pelterio.ksgj.contract.SetPwdActivityContract
import com.pelterio.ksgj.presenter.SetPwdActivityPresenter
import com.pelterio.ksgj.util.MyUtilJava
import kotlinx.android.synthetic.main.activity_setpwd.*

class SetPwdActivity : BaseMvpActivity<SetPwdActivityPresenter>(), SetPwdActivityContract.View {
    override fun initPresenter(): SetPwdActivityPresenter {
        return SetPwdActivityPresenter()
    }
    private var phone = ""
    private var type = ""
    override fun init(savedInstanceState: Bundle?) {
        // Both extras must be present; the !! turns a missing one into a NullPointerException at
        // startup.
        phone = intent.extras?.getString("phone")!!
        type = intent.extras?.getString("type")!!
        if ("注册" == type) {
            tv_type.text = "请设置密码"
        } else {
            tv_type.text = "请输入新密码"
        }
        iv_eye.setOnClickListener {
            // The eye icon's selected state doubles as the visibility flag: selected shows plain
            // text, unselected masks it.
            iv_eye.isSelected = !iv_eye.isSelected
            if (iv_eye.isSelected) {
                et_pwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                et_pwd.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // Swapping the transformation method resets the cursor, so it is put back at the end
            // of the text.
            et_pwd.setSelection(et_pwd.text.toString().length)
        }
        tv_next.setOnClickListener {
            // Length is counted after trimming characters up to and including space, so "  abc12 "
            // counts as 5 and is rejected.
            if (et_pwd.text.toString().trim { it <= ' ' }.length < 6) {
                RxToast.info("长度不能小于6")
                return@setOnClickListener
            }
            if ("注册" == type) {
                var bundle = Bundle()
                bundle.putString("phone", phone)
                bundle.putString("pwd", et_pwd.text.toString().trim { it <= ' ' })
                // The "from" key marks that CommitInfoActivity was reached through registration.
                bundle.putString("from", "regist")

                RxActivityTool.skipActivity(this, CommitInfoActivity::class.java, bundle)

            } else {
                // Reset path: the presenter is asked to store the new password for this phone, and
                // setBean handles the reply.
                mPresenter!!.setpwd(phone, et_pwd.text.toString().trim())
            }
        }
        iv_back.setOnClickListener { finish() }
    }

    override fun getLayout(): Int {
        return R.layout.activity_setpwd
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

    override fun setBean(value: MsgBean?) {
        // Only a message containing "成功" counts as success; any other reply leaves the screen
        // open, and a null value throws at the !!.
        if (value!!.msg.contains("成功")) {
            RxToast.info("设置成功")
            finish()
            MyUtilJava.finishActivity(ForgetPwdSecondActivity::class.java)
            // Closing the earlier reset screens as well returns the user past the whole reset
            // flow.
            MyUtilJava.finishActivity(ForgetPwdActivity::class.java)
        }
    }

}
