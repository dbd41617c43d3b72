/*
 * Last step of the password change: takes the phone from the intent, lets the user show or hide
 * the new password, and after a length check hands phone and password to the presenter's setpwd.
 * When setBean gets a message containing the success word, it posts a LogOutMsg on RxBus.
 */
package com.pelterio.ksgj.activity

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import com.blankj.rxbus.RxBus
import com.vondear.rxtool.view.RxToast
import com.pelterio.ksgj.R
import com.pelterio.ksgj.base.BaseMvpActivity
import com.pelterio.ksgj.bean.MsgBean
import com.pelterio.ksgj.contract.ModifyPwdThirdActivityContract
import com.pelterio.ksgj.msg.LogOutMsg
import com.pelterio.ksgj.presenter.ModifyPwdThirdActivityPresenter
import kotlinx.android.synthetic.main.activity_modifypwd_third.*

class ModifyPwdThirdActivity : BaseMvpActivity<ModifyPwdThirdActivityPresenter>(),ModifyPwdThirdActivityContract.View{
    private  var phone:String?=null
    override fun initPresenter(): ModifyPwdThirdActivityPresenter {
      return ModifyPwdThirdActivityPresenter()
    }

    override fun init(savedInstanceState: Bundle?) {
        // No !! here, so a missing "phone" extra reaches setpwd as null.
        phone= intent.extras!!.getString("phone")
        iv_eye.setOnClickListener {
            iv_eye.isSelected=!iv_eye.isSelected
            if (iv_eye.isSelected){
                et_pwd.transformationMethod  =HideReturnsTransformationMethod.getInstance()
            }else{
                et_pwd.transformationMethod= PasswordTransformationMethod.getInstance()
            }
            // Moves the cursor to the end of the text after the transformation method is swapped.
            et_pwd.setSelection(et_pwd.text.toString().length)
        }

        tv_next.setOnClickListener {
            // The trim drops every character up to and including space, so "  abc12 " becomes
            // "abc12", length 5, and is rejected.
            if (et_pwd.text.toString().trim { it <= ' ' }.length<6){
                RxToast.info("长度不能小于6")
                return@setOnClickListener
            }
            mPresenter!!.setpwd( phone,  et_pwd.getText().toString().trim { it <= ' ' })
        }
    }
    override fun getLayout(): Int {
        return R.layout.activity_modifypwd_third
    }

    fun setBean(value: MsgBean) {
        val msg: String = value.msg
        // Any other message leaves the screen as it is.
        if (msg.contains("成功")){
            RxBus.getDefault().post(LogOutMsg("请重新登录"))
        }
    }
    override fun getTitleStr(): String? {
        return "修改密码"
    }

    override fun loadMore() {}

    override fun refreData() {}

    override fun onError(throwable: Throwable) {}
}
