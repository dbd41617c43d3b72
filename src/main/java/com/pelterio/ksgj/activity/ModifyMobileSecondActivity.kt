/*
 * Second step of changing the phone number. The entered number is trimmed and checked locally with
 * MyUtilJava.isMobile, and only a number that passes is sent to the presenter's isExist, whose
 * reply arrives in setExist. A reply of type 1 opens the third step with the number in the "phone"
 * extra. Any other type shows the reply's info text as a toast.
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
import com.pelterio.ksgj.contract.ModifyMobileSecondActivityContract
import com.pelterio.ksgj.presenter.ModifyMobileSecondActivityPresenter
import com.pelterio.ksgj.util.MyUtilJava

class ModifyMobileSecondActivity : BaseMvpActivity<ModifyMobileSecondActivityPresenter>(), ModifyMobileSecondActivityContract.View {
    override fun initPresenter(): ModifyMobileSecondActivityPresenter {
        return ModifyMobileSecondActivityPresenter()
    }

    override fun getTitleStr(): String? {
        return "修改手机号"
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

    /**
     * The number is read from the field again here rather than kept from the request, so it is
     * whatever the field holds when the reply arrives.
     */
    override fun setExist(value: UserIsExistBean?) {
        if (value!!.getType() == 1) {
            val bundle = Bundle()
            bundle.putString("phone", findViewById<EditText>(R.id.et_phone).text.toString().trim { it <= ' ' })
            RxActivityTool.skipActivity(this, ModifyMobileThirdActivity::class.java, bundle)
        } else {
            RxToast.info(value.getInfo())
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_modifymobile_second
    }
}
