/*
 * Shows each monitored variable as its name, its live value and its alarm threshold. The threshold
 * is wrapped in a labelled bracket, so a threshold of 80 shows as "(报警值:80)".
 */
package com.pelterio.ksgj.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelterio.ksgj.R;
import com.pelterio.ksgj.bean.DevStateDJBean;

import java.util.List;

public class DeviceTemperAdatper extends BaseQuickAdapter<DevStateDJBean.ListBean.MachiVariableBean, BaseViewHolder> {

    public DeviceTemperAdatper(int layoutResId, @Nullable List<DevStateDJBean.ListBean.MachiVariableBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DevStateDJBean.ListBean.MachiVariableBean item) {
        helper.setText(R.id.name_tv, item.getKey_name());
        helper.setText(R.id.baojing_tv, "(报警值:" + item.getVariableThreshold() + ")");
        helper.setText(R.id.value_tv, item.getVariableRealValue());
    }
}
