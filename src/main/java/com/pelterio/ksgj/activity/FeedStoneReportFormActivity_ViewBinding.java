/*
 * Binds the tab layout field of FeedStoneReportFormActivity to its view and clears it on unbind;
 * the one-argument constructor searches the whole window's decor view.
 */
package com.pelterio.ksgj.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelterio.ksgj.R;
import com.pelterio.ksgj.widget.view.TitleGoldTabLayout;

public class FeedStoneReportFormActivity_ViewBinding implements Unbinder {
  private FeedStoneReportFormActivity target;

  public FeedStoneReportFormActivity_ViewBinding(FeedStoneReportFormActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedStoneReportFormActivity_ViewBinding(FeedStoneReportFormActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TitleGoldTabLayout.class);
  }

  @Override
  public void unbind() {
    FeedStoneReportFormActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
  }
}
