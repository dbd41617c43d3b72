/*
 * Builds four YuanshiDailyFragment pages, created with indexes 0 to 3, and hands them to a
 * DateTabFragment that is placed into frame_lv.
 */
package com.pelterio.ksgj.activity

import android.os.Bundle

import com.pelterio.ksgj.R
import com.pelterio.ksgj.base.BaseFragment
import com.pelterio.ksgj.base.BaseMvpActivity
import com.pelterio.ksgj.contract.YuanshiDailyContract
import com.pelterio.ksgj.fragment.DateTabFragment
import com.pelterio.ksgj.fragment.YuanshiDailyFragment
import com.pelterio.ksgj.presenter.YuanshiDailyPresenter

class YuanshiDailyActivity : BaseMvpActivity<YuanshiDailyPresenter>(), YuanshiDailyContract.View {
    override fun initPresenter() = YuanshiDailyPresenter()
    override fun getLayout() = R.layout.activity_date_report_form
    override fun getTitleStr() = "原石开采"
    override fun onError(throwable: Throwable) {

    }

    override fun refreData() {

    }

    override fun loadMore() {

    }

    private var dateTabFragment: DateTabFragment? = null
    /**
     * The order of this list is the page order given to setFragments.
     */
    private var fragments = mutableListOf<BaseFragment>()

    override fun init(savedInstanceState: Bundle?) {
        // newInstance returns a nullable value, so the result is asserted non-null before it is
        // added.
        fragments.add(YuanshiDailyFragment.newInstance(0)!!)
        fragments.add(YuanshiDailyFragment.newInstance(1)!!)
        fragments.add(YuanshiDailyFragment.newInstance(2)!!)
        fragments.add(YuanshiDailyFragment.newInstance(3)!!)

        dateTabFragment = DateTabFragment.newInstance()
        val ft = supportFragmentManager.beginTransaction()
        // setFragments returns the fragment itself, which is why it can be passed in directly.
        ft.replace(R.id.frame_lv, this.dateTabFragment!!.setFragments(fragments))
        // commit schedules the replace, which runs asynchronously after init returns.
        ft.commit()
    }
}
