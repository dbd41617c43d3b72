/*
 * Looks up each view field of HomeAllStoneProductActivity by id in the given root view, throwing
 * if a view is missing or of the wrong type, and sets every field back to null on unbind. The
 * one-argument constructor uses the window's decor view as that root, so the activity's layout
 * must already be set when it runs.
 */
package com.pelterio.ksgj.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.pelterio.ksgj.widget.view.TimeSelectLayout;
import com.pelterio.ksgj4.R;

public class HomeAllStoneProductActivity_ViewBinding implements Unbinder {
  private HomeAllStoneProductActivity target;

  public HomeAllStoneProductActivity_ViewBinding(HomeAllStoneProductActivity target) {
    // Delegates with the decor view as the root searched for every id below.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Ids come from two R classes: rclView and time_select_lv are looked up through the imported
   * com.pelterio.ksgj4.R, and the rest through com.pelterio.ksgj.R; both must resolve to views in the same
   * layout.
   */
  public HomeAllStoneProductActivity_ViewBinding(HomeAllStoneProductActivity target, View source) {
    this.target = target;

    // The quoted description names the field in the exception thrown when the id is missing or the
    // view has another type.
    target.rclView = Utils.findRequiredViewAsType(source, R.id.rclView, "field 'rclView'", RecyclerView.class);
    target.rclView_share = Utils.findRequiredViewAsType(source, com.pelterio.ksgj.R.id.rclView_share, "field 'rclView_share'", RecyclerView.class);
    target.jinChanXiaoLv = Utils.findRequiredViewAsType(source, com.pelterio.ksgj.R.id.jin_chan_xiao_lv, "field 'jinChanXiaoLv'", QMUILinearLayout.class);
    target.jin_chan_xiao_lv_share = Utils.findRequiredViewAsType(source, com.pelterio.ksgj.R.id.jin_chan_xiao_lv_share, "field 'jin_chan_xiao_lv_share'", QMUILinearLayout.class);
    target.timeSelectLv = Utils.findRequiredViewAsType(source, R.id.time_select_lv, "field 'timeSelectLv'", TimeSelectLayout.class);
    target.time_select_lv_share = Utils.findRequiredViewAsType(source, com.pelterio.ksgj.R.id.time_select_lv_share, "field 'time_select_lv_share'", TimeSelectLayout.class);
    target.menuRclView = Utils.findRequiredViewAsType(source, com.pelterio.ksgj.R.id.menu_rcl_view, "field 'menuRclView'", RecyclerView.class);
    target.menu_rcl_view_share = Utils.findRequiredViewAsType(source, com.pelterio.ksgj.R.id.menu_rcl_view_share, "field 'menu_rcl_view_share'", RecyclerView.class);
    target.screen_lv = Utils.findRequiredViewAsType(source, com.pelterio.ksgj.R.id.screen_lv, "field 'screen_lv'", LinearLayout.class);
    target.screen_lv_share = Utils.findRequiredViewAsType(source, com.pelterio.ksgj.R.id.screen_lv_share, "field 'screen_lv_share'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeAllStoneProductActivity target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once cleared, the activity no longer holds its views, and any later use of these fields
    // gives a NullPointerException.
    target.rclView = null;
    target.rclView_share = null;
    target.jinChanXiaoLv = null;
    target.jin_chan_xiao_lv_share = null;
    target.timeSelectLv = null;
    target.time_select_lv_share = null;
    target.menuRclView = null;
    target.menu_rcl_view_share = null;
    target.screen_lv = null;
    target.screen_lv_share = null;
  }
}
