/*
 * Connects CM_VideoRecordActivity's fields to views in its layout and routes taps on four views to
 * the activity's single onViewClicked handler. The constructor looks each view up under the given
 * root, failing if one is missing or of the wrong type, and keeps the clickable views so unbind
 * can detach their listeners. unbind must run once after binding; it clears the activity's view
 * fields and listeners, then hands off to the base binding.
 */
package com.belrerel.meeting.main.ui.site.release.activitys;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class CM_VideoRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CM_VideoRecordActivity target;

  /**
   * Kept only so unbind can remove the click listener; the four view fields hold
   * recordBottomArrow, recordReturn, recordCarry and recordReverse, in that order.
   */
  private View view2131297664;

  private View view2131297666;

  private View view2131297665;

  private View view2131297667;

  @UiThread
  public CM_VideoRecordActivity_ViewBinding(CM_VideoRecordActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CM_VideoRecordActivity_ViewBinding(final CM_VideoRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mainSurfaceView = Utils.findRequiredViewAsType(source, R.id.main_surface_view, "field 'mainSurfaceView'", SurfaceView.class);
    view = Utils.findRequiredView(source, R.id.recordBottomArrow, "field 'recordBottomArrow' and method 'onViewClicked'");
    target.recordBottomArrow = Utils.castView(view, R.id.recordBottomArrow, "field 'recordBottomArrow'", ImageView.class);
    view2131297664 = view;
    // All four listeners pass on the clicked view, so onViewClicked has to tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recordReturn, "field 'recordReturn' and method 'onViewClicked'");
    target.recordReturn = Utils.castView(view, R.id.recordReturn, "field 'recordReturn'", ImageView.class);
    view2131297666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recordCarry, "field 'recordCarry' and method 'onViewClicked'");
    target.recordCarry = Utils.castView(view, R.id.recordCarry, "field 'recordCarry'", ImageView.class);
    view2131297665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.takeDefault = Utils.findRequiredViewAsType(source, R.id.takeDefault, "field 'takeDefault'", AppCompatImageView.class);
    target.videoDefault = Utils.findRequiredViewAsType(source, R.id.videoDefault, "field 'videoDefault'", FrameLayout.class);
    // recordReverse gets a click handler but no field in the activity.
    view = Utils.findRequiredView(source, R.id.recordReverse, "method 'onViewClicked'");
    view2131297667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CM_VideoRecordActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainSurfaceView = null;
    target.recordBottomArrow = null;
    target.recordReturn = null;
    target.recordCarry = null;
    target.takeDefault = null;
    target.videoDefault = null;

    view2131297664.setOnClickListener(null);
    view2131297664 = null;
    view2131297666.setOnClickListener(null);
    view2131297666 = null;
    view2131297665.setOnClickListener(null);
    view2131297665 = null;
    view2131297667.setOnClickListener(null);
    view2131297667 = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
