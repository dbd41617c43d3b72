// Stand-in for TreeRecyclerView's TreeItem (Jlanglang, not served): one row of the tree, bound from data.
package com.baozi.treerecyclerview.item;

import com.baozi.treerecyclerview.base.ViewHolder;

public abstract class TreeItem<D> {
    protected D data;
    protected TreeItemGroup parentItem;

    public D getData() {
        return data;
    }

    public void setData(D data) {
        this.data = data;
    }

    public void setParentItem(TreeItemGroup parentItem) {
        this.parentItem = parentItem;
    }

    public abstract int getLayoutId();

    public abstract void onBindViewHolder(ViewHolder viewHolder);

    public void onClick(ViewHolder viewHolder) {
    }

    /** Grid columns the row takes; the whole row by default. */
    public int getSpanSize(int totalSpanSize) {
        return totalSpanSize;
    }
}
