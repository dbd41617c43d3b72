/*
 * Shows a contact list that is sorted by the pinyin initial of each name and filtered live as the
 * user types in the search box. init reads the "id" extra, binds the adapter to filterDateList,
 * installs the click and text listeners, and then picks which presenter request to make. When
 * setContact receives the data, it tags each entry with a sort letter, appends it to
 * sourceDateList, sorts that list and copies it into filterDateList. filterData then rebuilds
 * filterDateList from sourceDateList on every keystroke. The adapter holds the filterDateList
 * object itself, so both lists are only changed in place and each change ends with
 * notifyDataSetChanged.
 */
package com.pelterio.ksgj.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vondear.rxtool.RxActivityTool
import com.pelterio.ksgj.R
import com.pelterio.ksgj.adapter.ContactActivityAdapter
import com.pelterio.ksgj.base.BaseMvpActivity
import com.pelterio.ksgj.bean.ContactBean
import com.pelterio.ksgj.bean.SortModel
import com.pelterio.ksgj.contract.ContactActivityContract
import com.pelterio.ksgj.presenter.ContactActivityPresenter
import com.pelterio.ksgj.util.CharacterParser
import com.pelterio.ksgj.util.PinyinComparator
import kotlinx.android.synthetic.main.activity_contact.*

import java.util.ArrayList
import java.util.Collections

/**
 *通讯录界面
 */
class ContactActivity : BaseMvpActivity<ContactActivityPresenter>(), ContactActivityContract.View {
    /**
     * Set in init and used twice: to turn names into pinyin for the sort letter and to match the
     * search text against that pinyin.
     */
    private var characterParser: CharacterParser? = null
    private lateinit var pinyinComparator: PinyinComparator

    /**
     * Holds every contact received so far, already sorted; the list never shrinks and is the
     * source for each filter pass.
     */
    private val sourceDateList: MutableList<SortModel> = ArrayList()
    /**
     * Holds the entries currently displayed, and the adapter is built on this same list object, so
     * it must never be reassigned.
     */
    private val filterDateList: MutableList<SortModel> = ArrayList()

    private var adapter: ContactActivityAdapter? = null
    /**
     * Stays -3 until init reads the "id" extra, which then decides which request is made.
     */
    private var extraId = -3;

    override fun getLayout(): Int {
        return R.layout.activity_contact
    }

    override fun initPresenter(): ContactActivityPresenter {
        return ContactActivityPresenter()
    }

    override fun init(savedInstanceState: Bundle?) {
        // getInt gives 0 when "id" is missing from present extras, which falls through to the else
        // branch below.
        extraId = intent.extras!!.getInt("id")
        characterParser = CharacterParser.getInstance();
        pinyinComparator = PinyinComparator();
        // Builds and wires the adapter only once; later init calls reuse it.
        if (adapter == null) {
            adapter = ContactActivityAdapter(R.layout.phone_constacts_item, filterDateList)
            sortlist.layoutManager = LinearLayoutManager(this)
            sortlist.adapter = adapter
            sortlist.setHasFixedSize(true);
            sortlist.isNestedScrollingEnabled = false
            // This view appears whenever filterDateList is empty, both before data arrives and
            // when no name matches the search.
            adapter!!.setEmptyView(R.layout.layout_empty, sortlist)
        }
        adapter!!.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                val bundle = Bundle()
                // The position indexes filterDateList because that is the adapter's list; the
                // mobile number travels under the key "uid".
                bundle.putString("uid", filterDateList[position].mobile)
                RxActivityTool.skipActivity(this@ContactActivity, ContactDetailActivity::class.java, bundle);
            }

        })

        et_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Refilters on every change, including deletions down to an empty box, which restores
            // the full list.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                filterData(s.toString());
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        // -1 requests getOur, -2 makes no request so the list stays empty, and any other id calls
        // getOrg with the "type" extra.
        when (extraId) {
            -2 -> {

            }
            -1 -> {
                mPresenter.getOur();
            }
            else -> {
                mPresenter.getOrg(intent.extras!!.getString("type"))
            }
        }

    }

    override fun loadMore() {
    }

    override fun refreData() {
    }

    override fun onError(throwable: Throwable) {
    }

    override fun getTitleStr(): String? {
        return intent.extras!!.getString("type")!!;
    }

    override fun setContact(value: ContactBean?) {
        value!!.list.forEach {
            //汉字转换成拼音
            var pinyin = characterParser!!.getSelling(it.user_name);
            // Takes the first pinyin character in upper case; for pinyin "li si" this gives "L".
            var sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches(Regex("[A-Z]"))) {
                // Letters A to Z keep their own group; anything else, such as a leading digit,
                // goes into "#".
                it.sortLetters = sortString.toUpperCase()
            } else {
                it.sortLetters = "#";
            }

            // Entries accumulate, so a second setContact call adds to the contacts already held.
            sourceDateList.add(it);
        }
        // The sort runs before the copy so that the unfiltered list shows in order.
        Collections.sort(sourceDateList, pinyinComparator)
        filterDateList.addAll(sourceDateList)
        adapter!!.notifyDataSetChanged()
    }


    /**
     * 根据输入框中的值来过滤数据并更新列表
     */
    private fun filterData(filterStr: String) {
        filterDateList.clear();
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList.addAll(sourceDateList)
        } else {
            sourceDateList.forEach {
                var name: String = it.user_name;
                // An entry matches when the typed text appears anywhere in the name or starts its
                // pinyin. For example, "zh" matches a name whose pinyin is "zhang san", but "san"
                // does not. No case folding is applied.
                if (name.indexOf(filterStr) != -1 || characterParser!!.getSelling(name).startsWith(filterStr)) {
                    filterDateList.add(it)
                }
            }
        }

        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator)
        // The adapter reads filterDateList directly, so this call is what makes the new contents
        // show.
        adapter!!.notifyDataSetChanged()
    }
}
