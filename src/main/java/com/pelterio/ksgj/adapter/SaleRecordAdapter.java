/*
 * Shows one sale per row: weight in tonnes, pay with a yuan sign, date, stone name, plate number,
 * customer and payment type, all as strings from the bean.
 */
package com.pelterio.ksgj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelterio.ksgj.R;
import com.pelterio.ksgj.bean.SaleRecordBean;

import java.util.List;

public class SaleRecordAdapter extends BaseQuickAdapter<SaleRecordBean.ListBean, BaseViewHolder> {
    public SaleRecordAdapter(int layoutResId, List<SaleRecordBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleRecordBean.ListBean item) {
        // Only weight and pay get a unit or currency mark; the other fields are shown unchanged.
        helper.setText(R.id.ton_tv,item.getWeight()+"吨");
        helper.setText(R.id.money_tv,"￥"+item.getPay());
        helper.setText(R.id.time_tv,item.getDate());
        helper.setText(R.id.stone_name_tv,item.getStone());
        helper.setText(R.id.plate_num_tv,item.getCarNumber());
        helper.setText(R.id.customer_name_tv,item.getCustomer());
        helper.setText(R.id.pay_type_tv,item.getPayType());
    }

}
