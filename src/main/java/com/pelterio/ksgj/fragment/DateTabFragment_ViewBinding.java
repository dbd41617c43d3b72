/*
 * Binds a DateTabFragment's layout into its fields in the same way as the variant without the
 * custom tab, adding a custom text view and container to the day, week, month and year pairs. The
 * constructor looks up every view by id under source, casts it into the fragment's field and gives
 * ten of them a debounced click listener. Each of those listeners calls the fragment's
 * onViewClicked with the clicked view. unbind reverses this exactly once: it forgets the fragment,
 * nulls all thirteen fragment fields, then strips and forgets the ten stored listener views.
 */
package com.pelterio.ksgj.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.pelterio.ksgj.R;

public class DateTabFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind tests it to reject a repeated call.
   */
  private DateTabFragment target;

  /**
   * These ten fields mirror the clickable fragment fields one to one, so unbind can still reach
   * each view after the fragment's fields are cleared.
   */
  private View dayTvClickView;

  private View dayLvClickView;

  private View weekTvClickView;

  private View weekLvClickView;

  private View monthTvClickView;

  private View monthLvClickView;

  private View customTvClickView;

  private View customLvClickView;

  private View yearTvClickView;

  private View yearLvClickView;

  /**
   * source must contain every id used below. If any is absent, or has a class other than the one
   * asked for, construction stops with IllegalStateException, and the fields bound before that
   * point stay set.
   */
  public DateTabFragment_ViewBinding(final DateTabFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.day_tv, "field 'dayTv' and method 'onViewClicked'");
    target.dayTv = Utils.castView(view, R.id.day_tv, "field 'dayTv'", TextView.class);
    dayTvClickView = view;
    // The debouncing wrapper passes a click on to doClick only when no earlier click is still
    // being processed, so a quick double tap yields one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All ten listeners forward to the same method, which receives the actual view so it can
        // branch on which tab was tapped.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.day_lv, "field 'dayLv' and method 'onViewClicked'");
    target.dayLv = Utils.castView(view, R.id.day_lv, "field 'dayLv'", QMUILinearLayout.class);
    dayLvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.week_tv, "field 'weekTv' and method 'onViewClicked'");
    target.weekTv = Utils.castView(view, R.id.week_tv, "field 'weekTv'", TextView.class);
    weekTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.week_lv, "field 'weekLv' and method 'onViewClicked'");
    target.weekLv = Utils.castView(view, R.id.week_lv, "field 'weekLv'", QMUILinearLayout.class);
    weekLvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.month_tv, "field 'monthTv' and method 'onViewClicked'");
    target.monthTv = Utils.castView(view, R.id.month_tv, "field 'monthTv'", TextView.class);
    monthTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.month_lv, "field 'monthLv' and method 'onViewClicked'");
    target.monthLv = Utils.castView(view, R.id.month_lv, "field 'monthLv'", QMUILinearLayout.class);
    monthLvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The custom pair is bound and wired exactly like the other tabs; the layout for this fragment
    // must therefore define both custom_tv and custom_lv.
    view = Utils.findRequiredView(source, R.id.custom_tv, "field 'customTv' and method 'onViewClicked'");
    target.customTv = Utils.castView(view, R.id.custom_tv, "field 'customTv'", TextView.class);
    customTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_lv, "field 'customLv' and method 'onViewClicked'");
    target.customLv = Utils.castView(view, R.id.custom_lv, "field 'customLv'", QMUILinearLayout.class);
    customLvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These two containers get no listener, so a single typed lookup is enough and nothing is kept
    // for unbind.
    target.dateHeaderLv = Utils.findRequiredViewAsType(source, R.id.date_header_lv, "field 'dateHeaderLv'", LinearLayout.class);
    target.rootLv = Utils.findRequiredViewAsType(source, R.id.root_lv, "field 'rootLv'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.year_tv, "field 'yearTv' and method 'onViewClicked'");
    target.yearTv = Utils.castView(view, R.id.year_tv, "field 'yearTv'", TextView.class);
    yearTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.year_lv, "field 'yearLv' and method 'onViewClicked'");
    target.yearLv = Utils.castView(view, R.id.year_lv, "field 'yearLv'", QMUILinearLayout.class);
    yearLvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Last lookup; frameLv is bound as a FrameLayout and is never made clickable.
    target.frameLv = Utils.findRequiredViewAsType(source, R.id.frame_lv, "field 'frameLv'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Reading and nulling the target first means a second unbind, or one racing on the same thread
    // after this point, sees null and throws.
    DateTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is nulled here, including customTv and customLv, so none of
    // the old views stay reachable through the fragment.
    target.dayTv = null;
    target.dayLv = null;
    target.weekTv = null;
    target.weekLv = null;
    target.monthTv = null;
    target.monthLv = null;
    target.customTv = null;
    target.customLv = null;
    target.dateHeaderLv = null;
    target.rootLv = null;
    target.yearTv = null;
    target.yearLv = null;
    target.frameLv = null;

    // Each listener is set to null before its reference is dropped; the order matters because the
    // fields below are the only remaining handles to these views.
    dayTvClickView.setOnClickListener(null);
    dayTvClickView = null;
    dayLvClickView.setOnClickListener(null);
    dayLvClickView = null;
    weekTvClickView.setOnClickListener(null);
    weekTvClickView = null;
    weekLvClickView.setOnClickListener(null);
    weekLvClickView = null;
    monthTvClickView.setOnClickListener(null);
    monthTvClickView = null;
    monthLvClickView.setOnClickListener(null);
    monthLvClickView = null;
    customTvClickView.setOnClickListener(null);
    customTvClickView = null;
    customLvClickView.setOnClickListener(null);
    customLvClickView = null;
    // The year pair is cleared last.
    yearTvClickView.setOnClickListener(null);
    yearTvClickView = null;
    yearLvClickView.setOnClickListener(null);
    yearLvClickView = null;
  }
}
