/*
 * Fills each row from a YuanshiManageBean list entry with the supplier name, a pair of radio
 * buttons for the supplier type, and a tv_nouse view whose selected state follows the status. Taps
 * on tv_edit go to the adapter's child-click listener.
 */
package com.pelterio.ksgj.adapter

import android.widget.RadioButton
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelterio.ksgj.R
import com.pelterio.ksgj.bean.YuanshiManageBean

class YuanshiManageAdapter(layoutResId: Int, data: List<YuanshiManageBean.ListBean>?) :
    BaseQuickAdapter<YuanshiManageBean.ListBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: YuanshiManageBean.ListBean) {
        helper.addOnClickListener(R.id.tv_edit)
        helper.setText(R.id.et_name, item.supplier_name)
        var rbZicai = helper.getView<RadioButton>(R.id.rb_zicai)
        var rbWaigou = helper.getView<RadioButton>(R.id.rb_waigou)
        var tvNouse = helper.getView<TextView>(R.id.tv_nouse)
        // A supplier_type of 1 checks rb_zicai, and any other value, such as 0 or 2, checks
        // rb_waigou. Both buttons are set explicitly so a recycled row never shows both or neither
        // checked.
        if (item.supplier_type == 1) {
            rbZicai.isChecked = true
            rbWaigou.isChecked = false
        } else {
            rbZicai.isChecked = false
            rbWaigou.isChecked = true
        }
        // The selected state runs opposite to status: status 1 leaves tv_nouse unselected, and any
        // other value selects it.
        if (item.status == 1) {
            tvNouse.isSelected = false
        } else {
            tvNouse.isSelected = true
        }
    }
}
