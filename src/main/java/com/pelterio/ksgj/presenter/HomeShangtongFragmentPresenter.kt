/*
 * Fetches a second set of dashboard blocks using the same pattern. getBlockData sends each tag to
 * an endpoint path and a helper. The helpers post a date range plus any filter tied to the tag,
 * store the result under the tag in mBlockDataBeans, and post the whole map to mDatas. Several
 * tags share one endpoint and differ only by a type or busiType parameter chosen in the helper's
 * when block. So the tag both routes the request and picks the filter. Results are replaced on
 * refresh, and failures only show a toast.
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

class HomeShangtongFragmentPresenter : DLBaseViewModel() {

    /**
     * Observed output; each post passes the same mBlockDataBeans instance, so observers see every
     * block fetched so far.
     */
    val mDatas = MutableLiveData<Map<String, HomeBlockDataBean>>()
    /**
     * Holds the latest bean for each tag; an entry is overwritten when the same tag is fetched
     * again and is never removed here.
     */
    val mBlockDataBeans = HashMap<String, HomeBlockDataBean>()

    companion object {
        lateinit   var STJL_TAG: String//砼投料
        lateinit   var SJJL_TAG: String
        lateinit   var CLST_TAG: String
        lateinit   var CLSJ_TAG: String
        lateinit   var CLSTJH_TAG: String
        lateinit   var CLSJJH_TAG: String
        lateinit   var YSST_TAG: String
        lateinit   var YSSJ_TAG: String
        lateinit   var STYLKC_TAG: String
        lateinit   var SJYLKC_TAG: String

        // getBlockData and the helpers' when blocks match on these values, so a caller's tag must
        // equal one of them exactly.
        init {
            STJL_TAG = "STJL"//砼投料
             SJJL_TAG = "SJJL"
             CLST_TAG = "CLST"
             CLSJ_TAG = "CLSJ"

             CLSTJH_TAG = "CLSTJH"
             CLSJJH_TAG = "CLSJJH"

             YSST_TAG = "YSST"
             YSSJ_TAG = "YSSJ"

             STYLKC_TAG = "STYLKC"
             SJYLKC_TAG = "SJYLKC"
        }
    }


    /**
     * Tags on the feed and production endpoints need their text body unpacked, so they use
     * getDataString; the rest use getDataBean. Paired tags such as YSST and YSSJ share a path and
     * rely on the helper to add a filter. An unknown tag is only logged and sends nothing.
     */
    fun getBlockData(baseView: BaseView, tag: String, dayTime: String, endTime: String) {
        if (tag == STJL_TAG) {
            getDataString(dayTime, baseView, "commercial/feedData", tag, endTime)
        } else if (tag == SJJL_TAG) {
            getDataString(dayTime, baseView, "commercial/feedData", tag, endTime)
        } else if (tag == CLST_TAG) {
            getDataString(dayTime, baseView, "commercial/getProData", tag, endTime)
        } else if (tag == CLSJ_TAG) {
            getDataString(dayTime, baseView, "commercial/getProData", tag, endTime)
        } else if (tag == CLSTJH_TAG) {
            getDataBean(dayTime, baseView, "commercial/getCommercialPlanPro", tag, endTime)
        } else if (tag == CLSJJH_TAG) {
            getDataBean(dayTime, baseView, "commercial/getMortarPlanPro", tag, endTime)
        } else if (tag == YSST_TAG) {
            getDataBean(dayTime, baseView, "commercial/getSaleData", tag, endTime)
        } else if (tag == YSSJ_TAG) {
            getDataBean(dayTime, baseView, "commercial/getSaleData", tag, endTime)
        } else if (tag == STYLKC_TAG) {
            getDataBean(dayTime, baseView, "commercial/getCommercialStock", tag, endTime)
        } else if (tag == SJYLKC_TAG) {
            getDataBean(dayTime, baseView, "commercial/getMortarStock", tag, endTime)
        } else {
            Log.e("Elsetag", tag)
        }
    }

    private fun getDataBean(dayTime: String, baseView: BaseView, url: String, tag: String, endTime: String) {
        // Converts dayTime from dotted yyyy.MM.dd form to dashed yyyy-MM-dd form, the shape the
        // request uses.
        val day = RxTimeTool.milliseconds2String(
                RxTimeTool.string2Milliseconds(
                        dayTime,
                        SimpleDateFormat("yyyy.MM.dd")
                ), SimpleDateFormat("yyyy-MM-dd")
        )
        // If endTime is empty, the request covers only the converted start day. Otherwise endTime
        // is sent as given, with no format conversion.
        val params:MutableMap<String, String> = mutableMapOf(
                "startTime" to day,
                "endTime" to if (endTime == "") day else endTime
        )
        // Only YSST and YSSJ add busiType, as 1 and 2, because both post to getSaleData. Every
        // other tag sends just the date range.
        when (tag) {
            YSST_TAG -> {
                params.put("busiType", "1")

            }
            YSSJ_TAG -> {
                params.put("busiType", "2")

            }
        }
        RetrofitManager.post(baseView, this, url, params, object : com.pelterio.ksgj.net.HttpCallBack<HomeBlockDataBean>() {
            override fun onSuccess(value: HomeBlockDataBean) {
                // Tags the server's bean so observers can tell which block it belongs to.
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
     * Sends the request and wraps the raw text body in a new bean instead of parsing it into one.
     */
    private fun getDataString(dayTime: String, baseView: BaseView, url: String, tag: String, endTime: String) {
        val day = RxTimeTool.milliseconds2String(
                RxTimeTool.string2Milliseconds(
                        dayTime,
                        SimpleDateFormat("yyyy.MM.dd")
                ), SimpleDateFormat("yyyy-MM-dd")
        )
        val params:MutableMap<String, String> = mutableMapOf(
                "startTime" to day,
                "endTime" to if (endTime == "") day else endTime
        )
        // STJL and SJJL share feedData and are told apart by type 1 or 2. CLST and CLSJ share
        // getProData and use busiType 1 or 2. For example, tag CLSJ sends startTime, endTime and
        // busiType=2.
        when (tag) {
            STJL_TAG -> {
                params.put("type", "1")
            }
            SJJL_TAG -> {
                params.put("type", "2")
            }
            CLST_TAG -> {
                params.put("busiType", "1")

            }
            CLSJ_TAG -> {
                params.put("busiType", "2")

            }
        }
        RetrofitManager.post(baseView, this, url, params, object : com.pelterio.ksgj.net.HttpCallBack<String>() {
            override fun onSuccess(value: String) {
                val item = HomeBlockDataBean()

                item.tag = tag
                // A body that is not a JSON object makes this constructor throw, so no bean is
                // stored or posted for the tag.
                val jsonobject: JSONObject = JSONObject(value)
                // Checks fields in order: list first, then other, then the whole body. If both
                // fields are present, list wins.
                if (jsonobject.has("list")) {
                    item.dataStr = jsonobject.getString("list")
                } else if (jsonobject.has("other")) {
                    item.dataStr = jsonobject.getString("other")
                } else {
                    item.dataStr = value
                }
                // Replaces any earlier entry for this tag before the whole map is posted.
                mBlockDataBeans.put(tag, item)
                mDatas.postValue(mBlockDataBeans)
            }

            override fun onFail(error: NetExceptionHandle.ERROR) {
                RxToast.showToast(error.message)
            }
        })
    }


}
