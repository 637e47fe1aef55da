/*
 * Fills the fields of LoginActivity with the phone and password inputs, their line views, the
 * protocol text, the login button and a layout. It routes six clickable views to the activity's
 * onViewClicked. Only the login button is both a field and clickable. The other five clickable
 * views reach the activity only as the view passed to onViewClicked. Each clickable view is kept
 * in a private view field so unbind can detach its listener.
 */
package com.belrerel.meeting.main.activitys.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

/** Binds the views and click handlers of LoginActivity on top of what BaseActivity_ViewBinding binds. */
public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;

  private View view2131296377;

  private View view2131297594;

  private View view2131297545;

  private View view2131297552;

  private View view2131296630;

  private View view2131296631;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.edtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_phone_number, "field 'edtPhoneNumber'", EditText.class);
    // linePhone and linePassword are stored as plain Views, without a class check.
    target.linePhone = Utils.findRequiredView(source, R.id.line_phone, "field 'linePhone'");
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.linePassword = Utils.findRequiredView(source, R.id.line_password, "field 'linePassword'");
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view2131296377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked receives the clicked view, so one method has to tell login, code login,
        // forgotten password, register and both image buttons apart by id.
        target.onViewClicked(p0);
      }
    });
    target.llshadows = Utils.findRequiredViewAsType(source, R.id.ll_shadows, "field 'llshadows'", LinearLayout.class);
    // tv_loginbycode is bound for its click only. No activity field receives it, so the activity
    // can reach it only through the click.
    view = Utils.findRequiredView(source, R.id.tv_loginbycode, "method 'onViewClicked'");
    view2131297594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onViewClicked'");
    view2131297545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_register, "method 'onViewClicked'");
    view2131297552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_login_by_qq and img_login_by_wechat go to the same onViewClicked as the other views and
    // are also kept only in private fields.
    view = Utils.findRequiredView(source, R.id.img_login_by_qq, "method 'onViewClicked'");
    view2131296630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_login_by_wechat, "method 'onViewClicked'");
    view2131296631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A repeated unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhoneNumber = null;
    target.linePhone = null;
    target.edtPassword = null;
    target.linePassword = null;
    target.tvProtocol = null;
    target.btnLogin = null;
    target.llshadows = null;

    // Listeners are removed through the private fields, because five of these views were never
    // stored on the activity.
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131297594.setOnClickListener(null);
    view2131297594 = null;
    view2131297545.setOnClickListener(null);
    view2131297545 = null;
    view2131297552.setOnClickListener(null);
    view2131297552 = null;
    view2131296630.setOnClickListener(null);
    view2131296630 = null;
    view2131296631.setOnClickListener(null);
    view2131296631 = null;

    // The base binding is cleared last.
    super.unbind();
  }
}
