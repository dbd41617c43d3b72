/*
 * Leaf of the office menu tree, drawn as a grid cell with a label and an icon loaded from the
 * bean's picture URL.
 */
package com.pelterio.ksgj.adapter;

import android.widget.ImageView;

import com.baozi.treerecyclerview.base.ViewHolder;
import com.baozi.treerecyclerview.item.TreeItem;
import com.bumptech.glide.Glide;
import com.pelterio.ksgj.R;
import com.pelterio.ksgj.base.MyApplication;
import com.pelterio.ksgj.bean.OfficeBean;

public class OfficeThirdItem extends TreeItem<OfficeBean.ListBean.ChildrenBeanX.ChildrenBean> {
    @Override
    public void onBindViewHolder(ViewHolder viewHolder) {
        viewHolder.setText(R.id.tv_third,data.getLabel());
        ImageView imageView=viewHolder.getView(R.id.iv_icon);

        // Glide is bound to the application context, so the load is not tied to an activity's
        // lifecycle. A failed load shows the launcher icon.
        Glide.with(MyApplication.getInstance())
                .load(data.getPictureUrl())
                .error(R.mipmap.ic_launcher)
                .into(imageView);
    }

    @Override
    public void onClick(ViewHolder viewHolder) {

    }

    @Override
    public int getSpanSize(int totalSpanSize) {
        // Takes a fifth of the grid's span count, giving five cells per row; with a total of 10,
        // each cell spans 2.
        return totalSpanSize/5;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_office_third;
    }
}
