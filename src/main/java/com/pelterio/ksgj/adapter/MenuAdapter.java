/*
 * Shows each MenuBean as a name and a formatted number in a list row.
 */
package com.pelterio.ksgj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelterio.ksgj.R;
import com.pelterio.ksgj.bean.MenuBean;

import java.text.DecimalFormat;
import java.util.List;

public class MenuAdapter extends BaseQuickAdapter<MenuBean, BaseViewHolder> {


    public MenuAdapter(int mCurrentView, List<MenuBean> fmcyList) {
        super(mCurrentView, fmcyList);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuBean item) {

        helper.setText(R.id.name_tv, item.getName());
        // The value string is parsed as a double and then formatted with grouping and at most two
        // decimals. For example, "1234567.891" shows as "1,234,567.89" and "5.0" shows as "5".
        helper.setText(R.id.value_tv, new DecimalFormat("#,###.##").format(Double.parseDouble(item.getValue())));

    }
}
