/*
 * Wires MainActivity's bottom bar, filter panel and filter list into the activity's fields, and
 * sends clicks on the drawer-close, clear-filter and confirm-filter views to the activity's single
 * click method. The constructor runs the base binding first, then its own lookups. unbind undoes
 * them in reverse: it clears this class's fields and listeners first, then calls the base unbind.
 * All lookups are "required", so a layout that lacks any of these ids fails when the binding is
 * built, not later on click.
 */
package com.belrerel.meeting.main.activitys;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;
import com.belrerel.meeting.widgets.bottom.BottomBarLayout;

/**
 * Binds the views of MainActivity and routes its clicks; clears them in unbind.
 */
public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind. unbind uses it as the already-cleared flag.
   */
  private MainActivity target;

  /**
   * These three views are kept only so unbind can remove their listeners. The activity has no
   * fields for them.
   */
  private View viewIvDrawClose;
  private View viewClearFilter;
  private View viewConfirmFilter;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'bottomBar'", BottomBarLayout.class);
    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filterLayout, "field 'filterLayout'", RelativeLayout.class);
    target.filterRv = Utils.findRequiredViewAsType(source, R.id.filterRv, "field 'filterRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_draw_close, "method 'click'");
    viewIvDrawClose = view;
    // All three listeners call the same click(View), so the activity must branch on the id of p0.
    // The debouncing listener ignores a repeat click that arrives too quickly after one it has
    // just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clearFilter, "method 'click'");
    viewClearFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmFilter, "method 'click'");
    viewConfirmFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomBar = null;
    target.filterLayout = null;
    target.filterRv = null;
    // Removing the listener drops the anonymous class's hold on the activity, which a view that
    // outlives the activity would otherwise keep.
    viewIvDrawClose.setOnClickListener(null);
    viewIvDrawClose = null;
    viewClearFilter.setOnClickListener(null);
    viewClearFilter = null;
    viewConfirmFilter.setOnClickListener(null);
    viewConfirmFilter = null;

    // Base bindings are released last, after this subclass's own.
    super.unbind();
  }
}
