/*
 * Shows office entries in one RecyclerView list and opens the tapped entry in
 * WebViewForHuaweiActivity after a token request. Before the entries are shown, setOffice merges
 * each entry's second-level groups into a single group. A tap reaches the presenter through
 * skipWeb, and setOAToekn checks permissions and GPS before launching the page. The ll_change area
 * opens ChangeFactoryActivity behind a one-second tap guard. A HomeCountMsg subscription made in
 * init updates one nested count in place, and the companion object caches one instance until
 * onDestroy.
 */
package com.pelterio.ksgj.fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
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
import com.pelterio.ksgj.activity.ChangeFactoryActivity
import com.pelterio.ksgj.activity.WebViewForHuaweiActivity
import com.pelterio.ksgj.adapter.HomeAdapterForBKNew
import com.pelterio.ksgj.base.BaseMvpFragment
import com.pelterio.ksgj.bean.OfficeBean
import com.pelterio.ksgj.contract.HomeFragmentForBlueSkyNewContract
import com.pelterio.ksgj.msg.HomeCountMsg
import com.pelterio.ksgj.presenter.HomeFragmentForBlueSkyNewPresenter
import com.pelterio.ksgj.util.MyUtilJava

class HomeFragmentForBlueSkyNew : BaseMvpFragment<HomeFragmentForBlueSkyNewPresenter>(), HomeFragmentForBlueSkyNewContract.View {
    private var adapter: HomeAdapterForBKNew ?= null
    /**
     * Time of the last accepted tap on ll_change. It starts at 0, so the first tap always passes.
     */
    private var lastClickTime: Long = 0//快速点击记录点击时间
    /**
     * Minimum gap between two accepted taps, in milliseconds.
     */
    private val FAST_CLICK_DELAY_TIME = 1000//快速点击的判断的频率
    /**
     * Kept as one list object for the adapter's whole lifetime. setOffice and the HomeCountMsg
     * callback change it in place.
     */
    private var data : MutableList<OfficeBean.ListBean> = ArrayList()
    protected override fun initPresenter(): HomeFragmentForBlueSkyNewPresenter {
        return HomeFragmentForBlueSkyNewPresenter()
    }

    protected override fun getLayout(): Int {
        return R.layout.fragment_home_for_bluesky_new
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
        // When the adapter already exists, only the RecyclerView setup is skipped. The click
        // listener, the query, the TBS settings and the subscription are set up again on every
        // init.
        if (adapter == null) {
            adapter = HomeAdapterForBKNew(R.layout.item_home_forbs_new, data!!,this)
            val gridLayoutManager = LinearLayoutManager(context)
            mRootView!!.findViewById<RecyclerView>(R.id.rv_office).layoutManager = gridLayoutManager
            mRootView!!.findViewById<RecyclerView>(R.id.rv_office).adapter = adapter
            mRootView!!.findViewById<RecyclerView>(R.id.rv_office).setHasFixedSize(true)
            mRootView!!.findViewById<RecyclerView>(R.id.rv_office).isNestedScrollingEnabled = false
        }
        mRootView!!.findViewById<LinearLayout>(R.id.ll_change).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View? ) {
                // Example: a tap accepted at 5000 ms sets lastClickTime to 5000. A tap at 5600 is
                // ignored because 600 < 1000, while one at 6000 opens the screen again.
                if (System.currentTimeMillis() - lastClickTime >= FAST_CLICK_DELAY_TIME) {
                    RxActivityTool.skipActivity(context, ChangeFactoryActivity::class.java)
                    lastClickTime = System.currentTimeMillis()
                }
            }
        })
        // Entries appear only after setOffice fills data.
        mPresenter!!.officeQuery()
        // TBS内核加载方式设置
        val map: HashMap<String, Any> = HashMap<String, Any>()
        map.put("use_speedy_classloader", true)
        map.put("use_dexloader_service", true)
        QbSdk.initTbsSettings(map)
        //注册粘性事件，更新id为147的项的数量
        RxBus.getDefault().subscribeSticky(this, object : RxBus.Callback<HomeCountMsg>() {
            override fun onEvent(changeMsg: HomeCountMsg?) {
                // Set on the first match of ids 27 → 28 → 147, so the middle and outer loops stop
                // too. With no match, or with data still empty, the message changes nothing.
                var isOk = false
                for (listBean in data) {
                    if (listBean.id == 27) {
                        for (child in listBean.children) {
                            if (child.id == 28) {
                                for (childs in child.children) {
                                    if (childs.id == 147) {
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
     * Up to three checks follow, and each can return before any activity starts.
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
            if (denieds.size !=0)
                return
        }
        // Entries titled 考勤情况, or with id 145 or 146, need location permission and an enabled GPS
        // provider.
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
                Toast.makeText(activity, "请开启定位服务", Toast.LENGTH_SHORT).show()
                // Sends the user to the system location settings with request code 0 and returns
                // without opening the page.
                startActivityForResult(
                        Intent(
                                Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                        0); // 此为设置完成后返回到获取界面
                return
            }
        }
        // Only id 147 is started for a result, with request code 999.
        if (id ==147){
            RxActivityTool.skipActivityForResult(activity, WebViewForHuaweiActivity::class.java,bundle,999)
            return
        }
        RxActivityTool.skipActivity(context, WebViewForHuaweiActivity::class.java,bundle)
    }

    /**
     * Expects a non-null value. Merges the groups first, then replaces the contents of data.
     */
    override fun setOffice(value: OfficeBean?) {

        // 有多个二级分类时，合并为一个二级分类
        value!!.list.forEach {
            // Only entries with two or more groups are changed. Entries with zero or one group are
            // left as they are.
            if (it.children.size>1){
                // Example: groups holding 3 and 2 items become one group of 5 items, with the
                // first group's items first.
                var list = ArrayList<OfficeBean.ListBean.ChildrenBeanX.ChildrenBean>()
                it.children.forEach {
                    list.addAll(it.children)
                }
                it.children.clear()
                // The replacement group is newly constructed, and only its children are set here.
                var ct = OfficeBean.ListBean.ChildrenBeanX()
                ct.children = list
                it.children.add(ct)

            }
        }

        // Cleared and refilled rather than reassigned, so the adapter keeps the same list object.
        data!!.clear()
        data.addAll(value.list)
        adapter!!.notifyDataSetChanged()
    }
    fun skipWeb(authUrl: String?,label : String,id : Int){
        // Sends the stored user_name with the entry's URL, label and id to the presenter.
        mPresenter!!.getToken(RxSPTool.getString(context, "user_name"), authUrl,label,id)
    }
    override fun onDestroy() {
        super.onDestroy()
        // Clears the cache so that the next newInstance call creates a new fragment.
        factoryFragment = null
    }

    companion object {
        private var factoryFragment: HomeFragmentForBlueSkyNew? = null
        /**
         * Reuses the cached fragment when present, so callers get the same object until onDestroy
         * runs.
         */
        fun newInstance(): HomeFragmentForBlueSkyNew {
            if (factoryFragment == null)
                factoryFragment =
                        HomeFragmentForBlueSkyNew()
            return factoryFragment as HomeFragmentForBlueSkyNew
        }
    }

}
