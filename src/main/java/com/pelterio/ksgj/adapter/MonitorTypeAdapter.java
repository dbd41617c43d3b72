/*
 * Shows each monitor category as a row with its name and monitor count. The row's selected state
 * comes from the bean's select flag.
 */
package com.pelterio.ksgj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelterio.ksgj.R;
import com.pelterio.ksgj.bean.MonitorTypeBean;

import java.util.List;

/**
 * 监控分类适配器
 */
public class MonitorTypeAdapter extends BaseQuickAdapter<MonitorTypeBean.ListBean, BaseViewHolder> {

    public MonitorTypeAdapter(int layoutResId, List<MonitorTypeBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MonitorTypeBean.ListBean item) {

        // Highlighting comes only from item.isSelect(). Moving the selection means updating the
        // beans and then notifying the adapter.
        helper.itemView.setSelected(item.isSelect());
        helper.setText(R.id.tv_type_title,item.getCate_name());
        // Appending "" turns the int count into text. Without it, setText would take the count as
        // a string resource id.
        helper.setText(R.id.tv_type_num,item.getMonitor_count()+"");

    }
    /**
     * Every position gets its own view type, so no row holder is reused for another position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
