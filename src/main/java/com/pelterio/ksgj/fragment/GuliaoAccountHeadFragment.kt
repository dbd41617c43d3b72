/*
 * Fills the frame_lv container with the report content for one type, using child fragments. init
 * reads the type that newInstance stored. Types 0 and 1 show a single GuliaoAccountNewFragment of
 * the same type. Type 2 builds four of them, for types 2 to 5, and hands them to a
 * DateTabFragment. Any other type adds nothing.
 */
package com.pelterio.ksgj.fragment

import android.os.Bundle
import com.pelterio.ksgj.R
import com.pelterio.ksgj.base.BaseFragment
import com.pelterio.ksgj.base.BaseMvpFragment
import com.pelterio.ksgj.contract.GuliaoAccountHeadFragmentContract
import com.pelterio.ksgj.presenter.GuliaoAccountHeadFragmentPresenter

class GuliaoAccountHeadFragment : BaseMvpFragment<GuliaoAccountHeadFragmentPresenter>(), GuliaoAccountHeadFragmentContract.View {
    private var type: Int = 0
    override fun refreData() {

    }

    override fun loadMore() {
    }

    override fun getLayout(): Int {
        return R.layout.fragment_feed_stone_report_form_head
    }

    override fun init(savedInstanceState: Bundle?) {
        type = arguments!!.getInt("type")
        // childFragmentManager ties the child to this fragment, and replace removes whatever
        // frame_lv held before.
        val transaction = childFragmentManager.beginTransaction()
        when (type) {
            0, 1 -> {
                val dateTabFragment = GuliaoAccountNewFragment.newInstance(type)!!
                transaction.replace(R.id.frame_lv, dateTabFragment)
                transaction.commit()
            }
            2 -> {
                // Fragments go in as types 2, 3, 4, 5, and setFragments receives them in that
                // order.
                val listDate: MutableList<BaseFragment> = ArrayList()
                var dateFragment: GuliaoAccountNewFragment = GuliaoAccountNewFragment.newInstance(2)!!
                listDate.add(dateFragment)
                dateFragment = GuliaoAccountNewFragment.newInstance(3)!!
                listDate.add(dateFragment)
                dateFragment = GuliaoAccountNewFragment.newInstance(4)!!
                listDate.add(dateFragment)
                dateFragment = GuliaoAccountNewFragment.newInstance(5)!!
                listDate.add(dateFragment)
                val dateTabFragment = DateTabFragment.newInstance().setFragments(listDate)
                transaction.replace(R.id.frame_lv, dateTabFragment)
                transaction.commit()
            }
        }
    }

    override fun onError(throwable: Throwable?) {

    }


    override fun initPresenter(): GuliaoAccountHeadFragmentPresenter? {
        return GuliaoAccountHeadFragmentPresenter()
    }


    companion object {
        fun newInstance(type: Int): GuliaoAccountHeadFragment {
            val fragment = GuliaoAccountHeadFragment()
            val args = Bundle()
            args.putInt("type", type)
            // init reads the type from this "type" key, so this factory is how it gets set.
            fragment.arguments = args
            return fragment
        }
    }
}
