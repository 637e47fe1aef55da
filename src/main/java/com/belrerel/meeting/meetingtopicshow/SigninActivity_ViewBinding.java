/*
 * Stores SigninActivity's status text and export text in the activity's fields and sends taps on
 * the export text to its click method. The constructor must run before those fields are used.
 * unbind clears them and then calls the base binding's unbind.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

/**
 * Binds the views of SigninActivity and routes its clicks; clears them in unbind.
 */
public class SigninActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SigninActivity target;

  /**
   * Keeps the export view, which is also stored as tvExport, so unbind can detach its listener
   * after the activity's field is cleared.
   */
  private View viewTvExport;

  @UiThread
  public SigninActivity_ViewBinding(SigninActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SigninActivity_ViewBinding(final SigninActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    // One lookup serves both the field and the click handler; the message names both, so a missing
    // view is reported for both uses.
    view = Utils.findRequiredView(source, R.id.tv_export, "field 'tvExport' and method 'click'");
    // castView checks that the view found above is a TextView and throws if it is not.
    target.tvExport = Utils.castView(view, R.id.tv_export, "field 'tvExport'", TextView.class);
    viewTvExport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SigninActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvState = null;
    target.tvExport = null;
    // The listener is removed through the kept reference, because target.tvExport was nulled on
    // the line before.
    viewTvExport.setOnClickListener(null);
    viewTvExport = null;

    super.unbind();
  }
}
