/*
 * In-app browser for an office page: it loads the "office_url" extra with the session token and
 * saved factory id appended, shows a progress bar and the page's own title, and keeps link
 * navigation inside the view. Back steps through web history before closing. The backfirst button
 * reloads the start URL and sets IS_NEED_CLAER, which doUpdateVisitedHistory consumes to wipe
 * history, so Back then leaves instead of returning to earlier pages.
 */
package com.pelterio.ksgj.activity

import android.os.Bundle
import android.view.View
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.vondear.rxtool.RxKeyboardTool
import com.vondear.rxtool.RxSPTool
import com.pelterio.ksgj.R
import com.pelterio.ksgj.base.AppConstant
import com.pelterio.ksgj.base.BaseJs
import com.pelterio.ksgj.base.BaseMvpActivity
import com.pelterio.ksgj.presenter.WebFullScreenActivityPresenter
import kotlinx.android.synthetic.main.activity_web_foroffice.*

class WebViewForOfficeActivity : BaseMvpActivity<WebFullScreenActivityPresenter>() {
    override fun onError(throwable: Throwable) {
        TODO("Not yet implemented")
    }

    override fun refreData() {
        TODO("Not yet implemented")
    }

    override fun loadMore() {
        TODO("Not yet implemented")
    }

    override fun getLayout(): Int {
        return R.layout.activity_web_foroffice
    }

    override fun initPresenter(): WebFullScreenActivityPresenter {
        return WebFullScreenActivityPresenter()
    }

    override fun init(savedInstanceState: Bundle?) {

        // The intent title is shown until the page reports its own in onReceivedTitle.
        tv_title.setText(intent.getStringExtra("title"))
        wv_office.setWebChromeClient(object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String?) {
                super.onReceivedTitle(view, title)
                if (title != null) {
                    tv_title.setText(title)
                }
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {//载入进度改变而触发
                // At 100 the bar is hidden, and any lower value shows it again, so a new
                // navigation brings it back.
                if (newProgress == 100) {
                    pb_ad.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    if (pb_ad.getVisibility() == View.GONE) {//开始加载网页时显示进度条
                        pb_ad.setVisibility(View.VISIBLE)
                    }
                    pb_ad.setProgress(newProgress)//设置进度值
                }
                super.onProgressChanged(view, newProgress)
            }
        })

        wv_office.setWebViewClient(object : WebViewClient() {

            // Every link loads in this same view and true is returned, so taps never open an
            // outside browser.
            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                view.loadUrl(url)
                return true
            }

            override fun doUpdateVisitedHistory(
                webView: WebView,
                s: String?,
                b: Boolean
            ) {
                super.doUpdateVisitedHistory(webView, s, b);
                // This runs once the reload started by backfirst has entered history and clears
                // the entries before it. The flag is reset so only that one load clears history.
                if (IS_NEED_CLAER) {
                    wv_office.clearHistory();
                    IS_NEED_CLAER = false;
                }
            }

        })
        // Registers BaseJs for page script under the global name "android".
        wv_office.addJavascriptInterface(BaseJs(), "android")

        backfirst.setOnClickListener {
            // Builds the URL the same way as the first load below.
            var url = intent.getStringExtra("office_url")!!
            if (url.contains("?")) {
                wv_office.loadUrl(
                    intent.getStringExtra("office_url") + "&token=" + AppConstant.Token + "&factoryId=" + RxSPTool.getString(
                        this,
                        "factory"
                    )
                )
            } else {
                wv_office.loadUrl(
                    intent.getStringExtra("office_url") + "?token=" + AppConstant.Token + "&factoryId=" + RxSPTool.getString(
                        this,
                        "factory"
                    )
                )
            }
            // Set after loadUrl is issued and consumed by doUpdateVisitedHistory.
            IS_NEED_CLAER = true;
        }

        tv_close.setOnClickListener {
            RxKeyboardTool.hideSoftInput(this);
            finish()
        }

        iv_back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (wv_office.canGoBack()) {
                    wv_office.goBack()
                } else {
                    finish()
                }
            }
        })

        // Appends with "&" when the URL already has a query, otherwise starts one with "?". For
        // example, "/list" becomes "/list?token=T&factoryId=F" and "/list?x=1" becomes
        // "/list?x=1&token=T&factoryId=F", where T is AppConstant.Token and F is the "factory"
        // preference saved at login.
        var url = intent.getStringExtra("office_url")!!
        if (url.contains("?")) {
            wv_office.loadUrl(
                intent.getStringExtra("office_url") + "&token=" + AppConstant.Token + "&factoryId=" + RxSPTool.getString(
                    this,
                    "factory"
                )
            )
        } else {
            wv_office.loadUrl(
                intent.getStringExtra("office_url") + "?token=" + AppConstant.Token + "&factoryId=" + RxSPTool.getString(
                    this,
                    "factory"
                )
            )
        }
    }

    /**
     * 返回上一页面
     */
    override fun onBackPressed() {
        if (wv_office.canGoBack()) {
            wv_office.goBack()
        } else {
            finish()
        }
    }

    // True only between a backfirst reload and the next history update.
    private var IS_NEED_CLAER: Boolean = false

    override fun getTitleStr(): String? {
        return "";
    }


    override fun onDestroy() {
        wv_office.stopLoading();
        wv_office.removeAllViews();
        wv_office.destroy();
        super.onDestroy()
    }

}
