/*
 * Shows a web page whose address and title come from the launching intent, in a web view with
 * JavaScript turned on that is released when the activity closes. The base activity calls
 * getLayout, initPresenter, init and getTitleStr. The presenter makes no calls here, and the
 * paging and error hooks are left empty.
 */
package com.pelterio.ksgj.activity

import android.os.Bundle
import android.webkit.WebViewClient
import com.pelterio.ksgj.R
import com.pelterio.ksgj.base.BaseMvpActivity
import com.pelterio.ksgj.presenter.WebFullScreenActivityPresenter
import kotlinx.android.synthetic.main.activity_agreement.*

/**
 * Shows an agreement page (privacy policy or user agreement): the "url" extra in a web view under
 * the "title" extra.
 */
class AgreementActivity : BaseMvpActivity<WebFullScreenActivityPresenter>() {

    override fun getLayout(): Int {
        return R.layout.activity_agreement
    }

    override fun initPresenter(): WebFullScreenActivityPresenter {
        return WebFullScreenActivityPresenter()
    }

    override fun init(savedInstanceState: Bundle?) {
        wv_agreement.settings.javaScriptEnabled = true
        // Links open inside this screen instead of an outside browser.
        wv_agreement.webViewClient = WebViewClient()
        wv_agreement.loadUrl(intent.getStringExtra("url").toString())
    }

    override fun getTitleStr(): String? {
        return intent.getStringExtra("title")
    }

    override fun onError(throwable: Throwable) {
    }

    override fun refreData() {
    }

    override fun loadMore() {
    }

    override fun onDestroy() {
        // The web view's resources are released when the screen closes, before the base class
        // finishes tearing down; the view must not be used after this.
        wv_agreement.destroy()
        super.onDestroy()
    }
}
