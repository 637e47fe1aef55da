/*
 * Connects ResetPasswordActivity's annotated fields and click handlers to the views of its layout,
 * and undoes that on unbind. The constructor looks up each required view, casts it and stores it
 * on the target. For clickable views it also keeps the view in a field and attaches a debouncing
 * listener that calls onViewClicked or click. unbind nulls the same fields and detaches the
 * listeners, then calls the base unbind.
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

public class ResetPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private ResetPasswordActivity target;

  /**
   * Views that received click listeners, kept so unbind can detach them separately from the
   * target's fields.
   */
  private View viewBtnGetCode;
  private View viewGetPsdCode;
  private View viewGetPsdClear;
  private View viewClearCode;
  private View viewVCode;
  private View viewClearOphone;
  private View viewVOphone;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Searches from the window's decor view, so every bound id must be inside the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    // The base class binds its own views first.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is missing or the view has another type,
    // instead of leaving the field null.
    target.edtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_phone_number, "field 'edtPhoneNumber'", EditText.class);
    target.edt_psd_code = Utils.findRequiredViewAsType(source, R.id.edt_psd_code, "field 'edt_psd_code'", EditText.class);
    target.linePhone = Utils.findRequiredView(source, R.id.line_phone, "field 'linePhone'");
    target.line_code = Utils.findRequiredView(source, R.id.line_code, "field 'line_code'");
    // btn_get_code is both a field and a click target, so it is found once, cast for the field and
    // kept for the listener.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    viewBtnGetCode = view;
    // A debouncing listener keeps a quick second tap from running onViewClicked again right after
    // the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.hint_ophone = Utils.findRequiredViewAsType(source, R.id.hint_ophone, "field 'hint_ophone'", TextView.class);
    target.hint_psd_code = Utils.findRequiredViewAsType(source, R.id.hint_psd_code, "field 'hint_psd_code'", TextView.class);
    target.tv_get_code = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    target.get_psd_fun_ll = Utils.findRequiredViewAsType(source, R.id.get_psd_fun_ll, "field 'get_psd_fun_ll'", LinearLayout.class);
    target.get_psd_fun2_ll = Utils.findRequiredViewAsType(source, R.id.get_psd_fun2_ll, "field 'get_psd_fun2_ll'", LinearLayout.class);
    // All six views wired from here on route to the single click method, which switches on the
    // view id.
    view = Utils.findRequiredView(source, R.id.get_psd_code, "field 'get_psd_code' and method 'click'");
    target.get_psd_code = Utils.castView(view, R.id.get_psd_code, "field 'get_psd_code'", LinearLayout.class);
    viewGetPsdCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_psd_clear, "field 'get_psd_clear' and method 'click'");
    target.get_psd_clear = Utils.castView(view, R.id.get_psd_clear, "field 'get_psd_clear'", TextView.class);
    viewGetPsdClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_code, "field 'clear_code' and method 'click'");
    target.clear_code = Utils.castView(view, R.id.clear_code, "field 'clear_code'", TextView.class);
    viewClearCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_code, "field 'v_code' and method 'click'");
    target.v_code = Utils.castView(view, R.id.v_code, "field 'v_code'", TextView.class);
    viewVCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_ophone, "field 'clear_ophone' and method 'click'");
    target.clear_ophone = Utils.castView(view, R.id.clear_ophone, "field 'clear_ophone'", TextView.class);
    viewClearOphone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_ophone, "field 'v_ophone' and method 'click'");
    target.v_ophone = Utils.castView(view, R.id.v_ophone, "field 'v_ophone'", TextView.class);
    viewVOphone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhoneNumber = null;
    target.edt_psd_code = null;
    target.linePhone = null;
    target.line_code = null;
    target.btnGetCode = null;
    target.tvDescribe = null;
    target.hint_ophone = null;
    target.hint_psd_code = null;
    target.tv_get_code = null;
    target.get_psd_fun_ll = null;
    target.get_psd_fun2_ll = null;
    target.get_psd_code = null;
    target.get_psd_clear = null;
    target.clear_code = null;
    target.v_code = null;
    target.clear_ophone = null;
    target.v_ophone = null;

    // Each listener captures target, so detaching them drops the views' references to the
    // activity.
    viewBtnGetCode.setOnClickListener(null);
    viewBtnGetCode = null;
    viewGetPsdCode.setOnClickListener(null);
    viewGetPsdCode = null;
    viewGetPsdClear.setOnClickListener(null);
    viewGetPsdClear = null;
    viewClearCode.setOnClickListener(null);
    viewClearCode = null;
    viewVCode.setOnClickListener(null);
    viewVCode = null;
    viewClearOphone.setOnClickListener(null);
    viewClearOphone = null;
    viewVOphone.setOnClickListener(null);
    viewVOphone = null;

    // Base unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
