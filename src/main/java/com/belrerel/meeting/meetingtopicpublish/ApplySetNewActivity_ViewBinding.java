/*
 * Binds ApplySetNewActivity's views. The constructor looks up three TextViews into the activity's
 * fields and finds three layouts. It gives each layout a debounced click listener that forwards to
 * the activity's click method. unbind undoes this: it clears the fields, detaches the listeners,
 * then calls the base unbind. The binding holds the target only until unbind, and a second unbind
 * throws.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class ApplySetNewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ApplySetNewActivity target;

  private View view2131297203;

  private View view2131297126;

  private View view2131297164;

  @UiThread
  public ApplySetNewActivity_ViewBinding(ApplySetNewActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set,
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplySetNewActivity_ViewBinding(final ApplySetNewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ticketSet = Utils.findRequiredViewAsType(source, R.id.tv_ticket_set, "field 'ticketSet'", TextView.class);
    target.zixun = Utils.findRequiredViewAsType(source, R.id.tv_zixun, "field 'zixun'", TextView.class);
    target.tvapply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tvapply'", TextView.class);
    // The layouts are kept in fields so unbind can detach their listeners. All three forward to
    // the same target.click, which has to tell them apart by view id.
    view2131297203 = Utils.findRequiredView(source, R.id.ll_is_ticket_set, "method 'click'");
    // The debouncing listener ignores a click that comes before the previous one has been
    // released, so a double tap calls click once.
    view2131297203.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view2131297126 = Utils.findRequiredView(source, R.id.ll_apply, "method 'click'");
    view2131297126.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view2131297164 = Utils.findRequiredView(source, R.id.ll_cons, "method 'click'");
    view2131297164.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    ApplySetNewActivity target = this.target;
    // target is nulled first, so a second unbind throws instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ticketSet = null;
    target.zixun = null;
    target.tvapply = null;

    // Detaching the listeners drops the anonymous classes' references to target, so the activity
    // is not held by its views.
    view2131297203.setOnClickListener(null);
    view2131297203 = null;
    view2131297126.setOnClickListener(null);
    view2131297126 = null;
    view2131297164.setOnClickListener(null);
    view2131297164 = null;

    super.unbind();
  }
}
