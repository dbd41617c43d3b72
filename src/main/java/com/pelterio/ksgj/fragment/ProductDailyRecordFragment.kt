/*
 * Shows one day's production record in one of three modes, chosen by the "type" argument. Mode 0
 * loads by shift, mode 1 loads by calendar day plus three open/close lists, and mode 2 loads by
 * calendar day only. init first attaches adapters to lists the fragment owns, then picks a time
 * range for the mode and sends requests to the presenter. Results arrive through the contract's
 * set methods, which refill those lists and notify the adapters. startTime and endTime are shared
 * state: they are written by each range change and read later by the stop-list click.
 */
package com.pelterio.ksgj.fragment

import android.app.Dialog
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.rxbus.RxBus
import com.vondear.rxtool.RxTimeTool
import com.pelterio.ksgj.R
import com.pelterio.ksgj.adapter.ProductDailyRecordOCAdapter
import com.pelterio.ksgj.adapter.ProductDailyRecordPeopleAdapter
import com.pelterio.ksgj.adapter.ProductDailyRecordStopAdapter
import com.pelterio.ksgj.adapter.ProductDailyRecordZhiShaAdapter
import com.pelterio.ksgj.base.BaseDialog
import com.pelterio.ksgj.base.BaseMvpFragment
import com.pelterio.ksgj.base.MyApplication
import com.pelterio.ksgj.bean.DailyRecordZhuJiBean
import com.pelterio.ksgj.bean.ProductDailyRecordPeopleBean
import com.pelterio.ksgj.bean.ProductDailyRecordStopBean
import com.pelterio.ksgj.bean.ProductDailyRecordZhiShaBean
import com.pelterio.ksgj.bean.ProductDailyRecordZhujiOCBean
import com.pelterio.ksgj.bean.ShiftBean
import com.pelterio.ksgj.contract.ProductDailyRecordFragmentContract
import com.pelterio.ksgj.presenter.ProductDailyRecordFragmentPresenter
import com.pelterio.ksgj.widget.view.TimeSelectLayoutForDailyRecord

import kotlinx.android.synthetic.main.fragment_product_dailyrecord.view.*

import me.jessyan.autosize.utils.AutoSizeUtils

class ProductDailyRecordFragment : BaseMvpFragment<ProductDailyRecordFragmentPresenter>(), ProductDailyRecordFragmentContract.View {


    /**
     * Holds 0, 1 or 2, read from the arguments in init; any other value skips every branch of the
     * mode switch, so no data is requested.
     */
    private var type = 0
    /**
     * Each data list is a val that is cleared and refilled in place by its set method, and its
     * adapter is notified afterwards.
     */
    private val zhishaData = mutableListOf<ProductDailyRecordZhiShaBean.ListBean>()
    private var zhishaAdapter: ProductDailyRecordZhiShaAdapter? = null
    private val peopleData = mutableListOf<ProductDailyRecordPeopleBean.ListBean>()
    private var peopleAdapter: ProductDailyRecordPeopleAdapter? = null
    private val zhujiOCData = mutableListOf<ProductDailyRecordZhujiOCBean.ListBean>()
    private var zhujiOCAdapter: ProductDailyRecordOCAdapter? = null
    private val zhishaOCDataOne = mutableListOf<ProductDailyRecordZhujiOCBean.ListBean>()
    private var zhishaOCAdapterOne: ProductDailyRecordOCAdapter? = null
    private val zhishaOCDataTwo = mutableListOf<ProductDailyRecordZhujiOCBean.ListBean>()
    private var zhishaOCAdapterTwo: ProductDailyRecordOCAdapter? = null

    /**
     * The range most recently chosen, whether the current day, a picked day or a selected shift;
     * the open/close click listener sends whatever values are set at the moment of the click.
     */
    private var startTime: String? = null
    private var endTime: String? = null

    /**
     * Gives every item 5dp on the left and right and nothing vertically, so two neighbouring items
     * end up 10dp apart.
     */
    class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
            outRect.left = AutoSizeUtils.dp2px(MyApplication.getInstance(), 5f)
            outRect.right = AutoSizeUtils.dp2px(MyApplication.getInstance(), 5f)
        }
    }

    companion object {
        /**
         * Stores the mode under the key "type"; init reads it with !!, so an instance created
         * without this factory fails there.
         */
        fun newInstance(type: Int): ProductDailyRecordFragment {
            val args = Bundle()
            val fragment = ProductDailyRecordFragment()
            args.putInt("type", type)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initPresenter(): ProductDailyRecordFragmentPresenter {
        return ProductDailyRecordFragmentPresenter()
    }

    override fun getLayout(): Int {
        return R.layout.fragment_product_dailyrecord
    }


    override fun init(savedInstanceState: Bundle?) {
        type = arguments!!.getInt("type")

        // Each block runs only while its adapter is null, so the decoration, layout manager and
        // adapter are attached once per fragment instance even if init runs again.
        if (zhishaAdapter == null) {
            zhishaAdapter = ProductDailyRecordZhiShaAdapter(R.layout.item_product_daliyredord_zhisha, zhishaData)
            mRootView!!.rv_zhisha.addItemDecoration(SpaceItemDecoration())
            // Three items per row.
            mRootView!!.rv_zhisha.layoutManager = GridLayoutManager(activity, 3)
            mRootView!!.rv_zhisha.adapter = zhishaAdapter
            mRootView!!.rv_zhisha.setHasFixedSize(true)
            mRootView!!.rv_zhisha.isNestedScrollingEnabled = false
        }


        if (peopleAdapter == null) {
            peopleAdapter = ProductDailyRecordPeopleAdapter(R.layout.item_product_daliyredord_people, peopleData)
            mRootView!!.rv_people.layoutManager = LinearLayoutManager(activity)
            mRootView!!.rv_people.adapter = peopleAdapter

            mRootView!!.rv_people.setHasFixedSize(true)
            mRootView!!.rv_people.isNestedScrollingEnabled = false
        }

        if (zhujiOCAdapter == null) {
            // The third argument (0, 1, 2) tells apart the three adapters that share the same item
            // layout.
            zhujiOCAdapter = ProductDailyRecordOCAdapter(R.layout.item_product_daliyredord_oc, zhujiOCData, 0)
            mRootView!!.rv_zhuji_oc.layoutManager = LinearLayoutManager(activity)
            mRootView!!.rv_zhuji_oc.adapter = zhujiOCAdapter
            mRootView!!.rv_zhuji_oc.setHasFixedSize(true)
            mRootView!!.rv_zhuji_oc.isNestedScrollingEnabled = false

            // Any child click, whatever its position, requests stop records with index 0 and the
            // current range; setStop shows the result in a dialog.
            zhujiOCAdapter!!.setOnItemChildClickListener { _, _, _ ->
                mPresenter!!.getStop(0, startTime, endTime)
            }
        }

        if (zhishaOCAdapterOne == null) {
            zhishaOCAdapterOne = ProductDailyRecordOCAdapter(R.layout.item_product_daliyredord_oc, zhishaOCDataOne, 1)
            mRootView!!.rv_zhisha_oc_one.layoutManager = LinearLayoutManager(activity)
            mRootView!!.rv_zhisha_oc_one.adapter = zhishaOCAdapterOne
            mRootView!!.rv_zhisha_oc_one.setHasFixedSize(true)
            mRootView!!.rv_zhisha_oc_one.isNestedScrollingEnabled = false
        }

        if (zhishaOCAdapterTwo == null) {
            zhishaOCAdapterTwo = ProductDailyRecordOCAdapter(R.layout.item_product_daliyredord_oc, zhishaOCDataTwo, 2)
            mRootView!!.rv_zhisha_oc_two.layoutManager = LinearLayoutManager(activity)
            mRootView!!.rv_zhisha_oc_two.adapter = zhishaOCAdapterTwo
            mRootView!!.rv_zhisha_oc_two.setHasFixedSize(true)
            mRootView!!.rv_zhisha_oc_two.isNestedScrollingEnabled = false
        }

        when (type) {
            0 -> {
                mRootView!!.ll_banci.visibility = View.VISIBLE
                // Mode 0 requests nothing else here: data loading waits for the shift list
                // delivered to setBanci.
                mRootView!!.tsl_dailyrecord.setType(5)
                mPresenter!!.getShift()
            }
            1 -> {
                // setzhujiOC may hide this first list again when its result is empty.
                mRootView!!.rv_zhuji_oc.visibility = View.VISIBLE
                mRootView!!.rv_zhisha_oc_one.visibility = View.VISIBLE
                mRootView!!.rv_zhisha_oc_two.visibility = View.VISIBLE
                mRootView!!.tsl_dailyrecord.setType(0)
                initKaiguanji()
            }
            2 -> {
                mRootView!!.tsl_dailyrecord.setType(0)
                initZiranri()
            }
        }

        // The fragment registers itself as the subscriber; stop-record events are forwarded to
        // modifyReason only in mode 1 and ignored in the other modes.
        RxBus.getDefault()
                .subscribe(this, object : RxBus.Callback<ProductDailyRecordStopBean.ListBean>() {
                    override fun onEvent(t: ProductDailyRecordStopBean.ListBean) {
                        if (type == 1) {
                            mPresenter!!.modifyReason(t)
                        }
                    }
                })
    }

    /**
     * Installs the day-picker listener and then loads the current day right away, so data appears
     * before the user picks anything.
     */
    private fun initKaiguanji() {
        mRootView!!.tsl_dailyrecord.setOnTimeChangeListener(object : TimeSelectLayoutForDailyRecord.OnTimeChangeListener {
            override fun onTimeChange(startTimeL: String, endTimeL: String) {
                // The selected day is used for both ends of the range
                startTime = "${startTimeL.replace(".", "-")} 00:00:00"
                this@ProductDailyRecordFragment.endTime = "${startTimeL.replace(".", "-")} 23:59:59"

                mPresenter!!.getZhuji(startTime, endTime)
                mPresenter!!.getZhisha(startTime, endTime)
                // These three open/close requests differ only in the index 0, 1 or 2, and each
                // takes only the start of the day.
                mPresenter!!.getzhujiOC(startTime, 0)
                mPresenter!!.getzhujiOC(startTime, 1)
                mPresenter!!.getzhujiOC(startTime, 2)
            }
        })


        // The first 10 characters of the current time string, the date part, are combined with the
        // start and end of that day.
        startTime = "${RxTimeTool.getCurTimeString().substring(0, 10)} 00:00:00"
        endTime = "${RxTimeTool.getCurTimeString().substring(0, 10)} 23:59:59"

        mPresenter!!.getZhuji(startTime, endTime)
        mPresenter!!.getZhisha(startTime, endTime)
        mPresenter!!.getzhujiOC(startTime, 0)
        mPresenter!!.getzhujiOC(startTime, 1)
        mPresenter!!.getzhujiOC(startTime, 2)

    }


    /**
     * Same as initKaiguanji, but only the two totals are requested; there are no open/close lists
     * in this mode.
     */
    private fun initZiranri() {
        mRootView!!.tsl_dailyrecord.setOnTimeChangeListener(object : TimeSelectLayoutForDailyRecord.OnTimeChangeListener {
            override fun onTimeChange(startTimeL: String, endTimeL: String) {
                // The selected day is used for both ends of the range
                startTime = "${startTimeL.replace(".", "-")} 00:00:00"
                this@ProductDailyRecordFragment.endTime = "${startTimeL.replace(".", "-")} 23:59:59"
                mPresenter!!.getZhuji(startTime, endTime)
                mPresenter!!.getZhisha(startTime, endTime)
            }
        })

        startTime = "${RxTimeTool.getCurTimeString().substring(0, 10)} 00:00:00"
        endTime = "${RxTimeTool.getCurTimeString().substring(0, 10)} 23:59:59"

        mPresenter!!.getZhuji(startTime, endTime)
        mPresenter!!.getZhisha(startTime, endTime)
    }

    /**
     * value is dereferenced with !!, so a null result throws. An empty list hides the view and
     * skips the notify; a non-empty one shows it again.
     */
    override fun setzhujiOC(value: ProductDailyRecordZhujiOCBean?) {
        zhujiOCData.clear()
        zhujiOCData.addAll(value!!.list)

        if (zhujiOCData.size == 0) {
            mRootView!!.rv_zhuji_oc.visibility = View.GONE
        } else {
            mRootView!!.rv_zhuji_oc.visibility = View.VISIBLE
            zhujiOCAdapter!!.notifyDataSetChanged()
        }
    }

    override fun setJJzhisha(value: ProductDailyRecordZhiShaBean?) {
        // The total text is set before the grid is refilled; both come from the same result.
        mRootView!!.tv_zhisha.text = value!!.stoneSum.pro_num

        zhishaData.clear()
        zhishaData.addAll(value.list)
        zhishaAdapter!!.notifyDataSetChanged()
    }

    override fun setzhishaTwo(value: ProductDailyRecordZhujiOCBean?) {
        zhishaOCDataTwo.clear()
        zhishaOCDataTwo.addAll(value!!.list)
        zhishaOCAdapterTwo!!.notifyDataSetChanged()
    }

    override fun setJJzhuji(value: DailyRecordZhuJiBean?) {
        // The string template turns pro_num into text whatever its type.
        mRootView!!.tv_zhupo.text = "${value!!.pro_num}"
    }

    override fun setStop(value: ProductDailyRecordStopBean?) {
        // Each call builds and shows a new dialog, so every click on the open/close list opens
        // another one; the close icon dismisses only its own dialog.
        val dialog: Dialog = BaseDialog(activity)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_dailyrecord_stop, null)
        val rvStop = view.findViewById<RecyclerView>(R.id.rv_stop)


        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dialog.dismiss()
        }


        // The result's list is handed straight to the dialog's adapter, and no copy is kept by the
        // fragment.
        val stopData = value!!.list
        val stopAdapter = ProductDailyRecordStopAdapter(R.layout.item_product_daliyredord_stop, stopData)

        rvStop.addItemDecoration(SpaceItemDecoration())
        rvStop.layoutManager = LinearLayoutManager(activity)
        rvStop.adapter = stopAdapter

        rvStop.setHasFixedSize(true)
        rvStop.isNestedScrollingEnabled = false

        dialog.setContentView(view)
        dialog.show()
    }

    override fun setzhishaOne(value: ProductDailyRecordZhujiOCBean?) {
        zhishaOCDataOne.clear()
        zhishaOCDataOne.addAll(value!!.list)
        zhishaOCAdapterOne!!.notifyDataSetChanged()
    }

    override fun setBanci(value: ShiftBean) {
        // showTime is filled from startEndTime for every shift before the bean is handed to the
        // time layout.
        for (info in value.list) {
            info.showTime = info.startEndTime
        }
        mRootView!!.tsl_dailyrecord.setShiftBean(value)
        mRootView!!.tsl_dailyrecord.setOnShiftSelectListener(object : TimeSelectLayoutForDailyRecord.OnShiftSelectListener {
            override fun onShiftSelect(bean: ShiftBean.ListBean) {
                // A selected shift replaces the whole range with its own start and end, then all
                // three shift-mode requests are sent again.
                startTime = bean.startTime
                endTime = bean.endTime

                mPresenter!!.getZhuji(startTime, endTime)
                mPresenter!!.getZhisha(startTime, endTime)
                mPresenter!!.getPeople(startTime, endTime)

                // indexOf matches by equals; choosing the third shift gives 2, and a bean that is
                // not in the list gives -1.
                val current = value.list.indexOf(bean)
                mRootView!!.tsl_dailyrecord.setCurrent(current)
            }
        })

        // With at least one shift, the first one is loaded by default; with an empty list nothing
        // is requested until the user picks a shift.
        if (value.list != null && value.list.size > 0) {
            startTime = value.list[0].startTime
            endTime = value.list[0].endTime

            mPresenter!!.getZhuji(startTime, endTime)
            mPresenter!!.getZhisha(startTime, endTime)
            mPresenter!!.getPeople(startTime, endTime)
        }
    }

    /**
     * Only requested in mode 0, after a shift is chosen or by default.
     */
    override fun setJJpeople(value: ProductDailyRecordPeopleBean?) {
        peopleData.clear()
        peopleData.addAll(value!!.list)
        peopleAdapter!!.notifyDataSetChanged()
    }

    /**
     * Errors are dropped, and views keep whatever they showed before.
     */
    override fun onError(throwable: Throwable) {

    }

    /**
     * Paging and refresh calls do nothing in this fragment.
     */
    override fun loadMore() {

    }

    override fun refreData() {

    }

}
