/*
 * Binds a DateTabFragmentNoCustom's layout into its fields and sends clicks on the day, week,
 * month and year text and container views to the fragment's single onViewClicked method. The
 * constructor finds each view under the source root by resource id and casts it into the matching
 * fragment field. For each clickable view it also keeps its own reference, so unbind can later
 * detach the listener. unbind may succeed only once per binding; it clears the fragment's view
 * fields and then every listener it set.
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

public class DateTabFragmentNoCustom_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is what marks this binding as
   * already cleared.
   */
  private DateTabFragmentNoCustom target;

  /**
   * Each ...ClickView field keeps the view that received a listener, because unbind nulls the
   * fragment's own fields before it detaches the listeners.
   */
  private View dayTvClickView;

  private View dayLvClickView;

  private View weekTvClickView;

  private View weekLvClickView;

  private View monthTvClickView;

  private View monthLvClickView;

  private View yearTvClickView;

  private View yearLvClickView;

  /**
   * target is final so the anonymous listeners below can capture it. Every lookup under source is
   * required: a missing id or a view of the wrong class throws IllegalStateException, and the
   * quoted text names the field in that message.
   */
  public DateTabFragmentNoCustom_ViewBinding(final DateTabFragmentNoCustom target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.day_tv, "field 'dayTv' and method 'onViewClicked'");
    target.dayTv = Utils.castView(view, R.id.day_tv, "field 'dayTv'", TextView.class);
    dayTvClickView = view;
    // Butter Knife's DebouncingOnClickListener drops a click that arrives while an earlier click
    // is still being handled, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All eight clickable views share this one handler, so onViewClicked must tell them apart
        // by clickedView, for example by its id.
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
    // The header and root layouts are only stored, with no listener, so they are fetched and cast
    // in one call and no view is kept for unbind.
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
    // frameLv is likewise a plain field binding with no click handling.
    target.frameLv = Utils.findRequiredViewAsType(source, R.id.frame_lv, "field 'frameLv'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled at once, so a second call fails fast
    // with IllegalStateException instead of clearing twice.
    DateTabFragmentNoCustom target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references leaves the fragment holding none of the unbound layout's views.
    target.dayTv = null;
    target.dayLv = null;
    target.weekTv = null;
    target.weekLv = null;
    target.monthTv = null;
    target.monthLv = null;
    target.dateHeaderLv = null;
    target.rootLv = null;
    target.yearTv = null;
    target.yearLv = null;
    target.frameLv = null;

    // Removing each listener breaks the link from the view back to the fragment, which every
    // anonymous listener captured.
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
    yearTvClickView.setOnClickListener(null);
    yearTvClickView = null;
    yearLvClickView.setOnClickListener(null);
    yearLvClickView = null;
  }
}
