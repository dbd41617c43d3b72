/*
 * Fills each ranking row with a device name and its value, both shown exactly as the bean returns
 * them, with no formatting.
 */
package com.pelterio.ksgj.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelterio.ksgj.R;
import com.pelterio.ksgj.bean.DevRankBean;

import java.util.List;

public class DevRankAdapter extends BaseQuickAdapter<DevRankBean.ListBean, BaseViewHolder> {


    public DevRankAdapter(int layoutResId, @Nullable List<DevRankBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DevRankBean.ListBean item) {
        helper.setText(R.id.name_tv, item.getDevice_name());
        helper.setText(R.id.value_tv, item.getValue());
    }
}
