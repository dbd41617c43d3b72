/*
 * Hosts three ProductDailyRecordFragment instances, created with 0, 1 and 2, inside a
 * ShiftTabNewFragment that replaces the contents of frame_lv. The screen title comes from the
 * required "title" extra. The first tab is selected right after the transaction is committed.
 */
package com.pelterio.ksgj.activity

import android.os.Bundle

import com.pelterio.ksgj.R
import com.pelterio.ksgj.base.BaseMvpActivity
import com.pelterio.ksgj.base.BaseMvpFragment
import com.pelterio.ksgj.contract.ProductDailyRecordActivityContract
import com.pelterio.ksgj.fragment.ProductDailyRecordFragment
import com.pelterio.ksgj.fragment.ShiftTabNewFragment
import com.pelterio.ksgj.presenter.ProductDailyRecordActivityPresenter

class ProductDailyRecordActivity : BaseMvpActivity<ProductDailyRecordActivityPresenter>(),
    ProductDailyRecordActivityContract.View {

    private var shiftTabFragment: ShiftTabNewFragment? = null
    /**
     * The list order matches the indices passed to setCurrentFragment.
     */
    private val fragments = ArrayList<BaseMvpFragment<*>>()

    override fun refreData() {

    }

    override fun loadMore() {

    }

    override fun onError(throwable: Throwable) {

    }

    override fun initPresenter(): ProductDailyRecordActivityPresenter {
        return ProductDailyRecordActivityPresenter()
    }

    override fun getLayout() = R.layout.activity_product_dailyrecord

    override fun getTitleStr() = intent.extras!!.getString("title")!!

    override fun init(savedInstanceState: Bundle?) {
        fragments.add(ProductDailyRecordFragment.newInstance(0)!!)
        fragments.add(ProductDailyRecordFragment.newInstance(1)!!)
        fragments.add(ProductDailyRecordFragment.newInstance(2)!!)

        shiftTabFragment = ShiftTabNewFragment.newInstance()
        var transaction = supportFragmentManager.beginTransaction()
        // setFragments returns the fragment itself, since its result is what replaces the contents
        // of frame_lv.
        transaction.replace(R.id.frame_lv, shiftTabFragment!!.setFragments(fragments))
        transaction.commit()

        // commit only schedules the transaction, so this call runs before the fragment has been
        // attached.
        shiftTabFragment!!.setCurrentFragment(0)
    }
}
