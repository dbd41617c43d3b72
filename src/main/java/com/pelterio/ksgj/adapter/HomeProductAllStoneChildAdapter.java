/*
 * Draws one table row per map. It creates one cell per title, in title order, and reads each
 * cell's text with that title's key. A row whose key1 is empty and key2 is not becomes a single
 * wide notice cell instead. The first row gets a header tint and the last row a lighter tint.
 */
package com.pelterio.ksgj.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelterio.ksgj.R;
import com.pelterio.ksgj.bean.ProductReportLineBean;

import java.util.HashMap;
import java.util.List;

import me.grantland.widget.AutofitTextView;
import me.jessyan.autosize.utils.AutoSizeUtils;

public class HomeProductAllStoneChildAdapter extends BaseQuickAdapter<HashMap<String, String>, BaseViewHolder> {

    private List<ProductReportLineBean.ListBean.TitleListBean> titleList;

    public HomeProductAllStoneChildAdapter(int layoutResId, @Nullable List<HashMap<String, String>> data, List<ProductReportLineBean.ListBean.TitleListBean> titleList) {
        super(layoutResId, data);
        this.titleList = titleList;
    }

    @Override
    protected void convert(BaseViewHolder helper, HashMap<String, String> item) {
        LinearLayout ll_contentview=helper.getView(R.id.ll_item_content);
        // Rows are recycled, so the cells from the previous bind are removed before new ones are
        // added.
        ll_contentview.removeAllViews();
        // Every row must contain key1 and key2. The placeholder row from
        // HomeProductAllStoneAdapter and downtime rows both take this branch.
        if (item.get("key1").equals("") && !item.get("key2").equals("")) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_product_line_child, null);
            AutofitTextView tvValue = view.findViewById(R.id.tv_weight);
            // The width spans the whole table: 87 dp per column, less 0.3 dp per whole pair of
            // columns. For example, 5 columns give 435 - 2*0.3 = 434.4 dp, and the height is 44
            // dp.
            tvValue.setLayoutParams(new LinearLayout.LayoutParams(AutoSizeUtils.dp2px(mContext,87 * titleList.size() - titleList.size() / 2 *0.3f ), AutoSizeUtils.dp2px(mContext,44)));
            tvValue.setGravity(Gravity.LEFT);
            tvValue.setBackgroundColor(Color.parseColor("#00000000"));
            tvValue.setTextColor(Color.parseColor("#4372F6"));
            // The placeholder text is shown as it is; any other key2 is shown as a downtime
            // duration after a label.
            if (item.get("key2").equals("暂未开机")) {
                tvValue.setText(item.get("key2"));
            } else {
                tvValue.setText("停机时长: " + item.get("key2"));
            }
            ll_contentview.addView(view);

        } else {

            for (int i = 0; i < titleList.size(); i++) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_product_line_child, null);
                AutofitTextView tvValue = view.findViewById(R.id.tv_weight);
                // Position 0 is the header built from the titles, so it gets the stronger tint;
                // the last position gets a lighter tint, and other rows stay transparent. In a
                // one-row table the header check wins.
                if (helper.getLayoutPosition() == 0) {
                    tvValue.setBackgroundColor(Color.parseColor("#0DFFC491"));
                    tvValue.setTextColor(Color.parseColor("#4372F6"));
                } else if (helper.getLayoutPosition() == mData.size() - 1) {
                    tvValue.setBackgroundColor(Color.parseColor("#08FFC491"));
                    tvValue.setTextColor(Color.parseColor("#4372F6"));
                } else {
                    tvValue.setBackgroundColor(Color.parseColor("#00000000"));
                }
                // A key missing from the row yields null, which a TextView shows as empty.
                tvValue.setText(item.get(titleList.get(i).getValue()));
                ll_contentview.addView(view);
            }
        }
    }
}
