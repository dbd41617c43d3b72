/*
 * Lists customer sales rows, each with customer, stone, net weight, payment and a running number.
 */
package com.pelterio.ksgj.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelterio.ksgj.R;
import com.pelterio.ksgj.bean.FactoryStoneSaleBean;

import java.util.List;

public class HomeFacAdaapter extends BaseQuickAdapter<FactoryStoneSaleBean.StoneNumDataBean.CustomerSaleStoneDataBean, BaseViewHolder> {
    public HomeFacAdaapter(int layoutResId, @Nullable List<FactoryStoneSaleBean.StoneNumDataBean.CustomerSaleStoneDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FactoryStoneSaleBean.StoneNumDataBean.CustomerSaleStoneDataBean item) {
        helper.setText(R.id.tvCustomerName, item.getCustomer_name());
        helper.setText(R.id.tvStoneName, item.getStone_name());
        helper.setText(R.id.tvPrice, item.getNet_weight()+"");
        helper.setText(R.id.tvMoney, item.getCustomer_pay()+"");
        // The number is the index of the item's first equal match in the data list, plus one. The
        // third entry shows "3.", and repeated equal items all show the number of the first.
        helper.setText(R.id.tvIndex, (getData().indexOf(item) + 1 + "."));
    }
}
