/*
 * Shows an office workspace screen with a vertical list of office entries and a four-column grid
 * of pinned entries, both filled from presenter queries started in init. The presenter answers
 * through the View callbacks setOffice and setOfficeHead, which refill the lists that the adapters
 * hold by reference. Tapping a pinned entry opens either a web page or a native screen picked by
 * name from the jump table; link_type "2" pages first go through a token request. A long press
 * offers unpinning, pin and unpin results re-query the pinned list, and newInstance hands out one
 * cached fragment until onDestroy clears it.
 */
package com.pelterio.ksgj.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.smtt.sdk.QbSdk
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxPermissionsTool
import com.vondear.rxtool.RxSPTool
import com.pelterio.ksgj.R
import com.pelterio.ksgj.activity.DeviceDayCheckActivity
import com.pelterio.ksgj.activity.DeviceStateActivity
import com.pelterio.ksgj.activity.EnergyStatisticsActivity
import com.pelterio.ksgj.activity.FeedStoneRecordActivity
import com.pelterio.ksgj.activity.FeedStoneReportFormActivity
import com.pelterio.ksgj.activity.GuliaoAccountNewActivity
import com.pelterio.ksgj.activity.JingyingDailyActivity
import com.pelterio.ksgj.activity.MonitorActivity
import com.pelterio.ksgj.activity.OfficeMingxiActivity
import com.pelterio.ksgj.activity.ProductAccountActivity
import com.pelterio.ksgj.activity.SaleRecordActivity
import com.pelterio.ksgj.activity.SaleReportFormActivity
import com.pelterio.ksgj.activity.ShajiangDailyActivity
import com.pelterio.ksgj.activity.ShashiDailyActivity
import com.pelterio.ksgj.activity.StoneManageActivity
import com.pelterio.ksgj.activity.WebViewForHuaweiActivity
import com.pelterio.ksgj.activity.WebViewForOfficeActivity
import com.pelterio.ksgj.activity.WriteDailyActivity
import com.pelterio.ksgj.activity.YuanshiDailyActivity
import com.pelterio.ksgj.adapter.OfficeAdapter
import com.pelterio.ksgj.adapter.OfficeHeadAdapter
import com.pelterio.ksgj.base.BaseMvpFragment
import com.pelterio.ksgj.bean.OfficeBean
import com.pelterio.ksgj.bean.OfficeHeadBean
import com.pelterio.ksgj.contract.OfficeFragmentContract
import com.pelterio.ksgj.presenter.OfficeFragmentPresenter
import com.pelterio.ksgj.util.MyUtilJava

class OfficeFragment : BaseMvpFragment<OfficeFragmentPresenter>(),OfficeFragmentContract.View {
    /**
     * Shared by reference with OfficeAdapter, so setOffice refills this same list in place instead
     * of replacing it.
     */
    private var data: MutableList<OfficeBean.ListBean> = arrayListOf()
    /**
     * Shared with OfficeHeadAdapter and indexed by adapter position in both item listeners, so it
     * must match what the grid shows.
     */
    private var headData: MutableList<OfficeHeadBean.ListBean> = arrayListOf()
    private var adapter: OfficeAdapter? = null
    private var headAdapter: OfficeHeadAdapter? = null
    /**
     * Time of the last accepted pinned-item tap; starting at 0 lets the first tap always pass the
     * fast-click check.
     */
    private var lastClickTime: Long = 0


    /**
     * Native screens for pinned items without an authurl; the click handler uses fixed indices, so
     * reordering this array changes which screen each name opens. Index 5 serves four names, told
     * apart only by the title extra.
     */
    private val jump = arrayOf(
            WriteDailyActivity::class.java,
            JingyingDailyActivity::class.java,
            ShashiDailyActivity::class.java,
            ShajiangDailyActivity::class.java,
            GuliaoAccountNewActivity::class.java,
            OfficeMingxiActivity::class.java,//原料明细
            ProductAccountActivity::class.java,
            DeviceDayCheckActivity::class.java,
            MonitorActivity::class.java,
            EnergyStatisticsActivity::class.java,
            DeviceStateActivity::class.java,
            YuanshiDailyActivity::class.java,
            FeedStoneReportFormActivity::class.java,
            SaleReportFormActivity::class.java,
            FeedStoneRecordActivity::class.java,
            SaleRecordActivity::class.java,
            StoneManageActivity::class.java
    )

    private val FAST_CLICK_DELAY_TIME = 1000 // 快速点击的时间间隔 ms


    override fun loadMore() {

    }

    override fun refreData() {
    }


    /**
     * Errors reported to this view are dropped, so a failed query leaves both lists as they were.
     */
    override fun onError(throwable: Throwable) {

    }

    override fun getLayout(): Int {
        return R.layout.fragment_office
    }

    override fun initPresenter(): OfficeFragmentPresenter {
        return OfficeFragmentPresenter()
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var factoryFragment: OfficeFragment? = null

        /**
         * Creates the fragment on the first call; every later call returns that same object until
         * onDestroy resets the field.
         */
        fun newInstance(): OfficeFragment {
            if (factoryFragment == null) {
                factoryFragment = OfficeFragment()
            }
            return factoryFragment!!
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        mRootView!!.findViewById<TextView>(R.id.tv_factory).text = RxSPTool.getString(activity, "factory_name")
        // Adapters are built only once, so a repeated init on the cached fragment keeps the
        // existing adapter and its list.
        if (adapter == null) {
            adapter = OfficeAdapter(R.layout.item_office_new, data, this)
            val linearLayoutManager = LinearLayoutManager(context)
            mRootView!!.findViewById<RecyclerView>(R.id.rv_office).layoutManager = linearLayoutManager
            mRootView!!.findViewById<RecyclerView>(R.id.rv_office).adapter = adapter
            mRootView!!.findViewById<RecyclerView>(R.id.rv_office).setHasFixedSize(true)
            mRootView!!.findViewById<RecyclerView>(R.id.rv_office).isNestedScrollingEnabled = false
        }


        mRootView!!.findViewById<TextView>(R.id.tv_first).text = "置顶应用"
        if (headAdapter == null) {
            headAdapter = OfficeHeadAdapter(R.layout.item_office_third_new, headData)
            // Pinned entries are laid out four per row.
            mRootView!!.findViewById<RecyclerView>(R.id.rv_second).layoutManager = GridLayoutManager(context, 4)
            mRootView!!.findViewById<RecyclerView>(R.id.rv_second).itemAnimator = DefaultItemAnimator()
            mRootView!!.findViewById<RecyclerView>(R.id.rv_second).adapter = headAdapter

        }
        // Listeners sit outside the null check, so each init sets them again and replaces the
        // earlier ones.
        headAdapter!!.setOnItemClickListener { adapter,view,position ->
            val currentTime = System.currentTimeMillis()
            // Taps less than 1000 ms after the last accepted tap are ignored: with lastClickTime
            // at 5000, a tap at 5600 is dropped and one at 6000 goes through.
            if (currentTime - lastClickTime >= FAST_CLICK_DELAY_TIME) {

                if (headData[position].authurl != "") {
                    // Token-based pages: the presenter receives the user name together with the
                    // url and trimmed name, the same pair that setOAToekn later uses to build the
                    // page.
                    if ("2" == headData[position].link_type) {
                        mPresenter!!.getToken(RxSPTool.getString(context, "user_name"), headData[position].authurl, headData[position].name.trim())
                    } else {
                        val bundle = Bundle()
                        // These pages get the applicant appended as a query, with the name passed
                        // through Uri.encode, e.g. .../purchaseApply?apply_user=<encoded
                        // name>&apply_user_id=<id>.
                        if(headData[position].authurl.contains("purchaseApply") || headData[position].authurl.contains("delivery")){
                            bundle.putString("office_url",headData[position].authurl+"?apply_user="+ Uri.encode(RxSPTool.getString(activity,"user_name"))+"&apply_user_id="+RxSPTool.getString(activity,"user_id"))
                        }else{
                            bundle.putString("office_url", headData[position].authurl)
                        }

                        bundle.putString("title", headData[position].name.trim())
                        RxActivityTool.skipActivity(activity, WebViewForOfficeActivity::class.java, bundle)
                    }
                } else {
                    // When authurl is empty the screen is chosen by the trimmed name; a name that
                    // matches no branch opens nothing but still updates lastClickTime.
                    when {
                        "写日报" == headData[position].name.trim() -> RxActivityTool.skipActivity(context, jump[0])
                        "经营概况" == headData[position].name.trim() -> RxActivityTool.skipActivity(context, jump[1])
                        "砂石骨料" == headData[position].name.trim() -> RxActivityTool.skipActivity(context, jump[2])
                        "商砼砂浆" == headData[position].name.trim() -> RxActivityTool.skipActivity(context, jump[3])
                        "骨料台账" == headData[position].name.trim() -> RxActivityTool.skipActivity(context, jump[4])
                        "原石明细" == headData[position].name.trim() ->{
                            // 原石明细 and 原料明细 both open jump[5] with the title 原料明细.
                            val bundle = Bundle()
                            bundle.putString("title", "原料明细")
                            RxActivityTool.skipActivity(context, jump[5],bundle)
                        }
                        "砂石销售" == headData[position].name.trim() ->{
                            // 砂石销售 and 商砼销售 also reuse jump[5] and differ only in their title
                            // extra.
                            val bundle = Bundle()
                            bundle.putString("title", "砂石销售")
                            RxActivityTool.skipActivity(context, jump[5],bundle)
                        }
                        "生产台账" == headData[position].name.trim() -> RxActivityTool.skipActivity(context, jump[6])
                        "原料明细" == headData[position].name.trim() ->{
                            val bundle = Bundle()
                            bundle.putString("title", "原料明细")
                            RxActivityTool.skipActivity(context, jump[5],bundle)
                        }
                        "商砼销售" == headData[position].name.trim() ->{
                            val bundle = Bundle()
                            bundle.putString("title", "商砼销售")
                            RxActivityTool.skipActivity(context, jump[5],bundle)
                        }
                        "设备日检" == headData[position].name.trim() -> RxActivityTool.skipActivity(context, jump[7])
                        "监控" == headData[position].name.trim() -> RxActivityTool.skipActivity(context, jump[8])
                        "耗电" == headData[position].name.trim() -> RxActivityTool.skipActivity(context, jump[9])
                        "设备实况" == headData[position].name.trim() -> RxActivityTool.skipActivity(context, jump[10])
                        "原石开采" == headData[position].name.trim() -> RxActivityTool.skipActivity(context,jump[11])
                        "进料报表" == headData[position].name.trim() -> RxActivityTool.skipActivity(context,jump[12])
                        "销售报表" == headData[position].name.trim() -> RxActivityTool.skipActivity(context,jump[13])
                        "进料记录" == headData[position].name.trim() -> RxActivityTool.skipActivity(context,jump[14])
                        "销售记录" == headData[position].name.trim() -> RxActivityTool.skipActivity(context,jump[15])
                        "料类管理" == headData[position].name.trim() -> RxActivityTool.skipActivity(context,jump[16])
                    }
                }
                // Read after navigation starts, so the 1000 ms window counts from the end of the
                // handler.
                lastClickTime = System.currentTimeMillis()
            }
        }
        headAdapter!!.setOnItemLongClickListener { adapter, view, position ->
            showPup(headData[position], view)
            // Returning true consumes the long press so it is not also handled as a click.
            true
        }
        // The full list and the pinned list are queried separately and fill independent lists, so
        // the order of their replies does not matter.
        mPresenter!!.officeQuery()
        mPresenter!!.officeHeadQuery()
        val map = HashMap<String, Any>()
        // These TBS settings are passed to QbSdk again on every init.
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        QbSdk.initTbsSettings(map)
    }

    override fun setOfficeHead(value: OfficeHeadBean?) {
        headData.clear()
        // value must be non-null or this throws; clear plus addAll keeps the list object that the
        // adapter and click handlers hold.
        headData.addAll(value!!.list)
        headAdapter!!.notifyDataSetChanged()
    }

    override fun setCancelHead() {
        // After unpinning, the pinned list is fetched again instead of being edited locally.
        mPresenter!!.officeHeadQuery()
    }

    /**
     * 发起置顶
     */
    override fun setHead() {
        // Pinning is handled the same way: the whole pinned list is reloaded.
        mPresenter!!.officeHeadQuery()
    }

    /**
     * 根据uri跳转
     */
    override fun setOAToekn(s: String, authurl: String, name: String) {
        // The token becomes the first query parameter after "html": a/b.html?x=1 becomes
        // a/b.html?ssoToken=T&x=1, and a/b.html becomes a/b.html?ssoToken=T. Only the first two
        // split parts are used.
        val bundle = Bundle()
        if (authurl.contains("html?")) {
            bundle.putString("url", authurl.split("html?")[0] + "html?ssoToken=" + s + "&" + authurl.split("html?")[1])
        } else {
            bundle.putString("url", authurl.split("html")[0] + "html?ssoToken=" + s + authurl.split("html")[1])
        }
        bundle.putString("title", name)
        // 新建流程 needs storage permissions and the three attendance pages need location. If the
        // permission tool returns any entries, nothing is opened on this call and the user has to
        // tap again.
        if (name == "新建流程") {
            if (RxPermissionsTool.with(activity).addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).addPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                            .initPermission().size != 0) {
                return
            }
        } else if ((name=="考勤打卡") or(name=="我的考勤") or(name=="考勤情况")) {
            if (RxPermissionsTool.with(activity).addPermission(Manifest.permission.ACCESS_COARSE_LOCATION).addPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                                .initPermission().size != 0) {
                return
            }
        }
        if (name == "待办事宜") {
            // 待办事宜 is started from the activity for a result with request code 999; every other
            // page starts normally.
            RxActivityTool.skipActivityForResult(activity, WebViewForHuaweiActivity::class.java, bundle, 999)
        } else {
            RxActivityTool.skipActivity(context, WebViewForHuaweiActivity::class.java, bundle)
        }
    }

    override fun setOffice(value: OfficeBean?) {
        data.clear()
        // Same contract as setOfficeHead: value must be non-null, and the list is refilled in
        // place for OfficeAdapter.
        data.addAll(value!!.list)
        adapter!!.notifyDataSetChanged()
    }

    /**
     * 置顶
     */
    fun zhiding(i: Int) {
        // Public so that holders of the fragment, such as OfficeAdapter (which is constructed with
        // it), can forward a pin request to the presenter.
        mPresenter!!.zhiding(i)
    }

    /**
     * 取消置顶
     */
    private fun showPup(value: OfficeHeadBean.ListBean?, view: View) {
        // Builds the unpin popup for a long-pressed pinned item; its action sends the item's id to
        // the presenter and then closes the popup.
        val pop = PopupWindow(context)
        val bottomView = LayoutInflater.from(context).inflate(R.layout.layout_office_zhiding, null, false)
        val zhiding = bottomView.findViewById<TextView>(R.id.tv_zhiding)
        val cancel = bottomView.findViewById<TextView>(R.id.tv_cancel)
        zhiding.text = "取消置顶"
        zhiding.setOnClickListener {
            mPresenter!!.qvxiaozhiding(value!!.id)
            pop.dismiss()
        }
        cancel.setOnClickListener { pop.dismiss() }
        pop.contentView = bottomView
        pop.width = RecyclerView.LayoutParams.WRAP_CONTENT
        pop.height = RecyclerView.LayoutParams.WRAP_CONTENT
        pop.isTouchable = true
        // The background drawable combined with outside touch lets a tap outside the popup dismiss
        // it.
        pop.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        pop.isOutsideTouchable = true
        // Horizontal position comes from the item's screen location and vertical position from
        // calculatePopWindowPos, so the popup lines up with the pressed item.
        val pos = MyUtilJava.calculatePopWindowPos(view, bottomView)
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        pop.showAtLocation(view, Gravity.NO_GRAVITY, location[0], pos[1])
    }

    /**
     * 跳转
     */
    fun skipWeb(authUrl: String?, label: String) {
        // Same token request as a link_type "2" tap, for callers outside this fragment; label
        // takes the place of the trimmed item name.
        mPresenter!!.getToken(RxSPTool.getString(context, "user_name"), authUrl, label)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Clears the cached instance so the next newInstance call builds a fresh fragment.
        factoryFragment = null
    }

}
