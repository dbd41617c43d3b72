/*
 * Shows a line's label with its open or close time, and its run label with its hours. "正在运行" in
 * the time value is replaced by "目前", and the run hours get an "h" suffix, so "8" shows as "8h".
 */
package com.pelterio.ksgj.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelterio.ksgj.R;
import com.pelterio.ksgj.bean.HomeProductBean;

import java.util.List;

public class HomeProductTopAdapter extends BaseQuickAdapter<HomeProductBean.ClassListBean, BaseViewHolder> {

    public HomeProductTopAdapter(int layoutResId, @Nullable List<HomeProductBean.ClassListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeProductBean.ClassListBean item) {
        helper.setText(R.id.tv_top, item.getLineKey());
        helper.setText(R.id.tv_openclose_time, item.getLineValue().replace("正在运行","目前"));

        helper.setText(R.id.tv_bottom, item.getRunKey());
        helper.setText(R.id.tv_run_time, item.getRunValue() + "h");
    }
}
