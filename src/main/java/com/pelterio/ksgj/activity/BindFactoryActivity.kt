/*
 * Lets the user enter a factory id and send it to the presenter's bind. Whatever text comes back
 * through setBind is shown in tv_msg.
 */
package com.pelterio.ksgj.activity

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import com.vondear.rxtool.view.RxToast
import com.pelterio.ksgj.R
import com.pelterio.ksgj.base.BaseMvpActivity
import com.pelterio.ksgj.contract.BindFactoryActivityContract
import com.pelterio.ksgj.presenter.BindFactoryActivityPresenter

class BindFactoryActivity : BaseMvpActivity<BindFactoryActivityPresenter>(), BindFactoryActivityContract.View {
    override fun initPresenter(): BindFactoryActivityPresenter {
        return BindFactoryActivityPresenter()
    }

    override fun init(savedInstanceState: Bundle?) {

        findViewById<TextView>(R.id.tv_next).setOnClickListener {
            // Because the input is trimmed, text made only of spaces counts as empty and shows the
            // prompt. The trimmed text is also what gets sent to bind.
            if (findViewById<EditText>(R.id.et_id).text.toString().trim() == "") {
                RxToast.info("请输入厂区id")
            } else {
                mPresenter!!.bind(findViewById<EditText>(R.id.et_id).text.toString().trim())
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_bindfac
    }

    override fun refreData() {
    }

    override fun loadMore() {
    }

    override fun onError(throwable: Throwable) {
    }

    override fun getTitleStr(): String {
        return "绑定厂区"
    }

    /**
     * 绑定成功
     */
    override fun setBind(msg: String?) {
        // A null msg leaves the TextView showing empty text.
        findViewById<TextView>(R.id.tv_msg).setText(msg)
    }
}
