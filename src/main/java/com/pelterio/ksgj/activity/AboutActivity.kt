/*
 * Shows the app version and name, and wires the about screen's items to an update check, two
 * agreement pages and an account-cancel flow. Each agreement item passes a title and a url in a
 * Bundle to AgreementActivity. Cancelling the account first asks for confirmation in a dialog,
 * then calls the presenter's unregist. Results come back through setUpdate and setUnregist.
 */
package com.pelterio.ksgj.activity

import android.os.Bundle
import android.widget.TextView
import com.blankj.rxbus.RxBus
import com.tencent.bugly.beta.Beta
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxDeviceTool
import com.vondear.rxtool.view.RxToast
import com.pelterio.ksgj.R
import com.pelterio.ksgj.base.BaseMvpActivity
import com.pelterio.ksgj.contract.AboutActivityContract
import com.pelterio.ksgj.msg.LogOutMsg
import com.pelterio.ksgj.presenter.AboutActivityPresenter
import com.pelterio.ksgj.util.UpdateUtils
import com.pelterio.ksgj.widget.dialog.RxDialogSureCancel

class AboutActivity : BaseMvpActivity<AboutActivityPresenter>(), AboutActivityContract.View {

    /**
     * 初始化layout
     */
    override fun getLayout(): Int {
        return R.layout.activity_about
    }

    override fun getTitleStr(): String {
        return "关于管家"
    }

    override fun initPresenter(): AboutActivityPresenter {
        return AboutActivityPresenter()
    }

    override fun init(savedInstanceState: Bundle?) {
        // The version name gets a "V" prefix, so a version name of 1.2.0 shows as V1.2.0.
        findViewById<TextView>(R.id.tv_version).text = "V" + RxDeviceTool.getAppVersionName(this)
        findViewById<TextView>(R.id.tv_appname).setText(R.string.app_name)

        findViewById<TextView>(R.id.tv_update).setOnClickListener {
            UpdateUtils.checkUpdate(mContext,this,"seeting")

        }
        findViewById<TextView>(R.id.tv_yinsi).setOnClickListener {
            // Both agreement items build the same two Bundle keys, title and url, and differ only
            // in their values.
            var bundle = Bundle()
            bundle.putString("title", "《隐私政策》")
            bundle.putString("url", "http://h5.vendor.example/#/license/privacy")
            RxActivityTool.skipActivity(this, AgreementActivity::class.java, bundle);
        }

        findViewById<TextView>(R.id.tv_yonghu).setOnClickListener {
            var bundle = Bundle()
            bundle.putString("title", "《用户协议》")
            bundle.putString("url", "http://h5.vendor.example/#/license/index")
            RxActivityTool.skipActivity(this, AgreementActivity::class.java, bundle);

        }
        findViewById<TextView>(R.id.tv_unregist).setOnClickListener {
            showUnregistDialog()
        }

    }

    /**
     * 注销对话框
     *
     */
    private fun showUnregistDialog() {
        val rxDialogSureCancel = RxDialogSureCancel(this)
        val contentView = rxDialogSureCancel.getContentView()
        contentView.setText("确定要注销该账号么？")
        // The dialog is dismissed before unregist is called, so it closes whatever the request
        // then does. The !! throws if no presenter has been set.
        rxDialogSureCancel.getSureView().setOnClickListener {
            rxDialogSureCancel.dismiss()
            mPresenter!!.unregist()
        }
        rxDialogSureCancel.getCancelView().setOnClickListener { rxDialogSureCancel.dismiss() }
        rxDialogSureCancel.show()
    }

    override fun refreData() {
    }

    override fun loadMore() {
        TODO("Not yet implemented")
    }

    override fun onError(throwable: Throwable?) {
        TODO("Not yet implemented")
    }

    /**
     * 注销
     */
    fun setUnregist() {
        // Posts a LogOutMsg with an empty string on the default RxBus, where any subscriber
        // registered for LogOutMsg receives it.
        RxBus.getDefault().post(LogOutMsg(""))
    }
    /**
     * 更新
     */
    override fun setUpdate(value: String?) {
        // Quotes are stripped before the comparison, so both 1 and "1" start the upgrade check,
        // and any other value shows the up-to-date toast. A null value throws at the !!.
        if (value!!.replace("\"", "") == "1") {
            Beta.checkUpgrade(true, false)
        } else {
            RxToast.showToast("当前已是最新版本")
        }

    }
}
