/*
 * Shows four MessageDaibanDetailFragment pages, built with indexes 0 to 3, in one container and
 * switches between them with a bottom navigation bar. All pages are added once in init. After
 * that, setCurrentItem shows the chosen page and hides the rest in a single transaction, so hidden
 * pages stay attached rather than being recreated. Badges with fixed counts are then drawn on the
 * nav items.
 */
package com.pelterio.ksgj.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelterio.ksgj.R
import com.pelterio.ksgj.base.BaseFragment
import com.pelterio.ksgj.base.BaseMvpActivity
import com.pelterio.ksgj.contract.MessageDaiBanDetailActivityContract
import com.pelterio.ksgj.fragment.MessageDaibanDetailFragment
import com.pelterio.ksgj.presenter.MessageDaiBanDetailActivityPresenter
import com.pelterio.ksgj.util.UnreadMsgUtil
import kotlinx.android.synthetic.main.activity_detail_daiban.*
import java.util.ArrayList

class MessageDaiBanDetailActivity : BaseMvpActivity<MessageDaiBanDetailActivityPresenter>(), MessageDaiBanDetailActivityContract.View {
    override fun getTitleStr(): String {
        return "待办提醒"
    }

    override fun loadMore() {

    }

    override fun refreData() {

    }

    override fun onError(throwable: Throwable) {

    }

    override fun initPresenter(): MessageDaiBanDetailActivityPresenter? {
        return MessageDaiBanDetailActivityPresenter()
    }

    /**
     * A page's position in this list is the index setCurrentItem uses, matching the nav item
     * order.
     */
    private val fragments: MutableList<BaseFragment> = ArrayList()

    override fun init(savedInstanceState: Bundle?) {
        // A null tint list keeps the menu icons' own colours instead of tinting them.
        bnv_daiban.itemIconTintList = null
        fragments.add(MessageDaibanDetailFragment.newInstance(0)!!)
        fragments.add(MessageDaibanDetailFragment.newInstance(1)!!)
        fragments.add(MessageDaibanDetailFragment.newInstance(2)!!)
        fragments.add(MessageDaibanDetailFragment.newInstance(3)!!)
        val beginTransaction = supportFragmentManager.beginTransaction()
        // Pages are added in reverse, 3 down to 0, so page 0 is added last and sits on top;
        // setCurrentItem(0) then hides the other three.
        for (i in 0..fragments.size - 1) {
            beginTransaction.add(R.id.fl_content, fragments[fragments.size - i - 1])
        }
        // Committed immediately so isAdded is already true when setCurrentItem checks it.
        beginTransaction.commitNowAllowingStateLoss()
        setCurrentItem(0)
        bnv_daiban.setOnNavigationItemSelectedListener(object : BottomNavigationView.OnNavigationItemSelectedListener {
            override fun onNavigationItemSelected(it: MenuItem): Boolean {
                // Each menu item maps to a list index; returning true marks the tapped item as
                // selected.
                when (it.itemId) {
                    R.id.item_bnv_waitdeal -> setCurrentItem(0)
                    R.id.item_bnv_deal -> setCurrentItem(1)
                    R.id.item_bnv_up -> setCurrentItem(2)
                    R.id.item_bnv_get -> setCurrentItem(3)
                }
                return true
            }
        })
        setBNV_Badge(0, 1)
        setBNV_Badge(1, 100)
        setBNV_Badge(2, 0)
        setBNV_Badge(3, 45)
    }

    override fun getLayout(): Int {
        return R.layout.activity_detail_daiban
    }

    /**
     * Walks every page: the one at index is shown, and added first if it is not yet added, while
     * each other page is hidden, all in one commit. An index outside 0..3 hides every page.
     */
    fun setCurrentItem(index: Int) {
        val beginTransaction = supportFragmentManager.beginTransaction()
        beginTransaction.isEmpty
        for (i in 0..fragments.size - 1) {
            if (i == index) {
                if (fragments[i].isAdded) {
                    beginTransaction.show(fragments[i])
                } else {
                    beginTransaction.add(R.id.fl_content, fragments[i])
                    beginTransaction.show(fragments[i])
                }
            } else {
                beginTransaction.hide(fragments[i])
            }
        }
        beginTransaction.commitNowAllowingStateLoss()
    }

    private fun setBNV_Badge(position: Int, num: Int) {
        // Zero or negative counts draw no badge, so item 2 gets none.
        if (num <= 0) return
        // Takes the navigation view's first child as its menu view. The position is checked
        // against that view's item count, so with four items, position 4 returns early.
        val navigationView = bnv_daiban.getChildAt(0) as BottomNavigationMenuView
        if (position > navigationView.childCount - 1) return
        val itemView = navigationView.getChildAt(position) as BottomNavigationItemView
        val badge = LayoutInflater.from(this).inflate(R.layout.layout_badge, itemView, false)
        var badgeNum: TextView = badge.findViewById<TextView>(R.id.tv_badge_num)
        UnreadMsgUtil.show(badgeNum, num)

        // -1 is MATCH_PARENT for both width and height, so the badge layout covers the whole item
        // view.
        itemView.addView(badge, RelativeLayout.LayoutParams(-1, -1))
    }

}
