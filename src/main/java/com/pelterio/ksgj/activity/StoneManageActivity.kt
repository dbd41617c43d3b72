/*
 * Shows stone categories with prices in a RecyclerView and lets the user add, edit or delete them
 * through dialogs. init sets up the header button and the adapter, then asks the presenter for the
 * list, and setStone fills the list when the data comes back. Adding and editing share one dialog.
 * Editing fills it with the row's name, price and id, while adding passes empty strings. After a
 * save or delete callback, the screen reloads the list through getStone and posts a
 * RefreshStonePriceMsg on RxBus.
 */
package com.pelterio.ksgj.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.rxbus.RxBus
import com.vondear.rxtool.view.RxToast
import com.pelterio.ksgj.R
import com.pelterio.ksgj.adapter.StoneManageAdapter
import com.pelterio.ksgj.base.BaseDialog
import com.pelterio.ksgj.base.BaseMvpActivity
import com.pelterio.ksgj.bean.StoneManageBean
import com.pelterio.ksgj.contract.StoneManageActivityContract
import com.pelterio.ksgj.msg.RefreshStonePriceMsg
import com.pelterio.ksgj.presenter.StoneManageActivityPresenter
import com.pelterio.ksgj.widget.dialog.RxDialogSureCancel
import kotlinx.android.synthetic.main.activity_stonemanage.*

class StoneManageActivity : BaseMvpActivity<StoneManageActivityPresenter>(),StoneManageActivityContract.View {


    // The adapter holds this same list object. setStone changes it in place instead of replacing
    // it, so the adapter always sees the current rows.
    private var stoneData: MutableList<StoneManageBean.ListBean> = ArrayList()
    private var stoneManageAdapter: StoneManageAdapter? = null

    override fun initPresenter(): StoneManageActivityPresenter {
        return StoneManageActivityPresenter()
    }

    @SuppressLint("SetTextI18n")
    override fun init(savedInstanceState: Bundle?) {
        right_tv.visibility = View.VISIBLE
        right_tv.text = "新增"
        right_tv.setOnClickListener {
            // Empty strings open the dialog in add mode, and the empty id is passed unchanged to
            // UpdateStone.
            showAddDialog("","","")
        }
        // The adapter and its click listener are created only when no adapter exists yet, so
        // listeners are not attached twice.
        if (stoneManageAdapter == null) {
            stoneManageAdapter = StoneManageAdapter(R.layout.item_stone_manage, stoneData)
            rv_stone_manage.layoutManager = LinearLayoutManager(this)
            rv_stone_manage.adapter = stoneManageAdapter
            rv_stone_manage.setHasFixedSize(true)
            rv_stone_manage.isNestedScrollingEnabled = false
            // Child clicks are told apart by view id. The position indexes stoneData directly,
            // which is valid because it is the adapter's own list.
            stoneManageAdapter!!.setOnItemChildClickListener { _, view, position ->

                when(view.id){
                    R.id.tv_delete->{
                        showDeleteDialog(stoneData[position].id.toString())
                    }
                    R.id.tv_edit->{
                        val stone = stoneData[position].stone_name
                        // Edit mode fills the dialog with the row's current name and price and
                        // passes its id. The !! throws if stone_name is null.
                        showAddDialog(stone!!,stoneData[position].price.toString(),stoneData[position].id.toString())
                    }
                }

            }
        }
        // This is the first load, and its result arrives through setStone.
        mPresenter!!.getStone()
    }

    // The delete request is sent only when the user confirms, and either button closes the dialog.
    private fun showDeleteDialog(id: String) {
        val sureCancelDialog = RxDialogSureCancel(this)
        sureCancelDialog.contentView.text = "温馨提示:是否删除该料类"
        sureCancelDialog.sureView.setOnClickListener {
            mPresenter!!.deleteStone(id)
            sureCancelDialog.dismiss()
        }
        sureCancelDialog.cancelView.setOnClickListener{
            sureCancelDialog.dismiss()
        }
        sureCancelDialog.show()
    }

    @SuppressLint("SetTextI18n", "InflateParams")
    private fun showAddDialog(title: String, price: String,id:String) {
        val dialog = BaseDialog(this)
        val rootView = LayoutInflater.from(this).inflate(R.layout.dialog_stone_manage, null)
        val etStone = rootView.findViewById<EditText>(R.id.et_stone)
        etStone.setText(title)
        // Puts the cursor after the filled-in name; for example, a four-character name puts it at
        // index 4.
        etStone.setSelection(title.length)
        val etPrice = rootView.findViewById<EditText>(R.id.et_price)
        etPrice.setText(price)
        val close = rootView.findViewById<ImageView>(R.id.iv_close)
        close.setOnClickListener {
            dialog.dismiss()
        }
        val submit = rootView.findViewById<TextView>(R.id.tv_submit)
        submit.setOnClickListener {
            // Both fields are checked after trimming, so input made only of spaces counts as empty
            // and the dialog stays open.
            if (etStone.text.toString().trim()==""){
                RxToast.showToast("请填写完整")
                return@setOnClickListener
            }
            if (etPrice.text.toString().trim()==""){
                RxToast.showToast("请填写完整")
                return@setOnClickListener
            }
            //新增或修改料类
            mPresenter!!.UpdateStone(etStone.text.toString().trim(),etPrice.text.toString().trim(),id)
            // The dialog closes right after the request is sent, without waiting for the server's
            // answer.
            dialog.dismiss()
        }

        dialog.setContentView(rootView)
        dialog.show()
    }


    // After a save succeeds, the list is fetched again and other listeners are told through RxBus.
    override fun setUpdate(value: String?) {
        mPresenter!!.getStone()
        RxBus.getDefault().post(RefreshStonePriceMsg())
    }

    override fun setDelete(value: String?) {
        RxBus.getDefault().post(RefreshStonePriceMsg())
        mPresenter!!.getStone()
    }

    override fun loadMore() {
    }

    override fun setStone(value: StoneManageBean?) {

        stoneData.clear()
        // Replaces every row with the server list. A null bean or a null list throws at the !!.
        stoneData.addAll(value!!.list!!)
        stoneManageAdapter!!.notifyDataSetChanged()
    }

    override fun onError(throwable: Throwable?) {
    }

    override fun refreData() {
    }

    override fun getLayout(): Int {
        return R.layout.activity_stonemanage
    }

    override fun getTitleStr(): String {
        return "料类管理"
    }

}
