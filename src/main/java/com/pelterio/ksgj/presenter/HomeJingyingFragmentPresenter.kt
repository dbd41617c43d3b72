/*
 * Fetches figures for each dashboard block from the server and publishes them as a map keyed by
 * block tag. getBlockData takes a tag, picks an endpoint path and one of two request helpers. Both
 * helpers build the same date-range parameters and post them through RetrofitManager. On success
 * each helper stores a HomeBlockDataBean under the tag in mBlockDataBeans, then posts the whole
 * map to mDatas. Results pile up across calls, so each post carries every block fetched so far,
 * and a newer response for a tag replaces the older one. Failures only show a toast.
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
import org.json.JSONObject

class HomeJingyingFragmentPresenter : DLBaseViewModel() {

    /**
     * Observed output; every post hands over the same mBlockDataBeans instance, with no copy made
     * here.
     */
    val mDatas = MutableLiveData<Map<String, HomeBlockDataBean>>()
    /**
     * Holds the latest result for each tag; nothing here removes entries, so blocks from earlier
     * calls stay in every later post.
     */
    val mBlockDataBeans = HashMap<String, HomeBlockDataBean>()

    companion object {
        lateinit var SR_TAG: String
        lateinit var SRDB_TAG: String
        lateinit var ZC_TAG: String
        lateinit var SSGL_TAG: String
        lateinit var STSJ_TAG: String
        lateinit var STSJ2_TAG: String
        lateinit var QTFY_TAG: String
        lateinit var SQLR_TAG: String
        lateinit var SHLR_TAG: String
        lateinit var TOTAL_TAG: String

        // getBlockData compares these with ==, so callers must pass exactly these string values.
        init {
             SR_TAG = "SR"
             SRDB_TAG = "SRDB"
             ZC_TAG = "ZC"
             SSGL_TAG = "SSGL"
             STSJ_TAG = "STSJ"
             STSJ2_TAG = "STSJ2"
             QTFY_TAG = "QTFY"
             SQLR_TAG = "SQLR"
             SHLR_TAG = "SHLR"
             TOTAL_TAG = "TOTAL"
        }
    }

    /**
     * Tags whose endpoint answers with a typed bean go to getDataBean, the rest go to
     * getDataString. An unknown tag sends no request and is only logged. SQLR_TAG and SHLR_TAG
     * post to the same path but are stored under separate keys.
     */
    fun getBlockData(baseView: BaseView, tag: String, dayTime: String, endTime: String, type: String) {
        if (tag == SR_TAG) {
            getDataBean(dayTime, baseView, "business/findTotalIncome", tag, endTime, type)
        } else if (tag == SRDB_TAG) {
            getDataString(dayTime, baseView, "business/findDayBuy", tag, endTime, type)
        } else if (tag == ZC_TAG) {
            getDataString(dayTime, baseView, "business/findTotalSpendingBread", tag, endTime, type)
        } else if (tag == SSGL_TAG) {
            getDataString(dayTime, baseView, "business/findSand", tag, endTime, type)
        } else if (tag == STSJ_TAG) {
            getDataString(dayTime, baseView, "business/findConcreteAndMortar", tag, endTime, type)
        } else if (tag == STSJ2_TAG) {
            getDataString(dayTime, baseView, "business/findMortar", tag, endTime, type)
        } else if (tag == QTFY_TAG) {
            getDataString(dayTime, baseView, "business/findOther", tag, endTime, type)
        } else if (tag == SQLR_TAG) {
            getDataBean(dayTime, baseView, "business/findPretaxProfits", tag, endTime, type)
        } else if (tag == SHLR_TAG) {
            getDataBean(dayTime, baseView, "business/findPretaxProfits", tag, endTime, type)
        } else if (tag == TOTAL_TAG) {
            getDataString(dayTime, baseView, "business/findBuyOut", tag, endTime, type)
        } else {
            Log.e("Elsetag", tag)
        }
    }

    private fun getDataBean(dayTime: String, baseView: BaseView, url: String, tag: String, endTime: String, type: String) {
        // Parses dayTime in dotted yyyy.MM.dd form and writes it back in dashed yyyy-MM-dd form
        // for the request.
        val day = RxTimeTool.milliseconds2String(
            RxTimeTool.string2Milliseconds(
                dayTime,
                SimpleDateFormat("yyyy.MM.dd")
            ), SimpleDateFormat("yyyy-MM-dd")
        )
        // An empty endTime makes the range a single day, with endTime equal to the converted
        // start. A non-empty endTime is sent as given, without the conversion applied to dayTime.
        val params = mutableMapOf<String, String>(
            "startTime" to day,
            "endTime" to if (endTime == "") day else endTime
        )
        // The value "0" means no type filter, so the key is left out entirely.
        if (type != "0")
        {
            params.put("type", type)
        }
        RetrofitManager.post(baseView, this, url, params, object : HttpCallBack<HomeBlockDataBean>() {
            override fun onSuccess(value: HomeBlockDataBean) {
                // The tag is written onto the bean so observers can tell blocks apart even when
                // they take it out of the map.
                value.tag = tag
                mBlockDataBeans.put(tag, value)
                mDatas.postValue(mBlockDataBeans)
            }

            override fun onFail(error: NetExceptionHandle.ERROR) {
                RxToast.showToast(error.message)
            }
        })
    }

    /**
     * Sends the same request as getDataBean but reads the body as raw text and wraps it in a new
     * bean.
     */
    private fun getDataString(dayTime: String, baseView: BaseView, url: String, tag: String, endTime: String, type: String) {
        val day = RxTimeTool.milliseconds2String(
            RxTimeTool.string2Milliseconds(
                dayTime,
                SimpleDateFormat("yyyy.MM.dd")
            ), SimpleDateFormat("yyyy-MM-dd")
        )
        val params = mutableMapOf<String, String>(
            "startTime" to day,
            "endTime" to if (endTime == "") day else endTime
        )
        if (type != "0")
        {
            params.put("type", type)
        }
        RetrofitManager.post(baseView, this, url, params, object : HttpCallBack<String>() {
            override fun onSuccess(value: String) {
                val item = HomeBlockDataBean()
                item.tag = tag
                // A body that is not a JSON object makes this constructor throw, so nothing is
                // stored or posted for that tag.
                val jsonobject: JSONObject = JSONObject(value)
                // When a list field exists, only its text is kept, for example an array turned
                // back into a string. Otherwise the whole body becomes dataStr.
                if (jsonobject.has("list")) {
                    item.dataStr = jsonobject.getString("list")
                } else {
                    item.dataStr = value
                }
                mBlockDataBeans.put(tag, item)
                mDatas.postValue(mBlockDataBeans)
            }

            override fun onFail(error: NetExceptionHandle.ERROR) {
                RxToast.showToast(error.message)
            }
        })
    }

}
