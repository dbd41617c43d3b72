/*
 * Connects DeviceStateActivity's view fields to the views with matching ids under a root view, and
 * sends taps on seven views to its onViewClicked method. All binding happens in the constructor,
 * so every field is set before any listener can fire. A view missing from the layout, or of
 * another type, makes the lookup throw during construction, and the message names the field.
 * unbind reverses everything by nulling the fields and detaching the listeners, and it may run
 * only once.
 */
package com.pelterio.ksgj.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.pelterio.ksgj.R;
import com.pelterio.ksgj.widget.view.ProgressWebview2;
import com.pelterio.ksgj.widget.view.TimeSelectLayout;

/**
 * ButterKnife binding of DeviceStateActivity (what butterknife-compiler would generate). time_tv and
 * its siblings are looked up before time_select_lv, whose own child reuses those ids.
 */
public class DeviceStateActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; unbind treats null as the sign that the bindings were
   * already cleared.
   */
  private DeviceStateActivity target;
  /**
   * The views that received click listeners, kept so unbind can remove exactly those listeners.
   */
  private View[] clickViews;

  /**
   * The search root is the window's decor view, so any view in the activity's whole window can be
   * bound.
   */
  public DeviceStateActivity_ViewBinding(DeviceStateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; target is final so the click listeners can call it.
   */
  public DeviceStateActivity_ViewBinding(final DeviceStateActivity target, View source) {
    this.target = target;
    target.devTypeRclView = Utils.findRequiredViewAsType(source, R.id.dev_type_rcl_view, "field 'devTypeRclView'", RecyclerView.class);
    target.devListRclView = Utils.findRequiredViewAsType(source, R.id.dev_list_rcl_view, "field 'devListRclView'", RecyclerView.class);
    target.devListLv = Utils.findRequiredViewAsType(source, R.id.dev_list_lv, "field 'devListLv'", LinearLayout.class);
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", ProgressWebview2.class);
    target.menuRclView = Utils.findRequiredViewAsType(source, R.id.menu_rcl_view, "field 'menuRclView'", RecyclerView.class);
    target.openTimeTv = Utils.findRequiredViewAsType(source, R.id.open_time_tv, "field 'openTimeTv'", QMUISpanTouchFixTextView.class);
    target.timeSpaceRclView = Utils.findRequiredViewAsType(source, R.id.time_space_rcl_view, "field 'timeSpaceRclView'", RecyclerView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", QMUISpanTouchFixTextView.class);
    target.timeLv = Utils.findRequiredViewAsType(source, R.id.time_lv, "field 'timeLv'", QMUILinearLayout.class);
    target.selectLeftLv = Utils.findRequiredViewAsType(source, R.id.select_left_lv, "field 'selectLeftLv'", QMUILinearLayout.class);
    target.selectRightLv = Utils.findRequiredViewAsType(source, R.id.select_right_lv, "field 'selectRightLv'", QMUILinearLayout.class);
    target.timeSelectLv = Utils.findRequiredViewAsType(source, R.id.time_select_lv, "field 'timeSelectLv'", TimeSelectLayout.class);
    target.rv_guding = Utils.findRequiredViewAsType(source, R.id.rv_guding, "field 'rv_guding'", RecyclerView.class);
    target.temper_rcl_view = Utils.findRequiredViewAsType(source, R.id.temper_rcl_view, "field 'temper_rcl_view'", RecyclerView.class);
    target.tv_sbzl = Utils.findRequiredViewAsType(source, R.id.tv_sbzl, "field 'tv_sbzl'", TextView.class);
    target.tv_wxcc = Utils.findRequiredViewAsType(source, R.id.tv_wxcc, "field 'tv_wxcc'", TextView.class);
    target.tv_edgl = Utils.findRequiredViewAsType(source, R.id.tv_edgl, "field 'tv_edgl'", TextView.class);
    target.tv_eddy = Utils.findRequiredViewAsType(source, R.id.tv_eddy, "field 'tv_eddy'", TextView.class);
    target.tv_eddl = Utils.findRequiredViewAsType(source, R.id.tv_eddl, "field 'tv_eddl'", TextView.class);
    target.tv_tcrq = Utils.findRequiredViewAsType(source, R.id.tv_tcrq, "field 'tv_tcrq'", TextView.class);
    target.tv_ccrq = Utils.findRequiredViewAsType(source, R.id.tv_ccrq, "field 'tv_ccrq'", TextView.class);
    // Seven ids share one handler, which receives the clicked view itself; select_left_lv,
    // select_right_lv, open_time_tv and time_lv are also bound as fields above.
    int[] ids = {R.id.select_left_lv, R.id.select_right_lv, R.id.left_time_tv, R.id.open_time_tv, R.id.right_time_tv, R.id.iv_full, R.id.time_lv};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // findRequiredView throws when an id is absent, so a layout lacking any of these seven fails
      // at bind time rather than on a tap.
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      // DebouncingOnClickListener ignores further debounced clicks until the main thread has moved
      // past the current one, so a quick double tap calls onViewClicked once.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
    }
  }

  @Override
  public void unbind() {
    // Reading the field into a local lets the check and the clearing work on one value.
    DeviceStateActivity target = this.target;
    // A second unbind fails at once instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference ends the binding's hold on the activity.
    this.target = null;
    target.devTypeRclView = null;
    target.devListRclView = null;
    target.devListLv = null;
    target.web_view = null;
    target.menuRclView = null;
    target.openTimeTv = null;
    target.timeSpaceRclView = null;
    target.timeTv = null;
    target.timeLv = null;
    target.selectLeftLv = null;
    target.selectRightLv = null;
    target.timeSelectLv = null;
    target.rv_guding = null;
    target.temper_rcl_view = null;
    target.tv_sbzl = null;
    target.tv_wxcc = null;
    target.tv_edgl = null;
    target.tv_eddy = null;
    target.tv_eddl = null;
    target.tv_tcrq = null;
    target.tv_ccrq = null;
    // Removing the listeners frees the views from the anonymous listeners, which hold target.
    for (View view : clickViews) view.setOnClickListener(null);
    clickViews = null;
  }
}
