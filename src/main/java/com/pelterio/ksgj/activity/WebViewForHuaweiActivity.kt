/*
 * Shows a web page in an embedded browser view, loaded from the "url" extra and titled from the
 * "title" extra until the page reports its own title. init wires a chrome client (title, progress
 * bar, a location prompt answered through a dialog, file picking) and a page client (web links to
 * another host leave for an outside app, the rest load in place), and exposes BaseJs to page
 * scripts as "android". File picking spans two calls: onShowFileChooser keeps the page's callback
 * in fileCallback and starts a picker, and onActivityResult answers that callback once and clears
 * it. Back steps through page history before closing; backfirst reloads the start URL and sets
 * IS_NEED_CLAER so the next history update wipes the older entries.
 */
package com.pelterio.ksgj.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.vondear.rxtool.RxKeyboardTool
import com.pelterio.ksgj.R
import com.pelterio.ksgj.base.BaseJs
import com.pelterio.ksgj.base.BaseMvpActivity
import com.pelterio.ksgj.presenter.WebFullScreenActivityPresenter
import kotlinx.android.synthetic.main.activity_web_foroffice.*

/**
 * 应用网页（OA 流程、考勤、扫码打开的链接）：extras url、title；流程页可选附件，考勤页可定位
 */
class WebViewForHuaweiActivity : BaseMvpActivity<WebFullScreenActivityPresenter>() {
    // Page callback waiting for a picked file; set by onShowFileChooser, then answered and cleared
    // in onActivityResult.
    private var fileCallback: ValueCallback<Array<Uri>>? = null
    // Set by backfirst. The next doUpdateVisitedHistory clears the history once and resets the
    // flag, so back then closes the screen instead of returning to pages visited before the
    // reload.
    private var IS_NEED_CLAER: Boolean = false

    override fun getLayout(): Int {
        return R.layout.activity_web_foroffice
    }

    override fun initPresenter(): WebFullScreenActivityPresenter {
        return WebFullScreenActivityPresenter()
    }

    override fun getTitleStr(): String? {
        return ""
    }

    override fun init(savedInstanceState: Bundle?) {
        // The extra's title shows only while the page loads; onReceivedTitle replaces it once the
        // page reports a non-null title.
        tv_title.setText(intent.getStringExtra("title"))
        wv_office.settings.javaScriptEnabled = true
        wv_office.settings.domStorageEnabled = true
        // Lets pages ask for location, which reaches the user through
        // onGeolocationPermissionsShowPrompt below.
        wv_office.settings.setGeolocationEnabled(true)
        wv_office.setWebChromeClient(object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String?) {
                super.onReceivedTitle(view, title)
                if (title != null) {
                    tv_title.setText(title)
                }
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // At 100 the bar hides; any lower value shows it again if it was hidden, so a
                // later load brings the bar back (100, then 10, makes it visible at 10).
                if (newProgress == 100) {
                    pb_ad.setVisibility(View.GONE)
                } else {
                    if (pb_ad.getVisibility() == View.GONE) {
                        pb_ad.setVisibility(View.VISIBLE)
                    }
                    pb_ad.setProgress(newProgress)
                }
                super.onProgressChanged(view, newProgress)
            }

            override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissionsCallback?) {
                // The request waits on the user: OK grants, while Cancel or dismissing the dialog
                // denies. The last false in each call asks that the answer not be kept, so later
                // requests prompt again.
                AlertDialog.Builder(this@WebViewForHuaweiActivity)
                    .setMessage("是否允许 " + origin + " 获取您的位置？")
                    .setPositiveButton(android.R.string.ok) { _, _ -> callback?.invoke(origin, true, false) }
                    .setNegativeButton(android.R.string.cancel) { _, _ -> callback?.invoke(origin, false, false) }
                    .setOnCancelListener { callback?.invoke(origin, false, false) }
                    .show()
            }

            override fun onShowFileChooser(view: WebView?, callback: ValueCallback<Array<Uri>>?, params: FileChooserParams?): Boolean {
                // A request still waiting from an earlier picker is answered with null first, so
                // that page callback is not left pending when the new one replaces it.
                fileCallback?.onReceiveValue(null)
                fileCallback = callback
                // Accepts any openable file type; the result comes back to onActivityResult under
                // FILE_CHOOSER.
                startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*"), FILE_CHOOSER)
                // True tells the view that the app owns this choice and will answer the callback
                // itself.
                return true
            }
        })
        wv_office.setWebViewClient(object : WebViewClient() {
            // Both branches return true, so the app handles every navigation itself. Same-host
            // links, non-http links and links in the same form as the start URL load in this view.
            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                // A web link to another host opens in the browser, out of reach of the "android" bridge.
                if (url != null && url.startsWith("http") && Uri.parse(url).host != Uri.parse(intent.getStringExtra("url")).host) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } else {
                    view.loadUrl(url)
                }
                return true
            }

            override fun doUpdateVisitedHistory(webView: WebView, s: String?, b: Boolean) {
                super.doUpdateVisitedHistory(webView, s, b)
                // Runs after the view has recorded the navigation in history, so clearHistory
                // removes every entry except the page just reached.
                if (IS_NEED_CLAER) {
                    wv_office.clearHistory()
                    IS_NEED_CLAER = false
                }
            }
        })
        // Page scripts reach BaseJs under the global name android.
        wv_office.addJavascriptInterface(BaseJs(this), "android")

        backfirst.setOnClickListener {
            // Goes back to the start URL; the flag set just after makes this load's history update
            // clear everything before it.
            wv_office.loadUrl(intent.getStringExtra("url"))
            IS_NEED_CLAER = true
        }
        tv_close.setOnClickListener {
            // Hides the keyboard before closing, so it does not stay up over the screen returned
            // to.
            RxKeyboardTool.hideSoftInput(this)
            finish()
        }
        iv_back.setOnClickListener { onBackPressed() }
        wv_office.loadUrl(intent.getStringExtra("url"))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == FILE_CHOOSER) {
            // Only RESULT_OK with a data Uri passes a one-item array. A cancel, or a result with
            // no Uri, passes null, which tells the page that no file was chosen. Clearing the
            // field afterwards means the callback is answered once.
            fileCallback?.onReceiveValue(if (resultCode == Activity.RESULT_OK && data?.data != null) arrayOf(data.data!!) else null)
            fileCallback = null
        }
    }

    // Steps back through the page history first; the screen closes only when no earlier page is
    // left.
    override fun onBackPressed() {
        if (wv_office.canGoBack()) {
            wv_office.goBack()
        } else {
            finish()
        }
    }

    override fun refreData() {
    }

    override fun loadMore() {
    }

    override fun onError(throwable: Throwable) {
    }

    override fun onDestroy() {
        // Stops any load and detaches child views before destroying the view, then lets the base
        // class finish its teardown.
        wv_office.stopLoading()
        wv_office.removeAllViews()
        wv_office.destroy()
        super.onDestroy()
    }

    companion object {
        /**
         * Request code that ties the picker's result back to fileCallback.
         */
        private const val FILE_CHOOSER = 1001
    }
}
