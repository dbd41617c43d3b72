/*
 * Shows three JingyingDailyFragment pages, built with the arguments 0, 1 and 2, inside a
 * DateTabFragmentNoCustom hosted in frame_lv of the date report form layout. The title is fixed.
 * The paging and error callbacks are empty.
 */
package com.pelterio.ksgj.activity

import android.os.Bundle
import com.pelterio.ksgj.R
import com.pelterio.ksgj.base.BaseFragment
import com.pelterio.ksgj.base.BaseMvpActivity
import com.pelterio.ksgj.contract.JingyingDailyActivityContract
import com.pelterio.ksgj.fragment.DateTabFragmentNoCustom
import com.pelterio.ksgj.fragment.JingyingDailyFragment
import com.pelterio.ksgj.presenter.JingyingDailyActivityPresenter

class JingyingDailyActivity : BaseMvpActivity<JingyingDailyActivityPresenter>(), JingyingDailyActivityContract.View {
    override fun loadMore() {
    }

    override fun refreData() {
    }

    private var dateTabFragment: DateTabFragmentNoCustom? = null
    /**
     * Filled once in init and handed whole to the date tab fragment; its order is the page order.
     */
    private var fragments = ArrayList<BaseFragment>()

    override fun onError(throwable: Throwable) {
    }

    override fun initPresenter(): JingyingDailyActivityPresenter {
        return JingyingDailyActivityPresenter()
    }

    override fun getLayout(): Int {
        return R.layout.activity_date_report_form
    }

    override fun init(savedInstanceState: Bundle?) {
        // !! makes a null newInstance result throw at once instead of putting null into the list.
        fragments.add(JingyingDailyFragment.newInstance(0)!!)
        fragments.add(JingyingDailyFragment.newInstance(1)!!)
        fragments.add(JingyingDailyFragment.newInstance(2)!!)
        dateTabFragment = DateTabFragmentNoCustom.newInstance()

        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // The pages are set on the tab fragment before it is attached; no page is selected
        // afterwards, so the tab fragment starts on whatever it defaults to.
        transaction.replace(R.id.frame_lv, dateTabFragment!!.setFragments(fragments))
        transaction.commit()
    }

    override fun getTitleStr(): String {
        return "经营概况"
    }
}
