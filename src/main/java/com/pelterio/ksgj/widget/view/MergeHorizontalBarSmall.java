/*
 * Draws a smaller version of the same percentage bar, with segments of fixed height and small
 * selector drawables. Segments get no text and no click handling, so the detail text is only ever
 * cleared. SetData rebuilds the title, total and segments on every call.
 */
package com.pelterio.ksgj.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelterio.ksgj.R;
import com.pelterio.ksgj.bean.HomeJingyingTotalBean;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MergeHorizontalBarSmall extends RelativeLayout {
    private Context context;
    private TextView tv_title, tv_detail, tv_num;
    private LinearLayout ll_content;

    public MergeHorizontalBarSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MergeHorizontalBarSmall(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Inflates the small layout into this view; the lookups then find its children.
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_mergebar_small, this, true);
        tv_title = (TextView) findViewById(com.pelterio.ksgj4.R.id.tv_title);
        tv_detail = (TextView) findViewById(R.id.tv_detail);
        tv_num = (TextView) findViewById(com.pelterio.ksgj4.R.id.tv_num);
        ll_content = (LinearLayout) findViewById(R.id.ll_content);
    }

    private int clickPos = 0;
    private List<TextView> views = new ArrayList<>();

    public void SetData(String title, String rmb, List<HomeJingyingTotalBean.IncomeListBean> data) {
        tv_title.setText(title);
        // The total is shown with 万 appended.
        tv_num.setText(rmb + "万");
        tv_detail.setText("");
        ll_content.removeAllViews();
        views.clear();
        for (final HomeJingyingTotalBean.IncomeListBean datum : data) {
            // Zero-percent entries get no segment; a percent that is not a number throws
            // NumberFormatException.
            if (Float.parseFloat(datum.getPercent().replace("%", "")) == 0) {
                continue;
            }
            // Inflated with no parent, so ll_content supplies default LinearLayout.LayoutParams
            // when the view is added.
            final TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_mergebar_item_small, null);
            ll_content.addView(view);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            // AutoSizeUtils.dp2px turns 20 dp into pixels for the current density, giving every
            // segment the same height.
            layoutParams.height = AutoSizeUtils.dp2px(context, 20);
            // Segments share the bar by absolute percent, so 30% and 10% split it 3:1.
            layoutParams.weight = Math.abs(Float.parseFloat(datum.getPercent().replace("%", "")));
            view.setLayoutParams(layoutParams);
            // The colour depends on the entry's index in the full data list, so skipped zero
            // entries leave later colours unchanged; the four small selectors cycle.
            int i = data.indexOf(datum) % 4;
            switch (i) {
                case 0:
                    view.setBackgroundResource(R.drawable.selector_home_bar_1_small);
                    break;
                case 1:
                    view.setBackgroundResource(R.drawable.selector_home_bar_2_small);

                    break;
                case 2:
                    view.setBackgroundResource(R.drawable.selector_home_bar_3_small);

                    break;
                case 3:
                    view.setBackgroundResource(R.drawable.selector_home_bar_4_small);

                    break;
            }
            views.add(view);
        }
    }
}
