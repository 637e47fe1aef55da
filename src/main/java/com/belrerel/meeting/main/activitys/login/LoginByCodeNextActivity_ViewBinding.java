/*
 * Fills the fields of LoginByCodeNextActivity with the phone input, the get-code button, a line
 * view and a describe text. It uses the same ids as the LoginByCodeActivity binding and routes the
 * button to onViewClicked with the tapped view. Only the button gets a listener, and
 * view2131296376 keeps it so unbind can detach it.
 */
package com.belrerel.meeting.main.activitys.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

/** Binds the views and click handlers of LoginByCodeNextActivity on top of what BaseActivity_ViewBinding binds. */
public class LoginByCodeNextActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginByCodeNextActivity target;

  private View view2131296376;

  @UiThread
  public LoginByCodeNextActivity_ViewBinding(LoginByCodeNextActivity target) {
    // The decor view is the search root, so every id must be found within the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginByCodeNextActivity_ViewBinding(final LoginByCodeNextActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.edtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_phone_number, "field 'edtPhoneNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    view2131296376 = view;
    // The debouncing listener ignores rapid repeat taps, so a burst of taps reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linePhone = Utils.findRequiredView(source, R.id.line_phone, "field 'linePhone'");
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginByCodeNextActivity target = this.target;
    // Throws if unbind already ran, because target is then null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhoneNumber = null;
    target.btnGetCode = null;
    target.linePhone = null;
    target.tvDescribe = null;

    // The listener is removed after the fields are cleared, and the base binding is cleared after
    // that.
    view2131296376.setOnClickListener(null);
    view2131296376 = null;

    super.unbind();
  }
}
