/*
 * Switches between two child screens for one type, a board and a mission list, using two text tabs
 * over a single container. init builds both children with the same type, wires each tab to restyle
 * both tabs and call setCurrentItem, and then shows index 0. setCurrentItem commits one child
 * transaction that shows the chosen child, adding it to frame_lv the first time, and hides the
 * other.
 */
package com.pelterio.ksgj.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.pelterio.ksgj.R
import com.pelterio.ksgj.base.BaseFragment
import com.pelterio.ksgj.base.BaseMvpFragment
import com.pelterio.ksgj.contract.DeviceDayCheckFragmentContract
import com.pelterio.ksgj.presenter.DeviceDayCheckFragmentPresenter

//设备日点检
class DeviceDayCheckFragment : BaseMvpFragment<DeviceDayCheckFragmentPresenter>(),
    DeviceDayCheckFragmentContract.View {
    override fun initPresenter() = DeviceDayCheckFragmentPresenter()
    /**
     * The order sets the tab index: 0 is the board and 1 is the mission list, matching the
     * setCurrentItem calls in the tab listeners.
     */
    private val fragments: MutableList<BaseFragment> = ArrayList()
    override fun getLayout(): Int {
        return R.layout.fragment_device_daycheck
    }
    companion object {
        fun newInstance(type: Int): DeviceDayCheckFragment {
            val fragment = DeviceDayCheckFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }
    private var type: Int? = null

    override fun refreData() {
    }

    override fun loadMore() {
    }

    override fun init(savedInstanceState: Bundle?) {
        // getInt returns 0 when the key is absent, so the type!! uses below do not throw.
        this.type = arguments!!.getInt("type")
        // Marks the board tab as selected to match the setCurrentItem(0) at the end of init.
        mRootView!!.findViewById<TextView>(R.id.tv_lookboard).isSelected = true
        mRootView!!.findViewById<TextView>(R.id.tv_lookboard).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Each tab restyles both tabs: the chosen one becomes bold at 15f and the other
                // goes back to default at 13f.
                mRootView!!.findViewById<TextView>(R.id.tv_lookboard).isSelected = true
                mRootView!!.findViewById<TextView>(R.id.tv_lookboard).typeface = Typeface.DEFAULT_BOLD
                mRootView!!.findViewById<TextView>(R.id.tv_lookboard).textSize = 15f
                mRootView!!.findViewById<TextView>(R.id.tv_mission).isSelected = false
                mRootView!!.findViewById<TextView>(R.id.tv_mission).typeface = Typeface.DEFAULT
                mRootView!!.findViewById<TextView>(R.id.tv_mission).textSize = 13f
                setCurrentItem(0)
            }
        })
        mRootView!!.findViewById<TextView>(R.id.tv_mission).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                mRootView!!.findViewById<TextView>(R.id.tv_mission).isSelected = true
                mRootView!!.findViewById<TextView>(R.id.tv_mission).typeface = Typeface.DEFAULT_BOLD
                mRootView!!.findViewById<TextView>(R.id.tv_mission).textSize = 15f
                mRootView!!.findViewById<TextView>(R.id.tv_lookboard).isSelected = false
                mRootView!!.findViewById<TextView>(R.id.tv_lookboard).typeface = Typeface.DEFAULT
                mRootView!!.findViewById<TextView>(R.id.tv_lookboard).textSize = 13f
                setCurrentItem(1)
            }
        })

        fragments.add(DeviceLookboardFragment.newInstance(type!!)!!)
        // The mission child is added to the container only when its tab is first chosen, so until
        // then it is not in the child manager.
        fragments.add(DeviceCheckMissionFragment.newInstance(type!!)!!)

        setCurrentItem(0)
    }


    override fun onError(throwable: Throwable) {
    }


    private fun setCurrentItem(i: Int) {
        // One transaction per switch, so the show and the hide take effect together at commit.
        val transaction = childFragmentManager.beginTransaction()
        for (j in fragments.indices) {
            if (j == i) {
                // Children are added lazily; once added they are only shown or hidden, so the same
                // instance is reused rather than replaced.
                if (fragments.get(j).isAdded) {
                    transaction.show(fragments.get(j))
                } else {
                    transaction.add(R.id.frame_lv, fragments.get(j))
                    transaction.show(fragments.get(j))
                }
            } else {
                // Every index other than i is hidden, so after commit only the chosen child is
                // visible.
                transaction.hide(fragments.get(j))
            }
        }
        transaction.commit()
    }
}
