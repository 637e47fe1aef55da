/*
 * Fills the fields of ChangeTelephoneActivity with two text inputs and the get-code and next
 * buttons, and sends both button clicks to its click method. The buttons are also kept in
 * view2131297548 and view2131297649. unbind uses them to detach the listeners after clearing the
 * activity's fields.
 */
package com.belrerel.meeting.main.activitys.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

/** Binds the views and click handlers of ChangeTelephoneActivity on top of what BaseActivity_ViewBinding binds. */
public class ChangeTelephoneActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChangeTelephoneActivity target;

  private View view2131297548;

  private View view2131297649;

  @UiThread
  public ChangeTelephoneActivity_ViewBinding(ChangeTelephoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeTelephoneActivity_ViewBinding(final ChangeTelephoneActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // tel is typed as an EditText and is taken from the edt_password id; the lookup throws if that
    // view is absent or of another class.
    target.tel = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'tel'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'et_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'click'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    view2131297548 = view;
    // The debouncing listener drops taps that arrive before the previous tap's handling is
    // released, so a burst of taps on get-code reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'next' and method 'click'");
    target.next = Utils.castView(view, R.id.tv_next, "field 'next'", TextView.class);
    view2131297649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeTelephoneActivity target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tel = null;
    target.et_code = null;
    target.tv_get_code = null;
    target.next = null;

    // Clearing the listeners stops the views from keeping the activity reachable after unbind.
    view2131297548.setOnClickListener(null);
    view2131297548 = null;
    view2131297649.setOnClickListener(null);
    view2131297649 = null;

    super.unbind();
  }
}
