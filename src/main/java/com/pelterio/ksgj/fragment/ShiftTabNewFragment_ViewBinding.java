/*
 * Binds the layout views of a ShiftTabNewFragment into its fields and forwards taps on the shift,
 * day and custom tab buttons to its onViewClicked. The constructor does all lookups at once and
 * unbind later clears them, so the fragment's view fields are filled only between those two calls.
 */
package com.pelterio.ksgj.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.pelterio.ksgj.R;
import com.pelterio.ksgj.widget.view.WarpContentHeightViewPager;

public class ShiftTabNewFragment_ViewBinding implements Unbinder {
  private ShiftTabNewFragment target;

  /**
   * Holds the shift tab button for unbind; the next two fields hold the day and custom buttons for
   * the same purpose.
   */
  private View view7f0a02b4;

  private View view7f0a0245;

  private View view7f0a02b5;

  public ShiftTabNewFragment_ViewBinding(final ShiftTabNewFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes the lookup throw, and the quoted field description
    // names the field that failed.
    target.qViewPager = Utils.findRequiredViewAsType(source, R.id.q_view_pager, "field 'qViewPager'", WarpContentHeightViewPager.class);
    target.shiftTv = Utils.findRequiredViewAsType(source, R.id.shift_tv, "field 'shiftTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shift_tab_btn, "field 'shiftTabBtn' and method 'onViewClicked'");
    target.shiftTabBtn = Utils.castView(view, R.id.shift_tab_btn, "field 'shiftTabBtn'", QMUILinearLayout.class);
    view7f0a02b4 = view;
    // Taps that arrive before the debounce re-enable step runs are dropped, so the tab switch and
    // RxBus post in onViewClicked happen once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.dayTv = Utils.findRequiredViewAsType(source, R.id.day_tv, "field 'dayTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.day_tab_btn, "field 'dayTabBtn' and method 'onViewClicked'");
    target.dayTabBtn = Utils.castView(view, R.id.day_tab_btn, "field 'dayTabBtn'", QMUILinearLayout.class);
    view7f0a0245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.customTv = Utils.findRequiredViewAsType(source, R.id.custom_tv, "field 'customTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.custom_tab_btn, "field 'customTabBtn' and method 'onViewClicked'");
    target.customTabBtn = Utils.castView(view, R.id.custom_tab_btn, "field 'customTabBtn'", QMUILinearLayout.class);
    view7f0a02b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The header and root views get no click handling; rootLv is the view whose measured height
    // the fragment uses to size the pager.
    target.shiftHeadLv = Utils.findRequiredViewAsType(source, R.id.shift_head_lv, "field 'shiftHeadLv'", QMUILinearLayout.class);
    target.rootLv = Utils.findRequiredViewAsType(source, R.id.root_lv, "field 'rootLv'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShiftTabNewFragment target = this.target;
    // A second unbind throws because target is cleared before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qViewPager = null;
    target.shiftTv = null;
    target.shiftTabBtn = null;
    target.dayTv = null;
    target.dayTabBtn = null;
    target.customTv = null;
    target.customTabBtn = null;
    target.shiftHeadLv = null;
    target.rootLv = null;

    // Detaching each listener drops the reference the button holds, through the anonymous
    // listener, to the fragment.
    view7f0a02b4.setOnClickListener(null);
    view7f0a02b4 = null;
    view7f0a0245.setOnClickListener(null);
    view7f0a0245 = null;
    view7f0a02b5.setOnClickListener(null);
    view7f0a02b5 = null;
  }
}
