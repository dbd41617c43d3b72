/*
 * Lists stone stock rows. Each row has a bar view sized from the stock value and ratio, the stone
 * name, an optional price, and a tappable history cell.
 */
package com.pelterio.ksgj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelterio.ksgj.R;
import com.pelterio.ksgj.bean.HomeStoneBean;
import com.pelterio.ksgj.widget.view.BatteryBar;

import java.util.List;

public class RealStoneNumAndPriceAdapter extends BaseQuickAdapter<HomeStoneBean.ListBean, BaseViewHolder> {
    public RealStoneNumAndPriceAdapter(int layoutResId, List<HomeStoneBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeStoneBean.ListBean item) {
        BatteryBar batteryBar = helper.getView(R.id.battery_bar);
        // Both strings are parsed as floats, so a null or non-numeric stone value or ratio throws
        // and stops binding of that row.
        batteryBar.setHeight(Float.parseFloat(item.getStone_value()),Float.parseFloat(item.getRatio()),item.getUnit());
        helper.setText(R.id.stone_name_tv,item.getName());

        //有价格时才显示价格
        if(!"".equals(item.getPrice())&&item.getPrice()!=null){
            // The price view is made visible only for a non-empty, non-null price; its text is
            // still set below either way.
            helper.setGone(R.id.money_tv,true);
        }else{
            helper.setGone(R.id.money_tv,false);
        }
        helper.setText(R.id.money_tv,"￥"+item.getPrice());
        // Registers his_tv so that taps on it go to the adapter's item-child click listener
        // instead of the row click.
        helper.addOnClickListener(R.id.his_tv);
    }

}
