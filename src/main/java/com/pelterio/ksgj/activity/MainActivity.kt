package com.pelterio.ksgj.activity

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat

import cn.hutool.core.date.DateUtil

import com.blankj.rxbus.RxBus
import com.bumptech.glide.Glide
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.huawei.hms.ml.scan.HmsScanBase
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxSPTool
import com.vondear.rxtool.RxTimeTool
import com.vondear.rxtool.view.RxToast
import com.pelterio.ksgj.R
import com.pelterio.ksgj.base.BaseDialog
import com.pelterio.ksgj.base.BaseFragment
import com.pelterio.ksgj.base.BaseMvpActivity
import com.pelterio.ksgj.bean.LoGoBean
import com.pelterio.ksgj.bean.SystemAlertBean
import com.pelterio.ksgj.bean.UserPermissionBean
import com.pelterio.ksgj.contract.MainActivityContract
import com.pelterio.ksgj.fragment.ContactFragment
import com.pelterio.ksgj.fragment.FactoryFragment
import com.pelterio.ksgj.fragment.HomeFragment
import com.pelterio.ksgj.fragment.HomeFragmentForBlueSkyNew
import com.pelterio.ksgj.fragment.HomeFragmetnFor3
import com.pelterio.ksgj.fragment.HomeNewFragment
import com.pelterio.ksgj.fragment.MeFragment
import com.pelterio.ksgj.fragment.MessageFragment
import com.pelterio.ksgj.fragment.OfficeFragment
import com.pelterio.ksgj.msg.ChangeFacMsg
import com.pelterio.ksgj.msg.HomePermissionMsg
import com.pelterio.ksgj.msg.LogOutMsg
import com.pelterio.ksgj.msg.MessagePermissionMsg
import com.pelterio.ksgj.msg.RefreshMessageMsg
import com.pelterio.ksgj.msg.ScanCodeMsg
import com.pelterio.ksgj.presenter.MainActivityPresenter
import com.pelterio.ksgj.util.ForegroundCallbacks
import com.pelterio.ksgj.util.UnreadMsgUtil
import com.pelterio.ksgj.util.UpdateUtils

class MainActivity : BaseMvpActivity<MainActivityPresenter>(), MainActivityContract.View,ForegroundCallbacks.Listener {
    val fragments = mutableListOf<BaseFragment>()
    private var currentItem = 0
    private var officeMenuBean: UserPermissionBean? = null
    private var showNavigationTexts: MutableList<String>? = null
    private var showNavigationPreSrcs: MutableList<Int>? = null
    var badge: View? = null
    var inTime = false

    private var REQUEST_CODE_SCAN_ONE = 10010
    private val myNavigationTexts: Array<String?> = arrayOf("首页", "消息", "", "通讯", "我的")
    private val myNavigationPreSrcs = intArrayOf(
        R.drawable.selector_icon_bnv_home,
        R.drawable.selector_icon_bnv_msg,
        R.drawable.selector_icon_bnv_factory,
        R.drawable.selector_icon_bnv_contact,
        R.drawable.selector_icon_bnv_me
    )

    override fun init(savedInstanceState: Bundle?) {
        myNavigationTexts[2] =
            if (!RxSPTool.getString(this, "factory_name").contains("蓝天环保")) "工作台" else "蓝天环保"
        val navigationView = findViewById<BottomNavigationView>(R.id.bnv_main)
        navigationView.itemIconTintList = null
        mPresenter?.getUserPesmission()
        RxBus.getDefault().subscribe(this, object : RxBus.Callback<ChangeFacMsg>() {
            override fun onEvent(msg: ChangeFacMsg?) {
                myNavigationTexts[2] = if (!RxSPTool.getString(
                        this@MainActivity,
                        "factory_name"
                    ).contains("蓝天环保")
                ) "工作台" else "蓝天环保"
                mPresenter?.getUserPesmission()
            }
        })
        UpdateUtils.checkUpdate(this, this, "")
        RxBus.getDefault().subscribe(this,object : RxBus.Callback<ScanCodeMsg>(){
            override fun onEvent(t: ScanCodeMsg?) {
                startQrCode()
            }

        })

    }
    private fun startQrCode() {
        // 校验相机权限ActivityCompat.checkSelfPermission
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                RxActivityTool.currentActivity(),
                arrayOf<String>(Manifest.permission.CAMERA),
                11003
            )
            return
        }
        // 校验文件读写权限ActivityCompat.checkSelfPermission
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                RxActivityTool.currentActivity(),
                arrayOf<String>(Manifest.permission.READ_EXTERNAL_STORAGE),
                11004
            )
            return
        }
        val options = HmsScanAnalyzerOptions.Creator()
            .setHmsScanTypes( HmsScan.QRCODE_SCAN_TYPE, HmsScan.DATAMATRIX_SCAN_TYPE )
            .setViewType(1)
            .setErrorCheck(true)
            .create()
        ScanUtil.startScan(this, REQUEST_CODE_SCAN_ONE, options)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 11003) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startQrCode()
            } else {
                RxToast.info("请至权限中心打开本应用的相机访问权限")
            }
        } else if (requestCode == 11004) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startQrCode()
            } else {
                RxToast.info("请至权限中心打开本应用的文件读写权限")
            }
        }
    }

    override fun getLayout() = R.layout.activity_main
    override fun initPresenter() = MainActivityPresenter()
    override fun loadMore() {}
    override fun refreData() {}
    override fun getTitleStr(): String {
        return ""
    }
    override fun setUpdate(value: String?) {
        val result = value!!.replace("\"","")
        if(result=="1"){

        }
    }

    override fun getLogoSuccess(value: MutableList<LoGoBean>?) {
        for (i in value!!.indices){
            inTime = false
            if(DateUtil.isIn(RxTimeTool.getCurTimeDate(),RxTimeTool.string2Date(value[i].startDate),RxTimeTool.string2Date(value[i].endDate))){
                inTime = true
                var pm: PackageManager = this.applicationContext.packageManager
                reMoveAll(pm)
                when(value[i].festivalName){
                    "春节"-> pm.setComponentEnabledSetting(ComponentName(baseContext,newYearLogo), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
                    "元旦"-> pm.setComponentEnabledSetting(ComponentName(baseContext,yuandanLogo), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
                    "国庆"-> pm.setComponentEnabledSetting(ComponentName(baseContext,guoQingLogo), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
                    "端午"-> pm.setComponentEnabledSetting(ComponentName(baseContext,duanWuLogo), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
                    "中秋"-> pm.setComponentEnabledSetting(ComponentName(baseContext,zhongQiuLogo), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
                    "五一"-> pm.setComponentEnabledSetting(ComponentName(baseContext,wuYiLogo), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
                }
                break
            }
        }
        if(!inTime){
            var pm: PackageManager = this.applicationContext.packageManager
            reMoveAll(pm)
            pm.setComponentEnabledSetting(ComponentName(baseContext,commonLogo), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
        }
    }

    var commonLogo = "com.pelterio.ksgj.CommonActivityAlias"
    var newYearLogo = "com.pelterio.ksgj.NewYearActivityAlias"
    var duanWuLogo = "com.pelterio.ksgj.DunWuActivityAlias"
    var yuandanLogo = "com.pelterio.ksgj.YuanDanActivityAlias"
    var guoQingLogo = "com.pelterio.ksgj.GuoQingActivityAlias"
    var wuYiLogo = "com.pelterio.ksgj.WuYiActivityAlias"
    var zhongQiuLogo = "com.pelterio.ksgj.ZhongQiuActivityAlias"

    private fun reMoveAll(pm: PackageManager) {
        pm.setComponentEnabledSetting(ComponentName(application,newYearLogo), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
        pm.setComponentEnabledSetting(ComponentName(application,commonLogo), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
        pm.setComponentEnabledSetting(ComponentName(application,duanWuLogo), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
        pm.setComponentEnabledSetting(ComponentName(application,yuandanLogo), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
        pm.setComponentEnabledSetting(ComponentName(application,guoQingLogo), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
        pm.setComponentEnabledSetting(ComponentName(application,wuYiLogo), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
        pm.setComponentEnabledSetting(ComponentName(application,zhongQiuLogo), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
    }


    override fun setSystemAlert(list: MutableList<SystemAlertBean.ListBean>?) {
        if(list!!.size>0) showSystemAlert(list[0])
    }

    override fun setUserPermission(officeMenuBean: UserPermissionBean?) {
        this.officeMenuBean = officeMenuBean
        InitPermissionAndViewTask().execute() //加载底部导航栏
        val navigationView = findViewById<BottomNavigationView>(R.id.bnv_main)
        navigationView.setOnNavigationItemSelectedListener(
            object : BottomNavigationView.OnNavigationItemSelectedListener {
                override fun onNavigationItemSelected(it: MenuItem): Boolean {
                    when (it.itemId){
                        R.id.item_bnv_contact->currentItem = showNavigationTexts!!.indexOf(myNavigationTexts[3])
                        R.id.item_bnv_factory->currentItem = showNavigationTexts!!.indexOf(myNavigationTexts[2])
                        R.id.item_bnv_home->currentItem = showNavigationTexts!!.indexOf(myNavigationTexts[0])
                        R.id.item_bnv_me->currentItem = showNavigationTexts!!.indexOf(myNavigationTexts[4])
                        R.id.item_bnv_msg->currentItem = showNavigationTexts!!.indexOf(myNavigationTexts[1])
                        else -> {}
                    }
                    setCurrentItem(currentItem)
                    //回调true后，就会显示当前选中的界面效果，即显示被选中
                    return true
                }
            })
    }
    fun setCurrentItem(index: Int) {
        currentItem = index
        val ft = supportFragmentManager.beginTransaction()
        ft.isEmpty
        for (i in 0..<fragments.size) {
            // 显示需要显示的Fragment，隐藏不需要显示的Fragment
            if (i == index) {
                // 判断指定的fragment是否已经被添加，添加过则show
                if (fragments[i].isAdded) {
                    when(fragments[i]){
                        is HomeFragment ->{
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                val window = window
                                window.statusBarColor = Color.WHITE
                            }
                        }
                        is HomeFragmentForBlueSkyNew ->{
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                val window = window
                                window.statusBarColor = resources.getColor(R.color.bg_home)
                            }
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                val window = window
                                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            }
                        }
                        is HomeFragmetnFor3 ->{
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                val window = window
                                window.statusBarColor = Color.WHITE
                            }
                        }
                        is HomeNewFragment ->{
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                val window = window
                                window.statusBarColor = Color.WHITE
                            }
                        }
                        is MessageFragment ->{
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                val window = window
                                window.statusBarColor = Color.WHITE
                            }
                            //6.0及以上修改状态栏颜色
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                val window = window
                                //设置状态栏为亮色，文字深色，即状态栏白色背景黑色字体，会覆盖掉原来导航栏黑色字体
                                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                                //6.0以下不处理颜色问题
                            }
                        }
                        is FactoryFragment->{
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                val window = window
                                window.statusBarColor = Color.WHITE
                            }
                        }
                        is OfficeFragment->{
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                val window = window
                                window.statusBarColor = resources.getColor(R.color.page_bg)
                            }
                        }
                        is ContactFragment ->{
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                val window = window
                                window.statusBarColor = Color.WHITE
                            }
                            //6.0及以上修改状态栏颜色
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                val window = window
                                //设置状态栏为亮色，文字深色，即状态栏白色背景黑色字体，会覆盖掉原来导航栏黑色字体
                                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                                //6.0以下不处理颜色问题
                            }
                        }
                        is MeFragment ->{
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                val window = window
                                window.statusBarColor = resources.getColor(R.color.bg_me)
                            }
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                val window = window
                                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            }
                        }
                    }
                    ft.show(fragments[i])
                } else {
                    ft.add(R.id.fl_content, fragments[i])
                    ft.show(fragments[i])
                }
            } else {
                ft.hide(fragments[i])
            }
        }
        ft.commitNowAllowingStateLoss()
    }
    private inner class InitPermissionAndViewTask : AsyncTask<String?, Void?, String>() {

        override fun doInBackground(vararg params: String?): String? {
            if(officeMenuBean!!.getList().size==0){
                RxBus.getDefault().post(LogOutMsg("未获取到对应权限,请重新登录"))
            }
            //清空原来的fragment
            for (fragment in fragments) runOnUiThread {
                supportFragmentManager
                    .beginTransaction()
                    .remove(fragment)
                    .commitNowAllowingStateLoss()
            }
            fragments.clear()
            showNavigationPreSrcs = ArrayList()
            showNavigationTexts = ArrayList()
            val selecteds: Array<UserPermissionBean.ListBeanX?> = arrayOfNulls(5)
            officeMenuBean!!.getList()
                .forEach(
                    { `val` ->
                        if (`val`.getName()=="新首页") selecteds[0]=  `val`
                        else if (`val`.getName()=="3.0首页") selecteds[0]=  `val`
                        else if (`val`.getName()=="消息") selecteds[1] = `val`
                        else if (`val`.getName()=="工作台") selecteds[2] = `val`
                        else if (`val`.getName()=="通讯") selecteds[3] = `val`
                        else if (`val`.getName()=="我的") selecteds[4] = `val`
                    }
                )
            for(i in 0 until 5) {
                if (selecteds[i] != null) {
                    when (selecteds[i]!!.getName()) {
                        "新首页" -> {
                            showNavigationTexts!!.add(myNavigationTexts[0]!!)
                            showNavigationPreSrcs!!.add(myNavigationPreSrcs[0])
                            runOnUiThread {
                                fragments.add(HomeFragmentForBlueSkyNew.newInstance()?.let {
                                    RxBus.getDefault().postSticky(HomePermissionMsg(selecteds[i]!!.getList()))
                                    it
                                }!!)
                            }
                        }

                        "3.0首页" -> {
                            showNavigationTexts!!.add(myNavigationTexts[0]!!)
                            showNavigationPreSrcs!!.add(myNavigationPreSrcs[0])
                            runOnUiThread {
                                fragments.add(HomeFragmetnFor3.newInstance()?.let {
                                    RxBus.getDefault().postSticky(HomePermissionMsg(selecteds[i]!!.getList()))
                                    it
                                }!!)
                            }
                        }

                        "消息" -> {
                            showNavigationTexts!!.add(myNavigationTexts[1]!!)
                            showNavigationPreSrcs!!.add(myNavigationPreSrcs[1])
                            runOnUiThread {
                                fragments.add(MessageFragment.newInstance()?.let {
                                    RxBus.getDefault()
                                        .postSticky(MessagePermissionMsg(selecteds[i]!!.getList()))
                                    it
                                }!!)
                            }
                        }

                        "工作台" -> {
                            showNavigationTexts!!.add(myNavigationTexts[2]!!)
                            showNavigationPreSrcs!!.add(myNavigationPreSrcs[2])
                            runOnUiThread {
                                fragments.add(OfficeFragment.newInstance()?.let {
                                    it
                                }!!)
                            }
                        }

                        "通讯" -> {
                            showNavigationTexts!!.add(myNavigationTexts[3]!!)
                            showNavigationPreSrcs!!.add(myNavigationPreSrcs[3])
                            runOnUiThread {
                                fragments.add(ContactFragment.newInstance()?.let {
                                    it
                                }!!)
                            }
                        }

                        "我的" -> {
                            showNavigationTexts!!.add(myNavigationTexts[4]!!)
                            showNavigationPreSrcs!!.add(myNavigationPreSrcs[4])
                            runOnUiThread {
                                fragments.add(MeFragment.newInstance()?.let {
                                    it
                                }!!)
                            }
                        }

                        else -> {}
                    }
                }
            }
            return ""
        }

        override fun onPostExecute(result: String?) {

            if(fragments.size<=0) return
            //清空原导航menu
            findViewById<BottomNavigationView>(R.id.bnv_main).getMenu().removeGroup(0)
            findViewById<BottomNavigationView>(R.id.bnv_main).getMenu().clear()
            for (i in showNavigationTexts!!.indices){
                if (( showNavigationTexts!![i] == myNavigationTexts[0]))findViewById<BottomNavigationView>(R.id.bnv_main).getMenu().add(0, R.id.item_bnv_home, i, showNavigationTexts!![i]).setIcon(
                    showNavigationPreSrcs!![i]
                )
                else if (( showNavigationTexts!![i] == myNavigationTexts[1]))findViewById<BottomNavigationView>(R.id.bnv_main).getMenu().add(0, R.id.item_bnv_msg, i, showNavigationTexts!![i]).setIcon(
                    showNavigationPreSrcs!![i]
                )
                else if (( showNavigationTexts!![i] == myNavigationTexts[2]))findViewById<BottomNavigationView>(R.id.bnv_main).getMenu().add(0, R.id.item_bnv_factory, i, showNavigationTexts!![i]).setIcon(
                    showNavigationPreSrcs!![i]
                )
                else if (( showNavigationTexts!![i] == myNavigationTexts[3]))findViewById<BottomNavigationView>(R.id.bnv_main).getMenu().add(0, R.id.item_bnv_contact, i, showNavigationTexts!![i]).setIcon(
                    showNavigationPreSrcs!![i]
                )
                else if (( showNavigationTexts!![i] == myNavigationTexts[4]))findViewById<BottomNavigationView>(R.id.bnv_main).getMenu().add(0, R.id.item_bnv_me, i, showNavigationTexts!![i]).setIcon(
                    showNavigationPreSrcs!![i]
                )
            }
            //倒序添加Fragment
            val ft = supportFragmentManager.beginTransaction()
            for (i in fragments.indices) {
                ft.add(
                    R.id.fl_content,
                    fragments[fragments.size - i - 1]
                )
            }
            ft.commitNowAllowingStateLoss()
            setCurrentItem(0)
            super.onPostExecute(result)
        }
    }
    private fun showSystemAlert(listBean: SystemAlertBean.ListBean) {
        var dialog = BaseDialog(mContext)
        val view: View =
            LayoutInflater.from(mContext).inflate(R.layout.dialog_systemalert, null)
        val imageView: ImageView = view.findViewById<ImageView>(R.id.iv_dialog)
        Glide.with(mContext).load(listBean.key).into(imageView)
        if(listBean.url!="" && listBean.url!=null) imageView.setOnClickListener { v: View? ->
            val bundle = Bundle()
            bundle.putString("url", listBean.url)
            RxActivityTool.skipActivity(mContext, WebViewActivity::class.java, bundle)
            dialog.dismiss()
        }
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(true) // 外部点击取消
        dialog.show()
    }


    fun setUnread(msgCount:Int) {
        if (msgCount<0) return
        for (j in 0..<(findViewById<BottomNavigationView>(R.id.bnv_main).getChildAt(0) as BottomNavigationMenuView).getChildCount() ) {
            val item = (findViewById<BottomNavigationView>(R.id.bnv_main).getChildAt(0) as BottomNavigationMenuView).getChildAt(j) as BottomNavigationItemView
            item.removeView(badge)
            if (item.id == R.id.item_bnv_msg) {
                if (msgCount > 0) {
                    badge = LayoutInflater.from(this).inflate(R.layout.layout_badge, item, false)
                    val tvBadgeNum = badge!!.findViewById<TextView>(R.id.tv_badge_num)
                    UnreadMsgUtil.show(tvBadgeNum, msgCount)
                    val lp: RelativeLayout.LayoutParams =RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT)
                    item.addView(badge,lp)
                }
            }
        }
    }
    override fun onError(throwable: Throwable) {
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode==999){
            RxBus.getDefault().post(RefreshMessageMsg())
        }
        if (resultCode == Activity.RESULT_OK && data != null) {
            // Receive the scanning result.
            if (requestCode == REQUEST_CODE_SCAN_ONE) {
                // The return code 0 indicates that the scanning is successful, and other return codes describe the various abnormal information indicated during the failure of the scanning.
                val errorCode: Int = data.getIntExtra("SCAN_RESULT_CODE", 0)
                if (errorCode == 0) {
                    val obj: Parcelable? = data.getParcelableExtra("SCAN_RESULT")
                    if (obj == null) return
                    val bundle = Bundle()
                    val tmp= obj as HmsScanBase
                    if (tmp.showResult.contains("http")){
                        bundle.putString("url",tmp.showResult)
                        bundle.putString("title", "")
                        RxActivityTool.skipActivity(mContext, WebViewForHuaweiActivity::class.java, bundle)
                    }else{
                        RxToast.info("扫码错误")
                    }
                }
                if (errorCode == 2)  RxToast.info("请打开文件读取权限")
                return
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        UpdateUtils.destory()
    }

    override fun onForeground() {
    }

    override fun onBackground() {
    }



}
