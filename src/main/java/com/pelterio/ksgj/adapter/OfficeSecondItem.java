/*
 * Middle level of a collapsible office menu tree. Each node shows its label and, through
 * initChild, turns the bean's children into child items with this node as their parent, so
 * expanding the node reveals them.
 */
package com.pelterio.ksgj.adapter;

import com.baozi.treerecyclerview.base.ViewHolder;
import com.baozi.treerecyclerview.factory.ItemHelperFactory;
import com.baozi.treerecyclerview.item.TreeItem;
import com.baozi.treerecyclerview.item.TreeItemGroup;
import com.pelterio.ksgj.R;
import com.pelterio.ksgj.bean.OfficeBean;

import java.util.List;

public class OfficeSecondItem extends TreeItemGroup<OfficeBean.ListBean.ChildrenBeanX> {
    @Override
    public void onBindViewHolder(ViewHolder viewHolder) {
        viewHolder.setText(R.id.tv_second,data.getLabel());

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_office_second;
    }

    @Override
    protected List<TreeItem> initChild(OfficeBean.ListBean.ChildrenBeanX childrenBeanX) {

        // The factory builds one tree item per child bean, and the second argument links those
        // items back to this group.
        return ItemHelperFactory.createItems(childrenBeanX.getChildren(),this);
    }
}
