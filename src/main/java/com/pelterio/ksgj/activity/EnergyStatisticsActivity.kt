/*
 * Hosts four EnergyStatisticsFragment pages inside one DateTabFragment. init builds the pages with
 * indexes 0 to 3 and hands the list to the tab fragment through setFragments. It then puts what
 * setFragments returns into R.id.frame_lv in a single replace transaction. The paging, refresh and
 * error hooks do nothing.
 */
package com.pelterio.ksgj.activity

import android.os.Bundle
import com.pelterio.ksgj.R
import com.pelterio.ksgj.base.BaseFragment
import com.pelterio.ksgj.base.BaseMvpActivity
import com.pelterio.ksgj.contract.EnergyStatisticsActivityContract
import com.pelterio.ksgj.fragment.DateTabFragment
import com.pelterio.ksgj.fragment.EnergyStatisticsFragment
import com.pelterio.ksgj.presenter.EnergyStatisticsActivityPresenter

class EnergyStatisticsActivity : BaseMvpActivity<EnergyStatisticsActivityPresenter>(), EnergyStatisticsActivityContract.View {
    override fun initPresenter(): EnergyStatisticsActivityPresenter {
        return EnergyStatisticsActivityPresenter()
    }

    override fun loadMore() {

    }

    override fun refreData() {

    }

    /**
     * The order of this list is the order the pages are passed to setFragments.
     */
    private var fragments = ArrayList<BaseFragment>()
    private var dateTabFragment: DateTabFragment? = null
    override fun init(savedInstanceState: Bundle?) {
        // Each result is asserted non-null, and the index argument is the only difference between
        // the four pages.
        fragments.add(EnergyStatisticsFragment.newInstance(0)!!)
        fragments.add(EnergyStatisticsFragment.newInstance(1)!!)
        fragments.add(EnergyStatisticsFragment.newInstance(2)!!)
        fragments.add(EnergyStatisticsFragment.newInstance(3)!!)
        dateTabFragment = DateTabFragment.newInstance()
        supportFragmentManager.beginTransaction().apply {
            // savedInstanceState is ignored, so on recreation a new DateTabFragment replaces
            // whatever the container held.
            replace(R.id.frame_lv, dateTabFragment!!.setFragments(fragments))
        }.commit()
    }

    override fun getLayout(): Int {
        return R.layout.activity_date_report_form
    }

    override fun getTitleStr(): String {
        return "耗电"
    }

    override fun onError(throwable: Throwable) {

    }
}
