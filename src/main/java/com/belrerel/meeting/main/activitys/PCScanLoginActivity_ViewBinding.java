/*
 * Attaches the confirm and cancel buttons of PCScanLoginActivity to its click method, and undoes
 * that in unbind. Both listeners pass on the clicked view, so the activity can tell the buttons
 * apart by id.
 */
package com.belrerel.meeting.main.activitys;

import android.support.annotation.UiThread;
import android.view.View;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

/**
 * Binds the views of PCScanLoginActivity and routes its clicks; clears them in unbind.
 */
public class PCScanLoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PCScanLoginActivity target;

  private View viewTvConfirm;
  private View viewTvCancel;

  @UiThread
  public PCScanLoginActivity_ViewBinding(PCScanLoginActivity target) {
    // Uses the window's decor view as the root in which the buttons are searched for.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PCScanLoginActivity_ViewBinding(final PCScanLoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout has no such view, so a missing button fails at bind
    // time rather than on click.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'click'");
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'click'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PCScanLoginActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners drops the reference to the activity that the views held through them.
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;

    super.unbind();
  }
}
