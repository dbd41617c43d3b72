/*
 * Shows three GuliaoAccountHeadFragment pages, built with the arguments 0, 1 and 2, inside a
 * ShiftTabFragment that is placed into the frame_lv container. The pages are handed to the tab
 * fragment before the transaction is committed, and the third page is then selected. The title
 * comes from the "title" extra when the intent has extras, else a fixed default.
 */
package com.pelterio.ksgj.activity

import android.os.Bundle
import com.pelterio.ksgj.R
import com.pelterio.ksgj.base.BaseMvpActivity
import com.pelterio.ksgj.base.BaseMvpFragment
import com.pelterio.ksgj.contract.GuliaoAccountNewActivityContract
import com.pelterio.ksgj.fragment.GuliaoAccountHeadFragment
import com.pelterio.ksgj.fragment.ShiftTabFragment
import com.pelterio.ksgj.presenter.GuliaoAccountNewActivityPresenter

class GuliaoAccountNewActivity : BaseMvpActivity<GuliaoAccountNewActivityPresenter>(), GuliaoAccountNewActivityContract.View {
    override fun loadMore() {
    }

    override fun refreData() {
    }

    private var shiftTabFragment: ShiftTabFragment? = null
    private val fragments = ArrayList<BaseMvpFragment<*>>()

    override fun onError(throwable: Throwable) {
    }

    override fun initPresenter(): GuliaoAccountNewActivityPresenter {
        return GuliaoAccountNewActivityPresenter()
    }

    override fun getLayout(): Int {
        return R.layout.activity_guliao_account_new
    }

    override fun init(savedInstanceState: Bundle?) {
        // Each newInstance result is forced with !!, so a null return throws here; list order
        // fixes page positions 0 to 2.
        fragments.add(GuliaoAccountHeadFragment.newInstance(0)!!)
        fragments.add(GuliaoAccountHeadFragment.newInstance(1)!!)
        fragments.add(GuliaoAccountHeadFragment.newInstance(2)!!)
        shiftTabFragment = ShiftTabFragment.newInstance()

        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // setFragments must run before the replace so the tab fragment holds its pages when attached.
        transaction.replace(R.id.frame_lv, shiftTabFragment!!.setFragments(fragments))
        transaction.commit()
        // commit only schedules the transaction, so this selection is made before the tab fragment
        // is attached; index 2 is the page built with newInstance(2).
        shiftTabFragment!!.setCurrentFragment(2)
    }

    override fun getTitleStr(): String {
        // Null extras give the default title; when extras exist but lack "title", getString
        // returns null and the !! throws NullPointerException.
        return if (intent.extras == null) "骨料台账" else intent.extras?.getString("title")!!
    }
}
