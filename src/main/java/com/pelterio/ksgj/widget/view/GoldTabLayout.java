/*
 * Builds a row of tabs from a list of labels and keeps one tab in the selected state. The XML
 * constructors fill items from a comma-separated string attribute and read a text size, then
 * initView inflates one item view per label, selects the first and tags each view with its index.
 * A tap passes that tag to setSelectItem, which updates every child and then notifies the
 * listener. Items must be in place before initView runs, because the tabs are built only once.
 */
package com.pelterio.ksgj.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.pelterio.ksgj.R;

import java.util.ArrayList;
import java.util.List;

public class GoldTabLayout extends QMUILinearLayout {
    private List<String> items = new ArrayList<>();

    public List<String> getItems() {
        return items;
    }

    /**
     * Only swaps the list reference; tabs already created by initView keep their old labels and
     * count.
     */
    public void setItems(List<String> items) {
        this.items = items;
    }

    /**
     * Size in sp handed to TextView.setTextSize; 13 when the attribute is absent.
     */
    float textSize = 13;

    public GoldTabLayout(Context context) {
        super(context);
        initView(context);
    }

    public GoldTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.gold_tab_layout);
        // index 0: comma separated items, index 1: text size
        String value = a.getNonResourceString(0);
        // getDimension returns pixels, so dividing by scaledDensity turns it back into sp for
        // setTextSize; for example, 39 px at a scaledDensity of 3 gives 13.
        textSize = a.hasValue(1) ? a.getDimension(1, 13) / context.getResources().getDisplayMetrics().scaledDensity : 13;
        // A missing attribute gives an empty array and so no tabs; "A,B,C" gives three labels,
        // while split drops trailing empties, so "A,B," gives two.
        String[] values = value != null ? value.split(",") : new String[0];
        if (values != null && values.length > 0) {
            for (int i = 0; i < values.length; i++) {
                items.add(values[i]);
            }
        }
        initView(context);
    }

    public GoldTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.gold_tab_layout);
        String value = a.getNonResourceString(0);
        // This constructor reads the size with getInteger, so the number is used as given, with no
        // pixel-to-sp conversion.
        textSize = a.getInteger(1, 13);
        String[] values = value.split(",");
        if (values != null && values.length > 0) {
            for (int i = 0; i < values.length; i++) {
                items.add(values[i]);
            }
        }
        initView(context);
    }

    /**
     * Relies on items and textSize being set already; each label becomes one child, so child index
     * equals item index.
     */
    private void initView(final Context context) {
        setRadius(QMUIDisplayHelper.dp2px(context, 5));
        setBackground(context.getDrawable(R.drawable.bg_sidebar));
        for (int i = 0; i < items.size(); i++) {
            View view = View.inflate(context, R.layout.layout_gold_tab_layout, null);
            LinearLayout lv = (LinearLayout) view.findViewById(R.id.item_lv);
            TextView textView = (TextView) view.findViewById(R.id.item_tv);
            textView.setTextSize(textSize);
            textView.setText(items.get(i));
            // Only the first tab starts selected, and no listener call is made for this initial
            // state.
            if (i == 0) {
                lv.setSelected(true);
                textView.setSelected(true);
            }
            // The index stored in the tag lets the click handler and setSelectItem find a tab's
            // position without a separate list.
            view.setTag(i);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    setSelectItem((int) view.getTag());
                }
            });
            // Every child gets weight 1, so the tabs split the layout's length equally.
            LinearLayout.LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1;
            addView(view, layoutParams);
        }
    }

    /**
     * Compares each child's tag with position rather than remembering the old selection, so any
     * earlier selection is cleared. The listener fires even when the tapped tab was already
     * selected.
     */
    private void setSelectItem(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            LinearLayout lv = (LinearLayout) view.findViewById(R.id.item_lv);
            TextView textView = (TextView) view.findViewById(R.id.item_tv);
            if ((int) view.getTag() == position) {
                lv.setSelected(true);
                textView.setSelected(true);
            } else {
                lv.setSelected(false);
                textView.setSelected(false);
            }
        }
        if (onItemSelectListener != null) {
            onItemSelectListener.onItemListener(position);
        }
    }

    /**
     * Stays null until set; taps still change the selection without it.
     */
    private OnItemSelectListener onItemSelectListener;

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    public interface OnItemSelectListener {
        void onItemListener(int position);

    }
}
