/*
 * Plays a camera's live stream full screen in landscape through an EZPlayer built from the device
 * serial and channel in the launching intent. init sets the access token, creates the player, ties
 * it to the surface and starts playback. The player reports back through a main-thread Handler,
 * which hides the spinner on success or shows the error text on failure. The player field is
 * shared by init, the surface callbacks, the handler and onDestroy, which stops the player, turns
 * off its sound and releases it.
 */
package com.pelterio.ksgj.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.SurfaceHolder
import android.view.View
import android.view.WindowManager
import com.pelterio.ksgj.R
import com.pelterio.ksgj.base.AppConstant
import com.pelterio.ksgj.base.BaseMvpActivity
import com.pelterio.ksgj.base.BasePresenter
import com.pelterio.ksgj.base.BaseView
import com.pelterio.ksgj.bean.MonitorTypeBean.ListBean.MonitorListBean
import com.videogo.errorlayer.ErrorInfo
import com.videogo.openapi.EZOpenSDK
import com.videogo.openapi.EZPlayer
import kotlinx.android.synthetic.main.activity_monitor_fullscreen.*

/**
 * Plays the camera of the "data" extra live in landscape over the whole screen; back returns to the
 * list or detail screen that opened it.
 */
class MonitorFullScreenActivity : BaseMvpActivity<BasePresenter<*>>() {
    // Null until init creates it; every use goes through ?., so a callback that runs while it is
    // null does nothing.
    private var player: EZPlayer? = null

    override fun initPresenter(): BasePresenter<*> {
        // No server calls here, like ModifyMobileActivity.
        return object : BasePresenter<BaseView>() {}
    }

    override fun getLayout(): Int {
        return R.layout.activity_monitor_fullscreen
    }

    // An empty title hides the title bar.
    override fun getTitleStr(): String? {
        return ""
    }

    override fun init(savedInstanceState: Bundle?) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // Both the !! and the cast throw if the extras or the "data" entry are missing, so callers
        // must always pass a MonitorListBean.
        val data = intent.extras!!.getSerializable("data") as MonitorListBean
        // The token is set on the shared SDK instance before the player is created from it.
        EZOpenSDK.getInstance().setAccessToken(AppConstant.VideoToken)
        // channel_no is a string here; parseInt turns "1" into channel 1 and throws
        // NumberFormatException on anything that is not a whole number.
        player = EZOpenSDK.getInstance().createPlayer(data.device_serial, Integer.parseInt(data.channel_no))
        // handler is a property initialised when the object is built, before init runs, so it is
        // ready to be passed here.
        player?.setHandler(handler)
        // The player follows the surface, so it never draws to a destroyed one.
        surface_view.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                player?.setSurfaceHold(holder)
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                player?.setSurfaceHold(null)
            }
        })
        // The holder is also set directly, since the surface may already exist and then
        // surfaceCreated would not fire again.
        player?.setSurfaceHold(surface_view.holder)
        // Playback starts asynchronously; its outcome arrives later as a message to handler.
        player?.startRealPlay()
    }

    // Player messages, as in MonitorDetailActivity: 102 play success, 103 play failure with an ErrorInfo.
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                102 -> {
                    // Sound is turned on only after playback has succeeded.
                    player?.openSound()
                    progress.visibility = View.GONE
                    error_tv.visibility = View.GONE
                }
                103 -> {
                    val errorInfo = msg.obj as ErrorInfo
                    progress.visibility = View.GONE
                    error_tv.visibility = View.VISIBLE
                    // The error code and description are joined with no separator between them.
                    error_tv.text = "${errorInfo.errorCode}${errorInfo.description}"
                }
            }
        }
    }

    override fun onDestroy() {
        // The player is stopped, muted and released in that order before the base class tears
        // down; after release it must not be used again.
        player?.stopRealPlay()
        player?.closeSound()
        player?.release()
        super.onDestroy()
    }

    override fun refreData() {
    }

    override fun loadMore() {
    }

    override fun onError(throwable: Throwable) {
    }
}
