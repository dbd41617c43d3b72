/*
 * Loads the raw-stone blocks of a home screen from POST endpoints and publishes them together
 * through one LiveData. getBlockData chooses the endpoint and helper per tag; getDataBean stores
 * the bean the network layer builds, and getDataString keeps the "list" or "other" field, or the
 * whole body, as text. Each result lands in the shared mBlockDataBeans map under its tag, and the
 * whole map is posted, so observers get every block loaded so far.
 */
package com.pelterio.ksgj.presenter

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.vondear.rxtool.RxTimeTool
import com.vondear.rxtool.view.RxToast
import com.pelterio.ksgj.base.BaseView
import com.pelterio.ksgj.base.DLBaseViewModel
import com.pelterio.ksgj.model.HomeBlockDataBean
import com.pelterio.ksgj.net.HttpCallBack
import com.pelterio.ksgj.net.NetExceptionHandle
import com.pelterio.ksgj.net.RetrofitManager
import java.text.SimpleDateFormat
import java.util.HashMap
import org.json.JSONObject

class HomeYuanshiFragmentPresenter : DLBaseViewModel() {

    val mDatas = MutableLiveData<Map<String, HomeBlockDataBean>>()
    /**
     * One entry per tag; a later response for the same tag replaces the earlier one.
     */
    val mBlockDataBeans = HashMap<String, HomeBlockDataBean>()

    /**
     * Expects dayTime as yyyy.MM.dd; unknown tags only log an error and send no request.
     */
    fun getBlockData(baseView: BaseView, tag: String,dayTime: String,endTime: String) {
        if (tag.equals(JH_TAG)) {
            // The constant passed here equals tag, since the branch matched it.
            getDataBean(dayTime,baseView,"original/findPlan", JH_TAG,endTime)
        } else if (tag.equals(ZC_TAG)) {
            getDataBean(dayTime,baseView,"original/getStoneExploit", ZC_TAG,endTime)
        } else if (tag.equals(ZCGGYSDB_TAG)) {
            getDataBean(dayTime,baseView,"original/findOneselfSupplier", ZCGGYSDB_TAG,endTime)
        } else if (tag.equals(RKCZC_TAG)) {
            // RKCZC and RCGZC go through getDataString, so their blocks carry only dataStr text.
            getDataString(dayTime,baseView,"original/findDayMining", RKCZC_TAG,endTime)
        }  else if (tag.equals(WG_TAG)) {
            getDataBean(dayTime,baseView,"original/getStoneBuy", WG_TAG,endTime)
        } else if (tag.equals(WGGGYSDB_TAG)) {
            getDataBean(dayTime,baseView,"original/findOutSupplier", WGGGYSDB_TAG,endTime)
        } else if (tag.equals(RCGZC_TAG)) {
            getDataString(dayTime,baseView,"original/findDayProcurement", RCGZC_TAG,endTime)
        } else {
            Log.e("Elsetag", tag)
        }
    }

    private fun getDataBean(dayTime: String, baseView: BaseView, url: String, tag: String,endTime: String) {
        //  报文形式：yyyy.MM.dd
        val time = RxTimeTool.milliseconds2String(
            RxTimeTool.string2Milliseconds(
                dayTime,
                SimpleDateFormat("yyyy.MM.dd")
            ), SimpleDateFormat("yyyy-MM-dd")
        )
        // An empty endTime makes both keys the reformatted dayTime, a one-day range; a given
        // endTime is sent without reformatting.
        var mapOf = mutableMapOf(
            "startTime" to time,
            "endTime" to if (endTime == "")time else endTime
        )
        RetrofitManager.post(baseView, this, url, mapOf, object : HttpCallBack<HomeBlockDataBean>() {
            override fun onSuccess(value: HomeBlockDataBean) {
                value.tag = tag
                mBlockDataBeans[tag] = value
                // The whole shared map is posted, not just this block, so no earlier block is lost
                // when posts coalesce.
                mDatas.postValue(mBlockDataBeans)
            }

            override fun onFail(error: NetExceptionHandle.ERROR) {
                // Failure only shows a toast and leaves the map unchanged.
                RxToast.showToast(error.message)
            }

        })
    }

    private fun getDataString(dayTime: String,baseView: BaseView, url: String, tag: String,endTime: String) {
        //  报文形式：yyyy.MM.dd
        val time = RxTimeTool.milliseconds2String(
            RxTimeTool.string2Milliseconds(
                dayTime,
                SimpleDateFormat("yyyy.MM.dd")
            ), SimpleDateFormat("yyyy-MM-dd")
        )
        var mapOf = mutableMapOf(
            "startTime" to time,
            "endTime" to if (endTime == "")time else endTime
        )
        RetrofitManager.post(baseView, this, url, mapOf, object : HttpCallBack<String>() {
            override fun onSuccess(value: String) {
                var blockDataBean = HomeBlockDataBean()
                blockDataBean.tag = tag
                // Throws if the body is not a JSON object; nested values come back from getString
                // as JSON text.
                var jsonObject = JSONObject(value)
                if (jsonObject.has("list")) {
                    blockDataBean.dataStr = jsonObject.getString("list")
                } else if (jsonObject.has("other")) {
                    blockDataBean.dataStr = jsonObject.getString("other")
                } else {
                    blockDataBean.dataStr = value
                }

                mBlockDataBeans[tag] = blockDataBean
                mDatas.postValue(mBlockDataBeans)
            }

            override fun onFail(error: NetExceptionHandle.ERROR) {
                RxToast.showToast(error.message)
            }

        })
    }

    /**
     * These strings serve as both getBlockData selectors and map keys.
     */
    companion object {
        val JH_TAG: String = "JH"
        val ZC_TAG: String = "ZC"  //原石自采
        val ZCGGYSDB_TAG: String = "ZCGGYSDB"
        val RKCZC_TAG: String = "RKCZC" //原石自采
        val WG_TAG: String = "WG"
        val WGGGYSDB_TAG: String = "WGGGYSDB"
        val RCGZC_TAG: String = "RCGZC"

    }
}
