/*
 * Looks up the views of a ShiftTabFragment layout by id and stores them in the fragment's fields.
 * It also wires the three tab buttons so that their clicks reach the fragment's onViewClicked. The
 * constructor must run once the layout root exists. unbind then clears every stored view and
 * detaches the click listeners, after which the binding cannot be used again.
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

public class ShiftTabFragment_ViewBinding implements Unbinder {
  private ShiftTabFragment target;

  /**
   * Kept only so unbind can remove the click listener from the shift tab button; the next two View
   * fields do the same for the day and custom tab buttons.
   */
  private View view7f0a02b4;

  private View view7f0a0245;

  private View view7f0a02b5;

  public ShiftTabFragment_ViewBinding(final ShiftTabFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, with the quoted field description in its message, if the id is missing
    // from source or the view has another type. A layout mismatch therefore fails here rather than
    // later as a null field.
    target.qViewPager = Utils.findRequiredViewAsType(source, R.id.q_view_pager, "field 'qViewPager'", WarpContentHeightViewPager.class);
    target.shiftTv = Utils.findRequiredViewAsType(source, R.id.shift_tv, "field 'shiftTv'", TextView.class);
    // The button is first found as a plain View because that one instance serves as the typed
    // field and also as the holder of the click listener.
    view = Utils.findRequiredView(source, R.id.shift_tab_btn, "field 'shiftTabBtn' and method 'onViewClicked'");
    target.shiftTabBtn = Utils.castView(view, R.id.shift_tab_btn, "field 'shiftTabBtn'", QMUILinearLayout.class);
    view7f0a02b4 = view;
    // The debouncing listener ignores further clicks until a re-enable step it posts to the view
    // has run, so near-simultaneous taps reach onViewClicked once.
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
    target.shiftHeadLv = Utils.findRequiredViewAsType(source, R.id.shift_head_lv, "field 'shiftHeadLv'", QMUILinearLayout.class);
    target.rootLv = Utils.findRequiredViewAsType(source, R.id.root_lv, "field 'rootLv'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying the target and clearing the field before anything else makes a second unbind call
    // throw instead of running again.
    ShiftTabFragment target = this.target;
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

    // Removing each listener drops the reference the button holds, through the anonymous listener,
    // back to the fragment.
    view7f0a02b4.setOnClickListener(null);
    view7f0a02b4 = null;
    view7f0a0245.setOnClickListener(null);
    view7f0a0245 = null;
    view7f0a02b5.setOnClickListener(null);
    view7f0a02b5 = null;
  }
}
