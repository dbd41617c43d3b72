/*
 * Shows one time segment per row: its start and end times as text, with the whole item handed to a
 * custom OpenLineView.
 */
package com.pelterio.ksgj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelterio.ksgj.R;
import com.pelterio.ksgj.bean.OpenLineBean;
import com.pelterio.ksgj.widget.view.OpenLineView;

import java.util.List;

public class OpenLineAdapter extends BaseQuickAdapter<OpenLineBean.ListBean, BaseViewHolder> {
    public OpenLineAdapter(int layoutResId, List<OpenLineBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OpenLineBean.ListBean item) {
        helper.setText(R.id.start_time_tv,item.getStartTime());
        helper.setText(R.id.end_time_tv,item.getEndTime());
        OpenLineView openLineView=helper.getView(R.id.open_line_view);
        // The custom view receives the full bean rather than single values, so it reads whatever
        // fields it needs from the item itself.
        openLineView.setValues(item);
    }

}
