/*
 * Shows supplier entries in a RecyclerView and lets the user add or edit one through a dialog
 * inflated from the same layout. init binds the adapter to the shared data list and asks the
 * presenter to query, and setQuery refills that list in place. Edits change the listed bean
 * directly before calling modify, so setModify only redraws. Adds go through add, and setAdd
 * queries again to load the new entry. Both success callbacks post a YuanshiManageMsg on RxBus for
 * other subscribers.
 */
package com.pelterio.ksgj.activity

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.rxbus.RxBus
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelterio.ksgj.R
import com.pelterio.ksgj.adapter.YuanshiManageAdapter
import com.pelterio.ksgj.base.BaseDialog
import com.pelterio.ksgj.base.BaseMvpActivity
import com.pelterio.ksgj.bean.YuanshiManageBean
import com.pelterio.ksgj.contract.YuanshiDailyManageActivityContract
import com.pelterio.ksgj.msg.YuanshiManageMsg
import com.pelterio.ksgj.presenter.YuanshiDailyManageActivityPresenter

class YuanshiDailyManageActivity : BaseMvpActivity<YuanshiDailyManageActivityPresenter>(),
    YuanshiDailyManageActivityContract.View {

    override fun loadMore() {
    }

    override fun refreData() {
    }

    override fun onError(throwable: Throwable?) {
    }

    /**
     * Built once in init around the same list object as data, so data must be changed in place
     * with clear and addAll, never reassigned.
     */
    private var adapter: YuanshiManageAdapter? = null

    override fun getLayout(): Int {
        return R.layout.activity_daily_manage
    }

    override fun getTitleStr(): String {
        return "供应商管理"

    }

    override fun initPresenter(): YuanshiDailyManageActivityPresenter {
        return YuanshiDailyManageActivityPresenter()
    }

    /**
     * Holds the rows the adapter shows; setQuery replaces its contents, and the edit dialog reads
     * and writes it by position.
     */
    private var data: MutableList<YuanshiManageBean.ListBean> = arrayListOf();

    override fun init(savedInstanceState: Bundle?) {
        // The null check keeps the RecyclerView wiring from running again when the adapter already
        // exists.
        if (adapter == null) {
            adapter = YuanshiManageAdapter(R.layout.item_yuanshi_manage, this.data)
            findViewById<RecyclerView>(R.id.rv_manage).layoutManager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.rv_manage).adapter = adapter
            findViewById<RecyclerView>(R.id.rv_manage).setHasFixedSize(true)
            findViewById<RecyclerView>(R.id.rv_manage).isNestedScrollingEnabled = false
        }

        // Only taps on the tv_edit child open the editor, and the tapped row's position indexes
        // directly into data.
        adapter!!.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<Any?, BaseViewHolder>?,
                view: View,
                position: Int
            ) {
                if (view.id == R.id.tv_edit) {
                    showEditDialog(position)
                }
            }
        })

        findViewById<LinearLayout>(R.id.ll_add).setOnClickListener {
            showEditDialog()
        }
        // The first load; rows arrive later in setQuery.
        mPresenter!!.query()
    }

    private fun showEditDialog(position: Int) {
        val dialog: Dialog = BaseDialog(this)
        val view = LayoutInflater.from(this).inflate(R.layout.layout_yuanshi_manage, null)
        var tv_submit = view.findViewById<TextView>(com.pelterio.ksgj4.R.id.tv_submit)
        var et_name = view.findViewById<EditText>(com.pelterio.ksgj4.R.id.et_name)
        var rb_zicai = view.findViewById<RadioButton>(R.id.rb_zicai)
        var rb_waigou = view.findViewById<RadioButton>(R.id.rb_waigou)
        // This default is overwritten below from the bean's supplier_type.
        rb_zicai.isChecked = true
        var tv_nouse = view.findViewById<TextView>(R.id.tv_nouse)

        tv_nouse.setOnClickListener {
            tv_nouse.isSelected = !tv_nouse.isSelected
        }
        // a selected "not in use" toggle corresponds to status 2
        if (data.get(position).status == 1) {
            tv_nouse.isSelected = false
        } else {
            tv_nouse.isSelected = true
        }
        et_name.setText(data.get(position).supplier_name)
        // A type of 1 checks rb_zicai, and any other value checks rb_waigou. Both buttons are set
        // explicitly.
        if (data.get(position).supplier_type == 1) {
            rb_zicai.isChecked = true
            rb_waigou.isChecked = false
        } else {
            rb_zicai.isChecked = false
            rb_waigou.isChecked = true
        }
        tv_submit.setOnClickListener {
            // This is the same object the adapter displays, so the row already shows the new
            // values when setModify redraws.
            var bean = data.get(position)
            bean.supplier_name = et_name.text.toString().trim()
            // rb_waigou is never read; an unchecked rb_zicai alone gives type 2.
            bean.supplier_type = if (rb_zicai.isChecked) 1 else 2
            bean.status = if (tv_nouse.isSelected) 2 else 1
            mPresenter!!.modify(bean)
            dialog.dismiss()
        }
        dialog.setContentView(view)
        dialog.show()
    }

    /**
     * Opens a blank form for a new entry. With no input it defaults to type 1, and since the
     * toggle starts unselected, status is 1.
     */
    private fun showEditDialog() {
        val dialog: Dialog = BaseDialog(this)
        val view = LayoutInflater.from(this).inflate(R.layout.layout_yuanshi_manage, null)
        var tv_submit = view.findViewById<TextView>(com.pelterio.ksgj4.R.id.tv_submit)
        var et_name = view.findViewById<EditText>(com.pelterio.ksgj4.R.id.et_name)
        var rb_zicai = view.findViewById<RadioButton>(R.id.rb_zicai)

        rb_zicai.isChecked = true
        var tv_nouse = view.findViewById<TextView>(R.id.tv_nouse)
        tv_nouse.setOnClickListener {
            tv_nouse.isSelected = !tv_nouse.isSelected
        }

        tv_submit.setOnClickListener {
            // The new bean is not put into data; it appears only after setAdd queries again.
            var bean = YuanshiManageBean.ListBean()
            bean.supplier_name = et_name.text.toString().trim()
            bean.supplier_type = if (rb_zicai.isChecked) 1 else 2
            bean.status = if (tv_nouse.isSelected) 2 else 1
            mPresenter!!.add(bean)
            dialog.dismiss()
        }
        dialog.setContentView(view)
        dialog.show()
    }

    override fun setModify() {
        adapter!!.notifyDataSetChanged()
        // Posted after the local redraw so listeners see the list already updated.
        RxBus.getDefault().post(YuanshiManageMsg())
    }

    override fun setAdd() {
        // A fresh query is needed because the added bean never entered data.
        mPresenter!!.query()
        RxBus.getDefault().post(YuanshiManageMsg())
    }


    override fun setQuery(value: YuanshiManageBean?) {
        data.clear()
        // value must be non-null here, since the !! throws otherwise.
        data.addAll(value!!.list)
        adapter!!.notifyDataSetChanged()
    }
}
