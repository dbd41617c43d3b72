/*
 * Fills one row per sales category with its name, weight and money strings, exactly as the bean
 * holds them.
 */
package com.pelterio.ksgj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelterio.ksgj.bean.SalePieAllBean;
import com.pelterio.ksgj4.R;

import java.util.List;

public class SalePieALlAdapter extends BaseQuickAdapter<SalePieAllBean.ListBean, BaseViewHolder> {
    public SalePieALlAdapter(int layoutResId, List<SalePieAllBean.ListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, SalePieAllBean.ListBean item) {
        helper.setText(R.id.tv_name,item.getName());
        // This id is read from the com.pelterio.ksgj resource class, while tv_name and tv_money
        // come from the imported com.pelterio.ksgj4 one.
        helper.setText(com.pelterio.ksgj.R.id.tv_weight,item.getWeight());
        helper.setText(R.id.tv_money,item.getMoney());
    }
}
