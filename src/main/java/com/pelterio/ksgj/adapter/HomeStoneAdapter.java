/*
 * Binds each stone entry to a list row: the name, an optional weight with a unit suffix, and a
 * BatteryBar level. The price view is hidden on every bind. The bar's numbers are parsed from the
 * entry's strings each time a row is bound.
 */
package com.pelterio.ksgj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelterio.ksgj.R;
import com.pelterio.ksgj.bean.HomeStoneBean;
import com.pelterio.ksgj.widget.view.BatteryBar;

import java.util.List;

/**
 * 首页堆高适配器
 */
public class HomeStoneAdapter extends BaseQuickAdapter<HomeStoneBean.ListBean, BaseViewHolder> {

    public HomeStoneAdapter(int layoutResId, List<HomeStoneBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeStoneBean.ListBean item) {
        helper.setText(R.id.tv_stone_name, item.getName());
        helper.setGone(R.id.tv_stone_price, false);
        // Stone_weight is optional; when it is null the weight view is cleared so a recycled row
        // shows no earlier value.
        if (item.getStone_weight() != null) {
            helper.setText(R.id.tvStoneNum, item.getStone_weight() + "吨");
        } else {
            helper.setText(R.id.tvStoneNum, "");
        }

        BatteryBar batteryBar = helper.getView(R.id.battery_bar);
        // Stone_value and ratio arrive as strings and go through Float.parseFloat. A null throws
        // NullPointerException and non-numeric text throws NumberFormatException while the row is
        // being bound.
        batteryBar.setHeight(Float.parseFloat(item.getStone_value()), Float.parseFloat(item.getRatio()), item.getUnit());
    }


}
