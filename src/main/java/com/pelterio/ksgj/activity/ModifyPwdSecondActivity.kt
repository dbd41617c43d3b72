/*
 * Second step of the password change: asks the presenter to send a code to the phone passed in the
 * intent, runs a 60-second countdown on the resend label, and sends the finished code input to the
 * presenter for checking. The presenter's answer comes back through setCheckCode, which forwards
 * the phone to ModifyPwdThirdActivity on success.
 */
package com.pelterio.ksgj.activity

import android.os.Bundle
import com.jkb.vcedittext.VerificationAction
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.view.RxToast
import com.pelterio.ksgj.R
import com.pelterio.ksgj.base.BaseMvpActivity
import com.pelterio.ksgj.contract.ModifyPwdSecondActivityContract
import com.pelterio.ksgj.presenter.ModifyPwdSecondActivityPresenter
import com.pelterio.ksgj.util.MyUtilJava
import kotlinx.android.synthetic.main.activity_modifymobile_third.*

class ModifyPwdSecondActivity : BaseMvpActivity<ModifyPwdSecondActivityPresenter>(),ModifyPwdSecondActivityContract.View{
    override fun setCode(msg: String?) {

    }
    private var code=""
    private var phone=""
    override fun initPresenter(): ModifyPwdSecondActivityPresenter{
       return  ModifyPwdSecondActivityPresenter()
    }

    override fun init(savedInstanceState: Bundle?) {
        // Throws if the starting intent has no extras or no "phone" string.
        phone= intent.extras!!.getString("phone")!!
        verCode_black.setOnVerificationCodeChangedListener(object : VerificationAction.OnVerificationCodeChangedListener {
            override fun onInputCompleted(s: CharSequence) {
                // Runs only once every digit box is filled; the result arrives later in
                // setCheckCode.
                mPresenter!!.checkCode(s.toString(),phone)
            }

            override fun onVerCodeChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })
        tv_num.text="+86${"  "}${phone}"
        cutdown_tv.setOnClickListener {
            // A tap only counts when the label matches the final text given to countDown, so taps
            // while another label shows are ignored.
            if ("重新获取"==cutdown_tv.text.toString()){
                MyUtilJava.countDown(cutdown_tv,60*1000,1000,"重新获取")
                mPresenter!!.getCode(phone)
            }
        }
        // A code is requested as soon as the screen opens, not only on tap.
        mPresenter!!.getCode(phone)
        MyUtilJava.countDown(cutdown_tv,60*1000,1000,"重新获取")
    }


    override fun getLayout(): Int {
        return R.layout.activity_modifymobile_third
    }
    override fun getTitleStr(): String? {
        return "修改密码"
    }
    override fun loadMore() {
    }

    override  fun setCheckCode(value: String?) {
      // A successful check arrives as the quoted string "1"
      if ("\"1\""==value){
          val bundle=Bundle()
          bundle.putString("phone",phone)
          RxActivityTool.skipActivity(this@ModifyPwdSecondActivity,ModifyPwdThirdActivity::class.java,bundle)
      }else{
          RxToast.info("验证码输入错误")
      }
    }

    override fun refreData() {
    }

    override fun onError(throwable: Throwable) {
    }
}
