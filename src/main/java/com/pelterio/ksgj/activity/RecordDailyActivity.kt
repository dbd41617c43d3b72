/*
 * Switches between three RecordDailyFragment instances, created with 4, 5 and 6, using three text
 * tabs above frame_lv. Each tab click calls setCurrentItem with that tab's position.
 * setCurrentItem restyles the tabs, tracked through currentTab. In a single transaction it then
 * shows the fragment at that position, adding it on first use, and hides the others. init selects
 * the first tab.
 */
package com.pelterio.ksgj.activity

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.pelterio.ksgj.R
import com.pelterio.ksgj.base.BaseFragment
import com.pelterio.ksgj.base.BaseMvpActivity
import com.pelterio.ksgj.contract.RecordDailyActivityContract
import com.pelterio.ksgj.fragment.RecordDailyFragment
import com.pelterio.ksgj.presenter.RecordDailyActivityPresenter
import kotlinx.android.synthetic.main.activity_daily_record.*

class RecordDailyActivity : BaseMvpActivity<RecordDailyActivityPresenter>(),
    RecordDailyActivityContract.View {


    override fun refreData() {

    }

    override fun loadMore() {

    }

    override fun onError(throwable: Throwable) {

    }

    override fun initPresenter(): RecordDailyActivityPresenter {
        return RecordDailyActivityPresenter()
    }

    override fun getLayout() = R.layout.activity_daily_record

    override fun getTitleStr() = "提交记录"

    override fun init(savedInstanceState: Bundle?) {
        tv_qita.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                setCurrentItem(tv_qita, 0)
            }
        })
        tv_chengben.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                setCurrentItem(tv_chengben, 1)
            }
        })
        tv_yuemo.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                setCurrentItem(tv_yuemo, 2)
            }
        })
        // The fragments must be in the list before the setCurrentItem call below, which reads them
        // by position.
        fragments.add(RecordDailyFragment.newInstance(4)!!)
        fragments.add(RecordDailyFragment.newInstance(5)!!)
        fragments.add(RecordDailyFragment.newInstance(6)!!)


        setCurrentItem(tv_qita, 0)
    }

    // Stays null until the first selection, so there is no previous tab to reset on that call.
    private var currentTab: TextView? = null
    private fun setCurrentItem(textView: TextView?, index: Int?) {
        // The chosen tab becomes 18sp bold in #333333, and the previously chosen one returns to
        // 14sp normal in #666666.
        textView!!.textSize = 18f
        textView.typeface = Typeface.DEFAULT_BOLD
        textView.setTextColor(Color.parseColor("#333333"))
        if (currentTab != null) {
            currentTab!!.textSize = 14f
            currentTab!!.typeface = Typeface.DEFAULT
            currentTab!!.setTextColor(Color.parseColor("#666666"))
        }
        currentTab = textView
        val transaction = supportFragmentManager.beginTransaction()
        // currentTab was just set to textView, so each fragment goes through the hide branch here,
        // and the loop below decides which one is visible.
        for (fragment in fragments) {
            if (currentTab != textView) {
                if (fragment.isAdded) {
                    transaction.show(fragment)
                } else {
                    transaction.add(R.id.frame_lv, fragment)
                    transaction.show(fragment)
                }
            } else {
                transaction.hide(fragment)
            }

        }
        val i = fragments.size
        var j = 0
        // For index 1, fragments 0 and 2 are hidden and fragment 1 is shown, being added to
        // frame_lv first if it is not attached. A null index hides all three.
        while (j < i) {
            if (index == null || j != index) {
                transaction.hide(fragments[j])
            } else {
                if (fragments[j].isAdded)
                    transaction.show(fragments[j])
                else {
                    transaction.add(R.id.frame_lv, fragments[j])
                    transaction.show(fragments[j])
                }
            }
            j++
        }
        transaction.commit()
    }


    // Although declared after init, this is initialized when the activity is constructed, so it is
    // ready when init runs.
    private val fragments = ArrayList<BaseFragment>()


}
