/*
 * Builds one table per production line and hands it to a vertical HomeProductAllStoneChildAdapter.
 * The table holds a header row made from the title list, the line's data rows, and a placeholder
 * row when there is no data.
 */
package com.pelterio.ksgj.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelterio.ksgj.R;
import com.pelterio.ksgj.bean.ProductReportLineBean;

import java.util.LinkedHashMap;
import java.util.List;

public class HomeProductAllStoneAdapter extends BaseQuickAdapter<ProductReportLineBean.ListBean, BaseViewHolder> {
    public HomeProductAllStoneAdapter(int layoutResId, @Nullable List<ProductReportLineBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductReportLineBean.ListBean item) {
        helper.setText(R.id.tv_line_name, item.getArea_name());

        RecyclerView rv_all_stone_table = helper.getView(R.id.rv_all_stone_table);

        // Maps each column key to its display name in title order, so the header row is read with
        // the same keys as the data rows.
        LinkedHashMap<String, String> keyMap = new LinkedHashMap<>();
        for (ProductReportLineBean.ListBean.TitleListBean titleListBean : item.getTitleList()) {
            keyMap.put(titleListBean.getValue(), titleListBean.getName());
        }
        // The header is written into the bean's own list. The equality check keeps a rebind from
        // inserting it a second time.
        if (item.getDataList().isEmpty() || !keyMap.equals(item.getDataList().get(0))) {
            item.getDataList().add(0, keyMap);
        }

        // Size 1 means only the header exists. The added row has an empty key1, so the child
        // adapter draws it as a single notice cell; later rebinds see size 2 and add nothing.
        if (item.getDataList().size() == 1) {
            LinkedHashMap<String, String> keyMapNo = new LinkedHashMap<>();
            keyMapNo.put("key1", "");
            keyMapNo.put("key2", "暂未开机");
            item.getDataList().add(keyMapNo);
        }

        HomeProductAllStoneChildAdapter homeProductAllStoneAdapter = new HomeProductAllStoneChildAdapter(R.layout.item_home_all_stone_item, item.getDataList(), item.getTitleList());
        rv_all_stone_table.setLayoutManager(new LinearLayoutManager(mContext));
        rv_all_stone_table.setAdapter(homeProductAllStoneAdapter);
        // The hint view is hidden (setGone with false) when there are fewer than five columns.
        if (item.getTitleList().size() < 5) {
            helper.setGone(R.id.tv_smoth, false);
        } else {
            helper.setGone(R.id.tv_smoth, true);
        }
    }
}
