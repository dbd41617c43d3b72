/*
 * Subclasses GoldTabLayout and only passes the context and attributes through to its constructor.
 */
package com.pelterio.ksgj.widget.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 标题栏里的 GoldTabLayout（同样的选项卡与 OnItemSelectListener）
 */
public class TitleGoldTabLayout extends GoldTabLayout {
    public TitleGoldTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
