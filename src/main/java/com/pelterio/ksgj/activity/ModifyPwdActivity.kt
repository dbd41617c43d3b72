/*
 * First step of changing the password: it trims the entered phone number, checks it locally with
 * MyUtilJava.isMobile, then asks the presenter's isExist about it. setExist opens
 * ModifyPwdSecondActivity with the number as the "phone" extra when the reply's type is anything
 * but 1. Otherwise it shows the reply's info text, which is the reverse of the check in the
 * phone-change flow.
 */
package com.pelterio.ksgj.activity

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.view.RxToast
import com.pelterio.ksgj.R
import com.pelterio.ksgj.base.BaseMvpActivity
import com.pelterio.ksgj.bean.UserIsExistBean
import com.pelterio.ksgj.contract.ModifyPwdActivityContract
import com.pelterio.ksgj.presenter.ModifyPwdActivityPresenter
import com.pelterio.ksgj.util.MyUtilJava

class ModifyPwdActivity : BaseMvpActivity<ModifyPwdActivityPresenter>(), ModifyPwdActivityContract.View {
    override fun initPresenter(): ModifyPwdActivityPresenter {
        return ModifyPwdActivityPresenter()
    }

    override fun getTitleStr(): String? {
        return "修改密码"
    }

    override fun refreData() {

    }

    override fun onError(throwable: Throwable) {

    }

    override fun loadMore() {

    }

    override fun init(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tv_next).setOnClickListener {
            if (MyUtilJava.isMobile(findViewById<EditText>(R.id.et_phone).text.toString().trim { it <= ' ' })) {
                //手机号是否用户
                mPresenter.isExist(findViewById<EditText>(R.id.et_phone).text.toString().trim { it <= ' ' })
            } else {
                RxToast.info("请输入正确手机号")
            }
        }
    }

    override fun setExist(value: UserIsExistBean?) {
        // For example, a reply of type 0 opens the next step, while type 1 shows its info as a
        // toast; the number is read from the field again at this point.
        if (value!!.getType() != 1) {
            val bundle = Bundle()
            bundle.putString("phone", findViewById<EditText>(R.id.et_phone).text.toString().trim { it <= ' ' })
            RxActivityTool.skipActivity(this, ModifyPwdSecondActivity::class.java, bundle)
        } else {
            RxToast.info(value.getInfo())
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_modifymobile_second
    }
}
