/*
 * Connects each bound field of `FeedStoneReportFormFragment` to its view inside `source`, and
 * wires five clickable views to the fragment's `onViewClicked`. Butter Knife's required-view
 * lookups fail with an exception naming the field when an id is missing from the layout. The
 * clickable views are kept in fields so that `unbind` can detach their listeners. `unbind` then
 * nulls every bound field and may run only once.
 */
package com.pelterio.ksgj.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.pelterio.ksgj.widget.view.ProgressWebview2;
import com.pelterio.ksgj.widget.view.TimeSelectLayout;
import com.pelterio.ksgj4.R;

public class FeedStoneReportFormFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`; that null is how a second `unbind` call is detected.
   */
  private FeedStoneReportFormFragment target;

  /**
   * Kept only so `unbind` can remove the click listeners it set.
   */
  private View feedTabTvView;
  private View feedTabLvView;
  private View moneyTabTvView;
  private View moneyTabLvView;
  private View seeFeedStoneRvView;

  /**
   * `source` must be the inflated fragment layout containing every id below, since each lookup is
   * required.
   */
  public FeedStoneReportFormFragment_ViewBinding(final FeedStoneReportFormFragment target,
                                                 View source) {
    this.target = target;

    View view;
    target.timeSelectLv = Utils.findRequiredViewAsType(source, R.id.time_select_lv, "field 'timeSelectLv'", TimeSelectLayout.class);
    target.menuRclView = Utils.findRequiredViewAsType(source, com.pelterio.ksgj.R.id.menu_rcl_view, "field 'menuRclView'", RecyclerView.class);
    target.head1Tv = Utils.findRequiredViewAsType(source, com.pelterio.ksgj.R.id.head1_tv, "field 'head1Tv'", TextView.class);
    target.qWebView = Utils.findRequiredViewAsType(source, com.pelterio.ksgj.R.id.q_web_view, "field 'qWebView'", ProgressWebview2.class);
    target.qSaleWebView = Utils.findRequiredViewAsType(source, com.pelterio.ksgj.R.id.q_sale_web_view, "field 'qSaleWebView'", ProgressWebview2.class);
    // For views that also take clicks, the view is found once, cast into the field and kept, so
    // one lookup serves both the binding and the listener.
    view = Utils.findRequiredView(source, com.pelterio.ksgj.R.id.feed_tab_tv, "field 'feedTabTv' and method 'onViewClicked'");
    target.feedTabTv = Utils.castView(view, com.pelterio.ksgj.R.id.feed_tab_tv, "field 'feedTabTv'", TextView.class);
    feedTabTvView = view;
    // Each listener forwards the clicked view to `onViewClicked`, which tells the views apart by
    // id. The debouncing base class drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.pelterio.ksgj.R.id.feed_tab_lv, "field 'feedTabLv' and method 'onViewClicked'");
    target.feedTabLv = Utils.castView(view, com.pelterio.ksgj.R.id.feed_tab_lv, "field 'feedTabLv'", QMUILinearLayout.class);
    feedTabLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.pelterio.ksgj.R.id.money_tab_tv, "field 'moneyTabTv' and method 'onViewClicked'");
    target.moneyTabTv = Utils.castView(view, com.pelterio.ksgj.R.id.money_tab_tv, "field 'moneyTabTv'", TextView.class);
    moneyTabTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.pelterio.ksgj.R.id.money_tab_lv, "field 'moneyTabLv' and method 'onViewClicked'");
    target.moneyTabLv = Utils.castView(view, com.pelterio.ksgj.R.id.money_tab_lv, "field 'moneyTabLv'", QMUILinearLayout.class);
    moneyTabLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.feedStoneBLv = Utils.findRequiredViewAsType(source, com.pelterio.ksgj.R.id.feed_stone_b_lv, "field 'feedStoneBLv'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.pelterio.ksgj.R.id.see_feed_stone_rv, "field 'seeFeedStoneRv' and method 'onViewClicked'");
    target.seeFeedStoneRv = Utils.castView(view, com.pelterio.ksgj.R.id.see_feed_stone_rv, "field 'seeFeedStoneRv'", RelativeLayout.class);
    seeFeedStoneRvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cLv = Utils.findRequiredViewAsType(source, com.pelterio.ksgj.R.id.c_lv, "field 'cLv'", LinearLayout.class);
    target.contentRv = Utils.findRequiredViewAsType(source, com.pelterio.ksgj.R.id.content_rv, "field 'contentRv'", LinearLayout.class);
    target.tableRv = Utils.findRequiredViewAsType(source, com.pelterio.ksgj.R.id.table_rv, "field 'tableRv'", RelativeLayout.class);
    target.sale_table_rcl_view = Utils.findRequiredViewAsType(source, com.pelterio.ksgj.R.id.sale_table_rcl_view, "field 'sale_table_rcl_view'", RecyclerView.class);
  }

  /**
   * Clears all references so the fragment's views can be released after its view is destroyed.
   */
  @Override
  public void unbind() {
    FeedStoneReportFormFragment target = this.target;
    // A second call throws instead of failing on the listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeSelectLv = null;
    target.menuRclView = null;
    target.head1Tv = null;
    target.qWebView = null;
    target.qSaleWebView = null;
    target.feedTabTv = null;
    target.feedTabLv = null;
    target.moneyTabTv = null;
    target.moneyTabLv = null;
    target.feedStoneBLv = null;
    target.seeFeedStoneRv = null;
    target.cLv = null;
    target.contentRv = null;
    target.tableRv = null;
    target.sale_table_rcl_view = null;

    // Listeners are detached before the references are dropped, so the views no longer point back
    // to the fragment.
    feedTabTvView.setOnClickListener(null);
    feedTabTvView = null;
    feedTabLvView.setOnClickListener(null);
    feedTabLvView = null;
    moneyTabTvView.setOnClickListener(null);
    moneyTabTvView = null;
    moneyTabLvView.setOnClickListener(null);
    moneyTabLvView = null;
    seeFeedStoneRvView.setOnClickListener(null);
    seeFeedStoneRvView = null;
  }
}
