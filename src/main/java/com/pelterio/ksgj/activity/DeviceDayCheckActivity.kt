/*
 * Switches between three daily-check pages held as DeviceDayCheckFragment instances created with
 * arguments 1, 2 and 3. They share the container frame_lv. Each of the three tabs, when clicked,
 * marks itself selected and bold, resets the other two, and calls setCurrentItem with its index.
 * setCurrentItem then shows that fragment and hides the rest in one transaction. The fragments
 * list must be filled before the first setCurrentItem call, because that method only acts on
 * fragments already in the list.
 */
package com.pelterio.ksgj.activity

import android.graphics.Typeface
import android.os.Bundle

import com.pelterio.ksgj.R
import com.pelterio.ksgj.base.BaseFragment
import com.pelterio.ksgj.base.BaseMvpActivity
import com.pelterio.ksgj.contract.DeviceDayCheckActivityContract
import com.pelterio.ksgj.fragment.DeviceDayCheckFragment
import com.pelterio.ksgj.presenter.DeviceDayCheckActivityPresenter
import kotlinx.android.synthetic.main.activity_device_daycheck.*

import java.util.ArrayList

/**
 * 设备日检
 */
class DeviceDayCheckActivity : BaseMvpActivity<DeviceDayCheckActivityPresenter>(), DeviceDayCheckActivityContract.View {
    /**
     * The list index matches the tab index 0 to 2, and each fragment's newInstance argument is its
     * index plus one.
     */
    private val fragments: MutableList<BaseFragment> = ArrayList()

    override fun getLayout(): Int {
        return R.layout.activity_device_daycheck
    }

    override fun initPresenter(): DeviceDayCheckActivityPresenter {
        return DeviceDayCheckActivityPresenter()
    }

    override fun init(savedInstanceState: Bundle?) {
        // Only the selection state is set at start; the bold typeface appears once a tab is
        // clicked.
        tv_zhupo.isSelected = true;
        tv_zhupo.setOnClickListener {
            tv_zhupo.isSelected = true;
            tv_zhupo.setTypeface(Typeface.DEFAULT_BOLD);
            tv_chengpin.isSelected = false;
            tv_chengpin.setTypeface(Typeface.DEFAULT);
            tv_chengpin2.isSelected = false;
            tv_chengpin2.setTypeface(Typeface.DEFAULT);
            setCurrentItem(0);

        }

        tv_chengpin.setOnClickListener {
            tv_chengpin.isSelected = true;
            tv_chengpin.setTypeface(Typeface.DEFAULT_BOLD);
            tv_zhupo.isSelected = false;
            tv_zhupo.setTypeface(Typeface.DEFAULT);
            tv_chengpin2.isSelected = false;
            tv_chengpin2.setTypeface(Typeface.DEFAULT);
            setCurrentItem(1);
        }


        tv_chengpin2.setOnClickListener {
            tv_chengpin2.isSelected = true;
            tv_chengpin2.setTypeface(Typeface.DEFAULT_BOLD);
            tv_zhupo.isSelected = false;
            tv_zhupo.setTypeface(Typeface.DEFAULT);
            tv_chengpin.isSelected = false;
            tv_chengpin.setTypeface(Typeface.DEFAULT);
            setCurrentItem(2);
        }
        // !! throws if newInstance returns null. All three must be added before the
        // setCurrentItem(0) call below, or that call shows nothing.
        fragments.add(DeviceDayCheckFragment.newInstance(1)!!);
        fragments.add(DeviceDayCheckFragment.newInstance(2)!!);
        fragments.add(DeviceDayCheckFragment.newInstance(3)!!);
        setCurrentItem(0);
    }

    override fun loadMore() {
    }

    override fun refreData() {
    }

    override fun onError(throwable: Throwable) {
    }

    override fun getTitleStr(): String? {
        // With no extras the default title is used; when extras exist, "title" must be present or
        // the !! throws.
        return if (intent.extras == null) {
            "设备日检"
        } else {
            intent.extras!!.getString("title")!!;
        }
    }


    /**
     * 设置显示的Fragment
     */
    private fun setCurrentItem(i: Int) {
        // Showing and hiding go through one transaction, so the switch is applied as a single
        // step.
        val transaction = supportFragmentManager.beginTransaction()
        fragments.forEachIndexed { index, baseFragment ->
            if (index == i) {
                // A fragment is added on its first selection only; after that it is shown or
                // hidden, so a page keeps its state while another tab is open.
                if (fragments[index].isAdded) {
                    transaction.show(fragments[index])
                } else {
                    transaction.add(R.id.frame_lv, fragments[index])
                    transaction.show(fragments[index])
                }
            } else {
                transaction.hide(fragments[index])
            }
        }
        // commit schedules the transaction rather than running it at once.
        transaction.commit()
    }
}
