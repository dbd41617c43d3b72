/*
 * Shows finished stock and lets the user edit each item's weight conversion ratio. init asks the
 * presenter for stock, and the answer arrives in setLiaoWei, which fills the weighted bar layout.
 * Tapping tv_change requests ratios, and setStockRatio opens a dialog with one editable row per
 * item. Confirming writes the typed values into those same beans and sends the list to saveRatio.
 * setSave then reloads stock so the bars reflect the new ratios.
 */
package com.pelterio.ksgj.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.pelterio.ksgj.R
import com.pelterio.ksgj.adapter.StockRatioAdapter
import com.pelterio.ksgj.base.BaseDialog
import com.pelterio.ksgj.base.BaseMvpActivity
import com.pelterio.ksgj.bean.StockRatioBean
import com.pelterio.ksgj.contract.FinishStockActivityContract
import com.pelterio.ksgj.model.HomeBlockDataBean
import com.pelterio.ksgj.presenter.FinishStockActivityPresenter
import com.pelterio.ksgj.widget.view.BatteryBarLayoutWithWeight

class FinishStockActivity : BaseMvpActivity<FinishStockActivityPresenter>(), FinishStockActivityContract.View {
    override fun initPresenter(): FinishStockActivityPresenter {
        return FinishStockActivityPresenter()
    }

    override fun loadMore() {

    }

    override fun refreData() {

    }

    override fun init(savedInstanceState: Bundle?) {
        mPresenter!!.getFinishStock()
        findViewById<TextView>(R.id.tv_change).setOnClickListener {
            mPresenter!!.getRatio()
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_finishstock
    }

    override fun getTitleStr(): String {
        // Falls back to a fixed title when there are no extras. If extras exist, "title" must be
        // among them.
        return if (intent.extras == null) "成品库存" else intent.extras!!.getString("title")!!
    }

    override fun onError(throwable: Throwable) {

    }

    override fun setLiaoWei(value: HomeBlockDataBean?) {
        // A null result from the presenter throws here.
        findViewById<BatteryBarLayoutWithWeight>(R.id.cbl_chengpin).setDataAndSpan(value!!.list)
    }

    override fun setStockRatio(value: StockRatioBean?) {
        showRatioDialog(value!!.list)
    }

    /**
     * The beans in value are changed in place and then passed whole to saveRatio, so unedited rows
     * are sent with their original ratio.
     */
    private fun showRatioDialog(value: List<StockRatioBean.ListBean>) {
        val dialog = BaseDialog(this)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_stock_ratio, null)
        val rv_ratio = view.findViewById<RecyclerView>(R.id.rv_ratio)
        val tv_title = view.findViewById<TextView>(com.pelterio.ksgj4.R.id.tv_title)
        val tv_sure = view.findViewById<QMUIAlphaTextView>(com.pelterio.ksgj4.R.id.tv_sure)
        val tv_cancel = view.findViewById<QMUIAlphaTextView>(R.id.tv_cancel)
        rv_ratio.layoutManager = LinearLayoutManager(this)
        rv_ratio.adapter = StockRatioAdapter(R.layout.item_stock_ratio, value)
        rv_ratio.setHasFixedSize(true)
        rv_ratio.isNestedScrollingEnabled = false
        // Captures a row's typed ratio as it leaves the window, before the view is reused. Edits
        // in rows scrolled away before confirming are therefore kept.
        rv_ratio.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {}
            override fun onChildViewDetachedFromWindow(view: View) {
                readRatio(rv_ratio, view, value)
            }
        })
        tv_sure.setChangeAlphaWhenPress(false)
        tv_cancel.setChangeAlphaWhenPress(false)
        // Saving reads each shown row's EditText into the bean at that row's adapter position.
        tv_sure.setOnClickListener {
            // Read each row's edited ratio back into its bean before saving
            for (i in 0 until rv_ratio.childCount) {
                // childCount covers only rows attached now, and the detach listener has already
                // handled the others.
                readRatio(rv_ratio, rv_ratio.getChildAt(i), value)
            }
            mPresenter!!.saveRatio(value)
            dialog.dismiss()
        }
        tv_cancel.setOnClickListener {
            dialog.dismiss()
        }

        // Focus goes to the title, so no row's EditText holds it when the dialog opens.
        tv_title.isFocusable = true
        tv_title.isFocusableInTouchMode = true
        tv_title.requestFocus()
        dialog.setFullScreen()
        dialog.setContentView(view)
        dialog.show()
    }

    private fun readRatio(rv: RecyclerView, child: View, value: List<StockRatioBean.ListBean>) {
        // Gives NO_POSITION (-1) for an unbound child, which the indices check below rejects.
        val pos = rv.getChildAdapterPosition(child)
        // For example, " 1.5 " trims to 1.5 and is stored, while an empty or non-numeric entry
        // gives null and leaves the bean unchanged.
        val ratio = child.findViewById<EditText>(R.id.et_ratio)?.text?.toString()?.trim()?.toDoubleOrNull()
        if (pos in value.indices && ratio != null) value[pos].weight_transfor_ratio = ratio
    }

    /**
     * Called after a save succeeds, and reloads stock so the bars use the new ratios.
     */
    override fun setSave() {
        mPresenter!!.getFinishStock()
    }
}
