/*
 * Fills one table row per supplier from feed report data: supplier name, trip count, total weight
 * and freight.
 */
package com.pelterio.ksgj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelterio.ksgj.R;
import com.pelterio.ksgj.bean.FeedReportFormTableBean;

import java.util.List;

public class SaleReportFormTableAdapter extends BaseQuickAdapter<FeedReportFormTableBean.ListBean, BaseViewHolder> {
    public SaleReportFormTableAdapter(int layoutResId, List<FeedReportFormTableBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedReportFormTableBean.ListBean item) {
        helper.setText(R.id.tv_supplier,item.getSupplier_name());
        // The trips column is filled from the bean's car number field.
        helper.setText(R.id.tv_times,item.getCarNumber());
        helper.setText(R.id.tv_weight,item.getTotalWeight());
        helper.setText(R.id.tv_freight,item.getFreight());
    }
}
