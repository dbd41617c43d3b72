/*
 * Shows the "商砼砂浆" daily report as four ShajiangDailyFragment pages, numbered 0 to 3, hosted by a
 * DateTabFragment that replaces the frame_lv container. An optional "scroll" extra is read once in
 * init and handed unchanged to every page.
 */
package com.pelterio.ksgj.activity

import android.os.Bundle
import com.pelterio.ksgj.R
import com.pelterio.ksgj.base.BaseFragment
import com.pelterio.ksgj.base.BaseMvpActivity
import com.pelterio.ksgj.contract.ShajiangDailyContract
import com.pelterio.ksgj.fragment.DateTabFragment
import com.pelterio.ksgj.fragment.ShajiangDailyFragment
import com.pelterio.ksgj.presenter.ShajiangDailyPresenter

class ShajiangDailyActivity : BaseMvpActivity<ShajiangDailyPresenter>(), ShajiangDailyContract.View {

    override fun initPresenter(): ShajiangDailyPresenter {
        return ShajiangDailyPresenter()
    }

    override fun init(savedInstanceState: Bundle?) {
        // With no extras the scroll value stays empty; if extras exist but lack "scroll", the !!
        // throws.
        scroll = if (intent.extras == null) "" else intent.extras?.getString("scroll")!!
        // The first argument gives each page its position 0 to 3, in the same order the pages are
        // added to the list.
        fragments.add(ShajiangDailyFragment.newInstance(0,scroll)!!)
        fragments.add(ShajiangDailyFragment.newInstance(1,scroll)!!)
        fragments.add(ShajiangDailyFragment.newInstance(2,scroll)!!)
        fragments.add(ShajiangDailyFragment.newInstance(3,scroll)!!)
        dateTabFragment = DateTabFragment.newInstance()
        var ft = supportFragmentManager.beginTransaction()
        // The list is passed in through setFragments, and its return value is the fragment that
        // replace puts into frame_lv.
        ft.replace(R.id.frame_lv,dateTabFragment!!.setFragments(fragments))
        ft.commit()
    }

    override fun getLayout(): Int {
        return R.layout.activity_date_report_form
    }

    override fun refreData() {
    }

    override fun getTitleStr(): String {
        return "商砼砂浆"
    }
    private var dateTabFragment: DateTabFragment? = null
    /**
     * init appends to this list, so every page must be added before setFragments hands it to
     * DateTabFragment.
     */
    private var fragments: MutableList<BaseFragment> = ArrayList()
    private var scroll = ""
    override fun loadMore() {
    }

    override fun onError(throwable: Throwable) {
    }
}
