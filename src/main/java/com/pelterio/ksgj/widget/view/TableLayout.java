/*
 * Builds in code a vertical layout with a title TextView above a RecyclerView whose rows come from
 * TableAdapter. setDataAndSpan fills both parts, and getValueList returns the row views so the
 * caller can read what was typed.
 */
package com.pelterio.ksgj.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelterio.ksgj.R;
import com.pelterio.ksgj.adapter.TableAdapter;
import com.pelterio.ksgj.bean.TableBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 带标题的填写表格：第 0 行是表头，其余每行一个名称和 span - 1 个输入框
 */
public class TableLayout extends LinearLayout {
    private final TextView titleTv;
    private final RecyclerView rv;

    public TableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleTv = new TextView(context);
        titleTv.setTextColor(Color.parseColor("#333333"));
        titleTv.setTextSize(15);
        addView(titleTv);
        rv = new RecyclerView(context);
        rv.setLayoutManager(new LinearLayoutManager(context));
        // With nested scrolling off, the list does not take part in nested scrolling with a
        // scrolling parent.
        rv.setNestedScrollingEnabled(false);
        addView(rv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setDataAndSpan(String title, List<TableBean> data, int spanCount) {
        titleTv.setText(title);
        // A new adapter is set on each call, so earlier rows and anything typed into them are
        // dropped.
        rv.setAdapter(new TableAdapter(R.layout.item_table, data, spanCount));
    }

    /**
     * 各行的视图（第 0 行是表头），调用方从中读出 tv_head 和填写的 et_1..et_4
     */
    public List<View> getValueList() {
        List<View> list = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            // Only attached children are visited. Rows without an adapter position (-1, such as
            // rows being removed) are skipped, and rows that are not laid out do not appear at
            // all.
            if (rv.getChildAdapterPosition(child) >= 0) {
                list.add(child);
            }
        }
        return list;
    }
}
