/*
 * Shows one person's inspection missions for a given type. The type arrives through the arguments.
 * init sets up the list and asks the presenter for the people, and the presenter answers through
 * setPeople. setPeople fills a spinner, and each pick asks the presenter for that person's
 * missions for the current day. setData refills the data list that the adapter renders and updates
 * the total. Tapping a row opens the day-check detail screen with that row's fields and the name
 * chosen in the spinner.
 */
package com.pelterio.ksgj.fragment

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxTimeTool
import com.pelterio.ksgj.R
import com.pelterio.ksgj.activity.DeviceDayCheckDetailActivity
import com.pelterio.ksgj.adapter.DeviceCheckAdapter
import com.pelterio.ksgj.base.BaseMvpFragment
import com.pelterio.ksgj.bean.LookMissionBean
import com.pelterio.ksgj.bean.LookBoardPeopleBean
import com.pelterio.ksgj.contract.DeviceCheckMissionFragmentContract
import com.pelterio.ksgj.presenter.DeviceCheckMissionFragmentPresenter

//点检任务看板
class DeviceCheckMissionFragment : BaseMvpFragment<DeviceCheckMissionFragmentPresenter>(),
    DeviceCheckMissionFragmentContract.View {
    override fun initPresenter() = DeviceCheckMissionFragmentPresenter()
    private var adapter: DeviceCheckAdapter? = null
    /**
     * This one list is handed to the adapter in init, and setData refills it in place; assigning a
     * new list here would leave the adapter showing the old rows.
     */
    private var data: MutableList<LookMissionBean.ListBean> = ArrayList()
    /**
     * Read from the arguments in init; it is sent as a string to the presenter in both requests
     * and to the detail screen.
     */
    private var type: Int? = null
    /**
     * userId and userName start at the first person in setPeople and change on each spinner pick.
     */
    private var userId: Int? = null;
    private var userName: String? = null;
    private var starArray: Array<String?> = arrayOf()
    private var starAdapter: ArrayAdapter<String?>? = null
    override fun getLayout(): Int {
        return R.layout.fragment_checkmission
    }
    companion object {
        /**
         * Stores type under the "type" key, which init reads back through arguments!!, so the
         * fragment must be created here rather than through the constructor.
         */
        fun newInstance(type: Int): DeviceCheckMissionFragment {
            val fragment = DeviceCheckMissionFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }
    override fun refreData() {
    }

    override fun loadMore() {
    }

    override fun init(savedInstanceState: Bundle?) {
        // getInt gives 0 when the key is missing, so type is non-null from here on.
        this.type = arguments!!.getInt("type")
        // The adapter and list setup run only once even if init runs again, but the people request
        // below is repeated each time.
        if (adapter == null){
            adapter = DeviceCheckAdapter(R.layout.item_checkmission,data)
            mRootView!!.findViewById<RecyclerView>(R.id.rv_check).layoutManager =LinearLayoutManager(context)
            mRootView!!.findViewById<RecyclerView>(R.id.rv_check).adapter =adapter
            mRootView!!.findViewById<RecyclerView>(R.id.rv_check).setHasFixedSize(true)
            mRootView!!.findViewById<RecyclerView>(R.id.rv_check).isNestedScrollingEnabled =false
            adapter!!.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
                // position indexes data, the same list the adapter renders.
                override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                        val bundle = Bundle()
                        bundle.putString("inspectId","${data[position].inspectId}")
                        bundle.putString("deviceName",data[position].deviceName)
                        // people is the name picked in the spinner, not the row's own user, while
                        // user_id below comes from the row.
                        bundle.putString("people",userName)
                        // A finish of 0 sends flag "1"; any other value, for example 1, sends "2".
                        bundle.putString("flag",if (data[position].finish.toInt() == 0) "1" else "2")
                        // The first ten characters of the current time string are passed as the
                        // day, the same slice that is used for the mission request.
                        val substring: String =
                            RxTimeTool.getCurTimeString().substring(0, 10)
                        bundle.putString("dayTime",substring)
                        bundle.putString("type","$type")
                        bundle.putString("user_id","${data[position].user_id}")
                        RxActivityTool.skipActivity(context, DeviceDayCheckDetailActivity::class.java,bundle)
                }
            })
        }
        // Starts the chain: the presenter answers through setPeople, which sets up the spinner
        // whose picks request the missions.
        mPresenter!!.getPeople("$type")

    }

    override fun onError(throwable: Throwable) {
    }

    override fun setPeople(value: LookBoardPeopleBean?) {
        // With an empty list the spinner is left unchanged and no mission request is made.
        if (value!!.list.size ==0){
            return;
        }
        starArray = arrayOfNulls(value.list.size)
        for (i in 0 until value.list.size) {
            starArray[i] = value.list[i].user_name
        }
        // The !! on the let result throws if the fragment has no context when the answer arrives.
        starAdapter = context?.let {
            ArrayAdapter<String?>(
                it,
              R.layout.item_selete,
                starArray
            )
        }!!
        starAdapter!!.setDropDownViewResource(R.layout.item_dropdown)
        (mRootView!!.findViewById<View>(R.id.spinner) as Spinner).adapter = starAdapter
        mRootView!!.findViewById<Spinner>(R.id.spinner).setSelection(0)
        // This callback is the only place in this code that calls getMission.
        mRootView!!.findViewById<Spinner>(R.id.spinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                // position matches value.list because starArray was built from that list in the
                // same order.
                userId =value.list[position].user_id
                userName =value.list[position].user_name
                mPresenter!!.getMission("$type",userId!!,(RxTimeTool.getCurTimeString().substring(0,10)))
            }
        }

        // Defaults to the first person, matching setSelection(0), so the fields hold a value
        // before any pick is made.
        userId = value.list[0].user_id
        userName =value.list[0].user_name


    }

    override fun setData(value: LookMissionBean?) {
        // Clearing first means each answer replaces the rows of the previously picked person
        // instead of adding to them.
        data.clear()
        data.addAll(value!!.list)
        adapter!!.notifyDataSetChanged()
        // The total is the count of rows in this answer.
        mRootView!!.findViewById<TextView>(R.id.tv_total).text ="共计："+value.list.size+"个";
    }

    private fun ShowDropDown() {

    }
}
