// Stand-in for TreeRecyclerView's ItemHelperFactory (Jlanglang, not served): makes one TreeItem per bean,
// of the class named by the bean class's @TreeDataType(iClass = ...); beans without it are skipped.
package com.baozi.treerecyclerview.factory;

import com.baozi.treerecyclerview.annotation.TreeDataType;
import com.baozi.treerecyclerview.item.TreeItem;
import com.baozi.treerecyclerview.item.TreeItemGroup;

import java.util.ArrayList;
import java.util.List;

public class ItemHelperFactory {
    public static List<TreeItem> createItems(List data) {
        return createItems(data, null);
    }

    @SuppressWarnings("unchecked")
    public static List<TreeItem> createItems(List data, TreeItemGroup parent) {
        List<TreeItem> items = new ArrayList<>();
        if (data == null) return items;
        for (Object bean : data) {
            TreeDataType type = bean == null ? null : bean.getClass().getAnnotation(TreeDataType.class);
            if (type == null) continue;
            try {
                TreeItem item = type.iClass().getDeclaredConstructor().newInstance();
                item.setParentItem(parent);
                item.setData(bean);
                items.add(item);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return items;
    }
}
