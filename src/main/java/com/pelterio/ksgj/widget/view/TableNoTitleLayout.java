/*
 * A RecyclerView with a vertical linear layout and nested scrolling turned off, whose rows come
 * from TableNoTitleAdapter.
 */
package com.pelterio.ksgj.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelterio.ksgj.R;
import com.pelterio.ksgj.adapter.TableNoTitleAdapter;
import com.pelterio.ksgj.bean.TableBean;

import java.util.List;

/**
 * 无表头的两列表格：每行一个名称和一个数值
 */
public class TableNoTitleLayout extends RecyclerView {
    public TableNoTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setNestedScrollingEnabled(false);
    }

    /**
     * A new adapter is set on each call, which drops the earlier rows.
     */
    public void setDataAndSpan(List<TableBean> beans) {
        setAdapter(new TableNoTitleAdapter(R.layout.item_table_notitle, beans));
    }
}
