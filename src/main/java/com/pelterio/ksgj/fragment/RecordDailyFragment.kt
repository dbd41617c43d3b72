/*
 * Shows the list of daily records for one record type, which is passed in through the fragment
 * arguments. init reads the type, builds the adapter and RecyclerView once over the shared data
 * list, and asks the presenter for data. The presenter answers through setData, which refills that
 * same list in place and redraws it. A child click on a selected row sends that row's day_time to
 * presenter.zuofei, and the Zuofei callback then reloads the list for the same type.
 */
package com.pelterio.ksgj.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelterio.ksgj.R
import com.pelterio.ksgj.adapter.RecordDailyAdapter
import com.pelterio.ksgj.base.BaseMvpFragment
import com.pelterio.ksgj.bean.RecordDailyBean
import com.pelterio.ksgj.contract.RecordDailyFragmentContract
import com.pelterio.ksgj.presenter.RecordDailyFragmentPresenter

class RecordDailyFragment :BaseMvpFragment<RecordDailyFragmentPresenter>(),RecordDailyFragmentContract.View{

    /**
     * Read from the arguments in init; every presenter call dereferences it with !!, so it must be
     * set before any click or callback.
     */
    private var type:Int ?= null

    /**
     * The adapter keeps a reference to this exact list, so setData must mutate it in place;
     * assigning a new list would leave the adapter showing the old rows.
     */
    private var data:MutableList<RecordDailyBean.ListBean> = mutableListOf()
    private var adapter:RecordDailyAdapter ?=null
    companion object{
        /**
         * Stores the type under the "type" key that init reads back; init uses arguments!!, so a
         * fragment created without this factory throws there.
         */
        fun newInstance(type:Int):RecordDailyFragment{
            var fragment = RecordDailyFragment()
            val bundle = Bundle()
            bundle.putInt("type",type)
            fragment.arguments = bundle
            return fragment
        }
    }
    override fun initPresenter(): RecordDailyFragmentPresenter {
        return RecordDailyFragmentPresenter()
    }

    override fun getLayout(): Int {
        return R.layout.fragment_message_daiban
    }

    override fun loadMore() {
    }

    override fun onError(throwable: Throwable) {
    }

    override fun refreData() {
    }

    override fun init(savedInstanceState: Bundle?) {
        type = arguments!!.getInt("type")
        // Setup runs only while no adapter exists, so a repeated init does not rebuild the view;
        // the data request below still runs every time.
        if (adapter == null){
            adapter = RecordDailyAdapter(R.layout.item_daily_record, data)
            val manager = LinearLayoutManager(context)
            mRootView!!.findViewById<RecyclerView>(R.id.rv_daiban).layoutManager = manager
            mRootView!!.findViewById<RecyclerView>(R.id.rv_daiban).adapter = adapter
            mRootView!!.findViewById<RecyclerView>(R.id.rv_daiban).setHasFixedSize(true)
            mRootView!!.findViewById<RecyclerView>(R.id.rv_daiban).isNestedScrollingEnabled = false
            adapter!!.setOnItemChildClickListener(object :BaseQuickAdapter.OnItemChildClickListener{
                override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                    // Only a selected child view acts; position indexes data, which matches the
                    // adapter because both share one list.
                    if (view!!.isSelected){
                        mPresenter.zuofei(type!!,data[position].day_time)
                    }
                }
            })
        }
        mPresenter.getData(type!!)
    }
    override fun Zuofei(){
        mPresenter.getData(type!!)
    }
    /**
     * A null response throws at value!!; otherwise the old rows are replaced entirely, not
     * appended.
     */
    override fun setData(value: RecordDailyBean?) {
        data.clear()
        data.addAll(value!!.list)
        adapter!!.notifyDataSetChanged()
    }

}
