/*
 * Takes a problem description and a contact, checks that both are filled, and sends them through
 * the presenter. The request also carries the phone number saved in shared preferences and a fixed
 * "0". When the presenter reports success, setBean shows a toast and closes the screen.
 */
package com.pelterio.ksgj.activity

import android.os.Bundle
import com.vondear.rxtool.RxSPTool
import com.vondear.rxtool.view.RxToast
import com.pelterio.ksgj.R
import com.pelterio.ksgj.base.BaseMvpActivity
import com.pelterio.ksgj.bean.MsgBean
import com.pelterio.ksgj.contract.SuggestActivityContract
import com.pelterio.ksgj.presenter.SuggestActivityPresenter
import kotlinx.android.synthetic.main.activity_suggest.*

class SuggestActivity : BaseMvpActivity<SuggestActivityPresenter>() , SuggestActivityContract.View{


    override fun initPresenter(): SuggestActivityPresenter {
        return SuggestActivityPresenter()
    }

    override fun init(savedInstanceState: Bundle?) {
        tv_submit.setOnClickListener {
            // The description is not trimmed, unlike the contact, so only a completely empty
            // description is rejected. Text made only of spaces passes the check.
            val suggest = et_suggest.text.toString()
            val contact = et_contact.text.toString()
                                    .trim { it <= ' ' }
            if (suggest==""){
                RxToast.info("请填写您遇到的问题")
                return@setOnClickListener
            }
            else if (contact==""){
                RxToast.info("请填写您的联系方式")
                return@setOnClickListener
            }
            // The user phone is read from shared preferences under the key "user_phone", and the
            // last argument is always "0".
            mPresenter!!.sendSuggest(suggest,
                    RxSPTool.getString(this,"user_phone"),
                    contact,
                    "0")
        }
    }

    override fun loadMore() {

    }

    // The returned bean is ignored. Any successful reply shows the toast and ends the activity.
    override fun setBean(value: MsgBean?) {
        RxToast.showToast("提交成功")
        finish()
    }

    override fun onError(throwable: Throwable) {
    }

    override fun refreData() {
    }

    override fun getLayout(): Int {
        return R.layout.activity_suggest
    }

    override fun getTitleStr(): String {
        return   "投诉建议"
    }

}
