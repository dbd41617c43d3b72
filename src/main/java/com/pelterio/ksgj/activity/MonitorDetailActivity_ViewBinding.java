/*
 * Connects MonitorDetailActivity's view fields to the views with matching ids under a root view,
 * and sends taps on the photo, video and full-screen areas to its onClick method. Every lookup
 * runs in the constructor and throws at once if an id is missing or of the wrong type. unbind
 * clears every field and listener, and it may run only once.
 */
package com.pelterio.ksgj.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelterio.ksgj.R;

/**
 * ButterKnife binding of MonitorDetailActivity (what butterknife-compiler would generate).
 */
public class MonitorDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null afterwards marks the binding as cleared.
   */
  private MonitorDetailActivity target;
  /**
   * The three tap targets, kept so unbind can detach their listeners.
   */
  private View[] clickViews;

  public MonitorDetailActivity_ViewBinding(MonitorDetailActivity target) {
    // The decor view is the root, so any view in the activity's window can be bound.
    this(target, target.getWindow().getDecorView());
  }

  public MonitorDetailActivity_ViewBinding(final MonitorDetailActivity target, View source) {
    this.target = target;
    // Each lookup casts to the class given; the quoted name appears only in the exception message
    // when the view is missing or of another type.
    target.iv_record = Utils.findRequiredViewAsType(source, R.id.iv_record, "field 'iv_record'", ImageView.class);
    target.tv_record = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tv_record'", TextView.class);
    target.rv_old = Utils.findRequiredViewAsType(source, R.id.rv_old, "field 'rv_old'", RecyclerView.class);
    target.remoteplaybackRecordIv = Utils.findRequiredViewAsType(source, R.id.remoteplayback_record_iv, "field 'remoteplaybackRecordIv'", ImageView.class);
    target.remoteplaybackRecordTv = Utils.findRequiredViewAsType(source, R.id.remoteplayback_record_tv, "field 'remoteplaybackRecordTv'", TextView.class);
    target.remoteplaybackRecordLy = Utils.findRequiredViewAsType(source, R.id.remoteplayback_record_ly, "field 'remoteplaybackRecordLy'", LinearLayout.class);
    target.errorTv = Utils.findRequiredViewAsType(source, R.id.error_tv, "field 'errorTv'", TextView.class);
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.cover_iv, "field 'coverIv'", ImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.startIv = Utils.findRequiredViewAsType(source, R.id.start_iv, "field 'startIv'", ImageView.class);
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottomLl'", LinearLayout.class);
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'surfaceView'", SurfaceView.class);
    // ll_photo, ll_video and ll_full are bound only for clicks, not stored in fields, so the
    // activity sees them only as the clickedView argument.
    int[] ids = {R.id.ll_photo, R.id.ll_video, R.id.ll_full};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
      // Debounced, so a second tap before the main thread moves on is dropped instead of calling
      // onClick twice.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
  }

  @Override
  public void unbind() {
    MonitorDetailActivity target = this.target;
    // Calling unbind twice throws, so each binding must be paired with exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.iv_record = null;
    target.tv_record = null;
    target.rv_old = null;
    target.remoteplaybackRecordIv = null;
    target.remoteplaybackRecordTv = null;
    target.remoteplaybackRecordLy = null;
    target.errorTv = null;
    target.coverIv = null;
    target.progress = null;
    target.startIv = null;
    target.bottomLl = null;
    target.surfaceView = null;
    // Detaching the listeners breaks the chain from view to listener to target, so the views no
    // longer keep the activity reachable.
    for (View view : clickViews) view.setOnClickListener(null);
    clickViews = null;
  }
}
