/*
 * Ranks customers by sales. Each row shows the customer, the pay amount, and a rank marker taken
 * from the row's layout position. The top three positions show a medal image, and later ones show
 * a 1-based number.
 */
package com.pelterio.ksgj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelterio.ksgj.R;
import com.pelterio.ksgj.bean.SaleRankBean;

import java.util.List;

public class SaleRankAdapter extends BaseQuickAdapter<SaleRankBean.ListBean, BaseViewHolder> {


    public SaleRankAdapter(int layoutResId, List<SaleRankBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleRankBean.ListBean item) {
        //判断一下是否是第1 2 3 名 如果是 显示不同的图片
        TextView numTv=helper.getView(R.id.num_tv);
        ImageView rankIv=helper.getView(R.id.rank_iv);
        // Both views are set in every branch because holders are recycled; otherwise a holder last
        // used for a medal row would keep its image when reused lower down.
        switch (helper.getLayoutPosition()){
            case 0:
                numTv.setVisibility(View.GONE);
                rankIv.setVisibility(View.VISIBLE);
                rankIv.setImageResource(R.mipmap.ic_position0);
                break;
            case 1:
                numTv.setVisibility(View.GONE);
                rankIv.setVisibility(View.VISIBLE);
                rankIv.setImageResource(R.mipmap.ic_position1);
                break;
            case 2:
                numTv.setVisibility(View.GONE);
                rankIv.setVisibility(View.VISIBLE);
                rankIv.setImageResource(R.mipmap.ic_position2);
                break;
            default:
                numTv.setVisibility(View.VISIBLE);
                rankIv.setVisibility(View.GONE);
                // Position is zero-based, so the fourth row (position 3) shows 4. The empty-string
                // prefix turns the int into text, so setText does not treat it as a resource id.
                numTv.setText(""+(helper.getLayoutPosition()+1));
                break;
        }

        helper.setText(R.id.name_tv,item.getCustomer());
        helper.setText(R.id.money_tv,item.getPay());
    }
}
