/*
 * Fills one feed-record row with weight, freight, date, stone type and plate number. Weight gets a
 * ton-unit suffix and freight a yuan-sign prefix, so a weight of 12 and a freight of 300 show as
 * "12吨" and "￥300".
 */
package com.pelterio.ksgj.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelterio.ksgj.R;
import com.pelterio.ksgj.bean.FeedStoneRecordBean;

import java.util.List;

public class FeedStoneRecordAdapter extends BaseQuickAdapter<FeedStoneRecordBean.ListBean, BaseViewHolder> {

    public FeedStoneRecordAdapter(int layoutResId, @Nullable List<FeedStoneRecordBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedStoneRecordBean.ListBean item) {
        helper.setText(R.id.ton_tv, item.getWeight() + "吨");
        helper.setText(R.id.money_tv, "￥"+item.getFreight());
        helper.setText(R.id.time_tv, item.getFeed_date());
        helper.setText(R.id.stone_name_tv, item.getStone_style());
        helper.setText(R.id.plate_num_tv, item.getCar_number());
    }
}
