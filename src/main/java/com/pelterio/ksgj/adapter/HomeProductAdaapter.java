/*
 * Shows one production figure per tile: its name, and its value in an auto-fitting text view that
 * shrinks long values to fit instead of cutting them off.
 */
package com.pelterio.ksgj.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelterio.ksgj.R;
import com.pelterio.ksgj.bean.HomeProductBean;

import java.util.List;

import me.grantland.widget.AutofitTextView;

public class HomeProductAdaapter extends BaseQuickAdapter<HomeProductBean.ValueListBean, BaseViewHolder> {
    public HomeProductAdaapter(int layoutResId, @Nullable List<HomeProductBean.ValueListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeProductBean.ValueListBean item) {
        AutofitTextView value_tv = helper.getView(R.id.value_tv);
        value_tv.setText(item.getValue());
        helper.setText(R.id.name_tv, item.getName());
    }
}
