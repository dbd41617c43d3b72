/*
 * Shows a list of document entries handed over by the launching intent and opens the chosen one in
 * PDFViewActivity. init parses the "data" extra into devGuDingBeans, then setGudingAdapter binds
 * that list to the RecyclerView. The title comes from the "title" extra. Both extras are read with
 * non-null assertions, so the screen needs them. A row click passes that row's name and link on as
 * "title" and "url".
 */
package com.pelterio.ksgj.activity

import android.Manifest
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxPermissionsTool
import com.pelterio.ksgj.R
import com.pelterio.ksgj.base.BaseMvpActivity
import com.pelterio.ksgj.bean.DevGuDingBean
import com.pelterio.ksgj.contract.DevicePDFActivityContract
import com.pelterio.ksgj.presenter.DevicePDFActivityPresenter
import com.pelterio.ksgj.util.GsonBinder

class DevicePDFActivity : BaseMvpActivity<DevicePDFActivityPresenter>(), DevicePDFActivityContract.View {

    override fun initPresenter(): DevicePDFActivityPresenter {
        return DevicePDFActivityPresenter()
    }

    override fun loadMore() {

    }

    override fun refreData() {

    }

    /**
     * Stays null until the first setGudingAdapter call, which decides whether to wire the
     * RecyclerView or just refresh it.
     */
    private var deviceGuDingAdapter: DeviceGuDingAdapter? = null
    /**
     * The adapter holds this same list, so any change to it needs notifyDataSetChanged to appear.
     */
    private val devGuDingBeans = ArrayList<DevGuDingBean.UseBean>()

    override fun init(savedInstanceState: Bundle?) {
        // Throws if the activity is started without extras.
        devGuDingBeans.addAll(GsonBinder.toList(intent.extras!!.getString("data"), DevGuDingBean.UseBean::class.java))
        setGudingAdapter()
    }

    override fun getLayout(): Int {
        return R.layout.layout_pdf
    }

    override fun getTitleStr(): String {
        return intent.extras!!.getString("title")!!
    }

    override fun onError(throwable: Throwable) {

    }

    fun setGudingAdapter() {
        if (deviceGuDingAdapter == null) {
            val rv_pdf = findViewById<RecyclerView>(R.id.rv_pdf)
            deviceGuDingAdapter = DeviceGuDingAdapter(R.layout.item_dev_guding, devGuDingBeans)
            rv_pdf.layoutManager = LinearLayoutManager(this)
            rv_pdf.adapter = deviceGuDingAdapter
            rv_pdf.setHasFixedSize(true)
            rv_pdf.isNestedScrollingEnabled = false
            // Shown when the parsed list has no elements.
            deviceGuDingAdapter!!.setEmptyView(R.layout.layout_empty, rv_pdf)
            deviceGuDingAdapter!!.setOnItemClickListener { adapter, view, position ->
                // Opens the PDF only once storage permissions are granted
                val mPermissionList = RxPermissionsTool.with(this).addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).addPermission(Manifest.permission.READ_EXTERNAL_STORAGE).initPermission()
                // Only an empty result goes on to open the viewer. Otherwise the click does
                // nothing more.
                if (mPermissionList.size == 0) {
                    val bundle = Bundle()
                    bundle.putString("title", devGuDingBeans[position].name)
                    bundle.putString("url", devGuDingBeans[position].link)
                    RxActivityTool.skipActivity(this, PDFViewActivity::class.java, bundle)
                }
            }
        } else {
            // The list is already bound, so only a redraw is needed.
            deviceGuDingAdapter!!.notifyDataSetChanged()
        }

    }
}
