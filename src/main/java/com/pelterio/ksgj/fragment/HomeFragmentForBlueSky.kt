/*
 * Shows office entries in one RecyclerView list and opens the tapped entry in
 * WebViewForHuaweiActivity. init binds the adapter to the data list, asks the presenter for
 * entries and subscribes to HomeCountMsg. setOffice later refills that list in place, and the
 * subscription updates one nested count. A tap goes through skipWeb to the presenter's getToken,
 * and setOAToekn then checks permissions and GPS before launching the page. The companion object
 * caches one instance until onDestroy clears it.
 */
package com.pelterio.ksgj.fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.rxbus.RxBus
import com.tencent.smtt.sdk.QbSdk
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxPermissionsTool
import com.vondear.rxtool.RxSPTool
import com.pelterio.ksgj.R
import com.pelterio.ksgj.activity.WebViewForHuaweiActivity
import com.pelterio.ksgj.adapter.HomeAdapterForBK
import com.pelterio.ksgj.base.BaseMvpFragment
import com.pelterio.ksgj.bean.OfficeBean
import com.pelterio.ksgj.contract.HomeFragmentForBlueSkyContract
import com.pelterio.ksgj.msg.HomeCountMsg
import com.pelterio.ksgj.presenter.HomeFragmentForBlueSkyPresenter
import com.pelterio.ksgj.util.MyUtilJava

class HomeFragmentForBlueSky: BaseMvpFragment<HomeFragmentForBlueSkyPresenter>(), HomeFragmentForBlueSkyContract.View{
    /**
     * Built once in init and bound to data, so later changes only need notifyDataSetChanged.
     */
    private var adapter: HomeAdapterForBK ?= null
    private var lastClickTime: Long = 0//快速点击记录点击时间
    private val FAST_CLICK_DELAY_TIME = 1000//快速点击的判断的频率
    /**
     * Shared by the adapter, setOffice and the HomeCountMsg callback. It is cleared and refilled
     * but never reassigned, so the adapter keeps seeing the same list object.
     */
    private var data : MutableList<OfficeBean.ListBean> = ArrayList()
    protected override fun initPresenter(): HomeFragmentForBlueSkyPresenter {
        return HomeFragmentForBlueSkyPresenter()
    }

    protected override fun getLayout(): Int {
        return R.layout.fragment_home_for_bluesky
    }

    protected override fun refreData() {

    }

    override fun onError(throwable: Throwable) {

    }

    protected override fun loadMore() {

    }

    protected override fun init(savedInstanceState: Bundle?) {
        val tv = mRootView!!.findViewById<TextView>(R.id.tv_app_name)
        tv.text = RxSPTool.getString(activity,"factory_name")
        // If init runs again while the adapter exists, the RecyclerView setup is skipped. The
        // title, the query, the TBS settings and the subscription below still run each time.
        if (adapter == null) {
            adapter = HomeAdapterForBK(R.layout.item_home_forbs, data!!,this)
            val gridLayoutManager = LinearLayoutManager(context)
            mRootView!!.findViewById<RecyclerView>(R.id.rv_office).layoutManager = gridLayoutManager
            mRootView!!.findViewById<RecyclerView>(R.id.rv_office).adapter = adapter
            mRootView!!.findViewById<RecyclerView>(R.id.rv_office).setHasFixedSize(true)
            mRootView!!.findViewById<RecyclerView>(R.id.rv_office).isNestedScrollingEnabled = false
        }
        // The list stays empty until setOffice is called.
        mPresenter!!.officeQuery()
        // TBS内核加载方式设置
        val map: HashMap<String, Any> = HashMap<String, Any>()
        map.put("use_speedy_classloader", true)
        map.put("use_dexloader_service", true)
        QbSdk.initTbsSettings(map)
        //注册粘性事件，更新id为147的项的数量
        RxBus.getDefault().subscribeSticky(this, object : RxBus.Callback<HomeCountMsg>() {
            override fun onEvent(changeMsg: HomeCountMsg?) {
                // Each break leaves only its own loop, so this flag lets the middle and outer
                // loops stop as well. If data is still empty, or no entry follows the id path 27 →
                // 28 → 147, the count is dropped.
                var isOk = false
                for (listBean in data) {
                    if (listBean.id == 27) {
                        for (child in listBean.children) {
                            if (child.id == 28) {
                                for (childs in child.children) {
                                    if (childs.id == 147) {
                                        // Only the first match is updated, and the whole list is
                                        // redrawn rather than a single row.
                                        childs.count = changeMsg!!.count
                                        adapter!!.notifyDataSetChanged()
                                        isOk = true
                                        break
                                    }
                                }
                            }
                            if (isOk) {
                                break
                            }
                        }
                    }
                    if (isOk) {
                        break
                    }
                }
            }
        })
    }


    /**
     * Builds the bundle first, then runs up to three checks, each of which can return before any
     * activity starts.
     */
    override fun setOAToekn(token: String, authurl: String, name: String, id: Int) {
        val bundle = Bundle()
        bundle.putString("url",MyUtilJava.ssoUrl(authurl, token))
        bundle.putString("title",name)
        if (name == "新建流程") {
            var denieds = RxPermissionsTool.with((activity))
                    .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .addPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .initPermission()
            // A non-empty result from initPermission ends the call without opening the page.
            if (denieds.size !=0)
                return
        }
        // Entries titled 考勤情况, or with id 145 or 146, also need location permission and an enabled
        // GPS provider.
        if (name == "考勤情况" || id ==145  || id ==146) {
            var denieds = RxPermissionsTool.with((activity))
                    .addPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    .addPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    .initPermission()
            if (denieds.size !=0)
                return
            val locationManager = getActivity()!!
                    .getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // 判断GPS模块是否开启，如果没有则开启
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                Toast.makeText(activity,  "请开启定位服务", Toast.LENGTH_SHORT).show()
                // Opens the system location settings with request code 0. The page itself is not
                // opened in this call.
                startActivityForResult(
                        Intent(
                                Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                        0); // 此为设置完成后返回到获取界面
                return
            }
        }
        // Id 147 is started for a result with request code 999. Every other entry is started
        // without a request code.
        if (id ==147){
            RxActivityTool.skipActivityForResult(activity, WebViewForHuaweiActivity::class.java,bundle,999)
            return
        }
        RxActivityTool.skipActivity(context, WebViewForHuaweiActivity::class.java,bundle)
    }

    /**
     * Expects a non-null value. Copies its list into data and redraws the adapter.
     */
    override fun setOffice(value: OfficeBean?) {
        data!!.clear()
        data.addAll(value!!.list)
        adapter!!.notifyDataSetChanged()
    }
    /**
     * Passes the stored user_name, together with the entry's URL, label and id, to the presenter's
     * getToken.
     */
    fun skipWeb(authUrl: String?,label : String,id : Int){
        mPresenter!!.getToken(RxSPTool.getString(context, "user_name"), authUrl,label,id)
    }
    override fun onDestroy() {
        super.onDestroy()
        // Clears the cache so that the next newInstance call builds a fresh fragment.
        factoryFragment = null
    }

    companion object {
        private var factoryFragment: HomeFragmentForBlueSky? = null
        /**
         * Returns the cached fragment when one exists, so repeated calls give the same object
         * until it is destroyed.
         */
        fun newInstance(): HomeFragmentForBlueSky {
            if (factoryFragment == null)
                factoryFragment =
                    HomeFragmentForBlueSky()
            return factoryFragment as HomeFragmentForBlueSky
        }
    }

}
