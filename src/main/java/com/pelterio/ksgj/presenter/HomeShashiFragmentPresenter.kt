/*
 * Loads the blocks of a home screen from POST endpoints and publishes them together through one
 * LiveData. getBlockData maps a block tag to an endpoint and to one of two helpers: getDataBean
 * lets the network layer build a HomeBlockDataBean, while getDataString parses the raw body itself
 * and keeps one JSON field as text. Both store the result in the shared mBlockDataBeans map under
 * its tag and then post that whole map, so observers see every block loaded so far.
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

class HomeShashiFragmentPresenter : DLBaseViewModel() {

    val mDatas = MutableLiveData<Map<String, HomeBlockDataBean>>()
    /**
     * Keyed by tag: a newer response for a tag replaces the older one, and blocks of other tags
     * stay.
     */
    val mBlockDataBeans = HashMap<String, HomeBlockDataBean>()

    /**
     * dayTime must match yyyy.MM.dd; endTime is sent as given. An unknown tag only logs an error
     * and sends no request.
     */
    fun getBlockData(baseView: BaseView, tag: String, dayTime: String,endTime: String) {
        if (tag == JL_TAG) {
            getDataBean(dayTime,baseView, "sand/getStoneFeed", tag,endTime)
        } else if (tag == CL_TAG) {
            getDataBean(dayTime,baseView, "sand/getPlanPro", tag,endTime)
        } else if (tag == GGYSDB_TAG) {
            getDataBean(dayTime,baseView, "sand/getStoneFeedSupplier", tag,endTime)
        } else if (tag == XL_TAG) {
            getDataBean(dayTime,baseView, "sand/getSale", tag,endTime)
        } else if (tag == XLPIE_TAG) {
            getDataString(dayTime,baseView, "sand/getSaleCakeNum", tag,endTime)
        } else if (tag == XLPIE2_TAG) {
            getDataString(dayTime,baseView, "sand/getSaleCakeMoney", tag,endTime)
        } else if (tag == YSPLK_TAG) {
            getDataBean(dayTime,baseView, "sand/findPlan", tag,endTime)
        } else if (tag == CPLW_TAG) {
            getDataBean(dayTime,baseView, "stockdata/stockStatus", tag,endTime)
        } else if (tag == CPPLK_TAG) {
            // Same endpoint as YSPLK, but stored under its own tag, so the two blocks don't
            // overwrite each other.
            getDataBean(dayTime,baseView, "sand/findPlan", tag,endTime)
        } else if (tag == STSJLYL_TAG) {
            getDataString(dayTime,baseView, "sand/useCommercial", tag,endTime)
        } else if (tag == CLBLOCK_TAG) {
            getDataBean(dayTime,baseView, "sand/getProData", tag,endTime)
        } else if (tag == CBXQ_TAG) {
            getDataString(dayTime,baseView, "sand/getSandSpend", tag,endTime)
        } else if (tag == SSYSKC_TAG) {
            getDataString(dayTime,baseView, "sand/getStoneStock", tag,endTime)
        } else if (tag == SSCPKC_TAG) {
            getDataString(dayTime,baseView, "sand/getFinished", tag,endTime)
        } else if (tag == CBTIME_TAG) {
            getDataBean(dayTime,baseView, "sand/getSandSpendTime", tag,endTime)
        } else if (tag == CBXQY_TAG) {
            getDataString(dayTime,baseView, "sand/getSandSpendMonth", tag,endTime)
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
        // An empty endTime collapses the range to one day: both keys carry dayTime rewritten from
        // dots to dashes, while a non-empty endTime is not reformatted.
        var mapOf = mutableMapOf(
            "startTime" to time,
            "endTime" to if (endTime == "")time else endTime
        )
        RetrofitManager.post(baseView, this, url, mapOf, object : HttpCallBack<HomeBlockDataBean>() {
            override fun onSuccess(value: HomeBlockDataBean) {
                // The tag is set on the bean so a consumer of the posted map can tell the blocks
                // apart.
                value.tag = tag
                mBlockDataBeans[tag] = value
                // postValue works from any thread; if several posts coalesce before the main
                // thread runs, the last one still holds every block because the map is shared.
                mDatas.postValue(mBlockDataBeans)
            }

            override fun onFail(error: NetExceptionHandle.ERROR) {
                // On failure only a toast shows; the map keeps any earlier data for this tag.
                RxToast.showToast(error.message)
            }

        })
    }

    private fun getDataString(dayTime: String, baseView: BaseView, url: String, tag: String,endTime: String) {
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
                // JSONObject throws if the body is not a JSON object.
                var jsonObject = JSONObject(value)
                // Takes "list" first, then "other", else the whole body; getString renders a
                // nested value as JSON text, so {"list":[1,2]} stores [1,2].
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
     * Each value is both a key of mBlockDataBeans and a selector in getBlockData.
     */
    companion object {
        val JL_TAG: String = "JL"
        val GGYSDB_TAG: String = "GGYSDB"
        val CL_TAG: String = "CL"
        val CLBLOCK_TAG: String = "CLBLOCK"
        val XL_TAG: String = "XL"
        val XLPIE_TAG: String = "XLPIE"
        val XLPIE2_TAG: String = "XLPIE2"
        val YSPLK_TAG: String = "YSPLK"
        val CPLW_TAG: String = "CPLW"
        val CPPLK_TAG: String = "CPPLK"
        val STSJLYL_TAG: String = "STSJLYL"
        val CBXQ_TAG: String = "CBXQ" //沙石成本详情
        val SSYSKC_TAG: String = "SSYSKC"  //沙石原石库存
        val SSCPKC_TAG: String = "SSCPKC" //沙石成品库存
        val CBTIME_TAG: String = "CBTIME" //沙石成本时间构成
        val CBXQY_TAG: String = "CBXQY" //月沙石成本详情
    }
}
