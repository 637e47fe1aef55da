/*
 * Fills the fields of InputCodeAndPasswordActivity with the code and password inputs, a
 * confirm-password input and its container, a phone text view and six clickable views. Every click
 * goes to the activity's single click method. Each clickable view is stored both in an activity
 * field and in a private view field. That way unbind can first clear the activity's fields and
 * still reach the views to remove their listeners. Binding starts after the base binding, and
 * unbind hands back to it at the end.
 */
package com.belrerel.meeting.main.activitys.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

/** Binds the views and click handlers of InputCodeAndPasswordActivity on top of what BaseActivity_ViewBinding binds. */
public class InputCodeAndPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InputCodeAndPasswordActivity target;

  /**
   * The six view fields below hold the clear, get-code, register, show, show-confirm and
   * register-or-find views, in that order. They exist only so unbind can detach the listeners.
   */
  private View view2131296691;

  private View view2131297548;

  private View view2131296378;

  private View view2131297741;

  private View view2131297743;

  private View view2131296379;

  @UiThread
  public InputCodeAndPasswordActivity_ViewBinding(InputCodeAndPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputCodeAndPasswordActivity_ViewBinding(final InputCodeAndPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // mobilecode takes the edt_code input. Each lookup throws if the id is missing or the view has
    // another class, so a layout change shows up at bind time.
    target.mobilecode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'mobilecode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'click'");
    target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    view2131296691 = view;
    // All six listeners call the same click with the tapped view, so click can tell them apart
    // only by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.telephone = Utils.findRequiredViewAsType(source, R.id.tv_telephone, "field 'telephone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'click'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    view2131297548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // register and registerOrfind are separate buttons, btn_register and btn_register_or_find, and
    // both are routed to click.
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'register' and method 'click'");
    target.register = Utils.castView(view, R.id.btn_register, "field 'register'", Button.class);
    view2131296378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.password = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_show, "field 'tvShow' and method 'click'");
    target.tvShow = Utils.castView(view, R.id.tv_show, "field 'tvShow'", TextView.class);
    view2131297741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_comfg, "field 'tv_show_comfg' and method 'click'");
    target.tv_show_comfg = Utils.castView(view, R.id.tv_show_comfg, "field 'tv_show_comfg'", TextView.class);
    view2131297743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // ll_comfg and edt_password_comfg get no listener; they are only looked up for the activity to
    // use.
    target.ll_comfg = Utils.findRequiredViewAsType(source, R.id.ll_comfg, "field 'll_comfg'", LinearLayout.class);
    target.edt_password_comfg = Utils.findRequiredViewAsType(source, R.id.edt_password_comfg, "field 'edt_password_comfg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register_or_find, "field 'registerOrfind' and method 'click'");
    target.registerOrfind = Utils.castView(view, R.id.btn_register_or_find, "field 'registerOrfind'", Button.class);
    view2131296379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InputCodeAndPasswordActivity target = this.target;
    // Calling unbind a second time throws here, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before listeners are removed. The private view fields still hold the
    // clickable views at this point, which is why they are kept.
    target.mobilecode = null;
    target.iv_clear = null;
    target.telephone = null;
    target.tv_get_code = null;
    target.register = null;
    target.password = null;
    target.tvShow = null;
    target.tv_show_comfg = null;
    target.ll_comfg = null;
    target.edt_password_comfg = null;
    target.registerOrfind = null;

    // Each listener is removed and its view field cleared, so neither the views nor this binding
    // keep the activity reachable.
    view2131296691.setOnClickListener(null);
    view2131296691 = null;
    view2131297548.setOnClickListener(null);
    view2131297548 = null;
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
    view2131297741.setOnClickListener(null);
    view2131297741 = null;
    view2131297743.setOnClickListener(null);
    view2131297743 = null;
    view2131296379.setOnClickListener(null);
    view2131296379 = null;

    // super.unbind runs last and clears the views bound by the base class.
    super.unbind();
  }
}
