/*
 * Opens a chart page in landscape and passes it the JSON text of the "webdata" extra through the
 * web view's renderChart. The same JSON supplies the title, which getTitleStr reads, and onDestroy
 * releases the web view.
 */
package com.pelterio.ksgj.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import com.pelterio.ksgj.R
import com.pelterio.ksgj.base.BaseMvpActivity
import com.pelterio.ksgj.contract.WebFullScreenActivityContract
import com.pelterio.ksgj.presenter.WebFullScreenActivityPresenter
import kotlinx.android.synthetic.main.activity_web_fullscreen.*
import org.json.JSONObject

/**
 * A device state chart in landscape over the whole screen. The "webdata" extra (token, the chart
 * variables as data, the chosen position and deviceName) is handed to the chart page, which loads
 * the chosen variable itself; the title bar shows the device.
 */
class WebFullScreenActivity : BaseMvpActivity<WebFullScreenActivityPresenter>(), WebFullScreenActivityContract.View {

    override fun getLayout(): Int {
        return R.layout.activity_web_fullscreen
    }

    override fun initPresenter(): WebFullScreenActivityPresenter {
        return WebFullScreenActivityPresenter()
    }

    override fun init(savedInstanceState: Bundle?) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        // The !! throws if the activity is started without extras; renderChart receives the JSON
        // string unchanged.
        web_view.renderChart("http://h5.monitor.example/#/fullScreenLine", intent.extras!!.getString("webdata"))
    }

    override fun getTitleStr(): String? {
        // JSONObject throws JSONException on text that is not a JSON object, and optString gives
        // an empty string when deviceName is absent.
        return JSONObject(intent.extras!!.getString("webdata")!!).optString("deviceName")
    }

    override fun onError(throwable: Throwable) {
    }

    override fun refreData() {
    }

    override fun loadMore() {
    }

    override fun onDestroy() {
        // The web view is destroyed before the base class finishes and must not be used
        // afterwards.
        web_view.destroy()
        super.onDestroy()
    }
}
