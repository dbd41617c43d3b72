/*
 * Shows a title, a total and a horizontal bar split into coloured segments sized by each entry's
 * percentage. Tapping a segment selects it and writes that entry's name, value and percent into
 * the detail text. SetData rebuilds everything on each call. The click handlers share views and
 * clickPos to move the selection from one segment to the next.
 */
package com.pelterio.ksgj.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelterio.ksgj.R;
import com.pelterio.ksgj.bean.HomeJingyingTotalBean;

import java.util.ArrayList;
import java.util.List;

public class MergeHorizontalBar extends RelativeLayout {
    private Context context;
    private TextView tv_title, tv_detail, tv_num;
    private LinearLayout ll_content;

    public MergeHorizontalBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MergeHorizontalBar(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Inflating with attachToRoot true makes the layout's children this view's own, so the lookups
     * below find them.
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_mergebar, this, true);
        tv_title = (TextView) findViewById(com.pelterio.ksgj4.R.id.tv_title);
        tv_detail = (TextView) findViewById(R.id.tv_detail);
        tv_num = (TextView) findViewById(com.pelterio.ksgj4.R.id.tv_num);
        ll_content = (LinearLayout) findViewById(R.id.ll_content);
    }

    /**
     * Position in views, not in data, of the last tapped segment; SetData resets it to 0.
     */
    private int clickPos = 0;
    /**
     * Visible segments in display order, with zero-percent entries left out.
     */
    private List<TextView> views = new ArrayList<>();

    /**
     * Percent strings such as "25.5%" are parsed after "%" is removed; rmb is shown with 万
     * appended.
     */
    public void SetData(String title, String rmb, List<HomeJingyingTotalBean.IncomeListBean> data) {
        tv_title.setText(title);
        tv_num.setText(rmb + "万");
        // Clears the old detail text because the selection is reset along with the segments.
        tv_detail.setText("");
        ll_content.removeAllViews();
        views.clear();
        clickPos = 0;
        for (final HomeJingyingTotalBean.IncomeListBean datum : data) {
            // Zero-percent entries get no segment, which keeps views and clickPos in line with
            // what is shown. A percent with no parsable number throws NumberFormatException here.
            if (Float.parseFloat(datum.getPercent().replace("%", "")) == 0) {
                continue;
            }
            // Inflated with no parent, so addView gives it ll_content's default
            // LinearLayout.LayoutParams, which the next lines cast and adjust.
            final TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_mergebar_item, null);
            ll_content.addView(view);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            // Weights follow the absolute percent, so 30% and 10% split the bar 3:1, and a
            // negative percent counts by its size.
            layoutParams.weight = Math.abs(Float.parseFloat(datum.getPercent().replace("%", "")));
            view.setLayoutParams(layoutParams);
            // The colour comes from the entry's place in the full data list, so skipped zero
            // entries don't shift the colours of later ones; the four selectors repeat every four
            // entries.
            int i = data.indexOf(datum) % 4;
            switch (i) {
                case 0:
                    view.setBackgroundResource(R.drawable.selector_home_bar_1);
                    break;
                case 1:
                    view.setBackgroundResource(R.drawable.selector_home_bar_2);

                    break;
                case 2:
                    view.setBackgroundResource(R.drawable.selector_home_bar_3);

                    break;
                case 3:
                    view.setBackgroundResource(R.drawable.selector_home_bar_4);

                    break;
            }
            view.setText(datum.getPercent());
            views.add(view);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the segment tapped before; on the first tap that is the first
                    // segment, which is not selected yet.
                    views.get(clickPos).setSelected(false);
                    v.setSelected(true);
                    // Remembers the tapped segment so the next tap can deselect it.
                    clickPos = views.indexOf(v);
                    tv_detail.setText(datum.getName() + "：" + datum.getValue() + "万, " + datum.getPercent());
                }
            });
        }
    }
}
