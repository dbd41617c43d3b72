/*
 * First step of changing the phone number: a screen whose only action is opening the second step
 * when the next button is tapped.
 */
package com.pelterio.ksgj.activity

import android.os.Bundle
import android.widget.TextView
import com.vondear.rxtool.RxActivityTool
import com.pelterio.ksgj.R
import com.pelterio.ksgj.base.BaseMvpActivity
import com.pelterio.ksgj.base.BasePresenter
import com.pelterio.ksgj.base.BaseView

class ModifyMobileActivity : BaseMvpActivity<BasePresenter<*>>() {
    /**
     * An anonymous presenter with no members of its own, since this screen makes no requests.
     */
    override fun initPresenter(): BasePresenter<*> {
        return object :BasePresenter<BaseView>(){}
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
            RxActivityTool.skipActivity(this,ModifyMobileSecondActivity::class.java)
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_modifymobile
    }
}
