/*
 * Shows a contact list that can be searched by name or by the string CharacterParser.getSelling
 * returns, jumped through by letter from a SideBar, and topped by a header holding organization
 * entries and shortcut rows. init wires the views, builds the adapters once, then asks the
 * presenter for contacts and organizations, which setContact and setOrganization store. setContact
 * gives each contact a sort letter, sorts everything into sourceDateList and reapplies the search
 * text through filterData, which rebuilds filterDateList, the list the main adapter displays. One
 * instance is cached in the companion object until onDestroy clears it.
 */
package com.pelterio.ksgj.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxSPTool
import com.pelterio.ksgj.R
import com.pelterio.ksgj.activity.ContactActivity
import com.pelterio.ksgj.activity.WebViewForContactActivity
import com.pelterio.ksgj.adapter.ContactAdapter
import com.pelterio.ksgj.adapter.ContactHeadAdapter
import com.pelterio.ksgj.base.BaseMvpFragment
import com.pelterio.ksgj.bean.ContactBean
import com.pelterio.ksgj.bean.OrganizationBean
import com.pelterio.ksgj.bean.SortModel
import com.pelterio.ksgj.contract.ContactFragmentContract
import com.pelterio.ksgj.presenter.ContactFragmentPresenter
import com.pelterio.ksgj.util.CharacterParser
import com.pelterio.ksgj.util.PinyinComparator
import com.pelterio.ksgj.widget.view.SideBar
import java.util.Collections

class ContactFragment : BaseMvpFragment<ContactFragmentPresenter>(), ContactFragmentContract.View {

    private var characterParser: CharacterParser? = null
    /**
     * Every received contact, sorted with pinyinComparator; filterData reads it but never changes
     * it.
     */
    private var sourceDateList: MutableList<SortModel> = ArrayList()
    /**
     * The list ContactAdapter is built over, so it is cleared and refilled in place, then
     * notifyDataSetChanged shows the result; assigning a new list object would not reach the
     * screen.
     */
    private var filterDateList: MutableList<SortModel> = ArrayList()
    /**
     * Backs headAdapter; setOrganization refills it in place.
     */
    private var headData: MutableList<OrganizationBean.ListBean> = ArrayList()
    private var pinyinComparator: PinyinComparator? = null
    var adapter: ContactAdapter? = null
    private var headAdapter: ContactHeadAdapter? = null
    private var headView: View? = null

    companion object {
        private var contactFragment: ContactFragment? = null
        /**
         * Returns the cached fragment, creating it on the first call; once onDestroy sets the
         * cache to null, the next call makes a new one.
         */
        fun newInstance(): ContactFragment {
            if (contactFragment == null) {
                contactFragment = ContactFragment()
            }
            return contactFragment!!
        }
    }


    override fun initPresenter(): ContactFragmentPresenter {
        return ContactFragmentPresenter()
    }

    override fun init(savedInstanceState: Bundle?) {
        characterParser = CharacterParser.getInstance()
        pinyinComparator = PinyinComparator()
        mRootView!!.findViewById<SideBar>(R.id.sidrbar).setTextView(mRootView!!.findViewById<TextView>(R.id.dialog))

        mRootView!!.findViewById<SideBar>(R.id.sidrbar).setOnTouchingLetterChangedListener(object : SideBar.OnTouchingLetterChangedListener {
            override fun onTouchingLetterChanged(s: String) {
                // The section key is the character code of the touched letter, e.g. 'B' gives 66;
                // -1 means no contact has that section, so nothing scrolls.
                val position = adapter!!.getPositionForSection(s[0].toInt())
                if (position != -1) {
                    var linearSmoothScroller: LinearSmoothScroller =
                        object : LinearSmoothScroller(context) {
                            override fun getVerticalSnapPreference(): Int {
                                return LinearSmoothScroller.SNAP_TO_START
                            }

                            // LinearSmoothScroller reads this as milliseconds per pixel, so 1000
                            // pixels take about 20 ms, a near-instant jump that still snaps the
                            // row to the top.
                            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                                return 0.02f
                            }
                        }
                    // the list has a header view, so data positions are shifted by one
                    linearSmoothScroller.targetPosition = position + 1
                    var layoutManager =
                        mRootView!!.findViewById<RecyclerView>(R.id.sortlist).layoutManager
                    layoutManager!!.startSmoothScroll(linearSmoothScroller)
                }
            }
        })


        // Setup runs only while adapter is null, so a fragment instance builds its adapter, header
        // and click listener once.
        if (adapter == null) {
            adapter = ContactAdapter(R.layout.phone_constacts_item, filterDateList)
            mRootView!!.findViewById<RecyclerView>(R.id.sortlist).layoutManager =
                LinearLayoutManager(getContext())
            mRootView!!.findViewById<RecyclerView>(R.id.sortlist).setAdapter(adapter)
            mRootView!!.findViewById<RecyclerView>(R.id.sortlist).setHasFixedSize(true)
            mRootView!!.findViewById<RecyclerView>(R.id.sortlist).isNestedScrollingEnabled = false
            // Must follow creating adapter, since AddHeaderView attaches the header to it.
            AddHeaderView()
            adapter!!.setOnItemChildClickListener(object :
                BaseQuickAdapter.OnItemChildClickListener {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<out Any, BaseViewHolder>,
                    view: View,
                    position: Int
                ) {
                    // position indexes filterDateList, so the tapped contact is taken from the
                    // filtered list on screen, not sourceDateList; the page URL carries that
                    // contact's user_id and mobile plus the value saved under "token".
                    val bundle = Bundle()
                    bundle.putString("title", "个人详情")

                    bundle.putString(
                        "office_url",
                        "https://report-h5.example/PersonalDetail?user_id=${filterDateList.get(
                            position
                        ).user_id}&mobile=${filterDateList.get(position).mobile}&token=${RxSPTool.getString(
                            context,
                            "token"
                        )}"
                    )
                    RxActivityTool.skipActivity(context, WebViewForContactActivity::class.java, bundle)
                }
            })
        }

        mRootView!!.findViewById<EditText>(R.id.et_search)
            .addTextChangedListener(object : TextWatcher {

                // Every keystroke refilters the whole contact list.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    filterData(s.toString())
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun afterTextChanged(s: Editable) {
                }
            })

        // Results are stored by setContact and setOrganization; setOrganization uses headAdapter,
        // which AddHeaderView created above.
        mPresenter!!.getContact()
        mPresenter!!.getOrg()
    }


    /**
     * An empty filter keeps every contact; otherwise a contact stays if its name contains the text
     * or getSelling's result for the name starts with it, both checks case-sensitive. The kept
     * list is re-sorted and the adapter refreshed. A null user_name throws.
     */
    private fun filterData(filterStr: String) {
        filterDateList.clear()
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList.addAll(sourceDateList!!)
        } else {
            for (sortModel in sourceDateList!!) {
                var name: String = sortModel.user_name!!
                if (name.indexOf(filterStr!!) != -1 ||
                    characterParser!!.getSelling(name).startsWith(filterStr)
                ) {
                    filterDateList.add(sortModel)
                }
            }
        }
        Collections.sort(filterDateList, pinyinComparator)
        adapter!!.notifyDataSetChanged()
    }


    /**
     * Inflates the header, wires its rows, creates headAdapter on first use and attaches the
     * header to adapter, which must already exist.
     */
    private fun AddHeaderView() {
        headView = layoutInflater.inflate(R.layout.head_contact, null)
        var rv_zuzhi = headView!!.findViewById<RecyclerView>(R.id.rv_zuzhi)
        var ll_zuzhi = headView!!.findViewById<LinearLayout>(R.id.ll_zuzhi)
        var ll_myapt = headView!!.findViewById<LinearLayout>(R.id.ll_myapt)
        var ll_outcontact = headView!!.findViewById<LinearLayout>(R.id.ll_outcontact)
        // Shows the value saved under "factory_name".
        var tv_fac = headView!!.findViewById<TextView>(com.pelterio.ksgj4.R.id.tv_fac)
        tv_fac.setText(RxSPTool.getString(activity, "factory_name"))
        ll_zuzhi.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Each tap flips the selected state, and the organization list is visible only
                // while selected.
                ll_zuzhi.isSelected = !ll_zuzhi.isSelected
                if (ll_zuzhi.isSelected)
                    rv_zuzhi.visibility = View.VISIBLE
                else rv_zuzhi.visibility = View.GONE
            }

        })

        ll_myapt.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val bundle = Bundle()
                bundle.putString("type", "我的部门")
                // Shortcut rows open ContactActivity with a fixed type string and a negative id,
                // -1 here and -2 for the next row, whereas organization items pass their own name
                // and id.
                bundle.putInt("id", -1)
                RxActivityTool.skipActivity(context, ContactActivity::class.java, bundle)
            }
        })
        ll_outcontact.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val bundle = Bundle()
                bundle.putString("type", "外部联系人")
                bundle.putInt("id", -2)
                RxActivityTool.skipActivity(context, ContactActivity::class.java, bundle)
            }
        })
        if (headAdapter == null) {
            headAdapter = ContactHeadAdapter(R.layout.item_contact_head, headData)
            rv_zuzhi.setAdapter(headAdapter)
            rv_zuzhi.layoutManager = LinearLayoutManager(getContext())
            rv_zuzhi.setHasFixedSize(true)
            rv_zuzhi.isNestedScrollingEnabled = false
            headAdapter!!.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<out Any, BaseViewHolder>, view: View, position: Int) {
                    val bundle = Bundle()
                    // position indexes headData, the list headAdapter shows.
                    bundle.putString("type", headData.get(position).name)
                    bundle.putInt("id", headData.get(position).id)
                    RxActivityTool.skipActivity(context, ContactActivity::class.java, bundle)
                }
            })

        }
        adapter!!.addHeaderView(headView)
    }


    override fun onError(throwable: Throwable) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the cached instance so newInstance will not hand back a destroyed fragment.
        contactFragment = null
    }

    override fun getLayout(): Int {
        return R.layout.fragment_contact
    }

    override fun refreData() {
    }

    override fun setOrganization(value: OrganizationBean?) {
        headData.clear()
        // Replaces the organization entries; a null value throws, and headAdapter must already
        // exist.
        headData.addAll(value!!.list)
        headAdapter!!.notifyDataSetChanged()
    }

    override fun loadMore() {
    }

    /**
     * Replaces sourceDateList with the received contacts, then rebuilds the filtered list from
     * the current search text. A null value throws.
     */
    override fun setContact(value: ContactBean?) {
        sourceDateList.clear()
        // sourceDateList was emptied above, so a repeated delivery replaces contacts instead of
        // duplicating them; each item is given its sort letter before being added.
        for (item in value!!.list) {
            var pinyin = characterParser!!.getSelling(item.user_name)
            // The sort letter is the uppercased first character of getSelling's result: a result
            // starting with "z" gives "Z", while one starting with "1" fails the [A-Z] test below
            // and falls back to "#".
            var sortString = pinyin.substring(0, 1).toUpperCase()
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches(Regex("[A-Z]"))) {
                item.setSortLetters(sortString.toUpperCase())
            } else {
                item.setSortLetters("#")
            }
            sourceDateList.add(item!!)
        }
        // Sorting here by pinyinComparator keeps sourceDateList ordered, which the empty-filter
        // copy in filterData relies on before its own sort.
        Collections.sort(sourceDateList, pinyinComparator)
        filterData(mRootView!!.findViewById<EditText>(R.id.et_search).text.toString())
    }


}
