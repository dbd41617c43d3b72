/*
 * Builds a home screen whose tabs and content pages depend on the user's permissions. The tab and
 * page lists start empty. They are filled when the sticky HomePermissionMsg event arrives through
 * RxBus. Each matching permission makes one tab visible and pairs it with a new child page.
 * Clicking a tab restyles it and shows only its paired page inside the content container. The
 * hosting code gets this fragment through the companion's cached instance, which is reset when the
 * fragment is destroyed.
 */
package com.pelterio.ksgj.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView


import com.blankj.rxbus.RxBus
import com.vondear.rxtool.RxSPTool
import com.pelterio.ksgj.R
import com.pelterio.ksgj.base.BaseFragment
import com.pelterio.ksgj.base.BaseMvpFragment
import com.pelterio.ksgj.contract.HomeFragmentContract
import com.pelterio.ksgj.presenter.HomeFragmentPresenter
import com.pelterio.ksgj.msg.HomePermissionMsg

class HomeFragment: BaseMvpFragment<HomeFragmentPresenter>(), HomeFragmentContract.View{

    /**
     * The tab now styled as selected; the next selection turns it back to grey, normal weight.
     */
    private var currentTab: TextView? = null
    /**
     * Kept parallel to tabs: the page at index i belongs to the tab at index i, and both are
     * cleared and refilled together in onEvent.
     */
    private val fragments = mutableListOf<BaseFragment>()
    private val tabs = mutableListOf<TextView>()

    override fun init(savedInstanceState: Bundle?) {
        mRootView!!.findViewById<TextView>(R.id.tv_app_name).setText(R.string.app_name)
        mRootView!!.findViewById<TextView>(R.id.tv_factory).setText(RxSPTool.getString(activity, "factory_name"))
        // Each handler passes the tab's position in tabs. For a tab not in the current list,
        // indexOf gives -1, so the tab is styled as selected but every page is hidden.
        mRootView!!.findViewById<TextView>(R.id.tv_zonghe).setOnClickListener {  setCurrentItem(mRootView!!.findViewById(R.id.tv_zonghe), tabs.indexOf(mRootView!!.findViewById(R.id.tv_zonghe))) }
        mRootView!!.findViewById<TextView>(R.id.tv_jingying).setOnClickListener { setCurrentItem(mRootView!!.findViewById(R.id.tv_jingying), tabs.indexOf(mRootView!!.findViewById(R.id.tv_jingying))) }
        mRootView!!.findViewById<TextView>(R.id.tv_yuanshi).setOnClickListener{  setCurrentItem(mRootView!!.findViewById(R.id.tv_yuanshi), tabs.indexOf(mRootView!!.findViewById(R.id.tv_yuanshi))) }
        mRootView!!.findViewById<TextView>(R.id.tv_shashi).setOnClickListener{  setCurrentItem(mRootView!!.findViewById(R.id.tv_shashi), tabs.indexOf(mRootView!!.findViewById(R.id.tv_shashi))) }
        mRootView!!.findViewById<TextView>(R.id.tv_shangtong).setOnClickListener{  setCurrentItem(mRootView!!.findViewById(R.id.tv_shangtong), tabs.indexOf(mRootView!!.findViewById(R.id.tv_shangtong))) }

        // Rebuild the tabs and their pages from the permissions granted to the user
        RxBus.getDefault().subscribeSticky(this, object : RxBus.Callback<HomePermissionMsg>(){
            override fun onEvent(t: HomePermissionMsg?) {
                // Each old page is removed in its own transaction, queued on the UI thread.
                // commitNowAllowingStateLoss lets the removal run even after the activity state
                // has been saved.
                fragments.forEach {
                    activity!!.runOnUiThread(Runnable {
                        childFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss()
                    })
                }
                // The lists are cleared right away, before the queued removals run. Those removals
                // hold their own page references, so they still find them.
                fragments.clear()
                tabs.clear()
                t!!.permissionBean.forEach {
                    // Entries with a null name are skipped, and names matching none of the five
                    // labels add nothing. The order of permissionBean sets the order of tabs, so
                    // the first granted section becomes the default.
                    when(it.name ?: return@forEach){
                        "综合概况"->{
                            mRootView!!.findViewById<TextView>(R.id.tv_zonghe).visibility = View.VISIBLE
                            fragments.add(HomeZongheFragment.newInstance()!!)
                            tabs.add(mRootView!!.findViewById<TextView>(R.id.tv_zonghe))
                        }
                        "经营概况"->{
                            mRootView!!.findViewById<TextView>(R.id.tv_jingying).visibility = View.VISIBLE
                            // Only this page receives a reference to the parent fragment.
                            fragments.add(HomeJingyingFragment.newInstance(this@HomeFragment)!!)
                            tabs.add(mRootView!!.findViewById<TextView>(R.id.tv_jingying))
                        }
                        "原石开采"->{
                            mRootView!!.findViewById<TextView>(R.id.tv_yuanshi).visibility = View.VISIBLE
                            fragments.add(HomeYuanshiFragment.newInstance()!!)
                            tabs.add(mRootView!!.findViewById<TextView>(R.id.tv_yuanshi))
                        }
                        "砂石骨料"->{
                            mRootView!!.findViewById<TextView>(R.id.tv_shashi).visibility = View.VISIBLE
                            fragments.add(HomeShashiFragment.newInstance()!!)
                            tabs.add(mRootView!!.findViewById<TextView>(R.id.tv_shashi))
                        }
                        "商砼砂浆"->{
                            mRootView!!.findViewById<TextView>(R.id.tv_shangtong).visibility= View.VISIBLE
                            fragments.add(HomeShangtongFragment.newInstance()!!)
                            tabs.add(mRootView!!.findViewById<TextView>(R.id.tv_shangtong))
                        }
                    }
                }
                // If no permission matched, nothing is selected and the content area stays empty.
                if (tabs.size != 0) setCurrentItem(tabs[0], 0)
            }
        })
    }

    override fun refreData() {

    }

    fun setCurrentItem(textView: TextView?, index: Int?) {
        if (currentTab != null) {
            currentTab?.textSize = 14f
            currentTab?.typeface = Typeface.DEFAULT
            currentTab?.setTextColor(Color.parseColor("#666666"))
        }
        textView!!.textSize = 14f
        textView.typeface = Typeface.DEFAULT_BOLD
        textView.setTextColor(Color.parseColor("#333333"))
        currentTab = textView

        // One transaction collects the show, hide and add changes for all pages.
        val ft = childFragmentManager.beginTransaction()
        for (f in fragments) {
            if (currentTab != textView) {
                if (f.isAdded) {
                    ft.show(f)
                } else {
                    ft.add(R.id.fold_content_layout, f)
                    ft.show(f)
                }
            } else {
                ft.hide(f)
            }
        }
        // This loop sets the final visibility. Only the page at index is shown, and it is added to
        // fold_content_layout the first time it is used. Example: with three pages and index 1,
        // pages 0 and 2 are hidden and page 1 is added if needed, then shown. A null index hides
        // every page.
        for (i in 0 until fragments.size) {
            if (index == null || i != index) {
                ft.hide(fragments[i])
            } else {
                if (fragments[i].isAdded) {
                    ft.show(fragments[i])
                } else {
                    ft.add(R.id.fold_content_layout, fragments[i])
                    ft.show(fragments[i])
                }
            }
        }
        // commit is asynchronous, so the changes apply on a later pass of the main thread.
        ft.commit()
    }

    override fun loadMore() {

    }

    override fun getLayout(): Int {
        // The layout must contain the five tab views, the name views and the fold_content_layout
        // container used above.
        return R.layout.fragment_home
    }

    override fun initPresenter(): HomeFragmentPresenter {
        return HomeFragmentPresenter()
    }

    override fun onError(throwable: Throwable) {

    }
    companion object {
        private var homeFragment: HomeFragment? = null
        /**
         * Returns the cached fragment and creates it only on the first call, so all callers share
         * one instance until onDestroy clears it.
         */
        fun newInstance(): HomeFragment? {
            if (homeFragment == null){
                homeFragment = HomeFragment()
            }
            return homeFragment
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the cache makes the next newInstance call build a new fragment, not hand back a
        // destroyed one.
        homeFragment = null
    }

    fun setTabVisible(status: String) {

    }
}
