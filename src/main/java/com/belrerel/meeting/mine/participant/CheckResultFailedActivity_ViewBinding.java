/*
 * Binds CheckResultFailedActivity's message TextView and attaches a debounced listener to the
 * continue view that calls click. unbind clears the field and the listener, and it throws if
 * called a second time.
 */
package com.belrerel.meeting.mine.participant;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class CheckResultFailedActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CheckResultFailedActivity target;

  private View view2131298252;

  @UiThread
  public CheckResultFailedActivity_ViewBinding(CheckResultFailedActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckResultFailedActivity_ViewBinding(final CheckResultFailedActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fails with an exception naming 'msgs' if the layout lacks this TextView.
    target.msgs = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msgs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_continue, "method 'click'");
    // The view is kept so unbind can detach its listener.
    view2131298252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckResultFailedActivity target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgs = null;

    view2131298252.setOnClickListener(null);
    view2131298252 = null;

    super.unbind();
  }
}
