/*
 * Full-screen page that loads the URL from the "office_url" extra into a WebView exposing a BaseJs
 * bridge, and takes its title from the "title" extra.
 */
package com.pelterio.ksgj.activity

import android.os.Bundle
import com.pelterio.ksgj.R
import com.pelterio.ksgj.base.BaseJs
import com.pelterio.ksgj.base.BaseMvpActivity
import com.pelterio.ksgj.presenter.WebFullScreenActivityPresenter
import kotlinx.android.synthetic.main.activity_web_contact.*

class WebViewForContactActivity : BaseMvpActivity<WebFullScreenActivityPresenter>() {

    override fun getLayout(): Int {
        return R.layout.activity_web_contact
    }

    override fun initPresenter(): WebFullScreenActivityPresenter {
        return WebFullScreenActivityPresenter()
    }

    override fun init(savedInstanceState: Bundle?) {
        val js = BaseJs(this)

        // Page script reaches BaseJs through the global name "apptest".
        wv_office.addJavascriptInterface(js, "apptest")
        wv_office.loadUrl(intent.getStringExtra("office_url"))
    }

    override fun onError(throwable: Throwable) {
        TODO("Not yet implemented")
    }

    override fun refreData() {
        TODO("Not yet implemented")
    }

    override fun loadMore() {
        TODO("Not yet implemented")
    }

    override fun onBackIv() {
        finish()
    }

    override fun getTitleStr(): String? {
        // A missing "title" extra shows as the text "null".
        return intent.getStringExtra("title").toString()
    }


    // The WebView is stopped, emptied and destroyed before super.onDestroy, so nothing keeps
    // loading once the activity is gone.
    override fun onDestroy() {
        wv_office.stopLoading()
        wv_office.removeAllViews()
        wv_office.destroy()
        super.onDestroy()
    }

}
